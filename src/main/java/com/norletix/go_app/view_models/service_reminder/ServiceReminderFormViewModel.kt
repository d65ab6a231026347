/*
 * Holds the editable state behind a service reminder form for one vehicle and turns each field
 * edit into a rebuilt form row. A working reminder, made from copy() on the passed reminder or
 * created fresh with the vehicle id, is changed by valueUpdated and attachmentUpdated.
 * Single-field edits post a RefreshItem that names one row position. Attachment changes and
 * reloadForm instead post a new RefreshTrigger, so formData is rebuilt whole by
 * ServiceReminderFormBuilder. save sends the working reminder to the repository through saveForm,
 * and cancel compares it with the starting state to report whether leaving would lose edits.
 */
package com.norletix.go_app.view_models.service_reminder

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.User
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.updateAttachments
import com.norletix.go_app.features.service_reminders.form.ServiceReminderFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.TimeFrequency
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.BaseFormModel
import com.norletix.go_app.views.list.form.ListData

class ServiceReminderFormViewModel(
    private val serviceReminder: ServiceReminder?,
    private val vehicle: Vehicle,
    private val serviceReminderRepository: ServiceReminderRepository,
) :
    ViewModel() {

    /**
     * A null constructor reminder means a new entry. This flag picks which comparison cancel uses
     * and is passed to saveServiceReminder on every save.
     */
    private val isNewEntryFlag = serviceReminder == null
    /**
     * Working reminder that every edit method changes. In edit mode cancel compares it against the
     * constructor's serviceReminder, so edits must land here and never on that baseline object.
     */
    private var editableServiceReminder =
        serviceReminder?.copy() ?: ServiceReminder(vehicleId = vehicle.id)
    /**
     * Set only by cancel(). True means nothing differs from the starting state, so the form can
     * close without losing edits.
     */
    private val _canCancel = MutableLiveData<Boolean>()
    val canCancel: LiveData<Boolean> = _canCancel

    data class RefreshTrigger(val serviceReminder: ServiceReminder, val vehicle: Vehicle)

    /**
     * Seeded with the initial state so that formData produces the full form as soon as it is first
     * observed, without any call.
     */
    private val refreshTrigger: MutableLiveData<RefreshTrigger> =
        MutableLiveData(RefreshTrigger(editableServiceReminder, vehicle))

    /**
     * Each new trigger value builds the complete row list again. The builder runs synchronously
     * and its result is wrapped in a fresh MutableLiveData, which switchMap then follows.
     */
    val formData: LiveData<List<ListData>> = refreshTrigger.switchMap {
        MutableLiveData(ServiceReminderFormBuilder().buildForm(it.serviceReminder, it.vehicle))
    }

    /**
     * position indexes into the current formData list. notifyItemChanged carries the caller's
     * reloadSection flag through unchanged.
     */
    data class RefreshItem(val position: Int, val listData: ListData?, val notifyItemChanged: Boolean)

    private val refreshItem = MutableLiveData<RefreshItem>()
    val itemRefreshed: LiveData<RefreshItem>
        get() = refreshItem

    private val saveForm = MutableLiveData<ServiceReminder>()
    /**
     * Each assignment to saveForm starts a new repository save. switchMap stops following the
     * previous save's LiveData, so only the latest save's state reaches observers.
     */
    val saveServiceReminderNetworkState: LiveData<NetworkState<ServiceReminder>> = saveForm.switchMap {
        serviceReminderRepository.saveServiceReminder(it, isNewEntryFlag)
    }

    val isNewEntry: Boolean get() = isNewEntryFlag

    /**
     * Finds the row whose BaseFormModel key equals formKey. Rows that are not BaseFormModel never
     * match. When formData holds no value yet, because it has not been observed, nothing is
     * posted.
     */
    private fun reloadSection(formKey: String, listData: ListData, reloadSection: Boolean) {
        formData.value?.indexOfFirst {
            (it as? BaseFormModel)?.key == formKey
        }?.let { position ->
            refreshItem.value = RefreshItem(position, listData, reloadSection)
        }
    }

    /**
     * Unlike valueUpdated, this rebuilds the entire form rather than one row. It does so by
     * posting a new trigger with the changed working reminder.
     */
    fun attachmentUpdated(attachments: AttachmentViewModel.Attachments) {
        editableServiceReminder.updateAttachments(
            attachments.attachmentList,
            attachments.type
        )
        refreshTrigger.value = RefreshTrigger(editableServiceReminder, vehicle)
    }

    /**
     * The reminder's own attachmentPermissions take precedence when present. Otherwise the
     * vehicle's comment permission decides.
     */
    fun canCreateComments(): Boolean {
        return if (editableServiceReminder.attachmentPermissions != null) {
            editableServiceReminder.canCreateAttachment(PermissionTypes.COMMENTS)
        } else {
            vehicle.canCreate(PermissionTypes.COMMENTS)
        }
    }

    fun cancel() {
        // For a new entry, true only when every listed field is still null and users and comments
        // are non-null empty lists. A null users list gives false, since null?.isEmpty() == true
        // is false.
        val canCancel = if (isNewEntryFlag) {
            editableServiceReminder.serviceTaskId == null &&
                    editableServiceReminder.meterInterval == null &&
                    editableServiceReminder.timeInterval == null &&
                    editableServiceReminder.timeFrequency == null &&
                    editableServiceReminder.dueSoonMeterThreshold == null &&
                    editableServiceReminder.dueSoonTimeThresholdInterval == null &&
                    editableServiceReminder.dueSoonTimeThresholdFrequency == null &&
                    editableServiceReminder.active == null &&
                    editableServiceReminder.users?.isEmpty() == true &&
                    editableServiceReminder.comments?.isEmpty() == true
        } else {
            // Field-by-field equality against the constructor reminder. This branch also compares
            // secondary meter, next-due, document and image fields, which the new-entry branch
            // does not check.
            editableServiceReminder.serviceTaskId == serviceReminder?.serviceTaskId &&
                    editableServiceReminder.meterInterval == serviceReminder?.meterInterval &&
                    editableServiceReminder.timeInterval == serviceReminder?.timeInterval &&
                    editableServiceReminder.timeFrequency == serviceReminder?.timeFrequency &&
                    editableServiceReminder.dueSoonMeterThreshold == serviceReminder?.dueSoonMeterThreshold &&
                    editableServiceReminder.dueSoonTimeThresholdInterval == serviceReminder?.dueSoonTimeThresholdInterval &&
                    editableServiceReminder.dueSoonTimeThresholdFrequency == serviceReminder?.dueSoonTimeThresholdFrequency &&
                    editableServiceReminder.active == serviceReminder?.active &&
                    editableServiceReminder.users == serviceReminder?.users &&
                    editableServiceReminder.comments == serviceReminder?.comments &&
                    editableServiceReminder.secondaryMeterInterval == serviceReminder?.secondaryMeterInterval &&
                    editableServiceReminder.dueSoonSecondaryMeterThreshold == serviceReminder?.dueSoonSecondaryMeterThreshold &&
                    editableServiceReminder.nextDueAt == serviceReminder?.nextDueAt &&
                    editableServiceReminder.nextDueMeterValue == serviceReminder?.nextDueMeterValue &&
                    editableServiceReminder.nextDueSecondaryMeterValue == serviceReminder?.nextDueSecondaryMeterValue &&
                    editableServiceReminder.documents == serviceReminder?.documents &&
                    editableServiceReminder.images == serviceReminder?.images
        }
        _canCancel.value = canCancel
    }

    /**
     * Updates that carry a different id are ignored. A matching reminder becomes the working
     * object itself, so later edits change it, and the whole form is rebuilt from it.
     */
    fun reloadForm(serviceReminder: ServiceReminder) {
        if (serviceReminder.id == editableServiceReminder.id) {
            editableServiceReminder = serviceReminder
            refreshTrigger.value = RefreshTrigger(serviceReminder, vehicle)
        }
    }

    /**
     * Each call starts a save of the current working reminder, with isNewEntryFlag deciding create
     * versus update in the repository call.
     */
    fun save() {
        saveForm.value = editableServiceReminder
    }

    /**
     * Returns the working reminder itself, not a snapshot. Changes a caller makes to it also
     * change what save and cancel see.
     */
    fun serviceReminder(): ServiceReminder {
        return editableServiceReminder
    }

    /**
     * Dispatches on formKey, writes the value into the working reminder, then builds only that
     * field's row. Most branches cast with as?, so a value of the wrong type clears the field to
     * null. ADD_COMMENTS uses a hard cast and throws on anything but a Comment. An unmatched key
     * yields null, and no row is refreshed.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        val builder = ServiceReminderFormBuilder()
        val data: ListData? = if (formKey == FormBuilder.FormKey.ADD_COMMENTS.key) {
            editableServiceReminder.addComment(value as Comment)
            builder.generateAddComments(editableServiceReminder.comments)
        } else if (formKey == ServiceReminderFormBuilder.FormKey.SERVICE_TASK.key) {
            val serviceTask = value as? ServiceTask
            editableServiceReminder.serviceTaskId = serviceTask?.id
            editableServiceReminder.serviceTaskName = serviceTask?.name
            builder.generateServiceTaskModel(editableServiceReminder.serviceTaskName)
        } else if (formKey == ServiceReminderFormBuilder.FormKey.METER_INTERVAL.key) {
            val meterIntervalText = value as? String
            // Meter interval is stored as the raw text. Time interval and the due-soon thresholds
            // go through parseNumber first.
            editableServiceReminder.meterInterval = meterIntervalText
            builder.generateMeterIntervalModel(
                editableServiceReminder.meterInterval,
                vehicle.meterDisplayName().asString(AlviVioApplication.applicationContext()),
            )
        } else if (formKey == ServiceReminderFormBuilder.FormKey.TIME_INTERVAL.key) {
            val timeInterval = value as? String
            // A null value leaves timeInterval null. Otherwise it holds whatever parseNumber makes
            // of the text.
            editableServiceReminder.timeInterval = timeInterval?.parseNumber()
            builder.generateTimeIntervalModel(editableServiceReminder.timeInterval)
        } else if (formKey == ServiceReminderFormBuilder.FormKey.TIME_FREQUENCY.key) {
            val frequency = value as? TimeFrequency
            // Only the frequency's value is stored, and a null or non-TimeFrequency value clears
            // it.
            editableServiceReminder.timeFrequency = frequency?.value
            builder.generateTimeFrequencyModel(editableServiceReminder.timeFrequency)
        } else if (formKey == ServiceReminderFormBuilder.FormKey.DUE_SOON_METER_THRESHOLD.key) {
            val meterIntervalText = value as? String
            editableServiceReminder.dueSoonMeterThreshold = meterIntervalText?.parseNumber()
            builder.generateDueSoonMeterThresholdModel(
                editableServiceReminder.dueSoonMeterThreshold,
                vehicle.meterDisplayName().asString(AlviVioApplication.applicationContext()),
            )
        } else if (formKey == ServiceReminderFormBuilder.FormKey.DUE_SOON_TIME_THRESHOLD_INTERVAL.key) {
            val timeIntervalText = value as? String
            editableServiceReminder.dueSoonTimeThresholdInterval =
                timeIntervalText?.parseNumber()
            builder.generateDueSoonTimeThresholdIntervalModel(editableServiceReminder.dueSoonTimeThresholdInterval)
        } else if (formKey == ServiceReminderFormBuilder.FormKey.DUE_SOON_TIME_THRESHOLD_FREQUENCY.key) {
            val frequency = value as? TimeFrequency
            editableServiceReminder.dueSoonTimeThresholdFrequency = frequency?.value
            builder.generateDueSoonTimeFrequencyModel(editableServiceReminder.dueSoonTimeThresholdFrequency)
        } else if (formKey == ServiceReminderFormBuilder.FormKey.ACTIVE.key) {
            val active = value as? Boolean
            editableServiceReminder.active = active
            builder.generateActiveModel(editableServiceReminder.active)
        } else if (formKey == ServiceReminderFormBuilder.FormKey.USERS.key) {
            // Users become Contacts carrying id and displayText. An unchecked cast means a list of
            // other element types is not caught here.
            val users = (value as? List<User>)?.map { Contact(id = it.id, name = it.displayText()) }
            editableServiceReminder.users = users?.toMutableList()
            // userIds drops null ids. For example, three users with one null id give three
            // contacts but only two ids.
            editableServiceReminder.userIds = users?.mapNotNull { it.id }?.toMutableList()
            builder.generateUsersModel(editableServiceReminder.users)
        } else if (formKey == ServiceReminderFormBuilder.FormKey.SECONDARY_DUE_SOON_METER_THRESHOLD.key) {
            val meterIntervalText = value as? String
            editableServiceReminder.dueSoonSecondaryMeterThreshold =
                meterIntervalText?.parseNumber()
            builder.generateSecondaryDueSoonMeterThresholdModel(
                editableServiceReminder.dueSoonSecondaryMeterThreshold,
                vehicle.secondaryMeterDisplayName()
                    .asString(AlviVioApplication.applicationContext()),
            )
        } else if (formKey == ServiceReminderFormBuilder.FormKey.SECONDARY_METER_INTERVAL.key) {
            editableServiceReminder.secondaryMeterInterval = value as? String
            builder.generateSecondaryMeterIntervalModel(
                editableServiceReminder.secondaryMeterInterval,
                vehicle.secondaryMeterDisplayName()
                    .asString(AlviVioApplication.applicationContext()),
            )
        } else if (formKey == ServiceReminderFormBuilder.FormKey.NEXT_DUE.key) {
            // The display string is parsed and reformatted into the server timestamp format. Any
            // null along the chain clears nextDueAt.
            editableServiceReminder.nextDueAt =
                (value as? String)?.parseTimeStamp()?.formatToServerTimestamp()
            builder.generateNextDueModel(editableServiceReminder.nextDueAt)
        } else if (formKey == ServiceReminderFormBuilder.FormKey.NEXT_DUE_METER_VALUE.key) {
            editableServiceReminder.nextDueMeterValue = value as? String
            // placeholderForMeter receives the whole working reminder and vehicle. The boolean
            // true selects the primary meter here, and false selects the secondary meter below.
            builder.generateNextDueMeterModel(
                editableServiceReminder.nextDueMeterValue,
                builder.placeholderForMeter(editableServiceReminder, vehicle, true)
            )
        } else if (formKey == ServiceReminderFormBuilder.FormKey.SECONDARY_NEXT_DUE_METER_VALUE.key) {
            editableServiceReminder.nextDueSecondaryMeterValue = value as? String
            builder.generateNextDueSecondaryMeterModel(
                editableServiceReminder.nextDueSecondaryMeterValue,
                builder.placeholderForMeter(editableServiceReminder, vehicle, false),
            )
        } else null

        // reloadSection is passed through to the RefreshItem as notifyItemChanged. A null row
        // means the key was unknown, so nothing is posted.
        if (data != null) {
            reloadSection(formKey, data, reloadSection)
        }
    }
}
