/*
 * Holds event flows for loading state and toast text.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import com.altavo.xmjsqrj.helper.model.LoadModel
import flow.mutableEventFlow
import app.ext.launch

/**
 * Each method emits from a newly launched coroutine, so callers do not suspend.
 */
class LoadViewModel : ViewModel() {

    val loadState = mutableEventFlow<LoadModel>()
    val toastMessage = mutableEventFlow<String?>()

    fun showToast(message: String?) {
        launch {
            toastMessage.emit(message)
        }
    }

    fun showLoading(message: String) {
        launch {
            loadState.emit(LoadModel(true, message))
        }
    }

    /**
     * The message is carried along, but LoadStateCollector ignores it when hiding.
     */
    fun hideLoading(message: String) {
        launch {
            loadState.emit(LoadModel(false, message))
        }
    }
}
