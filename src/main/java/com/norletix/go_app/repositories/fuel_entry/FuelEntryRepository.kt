/*
 * Loads and saves fuel entries through the fuel entry API. getFuelEntries builds a paged LiveData
 * list from a data source factory. It also exposes the network state of whichever data source the
 * factory currently holds. The other methods are single suspending calls. Before sending,
 * saveFuelEntry copies related lists into attribute fields, then creates or updates the entry.
 */
package com.norletix.go_app.repositories.fuel_entry

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.norletix.go_app.api.FuelEntryApi
import com.norletix.go_app.data_source.fuel_entry.FuelEntryDataSourceFactory
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.fuel_entry.FuelEntry
import javax.inject.Inject

class FuelEntryRepository @Inject constructor(val api: FuelEntryApi) {

    fun getFuelEntries(vehicleId: Int?): RemotePagedListing<FuelEntry> {
        // A null vehicleId is passed as an empty string, both here and below.
        val dataSourceFactory = FuelEntryDataSourceFactory(vehicleId?.toString() ?: "", api)

        // switchMap follows each data source the factory publishes, so the state tracks the
        // current source rather than the first one.
        val networkState = dataSourceFactory.dataSourceSet.switchMap { dataSource -> dataSource.networkStateChanged }

        // Both the initial load and later pages ask for 10 items. Placeholders are off, so the
        // list holds only loaded items.
        val pagedListConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        val pagedList = LivePagedListBuilder(dataSourceFactory, pagedListConfig).build()
        return RemotePagedListing(pagedList, networkState)
    }

    suspend fun getFuelEntry(fuelEntryId: Int): FuelEntry {
        return api.get(fuelEntryId)
    }

    suspend fun getPreviousFuelEntry(vehicleId: Int?): FuelEntry? {
        val id = vehicleId?.toString() ?: ""
        // Returns the first entry of the result, or null when it is empty.
        return api.query(id, "1", "1").firstOrNull()
    }

    suspend fun saveFuelEntry(
        fuelEntry: FuelEntry,
        isNewEntry: Boolean
    ): FuelEntry {
        fuelEntry.commentsAttributes = fuelEntry.comments?.toMutableList()
        fuelEntry.documentsAttributes = fuelEntry.documents?.toMutableList()
        fuelEntry.imagesAttributes = fuelEntry.images?.toMutableList()
        fuelEntry.meterEntryAttributes = fuelEntry.meterEntry?.copy()
        // Clears the id on the copy so the meter entry is sent without one, while the original
        // meterEntry keeps its id.
        fuelEntry.meterEntryAttributes?.id = null
        return if (isNewEntry) {
            api.create(fuelEntry)
        } else {
            // An update requires a non-null id; the cast throws otherwise.
            api.update(fuelEntry.id as Int, fuelEntry)
        }
    }
}
