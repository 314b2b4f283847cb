/*
 * Declares the token endpoints: refresh, login with or without a uuid, and a token by uuid, each
 * returning ApiResponse<TokenBean>.
 */
package api

import com.altavo.xmjsqrj.helper.model.TokenBean
import com.altavo.xmjsqrj.helper.network.model.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenService {
    @POST("api/token/refresh")
    suspend fun fetchToken(): ApiResponse<TokenBean>

    /**
     * Both login methods post to api/token/login; the Kotlin parameter email is sent under the
     * form field phone, and this variant adds uuid.
     */
    @FormUrlEncoded
    @POST("api/token/login")
    suspend fun loginWithUuid(@Field("phone") email: String, @Field("password") password: String, @Field("uuid") uuid: String): ApiResponse<TokenBean>

    @FormUrlEncoded
    @POST("api/token/login")
    suspend fun login(@Field("phone") email: String, @Field("password") password: String): ApiResponse<TokenBean>

    @FormUrlEncoded
    @POST("api/token/uuid")
    suspend fun fetchTokenByUuid(@Field("uuid") uuid: String): ApiResponse<TokenBean>
}
