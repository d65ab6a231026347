/*
 * State for the service-entry selection screen, built as one data class.
 */
package com.norletix.go_app.features.service_entries.select_service_entry

import androidx.paging.PagingData
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

data class SelectServiceEntryScreenState(
    val isLoading: Boolean = false,
    val serviceEntries: Flow<PagingData<ServiceEntry>> = emptyFlow(),
    val vehicle: Vehicle? = null,
    val currencySymbol: String? = null
)
