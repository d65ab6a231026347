/*
 * Two composables host an Android WebView: one renders an HTML string and the other loads a URI.
 * Each builds the WebView once in the factory and installs, through FS.setWebViewClient, a client
 * that hands every link request to context.openUrl instead of navigating inside the view. The
 * update block then passes the view to FS.trackWebView and loads the content.
 */
package com.norletix.go_app.views.compose

import android.content.Context
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.norletix.go_app.extensions.openUrl
import com.fullstory.FS

/**
 * Renders inline HTML with a null base URL, declared as text/html in UTF-8.
 */
@Composable
fun FLWebView(
    modifier: Modifier = Modifier,
    html: String,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                FS.setWebViewClient(
                    this,
                    object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?,
                        ): Boolean {
                            // A null request or URL opens nothing, but true is still returned.
                            request?.url?.let { context.openUrl(it.toString()) }
                            // Returning true cancels navigation, so the WebView keeps showing its
                            // initial content.
                            return true
                        }
                    },
                )
            }
        },
        modifier = modifier,
        update = {
            FS.trackWebView(it)
            it.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        },
    )
}

/**
 * Link handling matches the HTML overload; only the loaded content differs.
 */
@Composable
fun FLWebView(
    modifier: Modifier = Modifier,
    url: Uri,
) {
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                FS.setWebViewClient(
                    this,
                    object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(
                            view: WebView?,
                            request: WebResourceRequest?,
                        ): Boolean {
                            request?.url?.let { context.openUrl(it.toString()) }
                            return true
                        }
                    },
                )
            }
        },
        modifier = modifier,
        update = {
            val urlString = url.toString()
            FS.trackWebView(it)
            it.loadUrl(urlString)
        },
    )
}
