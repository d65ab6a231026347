package org.chromium.support_lib_glue

import android.webkit.WebSettings
import java.lang.reflect.InvocationHandler
import java.util.WeakHashMap

/**
 * A plain stand-in for the device's WebView APK on Robolectric (which has none): the support-library glue entry point
 * that androidx.webkit looks up in the WebView's class loader. It serves the one feature the app's web views set
 * (algorithmic darkening), kept per WebSettings; every other call answers as an APK without the feature.
 */
object SupportLibReflectionUtil {
    private val darkening = WeakHashMap<WebSettings, Boolean>()

    private fun handler(answer: (String, Array<out Any?>) -> Any?) = InvocationHandler { _, method, args ->
        answer(method.name, args.orEmpty()) ?: if (method.returnType == Boolean::class.javaPrimitiveType) false else null
    }

    private fun settings(s: WebSettings) = handler { name, args ->
        when (name) {
            "setAlgorithmicDarkeningAllowed" -> { darkening[s] = args[0] as Boolean; null }
            "getAlgorithmicDarkeningAllowed" -> darkening[s] ?: false
            else -> null
        }
    }

    @JvmStatic
    fun createWebViewProviderFactory(): InvocationHandler = handler { name, _ ->
        when (name) {
            "getSupportedFeatures" -> arrayOf("ALGORITHMIC_DARKENING")
            "getWebkitToCompatConverter" -> handler { n, a -> if (n == "convertSettings") settings(a[0] as WebSettings) else null }
            else -> null
        }
    }
}
