/*
 * Loads one fuel entry by id and turns it into display rows for a detail screen. Setting
 * fuelEntryId drives a chain of switchMaps: the id fetches the entry, and each entry result
 * fetches its vehicle and custom fields and builds ListData rows. The SavedStateHandle supplies
 * the starting id and the comment-visibility flag, and reloadFuelEntry re-runs the whole chain.
 */
package com.norletix.go_app.view_models.fuel_entry.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.fuel_entries.detail.FuelEntryDetailBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.fuel_entry.FuelEntryRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.view_models.delegate.ShowComments
import com.norletix.go_app.view_models.delegate.ShowCommentsDelegate
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class FuelEntryDetailViewModel @Inject constructor(
    sessionService: SessionService,
    private val customFieldRepository: CustomFieldRepository,
    private val fuelEntryRepository: FuelEntryRepository,
    private val vehicleRepository: VehicleRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel(), ShowComments<FuelEntry> by ShowCommentsDelegate(savedStateHandle.get<Boolean>("viewComments") ?: false) {
    private var customFields: List<CustomField> = listOf()
    private val account: Account = sessionService.account
    /**
     * Starts as an empty Vehicle and is replaced, possibly with null, each time details runs.
     */
    private var vehicle: Vehicle? = Vehicle()
    private val fuelEntryId = MutableLiveData<Int?>(savedStateHandle.get<Int>("fuel_entry_id"))
    /**
     * A null id yields a request that returns null instead of calling the repository.
     */
    val fuelEntry: LiveData<NetworkState<FuelEntry?>> = fuelEntryId.switchMap {
        makeSafeApiRequest {
            it?.let {
                // Passes the fetched entry to postAttachable before it becomes the result.
                fuelEntryRepository.getFuelEntry(it)?.apply {
                    postAttachable(this)
                }
            }
        }
    }
    val details: LiveData<NetworkState<List<ListData>>> = fuelEntry.switchMap { response ->
        makeSafeApiRequest {
            // Falls back to an empty FuelEntry when the response carries no data, so rows are
            // still built.
            val fuelEntry = response.data ?: FuelEntry()
            vehicle = fuelEntry.vehicleId?.toInt()?.let { vehicleRepository.getVehicle(it) }

            val fuelEntryDetailBuilder =
                FuelEntryDetailBuilder(
                    currencySymbol = account.currencySymbol
                )
            // Shows rows at once using the custom fields from the previous load, which are empty
            // on the first load. It then signals Loading while the current fields are fetched, and
            // the rebuilt rows become the final value.
            emit(
                NetworkState.Success(
                    data = fuelEntryDetailBuilder.buildDetails(
                        obj = fuelEntry,
                        vehicle = vehicle,
                        customFields = customFields
                    )
                )
            )
            emit(NetworkState.Loading())
            customFields = customFieldRepository.getCustomFields(CustomField.Type.FUEL_ENTRY)
            fuelEntryDetailBuilder.buildDetails(
                obj = fuelEntry,
                vehicle = vehicle,
                customFields = customFields
            )
        }
    }

    fun fuelEntry(): FuelEntry? {
        return fuelEntry.value?.data;
    }

    fun loadFuelEntry(id: Int) {
        fuelEntryId.value = id
    }

    fun reloadFuelEntry() {
        // Reassigning the same id still notifies observers, so the switchMap chain refetches the
        // entry and rebuilds the details.
        fuelEntryId.value = fuelEntryId.value
    }

    fun vehicle(): Vehicle? {
        return vehicle;
    }
}
