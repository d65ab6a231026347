/*
 * Fetches the App Set ID for this app and returns it, or returns null if the lookup fails. The
 * ID's scope only selects the log level, debug for developer scope and warn otherwise; the ID is
 * returned in both cases.
 */
package io.heap.core.identifier.google

import android.content.Context
import com.google.android.gms.appset.AppSet
import com.google.android.gms.appset.AppSetIdClient
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Tasks
import io.heap.core.identifier.VendorIdRetriever
import logging.Logger

class GoogleVendorIdRetriever: VendorIdRetriever {
    override fun getVendorId(context: Context): String? {
        val appSetId: AppSetIdClient = AppSet.getClient(context.applicationContext)
        val appSetIdInfo: AppSetIdInfo = try {
            // Tasks.await blocks the calling thread until the task finishes. A failed task or an
            // interrupted wait surfaces as an exception, which makes the method return null.
            Tasks.await(appSetId.appSetIdInfo)
        } catch (e: Exception) {
            Logger.warn("Failed to retrieve vendor (App Set) ID. Returning null.", throwable = e)
            return null
        }

        when (appSetIdInfo.scope) {
            // Scope 2 is the developer-level scope.
            2 -> {
                Logger.debug("Vendor (App Set) ID found with developer-level scope.")
            }
            else -> {
                Logger.warn("Vendor (App Set) ID found with app-level scope.")
            }
        }

        return appSetIdInfo.id
    }
}
