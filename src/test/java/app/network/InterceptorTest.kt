/*
 * Tests OkHttp interceptors and app logging under Robolectric. client() chains the interceptors
 * under test ahead of a final interceptor that records each request in sent and answers it itself.
 * The header test checks what HeaderInterceptor leaves on requests. The retry test uses a local
 * JDK HttpServer that answers 503 and counts hits. The last test checks that AppLog stays silent.
 */
package app.network

import app.log.AppLog
import app.storage.AppSettings
import com.sun.net.httpserver.HttpServer
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.net.InetSocketAddress
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class InterceptorTest {
    /**
     * JUnit makes a new instance for each test method, so the list starts empty and single()
     * counts only this test's requests.
     */
    private val sent = mutableListOf<Request>()

    /** Answers every request itself with [code], keeping what reached it. */
    private fun client(code: Int, vararg interceptors: Interceptor) = OkHttpClient.Builder().apply {
        interceptors.forEach { addInterceptor(it) }
        // Added last, so it sees the request after every interceptor under test has changed it,
        // and no call reaches the network.
        addInterceptor { chain ->
            sent += chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .body("{}".toResponseBody()).build()
        }
    }.build()

    @Test
    fun headerInterceptorSendsTheThreeHeadersAndKeepsTheForm() {
        // The token header is expected to carry this stored session.
        AppSettings.session = "tok-1"
        val form = FormBody.Builder().add("phone", "138").add("password", "pw").build()
        client(200, HeaderInterceptor()).newCall(
            Request.Builder().url("http://localhost/api/token/login").header("x-extra", "1").post(form).build()
        ).execute()

        val request = sent.single()
        assertEquals("demo_vivo", request.header("oem"))
        assertEquals("53", request.header("version"))
        assertEquals("tok-1", request.header("token"))
        // The caller's own header does not survive the interceptor.
        assertNull(request.header("x-extra"))
        // Writes the form into an okio Buffer to read it back as text; both fields must still be
        // there.
        val body = Buffer().also { request.body!!.writeTo(it) }.readUtf8()
        assertTrue(body.contains("phone=138") && body.contains("password=pw"))

        // a GET goes on without a body, and a JSON body is sent as it is
        val client = client(200, HeaderInterceptor())
        client.newCall(Request.Builder().url("http://localhost/api/app/init").build()).execute()
        assertNull(sent.last().body)
        val json = "{\"phone\":\"138\"}".toRequestBody("application/json".toMediaType())
        client.newCall(Request.Builder().url("http://localhost/api/token/login").post(json).build()).execute()
        assertEquals("{\"phone\":\"138\"}", Buffer().also { sent.last().body!!.writeTo(it) }.readUtf8())
    }

    @Test
    fun retryInterceptorRetriesAtMostMaxTimesForEachRequest() {
        val requests = AtomicInteger()
        // Port 0 lets the system pick a free port, read back below through server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") {
            requests.incrementAndGet()
            // Every request gets a 503 with a two-byte body, so every attempt fails.
            it.sendResponseHeaders(503, 2)
            it.responseBody.use { body -> body.write("{}".toByteArray()) }
        }
        server.start()
        try {
            val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor(2)).build()
            val url = "http://127.0.0.1:${server.address.port}"
            assertEquals(503, client.newCall(Request.Builder().url("$url/a").build()).execute().use { it.code })
            // One first try plus two retries makes 3 requests, and the last 503 reaches the
            // caller.
            assertEquals(3, requests.get())
            client.newCall(Request.Builder().url("$url/b").build()).execute().close()
            // The second call adds 3 more, reaching 6, so the retry count starts over for each
            // request instead of being shared by the client.
            assertEquals(6, requests.get())
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun appLogWritesNothingWhileLogConfigIsDisabled() {
        AppLog.error("tag", "message")
        AppLog.debug("tag", "message")
        // ShadowLog records android.util.Log calls; an empty list for the tag means neither call
        // got through.
        assertTrue(ShadowLog.getLogsForTag("tag").isEmpty())
    }
}
