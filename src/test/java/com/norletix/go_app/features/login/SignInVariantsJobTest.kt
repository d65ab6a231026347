package com.norletix.go_app.features.login

import android.app.Application
import android.webkit.WebView
import androidx.compose.ui.semantics.*
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.norletix.go_app.R
import com.norletix.go_app.launcher.*
import org.junit.*
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-in screen's other ways in: forgot password, company SSO (SAML) in the device's WebView (as the launcher stands in for it), and Google sign-in on a device with no Google account. */
@RunWith(RobolectricTestRunner::class) @Config(sdk = [35])
class SignInVariantsJobTest {
    private val app: Application = ApplicationProvider.getApplicationContext(); private val host = AppHost(app)
    @After fun endProcess() = AppHost.endProcess()
    private fun waitFor(what: String, done: () -> Boolean) { val ok = host.waitUntil(done = done); assertTrue(what + host.describe() + host.texts(), ok) }
    private fun signInForm() { AppHost.pointAppAt(app, server.url); host.start(); waitFor("sign-in form ") { host.nodeWithTag(StartScreens.USERNAME_FIELD) != null } }
    @Test
    fun forgotPasswordSendsTheResetInstructions() {
        signInForm(); host.click(app.getString(R.string.login_form_forgot_title))
        val send = app.getString(R.string.login_send_me_instructions)
        waitFor("forgot form ") { send in host.texts() && host.nodes().count { SemanticsActions.SetText in it.config } == 1 } // the sign-in form's two fields gone
        host.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("demo@example.test")); host.pump()
        host.click(send) // the stand-in sends instructions to a known user's address
        waitFor("sent ") { app.getString(R.string.dialog_fragment_forgot_your_password_success_alert_body) in host.texts() }
    }
    @Test
    fun aFailedResetRequestKeepsTheFormAndItsAddress() {
        signInForm(); host.click(app.getString(R.string.login_form_forgot_title))
        val send = app.getString(R.string.login_send_me_instructions)
        fun field() = host.nodes().firstOrNull { SemanticsActions.SetText in it.config }
        waitFor("forgot form ") { send in host.texts() && host.nodes().count { SemanticsActions.SetText in it.config } == 1 }
        field()!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("nobody@example.test")); host.pump()
        host.click(send) // the stand-in knows no user with that address: the request fails
        waitFor("error ") { app.getString(R.string.login_generic_error_message) in host.texts() }
        // the form is back, holding the address, so the user can send again
        assertTrue(host.texts().toString(), send in host.texts() && field()?.config?.getOrNull(SemanticsProperties.EditableText)?.text == "nobody@example.test")
    }
    @Test
    fun companySsoOpensTheProvidersSignInPage() {
        signInForm(); host.click(app.getString(R.string.login_form_saml_button_title))
        val company = app.getString(R.string.company_sso_title) + " " + app.getString(R.string.company_sso_description)
        waitFor("providers ") { company in host.texts() }; host.click(company)
        fun web() = host.frontWindows().flatMap(host::descendants).filterIsInstance<WebView>().firstOrNull()
        waitFor("provider page ") { web()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = shadowOf(web()!!).lastLoadedUrl // the sign-in service's SAML authorize page (no stand-in: nothing is fetched), for the app's client
        assertTrue(url, "/oauth/authorize?saml_auth=true" in url && "client_id=local-client" in url && "response_type=code" in url)
    }
    @Test
    fun googleSignInOnADeviceWithoutAGoogleAccountShowsTheError() {
        signInForm(); host.click(app.getString(R.string.login_form_google_button_title)) // the device's credential service has no account to offer
        waitFor("error ") { app.getString(R.string.activity_login_google_sign_in_error_title) in host.texts() && app.getString(R.string.activity_login_google_sign_in_error_body) in host.texts() }
    }
    companion object {
        private lateinit var server: ApiServerProcess
        @BeforeClass @JvmStatic fun startServer() { DeviceKeyStore.install(); server = ApiServerProcess.start() }
        @AfterClass @JvmStatic fun stopServer() = server.close()
    }
}
