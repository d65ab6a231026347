/*
 * Events the service-entry selection screen sends: choosing an entry, which carries that entry, or
 * closing.
 */
package com.norletix.go_app.features.service_entries.select_service_entry

import com.norletix.go_app.models.service_entry.ServiceEntry

sealed class SelectServiceEntryScreenViewEvent {
    data class SelectServiceEntry(val serviceEntry: ServiceEntry) : SelectServiceEntryScreenViewEvent()
    object Close : SelectServiceEntryScreenViewEvent()
}
