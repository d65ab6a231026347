/*
 * Wraps a PendingServiceEntry, unchanged, in a SingularEvent, as a singleton function object
 * usable wherever a mapping lambda is expected.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry

internal object PendingServiceEntryEventMapper : (PendingServiceEntry) -> SingularEvent<PendingServiceEntry> {
    override fun invoke(it: PendingServiceEntry): SingularEvent<PendingServiceEntry> = SingularEvent(it)
}
