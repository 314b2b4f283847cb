package com.altavo.xmjsqrj.lbui.tool.activity

import api.ApiEmptyResult
import api.ApiErrorResult
import api.ApiIdleResult
import api.ApiLoadingResult
import api.ApiResult
import api.ApiSuccessResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.v_2
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.helper.model.OrderBean
import m4.c_2

/**
 * Turns each ApiResult into UI: a loading dialog, a list update, a toast or an error. It writes
 * into one LbOrderActivity and expects success data to be a mutable list of OrderBean.
 */
class LoadStateCollector<T>(
    private val showLoading: Boolean,
    private val loadingMessage: String,
    private val reportError: Boolean,
    private val lbOrderActivity: LbOrderActivity,
) : c_2<ApiResult<T>> {
    private fun handleResult(result: ApiResult<T>) {
        when (result) {
            is ApiLoadingResult -> {
                if (showLoading) {
                    MyAppLocation.viewModelProvider.showLoading(loadingMessage)
                }
            }

            is ApiSuccessResult -> {
                // The cast throws at runtime if T is anything other than a mutable list of
                // OrderBean.
                val data = result.data as MutableList<OrderBean>
                lbOrderActivity.orders = data
                lbOrderActivity.adapter.setList(data)
            }

            is ApiEmptyResult -> ToastUtils.r("暂无记录")
            is ApiErrorResult -> {
                // Failures are always logged, but shown to the user only when reportError is set.
                v_2.j("请求失败 = ${result.msg} ", "${result.data}")
                if (reportError) {
                    MyAppLocation.viewModelProvider.showError(result.error.errorMsg)
                }
                result.error
            }

            is ApiIdleResult -> {
                // Idle closes the loading that was opened under the same message, so both calls
                // must use loadingMessage.
                if (showLoading) {
                    MyAppLocation.viewModelProvider.hideLoading(loadingMessage)
                }
            }
        }
    }
    override suspend fun emit(value: ApiResult<T>) {
        handleResult(value)
    }

}
