/*
 * Embeds an Android WebView in Compose and runs an AppAuth login request inside it with the given
 * auth data. The WebView is created and set up in the AndroidView factory, then passed to the
 * AppAuthWebView builder along with a listener. Of the listener callbacks, only the authorization
 * result reaches the caller, through onComplete, and connection errors are logged.
 */
package com.norletix.go_app.features.login.saml

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.norletix.go.appauthwebview.AppAuthWebView
import com.norletix.go.appauthwebview.AppAuthWebViewData
import com.norletix.go.appauthwebview.IAppAuthWebViewListener
import com.norletix.go_app.theme.GoTheme
import net.openid.appauth.AuthState
import timber.log.Timber

@Composable
fun SamlWebScreen(data: AppAuthWebViewData, paddingValues: PaddingValues, onComplete: (String?) -> Unit) {
    GoTheme {
        // The caller's padding values are applied here, so the WebView fills only the space left
        // inside them.
        Column(modifier = Modifier.padding(paddingValues)) {
            // The login is built and started in factory, once, when the WebView is created, so
            // recomposition does not restart it.
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        isVerticalScrollBarEnabled = true
                        isHorizontalScrollBarEnabled = false
                        clipToOutline = true
                    }.also { webView ->
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                        // Algorithmic darkening is turned off where the WebView supports it, so
                        // the dark theme does not recolor the login page; on WebViews without the
                        // feature, the check skips the call.
                        WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.settings, false)
                    }
                    AppAuthWebView.Builder()
                        .webView(webView)
                        .authData(data)
                        .listener(
                            object : IAppAuthWebViewListener {
                                // The loading and error-hiding callbacks are left empty, so no
                                // loading or error layout is shown around the WebView.
                                override fun showLoadingLayout() {
                                }

                                override fun hideLoadingLayout() {
                                }

                                // A connection error is only logged and onComplete is not called,
                                // so the screen stays on the WebView.
                                override fun showConnectionErrorLayout(message: String) {
                                    Timber.i("SAML webview error: $message")
                                }

                                override fun hideConnectionErrorLayout() {
                                }

                                override fun onLogoutFinish() {
                                }

                                // Passes the access token when one is present; a missing AuthState
                                // or token yields onComplete(null), which SamlScreen still
                                // forwards as a VerifyAccessToken event.
                                override fun onUserAuthorize(authState: AuthState?) {
                                    if (authState?.accessToken != null) {
                                        onComplete(authState.accessToken)
                                    } else {
                                        onComplete(null)
                                    }
                                }
                            },
                        )
                        .build()
                        .performLoginRequest()
                    }
                },
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
