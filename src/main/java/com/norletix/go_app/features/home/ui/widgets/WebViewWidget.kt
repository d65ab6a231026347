package com.norletix.go_app.features.home.ui.widgets

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.fullstory.FS

class WebViewWidget(override val state: WebViewWidgetState) : Widget {
    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    override fun Composable() {
        // The fixed 300.dp height bounds the WebView, which fills it through MATCH_PARENT.
        Column(
            modifier = Modifier
                .padding(16.dp)
                .height(300.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The factory builds the WebView once, but update runs again on recomposition. The url
            // is kept in the view's tag, so the view is tracked and loaded again only for a new url.
            AndroidView(factory = {
                val webView = WebView(it)
                webView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                webView.settings.javaScriptEnabled = true
                webView
            }, update = { webView ->
                val url = state.url
                if (webView.tag != url) {
                    webView.tag = url
                    FS.trackWebView(webView) // FullStory WebView Integration
                    webView.loadUrl(url)
                }
            })
        }
    }
}
