package app.api

import com.altavo.xmjsqrj.helper.model.UserInfoBean
import m4.ApiResult
import app.network.DefaultApiClient
import u1.AuthApi
import w1.ApiResponse

object AuthRepository : BaseRepository() {

    /**
     * Created once, on first access to this object, and shared by every call below. Each call is
     * wrapped in safeApiCall, so callers receive an ApiResult.
     */
    private val api = DefaultApiClient.instance.createService(AuthApi::class.java)

    // ================= Auth 接口 =================
    suspend fun resetPassword(account: String, code: String, psw: String): ApiResult<ApiResponse<Void>> =
        safeApiCall { api.resetPassword(account, code, psw) }

    suspend fun resetPasswordByCode(account: String, code: String, psw: String): ApiResult<ApiResponse<Void>> =
        safeApiCall { api.resetPasswordByCode(account, code, psw) }

    suspend fun sendEmailCode(email: String): ApiResult<ApiResponse<Void>> =
        safeApiCall { api.sendEmailCode(email) }

    suspend fun sendSmsCode(phone: String): ApiResult<ApiResponse<Void>> =
        safeApiCall { api.sendSmsCode(phone) }

    /**
     * This is the only call here whose response carries data. The others are typed
     * ApiResponse<Void>, which has no payload.
     */
    suspend fun getUserInfo(): ApiResult<ApiResponse<UserInfoBean>> =
        safeApiCall { api.getUserInfo() }

    suspend fun deleteAccount(): ApiResult<ApiResponse<Void>> =
        safeApiCall { api.deleteAccount() }

    suspend fun verifyIdentity(account: String, code: String, name: String, idcard: String): ApiResult<ApiResponse<Void>> =
        safeApiCall { api.verifyIdentity(account, code, name, idcard) }
}
