/*
 * Receives the entry of a tapped row; it is called only with a non-null entry.
 */
package com.norletix.go_app.features.meter_entries.list

import com.norletix.go_app.models.meter_entry.MeterEntry

interface MeterEntryViewHolderListener {
    fun onMeterEntrySelected(meterEntry: MeterEntry)
}
