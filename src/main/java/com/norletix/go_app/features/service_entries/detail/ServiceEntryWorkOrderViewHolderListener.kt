/*
 * Callback that receives the number of a tapped work order row.
 */
package com.norletix.go_app.features.service_entries.detail

interface ServiceEntryWorkOrderViewHolderListener {
    fun onWorkOrderSelected(number: String)
}
