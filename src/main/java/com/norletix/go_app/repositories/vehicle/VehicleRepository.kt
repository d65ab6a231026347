/*
 * Declares the vehicle data operations that the app's screens call: listing and paging vehicles,
 * reading single vehicles, writing vehicle changes, and reading assignments, watchers and issues.
 * Three calling styles sit side by side. Retrofit Call methods take optional callbacks and return
 * LiveData of NetworkState, suspend methods return models or Responses, and paged lists come back
 * as Flow of PagingData. The interface extends SelectableRepository, so implementations also take
 * on its contract.
 */
package com.norletix.go_app.repositories.vehicle

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import com.norletix.go_app.api.request.MeterEntrySetRequest
import com.norletix.go_app.core.arch.paging.PaginatedList
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.PagedListingWithList
import com.norletix.go_app.models.PaginateResponse
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_status.VehicleStatus
import com.norletix.go_app.repositories.SelectableRepository
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import retrofit2.Response

interface VehicleRepository : SelectableRepository {
    fun getVehicles(query: String): PagedListingWithList<Vehicle>
    /**
     * This overload takes an explicit page as a string and gives one page as NetworkState, not a
     * paged listing.
     */
    fun getVehicles(query: String, page: String): LiveData<NetworkState<PaginateResponse<Vehicle>>>
    /**
     * Both arguments and the returned listing can be null, so callers must handle a missing
     * listing.
     */
    fun getVehiclesForInspectionForm(inspectionFormId: Int?, query: String?): PagedListingWithList<Vehicle>?
    fun queryVehiclesForInspectionForm(inspectionFormId: Int, query: String?, request: Call<List<Vehicle>>, onSuccess: ((pagedVehicles: Response<List<Vehicle>>) -> Unit)? = null, onFailure: ((t: Throwable) -> Unit)? = null): LiveData<NetworkState<List<Vehicle>>>
    /**
     * page and per are strings, and sort defaults to "name".
     */
    suspend fun queryForInspectionFormSuspending(inspectionFormId: Int, page: String, per: String, sort: String = "name"): Response<List<Vehicle>>

    /**
     * The caller builds the Call, so any filtering lives in the request, and both callbacks
     * default to null.
     */
    fun queryVehicles(request: Call<List<Vehicle>>, onSuccess: ((pagedVehicles: Response<List<Vehicle>>) -> Unit)? = null, onFailure: ((t: Throwable) -> Unit)? = null): LiveData<NetworkState<List<Vehicle>>>

    /**
     * By default it fetches without axle config or expanded labels and with CacheOption.None. The
     * result can be null.
     */
    suspend fun getVehicle(vehicleId: Int, includeAxleConfig: Boolean = false, expandLabels: Boolean = false, cacheOption: CacheOption = CacheOption.None): Vehicle?

    suspend fun getLocalVehicle(vehicleId: Int): Vehicle?

    suspend fun getVehicleLocation(vehicleId: Int): Result<LocationEntry>

    /**
     * Filters are passed as a raw string map, and the result can be null.
     */
    suspend fun getVehicles(params: Map<String, String>, cacheOption: CacheOption = CacheOption.None): List<Vehicle>?

    fun getVehiclesPaged(params: Map<String, String>, cacheOption: CacheOption = CacheOption.None): Flow<PagingData<Vehicle>>

    suspend fun create(vehicle: Vehicle): Vehicle

    /**
     * When ignoreCustomFields is true, custom fields are excluded from the update.
     */
    suspend fun update(vehicle: Vehicle, ignoreCustomFields: Boolean = false): Vehicle

    /**
     * Returns a list of MeterEntry rather than a Vehicle.
     */
    suspend fun updateMeters(vehicleId: Int, request: MeterEntrySetRequest): List<MeterEntry>

    suspend fun updateVehicleStatus(vehicleId: Int, vehicleStatus: VehicleStatus): Vehicle

    suspend fun updateGroup(vehicle: Vehicle, group: Group): Vehicle

    /**
     * The parameters match VehicleRemoteMediator's constructor, and the Int first parameter
     * separates this overload from the map-based getVehiclesPaged.
     */
    fun getVehiclesPaged(inspectionFormId: Int, query: String? = null, vehicleAssigned: Boolean = false, frequentlyInspected: Boolean = false): Flow<PagingData<Vehicle>>

    /**
     * This overload returns a nullable list, while the contactId overload returns a non-null list
     * and can include axle config.
     */
    suspend fun getAssignedVehicles(contact: Contact): List<Vehicle>?

    suspend fun getAssignedVehicles(contactId: Int, includeAxleConfig: Boolean = false): List<Vehicle>

    /**
     * vehicleId can be null.
     */
    suspend fun getLinkedVehicles(vehicleId: Int?): List<Vehicle>

    /**
     * Watchers come back paged as a Flow rather than as a list.
     */
    fun getWatchers(vehicleId: Int): Flow<PagingData<Contact>>

    /**
     * Returns nothing; watch and unwatch take the id of the watched entity.
     */
    suspend fun watch(watchableId: Int)

    suspend fun unwatch(watchableId: Int)

    /**
     * Uses cursor paging, with startCursor defaulting to null and per to 10, unlike the page/per
     * string pairs elsewhere.
     */
    suspend fun getInspectionItemIssues(vehicleId: Int, startCursor: String? = null, per: Int = 10): PaginatedList<InspectionItemIssue>
}
