/*
 * Builds the ordered list of row models that the home screen's list displays, picking sections
 * from permission flags, prompts and loaded data. buildOffline needs no HomeResult and adds only
 * the top section, a custom URL callout, the notification prompt and shortcuts. build adds, in
 * this fixed order, the top section, the notification prompt, the pay card, shortcuts, nearby
 * shops, pending repair orders, recent vehicles, the in-progress work order, suggested inspections
 * and watched issues. Most sections come from a private generator that returns a header followed
 * by either data rows or a grey placeholder text row.
 */
package com.norletix.go_app.features.home

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup

import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatToDescriptiveDateFormat
import com.norletix.go_app.extensions.formatToFullTimestamp
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.features.issues.toDomain
import com.norletix.go_app.features.issues.toUiState
import com.norletix.go_app.features.login.CustomUrls
import com.norletix.go_app.models.Text
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.home.HomeResult
import com.norletix.go_app.models.home.NearbyShopsState
import com.norletix.go_app.models.inspection_schedule.InspectionSchedule
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.ButtonViewHolder
import com.norletix.go_app.views.list.CalloutViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.TextViewHolder
import com.norletix.go_app.views.list.form.ListData

import org.ocpsoft.prettytime.PrettyTime

/**
 * Keeps no state beyond its three constructor values, and each build call returns a new list.
 * context resolves every string, contactId goes only to the work order row, and currencySymbol
 * goes only to repair order rows.
 */
class HomeBuilder(
    val context: Context,
    val contactId: Int?,
    val currencySymbol: String
) {
    /**
     * String identifiers set on headers, the location button, the hide link and some section
     * models. WATCHED_ISSUES tags the watched issues header, while WATCHED_ISSUES_V2 tags the row
     * that holds the issues themselves.
     */
    enum class Key(val key: String) {
        TOP_SECTION("top_section"),
        NORLETIX_PAY("norletix_pay"),
        SHORTCUTS("shortcuts"),
        NEARBY_SHOPS("nearby_shops"),
        /**
         * Keys used only by the two actionable rows in the nearby shops no-location state: the
         * enable button and the hide text.
         */
        NEARBY_SHOPS_ENABLE_LOCATION_SERVICES("nearby_shops_enable_location_services"),
        NEARBY_SHOPS_HIDE_ENABLE_LOCATION_SERVICES("nearby_shops_hide_enable_location_services"),

        INSPECTION_SCHEDULES("inspection_schedules"),
        VEHICLES("vehicles"),
        WATCHED_ISSUES("watched_issues"),
        WATCHED_ISSUES_V2("watched_issues_v2"),
        WORK_ORDERS("work_orders"),
        PENDING_SERVICE_ENTRIES("pending_service_entries"),
    }

    /**
     * Builds a list from flags alone, with no data sections. It is the only builder that can add
     * the custom URL callout, which build never adds.
     */
    fun buildOffline(
        contactImageUrl: String? = null,
        showPushNotificationPrompt: Boolean,
        canCreateIssue: Boolean,
        canSubmitInspections: Boolean,
        canAccessShopInstructions: Boolean
    ): List<ListData> {
        val list = arrayListOf<ListData>()

        // Top section
        list.add(HomeTopSectionModel(key = Key.TOP_SECTION.key, profileUrl = contactImageUrl, testFeatureMenuEnabled = MobileFeatureFlag.Menu.enabled))

        // Custom URL warning
        if (CustomUrls.isCustomUrlUsed()) {
            // The callout text is formatted with the value returned by CustomUrls.get(), so the
            // message names the URL in use.
            list.add(CalloutViewHolder.Model(context.getString(R.string.fragment_home_custom_url, CustomUrls.get()), R.drawable.fleetmoji_cry))
        }

        // Push notification warning
        if (showPushNotificationPrompt) {
            list.add(EnableNotificationViewHolder.Model())
        }

        // Shortcuts
        list.add(ShortcutsViewHolder.Model(Key.SHORTCUTS.key, canSubmitInspections, canCreateIssue, canAccessShopInstructions))

        return list
    }

    /**
     * homeResult may be null. In that case the list can still hold the top section, prompts,
     * shortcuts, nearby shops, the recent vehicles header with its placeholder and, when
     * permitted, the work order header with its placeholder. Repair orders, inspections and
     * watched issues are all skipped.
     */
    @Suppress("LongParameterList")
    fun build(
        contactImageUrl: String? = null,
        showPushNotificationPrompt: Boolean,
        homeResult: HomeResult?,
        inProgressForms: List<SubmittedInspectionForm>,
        isTechnician: Boolean,
        canCreateIssue: Boolean,
        canEditWorkOrder: Boolean,
        canViewIssues: Boolean,
        canSubmitInspections: Boolean,
        canViewPendingROs: Boolean,
        canAccessShopInstructions: Boolean,
        nearbyShopsState: NearbyShopsState?,
        cardWalletStatus: CardWalletStatus?,
        showSetupNorletixPayPrompt: Boolean
    ): List<ListData> {
        val list = arrayListOf<ListData>()

        // Top section
        list.add(HomeTopSectionModel(key = Key.TOP_SECTION.key, profileUrl = contactImageUrl, testFeatureMenuEnabled = MobileFeatureFlag.Menu.enabled))

        // Push notification warning
        if (showPushNotificationPrompt) {
            list.add(EnableNotificationViewHolder.Model())
        }

        // Fleetiopay Prompt
        cardWalletStatus?.let {
            // The pay card needs both a non-null wallet status and the prompt flag; if either is
            // missing, no row is added.
            if (showSetupNorletixPayPrompt) {
                list.add(HomeNorletixPayCardModel(Key.NORLETIX_PAY.key, it))
            }
        }

        // Shortcuts
        list.add(ShortcutsViewHolder.Model(Key.SHORTCUTS.key, canSubmitInspections, canCreateIssue, canAccessShopInstructions))

        // Nearby shops
        if (canAccessShopInstructions && nearbyShopsState != null) {
            // Adds nothing unless the state has at least one shop or asks for the location
            // message, so this section can be empty even when permitted.
            list.addAll(generateNearbyShops(nearbyShopsState))
        }

        // Repair orders
        if (canViewPendingROs && homeResult?.pendingServiceEntries != null) {
            // This branch runs only when the list is non-null; an empty list still gives a header
            // and a placeholder row.
            list.addAll(generateRepairOrders(homeResult.pendingServiceEntries))
        }

        // Vehicles
        list.addAll(generateRecentVehicles(homeResult?.vehicles))

        // Work orders
        if (canEditWorkOrder && isTechnician) {
            // Receives null when homeResult or its work order is missing, which yields the header
            // and an empty-state row.
            list.addAll(generateWorkOrders(homeResult?.inProgressWorkOrder))
        }

        // Inspection schedules
        homeResult?.inspectionSchedules?.let { inspectionSchedules ->
            if (inspectionSchedules.isNotEmpty() || inProgressForms.isNotEmpty()) {
                // Runs only when the schedule list is non-null. In-progress forms alone appear
                // only if homeResult carries a schedule list, even an empty one.
                list.addAll(generateSuggestedInspections(inspectionSchedules, inProgressForms))
            }
        }

        if (canViewIssues && homeResult?.watchedIssues != null) {
            // Sub header
            list.add(BoldedSectionHeaderViewHolder.Model(
                key = Key.WATCHED_ISSUES.key,
                title = R.string.fragment_home_watched_issues,
                action = R.string.fragment_home_view_all
            ))

            // Empty state
            if (homeResult.watchedIssues.isEmpty()) {
                list.add(TextViewHolder.Model(
                    text = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_home_empty_watched_issues_message),
                    textAlignment = 4,
                    textColor = R.color.fl_gray_400,
                    textSize = 15f,
                    backgroundColor = R.color.fl_white
                ))
            } else {
                // Watched issues
                list.add(WatchedIssuesV2Model(Key.WATCHED_ISSUES_V2.key, homeResult.watchedIssues.map { it.toDomain().toUiState() }))
            }
        }

        return list
    }

    @Suppress("LongMethod")
    private fun generateNearbyShops(state: NearbyShopsState): List<ListData> {
        val listModel = arrayListOf<ListData>()

        // Nearby shops
        val header = BoldedSectionHeaderViewHolder.Model(
            key = Key.NEARBY_SHOPS.key,
            title = R.string.fragment_home_nearby_shops,
            action = R.string.fragment_home_view_all
        )
        // A HasShops state with an empty shop list falls through both branches, so no header is
        // shown.
        if (state is NearbyShopsState.HasShops && state.shops.isNotEmpty()) {
            listModel.add(header)
            listModel.add(NearbyShopsViewHolder.Model(state))
        } else if (state is NearbyShopsState.NoLocation && state.showNearbyShopsLocationRequestMsg) {
            // Adds seven rows: header, spacer, message, enable-location button, spacer, bold hide
            // link and a final spacer.
            listModel.add(header)
            listModel.add(SpacerViewHolder.Model(R.dimen.margin_view_small, R.color.fl_white))

            listModel.add(TextViewHolder.Model(
                text = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_home_nearby_location_message),
                textAlignment = 4,
                textColor = R.color.fl_gray_900,
                textSize = 15f
            ))

            listModel.add(ButtonViewHolder.Model(
                Key.NEARBY_SHOPS_ENABLE_LOCATION_SERVICES.key,
                R.string.fragment_home_nearby_enable_location,
                R.color.fl_gray_900,
                R.color.fl_gray_50,
                R.color.fl_white,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            ))

            listModel.add(SpacerViewHolder.Model(R.dimen.margin_view_xsmall, R.color.fl_white))

            // The hide link is a text row with its own key rather than a button.
            listModel.add(TextViewHolder.Model(
                key = Key.NEARBY_SHOPS_HIDE_ENABLE_LOCATION_SERVICES.key,
                text = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_home_nearby_hide),
                textAlignment = 4,
                textColor = R.color.fl_blue_700,
                textSize = 15f,
                typeFace = Typeface.DEFAULT_BOLD,
            ))

            listModel.add(SpacerViewHolder.Model(R.dimen.margin_view_normal, R.color.fl_white))
        }

        return listModel
    }

    /**
     * Always starts with the header. For example, an empty list gives header and placeholder,
     * while two entries give header and two entry rows.
     */
    private fun generateRepairOrders(repairOrders: List<PendingServiceEntry>): List<ListData> {
        val header = BoldedSectionHeaderViewHolder.Model(
            key = Key.PENDING_SERVICE_ENTRIES.key,
            title = R.string.fragment_home_pending_service_entries
        )

        val placeholder = TextViewHolder.Model(
            text = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_home_empty_pending_service_entry),
            textAlignment = 0,
            textColor = R.color.fl_gray_400,
            textSize = 15f
        )

        val listModel = arrayListOf<ListData>()

        listModel.add(header)
        // takeIf yields null for an empty list, so the elvis adds the placeholder. For a non-empty
        // list, forEach returns Unit, which is non-null, so the placeholder is skipped.
        repairOrders.takeIf { it.isNotEmpty() }?.forEach {
            listModel.add(PendingServiceEntryViewHolder.Model(it, currencySymbol))
        } ?: listModel.add(placeholder)

        return listModel
    }

    /**
     * Uses the same takeIf and elvis pattern as repair orders, so null and empty input both
     * produce the header plus the empty-vehicles text.
     */
    private fun generateRecentVehicles(vehiclesOrNull: List<Vehicle>?): List<ListData> {
        // Sub header
        val header = BoldedSectionHeaderViewHolder.Model(
            key = Key.VEHICLES.key,
            title = R.string.fragment_home_recent_vehicles,
            action = R.string.fragment_home_view_all
        )

        // List of vehicles
        val listModel = mutableListOf<ListData>(header)
        vehiclesOrNull?.takeIf { it.isNotEmpty() }?.forEach {
            listModel.add(RecentVehicleViewHolder.Model(it, false))
        } ?: listModel.add(TextViewHolder.Model(
            text = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_home_empty_recent_vehicles_message),
            textAlignment = 0,
            textColor = R.color.fl_gray_400,
            textSize = 15f
        ))
        return listModel
    }

    /**
     * Always returns exactly two rows: the header, then either the work order row built with
     * contactId or an empty-state text.
     */
    private fun generateWorkOrders(workOrderOrNull: WorkOrder?): List<ListData> {
        // Sub header
        val header = BoldedSectionHeaderViewHolder.Model(
            key = Key.WORK_ORDERS.key,
            title = R.string.fragment_home_work_orders,
            action = R.string.fragment_home_view_all
        )

        // Work order
        val workOrder = workOrderOrNull?.let {
            InProgressWorkOrderViewHolder.Model(contactId, it)
        } ?: TextViewHolder.Model(
            text = Text(Text.Action.RESOURCE_FIRST, R.string.fragment_home_empty_work_orders),
            textAlignment = 0,
            textColor = R.color.fl_gray_400,
            textSize = 15f
        )

        // List the header and the work order
        return mutableListOf<ListData>(header).apply { add(workOrder) }
    }

    /**
     * Returns the header, then all in-progress form rows, then schedule rows, with schedules
     * already in progress removed. Each in-progress row shows the schedule's next due time if it
     * parses, otherwise its start time, and otherwise no date. Each schedule row shows its next
     * due time, otherwise when the current user last submitted it, otherwise no date.
     */
    private fun generateSuggestedInspections(
        inspectionSchedules: List<InspectionSchedule>,
        inProgressForms: List<SubmittedInspectionForm>
    ): List<ListData> {
        // Header
        val header = BoldedSectionHeaderViewHolder.Model(
            key = Key.INSPECTION_SCHEDULES.key,
            title = R.string.fragment_home_suggested_inspections
        )

        // In progress inspections models
        val inProgressModels = inProgressForms.map { form ->
            // Timings or progress
            val timing = form.inspectionForm?.schedule?.nextDue?.parseTimeStamp()?.let { date ->
                context.getString(
                    R.string.fragment_home_due_at_format,
                    PrettyTime().format(date),
                    date.formatToDescriptiveDateFormat()
                )
            } ?: form.startedAt?.parseTimeStamp()?.let {
                // Reached only when the form has no usable next-due date; the start time is shown
                // as a full timestamp instead of relative text.
                context.getString(R.string.fragment_home_started_at, it.formatToFullTimestamp())
            }

            // The status message combines completedItems() with the total count of submitted
            // items. The vehicle is rebuilt from the form's flat id, name and image fields.
            SuggestedInspectionViewHolder.Model(
                inspectionForm = form.inspectionForm,
                status = SuggestedInspectionViewHolder.Status.IN_PROGRESS,
                statusMessage = context.getString(
                    R.string.fragment_home_in_progress_format,
                    form.completedItems(),
                    form.submittedInspectionItems.count()
                ),
                vehicle = Vehicle(
                    id = form.vehicleId,
                    name = form.vehicleName,
                    defaultImageUrl = form.vehicleImageUrl
                ),
                date = timing,
                showDivider = false
            )
        }

        // Filter out in progress from inspection schedules, so we don't display duplicate forms
        val inProgressInspectionsMap = inProgressForms.groupBy { it.inspectionForm?.id }
        // A schedule is dropped only when an in-progress form has the same inspection form id and
        // also the same vehicle id, so the form shows once. In-progress forms that share an
        // inspection form are grouped, so each of their vehicles is compared. Schedules and forms
        // with no inspection form both look up under the null key.
        val filteredSchedules = inspectionSchedules.filterNot { schedule ->
            inProgressInspectionsMap[schedule.inspectionForm?.id]?.any { progressForm ->
                schedule.vehicle?.id == progressForm.vehicleId
            } == true
        }

        // Inspection schedule models
        val scheduleModels = filteredSchedules.mapIndexed { index, schedule ->
            val status: SuggestedInspectionViewHolder.Status
            // Set only for overdue or due-soon schedules; default schedules carry no status
            // message.
            val progress: String?

            when {
                // Overdue
                schedule.overdue == true -> {
                    // Checked first, so a schedule flagged both overdue and due soon is shown as
                    // OVERDUE.
                    status = SuggestedInspectionViewHolder.Status.OVERDUE
                    progress = context.getString(R.string.fragment_home_overdue)
                }
                // Due soon
                schedule.dueSoon == true -> {
                    status = SuggestedInspectionViewHolder.Status.DUE_SOON
                    progress = context.getString(R.string.fragment_home_due_soon)
                }
                // Default
                else -> {
                    // Covers null as well as false flags, since each check compares to true.
                    status = SuggestedInspectionViewHolder.Status.DEFAULT
                    progress = null
                }
            }

            // Timings
            val timings = schedule.nextDueAt?.parseTimeStamp()?.let { date ->
                context.getString(
                    R.string.fragment_home_due_at_format,
                    PrettyTime().format(date),
                    date.formatToDescriptiveDateFormat()
                )
            } ?: schedule.lastInspectedByCurrentUserAt?.parseTimeStamp()?.let { date ->
                context.getString(R.string.fragment_home_last_submitted, PrettyTime().format(date))
            }

            // Create model
            SuggestedInspectionViewHolder.Model(
                inspectionForm = schedule.inspectionForm,
                status = status,
                statusMessage = progress,
                vehicle = schedule.vehicle,
                date = timings,
                showDivider = index != (filteredSchedules.size - 1)
            )
        }

        // The divider is true on every schedule row except the last; for example, three schedules
        // give true, true, false. In-progress rows never show one.
        return arrayListOf<ListData>().apply {
            add(header)
            addAll(inProgressModels)
            addAll(scheduleModels)
        }
    }
}
