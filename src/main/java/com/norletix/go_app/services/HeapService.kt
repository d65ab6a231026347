/*
 * Reports Heap's recording state as a three-level ServiceOperationalStatus. The operationalStatus
 * getter queries Heap for the user id and session id on every access, and getOperationalStatus
 * takes both as provider lambdas. A null user id gives NONE. A user id without a session gives
 * PARTIAL. Both present gives FULL.
 */
package com.norletix.go_app.services

import com.norletix.go.common.featureflag.services.OperationalStatusType
import com.norletix.go.common.featureflag.services.ServiceOperationalStatus
import com.norletix.go.common.featureflag.services.StatusableService
import io.heap.core.Heap

object HeapService : StatusableService {
    internal const val NAME = "Heap"

    override val operationalStatus: ServiceOperationalStatus
        get() = getOperationalStatus(
            userIdProvider = { Heap.getUserId() },
            sessionIdProvider = { Heap.getSessionId() }
        )

    fun getOperationalStatus(
        userIdProvider: () -> String?,
        sessionIdProvider: () -> String?
    ): ServiceOperationalStatus {
        val heapUserId = userIdProvider()
        return if (heapUserId != null) {
            // The session provider is called only once a user id exists, so the NONE path never
            // queries the session.
            val heapSessionId = sessionIdProvider()
            if (heapSessionId != null) {
                ServiceOperationalStatus(
                    serviceName = NAME,
                    type = OperationalStatusType.FULL,
                    message = "Heap user id: $heapUserId, session id: $heapSessionId."
                )
            } else {
                // PARTIAL means Heap has a user id but no active session.
                ServiceOperationalStatus(
                    serviceName = NAME,
                    type = OperationalStatusType.PARTIAL,
                    message = "Heap is configured for user id: $heapUserId but there is no active session."
                )
            }
        } else {
            ServiceOperationalStatus(
                serviceName = NAME,
                type = OperationalStatusType.NONE,
                message = "Heap returned no user id indicating that Heap is not recording.",
            )
        }
    }
}
