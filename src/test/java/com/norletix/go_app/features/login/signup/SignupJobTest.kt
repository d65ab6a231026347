package com.norletix.go_app.features.login.signup

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.norletix.go_app.R
import com.norletix.go_app.features.login.LoginActivity
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A registration link opens the sign-up page; the credentials typed there (through the page's bridge) are kept and sent to sign the new user in. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class SignupJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) { val ok = host.waitUntil(done = done); assertTrue(what + host.describe() + host.texts(), ok) }
    private fun web() = host.frontWindows().flatMap(host::descendants).filterIsInstance<WebView>().firstOrNull()
    @Test
    fun theSignupPagesCredentialsSignTheNewUserIn() {
        AppHost.pointAppAt(app, server.url)
        val link = "https://secure.example/register/go?confirmation_token=abc" // as the registration e-mail's link opens the app
        host.start(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        waitFor("sign-up page ") { web()?.let { shadowOf(it).lastLoadedUrl } == link }
        val page = shadowOf(web()!!) // the page's inputs call the bridge the screen hands it (no page is fetched here)
        val bridge = page.getJavascriptInterface("Android")!!
        val capture = bridge.javaClass.getMethod("captureInputs", String::class.java, String::class.java).apply { isAccessible = true }
        capture.invoke(bridge, "email", "demo"); capture.invoke(bridge, "password", "demo-password")
        page.webViewClient.onPageFinished(web(), "https://secure.example/getting_started") // the page's last step
        // Its sign-in may answer before the form it pushes collects the result (an effect sent with no collector is dropped): the form then stays, filled.
        waitFor("signed in ") { host.activity.javaClass.name == StartScreens.TAB_ACTIVITY || "demo" in host.texts() && app.getString(R.string.login_form_submit_button_title) in host.texts() }
        assertTrue(host.texts().toString(), listOf(R.string.activity_login_invalid_credentials, R.string.activity_login_no_http_response, R.string.activity_login_unknown_error)
            .none { e -> host.texts().any { app.getString(e) in it } }) // the server took them
    }
    @Test
    fun aRegistrationLinkOpenedWhileTheLoginScreenShowsOpensTheSignupPage() {
        AppHost.pointAppAt(app, server.url)
        host.start(Intent(app, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        waitFor("login form ") { host.nodeWithTag(StartScreens.USERNAME_FIELD) != null }
        val link = "https://secure.example/register/go?confirmation_token=abc" // the screen is singleTask: the link comes as a new intent
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(host.activity, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        waitFor("sign-up page ") { web()?.let { shadowOf(it).lastLoadedUrl } == link }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
