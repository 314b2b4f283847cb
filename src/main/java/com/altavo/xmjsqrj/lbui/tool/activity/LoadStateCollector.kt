/*
 * Turns each ApiResult from a flow into effects on the order screen. Loading opens a loading
 * indicator under loadingMessage and complete hides it, both only when showLoading is set. Success
 * stores the data in the activity, empty shows a short toast, and error logs the message and, if
 * reportError is set, toasts the exception message. emit passes every value straight to
 * handleResult, so the effects happen in emission order.
 */
package com.altavo.xmjsqrj.lbui.tool.activity

import app.result.ApiEmptyResult
import app.result.ApiErrorResult
import app.result.ApiCompleteResult
import app.result.ApiLoadingResult
import app.result.ApiResult
import app.result.ApiSuccessResult
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.altavo.xmjsqrj.base.MyAppLocation
import com.altavo.xmjsqrj.helper.model.OrderBean
import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector<T>(
    private val showLoading: Boolean,
    private val loadingMessage: String,
    private val reportError: Boolean,
    private val lbOrderActivity: LbOrderActivity,
) : FlowCollector<ApiResult<T>> {
    private fun handleResult(result: ApiResult<T>) {
        when (result) {
            is ApiLoadingResult -> {
                if (showLoading) {
                    MyAppLocation.lbeventViewModel.showLoading(loadingMessage)
                }
            }

            is ApiSuccessResult -> {
                // The cast ignores T, so callers must use T as a list of OrderBean; the same list
                // object becomes both the activity's orders and the adapter data.
                val data = result.data as MutableList<OrderBean>
                lbOrderActivity.orders = data
                lbOrderActivity.adapter.setList(data)
            }

            is ApiEmptyResult -> ToastUtils.showShort("暂无记录")
            is ApiErrorResult -> {
                LogUtils.d("请求失败 = ${result.msg} ", "${result.data}")
                if (reportError) {
                    MyAppLocation.lbeventViewModel.showToast(result.exception.msg)
                }
            }

            is ApiCompleteResult -> {
                // Complete closes the loading that was opened under the same message, so both calls
                // must use loadingMessage.
                if (showLoading) {
                    MyAppLocation.lbeventViewModel.hideLoading(loadingMessage)
                }
            }
        }
    }
    override suspend fun emit(value: ApiResult<T>) {
        handleResult(value)
    }

}
