/*
 * A sealed pair of screen events, either closing or choosing a particular service entry.
 */
package com.norletix.go_app.features.service_entries.select_service_entry

import com.norletix.go_app.models.service_entry.ServiceEntry

sealed class SelectServiceEntryScreenEvent {
    object Close : SelectServiceEntryScreenEvent()
    data class SelectServiceEntry(val serviceEntry: ServiceEntry) : SelectServiceEntryScreenEvent()
}
