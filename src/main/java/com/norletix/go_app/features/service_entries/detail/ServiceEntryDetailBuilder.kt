/*
 * Turns a service entry, its vehicle and optional custom fields into the ordered list of row
 * models that a service entry detail screen renders. buildDetails appends rows in a fixed order:
 * pending callout, note and labels header, the collapsed expandable block, work order, resolved
 * issues, cost summary, line items, custom fields, attachments, documents and comments. Some rows
 * depend on the vehicle's read permissions or on account features, and all of those account checks
 * use the one account read from the session. generateExpandableDetails builds the expandable
 * block, and the expanded state is a parameter, so the block can be built either expanded or
 * collapsed.
 */
package com.norletix.go_app.features.service_entries.detail

import dagger.hilt.android.qualifiers.ApplicationContext

import android.content.Context
import com.norletix.go.common.extensions.formatCurrency
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToTwoLineFullTimestamp
import com.norletix.go_app.extensions.formattedCustomFieldValue
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.MarkupType
import com.norletix.go_app.models.WarrantyCreditsType
import com.norletix.go_app.models.custom_field.CustomField
import com.norletix.go_app.models.service_entry.isPending
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry.toLocalizedStatus
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.Link
import com.norletix.go_app.views.list.CalloutViewHolder
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.cost_summary.CostSummaryViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import javax.inject.Inject

class ServiceEntryDetailBuilder @Inject constructor(
    @ApplicationContext private val context: Context,
    sessionService: SessionService,
) {
    /**
     * Fetched once when the builder is constructed and reused by both methods for tax settings,
     * currency symbol, feature checks and preferences.
     */
    private val account = sessionService.getAccount()

    /**
     * customFields may be null, and null or empty skips the whole custom field section; canEdit is
     * passed only to the line item row.
     */
    fun buildDetails(
        serviceEntry: ServiceEntry,
        vehicle: Vehicle,
        customFields: List<CustomField>?,
        canEdit: Boolean,
    ): List<ListData> {
        return buildList {
            // The callout is shown only while the entry is pending, and its single link points at
            // the entry's repair order link.
            if (serviceEntry.isPending) {
                val links = listOf(
                    Link(
                        text = context.getString(R.string.fragment_service_entry_detail_pending_callout_link),
                        url = serviceEntry.autoIntegrateRepairOrderLink
                    )
                )
                // The callout body is a fixed localized string, so it is the same for every
                // pending entry.
                val body = context.getString(R.string.fragment_service_entry_detail_pending_callout)

                add(CalloutViewHolder.Model(note = body, links = links, iconRes = R.drawable.ic_integration_status))
            }

            val note = serviceEntry.generalNotes
            val labels = serviceEntry.labels
            // The header row is added when either the note or the labels are non-empty; it is
            // omitted only when both are null or empty.
            if (!note.isNullOrEmpty()|| !labels.isNullOrEmpty()) add(
                ServiceEntryDetailHeaderViewHolder.Model(note, labels)
            )

            /* --- Expandable Block --- */
            add(
                generateExpandableDetails(
                    expanded = false,
                    serviceEntry = serviceEntry,
                    vehicle = vehicle
                )
            )

            /* ---- Work Order # ---- */
            serviceEntry.workOrderNumber?.let {
                // Added only when the entry has a work order number.
                add(ServiceEntryWorkOrderViewHolder.Model(it))
            }

            /* --- Resolved Issues --- */
            val resolvedIssues = serviceEntry.issues?.toMutableList()
            // Always added, even when issues is null, in which case the model receives null;
            // otherwise it receives a mutable copy of the list.
            add(ResolvedIssuesViewHolder.DetailsModel(resolvedIssues))

            /* ---- COST Summary ---- */
            // Confirm the user has permission to view
            if (vehicle.canRead(PermissionTypes.SERVICE_ENTRIES_COST_INFORMATION)) {
                // Tax 2 amounts and labels are shown only when the account's tax settings enable
                // tax2, and missing tax settings count as disabled.
                val taxSettings = account.taxSettings
                val enableTax2 = taxSettings?.tax2 ?: false
                // Every amount in the summary is formatted with this symbol, and null amounts are
                // formatted as 0.0; the discount and warranty credit are prefixed with a minus
                // sign.
                val currency = account.currencySymbol

                add(
                    CostSummaryViewHolder.Model(
                        subtotal = serviceEntry.subtotal().formatCurrency(currency),
                        labor = (serviceEntry.laborSubtotal ?: 0.0).formatCurrency(currency),
                        parts = (serviceEntry.partsSubtotal ?: 0.0).formatCurrency(currency),
                        discount = "-${(serviceEntry.discount ?: 0.0).formatCurrency(currency)}",
                        discountType = serviceEntry.discountPercentage?.let { UiText.DynamicString("$it%") },
                        tax1 = (serviceEntry.tax1 ?: 0.0).formatCurrency(currency),
                        tax1Type = serviceEntry.tax1Percentage?.let { UiText.DynamicString("$it%") },
                        tax2 = if (serviceEntry.tax2 != null && enableTax2) (
                            serviceEntry.tax2 ?: 0.0
                        ).formatCurrency(currency) else null,
                        tax2Type = if (serviceEntry.tax2Percentage != null && enableTax2) UiText.DynamicString("${serviceEntry.tax2Percentage}%") else null,
                        warrantyCredit = "-${(serviceEntry.warrantyCreditsValue ?: 0.0).formatCurrency(currency)}",
                        warrantyCreditsType = when (serviceEntry.warrantyCreditsType) {
                            // A fixed warranty credit shows a plain "fixed" label; a percentage
                            // credit shows its percentage followed by %, with a null percentage
                            // shown as 0.0%.
                            WarrantyCreditsType.FIXED -> UiText.StringResource(R.string.fixed_plain_text)
                            // Any other warranty credit type, including null, gives no type label.
                            WarrantyCreditsType.PERCENTAGE -> UiText.DynamicString("${serviceEntry.warrantyCreditsPercentage ?: 0.0}%")
                            else -> null
                        },
                        canShowWarrantyCredits = account.hasFeature(Account.AccountFeatures.WARRANTIES),
                        hasPartsLaborMarkupFeature = account.hasFeature(Account.AccountFeatures.PART_LABOR_MARKUP),
                        partsMarkupType = when (serviceEntry.partsMarkupType) {
                            // Parts and labor markups follow the same rule: fixed shows the
                            // "fixed" label, percentage shows the entry's percentage followed by
                            // %, and any other type gives no label.
                            MarkupType.FIXED -> UiText.StringResource(R.string.fixed_plain_text)
                            MarkupType.PERCENTAGE -> UiText.DynamicString("${serviceEntry.partsMarkupPercentage}%")
                            else -> null
                        },
                        partsMarkup = serviceEntry.partsMarkupValue.formatCurrency(currency),
                        laborMarkupType = when (serviceEntry.laborMarkupType) {
                            MarkupType.FIXED -> UiText.StringResource(R.string.fixed_plain_text)
                            MarkupType.PERCENTAGE -> UiText.DynamicString("${serviceEntry.laborMarkupPercentage}%")
                            else -> null
                        },
                        laborMarkup = serviceEntry.laborMarkupValue.formatCurrency(currency),
                        total = (serviceEntry.totalAmount ?: 0.0).formatCurrency(currency),
                        currencySymbol = account.currencySymbol,
                    )
                )
            }

            // Always added, regardless of cost permission; it receives the whole entry, the
            // vehicle and the edit flag.
            add(ServiceEntryDetailLineItemViewHolder.Model(serviceEntry = serviceEntry, vehicle, canEdit))

            // The section header is added only when at least one custom field exists, so no empty
            // header appears.
            if (!customFields.isNullOrEmpty()) {
                add(SectionHeaderViewHolder.Model(titleRes = R.string.custom_fields_plain_text))
                customFields.indices.forEach { index ->
                    val field = customFields[index]
                    // Only the last custom field row gets a divider; for example, with three
                    // fields only index 2 has showDivider true.
                    val isLast = index == customFields.size - 1

                    add(
                        ListViewHolder.ListModel(
                            icon = null,
                            title = customFields[index].label?.let { UiText.DynamicString(it) },
                            description = serviceEntry.formattedCustomFieldValue(field),
                            showDivider = isLast,
                        )
                    )
                }
            }

            // ATTACHMENTS
            addAll(
                listOf(
                    SectionHeaderViewHolder.Model(titleRes = R.string.attachments_plain_text),
                    ListViewHolder.ListModel(
                        icon = R.drawable.ic_line_images,
                        title = UiText.StringResource(R.string.photos_plain_text),
                        description = serviceEntry.images?.size?.toString() ?: "",
                    )
                )
            )
            // DOCUMENTS
            if (vehicle.canRead(PermissionTypes.DOCUMENTS)) {
                // The documents row is added only when the vehicle grants read on documents, while
                // the photos and comments rows are always added; each count shows as an empty
                // string when its list is null.
                add(
                    ListViewHolder.ListModel(
                        icon = R.drawable.ic_page_content,
                        title = UiText.StringResource(R.string.document_plain_text),
                        description = serviceEntry.documents?.size?.toString() ?: ""
                    )
                )
            }

            // COMMENTS
            add(
                ListViewHolder.ListModel(
                    icon = R.drawable.ic_line_comment,
                    title = UiText.StringResource(R.string.comments_plain_text),
                    description = serviceEntry.comments?.size?.toString() ?: "",
                    showDivider = true,
                )
            )
        }
    }

    /**
     * vehicle may be null, and then the vehicle name and meter reading are null. Each date is
     * parsed first as a timestamp and, if that gives null, as a year-month-day value, then
     * formatted on two lines; a missing or unparseable date gives null.
     */
    fun generateExpandableDetails(
        expanded: Boolean,
        serviceEntry: ServiceEntry,
        vehicle: Vehicle?
    ): ServiceEntryExpandableDetailsViewHolder.Model {
        // The repair order ID is turned into text, and its status is localized with the
        // application context.
        return ServiceEntryExpandableDetailsViewHolder.Model(
            expanded = expanded,
            vehicleName = vehicle?.name,
            meterReading = vehicle?.let { serviceEntry.formattedMeterValue(it) },
            startDate = serviceEntry.startedAt?.let { it.parseTimeStamp() ?: it.parseYearMonthDay() }
                ?.formatToTwoLineFullTimestamp(),
            completionDate = serviceEntry.completedAt?.let { it.parseTimeStamp() ?: it.parseYearMonthDay() }
                ?.formatToTwoLineFullTimestamp(),
            vendor = serviceEntry.vendorName,
            reference = serviceEntry.reference,
            repairOrderId = serviceEntry.autoIntegrateRepairOrderId?.toString(),
            repairOrderStatus = serviceEntry.autoIntegrateRepairOrderStatus.toLocalizedStatus(context),
            repairOrderPriorityClass = serviceEntry.repairPriorityClass.takeIf {
                // The repair priority class is kept only when the account has the repair priority
                // class beta feature; otherwise it is null.
                account.hasFeature(Account.AccountFeatures.REPAIR_PRIORITY_CLASS_BETA)
            },
            preferences = account.getPreferences()
        )
    }
}
