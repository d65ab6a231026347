/*
 * Builds the ordered list of row models that a list adapter renders as the detail form for one
 * service-entry line item. buildForm is the entry point: it works out once whether the line item
 * may be edited, passes that flag to the header and cost rows, then appends notes, resolved
 * issues, optional VMRS categorization rows and a closing delete button. The categorization
 * dropdowns form a cascade in which system, assembly and component become editable only after
 * every level above them has a value, while account settings can lock them outright. Each row
 * carries a string key from FormKey so changes and clicks can be routed back to the right field.
 * The builder keeps only the service entry and account it was built with, and every call returns a
 * new list.
 */
package com.norletix.go_app.features.service_entries.form.line_item

import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.features.work_orders.form.line_item.LineItemFormHeaderViewHolder
import com.norletix.go_app.features.work_orders.form.line_item.WorkOrderLineItemDetailsFormBuilder
import com.norletix.go_app.globals.FormValidationError
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.ServiceEntryLineItem
import com.norletix.go_app.models.service_entry_line_item.requireSystemGroup
import com.norletix.go_app.models.service_entry_line_item.requiresReasonForRepair
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.form.DropdownViewHolder
import com.norletix.go_app.views.list.form.FormInlineViewHolder
import com.norletix.go_app.views.list.form.FormViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder

/**
 * The service entry is read only to decide editability through its repair-order id, while the
 * account supplies the currency symbol and the feature flags and settings that choose which
 * categorization rows appear and how they behave.
 */
class ServiceEntryLineItemDetailsFormBuilder(
    private val serviceEntry: ServiceEntry,
    private val account: Account,
) : FormBuilder<ServiceEntryLineItem>() {

    /**
     * Returns rows in display order: header, optional cost summary, notes, resolved issues,
     * optional categorization, then divider, delete button and spacers. Validation errors are used
     * only by the categorization rows, so an empty list simply shows no error text.
     */
    fun buildForm(
        lineItem: ServiceEntryLineItem,
        vehicle: Vehicle?,
        hasOpenIssues: Boolean,
        errors: List<FormValidationError>,
    ): List<ListData> = mutableListOf<ListData>().apply {
        // A line item is editable only when the entry has no auto-integrate repair order id and
        // the item is neither a subtask nor a parent of subtasks. For example, a parent task with
        // subtasks gives false even on a manually entered service entry.
        val editable = serviceEntry.autoIntegrateRepairOrderId == null
            && lineItem.isSubtask.not()
            && lineItem.hasSubtasks.not()
        add(generateHeaderModel(lineItem, editable))
        // A null vehicle makes the comparison false, so the cost summary section is left out
        // entirely rather than shown read-only.
        if (vehicle?.canRead(PermissionTypes.SERVICE_ENTRIES_COST_INFORMATION) == true) {
            addAll(
                listOf(
                    generateSectionHeaderModel(
                        header = R.string.fragment_service_entry_line_item_details_form_cost_summary,
                    ),
                    generateLaborModel(lineItem, editable),
                    generatePartsModel(lineItem, editable),
                    generateSubtotalModel(lineItem, editable),
                ),
            )
        }
        // Notes are always shown, whatever the editability flag, because generateNotesModel does
        // not take it.
        addAll(
            listOf(
                generateSectionHeaderModel(
                    header = R.string.fragment_service_entry_line_item_details_form_notes,
                ),
                generateNotesModel(notes = lineItem.description),
            ),
        )
        // With a null vehicle, canCreateIssue is false, while hasOpenIssues comes straight from
        // the caller.
        addAll(
            listOf(
                generateSectionHeaderModel(
                    header = R.string.fragment_service_entry_line_item_details_form_resolved_issues,
                ),
                generateResolvedIssuesModel(
                    issues = lineItem.issues,
                    hasOpenIssues = hasOpenIssues,
                    canCreateIssue = vehicle?.canCreate(PermissionTypes.ISSUES) == true,
                ),
            ),
        )
        account.let {
            // Categorization rows appear only for accounts with the VMRS beta feature; without it
            // no categorization rows are built and the related validation errors are never
            // displayed.
            if (it.hasFeature(Account.AccountFeatures.VMRS_BETA)) {
                // generateCategorizationModel returns an array, so it is spread into this list
                // after the section header to keep the rows flat and in order.
                addAll(
                    listOf(
                        SectionHeaderViewHolder.Model(
                            titleResourceId = R.string.fragment_service_entry_detail_categorization,
                        ),
                        *generateCategorizationModel(
                            account = it,
                            serviceEntryLineItem = lineItem,
                            errors = errors,
                        ),
                    ),
                )
            }
        }
        // The footer always ends with the delete button, even when the line item is not editable.
        // Its key is taken from the work-order line item builder's FormKey, not from this class's
        // FormKey.
        addAll(
            listOf(
                SpacerViewHolder.Model(
                    dimension = R.dimen.height_list_item_divider,
                    backgroundColor = R.color.divider,
                ),
                SpacerViewHolder.Model(
                    dimension = R.dimen.margin_view_small,
                    backgroundColor = R.color.fl_white,
                ),
                ButtonViewHolder.Model(
                    key = WorkOrderLineItemDetailsFormBuilder.FormKey.DELETE.key,
                    text = R.string.fragment_service_entry_line_item_details_form_delete,
                    backgroundColor = R.color.fl_gray_900,
                    buttonBackgroundTint = R.color.fl_gray_50,
                    textColor = R.color.fl_white,
                ),
                SpacerViewHolder.Model(
                    dimension = R.dimen.margin_view_small,
                    backgroundColor = R.color.fl_white,
                ),
            ),
        )
    }

    /**
     * Shown only when the account enables assemblies, and never takes the help texts as a required
     * field or an error.
     */
    fun generateAssemblyModel(
        serviceEntryLineItem: ServiceEntryLineItem,
        account: Account,
    ) = DropdownViewHolder.Model(
        key = FormKey.ASSEMBLY.key,
        title = UiText.StringResource(
            R.string.fragment_service_entry_line_item_details_form_assembly,
        ),
        value = serviceEntryLineItem.vmrsAssembly?.displayText(),
        hintResourceId =
            R.string.fragment_service_entry_line_item_details_form_assembly_hint,
        state = if (account.disableSystemAssemblyComponentEditing) {
            // The account-level lock wins over everything else, so the assembly stays locked even
            // when system group and system are both set.
            DropdownViewHolder.DropdownState.Locked
        } else {
            // The assembly becomes editable only once both the system group and the system have
            // values. For example, a group with no system yet gives Disabled.
            if (serviceEntryLineItem.vmrsSystemGroup != null) {
                if (serviceEntryLineItem.vmrsSystem != null) {
                    DropdownViewHolder.DropdownState.Editable
                } else {
                    DropdownViewHolder.DropdownState.Disabled
                }
            } else {
                DropdownViewHolder.DropdownState.Disabled
            }
        },
        helpTextTitleResourceId = R.string.fragment_service_entry_line_item_details_form_assembly,
        helpTextMessageResourceId = R.string.fragment_service_entry_line_item_details_form_assembly_help,
    )

    /**
     * Builds the categorization block in a fixed order: reason for repair, system group, then
     * system, assembly and component when their account flags are on. Transparent spacers separate
     * the rows, and the result is an array so buildForm can spread it.
     */
    fun generateCategorizationModel(
        account: Account,
        serviceEntryLineItem: ServiceEntryLineItem,
        errors: List<FormValidationError>,
    ): Array<ListData> = mutableListOf<ListData>().apply {
        val disableReasonForRepairEditing = account.disableReasonForRepairEditing
        // Both required flags come from line-item extension functions that also take the account,
        // so the same line item may be required on one account and optional on another.
        val requireReasonForRepair = serviceEntryLineItem.requiresReasonForRepair(account)

        val disableSystemAssemblyComponentEditing = account.disableSystemAssemblyComponentEditing
        val requireSystemGroup = serviceEntryLineItem.requireSystemGroup(account)

        // Reason for repair is always included in this block. Only the first
        // RequireReasonForRepair error is used, so extra errors of that type make no difference.
        addAll(
            listOf(
                SpacerViewHolder.Model(
                    R.dimen.margin_view_normal,
                    android.R.color.transparent,
                ),
                generateReasonForRepairModel(
                    serviceEntryLineItem = serviceEntryLineItem,
                    disableReasonForRepairEditing = disableReasonForRepairEditing,
                    requireReasonForRepair = requireReasonForRepair,
                    error = errors.firstOrNull { it is FormValidationError.RequireReasonForRepair },
                ),
                SpacerViewHolder.Model(
                    R.dimen.margin_view_normal,
                    android.R.color.transparent,
                ),
            ),
        )
        // The system group row is also always present. It takes its own lock and required flags
        // rather than the account object.
        addAll(
            listOf(
                generateSystemGroupModel(
                    serviceEntryLineItem = serviceEntryLineItem,
                    disableSystemAssemblyComponentEditing = disableSystemAssemblyComponentEditing,
                    requireSystemGroup = requireSystemGroup,
                    error = errors.firstOrNull { it is FormValidationError.RequireSystemGroup },
                ),
                SpacerViewHolder.Model(
                    R.dimen.margin_view_small,
                    android.R.color.transparent,
                ),
            ),
        )
        // The system, assembly and component flags are checked separately, so a lower level can
        // appear while a higher one is hidden. Its state still depends on the hidden level's
        // value, so an assembly row shown without a system row stays Disabled until the line item
        // already has a system.
        if (account.vmrsSystemEnabled) {
            addAll(
                listOf(
                    generateSystemModel(
                        serviceEntryLineItem = serviceEntryLineItem,
                        account = account,
                    ),
                    SpacerViewHolder.Model(
                        R.dimen.margin_view_small,
                        android.R.color.transparent,
                    ),
                ),
            )
        }
        if (account.vmrsAssemblyEnabled) {
            addAll(
                listOf(
                    generateAssemblyModel(serviceEntryLineItem, account),
                    SpacerViewHolder.Model(
                        R.dimen.margin_view_small,
                        android.R.color.transparent,
                    ),
                ),
            )
        }
        if (account.vmrsComponentEnabled) {
            addAll(
                listOf(
                    generateComponentModel(serviceEntryLineItem, account),
                    SpacerViewHolder.Model(
                        R.dimen.margin_view_small,
                        android.R.color.transparent,
                    ),
                ),
            )
        }
        // A final small spacer is added even when none of the optional rows were added, so the
        // block always ends with padding.
        add(
            SpacerViewHolder.Model(
                R.dimen.margin_view_small,
                android.R.color.transparent,
            ),
        )
    }.toTypedArray()

    /**
     * The component row needs all three levels above it; if any of system group, system or
     * assembly is null the dropdown is Disabled, unless the account lock makes it Locked first.
     */
    fun generateComponentModel(
        serviceEntryLineItem: ServiceEntryLineItem,
        account: Account,
    ) = DropdownViewHolder.Model(
        key = FormKey.COMPONENT.key,
        title = UiText.StringResource(
            R.string.fragment_service_entry_line_item_details_form_component,
        ),
        value = serviceEntryLineItem.vmrsComponent?.displayText(),
        hintResourceId =
            R.string.fragment_service_entry_line_item_details_form_component_hint,
        state = if (account.disableSystemAssemblyComponentEditing) {
            DropdownViewHolder.DropdownState.Locked
        } else {
            if (serviceEntryLineItem.vmrsSystemGroup != null) {
                if (serviceEntryLineItem.vmrsSystem != null) {
                    if (serviceEntryLineItem.vmrsAssembly != null) {
                        DropdownViewHolder.DropdownState.Editable
                    } else {
                        DropdownViewHolder.DropdownState.Disabled
                    }
                } else {
                    DropdownViewHolder.DropdownState.Disabled
                }
            } else {
                DropdownViewHolder.DropdownState.Disabled
            }
        },
        helpTextTitleResourceId = R.string.fragment_service_entry_line_item_details_form_component,
        helpTextMessageResourceId = R.string.fragment_service_entry_line_item_details_form_component_help,
    )

    /**
     * The change button is enabled only for editable line items; with no service task, both title
     * and description are null.
     */
    fun generateHeaderModel(
        lineItem: ServiceEntryLineItem,
        editable: Boolean,
    ) = LineItemFormHeaderViewHolder.Model(
        type = R.string.fragment_service_entry_line_item_details_form_service_task,
        title = lineItem.serviceTask?.name,
        description = lineItem.serviceTask?.description,
        enableChangeBtn = editable,
    )

    /**
     * A null labor cost leaves selectedValue null, so the empty-value hint is shown instead of a
     * formatted amount.
     */
    fun generateLaborModel(
        lineItem: ServiceEntryLineItem,
        editable: Boolean,
    ) = FormInlineViewHolder.Model(
        key = FormKey.LABOR.key,
        title = UiText.StringResource(
            R.string.fragment_service_entry_line_item_details_form_labor,
        ),
        selectedValue = lineItem.laborCost?.formatCurrency(account.currencySymbol),
        required = false,
        hintResourceId = R.string.fragment_service_entry_line_item_details_form_empty_value,
        currencySymbol = account?.currencySymbol,
        valueType = when {
            // A non-editable line item always gets NONE here, before the subtotal rule below is
            // checked.
            !editable -> FormInlineViewHolder.ValueType.NONE
            // A subtotal entered without labor or parts costs locks this field.
            !lineItem.emptySubtotal() && lineItem.emptyLaborCost() && lineItem.emptyPartsCost() ->
                FormInlineViewHolder.ValueType.NONE
            else -> FormInlineViewHolder.ValueType.NUMBER_CURRENCY
        },
    )

    /**
     * Notes are a multi-line text field prefilled from the line item description; a null
     * description leaves only the hint.
     */
    fun generateNotesModel(notes: String?) = FormViewHolder.Model(
        key = FormKey.NOTES.key,
        required = false,
        value = notes,
        hintResourceId = R.string.fragment_service_entry_line_item_details_form_notes_hint,
        valueType = FormViewHolder.ValueType.MULTI_LINE_TEXT,
    )

    /**
     * Follows the same rules as the labor row, with the parts cost as its value.
     */
    fun generatePartsModel(
        lineItem: ServiceEntryLineItem,
        editable: Boolean,
    ) = FormInlineViewHolder.Model(
        key = FormKey.PARTS.key,
        title = UiText.StringResource(
            R.string.fragment_service_entry_line_item_details_form_parts,
        ),
        selectedValue = lineItem.partsCost?.formatCurrency(account?.currencySymbol),
        required = false,
        hintResourceId = R.string.fragment_service_entry_line_item_details_form_empty_value,
        currencySymbol = account?.currencySymbol,
        valueType = when {
            // This matches the labor row, so labor and parts always lock or unlock together.
            !editable -> FormInlineViewHolder.ValueType.NONE
            // A subtotal entered without labor or parts costs locks this field.
            !lineItem.emptySubtotal() && lineItem.emptyLaborCost() && lineItem.emptyPartsCost() ->
                FormInlineViewHolder.ValueType.NONE
            else -> FormInlineViewHolder.ValueType.NUMBER_CURRENCY
        },
    )

    /**
     * Returns Locked only when editing is disabled and either the field is not required or its
     * current value has the same id as the service task's default reason. Otherwise it returns
     * Editable. For example, with editing disabled and the field required, a missing reason or one
     * that differs from the task default stays Editable so it can be filled in.
     */
    fun generateReasonForRepairModel(
        serviceEntryLineItem: ServiceEntryLineItem,
        disableReasonForRepairEditing: Boolean,
        requireReasonForRepair: Boolean,
        error: FormValidationError? = null,
    ) = DropdownViewHolder.Model(
        key = FormKey.REASON_FOR_REPAIR.key,
        title = UiText.StringResource(
            R.string.fragment_service_entry_line_item_details_form_reason_for_repair,
        ),
        value = serviceEntryLineItem.vmrsReasonForRepair?.displayText(),
        hintResourceId =
            R.string.fragment_service_entry_line_item_details_form_reason_for_repair_hint,
        state =
            if (disableReasonForRepairEditing && requireReasonForRepair) {
                // A null reason never counts as matching, even if the task's default is also null,
                // because the first check fails before the ids are compared.
                if (serviceEntryLineItem.vmrsReasonForRepair != null &&
                    serviceEntryLineItem.vmrsReasonForRepair?.id ==
                    serviceEntryLineItem.serviceTask?.defaultVmrsReasonForRepair?.id
                ) {
                    if (disableReasonForRepairEditing) {
                        DropdownViewHolder.DropdownState.Locked
                    } else {
                        DropdownViewHolder.DropdownState.Editable
                    }
                } else {
                    DropdownViewHolder.DropdownState.Editable
                }
            } else {
                if (disableReasonForRepairEditing) {
                    DropdownViewHolder.DropdownState.Locked
                } else {
                    DropdownViewHolder.DropdownState.Editable
                }
            },
        helpTextTitleResourceId =
            R.string.fragment_service_entry_line_item_details_form_reason_for_repair,
        helpTextMessageResourceId =
            R.string.fragment_service_entry_line_item_details_form_reason_for_repair_help,
        isRequired = requireReasonForRepair,
        error = when (error) {
            is FormValidationError.RequireReasonForRepair ->
                UiText.StringResource(
                    R.string.fragment_service_entry_line_item_details_form_vmrs_missing,
                )
            else -> null
        },
    )

    /**
     * The issue list may be null and is passed through unchanged, together with the open-issue and
     * create-permission flags.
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
     * Subtotal is the inverse of labor and parts: it is enterable only when both costs are empty.
     * For example, labor 50 with no parts gives an automatically calculated subtitle and value
     * type NONE, while labor and parts stay NUMBER_CURRENCY.
     */
    fun generateSubtotalModel(
        lineItem: ServiceEntryLineItem,
        editable: Boolean,
    ) = FormInlineViewHolder.Model(
        key = FormKey.SUBTOTAL.key,
        title = UiText.StringResource(
            R.string.fragment_service_entry_line_item_details_form_subtotal,
        ),
        selectedValue = lineItem.subtotal?.formatCurrency(account?.currencySymbol),
        subtitleResourceId = if (lineItem.emptyLaborCost() && lineItem.emptyPartsCost()) {
            // Without a subtitle, the row shows no automatically-calculated note, which means the
            // subtotal is entered directly.
            null
        } else {
            R.string.fragment_service_entry_line_item_details_form_automatically_calculated
        },
        required = false,
        hintResourceId = R.string.fragment_service_entry_line_item_details_form_empty_value,
        currencySymbol = account?.currencySymbol,
        valueType = when {
            // Editability is checked first, so a non-editable item gets NONE even when both costs
            // are empty.
            !editable -> FormInlineViewHolder.ValueType.NONE
            lineItem.emptyLaborCost() && lineItem.emptyPartsCost() ->
                FormInlineViewHolder.ValueType.NUMBER_CURRENCY
            else -> FormInlineViewHolder.ValueType.NONE
        },
    )

    /**
     * Uses the same state rule as reason for repair, comparing the value against the service
     * task's default system group. Its title and help title share the plain category label.
     */
    fun generateSystemGroupModel(
        serviceEntryLineItem: ServiceEntryLineItem,
        disableSystemAssemblyComponentEditing: Boolean,
        requireSystemGroup: Boolean,
        error: FormValidationError? = null,
    ) = DropdownViewHolder.Model(
        key = FormKey.SYSTEM_GROUP.key,
        title = UiText.StringResource(
            R.string.category_plain_text,
        ),
        value = serviceEntryLineItem.vmrsSystemGroup?.displayText(),
        hintResourceId =
            R.string.fragment_service_entry_line_item_details_form_system_group_hint,
        state =
            if (disableSystemAssemblyComponentEditing && requireSystemGroup) {
                // Locked here needs both a non-null group and an id equal to the task default; a
                // required group that is missing or changed stays Editable.
                if (serviceEntryLineItem.vmrsSystemGroup != null &&
                    serviceEntryLineItem.vmrsSystemGroup?.id ==
                    serviceEntryLineItem.serviceTask?.defaultVmrsSystemGroup?.id
                ) {
                    if (disableSystemAssemblyComponentEditing) {
                        DropdownViewHolder.DropdownState.Locked
                    } else {
                        DropdownViewHolder.DropdownState.Editable
                    }
                } else {
                    DropdownViewHolder.DropdownState.Editable
                }
            } else {
                if (disableSystemAssemblyComponentEditing) {
                    DropdownViewHolder.DropdownState.Locked
                } else {
                    DropdownViewHolder.DropdownState.Editable
                }
            },
        helpTextTitleResourceId = R.string.category_plain_text,
        helpTextMessageResourceId = R.string.fragment_service_entry_line_item_details_form_system_group_help,
        isRequired = requireSystemGroup,
        error = when (error) {
            is FormValidationError.RequireSystemGroup ->
                UiText.StringResource(
                    R.string.fragment_service_entry_line_item_details_form_vmrs_missing,
                )
            else -> null
        },
    )

    /**
     * The system row becomes editable once a system group is chosen, unless the account lock makes
     * it Locked; its state does not depend on whether the group row itself is visible.
     */
    fun generateSystemModel(
        serviceEntryLineItem: ServiceEntryLineItem,
        account: Account,
    ) = DropdownViewHolder.Model(
        key = FormKey.SYSTEM.key,
        title = UiText.StringResource(
            R.string.fragment_service_entry_line_item_details_form_system,
        ),
        value = serviceEntryLineItem.vmrsSystem?.displayText(),
        hintResourceId =
            R.string.fragment_service_entry_line_item_details_form_system_hint,
        state = if (account.disableSystemAssemblyComponentEditing) {
            DropdownViewHolder.DropdownState.Locked
        } else {
            if (serviceEntryLineItem.vmrsSystemGroup != null) {
                DropdownViewHolder.DropdownState.Editable
            } else {
                DropdownViewHolder.DropdownState.Disabled
            }
        },
        helpTextTitleResourceId = R.string.fragment_service_entry_line_item_details_form_system,
        helpTextMessageResourceId = R.string.fragment_service_entry_line_item_details_form_system_help,
    )

    /**
     * String keys carried by each row model so that input and click events can be matched back to
     * the field they came from. Each key must stay unique within this enum so two rows are never
     * confused.
     */
    enum class FormKey(val key: String) {
        HEADER(key = "header"),
        LABOR(key = "labor"),
        PARTS(key = "parts"),
        SUBTOTAL(key = "subtotal"),
        NOTES(key = "notes"),
        RESOLVED_ISSUES(key = "resolved_issues"),
        REASON_FOR_REPAIR(key = "reason_for_repair"),
        SYSTEM_GROUP(key = "system_group"),
        SYSTEM(key = "system"),
        ASSEMBLY(key = "assembly"),
        COMPONENT(key = "component"),
        DELETE(key = "delete"),
    }
}
