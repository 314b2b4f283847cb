/*
 * Bridges load-state events to a fragment by showing its loading dialog when isShow is true and
 * dismissing it otherwise.
 */
package app.ui2

import com.altavo.xmjsqrj.helper.model.LoadModel
import kotlinx.coroutines.flow.FlowCollector

internal class LoadStateCollector(private val fragment: BaseBindingFragment<*>) : FlowCollector<LoadModel> {
    override suspend fun emit(value: LoadModel) {
        if (value.isShow) {
            // The dialog is always cancelable, and the message applies only on first creation.
            fragment.showLoading(value.message, true)
        } else {
            fragment.dismissLoading()
        }
    }
}
