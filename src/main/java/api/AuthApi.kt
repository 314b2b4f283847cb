/*
 * Declares the account endpoints as Retrofit suspend calls: password resets, email and SMS codes,
 * the profile fetch, account deletion and identity verification. Each returns the ApiResponse
 * envelope, which BaseRepository.request can unwrap, and ApiResponse<Void> has data that can only
 * be null.
 */
package api

import com.altavo.xmjsqrj.helper.model.UserInfoBean
import com.altavo.xmjsqrj.helper.network.model.ApiResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    /**
     * Form-encoded, so the Kotlin parameter psw is sent under the field name password;
     * resetPasswordByCode below sends the same three fields to a different path.
     */
    @FormUrlEncoded
    @POST("api/user/resetPassword")
    suspend fun resetPassword(@Field("account") account: String, @Field("code") code: String, @Field("password") psw: String): ApiResponse<Void>

    @FormUrlEncoded
    @POST("api/user/resetPasswordByCode")
    suspend fun resetPasswordByCode(@Field("account") account: String, @Field("code") code: String, @Field("password") psw: String): ApiResponse<Void>

    @FormUrlEncoded
    @POST("api/code/email")
    suspend fun sendEmailCode(@Field("email") email: String): ApiResponse<Void>

    @FormUrlEncoded
    @POST("api/code/sms")
    suspend fun sendSmsCode(@Field("phone") phone: String): ApiResponse<Void>

    @POST("api/user/info")
    suspend fun getUserInfo(): ApiResponse<UserInfoBean>

    @POST("api/user/delete")
    suspend fun deleteAccount(): ApiResponse<Void>

    @FormUrlEncoded
    @POST("api/user/verify")
    suspend fun verifyIdentity(@Field("account") account: String, @Field("code") code: String, @Field("name") name: String, @Field("idcard") idcard: String): ApiResponse<Void>
}
