/*
 * Callback that service entry rows use to report the tapped entry.
 */
package com.norletix.go_app.features.service_entries.list

import com.norletix.go_app.models.service_entry.ServiceEntry

interface ServiceEntryViewHolderListener {
    fun onServiceEntrySelected(serviceEntry: ServiceEntry)
}
