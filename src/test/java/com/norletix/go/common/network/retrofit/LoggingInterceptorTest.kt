/*
 * Initializes NetworkLibrary as a release build and plants a Timber tree that records each
 * message. It then runs one request through an OkHttp client in which the logging interceptor
 * comes before an interceptor that answers 200 with an empty JSON body, so the network is never
 * used. The request carries an Account-Token header, and the assertions read what the tree
 * captured.
 */
package com.norletix.go.common.network.retrofit

import androidx.test.core.app.ApplicationProvider
import com.norletix.go.common.network.NetworkLibrary
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

/** Request logging in a release build: which credential headers reach the log. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoggingInterceptorTest {
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
    }

    /**
     * Timber's forest is global, so the tree is removed after every test, even a failing one.
     */
    @After fun uproot() = Timber.uproot(tree)

    @Test
    fun releaseLogsRedactTheAccountToken() {
        // The library is set up for a release build before the logging interceptor is created
        // below; the flaker interceptor passes each request through unchanged.
        NetworkLibrary.init(
            context = ApplicationProvider.getApplicationContext(),
            buildType = "release",
            prettyPrintJsonLogs = false,
            flakerInterceptor = Interceptor { it.proceed(it.request()) },
        )
        // Planted after init, so anything logged during setup is not in logged.
        Timber.plant(tree)
        OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor())
            .addInterceptor(Interceptor {
                // Being last, this interceptor builds the response instead of proceeding, so the
                // call returns a canned 200.
                Response.Builder().request(it.request()).protocol(Protocol.HTTP_1_1).code(200).message("").body("{}".toResponseBody()).build()
            })
            .build().newCall(Request.Builder().url("https://api.example/api/v1/users/me").header("Account-Token", "acct-secret").build()).execute()
        // The header's name reaches the log, but its value must not.
        assertTrue(logged.toString(), logged.any { it.startsWith("Account-Token") })
        assertFalse(logged.toString(), logged.any { "acct-secret" in it })
    }
}
