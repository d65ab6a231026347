package io.heap.core.web.contract

import android.webkit.ValueCallback
import handlers.SessionExtender
import handlers.SettingsHandler
import heapjs.HeapJsSettings
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import java.util.Date

/**
 * A WebView integration, found through ServiceLoader: it carries the SDK's environment (user,
 * identity, session) into the web views' heap.js cookies and hands their settings and session
 * extensions back to the SDK.
 */
interface WebViewIntegration {
    fun applyInitialSettings(heapJsSettings: HeapJsSettings, environment: EnvironmentState, timestamp: Date)

    fun applySettings(settingsHandler: SettingsHandler, timestamp: Date)

    fun setSessionExtender(sessionExtender: SessionExtender)

    fun updateAllWebViews(environment: EnvironmentState, timestamp: Date, callback: ValueCallback<Boolean>?)
}
