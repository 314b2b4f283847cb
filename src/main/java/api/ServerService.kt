/*
 * Declares app-level endpoints as Retrofit suspend calls wrapped in ApiResponse: init, the app
 * check, the user's expiry, starting a line for a given ip and the order list.
 */
package api

import com.altavo.xmjsqrj.helper.model.CheckAppBean
import com.altavo.xmjsqrj.helper.model.ExpireBean
import com.altavo.xmjsqrj.helper.model.InitBean
import com.altavo.xmjsqrj.helper.model.OrderBean
import com.altavo.xmjsqrj.helper.model.StartBean
import com.altavo.xmjsqrj.helper.network.model.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ServerService {
    @POST("api/app/init")
    suspend fun init(): ApiResponse<InitBean>

    @POST("api/app/check")
    suspend fun checkApp(): ApiResponse<CheckAppBean>

    @POST("api/user/expire")
    suspend fun expire(): ApiResponse<ExpireBean>

    @FormUrlEncoded
    @POST("api/line/start")
    suspend fun start(@Field("ip") ip: String): ApiResponse<StartBean>

    /**
     * The data is a list, so BaseRepository.request turns an empty order list into ApiEmptyResult
     * rather than a success.
     */
    @POST("api/order/list")
    suspend fun orders(): ApiResponse<List<OrderBean>>
}
