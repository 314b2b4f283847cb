/*
 * Declares the line endpoints as suspend calls returning ApiResponse: listing lines, updating one
 * line by id with down and up values sent as strings, and fetching one line's detail by an integer
 * id.
 */
package api

import com.altavo.xmjsqrj.helper.model.LineDetailBean
import com.altavo.xmjsqrj.helper.model.LineNewBean
import com.altavo.xmjsqrj.helper.network.model.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface LineService {
    @POST("api/line/list")
    suspend fun fetchNewLines(): ApiResponse<LineNewBean>

    @FormUrlEncoded
    @POST("api/line/update")
    suspend fun updateLine(@Field("id") id: String, @Field("down") down: String, @Field("up") up: String): ApiResponse<Void>

    @FormUrlEncoded
    @POST("api/line/detail")
    suspend fun fetchLineDetail(@Field("id") id: Int): ApiResponse<LineDetailBean>
}
