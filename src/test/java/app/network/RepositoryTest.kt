/*
 * Collects every ApiResult a repository flow emits, then checks their order and contents. A
 * success comes as loading, success and complete. A call without a session gives an error result.
 * An account with no orders gives an empty result.
 */
package app.network

import app.api.ServerRepository
import app.api.TokenRepository
import app.result.ApiCompleteResult
import app.result.ApiEmptyResult
import app.result.ApiErrorResult
import app.result.ApiLoadingResult
import app.result.ApiResult
import app.result.ApiSuccessResult
import app.storage.AppSettings
import com.altavo.xmjsqrj.helper.model.TokenBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

class RepositoryTest : AppTest() {
    /**
     * runBlocking collects the whole flow, so the list holds every emission in order, the loading
     * and complete markers included.
     */
    private fun <T> results(call: suspend () -> Flow<ApiResult<T>>) = runBlocking { call().toList() }

    @Test
    fun successCarriesTheServersAnswerBetweenLoadingAndComplete() {
        val results = results { TokenRepository.fetchTokenByUuid("device-1") }
        assertTrue(results.first() is ApiLoadingResult)
        val token = (results[1] as ApiSuccessResult).data as TokenBean
        assertTrue(token.token.isNotEmpty())
        assertTrue(results.last() is ApiCompleteResult)
        // Exactly three emissions, so nothing else sits between loading and complete.
        assertEquals(3, results.size)
    }

    @Test
    fun errorCodeAndEmptyList() {
        // Index 1 is the result after the loading marker; this test has stored no session yet.
        val error = results { ServerRepository.fetchOrders() }[1] as ApiErrorResult
        assertEquals(401, error.code)
        assertEquals("请先登录", error.msg)

        // A token fetched for a fresh device id becomes the session for the next call; that new
        // account has no orders.
        AppSettings.session = (results { TokenRepository.fetchTokenByUuid("device-2") }[1].data as TokenBean).token
        assertTrue(results { ServerRepository.fetchOrders() }[1] is ApiEmptyResult)
    }
}
