/*
 * Turns a ServiceEntry, its Vehicle and the Account into the ordered list of ListData row models
 * that make up the service entry form. buildForm is the entry point. It calls the generate methods
 * in screen order and decides which sections appear from account features, vehicle permissions and
 * the entry's own values. Most generate methods are public and can also be called alone to rebuild
 * one row. Every row is identified by a FormKey string, and errors are matched to rows by these
 * same strings. Editability comes from whether the entry has an autoIntegrateRepairOrderId and is
 * passed down to each row that supports it.
 */
package com.norletix.go_app.features.service_entries.form

import android.graphics.Color
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.TaxType
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import com.norletix.go_app.core.domain.model.Id
import com.norletix.go_app.extensions.formatToMonthDayYearTime
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.extensions.parseNumber
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.features.work_orders.detail.LineItemViewHolder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.globals.FormError
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.DiscountType
import com.norletix.go_app.models.MarkupType
import com.norletix.go_app.models.WarrantyCreditsType
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.label.Label
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.form.FormAmountToggleViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormSwitchViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import java.util.Date

/**
 * Holds the account whose settings and feature flags drive the cost, tax and categorization rows.
 * It also holds a flag that, together with the PART_LABOR_MARKUP feature, makes the markup rows
 * visible and editable. It keeps no mutable state, so one instance can build the form again each
 * time the entry changes.
 */
class ServiceEntryFormBuilder(
    val account: Account,
    private val partsLaborMarkupMvpEnabled: Boolean,
) : FormBuilder<ServiceEntry>() {

    /**
     * Appends sections in this order: meter readings, optional repair priority class, dates,
     * additional details, resolved issues, the service reminders header, line items, cost summary,
     * general notes, custom fields and attachments. The order of the returned list is the order on
     * screen, so inserting a row shifts every later position. The cost summary appears only when a
     * vehicle is given and it grants read permission on SERVICE_ENTRIES_COST_INFORMATION.
     * validationErrors is keyed by line item id, and formErrors by FormKey string.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod")
    fun buildForm(
        serviceEntry: ServiceEntry,
        vehicle: Vehicle?,
        customFields: List<CustomField>?,
        showStartDate: Boolean,
        hasOpenIssues: Boolean,
        validationErrors: Map<Id, List<FormValidationError>>,
        formErrors: List<FormError> = emptyList(),
    ): List<ListData> {
        val list = mutableListOf<ListData>()
        // Entries linked to an AutoIntegrate repair order cannot be edited
        val isEditable = serviceEntry.autoIntegrateRepairOrderId == null
        // The primary meter row always comes first and is required. The secondary row follows only
        // when the vehicle reports a secondary meter, and a null vehicle counts as having none.
        list.add(generateMeterEntryModel(serviceEntry.meterEntry, vehicle, false, formErrors))
        if (vehicle?.secondaryMeter == true) {
            list.add(generateMeterEntryModel(serviceEntry.secondaryMeterEntry, vehicle, true, formErrors))
        }
        // Shown only for accounts with the repair priority class beta feature. Whether a class
        // must be chosen comes from the account, not from the entry.
        if (account.hasFeature(Account.AccountFeatures.REPAIR_PRIORITY_CLASS_BETA)) {
            list.add(
                generateRepairPriorityClassModel(
                    className = serviceEntry.repairPriorityClass?.name,
                    rpcColor = serviceEntry.repairPriorityClass?.color,
                    required = account.repairPriorityClassRequired,
                ),
            )
        }
        list.apply {
            add(generateCompletionDateModel(serviceEntry.completedAt, isEditable))
            // The switch reflects showStartDate, and the start date row exists only while it is
            // on. That row therefore appears or disappears only when buildForm is called again
            // with the new flag.
            add(generateSetStartDateModel(showStartDate, isEditable))
            if (showStartDate) {
                add(generateStartDateModel(serviceEntry.startedAt, isEditable))
            }
        }

        // A null vehicle denies issue creation, so the resolved issues row gets false in that
        // case.
        val canCreateIssues = vehicle?.canCreate(PermissionTypes.ISSUES) ?: false
        // Only the vendor row takes isEditable here; reference and labels are built the same way
        // for locked and open entries.
        val detailsList =
            listOf(
                generateSectionHeaderModel(R.string.fragment_service_entry_form_additional_details),
                generateVendorModel(serviceEntry.vendorName, isEditable),
                generateReferenceModel(serviceEntry.reference),
                generateLabelsModel(serviceEntry.labels),
                generateSectionHeaderModel(R.string.fragment_service_entry_form_resolved_issues),
                generateResolvedIssuesModel(serviceEntry.issues, hasOpenIssues, canCreateIssues),
                SectionHeaderViewHolder.Model(
                    titleResourceId = R.string.fragment_service_entry_form_select_service_reminders_prompt,
                ),
            )
        list.addAll(detailsList)
        // Line item rows follow the service reminders header. validationErrors marks the rows
        // whose VMRS fields are missing.
        list.addAll(generateLineItemModels(serviceEntry, vehicle, isEditable, validationErrors))

        vehicle?.let {
            if (vehicle.canRead(PermissionTypes.SERVICE_ENTRIES_COST_INFORMATION)) {
                val tax2Allowed = account.taxSettings.tax2
                val costSummaryList = mutableListOf<ListData>()
                costSummaryList.add(generateSectionHeaderModel(R.string.fragment_work_order_form_cost_summary))
                costSummaryList.add(generateSubtotalModel(serviceEntry.subtotal()))
                costSummaryList.add(generateLaborModel(serviceEntry, isEditable))
                costSummaryList.add(generatePartsModel(serviceEntry, isEditable))
                // Markup rows are editable only when both the build flag and the account feature
                // are on. Otherwise a row still appears, read-only, if that markup already has a
                // positive value. Example: with the flag off, laborMarkupValue 12.5 and
                // partsMarkupValue 0.0 give one read-only labor markup row and no parts row. With
                // the flag and the feature on, both rows appear and are editable, even at 0.0.
                val showSections =
                    partsLaborMarkupMvpEnabled &&
                        account.hasFeature(Account.AccountFeatures.PART_LABOR_MARKUP)
                val hasPartsMarkup = serviceEntry.partsMarkupValue > 0.0
                val hasLaborMarkup = serviceEntry.laborMarkupValue > 0.0
                if (showSections || hasPartsMarkup || hasLaborMarkup) {
                    if (showSections || hasLaborMarkup) {
                        costSummaryList.add(
                            generateLaborMarkupModel(
                                serviceEntry.laborMarkupType,
                                serviceEntry.laborMarkupValue,
                                serviceEntry.laborMarkupPercentage,
                                editable = showSections,
                            ),
                        )
                    }
                    if (showSections || hasPartsMarkup) {
                        costSummaryList.add(
                            generatePartsMarkupModel(
                                serviceEntry.partsMarkupType,
                                serviceEntry.partsMarkupValue,
                                serviceEntry.partsMarkupPercentage,
                                editable = showSections,
                            ),
                        )
                    }
                }
                // Warranty credits depend on the WARRANTIES feature and receive no isEditable
                // value from here, unlike discount and taxes.
                if (account.hasFeature(Account.AccountFeatures.WARRANTIES)) {
                    costSummaryList.add(
                        element =
                            generateWarrantyCreditModel(
                                warrantyCreditsType = serviceEntry.warrantyCreditsType,
                                warrantyCredit = serviceEntry.warrantyCreditsValue,
                                warrantyCreditPercentage = serviceEntry.warrantyCreditsPercentage,
                            ),
                    )
                }
                // A missing discount or tax type defaults to PERCENTAGE, so the percent toggle
                // starts selected. The second tax row exists only when the account's tax settings
                // enable it. The total row always closes the section, followed by a small white
                // spacer.
                costSummaryList.apply {
                    add(
                        element =
                            generateDiscountModel(
                                serviceEntry.discountType ?: DiscountType.PERCENTAGE,
                                serviceEntry.discount,
                                serviceEntry.discountPercentage,
                                isEditable,
                            ),
                    )
                    add(generateTaxOneModel(serviceEntry.tax1Type ?: TaxType.PERCENTAGE, serviceEntry.tax1, serviceEntry.tax1Percentage, isEditable))
                    if (tax2Allowed) add(generateTaxTwoModel(serviceEntry.tax2Type ?: TaxType.PERCENTAGE, serviceEntry.tax2, serviceEntry.tax2Percentage, isEditable))
                    add(generateTotalModel(serviceEntry.laborSubtotal, serviceEntry.partsSubtotal, serviceEntry.totalAmount, isEditable))
                    add(SpacerViewHolder.Model(dimension = R.dimen.margin_view_small, backgroundColor = R.color.fl_white))
                }
                list.addAll(costSummaryList)
            }
        }
        // General notes and attachments are added whatever the permissions. Custom fields are
        // added only when the list is neither null nor empty.
        val generalNotes =
            listOf(
                generateSectionHeaderModel(R.string.fragment_service_entry_form_general_notes),
                generateGeneralNotes(serviceEntry.generalNotes),
            )
        list.addAll(generalNotes)
        if (!customFields.isNullOrEmpty()) {
            list.addAll(generateCustomFieldsListItems(serviceEntry, customFields))
        }
        list.apply {
            add(generateSectionHeaderModel(R.string.attachments_plain_text))
            add(generateAddPhotos(serviceEntry.images))
            add(generateAddDocuments(serviceEntry.documents))
            add(generateAddComments(serviceEntry.comments))
        }
        return list
    }

    /**
     * Builds the inline decimal row for either the primary or the secondary meter, choosing the
     * vehicle's matching date, value and unit by isSecondary. The hint shows the last known
     * reading with its relative date, or a no-reading message when the value or the parsed date is
     * missing. Only the primary row is required. The error is the first formErrors entry whose key
     * equals this row's key, shown as dynamic text, and the void checkbox mirrors the entry's
     * isVoid flag.
     */
    fun generateMeterEntryModel(
        meterEntry: MeterEntry?,
        vehicle: Vehicle?,
        isSecondary: Boolean,
        formErrors: List<FormError>,
    ): FormInlineViewHolder.Model {
        val lastMeterDate =
            when {
                isSecondary -> vehicle?.secondaryMeterDate
                else -> vehicle?.currentMeterDate
            }
        val currentMeterDate =
            lastMeterDate?.run {
                // Tries the full timestamp format first and falls back to a year-month-day date. A
                // null stored date leaves currentMeterDate null, which selects the no-reading hint
                // below.
                parseTimeStamp() ?: parseYearMonthDay()
            }

        val currentMeterValue =
            when {
                isSecondary -> vehicle?.secondaryMeterValue
                else -> vehicle?.currentMeterValue
            }
        val currentMeterUnit =
            when {
                isSecondary -> vehicle?.secondaryMeterUnit
                else -> vehicle?.meterUnit
            }

        // The reading hint needs both the value and the date. Example: a value of 12345.0 with a
        // parsed date fills the last-reading string with the formatted number, the unit and a
        // relative date. A null value, or a date that could not be parsed, gives the no-reading
        // message instead.
        val lastMeterValue =
            if (currentMeterValue == null || currentMeterDate == null) {
                AlviVioApplication.applicationContext()
                    .getString(R.string.fragment_service_entry_form_no_current_meter_reading)
            } else {
                AlviVioApplication.applicationContext().getString(
                    R.string.fragment_service_entry_form_last_reading,
                    currentMeterValue.formatNumber(),
                    currentMeterUnit,
                    currentMeterDate.formatToRelativeDate(),
                )
            }

        // formKey and meterEntryKey resolve to the same string. The error lookup compares against
        // it, so meter form errors must carry the dotted keys such as meter_entry.value.
        val formKey = if (isSecondary) FormKey.SECONDARY_METER_ENTRY.key else FormKey.METER_ENTRY.key
        val meterDisplayName =
            if (isSecondary) {
                vehicle?.secondaryMeterDisplayName()
            } else {
                vehicle?.meterDisplayName()
            }
        val meterEntryKey =
            if (isSecondary) {
                FormKey.SECONDARY_METER_ENTRY.key
            } else {
                FormKey.METER_ENTRY.key
            }
        val formError = formErrors.firstOrNull { it.key == meterEntryKey }
        return FormInlineViewHolder.Model(
            key = formKey,
            title = meterDisplayName,
            hint = lastMeterValue,
            selectedValue = meterEntry?.value?.formatNumber(),
            required = !isSecondary,
            valueType = FormInlineViewHolder.ValueType.NUMBER_DECIMAL,
            error = formError?.let { UiText.DynamicString(formError.error) },
            voidCheckBoxChecked = meterEntry?.isVoid == true,
        )
    }

    /**
     * Builds the selector row for the repair priority class, showing the uncategorized placeholder
     * when there is no class name. The colored circle icon appears only when a color is present.
     * rpcColor must be a string that Color.parseColor accepts, because that call throws
     * IllegalArgumentException on anything else.
     */
    fun generateRepairPriorityClassModel(
        className: String?,
        rpcColor: String?,
        required: Boolean,
    ) = FormViewHolder.Model(
        key = FormKey.REPAIR_PRIORITY_CLASS.key,
        title = UiText.StringResource(R.string.repair_priority_class_text),
        required = required,
        value = className,
        hintResourceId = R.string.placeholder_uncategorized,
        iconResourceId = rpcColor?.let { R.drawable.circle_shape },
        iconColorFilterId = rpcColor?.let { Color.parseColor(it) },
        valueType = FormViewHolder.ValueType.SELECTOR,
    )

    /**
     * Public overload that always builds an editable completion date row, for callers outside
     * buildForm.
     */
    fun generateCompletionDateModel(completedAt: String?): FormInlineViewHolder.Model =
        generateCompletionDateModel(completedAt, editable = true)

    /**
     * Falls back to the current date and time when completedAt is null or parseTimeStamp returns
     * null, so the required completion date is never blank. A locked entry gets an UNEDITABLE row.
     */
    private fun generateCompletionDateModel(
        completedAt: String?,
        editable: Boolean,
    ): FormInlineViewHolder.Model {
        val completionDate =
            completedAt?.parseTimeStamp()?.formatToMonthDayYearTime() ?: Date().formatToMonthDayYearTime()
        return FormInlineViewHolder.Model(
            key = FormKey.COMPLETION_DATE.key,
            title = UiText.StringResource(R.string.fragment_service_entry_form_completion_date),
            selectedValue = completionDate,
            valueType = if (editable) FormInlineViewHolder.ValueType.DATE_TIME else FormInlineViewHolder.ValueType.UNEDITABLE,
            required = true,
        )
    }

    /**
     * isChecked and isEnabled both mirror setStartDate, while editable carries the lock state
     * separately. A locked entry therefore still shows the switch in its current position.
     */
    fun generateSetStartDateModel(
        setStartDate: Boolean,
        editable: Boolean,
    ): FormSwitchViewHolder.Model {
        return FormSwitchViewHolder.Model(
            key = FormKey.SET_START_DATE.key,
            title = UiText.StringResource(R.string.fragment_service_entry_form_set_start_date),
            isChecked = setStartDate,
            editable = editable,
            isEnabled = setStartDate,
        )
    }

    /**
     * Leaves selectedValue null when there is no start time. Unlike the completion date, this row
     * is optional and gets no fallback to the current time.
     */
    fun generateStartDateModel(
        startedAt: String?,
        editable: Boolean,
    ): FormInlineViewHolder.Model {
        val startDate = startedAt?.parseTimeStamp()?.formatToMonthDayYearTime()
        return FormInlineViewHolder.Model(
            key = FormKey.START_DATE.key,
            title = UiText.StringResource(R.string.start_date_plain_text),
            selectedValue = startDate,
            required = false,
            valueType = if (editable) FormInlineViewHolder.ValueType.DATE_TIME else FormInlineViewHolder.ValueType.UNEDITABLE,
        )
    }

    /**
     * A locked entry turns the vendor selector into UNEDITABLE text.
     */
    fun generateVendorModel(
        vendor: String?,
        editable: Boolean,
    ) = FormViewHolder.Model(
        key = FormKey.VENDOR.key,
        title = UiText.StringResource(R.string.vendor_plain_text),
        required = false,
        value = vendor,
        hintResourceId = R.string.fragment_service_entry_form_search_add_hint,
        valueType = if (editable) FormViewHolder.ValueType.SELECTOR else FormViewHolder.ValueType.UNEDITABLE,
    )

    /**
     * Single-line free text with no editable parameter, so it behaves the same on locked and open
     * entries.
     */
    fun generateReferenceModel(reference: String?) =
        FormViewHolder.Model(
            key = FormKey.REFERENCE.key,
            title = UiText.StringResource(R.string.reference_plain_text),
            required = false,
            value = reference,
            hintResourceId = R.string.fragment_service_entry_form_search_reference_hint,
            valueType = FormViewHolder.ValueType.SINGLE_LINE_TEXT,
        )

    /**
     * Joins label names into one comma-separated string, skipping labels whose name is null.
     * Example: names A, null and B give "A, B"; there is no leading separator because the first
     * non-null name is taken on its own. A null or empty list yields an empty string.
     */
    fun generateLabelsModel(labels: List<Label>?): FormViewHolder.Model {
        var labelText = ""
        labels?.let {
            if (labels.isNotEmpty()) {
                for (label in labels) {
                    label.name?.let {
                        labelText =
                            if (labelText.isEmpty()) {
                                label.name ?: ""
                            } else {
                                "$labelText, ${label.name}"
                            }
                    }
                }
            }
        }
        return FormViewHolder.Model(
            key = FormKey.LABELS.key,
            title = UiText.StringResource(R.string.labels_plain_text),
            required = false,
            value = labelText,
            hintResourceId = R.string.fragment_issue_form_search_add_hint,
            valueType = FormViewHolder.ValueType.SELECTOR,
        )
    }

    /**
     * Wraps the linked issues, unchanged, together with the open-issue and issue-creation flags
     * that buildForm computed.
     */
    fun generateResolvedIssuesModel(
        issues: List<Issue>?,
        hasOpenIssues: Boolean,
        canCreateIssue: Boolean,
    ) = ResolvedIssuesViewHolder.FormModel(
        key = FormKey.RESOLVED_ISSUES.key,
        issues = issues,
        hasOpenIssues = hasOpenIssues,
        canCreateIssue = canCreateIssue,
    )

    /**
     * Emits a header and one row per line item sorted by position, then divider spacers and, for
     * editable entries, the add service tasks button between white spacers. Each row's position is
     * its index after sorting, not the stored value, so stored positions 3, 7 and 9 become 0, 1
     * and 2. The last row in sorted order gets no divider, because the list size does not change
     * when it is sorted.
     */
    fun generateLineItemModels(
        serviceEntry: ServiceEntry,
        vehicle: Vehicle?,
        editable: Boolean,
        errors: Map<Id, List<FormValidationError>>,
    ): List<ListData> {
        val list = mutableListOf<ListData>()
        val currencySymbol = account.currencySymbol
        list.add(generateSectionHeaderModel(R.string.fragment_service_entry_form_line_items))
        serviceEntry.lineItems()
            .sortedBy { it.position }
            .forEachIndexed { index, lineItem ->
                list.add(
                    LineItemViewHolder.Model(
                        position = index,
                        title = UiText.DynamicString(lineItem.serviceTask?.name ?: ""),
                        subtitle =
                            when {
                                // Costs show only with cost-read permission on a non-null vehicle;
                                // otherwise subtitle and cost are empty strings. Null labor, parts
                                // or subtotal amounts are formatted as zero in the account
                                // currency rather than left blank.
                                vehicle?.canRead(PermissionTypes.SERVICE_ENTRIES_COST_INFORMATION) ==
                                    true
                                -> {
                                    (lineItem.laborCost ?: 0.0).formatCurrency(currencySymbol) + " labor · " +
                                        (lineItem.partsCost ?: 0.0).formatCurrency(currencySymbol) + " parts"
                                }
                                else -> {
                                    ""
                                }
                            }.let { type -> UiText.DynamicString(type) },
                        notes = UiText.DynamicString(lineItem.serviceTask?.description ?: ""),
                        cost =
                            when {
                                vehicle?.canRead(PermissionTypes.SERVICE_ENTRIES_COST_INFORMATION) ==
                                    true
                                -> {
                                    (lineItem.subtotal ?: 0.0).formatCurrency(currencySymbol)
                                }
                                else -> {
                                    ""
                                }
                            }.let { UiText.DynamicString(it) },
                        showDivider = serviceEntry.lineItems().lastIndex != index,
                        reasonForRepair = lineItem.vmrsReasonForRepair,
                        systemGroup = lineItem.vmrsSystemGroup,
                        system = lineItem.vmrsSystem,
                        assembly = lineItem.vmrsAssembly,
                        component = lineItem.vmrsComponent,
                        showReasonForRepairChip = !account.disableReasonForRepairEditing,
                        showCategorizationChips = !account.disableSystemAssemblyComponentEditing,
                        showSubtaskIcon = lineItem.isSubtask,
                        vmrsErrors = errors[lineItem.id],
                        error =
                            if (errors[lineItem.id]?.isNotEmpty() == true) {
                                // A non-empty error list for this line item id adds the
                                // missing-properties message on top of the per-field vmrsErrors.
                                // An empty or absent list means no row error.
                                UiText.StringResource(R.string.fragment_service_entry_form_missing_properties)
                            } else {
                                null
                            },
                        systemEnabled = account.vmrsSystemEnabled,
                        assemblyEnabled = account.vmrsAssemblyEnabled,
                        componentEnabled = account.vmrsComponentEnabled,
                    ),
                )
            }
        // The divider spacers are added only when there is at least one line item.
        if (serviceEntry.lineItems().isNotEmpty()) {
            list.add(SpacerViewHolder.Model(dimension = R.dimen.margin_view_small, backgroundColor = R.color.fl_white))
            list.add(SpacerViewHolder.Model(dimension = R.dimen.height_list_item_divider, backgroundColor = R.color.divider))
        }
        if (editable) {
            list.add(SpacerViewHolder.Model(dimension = R.dimen.margin_view_small, backgroundColor = R.color.fl_white))
            list.add(
                ButtonViewHolder.Model(
                    key = FormKey.ADD_SERVICE_TASKS.key,
                    text = R.string.fragment_service_entry_form_add_service_tasks,
                    textColor = R.color.fl_gray_900,
                    buttonBackgroundTint = R.color.fl_gray_50,
                    backgroundColor = R.color.fl_white,
                ),
            )
            list.add(SpacerViewHolder.Model(dimension = R.dimen.margin_view_small, backgroundColor = R.color.fl_white))
        }
        return list
    }

    /**
     * Chooses how the parts subtotal row behaves. If the entry has a total while its labor and
     * parts subtotals are both zero, the row is read-only with no prompt. If line items carry
     * parts, the row is read-only with the line-item prompt. Otherwise it accepts a currency
     * amount when the entry is editable. Without a prompt, the hint falls back to the empty-value
     * string.
     */
    fun generatePartsModel(
        serviceEntry: ServiceEntry,
        editable: Boolean,
    ): FormInlineViewHolder.Model {
        val currencySymbol = account.currencySymbol
        val cost = serviceEntry.partsSubtotal
        val prompt: Int?
        val valueType: FormInlineViewHolder.ValueType =
            when {
                // Example: totalAmount() 200.0 with laborSubtotal() and partsSubtotal() both 0.0
                // takes this branch. If partsSubtotal() is 50.0 and lineItemsHasParts() is true,
                // the second branch applies instead.
                serviceEntry.totalAmount() != 0.0 &&
                    serviceEntry.laborSubtotal() == 0.0 &&
                    serviceEntry.partsSubtotal() == 0.0
                -> {
                    prompt = null
                    FormInlineViewHolder.ValueType.NONE
                }
                serviceEntry.lineItemsHasParts() -> {
                    prompt = R.string.fragment_service_entry_form_parts_line_item_prompt
                    FormInlineViewHolder.ValueType.NONE
                }
                else -> {
                    prompt = null
                    if (editable) FormInlineViewHolder.ValueType.NUMBER_CURRENCY else FormInlineViewHolder.ValueType.NONE
                }
            }
        return FormInlineViewHolder.Model(
            key = FormKey.PARTS_SUBTOTAL.key,
            title = UiText.StringResource(R.string.fragment_service_entry_form_parts),
            hintResourceId = prompt ?: R.string.fragment_service_entry_form_empty_value,
            selectedValue = cost?.formatCurrency(currencySymbol),
            required = false,
            valueType = valueType,
            currencySymbol = currencySymbol,
        )
    }

    /**
     * Uses the same three cases as generatePartsModel, but the prompt also depends on whether the
     * account marks labor as tax-free. In the total-only case, the tax-free prompt shows only for
     * tax-free labor. With labor on line items, one of the two line-item prompts is always chosen.
     * In the free-entry case, it is the tax-free prompt or none.
     */
    fun generateLaborModel(
        serviceEntry: ServiceEntry,
        editable: Boolean,
    ): FormInlineViewHolder.Model {
        val currencySymbol = account.currencySymbol
        val cost = serviceEntry.laborSubtotal
        val prompt: Int?
        val valueType: FormInlineViewHolder.ValueType

        when {
            serviceEntry.totalAmount() != 0.0 &&
                serviceEntry.laborSubtotal() == 0.0 &&
                serviceEntry.partsSubtotal() == 0.0
            -> {
                prompt = R.string.fragment_service_entry_form_labor_tax_free_prompt.takeIf {
                    // A null taxSettings or taxFreeLabor counts as taxable labor, so no tax-free
                    // prompt is chosen.
                    account.taxSettings?.taxFreeLabor == true
                }
                valueType = FormInlineViewHolder.ValueType.NONE
            }
            serviceEntry.lineItemsHasLabor() -> {
                valueType = FormInlineViewHolder.ValueType.NONE
                prompt =
                    when {
                        account.taxSettings?.taxFreeLabor == true -> R.string.fragment_service_entry_form_labor_line_item_tax_free_prompt
                        else -> R.string.fragment_service_entry_form_labor_line_item_prompt
                    }
            }
            else -> {
                prompt =
                    when {
                        account.taxSettings?.taxFreeLabor == true -> R.string.fragment_service_entry_form_labor_tax_free_prompt
                        else -> null
                    }

                valueType =
                    when {
                        editable -> FormInlineViewHolder.ValueType.NUMBER_CURRENCY
                        else -> FormInlineViewHolder.ValueType.NONE
                    }
            }
        }
        return FormInlineViewHolder.Model(
            key = FormKey.LABOR_SUBTOTAL.key,
            title = UiText.StringResource(R.string.fragment_service_entry_form_labor),
            selectedValue = cost?.formatCurrency(currencySymbol),
            required = false,
            valueType = valueType,
            hintResourceId = prompt ?: R.string.fragment_service_entry_form_empty_value,
            currencySymbol = currencySymbol,
        )
    }

    /**
     * Always read-only. A null subtotal is formatted as zero, so the row is never blank.
     */
    fun generateSubtotalModel(subtotal: Double?) =
        FormInlineViewHolder.Model(
            key = FormKey.SUBTOTAL.key,
            title = UiText.StringResource(R.string.fragment_service_entry_form_subtotal),
            hintResourceId = R.string.fragment_fuel_entry_form_automatically_calculated,
            selectedValue = (subtotal ?: 0.0).formatCurrency(account.currencySymbol),
            required = false,
            valueType = FormInlineViewHolder.ValueType.NONE,
            currencySymbol = account.currencySymbol,
        )

    /**
     * The total can be typed in only when the entry is editable and neither the labor nor the
     * parts subtotal is positive. Otherwise the row is read-only, with the
     * automatically-calculated hint whenever either subtotal is positive. Example: labor 80.0 and
     * parts null give a read-only row with that hint, while both null or 0.0 on an editable entry
     * give a currency input. Negative subtotals count as absent.
     */
    fun generateTotalModel(
        laborSubtotal: Double?,
        partsSubtotal: Double?,
        total: Double?,
        editable: Boolean,
    ): FormInlineViewHolder.Model {
        val hasLabor = (laborSubtotal != null) && (laborSubtotal > 0)
        val hasParts = (partsSubtotal != null) && (partsSubtotal > 0)
        val valueType =
            when {
                !editable -> FormInlineViewHolder.ValueType.NONE
                !hasLabor && !hasParts -> FormInlineViewHolder.ValueType.NUMBER_CURRENCY
                else -> FormInlineViewHolder.ValueType.NONE
            }

        val prompt =
            when {
                hasLabor || hasParts -> R.string.fragment_service_entry_form_automatically_calculated
                else -> null
            }

        val value =
            when {
                // A null or zero total is left without a value rather than formatted as zero.
                total == null || total == 0.0 -> null
                else -> total.formatCurrency(account.currencySymbol)
            }

        return FormInlineViewHolder.Model(
            key = FormKey.TOTAL.key,
            title = UiText.StringResource(R.string.fragment_work_order_form_total),
            hintResourceId = prompt ?: R.string.fragment_service_entry_form_empty_value,
            selectedValue = value,
            required = false,
            valueType = valueType,
            currencySymbol = account.currencySymbol,
        )
    }

    /**
     * When the entry has no tax percentage or amount, the account's default first tax, parsed with
     * parseNumber, fills the gap. The same default fills both slots, and the type then picks which
     * one is shown. Example: type PERCENTAGE with tax1Percentage null shows the default, while
     * tax1Percentage 0.0 is kept, because only null falls back.
     */
    fun generateTaxOneModel(
        tax1Type: TaxType,
        tax1: Double?,
        tax1Percentage: Double?,
        editable: Boolean,
    ): FormAmountToggleViewHolder.Model {
        val taxOneDefaultValue = account.taxSettings.defaultTax1?.parseNumber()
        return generateAmountModel(
            FormKey.TAX_ONE.key,
            R.string.fragment_work_order_form_tax,
            tax1Type,
            tax1Percentage ?: taxOneDefaultValue,
            tax1 ?: taxOneDefaultValue,
            editable,
        )
    }

    /**
     * Same as generateTaxOneModel but with the account's second default tax. buildForm calls it
     * only when the account allows a second tax.
     */
    private fun generateTaxTwoModel(
        tax2Type: TaxType,
        tax2: Double?,
        tax2Percentage: Double?,
        isEditable: Boolean,
    ): FormAmountToggleViewHolder.Model {
        val taxTwoDefaultValue = account.taxSettings.defaultTax2?.parseNumber()
        return generateAmountModel(
            FormKey.TAX_TWO.key,
            R.string.fragment_work_order_form_tax_two,
            tax2Type,
            tax2Percentage ?: taxTwoDefaultValue,
            tax2 ?: taxTwoDefaultValue,
            isEditable,
        )
    }

    /**
     * A null credits type shows no value and leaves the percent toggle unselected. No editable
     * argument is passed, so the model's own default applies.
     */
    fun generateWarrantyCreditModel(
        warrantyCreditsType: WarrantyCreditsType?,
        warrantyCredit: Double?,
        warrantyCreditPercentage: Double?,
    ) = FormAmountToggleViewHolder.Model(
        key = FormKey.WARRANTY_CREDITS.key,
        title = UiText.StringResource(R.string.fragment_work_order_form_warranty_credits),
        leftToggleText = account.currencySymbol,
        leftToggleResourceId = R.string.fragment_work_order_form_dollar_sign,
        rightToggleResourceId = R.string.fragment_work_order_form_percentage_sign,
        rightToggleSelected = warrantyCreditsType == WarrantyCreditsType.PERCENTAGE,
        value =
            when (warrantyCreditsType) {
                WarrantyCreditsType.FIXED -> warrantyCredit?.formatNumber()
                WarrantyCreditsType.PERCENTAGE -> warrantyCreditPercentage?.formatNumber()
                else -> null
            },
    )

    /**
     * discountType is non-null and the when covers both DiscountType values. Only the field for
     * the selected type is read and the other is ignored; buildForm maps a missing type to
     * PERCENTAGE before calling.
     */
    fun generateDiscountModel(
        discountType: DiscountType,
        discount: Double?,
        discountPercentage: Double?,
        editable: Boolean,
    ) = FormAmountToggleViewHolder.Model(
        key = FormKey.DISCOUNT.key,
        title = UiText.StringResource(R.string.fragment_work_order_form_discount),
        leftToggleText = account.currencySymbol,
        leftToggleResourceId = R.string.fragment_work_order_form_dollar_sign,
        rightToggleResourceId = R.string.fragment_work_order_form_percentage_sign,
        rightToggleSelected = discountType == DiscountType.PERCENTAGE,
        value =
            when (discountType) {
                DiscountType.FIXED -> discount?.formatNumber()
                DiscountType.PERCENTAGE -> discountPercentage?.formatNumber()
            },
        editable = editable,
    )

    /**
     * The key comes from WorkOrderFormBuilder.FormKey rather than this class's own markup entries,
     * so anything that matches this row by key must use that enum's value. A null markup type
     * shows no value. editable defaults to true for outside callers, while buildForm passes the
     * feature state.
     */
    fun generateLaborMarkupModel(
        markupType: MarkupType?,
        laborMarkup: Double?,
        laborMarkupPercentage: Double?,
        editable: Boolean = true,
    ) = FormAmountToggleViewHolder.Model(
        key = WorkOrderFormBuilder.FormKey.LaborMarkup.key,
        title = UiText.StringResource(R.string.fragment_work_order_form_labor_markup),
        leftToggleText = account.currencySymbol,
        leftToggleResourceId = R.string.fragment_work_order_form_dollar_sign,
        rightToggleResourceId = R.string.fragment_work_order_form_percentage_sign,
        rightToggleSelected = markupType == MarkupType.PERCENTAGE,
        value =
            when (markupType) {
                MarkupType.FIXED -> laborMarkup?.formatNumber()
                MarkupType.PERCENTAGE -> laborMarkupPercentage?.formatNumber()
                else -> null
            },
        editable = editable,
    )

    /**
     * Same structure as the labor markup row, keyed by WorkOrderFormBuilder.FormKey.PartsMarkup.
     * FIXED reads partsMarkup and PERCENTAGE reads partsMarkupPercentage.
     */
    fun generatePartsMarkupModel(
        markupType: MarkupType?,
        partsMarkup: Double?,
        partsMarkupPercentage: Double?,
        editable: Boolean = true,
    ) = FormAmountToggleViewHolder.Model(
        key = WorkOrderFormBuilder.FormKey.PartsMarkup.key,
        title = UiText.StringResource(R.string.fragment_work_order_form_parts_markup),
        leftToggleText = account.currencySymbol,
        leftToggleResourceId = R.string.fragment_work_order_form_dollar_sign,
        rightToggleResourceId = R.string.fragment_work_order_form_percentage_sign,
        rightToggleSelected = markupType == MarkupType.PERCENTAGE,
        value =
            when (markupType) {
                MarkupType.FIXED -> partsMarkup?.formatNumber()
                MarkupType.PERCENTAGE -> partsMarkupPercentage?.formatNumber()
                else -> null
            },
        editable = editable,
    )

    /**
     * Multi-line text row with no title of its own. It relies on the general notes section header
     * that buildForm adds just before it.
     */
    fun generateGeneralNotes(generalNotes: String?) =
        FormViewHolder.Model(
            key = FormKey.GENERAL_NOTES.key,
            required = false,
            value = generalNotes,
            hintResourceId = R.string.fragment_service_entry_form_general_notes_hint,
            valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT,
        )

    /**
     * Shared by both tax rows. The dollar toggle's text is the account currency symbol, and the
     * percent toggle is selected for PERCENTAGE. Only the number for the selected type is
     * formatted, and the other is dropped.
     */
    private fun generateAmountModel(
        formKey: String,
        titleResourceId: Int,
        type: TaxType,
        percentage: Double?,
        fixed: Double?,
        isEditable: Boolean,
    ) = FormAmountToggleViewHolder.Model(
        key = formKey,
        title = UiText.StringResource(titleResourceId),
        leftToggleText = account.currencySymbol,
        leftToggleResourceId = R.string.fragment_work_order_form_dollar_sign,
        rightToggleResourceId = R.string.fragment_work_order_form_percentage_sign,
        rightToggleSelected = type == TaxType.PERCENTAGE,
        value =
            when (type) {
                TaxType.PERCENTAGE -> percentage?.formatNumber()
                TaxType.FIXED -> fixed?.formatNumber()
            },
        editable = isEditable,
    )

    /**
     * String keys that identify each row and that errors are matched against. The two meter keys
     * are dotted paths, unlike the rest, and generateMeterEntryModel compares formErrors against
     * them exactly as written.
     */
    enum class FormKey(val key: String) {
        COMPLETION_DATE("completion_date"),
        DISCOUNT("discount"),
        GENERAL_NOTES("general_notes"),
        LABELS("labels"),
        LABOR_SUBTOTAL("labor_subtotal"),
        LINE_ITEMS("line_items"),
        ADD_SERVICE_TASKS("add_service_tasks"),
        METER_ENTRY("meter_entry.value"),
        PARTS_SUBTOTAL("parts_subtotal"),
        REFERENCE("reference"),
        REPAIR_PRIORITY_CLASS("repair_priority_class"),
        RESOLVED_ISSUES("resolved_issues"),
        SECONDARY_METER_ENTRY("secondary_meter_entry.value"),
        SET_START_DATE("set_start_date"),
        START_DATE("start_date"),
        SUBTOTAL("subtotal"),
        TAX_ONE("tax_1"),
        TAX_TWO("tax_2"),
        TOTAL("total"),
        VENDOR("vendor"),
        WARRANTY_CREDITS("warranty_credits"),
        PartsMarkup("parts_markup"),
        LaborMarkup("labor_markup"),
    }
}
