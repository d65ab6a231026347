/*
 * Turns one work order, its vehicle, custom fields and permission and feature flags into the
 * ordered list of row models that a details screen shows. buildDetails is the entry point. It
 * creates a fresh list and appends the rows in display order: header, optional labor clock row,
 * expandable details, resolved issues, optional cost summary, line items, warranties, custom
 * fields, attachments and comments. generateExpandableDetailsModel and generateWarranties are
 * public, so a caller can rebuild just those rows with new inputs. Nothing is cached between
 * calls; each result depends only on the arguments and the constructor values.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.compose.runtime.internal.StabilityInferred
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.TaxType
import com.norletix.go.common.model.User
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.features.warranties.data.allVehicleWarrantyOpportunities
import com.norletix.go_app.features.warranties.view.PartsWarranty
import com.norletix.go_app.features.warranties.view.VehicleWarranty
import com.norletix.go_app.features.work_orders.WarrantiesViewHolder
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.models.DiscountType
import com.norletix.go_app.models.MarkupType
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.WarrantyCreditsType
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.module.WorkOrdersModule
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.models.work_order.endingMeterValuesString
import com.norletix.go_app.models.work_order.associatedIssues
import com.norletix.go_app.views.form.FormBuilder
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.cost_summary.CostSummaryViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder

/**
 * The constructor resolves the labor clock-in/out flag once, from the account's work orders module
 * feature, unless a caller passes it. All later calls use that stored value, so a feature change
 * on the account is not seen by an existing builder.
 */
@StabilityInferred(parameters = 0)
class WorkOrderDetailsBuilder(
    val account: Account,
    val user: User?,
    private val isAdvancedInventoryValuationEnabled: Boolean,
    private val hasLaborClockInClockOutFeature: Boolean = account.hasModuleFeature(
        WorkOrdersModule(),
        WorkOrdersModule.Features.LaborClockInOut,
    ),
) : FormBuilder<WorkOrder>() {

    /**
     * Looks up the labor item this contact is currently working on, finds the line item whose id
     * matches that item's line item id to get its name, and pairs the name with the start time of
     * the contact's current time log. With a null work order or no current labor item, both the
     * name and the start time come out null.
     */
    private fun generateRecordLabor(
        contactId: Int?,
        workOrder: WorkOrder?,
    ): WorkOrderRecordLaborViewHolder.Model {
        val currentLaborItem = workOrder?.currentWorkingLaborItem(contactId)

        val workOrderLineItem = workOrder?.workOrderLineItems?.firstOrNull {
            it.id == currentLaborItem?.workOrderLineItemId
        }

        // The item name may be null here; it is handed to the string resource unchanged.
        val currentlyClockedInOnText = Text(
            Text.Action.VALUE_FIRST,
            R.string.fragment_work_order_details_general_labor,
            workOrderLineItem?.itemName,
        )

        val status = WorkOrderRecordLaborViewHolder.Model(
            currentlyClockedInOnText,
            currentLaborItem?.currentTimeLog(contactId)?.startedAt,
        )

        return status
    }

    /**
     * Both warranty parts default to null. The model also always gets the account preferences and
     * a fixed false flag.
     */
    fun generateWarranties(
        vehicleWarranty: VehicleWarranty? = null,
        partsWarranty: PartsWarranty? = null,
    ) = WarrantiesViewHolder.Model(
        vehicleWarranty,
        partsWarranty,
        account.getPreferences(),
        false,
    )

    /**
     * Returns a new list each call; the order of the adds below is the order of rows on screen.
     */
    fun buildDetails(
        workOrder: WorkOrder,
        vehicle: Vehicle?,
        customFields: List<CustomField>,
        canUpdateWorkOrder: Boolean,
        canShowWarranty: Boolean,
        partWarrantyConfig: WorkOrderFormBuilder.Companion.PartWarrantyConfig,
    ): List<ListData> {
        // Cost figures are visible if either the vehicle or the account grants the permission;
        // with a null vehicle only the account decides.
        val canReadWorkOrdersCostInformation =
            vehicle?.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION) == true ||
                account.canRead(PermissionTypes.WORK_ORDERS_COST_INFORMATION)

        val details = mutableListOf<ListData>()

        // Every '#' is removed from the number, so "#1042" becomes "1042". The issue date is null
        // if issuedAt is null or does not parse.
        val detailHeaderModel = WorkOrderDetailHeaderViewHolder.Model(
            workOrder.number?.replace("#", ""),
            workOrder.issuedAt?.parseYearMonthDay()?.formatToDayOfWeekMonthDayYear(),
            workOrder.issuedByName,
            workOrder.workOrderStatusName,
            workOrder.workOrderStatusColor,
            vehicle?.canUpdate(PermissionTypes.WORK_ORDERS) == true,
            workOrder.repairPriorityClass,
            workOrder.contactName,
            canUpdateWorkOrder,
            workOrder.watchersCount,
            workOrder.description,
            workOrder.labels?.toMutableList(),
        )

        details.add(detailHeaderModel)

        // The labor row needs all four: the feature, update rights on the vehicle's work orders,
        // an open work order and a technician user. The user?.technician == true check smart-casts
        // user, which lets user.contactId be read without a null check.
        if (hasLaborClockInClockOutFeature && vehicle?.canUpdate(PermissionTypes.WORK_ORDERS) == true &&
            !workOrder.completed && user?.technician == true
        ) {
            details.add(generateRecordLabor(user.contactId, workOrder))
        }

        // The expandable row is always built collapsed here.
        details.add(generateExpandableDetailsModel(false, workOrder, vehicle, account.getPreferences()))

        val resolvedIssues = workOrder.associatedIssues

        details.add(
            ResolvedIssuesViewHolder.DetailsModel(
                resolvedIssues,
            ),
        )

        // Without cost permission the whole summary is skipped; the line items below still get the
        // flag and decide for themselves.
        if (canReadWorkOrdersCostInformation) {
            val costSummaryLayoutModel = CostSummaryViewHolder.Model(
                workOrder.subtotal().formatCurrency(account.currencySymbol),
                (workOrder.laborSubtotal ?: 0.0).formatCurrency(account.currencySymbol),
                (workOrder.partsSubtotal ?: 0.0).formatCurrency(account.currencySymbol),
                "-${(workOrder.discount ?: 0.0).formatCurrency(account.currencySymbol)}",
                when (workOrder.discountType) {
                    // Null amounts are shown as a formatted 0.0. Discount and warranty credits get
                    // a leading "-", so a discount of 25.0 shows as "-" plus the formatted 25.0.
                    // Each label is a fixed text for FIXED, the percent for PERCENTAGE (10.0 gives
                    // "10.0%", null gives "0.0%"), and null for any other type.
                    DiscountType.FIXED -> UiText.StringResource(R.string.fixed_plain_text)
                    DiscountType.PERCENTAGE -> UiText.DynamicString("${workOrder.discountPercentage ?: 0.0}%")
                    else -> null
                },
                (workOrder.tax1 ?: 0.0).formatCurrency(account.currencySymbol),
                when (workOrder.tax1Type) {
                    TaxType.FIXED -> UiText.StringResource(R.string.fixed_plain_text)
                    TaxType.PERCENTAGE -> UiText.DynamicString("${workOrder.tax1Percentage ?: 0.0}%")
                    else -> null
                },
                if (account.taxSettings.tax2) workOrder.tax2?.formatCurrency(account.currencySymbol) else null,
                when (workOrder.tax2Type) {
                    // The tax2 amount is null unless the account's tax settings turn on tax2 or
                    // whenever workOrder.tax2 is null. This label is worked out from tax2Type
                    // alone, so it can be set while the amount is null.
                    TaxType.FIXED -> UiText.StringResource(R.string.fixed_plain_text)
                    TaxType.PERCENTAGE -> UiText.DynamicString("${workOrder.tax2Percentage ?: 0.0}%")
                    else -> null
                },
                "-${(workOrder.warrantyCreditsValue ?: 0.0).formatCurrency(account.currencySymbol)}",
                when (workOrder.warrantyCreditsType) {
                    WarrantyCreditsType.FIXED -> UiText.StringResource(R.string.fixed_plain_text)
                    // Warranty credits follow the same label rule as discount and tax.
                    WarrantyCreditsType.PERCENTAGE -> UiText.DynamicString("${workOrder.warrantyCreditsPercentage ?: 0.0}%")
                    else -> null
                },
                canShowWarranty,
                account.hasFeature(Account.AccountFeatures.PART_LABOR_MARKUP),
                when (workOrder.partsMarkupType) {
                    // Markup percentages are put into the text as they are, with no 0.0 default.
                    MarkupType.FIXED -> UiText.StringResource(R.string.fixed_plain_text)
                    MarkupType.PERCENTAGE -> UiText.DynamicString("${workOrder.partsMarkupPercentage}%")
                    else -> null
                },
                workOrder.partsMarkupValue.formatCurrency(account.currencySymbol),
                when (workOrder.laborMarkupType) {
                    MarkupType.FIXED -> UiText.StringResource(R.string.fixed_plain_text)
                    MarkupType.PERCENTAGE -> UiText.DynamicString("${workOrder.laborMarkupPercentage}%")
                    else -> null
                },
                workOrder.laborMarkupValue.formatCurrency(account.currencySymbol),
                (workOrder.totalAmount ?: 0.0).formatCurrency(account.currencySymbol),
                account.currencySymbol,
            )
            details.add(costSummaryLayoutModel)
        }

        // Line items and sub line items are shown in their position order.
        val sortedWorkOrderLineItems = workOrder.workOrderLineItems?.sortedBy { it.position }.orEmpty()
        // sortedBy is stable, so items with equal positions keep their incoming order. A null list
        // becomes empty rather than being skipped.
        val sortedWorkOrderSubLineItems = workOrder.workOrderSubLineItems?.sortedBy { it.position }.orEmpty()

        // Part sets need both the account's LIFO/FIFO setting and the advanced valuation flag
        // passed to the constructor.
        val lineItems = WorkOrderDetailLineItemViewHolder.Model(
            canReadWorkOrdersCostInformation,
            sortedWorkOrderLineItems,
            sortedWorkOrderSubLineItems,
            account.currencySymbol,
            isPartSetsEnabled = account.isLifoFifoEnabled() && isAdvancedInventoryValuationEnabled,
            canEdit = canUpdateWorkOrder,
            disableReasonForRepairEditing = account.disableReasonForRepairEditing,
            disableSystemAssemblyComponentEditing = account.disableSystemAssemblyComponentEditing,
            systemEnabled = account.vmrsSystemEnabled,
            assemblyEnabled = account.vmrsAssemblyEnabled,
            componentEnabled = account.vmrsComponentEnabled,
        )

        details.add(lineItems)

        // A vehicle warranty summary needs the warranty flag, a vehicle and at least one warranty
        // on it. Null active or total counts become 0.
        val vehicleWarranty = if (canShowWarranty && vehicle != null && vehicle.hasWarranties()) {
            val opportunities = workOrder.allVehicleWarrantyOpportunities
            VehicleWarranty(
                vehicle.warrantiesActiveCount ?: 0,
                vehicle.warrantiesCount ?: 0,
                opportunities,
            )
        } else {
            null
        }
        // The parts summary depends only on the config's own flag, not on canShowWarranty.
        val partsWarranty = if (partWarrantyConfig.showPartWarrantyOpportunities) {
            PartsWarranty(
                partWarrantyConfig.selectedCount,
                partWarrantyConfig.needReview,
            )
        } else {
            null
        }
        // The warranties row is added even when both summaries are null.
        details.add(generateWarranties(vehicleWarranty, partsWarranty))

        // The custom fields header and rows appear only if there is at least one field.
        if (customFields.isNotEmpty()) {
            details.add(SectionHeaderViewHolder.Model(titleResourceId = R.string.custom_fields_plain_text))

            for (index in customFields.indices) {
                // Every row but the last shows a divider: with 3 fields, indices 0 and 1 have one
                // and index 2 does not. A field with a null label gets a null title.
                val customField = customFields[index]
                details.add(
                    ListViewHolder.ListModel(
                        icon = null,
                        title = customFields[index].label?.let { UiText.DynamicString(it) },
                        description = workOrder.formattedCustomFieldValue(customField),
                        showDivider = index != customFields.size - 1,
                    ),
                )
            }
        }

        // The attachments header and photos row are always present. The count text is empty when
        // images is null and "0" when the list is empty.
        details.addAll(
            listOf(
                SectionHeaderViewHolder.Model(titleResourceId = R.string.attachments_plain_text),
                ListViewHolder.ListModel(
                    icon = R.drawable.ic_line_images,
                    title = UiText.StringResource(R.string.photos_plain_text),
                    description = workOrder.images?.size?.toString().orEmpty(),
                ),
            ),
        )

        // The documents row appears only if the work order allows reading document attachments.
        if (workOrder.canReadAttachment(PermissionTypes.DOCUMENTS)) {
            details.add(
                ListViewHolder.ListModel(
                    icon = R.drawable.ic_page_content,
                    title = UiText.StringResource(R.string.document_plain_text),
                    description = workOrder.documents?.size?.toString().orEmpty(),
                ),
            )
        }

        // Comments are always the last row and have no divider, which closes the list.
        details.add(
            ListViewHolder.ListModel(
                icon = R.drawable.ic_line_comment,
                title = UiText.StringResource(R.string.comments_plain_text),
                description = workOrder.comments?.size?.toString().orEmpty(),
                showDivider = false,
            ),
        )

        return details
    }

    /**
     * Meter reading needs both a work order and a vehicle, while the completion reading is asked
     * for whenever the work order exists, even with a null vehicle. Each date goes through parse
     * then format, so a null or unparsable value leaves that date null. The two show flags come
     * from account features, not from whether a date is set.
     */
    fun generateExpandableDetailsModel(
        expanded: Boolean,
        workOrder: WorkOrder?,
        vehicle: Vehicle?,
        preferences: List<Preference<String>>,
    ) = WorkOrderExpandableDetailsViewHolder.Model(
        expanded,
        vehicle?.name,
        vehicle?.description(),
        vehicleVin = vehicle?.vin,
        meterReading = if (workOrder == null || vehicle == null) null else workOrder.formattedMeterValue(vehicle),
        completionMeterReading = workOrder?.endingMeterValuesString(vehicle),
        showScheduledStartDate = account.hasFeature(Account.AccountFeatures.WORK_ORDERS_SCHEDULED_START_DATE),
        showExpectedCompletionDate = account.hasFeature(Account.AccountFeatures.SCHEDULING_MAINTENANCE),
        scheduledStartDate = workOrder?.scheduledAt?.parseTimeStamp()?.formatToFullTimestamp(""),
        startDate = workOrder?.startedAt?.parseTimeStamp()?.formatToFullTimestamp(""),
        expectedCompletionDate = workOrder?.expectedCompletedAt?.parseTimeStamp()?.formatToFullTimestamp(""),
        completionDate = workOrder?.completedAt?.parseTimeStamp()?.formatToFullTimestamp(""),
        vendor = workOrder?.vendorName,
        invoiceNumber = workOrder?.invoiceNumber,
        poNumber = workOrder?.purchaseOrderNumber,
        notificationReminder = workOrder?.notificationReminder,
        preferences = preferences,
    )
}
