package app.api

import api.ServerService
import com.altavo.xmjsqrj.helper.model.ExpireBean
import com.altavo.xmjsqrj.helper.model.InitBean
import com.altavo.xmjsqrj.helper.model.OrderBean
import com.altavo.xmjsqrj.helper.model.StartBean
import m4.b_2
import app.network.DefaultApiClient
import result.ApiResult

object ServerRepository : BaseRepository() {
    /**
     * Built once, when this object is first used; every call below shares this one service
     * instance.
     */
    private val service = DefaultApiClient.instance.createService(ServerService::class.java)

    suspend fun fetchInit(): b_2<ApiResult<InitBean>> = request { service.init() }


    suspend fun fetchExpire(): b_2<ApiResult<ExpireBean>> = request { service.expire() }

    /**
     * ip is forwarded unchanged to the start call.
     */
    suspend fun fetchStart(ip: String): b_2<ApiResult<StartBean>> = request { service.start(ip) }

    suspend fun fetchOrders(): b_2<ApiResult<List<OrderBean>>> = request { service.orders() }

}
