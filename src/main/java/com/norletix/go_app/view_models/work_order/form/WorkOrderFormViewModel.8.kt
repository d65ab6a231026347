package com.norletix.go_app.view_models.work_order.form

import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.TaxType
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.extensions.addComment
import com.norletix.go_app.extensions.addDocument
import com.norletix.go_app.extensions.addImage
import com.norletix.go_app.extensions.formatToServerTimestamp
import com.norletix.go_app.extensions.parseCurrency
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.notifications.NotificationReminder
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.getAssociatedIssues
import com.norletix.go_app.models.work_order_status.WorkOrderStatus
import com.norletix.go_app.view_models.MeterableFormViewModel
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.form.ListData

/**
 * Form state for a work order. Each edit arrives as a form key plus a value, is written into
 * editableWorkOrder, and usually yields a rebuilt section model. account and editableWorkOrder are
 * lateinit, so any call to valueUpdated before they are set throws.
 */
class WorkOrderFormViewModel : MeterableFormViewModel() {
    private var vehicle: Vehicle? = null
    private lateinit var account: Account
    private lateinit var editableWorkOrder: WorkOrder

    /**
     * For comments, documents and photos the value is cast with a hard cast, so null or a wrong
     * type throws. Every other key uses a safe cast, so a value of the wrong type is treated as
     * null and clears the field.
     */
    fun valueUpdated(formKey: String, value: Any?, reloadSection: Boolean = false) {
        val formBuilder = getFormBuilder()
        // Every branch must assign this. A null value means no section reload happens at the end.
        val modelToAdd: ListData?
        when (formKey) {
            FormBuilder.FormKey.ADD_COMMENTS.key -> {
                val comment = value as Comment
                editableWorkOrder.addComment(comment)
                modelToAdd = formBuilder.generateAddComments(editableWorkOrder.comments)
            }
            FormBuilder.FormKey.ADD_DOCUMENTS.key -> {
                val document = value as Document
                editableWorkOrder.addDocument(document)
                modelToAdd = formBuilder.generateAddDocuments(editableWorkOrder.documents)
            }
            FormBuilder.FormKey.ADD_PHOTOS.key -> {
                val image = value as Image
                editableWorkOrder.addImage(image)
                modelToAdd = formBuilder.generateAddPhotos(editableWorkOrder.images)
            }
            WorkOrderFormBuilder.FormKey.ASSIGNED_TO.key -> {
                val contact = value as? Contact
                editableWorkOrder.contactId = contact?.id
                editableWorkOrder.contactImageUrl = contact?.defaultImageUrl
                editableWorkOrder.contactName = contact?.displayName()
                modelToAdd = formBuilder.generateAssignedToModel(contact?.displayName())
            }
            WorkOrderFormBuilder.FormKey.DESCRIPTION.key -> {
                val description = (value as? String)
                editableWorkOrder.description = description
                modelToAdd = formBuilder.generateDescriptionModel(description)
            }
            WorkOrderFormBuilder.FormKey.DISCOUNT.key -> {
                val possibleNumber = (value as? String)
                // Both fields receive the same parsed number and discountType is left unchanged.
                // Empty or unparsable input becomes 0.0.
                editableWorkOrder.discount = possibleNumber?.parseCurrency(account.currencySymbol) ?: 0.0
                editableWorkOrder.discountPercentage = possibleNumber?.parseCurrency(account.currencySymbol) ?: 0.0
                // Totals are recomputed before the model is built from the updated fields.
                reloadAmountData()
                modelToAdd = formBuilder.generateDiscountModel(editableWorkOrder.discountType, editableWorkOrder.discount, editableWorkOrder.discountPercentage)
            }
            WorkOrderFormBuilder.FormKey.INVOICE_NUMBER.key -> {
                val invoiceNumber = (value as? String)
                editableWorkOrder.invoiceNumber = invoiceNumber
                modelToAdd = formBuilder.generateInvoiceNumberModel(invoiceNumber)
            }
            WorkOrderFormBuilder.FormKey.ISSUE_DATE.key -> {
                val date = value as? String
                // An unparsable date string leaves issuedAt null, while the model is still built
                // from the raw string.
                editableWorkOrder.issuedAt = date?.parseTimeStamp()?.formatToServerTimestamp()
                modelToAdd = formBuilder.generateIssueDateModel(date)
            }
            WorkOrderFormBuilder.FormKey.ISSUED_BY.key -> {
                val contact = value as? Contact
                editableWorkOrder.issuedById = contact?.id
                editableWorkOrder.issuedByName = contact?.displayName()
                modelToAdd = formBuilder.generateIssuedByModel(contact?.displayName())
            }
            WorkOrderFormBuilder.FormKey.LABELS.key -> {
                val labels = value as? List<*>
                editableWorkOrder.labels = labels
                modelToAdd = formBuilder.generateLabelsModel(labels)
            }
            WorkOrderFormBuilder.FormKey.METER_ENTRY.key, WorkOrderFormBuilder.FormKey.SECONDARY_METER_ENTRY.key -> {
                val meterString = value as? String

                // Meter keys bypass the common reload. validateMeterValue gets the current
                // issuedAt, so set the issue date before the meter if the check depends on it.
                validateMeterValue(formKey, meterString, vehicle, formKey == WorkOrderFormBuilder.FormKey.METER_ENTRY.key, editableWorkOrder.issuedAt)
                return
            }
            WorkOrderFormBuilder.FormKey.PO_NUMBER.key -> {
                val poNumber = value as? String
                editableWorkOrder.purchaseOrderNumber = poNumber
                modelToAdd = formBuilder.generatePONumberModel(poNumber)
            }
            WorkOrderFormBuilder.FormKey.REPAIR_PRIORITY_CLASS.key -> {
                val rpc = value as? RepairPriorityClass

                editableWorkOrder.repairPriorityClassId = rpc?.id
                editableWorkOrder.repairPriorityClass = rpc
                // No section model is returned here. The refresh is left to reloadRPC().
                reloadRPC()
                modelToAdd = null
            }
            WorkOrderFormBuilder.FormKey.RESOLVED_ISSUES.key -> {
                // Elements that are not Issue are dropped. A value that is not a list sets issues
                // to null.
                editableWorkOrder.issues = (value as? List<*>)?.filterIsInstance<Issue>()
                modelToAdd = formBuilder.generateResolvedIssuesModel(
                    editableWorkOrder.getAssociatedIssues(), true, vehicle?.canCreate(PermissionTypes.ISSUES) == true
                )
            }
            WorkOrderFormBuilder.FormKey.SCHEDULED_START_DATE.key -> {
                val date = value as? String
                editableWorkOrder.scheduledAt = date?.parseTimeStamp()?.formatToServerTimestamp()
                modelToAdd = formBuilder.generateScheduledStartDateModel(date)
                // Clearing the scheduled date also switches the reminder off by calling this
                // method with the reminder key. That call does its own section reload.
                if (value == null) {
                    valueUpdated(WorkOrderFormBuilder.FormKey.SCHEDULED_START_DATE_REMINDER.key, false)
                } else {
                    // Picking a new date keeps the reminder but drops its remindAt and
                    // remindBefore, so a time chosen for the old date is not carried over.
                    editableWorkOrder.notificationReminder = editableWorkOrder.notificationReminder?.copy(remindAt = null, remindBefore = null)
                }
                // The whole form is rebuilt because the reminder rows depend on whether
                // scheduledAt is set.
                reloadForm(editableWorkOrder)
            }
            WorkOrderFormBuilder.FormKey.SCHEDULED_START_DATE_REMINDER.key -> {
                val shouldRemind = value as? Boolean
                // If there is no reminder and it is switched on, a new one is created. A LocalId
                // reminder switched off is dropped outright. A RemoteId reminder switched off is
                // kept but marked destroy, together with its memberships. A RemoteId reminder
                // switched on again is un-marked. Any other combination, such as a null value,
                // leaves the reminder as it is.
                if (editableWorkOrder.notificationReminder == null && shouldRemind == true) {
                    editableWorkOrder.notificationReminder = NotificationReminder()
                } else if (editableWorkOrder.notificationReminder?.id is Id.LocalId && shouldRemind == false) {
                    editableWorkOrder.notificationReminder = null
                } else if (editableWorkOrder.notificationReminder?.id is Id.RemoteId && shouldRemind == false) {
                    editableWorkOrder.notificationReminder = editableWorkOrder.notificationReminder?.copy(
                        remindAt = null,
                        remindBefore = null,
                        notificationReminderAccountMemberships = editableWorkOrder.notificationReminder?.notificationReminderAccountMemberships?.map {
                            it.copy(destroy = true)
                        } ?: emptyList(), destroy = true
                    )
                } else if (editableWorkOrder.notificationReminder?.id is Id.RemoteId && shouldRemind == true) {
                    // Only the destroy flag is reset. A remindAt and remindBefore cleared earlier
                    // stay null.
                    editableWorkOrder.notificationReminder = editableWorkOrder.notificationReminder?.copy(
                        destroy = false
                    )
                }
                // The toggle shows as on only when a reminder exists and is not marked for
                // destroy.
                modelToAdd = formBuilder.generateScheduledStartDateReminderModel(
                    editableWorkOrder.scheduledAt != null,
                    editableWorkOrder.notificationReminder != null && editableWorkOrder.notificationReminder?.destroy != true
                )

                reloadForm(editableWorkOrder)
            }
            WorkOrderFormBuilder.FormKey.REMIND_AT.key -> {
                // The expected value is a Pair of remindAt as a String and remindBefore as an Int.
                // A pair holding other types makes the nullable casts throw.
                val triple = value as? Pair<*, *>
                // When there is no reminder, copy is skipped and the chosen time is not stored.
                editableWorkOrder.notificationReminder = editableWorkOrder.notificationReminder?.copy(remindAt = triple?.first as String?, remindBefore = triple?.second as Int?)
                modelToAdd = formBuilder.generateReminderAlertModel(triple?.second as Int?, editableWorkOrder.scheduledAt != null)
            }
            WorkOrderFormBuilder.FormKey.START_DATE.key -> {
                val date = value as? String
                editableWorkOrder.startedAt = date?.parseTimeStamp()?.formatToServerTimestamp()
                modelToAdd = formBuilder.generateStartDateModel(date)
            }
            WorkOrderFormBuilder.FormKey.EXPECTED_COMPLETION_DATE.key -> {
                val date = value as? String
                editableWorkOrder.expectedCompletedAt = date?.parseTimeStamp()?.formatToServerTimestamp()
                modelToAdd = formBuilder.generateExpectedCompletionDateModel(date)
            }
            WorkOrderFormBuilder.FormKey.COMPLETION_DATE.key -> {
                val date = value as? String
                editableWorkOrder.completedAt = date?.parseTimeStamp()?.formatToServerTimestamp()
                modelToAdd = formBuilder.generateCompletionDateModel(date)
            }
            WorkOrderFormBuilder.FormKey.USE_START_ODOMETER_FOR_COMPLETION_METER.key -> {
                val useStartMeter = value as? Boolean
                // A null value counts as false.
                editableWorkOrder.endingMeterSameAsStart = useStartMeter ?: false
                modelToAdd = formBuilder.generateUseStartOdometerForCompletionMeterModel(editableWorkOrder.endingMeterSameAsStart)
                reloadForm(editableWorkOrder)
            }
            WorkOrderFormBuilder.FormKey.ENDING_METER_ENTRY.key -> {
                val meterValue = (value as? String)?.parseNumber()
                // The ending entry is created on first edit with void set to false. Later edits
                // change only its value, and an unparsable number stores a null value but keeps
                // the entry.
                if (editableWorkOrder.endingMeterEntry == null) {
                    editableWorkOrder.endingMeterEntry = MeterEntry().apply {
                        void = false
                    }
                }
                editableWorkOrder.endingMeterEntry?.apply {
                    this.value = meterValue
                }
                modelToAdd = formBuilder.generateEndingMeterEntryModel(editableWorkOrder, false)
            }
            WorkOrderFormBuilder.FormKey.ENDING_SECONDARY_METER_ENTRY.key -> {
                val meterValue = (value as? String)?.parseNumber()
                if (editableWorkOrder.endingSecondaryMeterEntry == null) {
                    editableWorkOrder.endingSecondaryMeterEntry = MeterEntry().apply {
                        void = false
                    }
                }
                editableWorkOrder.endingSecondaryMeterEntry?.apply {
                    this.value = meterValue
                }
                modelToAdd = formBuilder.generateEndingMeterEntryModel(editableWorkOrder, true)
            }
            WorkOrderFormBuilder.FormKey.STATUS.key -> {
                val workOrderStatus = value as? WorkOrderStatus

                editableWorkOrder.workOrderStatusId = workOrderStatus?.id
                editableWorkOrder.workOrderStatusColor = workOrderStatus?.color
                editableWorkOrder.workOrderStatusName = workOrderStatus?.name
                modelToAdd = formBuilder.generateStatusModel(workOrderStatus?.name)

                reloadRPC()
            }
            WorkOrderFormBuilder.FormKey.TAX_ONE.key -> {
                val number = (value as? String)?.parseNumber()
                // Only the field that matches tax1Type holds the number and the other is cleared.
                // A type that is neither FLAT nor PERCENTAGE clears both.
                when (editableWorkOrder.tax1Type) {
                    TaxType.FLAT -> {
                        editableWorkOrder.tax1 = number
                        editableWorkOrder.tax1Percentage = null
                    }
                    TaxType.PERCENTAGE -> {
                        editableWorkOrder.tax1 = null
                        editableWorkOrder.tax1Percentage = number
                    }
                    else -> {
                        editableWorkOrder.tax1 = null
                        editableWorkOrder.tax1Percentage = null
                    }
                }
                reloadAmountData()
                modelToAdd = formBuilder.generateTaxOneModel(editableWorkOrder.tax1Type, editableWorkOrder.tax1, editableWorkOrder.tax1Percentage)
            }
            WorkOrderFormBuilder.FormKey.TAX_TWO.key -> {
                val number = (value as? String)?.parseNumber()
                // Both fields receive the same parsed number, whatever tax2Type is.
                editableWorkOrder.tax2 = number
                editableWorkOrder.tax2Percentage = number
                reloadAmountData()
                modelToAdd = formBuilder.generateTaxTwoModel(editableWorkOrder.tax2Type, editableWorkOrder.tax2, editableWorkOrder.tax2Percentage)
            }
            WorkOrderFormBuilder.FormKey.WARRANTY_CREDITS.key -> {
                // This local shadows the value parameter. Empty or unparsable input becomes 0.0.
                val value = (value as? String)?.parseCurrency(account.currencySymbol) ?: 0.0
                editableWorkOrder.warrantyCreditsValue = value
                editableWorkOrder.warrantyCreditsPercentage = value
                reloadAmountData()
                modelToAdd = formBuilder.generateWarrantyCreditModel(editableWorkOrder.warrantyCreditsType, editableWorkOrder.warrantyCreditsValue, editableWorkOrder.warrantyCreditsPercentage)
            }
            WorkOrderFormBuilder.FormKey.PartsMarkup.key -> {
                val value = (value as? String)?.parseCurrency(account.currencySymbol) ?: 0.0
                editableWorkOrder.partsMarkupValue = value
                editableWorkOrder.partsMarkupPercentage = value
                reloadAmountData()
                modelToAdd = formBuilder.generatePartsMarkupModel(editableWorkOrder.partsMarkupType, editableWorkOrder.partsMarkupValue, editableWorkOrder.partsMarkupPercentage)
            }
            WorkOrderFormBuilder.FormKey.LaborMarkup.key -> {
                val value = (value as? String)?.parseCurrency(account.currencySymbol) ?: 0.0
                editableWorkOrder.laborMarkupValue = value
                editableWorkOrder.laborMarkupPercentage = value
                reloadAmountData()
                modelToAdd = formBuilder.generateLaborMarkupModel(editableWorkOrder.laborMarkupType, editableWorkOrder.laborMarkupValue, editableWorkOrder.laborMarkupPercentage)
            }
            WorkOrderFormBuilder.FormKey.VENDOR.key -> {
                val vendor = value as? Vendor
                editableWorkOrder.vendorId = vendor?.id
                editableWorkOrder.vendorName = vendor?.name
                modelToAdd = formBuilder.generateVendorModel(vendor?.name)
            }
            else -> {
                // Custom field keys share a prefix. Keys that match neither a known key nor this
                // prefix are ignored.
                if (formKey.startsWith(FormBuilder.FormKey.CUSTOM_FIELD.key)) {
                    // Only boolean and text values are passed on; anything else clears the field
                    customFieldUpdated(
                        formKey,
                        if (value != CustomField.Value.NONE.value && (value is Boolean || value is String)) value else ""
                    )
                }
                modelToAdd = null
            }
        }
        // reloadSection is forwarded to say how the section is refreshed.
        if (modelToAdd != null) {
            reloadSection(formKey, modelToAdd, reloadSection)
        }
    }
}
