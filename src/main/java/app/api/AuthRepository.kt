package app.api

import com.altavo.xmjsqrj.helper.model.UserInfoBean
import app.result.ApiResult
import kotlinx.coroutines.flow.Flow
import app.network.DefaultApiClient
import api.AuthApi

object AuthRepository : BaseRepository() {

    /**
     * Created once, on first access to this object, and shared by every call below. Each call is
     * wrapped in request, so callers receive a flow of ApiResult.
     */
    private val api = DefaultApiClient.instance.createService(AuthApi::class.java)

    // ================= Auth 接口 =================
    suspend fun resetPassword(account: String, code: String, psw: String): Flow<ApiResult<Void>> =
        request { api.resetPassword(account, code, psw) }

    suspend fun resetPasswordByCode(account: String, code: String, psw: String): Flow<ApiResult<Void>> =
        request { api.resetPasswordByCode(account, code, psw) }

    suspend fun sendEmailCode(email: String): Flow<ApiResult<Void>> =
        request { api.sendEmailCode(email) }

    suspend fun sendSmsCode(phone: String): Flow<ApiResult<Void>> =
        request { api.sendSmsCode(phone) }

    /**
     * This is the only call here whose response carries data. The others are typed
     * ApiResponse<Void>, which has no payload.
     */
    suspend fun getUserInfo(): Flow<ApiResult<UserInfoBean>> =
        request { api.getUserInfo() }

    suspend fun deleteAccount(): Flow<ApiResult<Void>> =
        request { api.deleteAccount() }

    suspend fun verifyIdentity(account: String, code: String, name: String, idcard: String): Flow<ApiResult<Void>> =
        request { api.verifyIdentity(account, code, name, idcard) }
}
