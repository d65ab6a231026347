/*
 * Forwards WebView calls to at most one WebViewIntegration found through ServiceLoader with this
 * object's class loader, and each call does nothing when none is available. The integration is
 * looked up lazily on first use, and the result, null included, is kept afterwards, so later calls
 * never search again. Finding more than one provider disables the integration entirely instead of
 * picking one.
 */
package web.session

import android.webkit.ValueCallback
import handlers.SessionExtender
import handlers.SettingsHandler
import heapjs.HeapJsSettings
import io.heap.core.common.proto.EnvironmentStateProtos.EnvironmentState
import io.heap.core.web.contract.WebViewIntegration
import java.util.Date
import java.util.NoSuchElementException
import java.util.ServiceLoader
import logging.Logger

/**
 * Forwards calls to the [WebViewIntegration] implementation found through [ServiceLoader], if
 * available.
 */
internal object WebViewBridge {
    private val integration: WebViewIntegration? by lazy {
        val serviceLoader =
            ServiceLoader.load(WebViewIntegration::class.java, this::class.java.classLoader)

        when {
            // count() walks the whole provider list, so two or more providers of any kind lead to
            // null here.
            serviceLoader.count() > 1 -> {
                Logger.info(
                    "More than one Heap WebView integration was found. WebView integrations will not function. " +
                        "Make sure that only one Heap WebView integration is included in your project."
                )
                Logger.debug {
                    "The following WebView integrations were found: ${serviceLoader.map { it::class.java }}"
                }
                null
            }

            else -> try {
                // Reached with zero or one provider; with zero, first() throws
                // NoSuchElementException, which the catch turns into null.
                serviceLoader.first()?.also {
                    Logger.info("Heap WebView integration found with class name ${it.javaClass.name}.")
                }
            } catch (e: NoSuchElementException) {
                Logger.info("No Heap WebView integration found. All WebView interactions captured by heap.js will be in a separate session.")
                null
            }
        }
    }

    fun applyInitialSettings(
        heapJsSettings: HeapJsSettings,
        environment: EnvironmentState,
        timestamp: Date
    ) {
        integration?.applyInitialSettings(heapJsSettings, environment, timestamp)
    }

    fun applySettings(
        settingsHandler: SettingsHandler?,
        timestamp: Date
    ) {
        // A null handler means nothing is forwarded, even when an integration exists.
        settingsHandler?.let { handler ->
            integration?.applySettings(handler, timestamp)
        }
    }

    fun setSessionExtender(sessionExtender: SessionExtender) {
        integration?.setSessionExtender(sessionExtender)
    }

    fun updateAllWebViews(
        environment: EnvironmentState,
        timestamp: Date,
        callback: ValueCallback<Boolean>? = null,
    ) {
        integration?.updateAllWebViews(environment, timestamp, callback)
    }
}
