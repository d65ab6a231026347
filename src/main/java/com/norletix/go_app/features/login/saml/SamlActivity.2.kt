package com.norletix.go_app.features.login.saml

import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.hadiidbouk.appauthwebview.AppAuthWebView
import com.hadiidbouk.appauthwebview.AppAuthWebViewData
import com.hadiidbouk.appauthwebview.IAppAuthWebViewListener
import net.openid.appauth.AuthState

@Composable
fun SAMLLoginView(
    data: AppAuthWebViewData,
    onComplete: (resultToken: String?) -> Unit,
) {
    // Each run of the update block builds a new AppAuthWebView and calls performLoginRequest, so
    // every run restarts the login on the same WebView.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                isVerticalScrollBarEnabled = true
                isHorizontalScrollBarEnabled = false
                clipToOutline = true

            }
        },
        modifier = Modifier.fillMaxSize(), // setting match parent
        update = { webView ->
             AppAuthWebView.Builder()
                .webView(webView)
                .authData(data)
                .listener(object : IAppAuthWebViewListener {
                    // A null state and a state without an access token both lead to
                    // onComplete(null), so callers cannot tell them apart.
                    override fun onUserAuthorize(state: AuthState?) {
                        if (state != null && state.accessToken != null) {
                            onComplete(state.accessToken!!)
                        } else {
                            onComplete(null)
                        }
                    }

                    override fun onLogoutFinish() {

                    }

                    // Loading and connection-error callbacks do nothing, so only the WebView
                    // itself is shown.
                    override fun showLoadingLayout() {

                    }

                    override fun hideLoadingLayout() {

                    }

                    override fun showConnectionErrorLayout() {

                    }

                    override fun hideConnectionErrorLayout() {
                    }

                })
                .build().performLoginRequest()
        }
    )
}
