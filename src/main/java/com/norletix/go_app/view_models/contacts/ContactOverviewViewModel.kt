/*
 * Builds a contact's overview rows from the contact and its assigned vehicles, and keeps them
 * current after local edits. reloadContact pushes the stored contact into a trigger, which fires
 * two requests whose states are merged into details: one for the contact by id and one for its
 * assigned vehicles. The success path stores the fetched contact and vehicles. refreshContact and
 * updateGroup reuse them to rebuild rows through refreshDetails with no request.
 */
package com.norletix.go_app.view_models.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import timber.log.Timber
import kotlinx.coroutines.launch
import com.norletix.go_app.view_models.appRepositories
import com.norletix.go_app.extensions.makeSafeApiRequest
import androidx.lifecycle.viewModelScope

import com.norletix.go_app.extensions.combineAndComputeNetworkState
import com.norletix.go_app.features.contacts.overview.ContactOverviewBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.contact.ContactRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.views.list.form.ListData

class ContactOverviewViewModel(private var contact: Contact) : ViewModel() {
    /**
     * Inputs for a local rebuild; refreshDetails builds rows straight from them.
     */
    data class RefreshTrigger(
        var contact: Contact,
        var assignedVehicles: List<Vehicle>
    )

    /**
     * Empty until a reload succeeds; later refreshes reuse it.
     */
    private var assignedVehicles: List<Vehicle> = listOf()
    private val contactRepository: ContactRepository = appRepositories().contactRepository
    private val vehicleRepository: VehicleRepository = appRepositories().vehicleRepository

    /**
     * Starts with no value, so nothing loads until reloadContact is called.
     */
    private val reloadTrigger = MutableLiveData<Contact>()
    private val getContact: LiveData<NetworkState<Contact>> = reloadTrigger.switchMap {
        makeSafeApiRequest { contactRepository.getContact(it.id) }
    }
    private val getAssignedVehicles: LiveData<NetworkState<List<Vehicle>>> = reloadTrigger.switchMap {
        // A null repository result becomes an empty list.
        makeSafeApiRequest { vehicleRepository.getAssignedVehicles(it).orEmpty() }
    }

    /**
     * The error lambda reports only the contact state's response body, and the vehicle state is
     * ignored there.
     */
    val details: LiveData<NetworkState<List<ListData>>> =
        getContact.combineAndComputeNetworkState(
            getAssignedVehicles,
            { _, _ -> NetworkState.Loading<List<ListData>>() },
            { contactState, assignedVehiclesState ->
                contactState?.data?.let { contact = it }
                assignedVehiclesState?.data?.let { assignedVehicles = it }
                // The builder gets the fetched contact, which may be null, rather than the stored
                // field, while vehicles fall back to an empty list.
                NetworkState.Success(
                    ContactOverviewBuilder()
                        .buildDetails(contactState?.data, assignedVehiclesState?.data ?: listOf())
                )
            },
            { contactState, _ -> NetworkState.Error<List<ListData>>(contactState?.responseBody) }
        )

    private val refreshTrigger = MutableLiveData<RefreshTrigger>()
    /**
     * Each trigger value yields a new LiveData holding the rebuilt rows, with no loading or error
     * state.
     */
    val refreshDetails: LiveData<List<ListData>> = refreshTrigger.switchMap {
        MutableLiveData(
            ContactOverviewBuilder()
                .buildDetails(it.contact, it.assignedVehicles)
        )
    }

    fun contact() = contact

    fun reloadContact() {
        // Sends the current contact, which may already hold changes from refreshContact or
        // updateGroup.
        reloadTrigger.value = contact
    }

    fun refreshContact(contact: Contact) {
        // Only refresh with the same contact
        if (contact.id == this.contact.id) {
            // Keeps the stored permissions and overwrites any the incoming contact carries.
            contact.permissions = this.contact.permissions
            this.contact = contact
            // Reuses the vehicles from the last reload.
            refreshTrigger.value = RefreshTrigger(contact, assignedVehicles)
        }
    }

    fun updateGroup(group: Group) {
        // updated refers to the same object as contact, so the rollback in the catch branch
        // restores the fields on that shared object.
        val updated = contact
        val previousGroupId = updated.groupId
        val previousGroupName = updated.groupName
        // The group changes before the save, so contact() already returns the new group while the
        // save is pending.
        contact.groupId = group.id
        contact.groupName = group.name
        // The overview is rebuilt only once the save succeeds.
        viewModelScope.launch {
            try {
                contactRepository.saveContact(isNewEntry = false, contact = contact)
                // viewModelScope runs on the main dispatcher, so setting the value here is
                // allowed.
                refreshTrigger.value = RefreshTrigger(contact, assignedVehicles)
            } catch (e: Exception) {
                Timber.e(e)
                // refreshTrigger is not set on failure, so the displayed rows keep the old group
                // and match the restored fields.
                updated.groupId = previousGroupId
                updated.groupName = previousGroupName
            }
        }
    }
}
