package com.norletix.go_app.repositories.equipment

import org.jetbrains.anko.doAsync

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.api.EquipmentApi
import com.norletix.go_app.api.UpdateEquipmentStatus
import com.norletix.go_app.data_source.equipment.EquipmentDataSourceFactory
import com.norletix.go_app.data_source.equipment.assignment_history.EquipmentAssignmentDataSourceFactory
import com.norletix.go_app.data_source.equipment.watchers.EquipmentWatchersDataSourceFactory
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.equipment_assignment.EquipmentAssignment
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.WatchableRepository
import javax.inject.Inject

/**
 * Wraps EquipmentApi for equipment screens. The scrolling lists (watchers, assignment history and
 * search results) are built the same way: LivePagedListBuilder pages a data source factory 10 at a
 * time, and the result is paired in a RemotePagedListing with the network state of the factory's
 * latest source. Selectable items come from a blocking call on a background thread, posted into
 * LiveData. The other methods are suspend calls passed straight to the API, some after copying
 * fields on the model.
 */
class EquipmentRepository @Inject constructor(val api: EquipmentApi) : WatchableRepository, SelectableRepository {

    override fun getWatchers(watchableId: Int): RemotePagedListing<Contact> {
        val equipmentWatchersDataSourceFactory = EquipmentWatchersDataSourceFactory(api, watchableId)
        // switchMap re-subscribes whenever the factory publishes a new data source, so the state
        // tracks the source that feeds the current list.
        val networkState = equipmentWatchersDataSourceFactory.dataSourceSet.switchMap { dataSource ->
            dataSource.networkStateChanged
        }
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        val pagedItems: LiveData<PagedList<Contact>> = LivePagedListBuilder(equipmentWatchersDataSourceFactory, config).build()
        return RemotePagedListing(pagedItems, networkState)
    }

    override suspend fun watch(watchableId: Int) {
        api.watch(watchableId)
    }

    override suspend fun unwatch(watchableId: Int) {
        api.unwatch(watchableId)
    }

    override fun getSelectableItems(
        queryMap: Map<String, String>,
        page: String
    ): LiveData<NetworkState<PaginateResponse<Selectable>>> {
        val data = MutableLiveData<NetworkState<PaginateResponse<Selectable>>>(NetworkState.Loading())
        // Any exception in the block is posted as Error(null) instead of a result; this includes a
        // pagination header that parseInt cannot read.
        doAsync({ data.postValue(NetworkState.Error(null)) }) {
            val response = api.query(queryMap, page, "10").execute()
            // A null body becomes an empty list, so a success carries a list even when the server
            // sends none.
            val body = response.body() ?: emptyList<Equipment>()
            val error = response.errorBody()
            // Holds the current-page header, defaulting to 1. More pages are reported while it is
            // below the total: page 2 of 5 gives true, and missing headers give 1 of 1, which is
            // false.
            val nextPage = response.headers()["x-pagination-current-page"]?.let { Integer.parseInt(it) } ?: 1
            val pageCount = response.headers()["x-pagination-total-pages"]?.let { Integer.parseInt(it) } ?: 1

            if (response.isSuccessful()) {
                data.postValue(NetworkState.Success(PaginateResponse(nextPage, body, nextPage < pageCount)))
            } else {
                data.postValue(NetworkState.Error(error))
            }
        }

        return data
    }

    suspend fun queryEquipment(query: Map<String, String>): List<Equipment> {
        return api.query(query)
    }

    suspend fun assignContact(equipmentId: Int?, contactId: Int?) {
        // Both ids must be non-null; a null makes the cast throw before the request is sent.
        api.assignContact(equipmentId as Int, mapOf("assignee_id" to contactId as Int))
    }

    suspend fun getEquipment(id: Int?): Equipment {
        // The fetched object's equipmentStatusId and equipmentTypeId are copied into statusId and
        // typeId, so code that reads those fields sees the loaded values.
        return api.get(id as Int).apply {
            statusId = equipmentStatusId
            typeId = equipmentTypeId
        }
    }

    suspend fun save(
        isNewEntry: Boolean,
        equipment: Equipment
    ): Equipment {
        // Mutates the caller's object before sending. The comment, document and image lists are
        // copied into their Attributes fields, and the linked vehicle is reduced to its id; null
        // lists stay null.
        equipment.apply {
            commentsAttributes = comments?.toList()
            documentsAttributes = documents?.toList()
            imagesAttributes = images?.toList()
            linkedVehicleId = linkedVehicle?.id
        }
        // isNewEntry picks create or update; the update path needs a non-null id for its cast.
        return if (isNewEntry) {
            api.create(equipment)
        } else {
            updateEquipment(equipment.id, equipment)
        }
    }

    suspend fun updateEquipment(id: Int?, equipment: Equipment): Equipment {
        return api.update(id as Int, equipment)
    }

    suspend fun archive(equipmentId: Int?) {
        api.archive(equipmentId as Int)
    }

    fun getAssignmentHistory(id: Int?): RemotePagedListing<EquipmentAssignment> {
        val assignmentHistoryDataSourceFactory = EquipmentAssignmentDataSourceFactory(id, api)
        // As with watchers, the state follows the factory's newest data source.
        val networkState = assignmentHistoryDataSourceFactory.dataSourceSet.switchMap {
            it.networkStateChanged
        }
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        val pagedItems: LiveData<PagedList<EquipmentAssignment>> = LivePagedListBuilder(assignmentHistoryDataSourceFactory, config).build()

        return RemotePagedListing(pagedItems, networkState)
    }

    suspend fun updateEquipmentStatus(equipmentId: Int, statusId: Int): Equipment {
        return api.updateStatus(equipmentId, UpdateEquipmentStatus(statusId))
    }

    suspend fun unassignContact(equipmentId: Int?, contactId: Int?) {
        // Same non-null requirement on both ids as assignContact.
        api.unassignContact(equipmentId as Int, mapOf("assignee_id" to contactId as Int))
    }

    /**
     * Paged equipment whose name or serial number contains query (all equipment for a null
     * query), 10 a page, with the network state of the current page source.
     */
    fun getEquipmentList(query: String?): RemotePagedListing<Equipment> {
        val dataSourceFactory = EquipmentDataSourceFactory(api, query)
        val networkState = dataSourceFactory.dataSourceSet.switchMap {
            it.networkStateChanged
        }
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setInitialLoadSizeHint(10)
            .setPageSize(10)
            .build()
        return RemotePagedListing(LivePagedListBuilder(dataSourceFactory, config).build(), networkState)
    }

    /**
     * The first equipment matching a scanned code: by id or serial number when the code is all
     * digits, else by serial number; null when none matches.
     */
    suspend fun scanBarcode(barcode: String): Equipment? {
        // An all-digit code matches by id or serial number: "0042" parses to 42 and uses the
        // combined filter. "AB42", or a number too large for Int, gives null from toIntOrNull and
        // matches by serial number only.
        val params = if (barcode.toIntOrNull() != null) mapOf("q[id_or_serial_number_eq]" to barcode) else {
            mapOf("q[serial_number_eq]" to barcode)
        }
        // Only the first match is returned; an empty result gives null.
        return queryEquipment(params).firstOrNull()
    }

}
