/*
 * Exposes line data to observers as hot flows. Each method collects a LineRepository flow through
 * the launch extension and forwards every ApiResult into one of three shared flows. News, detail
 * and update results each have their own stream, and repeated calls simply append later results to
 * the same stream.
 */
package app.account

import androidx.lifecycle.ViewModel
import app.result.ApiResult
import com.altavo.xmjsqrj.helper.model.LineDetailBean
import com.altavo.xmjsqrj.helper.model.LineNewBean
import app.ext.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.api.LineRepository

class LineViewModel : ViewModel() {

    /**
     * Replay of 1 hands a late collector the latest result, and the 64 extra slots let the
     * non-suspending tryEmit queue results while a collector is slow.
     */
    private val mutableLineNews: MutableSharedFlow<ApiResult<LineNewBean>> = MutableSharedFlow(replay = 1, extraBufferCapacity = 64)
    val lineNews: SharedFlow<ApiResult<LineNewBean>> = mutableLineNews

    private val mutableLineDetails: MutableSharedFlow<ApiResult<LineDetailBean>> = MutableSharedFlow(replay = 1, extraBufferCapacity = 64)
    val lineDetails: SharedFlow<ApiResult<LineDetailBean>> = mutableLineDetails

    /**
     * The payload type is Void?, so only the ApiResult state of an updateLine call is carried.
     */
    private val mutableResults: MutableSharedFlow<ApiResult<Void?>> = MutableSharedFlow(replay = 1, extraBufferCapacity = 64)
    val results: SharedFlow<ApiResult<Void?>> = mutableResults

    fun fetchLineNews() {
        launch {
            LineRepository.fetchNewLines().collect {
                mutableLineNews.tryEmit(it)
            }
        }
    }

    fun updateLine(id: String, down: String, up: String) {
        launch {
            LineRepository.updateLine(id, down, up).collect {
                mutableResults.tryEmit(it)
            }
        }
    }

    fun fetchLineDetail(id: Int) {
        launch {
            LineRepository.fetchLineDetail(id).collect {
                mutableLineDetails.tryEmit(it)
            }
        }
    }
}
