/*
 * Checks how toApiException turns failures into ApiException. Network, JSON and other exceptions
 * each get their own ErrorCode, and an ApiException passes through unchanged. An HTTP error reads
 * its code and message from the JSON body.
 */
package app.network

import app.exception.ApiException
import app.exception.ErrorCode
import com.google.gson.JsonParseException
import java.net.UnknownHostException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ErrorMapperTest {
    @Test
    fun eachFailureKindGetsItsCode() {
        assertEquals(ErrorCode.NETWORK_ERROR, toApiException(UnknownHostException("api")).code)
        assertEquals(ErrorCode.JSON_PARSE_ERROR, toApiException(JsonParseException("bad")).code)
        assertEquals(ErrorCode.UNKNOWN, toApiException(IllegalStateException("x")).code)
        val passed = ApiException(1002, "验证码错误")
        // assertSame: the very same instance comes back, not a copy with equal fields.
        assertSame(passed, toApiException(passed))
    }

    @Test
    fun httpErrorTakesCodeAndMessageFromItsBody() {
        // Response.error with a JSON body of code 7 and msg boom should yield exactly those two
        // values.
        val error = toApiException(HttpException(Response.error<Any>(500, """{"code":7,"msg":"boom"}""".toResponseBody())))
        assertEquals(7, error.code)
        assertEquals("boom", error.msg)
        // an HTML error page is no JSON: the default error
        val page = toApiException(HttpException(Response.error<Any>(502, "<html>Bad Gateway</html>".toResponseBody())))
        // These match ErrorBody's default parameter values, which apply when the body cannot be
        // read as JSON.
        assertEquals(ErrorCode.UNKNOWN, page.code)
        assertEquals("请求失败", page.msg)
    }
}
