/*
 * Drives one request through the app's interceptor stack and checks what the caller receives for
 * each kind of server answer. Each call builds a fresh client whose innermost interceptor hands
 * the request to a test lambda instead of proceeding to the network, so replies and thrown
 * exceptions come straight from the test. Session expiry is observed on the default EventBus: a
 * listener registered when the test instance is built counts SessionExpiredEvent posts and is
 * unregistered after every test.
 */
package com.norletix.go.common.network.retrofit

import java.io.IOException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Session and network errors: what the app's HTTP client makes of a 401, an empty reply and a lost connection. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResponseInterceptorTest {
    class SessionListener {
        var expired = 0
        @Subscribe fun onExpired(event: SessionExpiredEvent) { expired++ }
    }

    /**
     * JUnit builds a new test instance for each test, so each test counts from zero on its own
     * listener.
     */
    private val listener = SessionListener().also { EventBus.getDefault().register(it) }

    /**
     * Without this, every earlier test's listener would stay on the shared default bus and keep
     * receiving events.
     */
    @After fun unregister() = EventBus.getDefault().unregister(listener)

    /** The client as the app stacks its interceptors, with the server (outer boundary) answering in place of the network. */
    private fun call(server: (Request) -> Response): Response = OkHttpClient.Builder()
        .addInterceptor(EmptyBodyInterceptor)
        .addInterceptor(ResponseInterceptor())
        .addInterceptor(Interceptor { server(it.request()) })
        .build().newCall(Request.Builder().url("https://api.example/api/v1/users/me").build()).execute()

    private fun reply(request: Request, code: Int, body: ResponseBody = "{}".toResponseBody()) = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("").body(body).build()

    /** A reply whose length the server did not give (no Content-Length). */
    private val unknownLength = object : ResponseBody() {
        override fun contentType(): MediaType? = null
        override fun contentLength() = -1L
        override fun source(): BufferedSource = Buffer()
    }

    @Test
    fun unauthorizedReplyEndsTheSessionAndStillReachesTheCaller() {
        val response = call { reply(it, 401) }
        assertEquals(401, response.code)
        assertEquals(1, listener.expired)
        assertEquals(200, call { reply(it, 200) }.code)
        // The 403 passes through without posting an expiry, so the count stays at the single 401
        // from above.
        assertEquals(403, call { reply(it, 403) }.code)
        assertEquals("only a 401 ends the session", 1, listener.expired)
    }

    @Test
    fun emptyRepliesReadAsOkAndLostConnectionsAsTimeoutOrUnavailable() {
        // A 204 whose body reports length -1 comes back to the caller as 200 with an empty string
        // body.
        val noContent = call { reply(it, 204, unknownLength) }
        assertEquals(200, noContent.code)
        assertEquals("", noContent.body!!.string())
        // UnknownHostException is itself an IOException, so these two lines show that a failed
        // host lookup (503) is told apart from other I/O failures (408). Both come back as
        // responses instead of being thrown from execute.
        assertEquals(503, call { throw UnknownHostException("api.example") }.code)
        assertEquals(408, call { throw IOException("timeout") }.code)
        assertEquals(0, listener.expired)
    }
}
