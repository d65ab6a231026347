/*
 * Backs the form for creating or editing one vehicle renewal reminder. It edits a working copy of
 * the reminder, refreshed in the background from the repository when the reminder already has an
 * id. Once custom field definitions reach customFieldLoaded, a RefreshTrigger is pushed and
 * formData rebuilds the whole list. Each edit goes through valueUpdated, which writes into the
 * working copy and reloads only the affected row. save() pushes the working copy into saveForm,
 * whose switchMap starts the repository call.
 */
package com.norletix.go_app.view_models.vehicle_renewal_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.model.User
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.vehicle_renewal_reminders.form.VehicleRenewalReminderFormBuilder
import com.norletix.go_app.features.vehicle_renewal_reminders.form.VehicleRenewalReminderFormBuilder.FormKey
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.service_reminder.TimeFrequency
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.vehicle_renewal_reminder.VehicleRenewalReminderRepository
import com.norletix.go_app.view_models.ListDataFormViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.ListData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import timber.log.Timber

class VehicleRenewalReminderFormViewModel(
    private val vehicleRenewalReminder: VehicleRenewalReminder?,
    vehicle: Vehicle,
    customFieldRepository: CustomFieldRepository,
    private val repo: VehicleRenewalReminderRepository
) : ListDataFormViewModel(customFieldRepository) {

    /**
     * True when no reminder was passed or it has no id; this flag is also handed to
     * saveVehicleRenewalReminder.
     */
    override val isNewEntry: Boolean = vehicleRenewalReminder?.id == null
    /**
     * Edits assign fields on this copy, so top-level changes never reach the constructor argument,
     * which vehicleRenewalReminder() still returns.
     */
    private var editableVehicleRenewalReminder: VehicleRenewalReminder =
        vehicleRenewalReminder?.copy() ?: VehicleRenewalReminder(vehicleId = vehicle.id)

    init {
        // Load the latest version of an existing reminder before editing.
        flow<Unit> {
            // Only reminders with an id are fetched; for a new reminder the flow finishes without
            // doing anything.
            editableVehicleRenewalReminder.id?.let {
                editableVehicleRenewalReminder = repo.getVehicleRenewalReminder(it)
            }
        }
            .catch {
                // On failure the error is only logged, and the working copy stays the constructor
                // copy.
                Timber.e(it)
            }
            .launchIn(viewModelScope)
    }

    internal val customFieldsNetworkState: LiveData<NetworkState<List<CustomField>>> =
        customFieldRepository.getCustomFieldDefinitions(
            CustomField.Type.VEHICLE_RENEWAL_REMINDER
        )

    private val refreshTrigger = MutableLiveData<RefreshTrigger>()

    data class RefreshTrigger(
        val vehicleRenewalReminder: VehicleRenewalReminder,
        val customFields: List<CustomField>
    )

    /**
     * Each trigger rebuilds the full list and stores it in the inherited form property before
     * exposing it.
     */
    val formData: LiveData<List<ListData>> = refreshTrigger.switchMap { (reminder, fields) ->
        form = VehicleRenewalReminderFormBuilder().buildForm(reminder, fields).toMutableList()
        MutableLiveData(form)
    }

    private val saveForm = MutableLiveData<VehicleRenewalReminder>()

    /**
     * Every save() value starts a new repository call, and switchMap stops observing the previous
     * one.
     */
    val saveVehicleRenewalReminderNetworkState: LiveData<NetworkState<VehicleRenewalReminder>> = saveForm.switchMap {
        repo.saveVehicleRenewalReminder(it, isNewEntry)
    }

    data class CustomFieldAlert(
        val key: String,
        val title: String,
        val values: List<String>
    )

    data class RefreshItem(
        val position: Int,
        val listData: ListData?,
        val notifyItemChanged: Boolean
    )

    fun vehicleRenewalReminder() = vehicleRenewalReminder

    /**
     * Keeps the definitions for later lookups by customFieldUpdated and for reloadForm's triggers.
     */
    fun customFieldLoaded(customFields: List<CustomField>) {
        this.customFields = customFields
        refreshTrigger.value = RefreshTrigger(editableVehicleRenewalReminder, customFields)
    }

    fun reloadForm(vehicleRenewalReminder: VehicleRenewalReminder) {
        // Ignores reminders for another id; two reminders without ids count as a match.
        if (vehicleRenewalReminder.id == editableVehicleRenewalReminder.id) {
            this.editableVehicleRenewalReminder = vehicleRenewalReminder
            refreshTrigger.value = RefreshTrigger(vehicleRenewalReminder, customFields)
        }
    }

    fun save() {
        saveForm.value = editableVehicleRenewalReminder
    }

    /**
     * Maps a form key to one working-copy field and regenerates that row, e.g. a "12" for the
     * due-soon interval becomes parseNumber("12") and the interval row is rebuilt.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        val formBuilder = VehicleRenewalReminderFormBuilder()
        var model: ListData? = null

        when (formKey) {
            FormKey.NEXT_DUE_AT.key -> {
                editableVehicleRenewalReminder.nextDueAt = value as? String
                model = formBuilder.generateNextDueAtModel(editableVehicleRenewalReminder.nextDueAt)
            }
            FormKey.DUE_SOON_TIME_THRESHOLD_INTERVAL.key -> {
                // A value that is not a String leaves the interval null.
                editableVehicleRenewalReminder.dueSoonTimeThresholdInterval = (value as? String)?.parseNumber()
                model = formBuilder.generateDueSoonTimeThresholdIntervalModel(editableVehicleRenewalReminder.dueSoonTimeThresholdInterval)
            }
            FormKey.DUE_SOON_TIME_THRESHOLD_FREQUENCY.key -> {
                // Only the frequency's value is stored; anything that is not a TimeFrequency
                // clears it.
                editableVehicleRenewalReminder.dueSoonTimeThresholdFrequency = (value as? TimeFrequency)?.value
                model = formBuilder.generateDueSoonTimeThresholdFrequencyModel(editableVehicleRenewalReminder.dueSoonTimeThresholdFrequency)
            }
            FormKey.ACTIVE.key -> {
                editableVehicleRenewalReminder.active = value as? Boolean
                model = formBuilder.generateActiveModel(editableVehicleRenewalReminder.active)
            }
            FormKey.USERS.key -> {
                // Users become id/name contacts; a value that is not a list clears both users and
                // userIds.
                val users = (value as? List<User>)?.map { user ->
                    Contact(
                        id = user.id,
                        name = user.displayText()
                    )
                }
                editableVehicleRenewalReminder.users = users
                // Contacts without an id are left out of userIds.
                editableVehicleRenewalReminder.userIds = users?.mapNotNull { it.id }
                model = formBuilder.generateSubscribedUsersModel(editableVehicleRenewalReminder.users)
            }
            else -> {
                if (formKey.startsWith(FormBuilder.FormKey.CUSTOM_FIELD.key)) {
                    // The NONE value and any value that is neither Boolean nor String are stored
                    // as an empty string, e.g. an Int 5 becomes "".
                    customFieldUpdated(formKey, if (value == CustomField.Value.NONE.value || (value is Boolean || value is String).not()) "" else value)
                }
            }
        }

        // Only the built-in keys set a model here; custom fields reload their own row inside
        // customFieldUpdated.
        model?.let { reloadSection(formKey, it, reloadSection) }
    }

    fun getCustomFieldsNetworkState() = customFieldsNetworkState

    private fun customFieldUpdated(key: String, value: Any) {
        // The map is created on first use so the put below has somewhere to write.
        if (editableVehicleRenewalReminder.customFields == null) {
            editableVehicleRenewalReminder.customFields = HashMap()
        }

        val index = getCustomFieldIndex(key)
        // An out-of-range index, or a definition without a key, drops the update silently.
        if (index in customFields.indices) {
            val customField = customFields[index]
            val customFieldKey = customField.key ?: return
            editableVehicleRenewalReminder.customFields?.put(customFieldKey, value)

            val customFieldModel = VehicleRenewalReminderFormBuilder().generateCustomFieldModel(editableVehicleRenewalReminder, customField)
            // Custom field rows are always reloaded, whatever reloadSection was passed to
            // valueUpdated.
            reloadSection(key, customFieldModel, true)
        }
    }
}
