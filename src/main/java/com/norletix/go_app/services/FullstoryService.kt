/*
 * Reports whether Fullstory is recording, as a ServiceOperationalStatus for the StatusableService
 * interface. The operationalStatus getter asks FS for the current session URL on every access.
 * getOperationalStatus takes the URL through a provider lambda, so the same decision can run with
 * any supplier.
 */
package com.norletix.go_app.services

import com.norletix.go.common.featureflag.services.OperationalStatusType
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.featureflag.services.StatusableService
import com.fullstory.FS

object FullstoryService : StatusableService {
    internal const val NAME = "Fullstory"

    override val operationalStatus: ServiceOperationalStatus
        get() = getOperationalStatus(
            sessionURlProvider = { FS.getCurrentSessionURL() }
        )

    /**
     * A non-null URL gives FULL and includes the URL in the message; null gives NONE.
     */
    fun getOperationalStatus(sessionURlProvider: () -> String?): ServiceOperationalStatus {
        val currentSessionURL = sessionURlProvider()
        return if (currentSessionURL != null) {
            ServiceOperationalStatus(
                serviceName = NAME,
                type = OperationalStatusType.FULL,
                message = "Fullstory return current session url: $currentSessionURL"
            )
        } else {
            ServiceOperationalStatus(
                serviceName = NAME,
                type = OperationalStatusType.NONE,
                message = "Fullstory returned no session url indicating that Fullstory is not recording.",
            )
        }
    }
}
