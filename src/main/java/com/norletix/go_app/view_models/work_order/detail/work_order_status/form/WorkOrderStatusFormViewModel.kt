/*
 * Edits a private copy of a work order to change its status and fill in missing details. formData
 * builds the form from the custom fields that still lack a required value. valueUpdated and
 * updateMeterValue write each edit into the copy and rebuild that edit's row. save then copies the
 * chosen status onto the work order and sets the LiveData that starts the save request, so the
 * save reflects every edit made before it.
 */
package com.norletix.go_app.view_models.work_order.detail.work_order_status.form

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.isMissingRequiredValue
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.work_orders.detail.work_order_status.form.WorkOrderStatusFormBuilder
import com.norletix.go_app.features.work_orders.detail.work_order_status.form.WorkOrderStatusFormBuilder.FormKey
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.repositories.custom_field.CustomFieldRepository
import com.norletix.go_app.repositories.work_order.WorkOrderRepository
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

class WorkOrderStatusFormViewModel @Inject constructor(
    private val formBuilder: WorkOrderStatusFormBuilder,
    private val sessionService: SessionService,
    workOrderRepository: WorkOrderRepository,
    savedStateHandle: SavedStateHandle,
    customFieldRepository: CustomFieldRepository,
) : MeterableFormViewModel(customFieldRepository = customFieldRepository) {

    /**
     * This is passed to the form builder, the meter validation, the meter row models and the save
     * call. It stays null when no "vehicle" argument was given.
     */
    internal var vehicle: Vehicle? = null
    /**
     * Both editable fields are always non-null. When an argument is absent they fall back to an
     * empty WorkOrderStatus or WorkOrder.
     */
    private var editableWorkOrderStatus: WorkOrderStatus
    private var editableWorkOrder: WorkOrder

    init {
        val currentWorkOrder = savedStateHandle.get<WorkOrder>("com.norletix.go_app.work_order")
        // Copy the custom fields so edits don't change the passed-in work order's map.
        editableWorkOrder = currentWorkOrder?.copy(
            customFields = currentWorkOrder.customFields?.let { HashMap(it) }
        ) ?: WorkOrder()
        editableWorkOrderStatus = savedStateHandle.get<WorkOrderStatus>("com.norletix.go_app.work_order_status")?.copy()
            ?: WorkOrderStatus()
        vehicle = savedStateHandle.get<Vehicle>("vehicle")
    }

    /**
     * This is declared after the init block, so the editable copies already exist when the request
     * body runs.
     */
    val formData = makeSafeApiRequest {
        // Only fields whose value on the work order fails the required-value check are kept. A
        // required field that is already filled is left out of this form.
        val missingCustomFields = customFieldRepository.getCustomFields(CustomField.Type.WORK_ORDER)
            .filter { customField ->
                customField.isMissingRequiredValue(editableWorkOrder.customFields?.get(customField.key))
            }

        // customFieldUpdated finds fields by index in this list, so custom field edits only take
        // effect once this has been set.
        customFields = missingCustomFields

        form =
            formBuilder.buildForm(
                workOrder = editableWorkOrder,
                workOrderStatus = editableWorkOrderStatus,
                vehicle = vehicle,
                account = sessionService.getAccount(),
                customFields = customFields,
            ).toMutableList()

        // The list is also kept in form, which reloadSection uses to replace single rows.
        return@makeSafeApiRequest form
    }

    private val saveWorkOrderStatus = MutableLiveData<WorkOrder>()
    /**
     * Each value set by save starts a new save request for that work order. isNewEntry false marks
     * the save as an update of an existing work order.
     */
    val saveWorkOrderStatusNetworkState = saveWorkOrderStatus.switchMap { position ->
        return@switchMap makeSafeApiRequest {
            workOrderRepository.saveWorkOrder(
                workOrder = position,
                vehicle = vehicle,
                isNewEntry = false
            )
        }
    }

    /**
     * This form only edits a work order that already exists.
     */
    override val isNewEntry: Boolean = false

    fun save() {
        // The repository only receives the work order, so the status color, name and id must be
        // copied onto it before the value is posted.
        editableWorkOrder.workOrderStatusColor = editableWorkOrderStatus.color
        editableWorkOrder.workOrderStatusName = editableWorkOrderStatus.name
        editableWorkOrder.workOrderStatusId = editableWorkOrderStatus.id

        saveWorkOrderStatus.value = editableWorkOrder
    }

    /**
     * Keys other than the two meter keys change nothing and reload no row.
     */
    override fun updateMeterValue(formKey: String, value: Double?, isVoid: Boolean, reloadSection: Boolean) {
        val workOrderStatusFormBuilder = WorkOrderStatusFormBuilder()
        var meterEntryModel: FormInlineViewHolder.Model? = null

        if (formKey == FormKey.MeterEntry.key) {
            // The entry is created only when needed, so value and isVoid have an object to be
            // written to.
            if (editableWorkOrder.meterEntry == null) {
                editableWorkOrder.meterEntry = MeterEntry()
            }

            editableWorkOrder.meterEntry?.value = value
            editableWorkOrder.meterEntry?.isVoid = isVoid

            meterEntryModel = workOrderStatusFormBuilder.generateMeterEntryModel(
                meterEntry = editableWorkOrder.meterEntry,
                vehicle = vehicle,
                isSecondary = false
            )
        } else if (formKey == FormKey.SecondaryMeterEntry.key) {
            if (editableWorkOrder.secondaryMeterEntry == null) {
                // The secondary entry is tagged with meterType "secondary" so it stays apart from the
                // primary reading.
                editableWorkOrder.secondaryMeterEntry = MeterEntry(meterType = "secondary")
            }

            editableWorkOrder.secondaryMeterEntry?.value = value
            editableWorkOrder.secondaryMeterEntry?.isVoid = isVoid

            meterEntryModel =
                workOrderStatusFormBuilder.generateMeterEntryModel(
                    meterEntry = editableWorkOrder.secondaryMeterEntry,
                    vehicle = vehicle,
                    isSecondary = true
                )
        }

        if (meterEntryModel != null) {
            reloadSection(formKey, meterEntryModel, reloadSection)
        }
    }

    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = true) {
        var newModel: ListData? = null

        // Each branch updates the work order and builds a replacement row model. The meter branch
        // is the exception: it returns early and leaves row handling to validateMeterValue.
        if (formKey == FormKey.CompletionDate.key) {
            // A value that is not a String sets completedAt to null.
            editableWorkOrder.completedAt = (value as? String)?.parseTimeStamp()?.formatToServerTimestamp()

            newModel = formBuilder.generateCompletionDateModel(editableWorkOrder)
        } else if (formKey == FormKey.MeterEntry.key || formKey == FormKey.SecondaryMeterEntry.key) {
            // The issue date is passed as the report date for the meter check.
            validateMeterValue(
                key = formKey,
                meterValue = value as? String,
                vehicle = vehicle,
                isPrimary = formKey == FormKey.MeterEntry.key,
                reportDate = editableWorkOrder.issuedAt
            )

            return
        } else if (formKey == FormKey.StartDate.key) {
            editableWorkOrder.startedAt = (value as? String)?.parseTimeStamp()?.formatToServerTimestamp()

            newModel = formBuilder.generateStartDateModel(editableWorkOrder)
        } else if (formKey == FormKey.RepairPriorityClass.key) {
            (value as? RepairPriorityClass).let {
                editableWorkOrder.repairPriorityClassId = it?.id
                editableWorkOrder.repairPriorityClass = it
            }

            // The required flag is read from the current account each time the row is rebuilt.
            newModel = formBuilder.generateRepairPriorityClass(
                rpcName = editableWorkOrder.repairPriorityClass?.name,
                rpcColor = editableWorkOrder.repairPriorityClass?.color,
                required = sessionService.getAccount().repairPriorityClassRequired,
            )
        } else if (formKey.startsWith(FormBuilder.FormKey.CUSTOM_FIELD.key)) {
            // The NONE marker and any value that is neither Boolean nor String are both stored as
            // an empty string. For example, an Int becomes "", while true or "abc" are kept as
            // they are.
            val finalValue = if (value == CustomField.Value.NONE.value ||
                (value !is Boolean && value !is String)
            ) {
                ""
            } else {
                value
            }

            // Custom fields reload their own row, so newModel stays null for this branch.
            customFieldUpdated(formKey, finalValue)
        }

        if (newModel != null) {
            reloadSection(formKey, newModel, reloadSection)
        }
    }

    private fun customFieldUpdated(key: String, value: Any?) {
        // An unknown key gives an index outside the list, so getOrNull returns null and nothing
        // changes. A field with a null key is also ignored.
        customFields.getOrNull(getCustomFieldIndex(key))?.takeIf { it.key != null }?.let { customField ->
            val customFields = editableWorkOrder.customFields ?: hashMapOf()
            customFields[customField.key!!] = value
            editableWorkOrder.customFields = customFields

            reloadSection(
                formKey = key,
                listData = WorkOrderStatusFormBuilder().generateCustomFieldModel(
                    model = editableWorkOrder,
                    customField = customField,
                ),
                notifyItemChanged = true,
            )
        }
    }
}
