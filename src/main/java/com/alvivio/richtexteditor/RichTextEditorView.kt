/*
 * A WebView that acts as a text editor. evaluateScript runs JavaScript only while ready is true;
 * until then it reposts itself every 100 ms. Each script result is unwrapped from its JSON form
 * into a plain string before the callback gets it. updateSoftInput shows or hides the keyboard to
 * match the requested focus. fetchHtml returns the HTML held in internalHtmlContent without
 * touching the page.
 */
package com.alvivio.richtexteditor

import android.annotation.SuppressLint
import android.content.Context
import android.util.JsonReader
import android.util.JsonToken
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import java.io.IOException
import java.io.StringReader
import java.net.URLEncoder

@SuppressLint("SetJavaScriptEnabled")
@Suppress("DEPRECATION")
class RichTextEditorView(context: Context) : WebView(context) {

    // whether the editor is ready; scripts are deferred until it is
    internal var ready = false
    // HTML content kept on the native side and returned by fetchHtml
    internal var internalHtmlContent = ""

    init {
        // let the view take focus for text input
        isFocusableInTouchMode = true
        isFocusable = true
        focusable = FOCUSABLE

        this.internalHtmlContent = ""
    }

    fun updateSoftInput(focused: Boolean) {
        // Does nothing unless the editor is ready and attached, since the window token used to
        // hide the keyboard belongs to an attached window.
        if (ready && isAttachedToWindow) {
            this.isFocusable = true

            // The keyboard is shown only when focus is actually granted; if requestFocus refuses,
            // control falls to the hide branch.
            if (focused && requestFocus()) {
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            } else {
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(this.windowToken, 0)

                this.clearFocus()
            }
        }
    }

    fun encodeUrl(url: String): String {
        val encodedUrl = URLEncoder.encode(url, "UTF-8")
        return encodedUrl
    }

    fun evaluateScript(script: String, onComplete: (String) -> Unit) {

        // If not ready, the same script and callback are retried every 100 ms, with no limit on
        // attempts.
        if (ready) {
            this.evaluateJavascript(script) { result ->

                // json parsing
                val reader = JsonReader(StringReader(result))
                reader.isLenient = true

                var data = ""
                try {
                    if (reader.peek() != JsonToken.NULL) {
                        if (reader.peek() == JsonToken.STRING) {
                            data = reader.nextString()
                                ?: data
                        }
                        if (reader.peek() == JsonToken.NUMBER) {
                            data = reader.nextString()
                                ?: data
                        }
                    }
                } catch (e: IOException) {
                } finally {
                    try {
                        reader.close()
                    } catch (e: IOException) {}
                }

                onComplete(data)
            }
        } else {
            this.postDelayed({ evaluateScript(script, onComplete) }, 100)
        }
    }

    /**
     * Calls back at once with the stored copy; no script runs.
     */
    fun fetchHtml(onFetched: (String) -> Unit) {
        onFetched(this.internalHtmlContent)
    }

    override fun onCheckIsTextEditor(): Boolean {
        return true
    }
}
