package io.heap.core.identifier.google

import S5.a_2
import S5.b_2
import S5.c
import W6.m_2
import android.content.Context
import io.heap.core.identifier.VendorIdRetriever
import logging.Logger

class GoogleVendorIdRetriever: VendorIdRetriever {
    override fun getVendorId(context: Context): String? {
        val appSetId: b_2 = a_2.a(context.applicationContext)
        val appSetIdInfo: c = try {
            // Any exception here makes the method return null.
            m_2.a(appSetId.k())
        } catch (e: Exception) {
            Logger.warn("Failed to retrieve vendor (App Set) ID. Returning null.", throwable = e)
            return null
        }

        // The scope only affects the log level. The ID is returned whatever its scope.
        when (appSetIdInfo.b()) {
            // Scope 2 is the developer-level scope.
            2 -> {
                Logger.debug("Vendor (App Set) ID found with developer-level scope.")
            }
            else -> {
                Logger.warn("Vendor (App Set) ID found with app-level scope.")
            }
        }

        return appSetIdInfo.a()
    }
}
