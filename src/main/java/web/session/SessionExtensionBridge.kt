/*
 * Receives JSON messages that page scripts post through a WebView message listener named
 * HeapAndroidBridge and turns session-extension requests into calls on the current
 * SessionExtender. attachToWebView registers this single shared object on a WebView, limited to
 * the given origin rules. onPostMessage parses each message, routes it by its type field through
 * dispatchMessage and posts back any non-null reply. The extender lives in one field shared by all
 * attached WebViews and can be replaced or cleared at any time; while it is null, extension
 * requests are parsed and then dropped.
 */
package web.session

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import handlers.SessionExtender
import java.util.Date
import logging.Logger
import org.json.JSONObject

/**
 * Exposes a method for session extension to heap.js.
 */
internal object SessionExtensionBridge : WebViewCompat.WebMessageListener {
    private var sessionExtender: SessionExtender? = null

    fun attachToWebView(webView: WebView, allowedOriginRules: Set<String>) {
        try {
            // Without listener support nothing is registered, so that WebView's messages never
            // reach this bridge.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
                WebViewCompat.addWebMessageListener(
                    webView,
                    "HeapAndroidBridge",
                    allowedOriginRules,
                    this,
                )
            } else {
                Logger.warn("Device does not support WebView message listeners.")
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (e: IllegalArgumentException) {
            // A malformed origin rule set surfaces as IllegalArgumentException and is logged
            // instead of propagated to the caller.
            Logger.error("Failed to attach to WebView because $allowedOriginRules is an invalid origin list.", null, e)
        } catch (t: Throwable) {
            Logger.error("Failed to attach to WebView due to an unexpected exception.", null, t)
        }
    }

    fun setSessionExtender(sessionExtender: SessionExtender?) {
        this.sessionExtender = sessionExtender
    }

    override fun onPostMessage(
        view: WebView,
        message: WebMessageCompat,
        sourceOrigin: Uri,
        isMainFrame: Boolean,
        replyProxy: JavaScriptReplyProxy,
    ) {
        try {
            val data = message.data
            if (data != null) {
                val jsonObj = JSONObject(data)

                // A payload that is not a JSON object, or one without a type key, throws here and
                // is only logged by the catch below.
                val type = jsonObj.getString("type")
                val result = dispatchMessage(type, jsonObj)

                // Both branches of dispatchMessage return null, so no reply is posted for any
                // message type handled there.
                if (result != null && WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
                    replyProxy.postMessage(result.toString())
                }
            }
        } catch (death: ThreadDeath) {
            throw death
        } catch (t: Throwable) {
            Logger.error("Failed to process message from WebView.", null, t)
        }
    }

    private fun dispatchMessage(type: String, payload: JSONObject): JSONObject? {
        when (type) {
            "heapjs-extend-session" -> {
                val sessionId = payload.getString("sessionId")
                // expirationDate is read as epoch milliseconds; a missing sessionId or
                // expirationDate throws before the extender is called.
                val expirationDateMillis = payload.getLong("expirationDate")
                sessionExtender?.extendSession(sessionId, Date(expirationDateMillis))
                return null
            }
            else -> {
                Logger.warn("Unknown message type $type from WebView.")
                return null
            }
        }
    }
}
