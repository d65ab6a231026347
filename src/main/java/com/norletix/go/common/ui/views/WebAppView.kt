/*
 * Composes an optional back-arrow button, a progress bar and an embedded WebView into a column.
 * The WebView is built once in the factory with JavaScript on and caching and form saving off. The
 * update block then loads route.url with a bearer Authorization header built from route.token. A
 * remembered loading flag is shared between the composition and the WebChromeClient, so the
 * progress bar shows until the page reports 100 percent progress.
 */
package com.norletix.go.common.ui.views

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebSettingsCompat
import com.fullstory.FS
import app.compose.wrappers.Material3IconButtonHeapWrapper

/**
 * Shows the page of [route] in a web view, sending its token as a bearer authorization header.
 * When [onClick] is given, a button that invokes it is shown above the page.
 */
@SuppressLint("SetJavaScriptEnabled", "RequiresFeature")
@Composable
fun WebAppView(
    modifier: Modifier = Modifier,
    route: WebRoute,
    onClick: (() -> Unit)? = null
) {
  Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
    onClick?.let {
      Material3IconButtonHeapWrapper(onClick = { it() }) {
        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
      }
    }

    // Remembered so the flag survives recomposition; only the chrome client's progress callback
    // clears it, and nothing sets it back to true.
    val loading = remember { mutableStateOf(true) }

    if (loading.value) {
      FlProgressBar()
    }

    // The modifier goes to the web view rather than the column, so it sizes only the page area.
    AndroidView(
        modifier = modifier,
        factory = { context ->
          WebView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = false
            clipToOutline = true
            settings.javaScriptEnabled = true
            FS.setWebViewClient(this, WebViewClient())
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
            this.webChromeClient = object : WebChromeClient() {
              override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress arrives in steps up to 100, and only that final value hides the
                // progress bar.
                if (newProgress == 100) {
                  loading.value = false
                }
              }
            }

            // Clearing the cache and forcing LOAD_NO_CACHE makes each load come from the network
            // rather than from stored responses.
            clearCache(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            clearFormData()
            settings.saveFormData = false
          }
        },
        update = { webView ->
          val headers = mapOf("Authorization" to "Bearer ${route.token}")
          FS.trackWebView(webView)
          webView.loadUrl(route.url, headers)
        }
    )
  }
}
