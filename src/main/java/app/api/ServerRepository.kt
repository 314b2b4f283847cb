/*
 * Wraps each ServerService call in the inherited request helper, so callers collect a Flow of
 * ApiResult instead of calling the service directly. The singleton builds one service instance
 * from DefaultApiClient on first access, and every method reuses it.
 */
package app.api

import api.ServerService
import com.altavo.xmjsqrj.helper.model.CheckAppBean
import com.altavo.xmjsqrj.helper.model.ExpireBean
import com.altavo.xmjsqrj.helper.model.InitBean
import com.altavo.xmjsqrj.helper.model.OrderBean
import com.altavo.xmjsqrj.helper.model.StartBean
import kotlinx.coroutines.flow.Flow
import app.network.DefaultApiClient
import app.result.ApiResult

object ServerRepository : BaseRepository() {
    private val service = DefaultApiClient.instance.createService(ServerService::class.java)

    suspend fun fetchInit(): Flow<ApiResult<InitBean>> = request { service.init() }

    suspend fun fetchCheckApp(): Flow<ApiResult<CheckAppBean>> = request { service.checkApp() }


    suspend fun fetchExpire(): Flow<ApiResult<ExpireBean>> = request { service.expire() }

    /**
     * The ip argument is passed to service.start unchanged.
     */
    suspend fun fetchStart(ip: String): Flow<ApiResult<StartBean>> = request { service.start(ip) }

    suspend fun fetchOrders(): Flow<ApiResult<List<OrderBean>>> = request { service.orders() }

}
