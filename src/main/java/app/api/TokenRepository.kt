/*
 * Groups the token and login calls of TokenService. The inherited request helper wraps each call
 * into a Flow of ApiResult carrying a TokenBean.
 */
package app.api

import api.TokenService
import com.altavo.xmjsqrj.helper.model.TokenBean
import kotlinx.coroutines.flow.Flow
import app.network.DefaultApiClient
import app.result.ApiResult

object TokenRepository : BaseRepository() {
    private val service = DefaultApiClient.instance.createService(TokenService::class.java)

    suspend fun fetchToken(): Flow<ApiResult<TokenBean>> = request { service.fetchToken() }

    /**
     * Like login, but also forwards uuid to service.loginWithUuid.
     */
    suspend fun loginWithUuid(email: String, password: String, uuid: String): Flow<ApiResult<TokenBean>> =
        request { service.loginWithUuid(email, password, uuid) }

    suspend fun login(email: String, password: String): Flow<ApiResult<TokenBean>> =
        request { service.login(email, password) }

    /**
     * Needs only the uuid, with no email or password.
     */
    suspend fun fetchTokenByUuid(uuid: String): Flow<ApiResult<TokenBean>> =
        request { service.fetchTokenByUuid(uuid) }
}
