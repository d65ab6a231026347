package com.norletix.go.appauthwebview

import net.openid.appauth.AuthState

/**
 * Callbacks of an [AppAuthWebView] login: page loading, connection errors, and the final
 * authorization ([onUserAuthorize] gets the AuthState holding the tokens, or null when the
 * authorization or the token exchange failed).
 */
interface IAppAuthWebViewListener {
    fun onUserAuthorize(authState: AuthState?)

    fun onLogoutFinish()

    fun showLoadingLayout()

    fun hideLoadingLayout()

    /** A page failed to load. */
    fun showConnectionErrorLayout() {}

    /** A page failed to load, with the WebView's description of the error. */
    fun showConnectionErrorLayout(message: String) {
        showConnectionErrorLayout()
    }

    fun hideConnectionErrorLayout()
}
