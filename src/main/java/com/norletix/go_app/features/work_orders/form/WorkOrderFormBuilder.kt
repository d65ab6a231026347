/*
 * Turns a WorkOrder, together with its vehicle, account settings and warranty state, into the
 * ordered list of row models that a work-order edit form shows. buildForm is the one entry point.
 * It appends rows top to bottom in display order, reads account feature flags, vehicle permissions
 * and work-order fields to decide which optional rows appear, and calls one generate* method per
 * row. Each generate* method converts raw values into a view-holder model tagged with a FormKey
 * string, formatting dates, meter numbers and currency on the way. The class keeps no mutable
 * state: every list depends only on the call arguments, the account and the markup flag.
 */
package com.norletix.go_app.features.work_orders.form

import android.graphics.Color
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.TaxType
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.extensions.formatToSingleLineFullTimestamp
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.features.warranties.data.allVehicleWarrantyOpportunities
import com.norletix.go_app.features.warranties.view.PartsWarranty
import com.norletix.go_app.features.warranties.view.VehicleWarranty
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.DiscountType
import com.norletix.go_app.models.MarkupType
import com.norletix.go_app.models.WarrantyCreditsType
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.notifications.RemindAtInterval
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.associatedIssues
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.work_order.useCase.isOpportunitySelected
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder

/**
 * The account supplies the feature flags, currency symbol, tax settings, permissions and
 * preferences used by the generators. partsLaborMarkupMvpEnabled only matters when combined with
 * the account's PART_LABOR_MARKUP feature, which decides whether the markup rows are editable.
 */
class WorkOrderFormBuilder(
  val account: Account,
  private val partsLaborMarkupMvpEnabled: Boolean
) : FormBuilder<WorkOrder>() {

  /**
   * Each entry's string is the key placed on its row model. Several keys are dotted paths into
   * nested fields, such as starting_meter_entry.value. generateMeterEntryModel matches
   * FormError.key against these strings, so a key must equal the one its errors carry.
   * COMPLETION_DATE uses the ending meter entry's date path, not a completed_at name.
   */
  enum class FormKey(val key: String) {
    NUMBER("number"),
    VEHICLE("vehicle"),
    STATUS("status"),
    REPAIR_PRIORITY_CLASS("repair_priority_class"),
    METER_ENTRY("starting_meter_entry.value"),
    SECONDARY_METER_ENTRY("starting_secondary_meter_entry.value"),
    ISSUE_DATE("issued_at"),
    SCHEDULED_START_DATE("scheduled_started_at"),
    START_DATE("started_at"),
    EXPECTED_COMPLETION_DATE("expected_completed_at"),
    COMPLETION_DATE("ending_meter_entry.date"),
    USE_START_ODOMETER_FOR_COMPLETION_METER("ending_meter_same_as_start"),
    ENDING_METER_ENTRY("ending_meter_entry.value"),
    ENDING_SECONDARY_METER_ENTRY("ending_secondary_meter_entry.value"),
    SCHEDULED_START_DATE_REMINDER("scheduled_start_date_reminder"),
    USERS_TO_NOTIFY("users_to_notify"),
    REMIND_AT("remind_at"),
    VENDOR("vendor"),
    LABELS("labels"),
    INVOICE_NUMBER("invoice_number"),
    PO_NUMBER("po_number"),
    ISSUED_BY("issued_by_name"),
    ASSIGNED_TO("contact_id"),
    RESOLVED_ISSUES("resolved_issues"),
    LINE_ITEMS("line_items"),
    SUBTOTAL("subtotal"),
    LABOR_SUBTOTAL("labor_subtotal"),
    PARTS_SUBTOTAL("parts_subtotal"),
    DISCOUNT("discount"),
    TAX_ONE("tax_1"),
    TAX_TWO("tax_2"),
    TOTAL("total"),
    DESCRIPTION("description"),
    WARRANTY_CREDITS("warranty_credits"),
    PartsMarkup("parts_markup"),
    LaborMarkup("labor_markup")
  }

  companion object {
    /**
     * showPartWarrantyOpportunities gates two things: the line-item row's warranty flag and the
     * PartsWarranty summary in the warranties row. selectedCount and needReview are only copied
     * into PartsWarranty, and only when that flag is true.
     */
    data class PartWarrantyConfig(
      val showPartWarrantyOpportunities: Boolean,
      val selectedCount: Int,
      val needReview: Boolean
    )
  }

  /**
   * Only workOrder and selectedTab are required. With every default (no vehicle, no custom fields,
   * no warranty data, no errors), the vehicle row, secondary meter rows, warranty summaries,
   * custom fields and the whole cost summary are all left out.
   */
  fun buildForm(
    workOrder: WorkOrder,
    selectedTab: WorkOrderFormLineItemViewHolder.Tab,
    vehicle: Vehicle? = null,
    hasOpenIssues: Boolean = false,
    customFields: List<CustomField> = emptyList(),
    canEditVehicle: Boolean = false,
    canShowWarranty: Boolean = false,
    partWarrantyOpportunities: List<PartWarrantyOpportunity>? = null,
    partWarrantyConfig: PartWarrantyConfig? = null,
    validationErrors: Map<Id, List<FormValidationError>> = emptyMap(),
    formErrors: List<FormError> = emptyList()
  ): List<ListData> {
    // The buildList result is copied with toMutableList. The declared return type is still the
    // read-only List<ListData>.
    return buildList<ListData> {
      add(generateNumberModel(workOrder.number, account.nextWorkOrderNumber))
      // The vehicle row appears only when canEditVehicle is set. A null vehicle still gives a row,
      // with an empty value and the not-set hint.
      if (canEditVehicle) {
        add(generateVehicleModel(vehicle?.name))
      }
      add(generateStatusModel(workOrder.workOrderStatusName))
      // The repair priority row depends on the REPAIR_PRIORITY_CLASS_BETA feature. Whether the row
      // is required comes from the account setting, not from the work order.
      if (account.hasFeature(Account.AccountFeatures.REPAIR_PRIORITY_CLASS_BETA)) {
        add(
          generateRepairPriorityClass(
            workOrder.repairPriorityClass?.name,
            workOrder.repairPriorityClass?.color,
            account.repairPriorityClassRequired
          )
        )
      }
      add(generateSectionHeaderModel(null))
      // The primary starting meter row is always present, even with no vehicle. The secondary row
      // needs vehicle.secondaryMeter to be exactly true, so a null vehicle or a null flag leaves
      // it out.
      add(generateMeterEntryModel(workOrder.startingMeterEntry, vehicle, false, formErrors))
      if (vehicle?.secondaryMeter == true) {
        add(generateMeterEntryModel(workOrder.startingSecondaryMeterEntry, vehicle, true, formErrors))
      }
      add(generateIssueDateModel(workOrder.issuedAt))
      if (account.hasFeature(Account.AccountFeatures.WORK_ORDERS_SCHEDULED_START_DATE)) {
        add(generateScheduledStartDateModel(workOrder.scheduledAt))
      }
      // The start date and completion date rows are unconditional. The scheduled start date and
      // expected completion date rows each depend on their own account feature.
      add(generateStartDateModel(workOrder.startedAt))
      if (account.hasFeature(Account.AccountFeatures.SCHEDULING_MAINTENANCE)) {
        add(generateExpectedCompletionDateModel(workOrder.expectedCompletedAt))
      }
      add(generateCompletionDateModel(workOrder.completedAt))
      // The same-as-start switch is always shown. When it is on, both ending meter rows are
      // dropped. When it is off, the primary ending row appears, plus the secondary one only for
      // vehicles with a secondary meter.
      add(generateUseStartOdometerForCompletionMeterModel(workOrder.endingMeterSameAsStart))
      if (!workOrder.endingMeterSameAsStart) {
        add(generateEndingMeterEntryModel(workOrder, false))
        if (vehicle?.secondaryMeter == true) {
          add(generateEndingMeterEntryModel(workOrder, true))
        }
      }
      add(generateSectionHeaderModel(R.string.fragment_work_order_form_notifications))
      // The reminder switch is editable only when a scheduled start date exists. Its checked state
      // comes separately from remindAt. A reminder flagged destroy == true counts as absent, so
      // its switch shows unchecked and its sub-rows disappear.
      val startDateReminderEnabled = workOrder.scheduledAt != null
      val remindAt = workOrder.notificationReminder?.takeIf { it.destroy != true }
      val remindAtEnabled = remindAt != null
      add(generateScheduledStartDateReminderModel(startDateReminderEnabled, remindAtEnabled))
      if (remindAt != null) {
        // Memberships flagged destroy == true are excluded from the count, and a null membership
        // list counts as 0. Example: three memberships, one of them flagged, shows "2".
        val usersToNotifyCount = remindAt.notificationReminderAccountMemberships?.count { it.destroy != true } ?: 0

        // The users and alert rows exist only while a live reminder exists. Both receive
        // startDateReminderEnabled, so without a scheduled start date they render as uneditable.
        add(generateUsersToNotifyModel(usersToNotifyCount, startDateReminderEnabled))
        add(
          generateReminderAlertModel(
            remindAt.advancedNoticeInSeconds,
            startDateReminderEnabled
          )
        )
      }
      add(
        SectionHeaderViewHolder.Model(
          titleResourceId = R.string.fragment_work_order_form_notifications_prompt,
        )
      )
      add(generateSectionHeaderModel(R.string.fragment_work_order_form_additional_details))
      add(generateVendorModel(workOrder.vendorName))
      add(generateLabelsModel(workOrder.labels))
      add(generateInvoiceNumberModel(workOrder.invoiceNumber))
      add(generatePONumberModel(workOrder.purchaseOrderNumber))
      add(generateSectionHeaderModel(null))
      add(generateIssuedByModel(workOrder.issuedByName))
      add(generateAssignedToModel(workOrder.contactName))
      add(generateSectionHeaderModel(R.string.fragment_work_order_form_resolved_issues))
      // Issue creation also depends on the vehicle's ISSUES create permission. A null vehicle
      // gives false.
      add(
        generateResolvedIssuesModel(
          workOrder.associatedIssues,
          hasOpenIssues,
          vehicle?.canCreate(PermissionTypes.ISSUES) ?: false
        )
      )
      add(
        SectionHeaderViewHolder.Model(
          titleResourceId = R.string.fragment_work_order_form_select_reminders_prompt,
        )
      )
      add(generateSectionHeaderModel(R.string.fragment_work_order_form_line_items))
      // Only opportunities the work order reports as selected are passed on. A null opportunity
      // list becomes empty rather than null.
      val selectedOpportunities = partWarrantyOpportunities?.filter { workOrder.isOpportunitySelected(it) }.orEmpty()
      add(
        generateLineItemModel(
          workOrder,
          vehicle,
          partWarrantyConfig?.showPartWarrantyOpportunities == true,
          selectedOpportunities,
          selectedTab,
          validationErrors
        )
      )

      // The warranties row is always added, even when both summaries are null.
      add(
        generateWarranties(
          vehicleWarranty = if (canShowWarranty && vehicle?.hasWarranties() == true) {
            // The vehicle summary requires canShowWarranty and vehicle.hasWarranties() == true.
            // That check also smart-casts vehicle to non-null inside this branch. Null counts fall
            // back to 0.
            VehicleWarranty(
              activeWarranties = vehicle.warrantiesActiveCount ?: 0,
              totalWarranties = vehicle.warrantiesCount ?: 0,
              opportunities = workOrder.allVehicleWarrantyOpportunities
            )
          } else {
            null
          },
          partsWarranty = partWarrantyConfig?.takeIf { it.showPartWarrantyOpportunities }?.let {
            PartsWarranty(
              selectedPartsWarranties = it.selectedCount,
              opportunitiesNeedReview = it.needReview
            )
          }
        )
      )

      // The whole cost summary, from subtotal through total, is shown only when the vehicle grants
      // read access to cost information. A null vehicle hides it.
      if (vehicle?.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION) == true) {
        add(generateSectionHeaderModel(R.string.fragment_work_order_form_cost_summary))
        add(generateSubtotalModel(workOrder.subtotal()))
        add(generateLaborModel(workOrder.laborSubtotal))
        add(generatePartsModel(workOrder.partsSubtotal))

        // Markup rows are editable only when both the constructor flag and the account feature are
        // on. Otherwise a markup row still appears, read-only, whenever its stored value is above
        // zero. Example: feature off, labor value 5 and parts value 0 gives one read-only labor
        // row. The outer condition is the OR of the two inner ones.
        val showPartsLaborMarkups = partsLaborMarkupMvpEnabled && account.hasFeature(
          Account.AccountFeatures.PART_LABOR_MARKUP
        )
        val partsHasValue = workOrder.partsMarkupValue > 0
        val laborHasValue = workOrder.laborMarkupValue > 0

        if (showPartsLaborMarkups || partsHasValue || laborHasValue) {
          if (showPartsLaborMarkups || laborHasValue) {
            add(
              generateLaborMarkupModel(
                workOrder.laborMarkupType,
                workOrder.laborMarkupValue,
                workOrder.laborMarkupPercentage,
                showPartsLaborMarkups
              )
            )
          }

          if (showPartsLaborMarkups || partsHasValue) {
            add(
              generatePartsMarkupModel(
                workOrder.partsMarkupType,
                workOrder.partsMarkupValue,
                workOrder.partsMarkupPercentage,
                showPartsLaborMarkups
              )
            )
          }
        }

        // The warranty credit row sits inside the cost summary, so it needs both canShowWarranty
        // and cost-read permission.
        if (canShowWarranty) {
          add(
            generateWarrantyCreditModel(
              workOrder.warrantyCreditsType,
              workOrder.warrantyCreditsValue,
              workOrder.warrantyCreditsPercentage
            )
          )
        }

        add(
          generateDiscountModel(
            workOrder.discountType,
            workOrder.discount,
            workOrder.discountPercentage
          )
        )
        add(generateTaxOneModel(workOrder.tax1Type, workOrder.tax1, workOrder.tax1Percentage))
        // The second tax row appears only when the account's tax settings turn on tax2. The first
        // tax row is always present within the cost summary.
        if (account.taxSettings.tax2) {
          add(generateTaxTwoModel(workOrder.tax2Type, workOrder.tax2, workOrder.tax2Percentage))
        }
        add(generateTotalModel(workOrder.totalAmount))
      }

      add(generateSectionHeaderModel(R.string.description_plain_text))
      add(generateDescriptionModel(workOrder.description))

      // Custom field rows go between the description and the attachments, and only when at least
      // one custom field is given.
      if (customFields.isNotEmpty()) {
        addAll(generateCustomFieldsListItems(workOrder, customFields))
      }
      add(generateSectionHeaderModel(R.string.attachments_plain_text))
      add(generateAddPhotos(workOrder.images))
      add(generateAddDocuments(workOrder.documents))
      add(generateAddComments(workOrder.comments))
    }.toMutableList()
  }

  /**
   * The contact name is shown as a selector value with a search hint. An empty or null name leaves
   * the value null.
   */
  fun generateAssignedToModel(assignedTo: String?): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.ASSIGNED_TO.key,
      title = UiText.StringResource(R.string.assigned_to_plain_text),
      required = false,
      value = assignedTo,
      hintResourceId = R.string.search_plain_text,
      valueType = FormViewHolder.ValueType.SELECTOR,
    )
  }

  /**
   * A null completion date, or one that parseTimeStamp cannot parse, leaves selectedValue null.
   * The not-set hint resource is still supplied.
   */
  fun generateCompletionDateModel(completionDate: String?): FormInlineViewHolder.Model {
    return FormInlineViewHolder.Model(
      key = FormKey.COMPLETION_DATE.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_completion_date),
      selectedValue = completionDate?.parseTimeStamp()?.formatToSingleLineFullTimestamp(),
      hintResourceId = R.string.fragment_work_order_form_not_set,
      subtitleResourceId = R.string.fragment_work_order_form_completion_date_subtitle,
      required = false,
      valueType = FormInlineViewHolder.ValueType.DATE_TIME,
    )
  }

  /**
   * Unlike most rows, the description is built without a title. It relies on the section header
   * that buildForm adds just before it.
   */
  fun generateDescriptionModel(description: String?): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.DESCRIPTION.key,
      required = false,
      hintResourceId = R.string.fragment_work_order_form_description_hint,
      value = description,
      valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT,
    )
  }

  /**
   * Only the amount matching the selected type is shown. Example: PERCENTAGE with discount 12.5
   * and percentage 10 shows formatNumber(10.0) with the percent toggle selected. A null type shows
   * no value, even if amounts are stored.
   */
  fun generateDiscountModel(
    discountType: DiscountType?,
    discount: Double?,
    discountPercentage: Double?
  ): FormAmountToggleViewHolder.Model {
    val initialValue = when (discountType) {
      DiscountType.FIXED -> discount
      DiscountType.PERCENTAGE -> discountPercentage
      else -> null
    }

    return FormAmountToggleViewHolder.Model(
      key = FormKey.DISCOUNT.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_discount),
      leftToggleText = account.currencySymbol,
      leftToggleResourceId = R.string.fragment_work_order_form_dollar_sign,
      rightToggleResourceId = R.string.fragment_work_order_form_percentage_sign,
      rightToggleSelected = discountType == DiscountType.PERCENTAGE,
      value = initialValue?.formatNumber()
    )
  }

  /**
   * isSecondary picks the stored value, the key and the title together, so the two ending meter
   * rows never share a key.
   */
  fun generateEndingMeterEntryModel(workOrder: WorkOrder, isSecondary: Boolean): FormInlineViewHolder.Model {
    val value = if (isSecondary) {
      workOrder.endingSecondaryMeterEntry?.value
    } else {
      workOrder.endingMeterEntry?.value
    }

    return FormInlineViewHolder.Model(
      key = if (isSecondary) {
        FormKey.ENDING_SECONDARY_METER_ENTRY.key
      } else {
        FormKey.ENDING_METER_ENTRY.key
      },
      title = if (isSecondary) {
        UiText.StringResource(R.string.ending_secondary_meter_reading_title)
      } else {
        UiText.StringResource(R.string.ending_meter_reading_title)
      },
      selectedValue = value?.formatNumber(),
      required = false,
      hintResourceId = R.string.fragment_work_order_form_empty_meter,
      valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
    )
  }

  /**
   * Built only when the account has SCHEDULING_MAINTENANCE. The value goes through the same
   * parse-then-format chain as the other date rows.
   */
  fun generateExpectedCompletionDateModel(expectedCompletionDate: String?): FormInlineViewHolder.Model {
    return FormInlineViewHolder.Model(
      key = FormKey.EXPECTED_COMPLETION_DATE.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_expected_completion_date),
      selectedValue = expectedCompletionDate?.parseTimeStamp()?.formatToSingleLineFullTimestamp(),
      hintResourceId = R.string.fragment_work_order_form_not_set,
      subtitleResourceId = R.string.fragment_work_order_form_expected_completion_date_subtitle,
      required = false,
      valueType = FormInlineViewHolder.ValueType.DATE_TIME,
    )
  }

  /**
   * Free single-line text, with no hint and no selector.
   */
  fun generateInvoiceNumberModel(invoiceNumber: String?): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.INVOICE_NUMBER.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_invoice_number),
      required = false,
      value = invoiceNumber,
      valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT
    )
  }

  /**
   * Issue date is the one required date row. It has no subtitle, unlike the start, expected
   * completion and completion date rows.
   */
  fun generateIssueDateModel(issueDate: String?): FormInlineViewHolder.Model {
    return FormInlineViewHolder.Model(
      key = FormKey.ISSUE_DATE.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_issue_date),
      selectedValue = issueDate?.parseTimeStamp()?.formatToSingleLineFullTimestamp(),
      hintResourceId = R.string.fragment_work_order_form_not_set,
      required = true,
      valueType = FormInlineViewHolder.ValueType.DATE_TIME,
    )
  }

  fun generateIssuedByModel(issuedBy: String?): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.ISSUED_BY.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_issued_by),
      required = false,
      value = issuedBy,
      hintResourceId = R.string.search_plain_text,
      valueType = FormViewHolder.ValueType.SELECTOR
    )
  }

  /**
   * Labels with a null name are skipped, and the remaining names are joined with ", ". Example:
   * "Fleet", null, "Urgent" gives "Fleet, Urgent". Because an empty accumulator restarts the join,
   * a leading empty-string name is dropped entirely. A null list gives "".
   */
  fun generateLabelsModel(labels: List<Label>?): FormViewHolder.Model {
    val labelsString = labels?.let { labelsList ->
      labelsList
        .filter { it.name != null }
        .fold("") { acc, label ->
          when {
            acc.isEmpty() -> label.name.orEmpty()
            else -> "$acc, ${label.name}"
          }
        }
    }.orEmpty()

    return FormViewHolder.Model(
      key = FormKey.LABELS.key,
      title = UiText.StringResource(R.string.labels_plain_text),
      required = false,
      value = labelsString,
      hintResourceId = R.string.fragment_work_order_form_search_add_hint,
      valueType = FormViewHolder.ValueType.SELECTOR
    )
  }

  /**
   * initialValue picks the percentage or the fixed amount by markup type; a null type gives no
   * value. editable defaults to true, but buildForm passes the combined flag and feature result.
   */
  fun generateLaborMarkupModel(
    markupType: MarkupType?,
    laborMarkup: Double?,
    laborMarkupPercentage: Double?,
    editable: Boolean = true
  ): FormAmountToggleViewHolder.Model {
    val initialValue = when (markupType) {
      MarkupType.PERCENTAGE -> laborMarkupPercentage
      MarkupType.FIXED -> laborMarkup
      else -> null
    }

    return FormAmountToggleViewHolder.Model(
      key = FormKey.LaborMarkup.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_labor_markup),
      leftToggleText = account.currencySymbol,
      leftToggleResourceId = R.string.fragment_work_order_form_dollar_sign,
      rightToggleResourceId = R.string.fragment_work_order_form_percentage_sign,
      rightToggleSelected = markupType == MarkupType.PERCENTAGE,
      value = initialValue?.formatNumber(),
      editable = editable
    )
  }

  /**
   * The tax-free subtitle appears only when the account's tax settings mark labor as tax-free. A
   * null labor amount is shown as 0.0 in the account currency.
   */
  fun generateLaborModel(labor: Double?): FormInlineViewHolder.Model {
    val laborSubtitle = if (account.taxSettings.taxFreeLabor) {
      R.string.fragment_work_order_form_labor_tax_free_prompt
    } else {
      null
    }
    return FormInlineViewHolder.Model(
      key = FormKey.LABOR_SUBTOTAL.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_labor),
      subtitleResourceId = laborSubtitle,
      selectedValue = (labor ?: 0.0).formatCurrency(account.currencySymbol),
      required = false,
      currencySymbol = account.currencySymbol,
      valueType = FormInlineViewHolder.ValueType.NONE
    )
  }

  /**
   * Splits the work order's items into the three lists the line-item view holder shows. Cost
   * visibility follows the vehicle's cost-read permission, while labor management follows an
   * account-level permission.
   */
  fun generateLineItemModel(
    workOrder: WorkOrder,
    vehicle: Vehicle?,
    hasPartWarranties: Boolean,
    selectedOpportunities: List<PartWarrantyOpportunity>,
    selectedTab: WorkOrderFormLineItemViewHolder.Tab,
    errors: Map<Id, List<FormValidationError>>
  ): WorkOrderFormLineItemViewHolder.Model {
    val serviceTaskLineItems = mutableListOf<WorkOrderLineItem>()
    val unlinkedContactSubLineItems = mutableListOf<WorkOrderSubLineItem>()
    val unlinkedPartSubLineItems = mutableListOf<WorkOrderSubLineItem>()

    // Only SERVICE_TASK line items are kept, in ascending position order. A null result from
    // lineItems() leaves the list empty.
    workOrder.lineItems()
      ?.sortedBy { it.position }
      ?.forEach { workOrderLineItem ->
        if (workOrderLineItem.itemType() == WorkOrderLineItem.ItemType.SERVICE_TASK) {
          serviceTaskLineItems.add(workOrderLineItem)
        }
      }

    // Unlinked sub-line items are sorted by position and split into the contact (labor) list and
    // the part list. Any other type is discarded.
    workOrder.unlinkedSubLineItems()
      ?.sortedBy { it.position }
      ?.forEach { workOrderSubLineItem ->
        when (workOrderSubLineItem.type()) {
          WorkOrderSubLineItem.ItemType.CONTACT -> unlinkedContactSubLineItems.add(workOrderSubLineItem)
          WorkOrderSubLineItem.ItemType.PART -> unlinkedPartSubLineItems.add(workOrderSubLineItem)
          else -> Unit
        }
      }

    // Linked sub-line items are sorted among themselves and appended after the unlinked ones, into
    // the same two lists. Each list therefore holds unlinked items first, then linked items.
    workOrder.linkedSubLineItems().sortedBy { it.position }.forEach { workOrderSubLineItem ->
      when (workOrderSubLineItem.type()) {
        WorkOrderSubLineItem.ItemType.CONTACT -> unlinkedContactSubLineItems.add(workOrderSubLineItem)
        WorkOrderSubLineItem.ItemType.PART -> unlinkedPartSubLineItems.add(workOrderSubLineItem)
        else -> Unit
      }
    }

    return WorkOrderFormLineItemViewHolder.Model(
      key = FormKey.LINE_ITEMS.key,
      canViewCost = vehicle?.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)
        ?: false,
      canManageLabor = account.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES),
      hasWarrantyEnabled = hasPartWarranties,
      serviceTasks = serviceTaskLineItems,
      labor = unlinkedContactSubLineItems,
      parts = unlinkedPartSubLineItems,
      selectedOpportunities = selectedOpportunities,
      selectedTab = selectedTab,
      errors = errors,
    )
  }

  /**
   * Builds a starting meter row, primary or secondary. Its subtitle describes the vehicle's own
   * last reading, not the work order's entry.
   */
  fun generateMeterEntryModel(
    meterEntry: MeterEntry?,
    vehicle: Vehicle?,
    isSecondary: Boolean,
    formErrors: List<FormError>
  ): FormInlineViewHolder.Model {
    // The vehicle's meter date is parsed as a full timestamp first. If parseTimeStamp returns
    // null, it falls back to a year-month-day parse.
    val date = if (isSecondary) vehicle?.secondaryMeterDate else vehicle?.currentMeterDate
    val parsedDate = when {
      date != null -> date.parseTimeStamp() ?: date.parseYearMonthDay()
      else -> null
    }
    val value = if (isSecondary) vehicle?.secondaryMeterValue else vehicle?.currentMeterValue
    val unitName = if (isSecondary) vehicle?.secondaryMeterUnit else vehicle?.meterUnit
    // The last-reading subtitle needs both a reading value and a parsed date. If either is
    // missing, the no-current-reading text is shown instead. A null unit name becomes an empty
    // string in the formatted text.
    val meterHeaderTitle = when {
      value == null || parsedDate == null -> {
        UiText.StringResource(R.string.fragment_work_order_form_no_current_meter_reading)
      }
      else -> {
        UiText.StringResource(
          R.string.fragment_work_order_form_last_reading,
          value.formatNumber(),
          unitName ?: "",
          parsedDate.formatToRelativeDate()
        )
      }
    }
    val key = if (isSecondary) FormKey.SECONDARY_METER_ENTRY.key else FormKey.METER_ENTRY.key
    // Only the first FormError whose key equals this row's key is used. Any later errors with the
    // same key are ignored.
    val matchingError: FormError? = if (isSecondary) {
      formErrors.firstOrNull { it.key == FormKey.SECONDARY_METER_ENTRY.key }
    } else {
      formErrors.firstOrNull { it.key == FormKey.METER_ENTRY.key }
    }

    val uiTitle = if (isSecondary) {
      vehicle?.secondaryMeterDisplayName()
    } else {
      vehicle?.meterDisplayName()
    }

    // A void entry checks the void box, shows it, and raises the warning flag. A matching form
    // error also raises the warning and supplies the error text. Without either, the warning is
    // off and the void box is hidden.
    return FormInlineViewHolder.Model(
      key = key,
      title = uiTitle,
      subtitle = meterHeaderTitle,
      selectedValue = meterEntry?.value?.formatNumber()?.let { UiText.DynamicString(it) },
      required = false,
      hint = UiText.StringResource(R.string.fragment_work_order_form_empty_meter),
      valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
      voidCheckBoxChecked = meterEntry?.isVoid == true,
      warning = matchingError != null || meterEntry?.isVoid == true,
      error = matchingError?.let { UiText.DynamicString(it.error) },
      showVoidCheckBox = meterEntry?.isVoid == true
    )
  }

  /**
   * Every "#" is removed from the stored number. Example: "#1042" shows as "1042". The account's
   * next work order number, as text, is the hint when no number is set.
   */
  fun generateNumberModel(number: String?, nextWorkOrderNumber: Int?): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.NUMBER.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_number),
      required = true,
      value = number?.replace("#", ""),
      hint = nextWorkOrderNumber?.toString(),
      valueType = FormViewHolder.ValueType.SELECTOR
    )
  }

  /**
   * Free single-line text, built the same way as the invoice number row.
   */
  fun generatePONumberModel(poNumber: String?): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.PO_NUMBER.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_po_number),
      required = false,
      value = poNumber,
      valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
    )
  }

  /**
   * Same selection rule as the labor markup row: the percentage or fixed amount by type, and no
   * value for a null type.
   */
  fun generatePartsMarkupModel(
    markupType: MarkupType?,
    partsMarkup: Double?,
    partsMarkupPercentage: Double?,
    editable: Boolean = true
  ): FormAmountToggleViewHolder.Model {
    val initialValue = when (markupType) {
      MarkupType.PERCENTAGE -> partsMarkupPercentage
      MarkupType.FIXED -> partsMarkup
      else -> null
    }

    return FormAmountToggleViewHolder.Model(
      key = FormKey.PartsMarkup.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_parts_markup),
      leftToggleText = account.currencySymbol,
      leftToggleResourceId = R.string.fragment_work_order_form_dollar_sign,
      rightToggleResourceId = R.string.fragment_work_order_form_percentage_sign,
      rightToggleSelected = markupType == MarkupType.PERCENTAGE,
      value = initialValue?.formatNumber(),
      editable = editable
    )
  }

  /**
   * A null parts subtotal is shown as 0.0 in the account currency.
   */
  fun generatePartsModel(parts: Double?): FormInlineViewHolder.Model {
    return FormInlineViewHolder.Model(
      key = FormKey.PARTS_SUBTOTAL.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_parts),
      selectedValue = (parts ?: 0.0).formatCurrency(account.currencySymbol),
      required = false,
      currencySymbol = account.currencySymbol,
      valueType = FormInlineViewHolder.ValueType.NONE
    )
  }

  /**
   * advancedNoticeInSeconds is matched against the diffInSecs of seven RemindAtInterval entries,
   * each with its own label. Any other value, including null, shows an empty string. editable
   * switches the row between SELECTOR and UNEDITABLE.
   */
  fun generateReminderAlertModel(
    advancedNoticeInSeconds: Int?,
    editable: Boolean
  ): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.REMIND_AT.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_remind_at),
      value = when (advancedNoticeInSeconds) {
        RemindAtInterval.AtTimeOfEvent.diffInSecs -> {
          UiText.StringResource(R.string.fragment_work_order_form_remind_at_time_of_event)
        }
        RemindAtInterval.FiveMinutesBefore.diffInSecs -> {
          UiText.StringResource(R.string.fragment_work_order_form_remind_at_5_minutes_before)
        }
        RemindAtInterval.ThirtyMinutesBefore.diffInSecs -> {
          UiText.StringResource(R.string.fragment_work_order_form_remind_at_30_minutes_before)
        }
        RemindAtInterval.OneHourBefore.diffInSecs -> {
          UiText.StringResource(R.string.fragment_work_order_form_remind_at_1_hour_before)
        }
        RemindAtInterval.TwoHoursBefore.diffInSecs -> {
          UiText.StringResource(R.string.fragment_work_order_form_remind_at_2_hours_before)
        }
        RemindAtInterval.ThreeDaysBefore.diffInSecs -> {
          UiText.StringResource(R.string.fragment_work_order_form_remind_at_3_days_before)
        }
        RemindAtInterval.OneWeekBefore.diffInSecs -> {
          UiText.StringResource(R.string.fragment_work_order_form_remind_at_1_week_before)
        }
        else -> UiText.DynamicString("")
      },
      valueType = when (editable) {
        true -> FormViewHolder.ValueType.SELECTOR
        false -> FormViewHolder.ValueType.UNEDITABLE
      },
      hint = UiText.StringResource(R.string.select_plain_text),
    )
  }

  /**
   * The value is the class name alone. When no class is set, the uncategorized placeholder is the
   * hint.
   */
  fun generateRepairPriorityClass(
    rpcName: String?,
    rpcColor: String?,
    required: Boolean
  ): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.REPAIR_PRIORITY_CLASS.key,
      title = UiText.StringResource(R.string.repair_priority_class_text),
      required = required,
      value = rpcName,
      hintResourceId = R.string.placeholder_uncategorized,
      valueType = FormViewHolder.ValueType.SELECTOR,
    )
  }

  /**
   * Passes the issues and both flags straight into the resolved-issues model, keyed by
   * RESOLVED_ISSUES.
   */
  fun generateResolvedIssuesModel(
    issues: List<Issue>,
    hasOpenIssues: Boolean,
    canCreateIssue: Boolean
  ): ResolvedIssuesViewHolder.FormModel {
    return ResolvedIssuesViewHolder.FormModel(
      key = FormKey.RESOLVED_ISSUES.key,
      issues = issues,
      hasOpenIssues = hasOpenIssues,
      canCreateIssue = canCreateIssue
    )
  }

  /**
   * This row is built only when the account has the scheduled start date feature. Its stored value
   * also decides, in buildForm, whether the reminder rows can be edited.
   */
  fun generateScheduledStartDateModel(scheduledStartDate: String?): FormInlineViewHolder.Model {
    return FormInlineViewHolder.Model(
      key = FormKey.SCHEDULED_START_DATE.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_scheduled_start_date),
      selectedValue = scheduledStartDate?.parseTimeStamp()?.formatToSingleLineFullTimestamp(),
      hintResourceId = R.string.fragment_work_order_form_not_set,
      subtitleResourceId = R.string.fragment_work_order_form_scheduled_start_date_subtitle,
      required = false,
      valueType = FormInlineViewHolder.ValueType.DATE_TIME,
    )
  }

  /**
   * editable drives both the title color and the switch's editability. enabled drives only the
   * checked state, so an unscheduled work order with a live reminder shows a checked but greyed
   * switch.
   */
  fun generateScheduledStartDateReminderModel(
    editable: Boolean,
    enabled: Boolean
  ): FormSwitchViewHolder.Model {
    return FormSwitchViewHolder.Model(
      key = FormKey.SCHEDULED_START_DATE_REMINDER.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_scheduled_start_date_reminder),
      titleTextColor = if (editable) R.color.ink else R.color.fl_gray_300,
      isChecked = enabled,
      editable = editable
    )
  }

  fun generateStartDateModel(startDate: String?): FormInlineViewHolder.Model {
    return FormInlineViewHolder.Model(
      key = FormKey.START_DATE.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_start_date),
      selectedValue = startDate?.parseTimeStamp()?.formatToSingleLineFullTimestamp(),
      hintResourceId = R.string.fragment_work_order_form_not_set,
      subtitleResourceId = R.string.fragment_work_order_form_start_date_subtitle,
      required = false,
      valueType = FormInlineViewHolder.ValueType.DATE_TIME,
    )
  }

  /**
   * Status is required and has no hint, so an unset status shows only the null value.
   */
  fun generateStatusModel(status: String?): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.STATUS.key,
      title = UiText.StringResource(R.string.status_plain_text),
      required = true,
      value = status,
      valueType = FormViewHolder.ValueType.SELECTOR,
    )
  }

  /**
   * A null subtotal is shown as 0.0 in the account currency.
   */
  fun generateSubtotalModel(subtotal: Double?): FormInlineViewHolder.Model {
    return FormInlineViewHolder.Model(
      key = FormKey.SUBTOTAL.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_subtotal),
      subtitleResourceId = R.string.fragment_work_order_form_subtotal_prompt,
      selectedValue = (subtotal ?: 0.0).formatCurrency(account.currencySymbol),
      required = false,
      currencySymbol = account.currencySymbol,
      valueType = FormInlineViewHolder.ValueType.NONE
    )
  }

  /**
   * A missing stored tax falls back to the account's default tax 1, parsed with parseNumber. The
   * fallback applies to both the percentage slot and the fixed slot, so the default fills
   * whichever slot the type selects. Example: type PERCENTAGE, no stored percentage, default
   * "8.25" shows the parsed default. A null type still shows no value.
   */
  fun generateTaxOneModel(
    tax1Type: TaxType?,
    tax1: Double?,
    tax1Percentage: Double?
  ): FormAmountToggleViewHolder.Model {
    val key = FormKey.TAX_ONE.key
    val amountPercentValue: Double? = tax1Percentage
      ?: account.taxSettings.defaultTax1?.parseNumber()

    val amountValue: Double? = tax1
      ?: account.taxSettings.defaultTax1?.parseNumber()

    return generateAmountModel(
      formKey = key,
      titleResourceId = R.string.fragment_work_order_form_tax,
      type = tax1Type,
      percentage = amountPercentValue,
      fixed = amountValue
    )
  }

  /**
   * Same fallback rule as the first tax row, using defaultTax2 and its own title and key.
   */
  fun generateTaxTwoModel(
    tax2Type: TaxType?,
    tax2: Double?,
    tax2Percentage: Double?
  ): FormAmountToggleViewHolder.Model {
    val key = FormKey.TAX_TWO.key
    val amountPercentValue: Double? = tax2Percentage
      ?: account.taxSettings.defaultTax2?.parseNumber()

    val amountValue: Double? = tax2
      ?: account.taxSettings.defaultTax2?.parseNumber()

    return generateAmountModel(
      formKey = key,
      titleResourceId = R.string.fragment_work_order_form_tax_two,
      type = tax2Type,
      percentage = amountPercentValue,
      fixed = amountValue
    )
  }

  /**
   * A null total is shown as 0.0 in the account currency.
   */
  fun generateTotalModel(total: Double?): FormInlineViewHolder.Model {
    return FormInlineViewHolder.Model(
      key = FormKey.TOTAL.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_total),
      selectedValue = (total ?: 0.0).formatCurrency(account.currencySymbol),
      required = false,
      currencySymbol = account.currencySymbol,
      valueType = FormInlineViewHolder.ValueType.NONE,
    )
  }

  /**
   * A null setting shows the switch unchecked.
   */
  fun generateUseStartOdometerForCompletionMeterModel(enabled: Boolean?): FormSwitchViewHolder.Model {
    return FormSwitchViewHolder.Model(
      key = FormKey.USE_START_ODOMETER_FOR_COMPLETION_METER.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_use_start_odometer_for_completion_meter),
      titleTextColor = R.color.ink,
      isChecked = enabled == true,
    )
  }

  /**
   * The count is shown as plain digits, so no users shows "0" rather than the hint.
   */
  fun generateUsersToNotifyModel(count: Int, editable: Boolean): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.USERS_TO_NOTIFY.key,
      title = UiText.StringResource(R.string.users_to_notify),
      value = count.toString(),
      hintResourceId = R.string.select_plain_text,
      valueType = when (editable) {
        true -> FormViewHolder.ValueType.SELECTOR
        false -> FormViewHolder.ValueType.UNEDITABLE
      },
    )
  }

  /**
   * A null name gives an empty value plus the not-set hint. Any non-null name, even an empty one,
   * gives no hint.
   */
  fun generateVehicleModel(name: String?): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.VEHICLE.key,
      title = UiText.StringResource(R.string.vehicle_plain_text),
      required = true,
      value = UiText.DynamicString(name.orEmpty()),
      hint = if (name == null) UiText.StringResource(R.string.not_set) else null,
      valueType = FormViewHolder.ValueType.SELECTOR,
      preferences = account.getPreferences()
    )
  }

  fun generateVendorModel(vendor: String?): FormViewHolder.Model {
    return FormViewHolder.Model(
      key = FormKey.VENDOR.key,
      title = UiText.StringResource(R.string.vendor_plain_text),
      required = false,
      value = vendor,
      hintResourceId = R.string.fragment_work_order_form_search_add_hint,
      valueType = FormViewHolder.ValueType.SELECTOR
    )
  }

  /**
   * Either summary may be null. With both null, the model carries only the account preferences.
   */
  fun generateWarranties(
    vehicleWarranty: VehicleWarranty? = null,
    partsWarranty: PartsWarranty? = null
  ): WarrantiesViewHolder.Model {
    return WarrantiesViewHolder.Model(
      vehicleWarranty = vehicleWarranty,
      partsWarranty = partsWarranty,
      preferences = account.getPreferences(),
    )
  }

  /**
   * The percentage or fixed credit is chosen by type, and a null type shows no value. Like the
   * discount row, no editable flag is passed.
   */
  fun generateWarrantyCreditModel(
    warrantyCreditsType: WarrantyCreditsType?,
    warrantyCredit: Double?,
    warrantyCreditPercentage: Double?
  ): FormAmountToggleViewHolder.Model {
    val initialValue = when (warrantyCreditsType) {
      WarrantyCreditsType.PERCENTAGE -> warrantyCreditPercentage
      WarrantyCreditsType.FIXED -> warrantyCredit
      else -> null
    }

    return FormAmountToggleViewHolder.Model(
      key = FormKey.WARRANTY_CREDITS.key,
      title = UiText.StringResource(R.string.fragment_work_order_form_warranty_credits),
      leftToggleText = account.currencySymbol,
      leftToggleResourceId = R.string.fragment_work_order_form_dollar_sign,
      rightToggleResourceId = R.string.fragment_work_order_form_percentage_sign,
      rightToggleSelected = warrantyCreditsType == WarrantyCreditsType.PERCENTAGE,
      value = initialValue?.formatNumber()
    )
  }

  /**
   * Shared by both tax rows. type picks between the already-defaulted fixed and percentage values,
   * and the percent toggle is selected only for TaxType.PERCENTAGE.
   */
  private fun generateAmountModel(
    formKey: String,
    titleResourceId: Int,
    type: TaxType?,
    percentage: Double?,
    fixed: Double?
  ): FormAmountToggleViewHolder.Model {
    val amountValue = when (type) {
      TaxType.FIXED -> fixed
      TaxType.PERCENTAGE -> percentage
      else -> null
    }

    return FormAmountToggleViewHolder.Model(
      key = formKey,
      title = UiText.StringResource(titleResourceId),
      leftToggleText = account.currencySymbol,
      leftToggleResourceId = R.string.fragment_work_order_form_dollar_sign,
      rightToggleResourceId = R.string.fragment_work_order_form_percentage_sign,
      rightToggleSelected = type == TaxType.PERCENTAGE,
      value = amountValue?.formatNumber()
    )
  }
}
