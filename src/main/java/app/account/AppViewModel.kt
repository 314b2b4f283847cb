package app.account

import androidx.lifecycle.ViewModel
import app.api.ServerRepository
import app.result.ApiResult
import app.ext.launch
import com.altavo.xmjsqrj.helper.model.CheckAppBean
import com.altavo.xmjsqrj.helper.model.ExpireBean
import com.altavo.xmjsqrj.helper.model.InitBean
import com.altavo.xmjsqrj.helper.model.OrderBean
import com.altavo.xmjsqrj.helper.model.StartBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class AppViewModel: ViewModel() {
    /**
     * replay = 1 keeps only the latest result, so a screen that starts collecting after a load has
     * finished still receives it. The other four flows follow the same rule.
     */
    // The buffer holds a load's results until the screen collects them; tryEmit drops a value once it is full.
    private val initChannel = MutableSharedFlow<ApiResult<InitBean>>(replay = 1, extraBufferCapacity = 64)
    /**
     * Exposed as a read-only SharedFlow so that only this class can emit.
     */
    val initState: SharedFlow<ApiResult<InitBean>> = initChannel

    private val checkAppChannel = MutableSharedFlow<ApiResult<CheckAppBean>>(replay = 1)
    val checkAppState: SharedFlow<ApiResult<CheckAppBean>> = checkAppChannel

    private val expireChannel = MutableSharedFlow<ApiResult<ExpireBean>>(replay = 1)
    val expireState: SharedFlow<ApiResult<ExpireBean>> = expireChannel

    /**
     * Each emission carries the whole order list, not single orders.
     */
    private val orderChannel = MutableSharedFlow<ApiResult<List<OrderBean>>>(replay = 1)
    val orderState: SharedFlow<ApiResult<List<OrderBean>>> = orderChannel

    private val startChannel = MutableSharedFlow<ApiResult<StartBean>>(replay = 1)
    val startState: SharedFlow<ApiResult<StartBean>> = startChannel

    /**
     * The ip is handed unchanged to fetchStart.
     */
    fun loadStart(ip: String) {
        // Each call starts its own load feeding the same flow, so repeated calls leave whichever
        // result emitted last as the replayed value.
        launch {
            ServerRepository.fetchStart(ip)
                .collect(StartCollector(this@AppViewModel))
        }
    }
    fun loadInit() {
        launch {
            ServerRepository.fetchInit()
                .collect(InitCollector(this@AppViewModel))
        }
    }
    fun loadExpire() {
        launch {
            ServerRepository.fetchExpire()
                .collect(ExpireCollector(this@AppViewModel))
        }
    }
    fun loadOrders() {
        launch {
            ServerRepository.fetchOrders()
                .collect(OrderCollector(this@AppViewModel))
        }
    }

    // Each collector hands its results to the replaying flow without suspending.
    private class ExpireCollector(
        private val viewModel: AppViewModel,
    ) : FlowCollector<ApiResult<ExpireBean>> {

        /**
         * The Boolean returned by tryEmit is not checked here.
         */
        override suspend fun emit(value: ApiResult<ExpireBean>) {
            viewModel.expireChannel.tryEmit(value)
        }
    }

    private class InitCollector(
        private val viewModel: AppViewModel,
    ) : FlowCollector<ApiResult<InitBean>> {

        override suspend fun emit(value: ApiResult<InitBean>) {
            viewModel.initChannel.tryEmit(value)
        }
    }

    private class OrderCollector(
        private val viewModel: AppViewModel,
    ) : FlowCollector<ApiResult<List<OrderBean>>> {

        override suspend fun emit(value: ApiResult<List<OrderBean>>) {
            viewModel.orderChannel.tryEmit(value)
        }
    }

    private class StartCollector(
        private val viewModel: AppViewModel,
    ) : FlowCollector<ApiResult<StartBean>> {

        override suspend fun emit(value: ApiResult<StartBean>) {
            viewModel.startChannel.tryEmit(value)
        }
    }
}
