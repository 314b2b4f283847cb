/*
 * The Builder's setters return the builder for chaining; orderInfo starts empty and showLoading
 * starts true. Each pay() call starts a new thread for payV2 and reads the resultStatus, result
 * and memo entries from the returned map.
 */
package app.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask

/** Pays an order through the Alipay SDK off the main thread and reports back on it. */
object AliPayHelper {
    fun interface Callback {
        fun onResult(resultStatus: String?, result: String?, memo: String?)
    }

    class Builder(private val activity: Activity) {
        private var orderInfo: String = ""
        private var callback: Callback? = null
        private var showLoading: Boolean = true

        fun setOrderInfo(orderInfo: String) = apply { this.orderInfo = orderInfo }

        fun setCallback(callback: Callback) = apply { this.callback = callback }

        fun setShowLoading(showLoading: Boolean) = apply { this.showLoading = showLoading }

        fun pay() {
            Thread {
                val result = PayTask(activity).payV2(orderInfo, showLoading)
                activity.runOnUiThread {
                    // A key missing from the map gives a null argument, and with no callback set
                    // the result is dropped.
                    callback?.onResult(result["resultStatus"], result["result"], result["memo"])
                }
            }.start()
        }
    }
}
