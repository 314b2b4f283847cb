/*
 * Shows each non-empty toast message briefly. Null and empty values are skipped.
 */
package app.ui2

import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.flow.FlowCollector

internal object ToastCollector : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        if (!value.isNullOrEmpty()) {
            ToastUtils.showShort(value)
        }
    }
}
