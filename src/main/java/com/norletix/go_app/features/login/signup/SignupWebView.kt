/*
 * Hosts the signup web page inside Compose and reports what the user types into its email and
 * password fields. The factory builds the WebView once, starting it with no cache, saved form data
 * or cookies. Its client toggles the loading bar, and after each page load it attaches input
 * listeners that call back into the interface registered as "Android" in update. When a loaded URL
 * contains "getting_started", the view is hidden and onDone runs.
 */
package com.norletix.go_app.features.login.signup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go_app.theme.NorletixTheme
import com.fullstory.FS
import java.util.concurrent.atomic.AtomicReference

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun SignupWebView(url: String, onSaveCredentials: (SignUpCredentials) -> Unit, onDone: () -> Unit) {
    val visible = remember { mutableStateOf(true) }
    val emailState = remember { mutableStateOf("") }
    val passwordState = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(true) }
    // Atomic because onPageStarted writes it on the UI thread, while JavascriptInterface methods
    // run on a WebView background thread.
    val currentPageUrl = remember { AtomicReference<String?>(null) }
    val context = LocalContext.current
    val factory = remember(context, onDone) {
        { ctx: Context ->
            val view = WebView(context)
            FS.setWebViewClient(view, object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    isLoading.value = false
                    // Each keystroke in the field sends its current value to captureInputs. If the
                    // page has no such element, the script fails inside the page and nothing
                    // reaches Kotlin.
                    view?.evaluateJavascript("document.getElementById('user_email').addEventListener('input', function(){Android.captureInputs('email',document.getElementById('user_email').value)})", null)
                    view?.evaluateJavascript("document.getElementById('user_password').addEventListener('input', function(){Android.captureInputs('password',document.getElementById('user_password').value)})", null)
                    // Finishing on a "getting_started" URL ends the flow: the visibility change
                    // takes effect on the next update pass.
                    if (url?.contains("getting_started") == true) {
                        visible.value = false
                        onDone()
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    currentPageUrl.set(url)
                    isLoading.value = true
                }
            })
            view.settings.javaScriptEnabled = true
            // The cache, form data and cookies are cleared on creation so signup starts with no
            // earlier session. CookieManager is process-wide, so this clears cookies for every
            // WebView in the app.
            view.clearCache(true)
            view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            view.clearFormData()
            view.settings.saveFormData = false
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            view
        }
    }
    // Update runs on every recomposition, so everything in it must be harmless to repeat.
    val update = remember(url, onSaveCredentials) {
        { it: WebView ->
            it.visibility = if (visible.value) View.VISIBLE else View.GONE
            it.addJavascriptInterface(
                object {
                    @JavascriptInterface
                    fun captureInputs(field: String, value: String) {
                        // Input is ignored when the current page's host differs from the host of
                        // url. A null current URL lets the input through.
                        if (currentPageUrl.get()?.let { Uri.parse(it).host != Uri.parse(url).host } == true) return
                        if (field.contains("email")) {
                            emailState.value = value
                        } else if (field.contains("password")) {
                            passwordState.value = value
                        }
                        // Both fields are sent on each change. For example, typing in the password
                        // after the email still passes the email along.
                        val credentials = SignUpCredentials(emailState.value, passwordState.value)
                        onSaveCredentials(credentials)
                    }
                },
                "Android"
            )
            if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
                WebSettingsCompat.setAlgorithmicDarkeningAllowed(it.settings, true)
            }
            FS.trackWebView(it)
            // The tag records the last URL loaded, so recompositions don't reload the page; only a
            // new url triggers loadUrl.
            if (it.tag != url) {
                it.tag = url
                it.loadUrl(url)
            }
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // True from onPageStarted until onPageFinished.
        if (isLoading.value) {
            FlProgressBar(color = NorletixTheme.color.green.core)
        }
        AndroidView(
            factory = factory,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1F)
                .imePadding()
                .systemBarsPadding(),
            update = update
        )
    }
}
