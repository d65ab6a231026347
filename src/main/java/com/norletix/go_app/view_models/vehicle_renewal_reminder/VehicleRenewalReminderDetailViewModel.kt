/*
 * Backs a vehicle renewal reminder detail screen. Its IDs and flags come from saved state, and
 * loadVehicleRenewalReminderDetails starts a request that fetches the reminder, its vehicle and
 * the custom fields, then builds them into list rows. refreshVehicleRenewalReminder rebuilds those
 * rows from memory once an edited reminder comes back. The reminder, vehicle and custom fields sit
 * in mutable fields that both paths share, so a refresh reuses whatever the last load stored.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.vehicle_renewal_reminders.detail.VehicleRenewalReminderDetailsBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.repositories.vehicle_renewal_reminder.VehicleRenewalReminderRepository
import com.norletix.go_app.view_models.delegate.ShowComments
import com.norletix.go_app.view_models.delegate.ShowCommentsDelegate
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class VehicleRenewalReminderDetailViewModel @Inject constructor(
    builder: VehicleRenewalReminderDetailsBuilder,
    customFieldRepository: CustomFieldRepository,
    vehicleRepository: VehicleRepository,
    vehicleRenewalReminderRepository: VehicleRenewalReminderRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ShowComments<VehicleRenewalReminder> {
    /**
     * Comments are shown only when the caller passes viewComments as true; a missing key counts as
     * false.
     */
    private val showCommentsDelegate = ShowCommentsDelegate<VehicleRenewalReminder>(
        isViewComment = savedStateHandle.get<Boolean>("viewComments") ?: false
    )

    /**
     * This key is required: if it is absent, the !! throws a NullPointerException while the view
     * model is being built. Reading it as Number and calling toInt accepts either an Int or a Long
     * stored under the key.
     */
    private val vehicleRenewalReminderId: Int = savedStateHandle.get<Number>("vehicle_renewal_reminder_id")!!.toInt()

    /**
     * Holds only the ID until the first load replaces it with the fetched reminder, so calling
     * edit before loading emits this ID-only object.
     */
    private var vehicleRenewalReminder: VehicleRenewalReminder = VehicleRenewalReminder(id = vehicleRenewalReminderId)

    /**
     * Starts as a placeholder that carries only the name from saved state; the load replaces it
     * when it has no ID or no permissions.
     */
    private var vehicle: Vehicle = Vehicle(
        name = savedStateHandle.get<String>("vehicle_name")
    )

    /**
     * Stays empty until a load finishes, so a refresh before then builds rows with no custom
     * fields.
     */
    private var customFields: List<CustomField> = listOf()

    /**
     * Bundles the cached state for the refresh path; the vehicle is carried along, but the row
     * builder reads only the reminder and the custom fields.
     */
    data class VehicleRenewalReminderDetails(
        val vehicleRenewalReminder: VehicleRenewalReminder,
        val vehicle: Vehicle,
        val customFields: List<CustomField>
    )

    private val loadDetails = MutableLiveData<Unit>()
    /**
     * Every new value on loadDetails restarts the request, so calling
     * loadVehicleRenewalReminderDetails again reloads everything and drops the previous source.
     */
    val details: LiveData<NetworkState<List<ListData>>> = loadDetails.switchMap {
        makeSafeApiRequest {
            // The reminder must be fetched first, because the vehicle lookup needs its vehicleId.
            vehicleRenewalReminder = vehicleRenewalReminderRepository.getVehicleRenewalReminder(vehicleRenewalReminderId)
            // Passes the freshly fetched reminder to the comments delegate before the remaining
            // requests run.
            postAttachable(vehicleRenewalReminder)
            // Only fetch the vehicle when it is not already loaded with its permissions
            if (vehicle.id == null || vehicle.permissions.isNullOrEmpty()) {
                // A null vehicleId, or a null vehicle from the repository, throws inside the
                // request block rather than keeping the placeholder.
                vehicle = vehicleRepository.getVehicle(
                    vehicleRenewalReminder.vehicleId ?: throw IllegalStateException("vehicle id is null")
                )!!
            }
            customFields = customFieldRepository.getCustomFields(CustomField.Type.VEHICLE_RENEWAL_REMINDER)
            builder.buildDetails(
                vehicleRenewalReminder,
                customFields
            )
        }
    }

    private val refreshTrigger = MutableLiveData<VehicleRenewalReminderDetails>()
    /**
     * Wraps the rebuilt rows in a LiveData that already holds its value, so observers get them at
     * once with no NetworkState wrapper; this uses a new builder instance, not the injected one.
     */
    val refreshDetails: LiveData<List<ListData>> = refreshTrigger.switchMap { details ->
        MutableLiveData(
            VehicleRenewalReminderDetailsBuilder().buildDetails(
                obj = details.vehicleRenewalReminder,
                customFields = details.customFields
            )
        )
    }

    private val _showVehicleRenewalReminderForm = MutableLiveData<Event<VehicleRenewalReminder?>>()
    val showVehicleRenewalReminderForm: LiveData<Event<VehicleRenewalReminder?>> = _showVehicleRenewalReminderForm

    fun loadVehicleRenewalReminderDetails() {
        loadDetails.value = Unit
    }

    fun edit() {
        _showVehicleRenewalReminderForm.value = Event(vehicleRenewalReminder)
    }

    fun refreshVehicleRenewalReminder(vehicleRenewalReminder: VehicleRenewalReminder) {
        // An update whose ID differs from the current reminder is ignored and emits nothing.
        if (vehicleRenewalReminder.id == this.vehicleRenewalReminder.id) {
            this.vehicleRenewalReminder = vehicleRenewalReminder
            refreshTrigger.value = VehicleRenewalReminderDetails(
                vehicleRenewalReminder = vehicleRenewalReminder,
                vehicle = vehicle,
                customFields = customFields
            )
        }
    }

    /**
     * Returns the placeholder vehicle until a load has fetched the real one.
     */
    fun vehicle(): Vehicle = vehicle

    fun vehicleRenewalReminder(): VehicleRenewalReminder = vehicleRenewalReminder

    /** ShowComments Implementation **/
    override val showComments: LiveData<SingularEvent<VehicleRenewalReminder>>
        get() = showCommentsDelegate.showComments

    override fun postAttachable(attachable: VehicleRenewalReminder) {
        showCommentsDelegate.postAttachable(attachable)
    }
}
