/*
 * Asks ServicesDetector whether the service is available for the application context; when there
 * is no detector, it reports the service as available.
 */
package app.analytics

import android.content.Context

internal class ServiceAvailabilityChecker {

    private val availabilityChecker: ServicesDetector? = ServicesDetector()

    fun isAvailable(context: Context) = if (availabilityChecker != null) availabilityChecker.isAvailable(context.applicationContext) else true
}
