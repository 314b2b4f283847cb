package app.account

import androidx.lifecycle.ViewModel
import api.ApiResult
import com.altavo.xmjsqrj.helper.model.LineDetailBean
import com.altavo.xmjsqrj.helper.model.LineNewBean
import extension.launch
import m4.b
import m4.j_2
import m4.l_2
import app.api.LineRepository

/**
 * Each request kind has its own holder, so collectors of lineNews, lineDetails and results only
 * see outcomes of their own request.
 */
class LineViewModel : ViewModel() {

    private val mutableLineNews: j_2<ApiResult<LineNewBean>> = b(1)
    val lineNews: l_2<ApiResult<LineNewBean>> = mutableLineNews

    private val mutableLineDetails: j_2<ApiResult<LineDetailBean>> = b(1)
    val lineDetails: l_2<ApiResult<LineDetailBean>> = mutableLineDetails

    /**
     * updateLine reports only here; nothing in this class refreshes lineDetails after an update.
     */
    private val mutableResults: j_2<ApiResult<Void?>> = b(1)
    val results: l_2<ApiResult<Void?>> = mutableResults

    fun fetchLineNews() {
        launch {
            LineRepository.fetchNewLines().a {
                mutableLineNews.e(it)
            }
        }
    }

    fun updateLine(id: String, down: String, up: String) {
        launch {
            LineRepository.updateLine(id, down, up).a {
                mutableResults.e(it)
            }
        }
    }

    fun fetchLineDetail(id: Int) {
        launch {
            LineRepository.fetchLineDetail(id).a {
                mutableLineDetails.e(it)
            }
        }
    }
}
