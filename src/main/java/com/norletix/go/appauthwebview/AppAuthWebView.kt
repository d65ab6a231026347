/*
 * Builder gathers the WebView, the settings and the listener, and build() is the only way to get
 * an instance. performLoginRequest builds the authorization request, stores it in request and
 * installs LoginClient, which watches every navigation of the WebView. A navigation to the login
 * redirect goes to handleLoginRedirect, which reads that stored request, so performLoginRequest
 * must run first. authState is shared by both steps: the redirect adds the authorization response,
 * and the token callback adds the tokens. A navigation to the logout redirect only tells the
 * listener through onLogoutFinish.
 */
package com.norletix.go.appauthwebview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientSecretPost
import net.openid.appauth.NoClientAuthentication

/**
 * Runs an OAuth authorization-code login inside a given WebView (AppAuth normally uses a browser
 * tab): the authorization page is loaded in the WebView, and when the server redirects to the data's
 * login redirect URI the code is taken from it and exchanged for tokens at the token endpoint. The
 * resulting AuthState goes to the listener's onUserAuthorize (null when either step failed).
 */
class AppAuthWebView private constructor(
    private val webView: WebView,
    private val data: AppAuthWebViewData,
    private val listener: IAppAuthWebViewListener,
) {
    /**
     * A blank registration endpoint becomes null, so the configuration then holds only the
     * authorization and token endpoints.
     */
    private val configuration = AuthorizationServiceConfiguration(
        Uri.parse(data.getAuthorizationEndpointUri()),
        Uri.parse(data.getTokenEndpointUri()),
        data.getRegistrationEndpointUri().takeIf { it.isNotBlank() }?.let { Uri.parse(it) },
    )

    /**
     * Starts without tokens and gathers each login step, so on success the listener receives the
     * whole state.
     */
    private val authState = AuthState(configuration)

    /**
     * Set by performLoginRequest; a login redirect that arrives before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: AuthorizationRequest

    /** Loads the authorization page; the listener hears of the outcome. */
    fun performLoginRequest() {
        val builder = AuthorizationRequest.Builder(
            configuration,
            data.getClientId(),
            data.getResponseType(),
            Uri.parse(data.getRedirectLoginUri()),
        )
        // A blank scope leaves the scope parameter out of the request.
        data.getScope().takeIf { it.isNotBlank() }?.let { builder.setScope(it) }
        // AppAuth's builder creates a PKCE code verifier by default; a null verifier sends the
        // request without a code challenge.
        if (!data.isGenerateCodeVerifier()) {
            builder.setCodeVerifier(null)
        }
        request = builder.build()

        webView.settings.javaScriptEnabled = true
        // The client is set before loadUrl, so the first page and every redirect after it pass
        // through LoginClient.
        webView.webViewClient = LoginClient()
        webView.loadUrl(request.toUri().toString())
    }

    private fun isLoginRedirect(url: String): Boolean =
        data.getRedirectLoginUri().isNotBlank() && url.startsWith(data.getRedirectLoginUri())

    private fun isLogoutRedirect(url: String): Boolean =
        data.getRedirectLogoutUri().isNotBlank() && url.startsWith(data.getRedirectLogoutUri())

    private fun handleLoginRedirect(uri: Uri) {
        // An error parameter means the server refused, so no token request is made and the
        // listener gets null.
        val error = uri.getQueryParameter(AuthorizationException.PARAM_ERROR)
        if (error != null) {
            authState.update(null as AuthorizationResponse?, AuthorizationException.fromOAuthRedirect(uri))
            listener.onUserAuthorize(null)
            return
        }
        val response = AuthorizationResponse.Builder(request).fromUri(uri).build()
        authState.update(response, null)

        // A non-blank secret is posted in the token request body; without one the client sends no
        // credentials.
        val clientAuthentication = data.getClientSecret().takeIf { it.isNotBlank() }
            ?.let { ClientSecretPost(it) }
            ?: NoClientAuthentication.INSTANCE
        // A new service is made for each exchange and is disposed in the callback once the reply
        // arrives.
        val service = AuthorizationService(webView.context)
        listener.showLoadingLayout()
        service.performTokenRequest(response.createTokenExchangeRequest(), clientAuthentication) { tokenResponse, exception ->
            authState.update(tokenResponse, exception)
            service.dispose()
            listener.hideLoadingLayout()
            // The exception, if any, is kept in authState, but the listener receives the state
            // only when tokens came back.
            listener.onUserAuthorize(if (tokenResponse != null) authState else null)
        }
    }

    private inner class LoginClient : WebViewClient() {
        /**
         * Returning true stops the WebView from loading the redirect URL itself; false lets any
         * other page load as usual.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return when {
                isLoginRedirect(url) -> {
                    handleLoginRedirect(request.url)
                    true
                }
                isLogoutRedirect(url) -> {
                    listener.onLogoutFinish()
                    true
                }
                else -> false
            }
        }

        /**
         * Each new page clears an earlier error and shows loading until onPageFinished or a
         * main-frame error hides it.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            listener.hideConnectionErrorLayout()
            listener.showLoadingLayout()
        }

        override fun onPageFinished(view: WebView, url: String) {
            listener.hideLoadingLayout()
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Failures of images, scripts or frames are ignored, and so are main-frame failures
            // when ignorePageErrors is set.
            if (request.isForMainFrame && !data.isIgnorePageErrors()) {
                listener.hideLoadingLayout()
                listener.showConnectionErrorLayout(error.description.toString())
            }
        }
    }

    class Builder {
        private var webView: WebView? = null
        private var data: AppAuthWebViewData? = null
        private var listener: IAppAuthWebViewListener? = null

        fun webView(webView: WebView) = apply { this.webView = webView }

        fun authData(data: AppAuthWebViewData) = apply { this.data = data }

        fun listener(listener: IAppAuthWebViewListener) = apply { this.listener = listener }

        /**
         * Throws IllegalArgumentException naming the first missing part, checked in the order
         * webView, authData, listener.
         */
        fun build(): AppAuthWebView = AppAuthWebView(
            requireNotNull(webView) { "webView is required" },
            requireNotNull(data) { "authData is required" },
            requireNotNull(listener) { "listener is required" },
        )
    }
}
