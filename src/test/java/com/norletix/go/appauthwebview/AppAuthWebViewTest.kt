/*
 * Builds an AppAuthWebView over a Robolectric WebView with a listener that turns each callback
 * into a string in heard, so tests can assert callback order as a list. start sets the client,
 * endpoints, redirect URIs and scope, then calls performLoginRequest. Tests then read the URL the
 * shadow WebView last loaded, or call the installed WebViewClient directly with hand-built
 * requests and errors.
 */
package com.norletix.go.appauthwebview

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import net.openid.appauth.AuthState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Web sign-in: the authorization page the WebView opens, and how it reacts to the server's redirects and page errors. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppAuthWebViewTest {
    private val heard = mutableListOf<String>()
    private val listener = object : IAppAuthWebViewListener {
        // Records only whether an AuthState arrived, not its contents.
        override fun onUserAuthorize(authState: AuthState?) { heard += "authorized:${authState != null}" }
        override fun onLogoutFinish() { heard += "logout" }
        override fun showLoadingLayout() { heard += "loading" }
        override fun hideLoadingLayout() { heard += "loaded" }
        override fun showConnectionErrorLayout(message: String) { heard += "error:$message" }
        override fun hideConnectionErrorLayout() { heard += "no-error" }
    }
    private val webView = WebView(ApplicationProvider.getApplicationContext<Application>())

    /**
     * Each call builds and starts a new instance on the same webView; ignorePageErrors defaults to
     * false.
     */
    private fun start(ignorePageErrors: Boolean = false) = AppAuthWebView.Builder().webView(webView).listener(listener).authData(
        AppAuthWebViewData().apply {
            setClientId("go-app"); setAuthorizationEndpointUri("https://sso.example/authorize")
            setTokenEndpointUri("https://sso.example/token"); setRedirectLoginUri("goapp://login")
            setRedirectLogoutUri("goapp://logout"); setScope("openid profile"); setIgnorePageErrors(ignorePageErrors)
        },
    ).build().performLoginRequest()

    /**
     * Only the URL and the main-frame flag vary; the request is never a redirect and has no
     * gesture.
     */
    private fun request(url: String, mainFrame: Boolean = true) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * Every error built here has code -2; tests vary only the description.
     */
    private fun error(text: String) = object : WebResourceError() {
        override fun getErrorCode() = -2
        override fun getDescription(): CharSequence = text
    }

    @Test
    fun opensTheAuthorizationPageForTheClientAndItsRedirect() {
        start()
        // The shadow keeps the last URL handed to loadUrl, which is the authorization request.
        val page = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals("sso.example", page.host)
        assertEquals("/authorize", page.path)
        assertEquals("go-app", page.getQueryParameter("client_id"))
        assertEquals("goapp://login", page.getQueryParameter("redirect_uri"))
        // response_type code selects the OAuth authorization code flow.
        assertEquals("code", page.getQueryParameter("response_type"))
        assertEquals("openid profile", page.getQueryParameter("scope"))
        assertTrue(webView.settings.javaScriptEnabled)
    }

    @Test
    fun redirectsEndTheLoginOrLogoutAndOtherPagesLoadNormally() {
        start()
        val client = shadowOf(webView).webViewClient
        // An ordinary page on the sign-in host returns false, so the WebView loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://sso.example/saml/next")))
        // The login redirect is consumed even when it carries an error. The listener then gets no
        // AuthState, recorded as authorized:false.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("goapp://login?error=access_denied&state=x")))
        assertTrue(client.shouldOverrideUrlLoading(webView, request("goapp://logout")))
        // Neither redirect reports loading; only these two callbacks fire, in this order.
        assertEquals(listOf("authorized:false", "logout"), heard)
    }

    @Test
    fun onlyAFailedMainPageShowsTheConnectionErrorUnlessErrorsAreIgnored() {
        start()
        val client = shadowOf(webView).webViewClient
        // A failed subresource, one not in the main frame, produces no callback.
        client.onReceivedError(webView, request("https://cdn.example/logo.png", mainFrame = false), error("lost"))
        client.onReceivedError(webView, request("https://sso.example/authorize"), error("net::ERR_NAME_NOT_RESOLVED"))
        // The main-frame failure first hides the loading layout, then shows the error with the
        // description as its message.
        assertEquals(listOf("loaded", "error:net::ERR_NAME_NOT_RESOLVED"), heard)
        heard.clear()
        start(ignorePageErrors = true)
        // With ignorePageErrors set, the same main-frame failure produces no callback at all, not
        // even loaded.
        shadowOf(webView).webViewClient.onReceivedError(webView, request("https://sso.example/authorize"), error("down"))
        assertEquals(emptyList<String>(), heard)
    }
}
