/*
 * Wraps each line-related LineService call in the inherited request helper and returns that
 * helper's Flow of ApiResult.
 */
package app.api

import api.LineService
import com.altavo.xmjsqrj.helper.model.LineDetailBean
import com.altavo.xmjsqrj.helper.model.LineNewBean
import kotlinx.coroutines.flow.Flow
import app.network.DefaultApiClient
import app.result.ApiResult

object LineRepository : BaseRepository() {
    /**
     * Created once, when the object is first accessed, and shared by all three methods.
     */
    private val service = DefaultApiClient.instance.createService(LineService::class.java)

    suspend fun fetchNewLines(): Flow<ApiResult<LineNewBean>> = request { service.fetchNewLines() }

    /**
     * Arguments are forwarded unchanged to the service.
     */
    suspend fun updateLine(id: String, down: String, up: String): Flow<ApiResult<Void>> =
        request { service.updateLine(id, down, up) }

    suspend fun fetchLineDetail(id: Int): Flow<ApiResult<LineDetailBean>> =
        request { service.fetchLineDetail(id) }
}
