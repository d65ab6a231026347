/*
 * Turns one vehicle, plus its group, alerts, resolvable issues and axle configuration, into the
 * flat list of ListData rows that a list adapter shows as the vehicle overview. buildOverview is
 * the only public entry point: it calls the private generators in a fixed order (header, details,
 * alerts, resolvable issues, menu) and joins what each returns. The account is taken from the
 * session when the builder is constructed. The details and menu generators share it, combining
 * account features and modules with the vehicle's own permission checks to decide which rows
 * appear. Nothing is built without a vehicle.
 */
package com.norletix.go_app.features.vehicles.overview

import androidx.compose.runtime.internal.StabilityInferred

import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.features.tires.domain.model.AxleConfig
import com.norletix.go_app.features.vehicles.label.ui.Label
import com.norletix.go_app.features.vehicles.list.data.mapper.toDomain
import com.norletix.go_app.features.vehicles.list.data.mapper.toUi
import com.norletix.go_app.models.group.Group
import com.norletix.go_app.models.module.VehicleAssignmentsModule
import com.norletix.go_app.models.module.WorkOrdersModule
import com.norletix.go_app.models.module.hasModule
import com.norletix.go_app.models.module.hasModuleFeature
import com.norletix.go_app.models.resolvable_issue.ResolvableIssue
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go_app.views.list.BoldedSectionHeaderViewHolder
import com.norletix.go_app.views.list.CardViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.form.ListData
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class VehicleOverviewBuilder @Inject constructor(session: SessionService) {
    /**
     * Read once at construction and reused by every buildOverview call; a builder instance never
     * goes back to the session for a different account.
     */
    private val account: Account = session.account
    /**
     * Produces a Details section header followed by a single details row carrying the VIN, the
     * license plate and whether the row may be tapped.
     */
    private fun generateDetails(vehicle: Vehicle): List<ListData> {
        val list = mutableListOf<ListData>()
        val hasAutoIntegration =
            account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE)
        val vinIsEmpty = vehicle.vin.isNullOrEmpty()
        // aiEnabled is nullable, so a null value counts as disabled just like false.
        val isAIEnabled = vehicle.aiEnabled == true
        // The header's last argument is set only when three things hold: the account has the
        // auto-integrate feature, the VIN is neither null nor empty, and AI is enabled on the
        // vehicle. If any one fails, for example a VIN of "", null is passed instead.
        list.add(
            BoldedSectionHeaderViewHolder.Model(
                "",
                R.string.details_plain_text,
                null,
                if (hasAutoIntegration && !vinIsEmpty && isAIEnabled) {
                    R.string.fragment_vehicle_overview_view_shop_instructions
                } else {
                    null
                }
            )
        )
        // The row is selectable when either the details or the financial-info read permission is
        // granted; VehicleOverviewDetailsViewHolder uses this flag to attach or clear its click
        // listener.
        list.add(VehicleOverviewDetailsViewHolder.Model(vehicle.vin, vehicle.licensePlate, vehicle.canRead(PermissionTypes.VEHICLE_DETAILS) || vehicle.canRead(PermissionTypes.VEHICLE_FINANCIAL_INFO)))
        return list
    }


    /**
     * Builds the single header row from the vehicle's fields, its group and the already converted
     * labels; labels default to an empty list.
     */
    private fun generateHeader(
        vehicle: Vehicle,
        group: Group?,
        labels: List<Label> = emptyList(),
    ): VehicleOverviewHeaderViewHolder.Model {
        // Arguments are positional, so their order must match the Model constructor; several
        // neighbouring Booleans and nullable Strings would still compile if swapped. In the
        // subtitle each missing part becomes an empty string but its separators stay: type
        // "Truck", year 2019, no make and model "F" give "Truck · 2019  F" with two spaces.
        return VehicleOverviewHeaderViewHolder.Model(
            vehicle.name, "${vehicle.vehicleTypeName ?: ""} · ${vehicle.year ?: ""} ${vehicle.make ?: ""} ${vehicle.model ?: ""}",
            vehicle.defaultImageUrl,
            vehicle.canCreate(PermissionTypes.METER_ENTRIES),
            vehicle.currentMeterValue, vehicle.meterUnit,
            vehicle.secondaryMeter, vehicle.secondaryMeterValue,
            vehicle.secondaryMeterUnit,
            vehicle.canUpdate(PermissionTypes.VEHICLE_STATUS),
            vehicle.vehicleStatusName,
            vehicle.vehicleStatusColor,
            vehicle.canUpdate(PermissionTypes.VEHICLE),
            group?.name,
            group?.subtitle(),
            vehicle.canRead(PermissionTypes.VEHICLE_ASSIGNMENTS),
            vehicle.canUpdate(PermissionTypes.VEHICLE_ASSIGNMENTS), vehicle.driver?.fullName,
            vehicle.driver, labels
        )
    }


    /**
     * Builds the menu section: a header that is always present, then one entry per area that the
     * vehicle's permissions and the account's features allow, in a fixed order. With no
     * permissions the result is just the header. Each entry carries a type, icon, title and an
     * optional count.
     */
    private fun generateMenu(vehicle: Vehicle, axleConfig: AxleConfig?): List<ListData> {
        val list = mutableListOf<ListData>()
        list.add(
            BoldedSectionHeaderViewHolder.Model(
                "",
                R.string.fragment_vehicle_overview_menu
            )
        )

        if (vehicle.canRead(PermissionTypes.FUEL_ENTRIES)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.FUEL_ENTRIES,
                    R.drawable.ic_line_fuel, R.string.fragment_vehicle_overview_fuel_log,
                    vehicle.fuelEntriesCount
                )
            )
        }

        if (vehicle.canRead(PermissionTypes.SERVICE_ENTRIES)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.SERVICE_ENTRIES,
                    R.drawable.ic_line_service, R.string.fragment_vehicle_overview_service_history,
                    vehicle.serviceEntriesCount
                )
            )
        }

        // Work orders need both the account module and the vehicle permission.
        if (account.hasModule(WorkOrdersModule())) {
            if (vehicle.canRead(PermissionTypes.WORK_ORDERS)) {
                list.add(
                    VehicleOverviewMenuItemViewHolder.Model(
                        VehicleOverviewMenuItemViewHolder.Type.WORK_ORDERS,
                        R.drawable.ic_line_work_order, R.string.work_orders_title,
                        vehicle.workOrdersCount
                    )
                )
            }
        }
        // Inspections appear with either read or create permission, and show the inspection
        // schedule count.
        if (vehicle.canRead(PermissionTypes.SUBMITTED_INSPECTION_FORMS) || vehicle.canCreate(
                PermissionTypes.SUBMITTED_INSPECTION_FORMS
            )
        ) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.INSPECTIONS,
                    R.drawable.ic_line_inspection, R.string.fragment_vehicle_overview_inspections,
                    vehicle.inspectionSchedulesCount
                )
            )
        }

        // Tires are gated on the account feature alone, with no vehicle permission check. The
        // count is the number of tires in the axle configuration, or null when no configuration or
        // tire list was supplied.
        if (account.hasFeature(Account.AccountFeatures.TIRE_MANAGEMENT)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.TIRES,
                    R.drawable.ic_wheel, R.string.fragment_vehicle_overview_tires,
                    axleConfig?.tires?.size
                )
            )
        }


        if (vehicle.canRead(PermissionTypes.ISSUES)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.ISSUES,
                    R.drawable.ic_line_alert, R.string.issues_title, vehicle.issuesCount
                )
            )
        }

        if (vehicle.canRead(PermissionTypes.SERVICE_REMINDERS)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.SERVICE_REMINDERS,
                    R.drawable.ic_line_alarm_check,
                    R.string.fragment_vehicle_overview_service_reminders,
                    vehicle.serviceRemindersCount
                )
            )
        }

        if (vehicle.canRead(PermissionTypes.VEHICLE_RENEWAL_REMINDERS)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.VEHICLE_RENEWAL_REMINDERS,
                    R.drawable.ic_line_calendar_time,
                    R.string.fragment_vehicle_overview_renewal_reminders,
                    vehicle.vehicleRenewalRemindersCount
                )
            )
        }
        // Assignment history needs the read permission and the Scheduling feature of the
        // assignments module; like meter history and location it carries no count.
        if (vehicle.canRead(PermissionTypes.VEHICLE_ASSIGNMENTS) && account.hasModuleFeature(
                VehicleAssignmentsModule(),
                VehicleAssignmentsModule.Features.Scheduling
            )
        ) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.VEHICLE_ASSIGNMENTS,
                    R.drawable.ic_line_calendar_user,
                    R.string.fragment_vehicle_overview_assignment_history,
                    null
                )
            )
        }

        if (vehicle.canRead(PermissionTypes.METER_ENTRIES)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.METER_ENTRIES,
                    R.drawable.ic_meter, R.string.fragment_vehicle_overview_meter_history,
                    null
                )
            )
        }

        // This and the entries after it pass isLastSection = true, while the entries above use the
        // constructor's default.
        if (vehicle.canRead(PermissionTypes.LOCATION_ENTRIES)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.LAST_KNOWN_LOCATION,
                    R.drawable.ic_location, R.string.fragment_vehicle_overview_last_known_location,
                    null, isLastSection = true
                )
            )
        }

        if (vehicle.canRead(PermissionTypes.IMAGES)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.IMAGES,
                    R.drawable.ic_line_images, R.string.photos_plain_text,
                    vehicle.imagesCount, isLastSection = true
                )
            )
        }

        if (vehicle.canRead(PermissionTypes.DOCUMENTS)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.DOCUMENTS,
                    R.drawable.ic_page_content, R.string.document_plain_text,
                    vehicle.documentsCount, isLastSection = true
                )
            )
        }

        if (vehicle.canRead(PermissionTypes.COMMENTS)) {
            list.add(
                VehicleOverviewMenuItemViewHolder.Model(
                    VehicleOverviewMenuItemViewHolder.Type.COMMENTS,
                    R.drawable.ic_line_comment, R.string.comments_plain_text,
                    vehicle.commentsCount, isLastSection = true
                )
            )
        }

        return list
    }

    /**
     * Emits a review header followed by one row per issue in the given order; buildOverview calls
     * it only with a non-empty list, so the header is never shown alone.
     */
    private fun generateResolvableIssues(issues: List<ResolvableIssue>): List<ListData> {
        val list = mutableListOf<ListData>()
        list.add(
            BoldedSectionHeaderViewHolder.Model(
                "",
                R.string.fragment_vehicle_overview_review_resolved_issues
            )
        )
        for (issue in issues) {
            list.add(VehicleOverviewResolvableIssueViewHolder.Model(issue))
        }

        return list
    }

    /**
     * Returns nothing for an empty bucket, otherwise exactly two items: a card wrapping a colored
     * count header plus one row per alert, and a spacer after it. The header receives the count as
     * text, so three alerts give "3".
     */
    private fun generateVehicleAlertModels(
        alerts: List<VehicleAlert>,
        vehicle: Vehicle,
        sectionHeaderId: Int,
        colorResourceId: Int
    ): List<ListData> {
        val list = mutableListOf<ListData>()
        if (alerts.isNotEmpty()) {
            list.add(
                VehicleAlertHeaderViewHolder.Model(
                    alerts,
                    colorResourceId,
                    sectionHeaderId,
                    alerts.size.toString()
                )
            )
            for (alert in alerts) {
                list.add(VehicleAlertViewHolder.Model(alert, vehicle))
            }
        }
        // list is non-empty exactly when alerts was, since the header is added whenever there is
        // at least one alert.
        return if (list.isNotEmpty()) {
            listOf(
                CardViewHolder.Model(list),
                SpacerViewHolder.Model(R.dimen.margin_view_normal, R.color.clipboard)
            )
        } else {
            listOf()
        }
    }

    /**
     * Produces the Alerts header followed by up to three cards, ordered overdue, due soon, then
     * open, each keeping the input order of its alerts. For due types [OPEN, OVERDUE, OPEN] the
     * result is: header, overdue card with count "1", spacer, open card with count "2", spacer.
     */
    private fun generateVehicleAlerts(
        alerts: List<VehicleAlert>,
        vehicle: Vehicle
    ): List<ListData> {
        val list = mutableListOf<ListData>()
        list.add(
            BoldedSectionHeaderViewHolder.Model(
                "",
                R.string.fragment_vehicle_overview_alerts
            )
        )
        val overdueAlerts = mutableListOf<VehicleAlert>()
        val dueSoonAlerts = mutableListOf<VehicleAlert>()
        val openAlerts = mutableListOf<VehicleAlert>()
        for (alert in alerts) {
            // Any due type other than these three falls into the empty branch, so such alerts are
            // dropped from the overview.
            when (alert.dueType()) {
                VehicleAlert.DueType.OVERDUE -> overdueAlerts.add(alert)
                VehicleAlert.DueType.DUE_SOON -> dueSoonAlerts.add(alert)
                VehicleAlert.DueType.OPEN -> openAlerts.add(alert)
                else -> {}
            }
        }
        list.addAll(
            generateVehicleAlertModels(
                overdueAlerts,
                vehicle,
                R.string.fragment_vehicle_overview_overdue,
                R.color.fl_red_500
            )
        )
        list.addAll(
            generateVehicleAlertModels(
                dueSoonAlerts,
                vehicle,
                R.string.fragment_vehicle_overview_due_soon,
                R.color.fl_yellow_600
            )
        )
        list.addAll(
            generateVehicleAlertModels(
                openAlerts,
                vehicle,
                R.string.fragment_vehicle_overview_open,
                R.color.brandGreen
            )
        )
        return list
    }

    /**
     * With a null vehicle the result is empty whatever the other arguments are. Null and empty
     * alert or issue lists are treated alike and omit their whole section, header included, while
     * header, details and menu always appear. axleConfig only feeds the tires menu entry.
     */
    fun buildOverview(
        vehicle: Vehicle?,
        group: Group?,
        alerts: List<VehicleAlert>?,
        issues: List<ResolvableIssue>?,
    axleConfig: AxleConfig?,
    ): List<ListData> {
        val list = mutableListOf<ListData>()

        if (vehicle != null) {
            val labels = vehicle.labels.toDomain()
            list.add(generateHeader(vehicle, group, labels.toUi()))
            list.addAll(generateDetails(vehicle))

            if (!alerts.isNullOrEmpty()) {
                list.addAll(generateVehicleAlerts(alerts, vehicle))
            }

            if (!issues.isNullOrEmpty()) {
                list.addAll(generateResolvableIssues(issues))
            }

            list.addAll(generateMenu(vehicle, axleConfig))
        }

        return list
    }
}
