/*
 * Re-reads the service entry behind a pending entry through the home model's repository; if it is
 * still pending, the pending entry is posted for display, otherwise an already-approved signal is
 * posted.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.service_entry.isPending

internal class ShowPendingServiceEntry(
    private val pendingServiceEntry: PendingServiceEntry,
    private val model: HomeViewModel
) {
    suspend fun run() {
        // A null id does nothing, and a failed lookup is caught, so neither LiveData gets a value.
        pendingServiceEntry.id?.let { id ->
            try {
                val serviceEntry = model.serviceEntryRepository.getServiceEntry(id.toInt())

                when (serviceEntry.isPending) {
                    true -> model._displayPendingServiceEntry.postValue(pendingServiceEntry)

                    false -> model._displayAlreadyApproved.postValue(Unit)
                }
            } catch (e: Exception) { /* Intentionally left blank */ }
        }
    }
}
