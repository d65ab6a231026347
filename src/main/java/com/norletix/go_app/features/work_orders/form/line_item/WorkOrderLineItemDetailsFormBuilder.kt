/*
 * Turns one work order line item and its related data into the ordered list of row models that a
 * list adapter shows as the line item details form. buildForm is the single entry point that
 * assembles the whole form: header, schedule, labor and parts, resolved issues, cost summary,
 * notes, categorization and delete button. It calls the generate methods in a fixed order and adds
 * the cost and categorization sections only when permission or feature checks pass. Each generate
 * method turns line item fields and account settings into one row model, or into a few. The
 * methods only read their inputs; none of them changes the line item or the account. Validation
 * errors are passed in by the caller and shown on the matching dropdown rows.
 */
package com.norletix.go_app.features.work_orders.form.line_item

import android.view.inputmethod.EditorInfo
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.requireSystemGroup
import com.norletix.go_app.models.work_order.requiresReasonForRepair
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.models.work_order_sub_line_item.WorkOrderSubLineItem
import com.norletix.go_app.view_models.work_order.useCase.isOpportunitySelected
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.form.DropdownViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import org.ocpsoft.prettytime.PrettyTime

/**
 * The constructor's account is what the generate methods use for currency symbols, permissions and
 * valuation settings. buildForm and generateCategorizationModel take a separate account argument,
 * and only the categorization rows read that one.
 */
class WorkOrderLineItemDetailsFormBuilder(
    private val account : Account,
) : FormBuilder<WorkOrderLineItem>() {

    /**
     * Each row model gets one of these key strings, so changing a string changes the key on every
     * row built here.
     */
    enum class FormKey(val key: String) {
        SUB_LINE_ITEMS("sub_line_items"),
        RESOLVED_ISSUES("resolved_issues"),
        LABOR("labor"),
        PART("part"),
        SUBTOTAL("subtotal"),
        NOTES("notes"),
        REASON_FOR_REPAIR("reason_for_repair"),
        SYSTEM_GROUP("system_group"),
        SYSTEM("system"),
        ASSEMBLY("assembly"),
        COMPONENT("component"),
        DELETE("delete"),
    }

    /**
     * Builds the form top to bottom, and the rows appear in the order they are added. A null
     * vehicle counts as having no permissions: the cost summary section is left out, cost values
     * are hidden and the issue create action is off. A null warrantyOpportunities list gives an
     * empty selection.
     */
    fun buildForm(
        account: Account,
        workOrder: WorkOrder,
        workOrderLineItem: WorkOrderLineItem,
        serviceTask: ServiceTask?,
        serviceReminder: ServiceReminder?,
        vehicle: Vehicle?,
        hasOpenIssues: Boolean,
        errors: List<FormValidationError>,
        expectedLaborHours: Double?,
        isAdvancedInventoryValuationEnabled: Boolean,
        canChangeService: Boolean,
        warrantyOpportunities: List<PartWarrantyOpportunity>?,
    ): List<ListData> {
        val formItems = mutableListOf<ListData>()

        // The header is always the first row, and canChangeService only controls whether its
        // change button is enabled.
        formItems.add(generateHeaderModel(workOrderLineItem, canChangeService))
        // The schedule row is added only for a reminder-based line item, so the row count before
        // the labor section can be one or two.
        if (serviceReminder != null) {
            formItems.add(generateScheduleModel(serviceReminder, vehicle))
        }

        // Keeps only the opportunities the work order reports as selected. For example, three
        // opportunities with one selected pass a one-element list to the sub-line-item row.
        val selectedOpportunities = warrantyOpportunities?.filter {
            workOrder.isOpportunitySelected(it)
        } ?: listOf()

        formItems.addAll(
            listOf(
                generateSectionHeaderModel(
                    R.string.fragment_work_order_line_item_details_form_labor_and_parts,
                    backgroundColorId = R.color.clipboard,
                ),
                generateSubLineItemModel(
                    workOrderLineItem,
                    vehicle,
                    expectedLaborHours,
                    isAdvancedInventoryValuationEnabled,
                    selectedOpportunities,
                ),

                generateSectionHeaderModel(
                    R.string.fragment_work_order_line_item_details_form_resolved_issues,
                    backgroundColorId = R.color.clipboard,
                ),
                generateResolvedIssuesModel(
                    workOrderLineItem.issues,
                    hasOpenIssues,
                    vehicle?.canCreate(PermissionTypes.ISSUES) ?: false,
                ),
            )
        )

        // The cost summary rows only appear when the vehicle grants cost read permission. The ==
        // true check makes a null vehicle count as no permission.
        if (vehicle?.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION) == true) {
            formItems.addAll(
                listOf(
                    generateSectionHeaderModel(R.string.fragment_work_order_line_item_details_form_cost_summary),
                    generateLaborModel(workOrderLineItem),
                    generatePartsModel(workOrderLineItem),
                    generateSubtotalModel(workOrderLineItem),
                )
            )
        }

        formItems.addAll(
            listOf(
                generateSectionHeaderModel(
                    R.string.fragment_work_order_line_item_details_form_notes,
                    backgroundColorId = R.color.clipboard,
                ),
                generateNotesModel(workOrderLineItem.description),
            )
        )

        // The categorization rows depend on the VMRS beta feature. Without it, the form goes
        // straight from notes to the delete section.
        if (account.hasFeature(Account.AccountFeatures.VMRS_BETA)) {
            formItems.add(
                generateSectionHeaderModel(R.string.fragment_work_order_line_item_details_form_categorization, backgroundColorId = R.color.clipboard),
            )
            // generateCategorizationModel returns an array, and addAll copies its elements into
            // the list in order.
            formItems.addAll(generateCategorizationModel(account, workOrder, workOrderLineItem, serviceTask, errors))
        }

        // The form always ends with a divider, a small spacer, the delete button keyed DELETE and
        // another small spacer.
        formItems.addAll(
            listOf(
                SpacerViewHolder.Model(R.dimen.height_list_item_divider, R.color.divider),
                SpacerViewHolder.Model(R.dimen.margin_view_small, R.color.fl_white),
                ButtonViewHolder.Model(
                    FormKey.DELETE.key,
                    R.string.fragment_work_order_line_item_details_form_delete,
                    R.color.fl_gray_900,
                    R.color.fl_gray_50,
                    R.color.fl_white,
                ),
                SpacerViewHolder.Model(
                    R.dimen.margin_view_small,
                    R.color.fl_white,
                )
            )
        )

        return formItems
    }

    fun generateHeaderModel(
        workOrderLineItem: WorkOrderLineItem,
        canChangeServiceTask: Boolean,
    ): LineItemFormHeaderViewHolder.Model {
        return LineItemFormHeaderViewHolder.Model(
            type = R.string.service_tasks_plain_text,
            title = workOrderLineItem.itemName,
            description = workOrderLineItem.itemDescription,
            enableChangeBtn = canChangeServiceTask,
        )
    }

    /**
     * Both parameters are nullable, so every part of the model can be null. A missing reminder,
     * occurrence, completion time or parse result leaves lastCompletedAt null instead of failing.
     */
    fun generateScheduleModel(
        serviceReminder: ServiceReminder?,
        vehicle: Vehicle?,
    ): WorkOrderLineItemFormScheduleViewHolder.Model {
        // A new PrettyTime is made on each call, and it formats the parsed completion time
        // relative to now, as in "3 days ago".
        val prettyTime = PrettyTime()
        return WorkOrderLineItemFormScheduleViewHolder.Model(
            lastCompletedAt = serviceReminder?.latestOccurrence?.completedAt?.parseTimeStamp()?.let { prettyTime.format(it) },
            displayInterval = serviceReminder?.displayInterval(vehicle),
            nextDueAt = serviceReminder?.displayNextDue(vehicle),
        )
    }

    /**
     * Splits the line item's sub-line items into labor and parts and bundles them with the display
     * flags. Cost visibility uses the vehicle permission, and a null vehicle hides costs. Labor
     * management permission comes from the account instead.
     */
    fun generateSubLineItemModel(
        workOrderLineItem: WorkOrderLineItem,
        vehicle: Vehicle?,
        expectedLaborHours: Double?,
        isAdvancedInventoryValuationEnabled: Boolean,
        selectedOpportunities: List<PartWarrantyOpportunity>,
    ): WorkOrderLineItemDetailsSubLineItemViewHolder.Model {
        // A null sub-line-item list is treated as empty, which gives empty labor and parts lists.
        val subLineItems = workOrderLineItem.subLineItems() ?: listOf()
        val laborSubLineItems = mutableListOf<WorkOrderSubLineItem>()
        val partSubLineItems = mutableListOf<WorkOrderSubLineItem>()

        // CONTACT entries count as labor and PART entries as parts. Entries of any other type
        // appear in neither list.
        subLineItems.forEach { subLineItem ->
            when (subLineItem.type()) {
                WorkOrderSubLineItem.ItemType.CONTACT -> laborSubLineItems.add(subLineItem)
                WorkOrderSubLineItem.ItemType.PART -> partSubLineItems.add(subLineItem)
                else -> { } // Do nothing
            }
        }

        // This local value hides the parameter with the same name. Part sets are shown only when
        // the caller's flag is true and the account has LIFO/FIFO or average cost enabled. For
        // example, a true flag with neither option enabled gives false.
        val isAdvancedInventoryValuationEnabled = (account.isLifoFifoEnabled() || account.isAverageCostEnabled()) &&
                isAdvancedInventoryValuationEnabled

        return WorkOrderLineItemDetailsSubLineItemViewHolder.Model(
            key = FormKey.SUB_LINE_ITEMS.key,
            canViewCost = vehicle?.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION) ?: false,
            canManageLabor = account.canUpdate(PermissionTypes.WORK_ORDERS_LABOR_TIME_ENTRIES),
            lineItem = workOrderLineItem,
            labor = laborSubLineItems,
            parts = partSubLineItems,
            showAsPartSets = isAdvancedInventoryValuationEnabled,
            showExpectedLaborHours = account.shouldShowExpectedLaborHours,
            expectedLaborHours = expectedLaborHours,
            selectedOpportunities = selectedOpportunities,
        )
    }

    fun generateResolvedIssuesModel(
        issues: List<Issue>?,
        hasOpenIssues: Boolean,
        canCreateIssue: Boolean,
    ): ResolvedIssuesViewHolder.FormModel {
        return ResolvedIssuesViewHolder.FormModel(
            key = FormKey.RESOLVED_ISSUES.key,
            issues = issues,
            hasOpenIssues = hasOpenIssues,
            canCreateIssue = canCreateIssue,
        )
    }

    /**
     * Picks how the labor cost row behaves, and the order of checks matters. A subtotal with no
     * labor or parts cost makes the row read-only with no prompt. Otherwise, any labor sub-line
     * items make it read-only with the labor prompt. Otherwise it is an editable currency field.
     */
    fun generateLaborModel(lineItem: WorkOrderLineItem): FormInlineViewHolder.Model {
        val valueType: FormInlineViewHolder.ValueType
        val placeholderText: Int?
        if (lineItem.subtotal != null && lineItem.partsCost == null && lineItem.laborCost == null) {
            valueType = FormInlineViewHolder.ValueType.NONE
            placeholderText = null
        } else if (!lineItem.laborSubLineItems().isNullOrEmpty()) {
            valueType = FormInlineViewHolder.ValueType.NONE
            placeholderText = R.string.fragment_work_order_line_item_details_form_labor_line_item_prompt
        } else {
            valueType = FormInlineViewHolder.ValueType.NUMBER_CURRENCY
            placeholderText = null
        }

        // The labor cost itself is shown whichever case was chosen. A null laborCost leaves the
        // value empty, and the hint is shown instead.
        return FormInlineViewHolder.Model(
            key = FormKey.LABOR.key,
            title = UiText.StringResource(R.string.fragment_work_order_line_item_details_form_labor),
            selectedValue = lineItem.laborCost?.formatCurrency(account.currencySymbol),
            subtitleResourceId = placeholderText,
            valueType = valueType,
            hintResourceId = R.string.fragment_work_order_line_item_details_form_empty_value,
            keyboardAction = EditorInfo.IME_ACTION_DONE,
            currencySymbol = account.currencySymbol,
            required = true,
        )
    }

    /**
     * Follows the same three cases as generateLaborModel, in the same order, but checks parts
     * sub-line items and shows partsCost.
     */
    fun generatePartsModel(lineItem: WorkOrderLineItem): FormInlineViewHolder.Model {
        val valueType: FormInlineViewHolder.ValueType
        val placeholderText: Int?
        if (lineItem.subtotal != null && lineItem.partsCost == null && lineItem.laborCost == null) {
            valueType = FormInlineViewHolder.ValueType.NONE
            placeholderText = null
        } else if (!lineItem.partsSubLineItems().isNullOrEmpty()) {
            valueType = FormInlineViewHolder.ValueType.NONE
            placeholderText = R.string.fragment_work_order_line_item_details_form_parts_line_item_prompt
        } else {
            valueType = FormInlineViewHolder.ValueType.NUMBER_CURRENCY
            placeholderText = null
        }

        return FormInlineViewHolder.Model(
            key = FormKey.PART.key,
            title = UiText.StringResource(R.string.fragment_work_order_line_item_details_form_parts),
            selectedValue = lineItem.partsCost?.formatCurrency(account.currencySymbol),
            subtitleResourceId = placeholderText,
            valueType = valueType,
            hintResourceId = R.string.fragment_work_order_line_item_details_form_empty_value,
            keyboardAction = EditorInfo.IME_ACTION_DONE,
            currencySymbol = account.currencySymbol,
            required = true,
        )
    }

    /**
     * The subtotal is editable as a decimal only when both labor and parts costs are null. Once
     * either cost is set, the row becomes read-only and says the value is calculated
     * automatically. For example, laborCost 50 with partsCost null gives a read-only row.
     */
    fun generateSubtotalModel(lineItem: WorkOrderLineItem): FormInlineViewHolder.Model {
        return FormInlineViewHolder.Model(
            key = FormKey.SUBTOTAL.key,
            title = UiText.StringResource(R.string.fragment_work_order_line_item_details_form_subtotal),
            selectedValue = lineItem.subtotal?.formatCurrency(account.currencySymbol),
            subtitleResourceId = if (lineItem.laborCost == null && lineItem.partsCost == null) null else R.string.fragment_work_order_line_item_details_form_automatically_calculated,
            valueType = if (lineItem.laborCost == null && lineItem.partsCost == null) FormInlineViewHolder.ValueType.NUMBER_DECIMAL else FormInlineViewHolder.ValueType.NONE,
            hintResourceId = R.string.fragment_work_order_line_item_details_form_empty_value,
            keyboardAction = EditorInfo.IME_ACTION_DONE,
            currencySymbol = account.currencySymbol,
            required = false,
        )
    }

    /**
     * Notes are an optional multi-line text field filled from the line item description. A null
     * description gives an empty field.
     */
    fun generateNotesModel(
        notes: String?,
    ): FormViewHolder.Model {
        return FormViewHolder.Model(
            key = FormKey.NOTES.key,
            value = notes,
            hintResourceId = R.string.fragment_work_order_line_item_details_form_notes_hint,
            valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT,
            required = false,
        )
    }

    /**
     * Builds the categorization rows in this order: top spacer, reason for repair, spacer, system
     * group, spacer, then system, assembly and component, each only when its account flag is on
     * and each followed by a spacer. A final spacer closes the block, so with all three flags off
     * there are six rows.
     */
    fun generateCategorizationModel(
        account: Account,
        workOrder: WorkOrder,
        workOrderLineItem: WorkOrderLineItem,
        serviceTask: ServiceTask?,
        errors: List<FormValidationError> = emptyList(),
    ): Array<ListData> {
        // Whether editing is disabled and whether a value is required are read once here and
        // passed to both dropdown builders, so the two rows use the same account state.
        val disableReasonForRepairEditing = account.disableReasonForRepairEditing
        val requiresReasonForRepair = workOrder.requiresReasonForRepair(account)

        val disableSystemAssemblyComponentEditing = account.disableSystemAssemblyComponentEditing
        val requireSystemGroup = workOrder.requireSystemGroup(account)

        val categorizationItems: MutableList<ListData> = mutableListOf()
        val topSeparator = SpacerViewHolder.Model(R.dimen.margin_view_normal, android.R.color.transparent)
        // Only the first error of each type is used. Any other error types in the list are ignored
        // here.
        val reasonForRepairError = errors.firstOrNull { it is FormValidationError.RequireReasonForRepair }
        categorizationItems.addAll(
            listOf(
                topSeparator,
                generateReasonForRepairModel(workOrderLineItem, disableReasonForRepairEditing, requiresReasonForRepair, serviceTask, reasonForRepairError),
                SpacerViewHolder.Model(R.dimen.margin_view_normal, android.R.color.transparent),
            )
        )

        val systemGroupError = errors.firstOrNull { it is FormValidationError.RequireSystemGroup }
        categorizationItems.addAll(
            listOf(
                generateSystemGroupModel(workOrderLineItem, disableSystemAssemblyComponentEditing, requireSystemGroup, serviceTask, systemGroupError),
                SpacerViewHolder.Model(R.dimen.margin_view_small, android.R.color.transparent),
            )
        )

        if (account.vmrsSystemEnabled) {
            categorizationItems.addAll(
                listOf(
                    generateSystemModel(workOrderLineItem, account),
                    SpacerViewHolder.Model(R.dimen.margin_view_small, android.R.color.transparent),
                )
            )
        }

        if (account.vmrsAssemblyEnabled) {
            categorizationItems.addAll(
                listOf(
                    generateAssemblyModel(workOrderLineItem, account),
                    SpacerViewHolder.Model(R.dimen.margin_view_small, android.R.color.transparent),
                )
            )
        }

        if (account.vmrsComponentEnabled) {
            categorizationItems.addAll(
                listOf(
                    generateComponentModel(workOrderLineItem, account),
                    SpacerViewHolder.Model(R.dimen.margin_view_small, android.R.color.transparent),
                )
            )
        }

        categorizationItems.add(SpacerViewHolder.Model(R.dimen.margin_view_small, android.R.color.transparent))

        return categorizationItems.toTypedArray()
    }

    /**
     * The dropdown is locked or editable depending on the account flags and on whether the line
     * item still has the service task's default value. The row shows the missing-value error only
     * for a RequireReasonForRepair error. For any other error, or none, it has no error text.
     */
    fun generateReasonForRepairModel(
        workOrderLineItem: WorkOrderLineItem,
        disableReasonForRepairEditing: Boolean,
        requireReasonForRepair: Boolean,
        serviceTask: ServiceTask?,
        error: FormValidationError? = null,
    ): DropdownViewHolder.Model {
        val primaryHintTextId = R.string.work_order_line_item_details_reason_for_repair_hint

        // When editing is disabled and a value is required, the lock applies only to a value equal
        // to the service task default. A missing value, or one that differs, stays editable so the
        // user can complete or correct it.
        val dropdownState = if (disableReasonForRepairEditing && requireReasonForRepair) {
            if  (workOrderLineItem.vmrsReasonForRepair != null) {
                // With a null serviceTask the right side is null, so a reason with a non-null id
                // never matches and stays editable.
                val hasStreetVmrsReasonForRepair = workOrderLineItem.vmrsReasonForRepair?.id == serviceTask?.defaultVmrsReasonForRepair?.id
                if (hasStreetVmrsReasonForRepair) {
                    if (disableReasonForRepairEditing) DropdownViewHolder.DropdownState.Locked else DropdownViewHolder.DropdownState.Editable
                } else {
                    DropdownViewHolder.DropdownState.Editable
                }
            } else {
                DropdownViewHolder.DropdownState.Editable
            }
        } else {
            // When the value is not required, the disable flag alone decides. For example,
            // disabled=true and required=false gives Locked even if no value is set.
            if (disableReasonForRepairEditing) DropdownViewHolder.DropdownState.Locked else DropdownViewHolder.DropdownState.Editable
        }

        return DropdownViewHolder.Model(
            key = FormKey.REASON_FOR_REPAIR.key,
            title = UiText.StringResource(R.string.work_order_line_item_details_reason_for_repair),
            error = if (error is FormValidationError.RequireReasonForRepair) UiText.StringResource(R.string.work_order_line_item_details_vmrs_missing) else null,
            hintResourceId = primaryHintTextId,
            value = workOrderLineItem.vmrsReasonForRepair?.displayText(),
            state = dropdownState,
            helpTextTitleResourceId = R.string.work_order_line_item_details_reason_for_repair,
            helpTextMessageResourceId = R.string.work_order_line_item_details_reason_for_repair_help,
            isRequired = requireReasonForRepair
        )
    }

    /**
     * Uses the same locking rules as generateReasonForRepairModel, but with the system-group flags
     * and the service task's default system group. The missing-value error appears only for a
     * RequireSystemGroup error.
     */
    fun generateSystemGroupModel(
        workOrderLineItem: WorkOrderLineItem,
        disableSystemAssemblyComponentEditing: Boolean,
        requireSystemGroup: Boolean,
        serviceTask: ServiceTask?,
        error: FormValidationError? = null,
    ): DropdownViewHolder.Model {

        // When editing is disabled and a system group is required, only a system group equal to
        // the service task default is locked. A missing or different one stays editable.
        val dropdownState = if (disableSystemAssemblyComponentEditing && requireSystemGroup) {
            if (workOrderLineItem.vmrsSystemGroup != null) {
                val hasStreetVmrsSystemGroup = workOrderLineItem.vmrsSystemGroup?.id == serviceTask?.defaultVmrsSystemGroup?.id
                if (hasStreetVmrsSystemGroup) {
                    if (disableSystemAssemblyComponentEditing) DropdownViewHolder.DropdownState.Locked else DropdownViewHolder.DropdownState.Editable
                } else {
                    DropdownViewHolder.DropdownState.Editable
                }
            } else {
                DropdownViewHolder.DropdownState.Editable
            }
        } else {
            if (disableSystemAssemblyComponentEditing) DropdownViewHolder.DropdownState.Locked else DropdownViewHolder.DropdownState.Editable
        }

        return DropdownViewHolder.Model(
            key = FormKey.SYSTEM_GROUP.key,
            title = UiText.StringResource(R.string.category_plain_text),
            error = if (error is FormValidationError.RequireSystemGroup) UiText.StringResource(R.string.work_order_line_item_details_vmrs_missing) else null,
            hintResourceId = R.string.work_order_line_item_details_system_group_hint,
            value = workOrderLineItem.vmrsSystemGroup?.displayText(),
            state = dropdownState,
            helpTextTitleResourceId = R.string.category_plain_text,
            helpTextMessageResourceId = R.string.work_order_line_item_details_system_group_help,
            isRequired = requireSystemGroup
        )
    }

    /**
     * Account locking comes first, so Locked is returned even when no system group is set.
     * Otherwise, the system can be chosen only after a system group is present.
     */
    fun generateSystemModel(
        workOrderLineItem: WorkOrderLineItem,
        account: Account,
    ): DropdownViewHolder.Model {

        val dropdownState = if (account.disableSystemAssemblyComponentEditing) {
            DropdownViewHolder.DropdownState.Locked
        } else {
            if (workOrderLineItem.vmrsSystemGroup == null) {
                DropdownViewHolder.DropdownState.Disabled
            } else {
                DropdownViewHolder.DropdownState.Editable
            }
        }

        return DropdownViewHolder.Model(
            key = FormKey.SYSTEM.key,
            title = UiText.StringResource(R.string.work_order_line_item_details_system),
            hintResourceId = R.string.work_order_line_item_details_system_hint,
            value = workOrderLineItem.vmrsSystem?.displayText(),
            state = dropdownState,
            helpTextTitleResourceId = R.string.work_order_line_item_details_system,
            helpTextMessageResourceId = R.string.work_order_line_item_details_system_help,
        )
    }

    /**
     * Assembly selection comes after the system group and system. A missing system group or system
     * disables the row, unless the account lock already applies.
     */
    fun generateAssemblyModel(
        workOrderLineItem: WorkOrderLineItem,
        account: Account,
    ): DropdownViewHolder.Model {

        val dropdownState = if (account.disableSystemAssemblyComponentEditing) {
            DropdownViewHolder.DropdownState.Locked
        } else {
            if (workOrderLineItem.vmrsSystemGroup == null) {
                DropdownViewHolder.DropdownState.Disabled
            } else if (workOrderLineItem.vmrsSystem == null) {
                DropdownViewHolder.DropdownState.Disabled
            } else {
                DropdownViewHolder.DropdownState.Editable
            }
        }

        return DropdownViewHolder.Model(
            key = FormKey.ASSEMBLY.key,
            title = UiText.StringResource(R.string.work_order_line_item_details_assembly),
            hintResourceId = R.string.work_order_line_item_details_assembly_hint,
            value = workOrderLineItem.vmrsAssembly?.displayText(),
            state = dropdownState,
            helpTextTitleResourceId = R.string.work_order_line_item_details_assembly,
            helpTextMessageResourceId = R.string.work_order_line_item_details_assembly_help,
        )
    }

    /**
     * Component selection comes after the system group, system and assembly. The first null in
     * that chain disables the row. For example, a set group and system with a null assembly gives
     * Disabled.
     */
    fun generateComponentModel(
        workOrderLineItem: WorkOrderLineItem,
        account: Account,
    ): DropdownViewHolder.Model {

        val dropdownState = if (account.disableSystemAssemblyComponentEditing) {
            DropdownViewHolder.DropdownState.Locked
        } else {
            if (workOrderLineItem.vmrsSystemGroup == null) {
                DropdownViewHolder.DropdownState.Disabled
            } else if (workOrderLineItem.vmrsSystem == null) {
                DropdownViewHolder.DropdownState.Disabled
            } else if (workOrderLineItem.vmrsAssembly == null) {
                DropdownViewHolder.DropdownState.Disabled
            } else {
                DropdownViewHolder.DropdownState.Editable
            }
        }

        return DropdownViewHolder.Model(
            key = FormKey.COMPONENT.key,
            title = UiText.StringResource(R.string.work_order_line_item_details_component),
            hintResourceId = R.string.work_order_line_item_details_component_hint,
            value = workOrderLineItem.vmrsComponent?.displayText(),
            state = dropdownState,
            helpTextTitleResourceId = R.string.work_order_line_item_details_component,
            helpTextMessageResourceId = R.string.work_order_line_item_details_component_help,
        )
    }
}
