/*
 * Maps a notification's click action string to a Route that carries the notification's data map
 * and the navigation target. Each recognised action picks one Route subclass. Actions ending in
 * "_commented" pass isComment = true, so the destination can open on its comments; every other
 * action keeps the default of false. A null or unrecognised action falls through to DefaultRoute,
 * which leads back to the notifications list.
 */
package com.norletix.go_app.router

import com.norletix.go_app.router.route.DefaultRoute
import com.norletix.go_app.router.route.EquipmentRoute
import com.norletix.go_app.router.route.FuelEntryRoute
import com.norletix.go_app.router.route.InspectionRoute
import com.norletix.go_app.router.route.IssueRoute
import com.norletix.go_app.router.route.Route
import com.norletix.go_app.router.route.ServiceEntryRoute
import com.norletix.go_app.router.route.ServiceReminderRoute
import com.norletix.go_app.router.route.VehicleRenewalReminderRoute
import com.norletix.go_app.router.route.VehicleRoute
import com.norletix.go_app.router.route.WorkOrderRoute

object NotificationRouter {

    /**
     * Matching is exact and case-sensitive, and the same data map is handed on unchanged. For
     * example, "issue_commented" yields IssueRoute(data, isComment = true) and "issue_closed"
     * yields IssueRoute(data), while null or an unlisted action such as "issue_updated" yields
     * DefaultRoute(data). The "vehicle_renewal_reminder_commented" action reuses
     * VehicleRenewalReminderRoute with the comment flag set.
     */
    fun route(clickAction: String?, data: Map<String, String>): Route = when (clickAction) {
        "issue_assigned",
        "issue_resolved",
        "issue_closed",
        "issue_created",
        "issue_assigned_to_you" -> IssueRoute(data)
        "vehicle_renewal_reminder_created",
        "vehicle_renewal_reminder_overdue",
        "vehicle_renewal_reminder_due_soon" -> VehicleRenewalReminderRoute(data)
        "work_order_assigned_to_you",
        "work_order_status_changed",
        "work_order_assigned",
        "work_order_created" -> WorkOrderRoute(data)
        "inspection_inspection_reminder" -> InspectionRoute(data)
        "equipment_assigned_to_you",
        "equipment_linked_vehicle_changed",
        "equipment_unwatch",
        "equipment_assignment_changed",
        "equipment_watch",
        "equipment_status_changed" -> EquipmentRoute(data)
        "vehicle_renewal_reminder_commented" -> VehicleRenewalReminderRoute(data, isComment = true)
        "vehicle_status_changed",
        "vehicle_assigned",
        "vehicle_unwatch",
        "vehicle_watch" -> VehicleRoute(data)
        "service_reminder_created",
        "service_reminder_due_soon",
        "service_reminder_overdue" -> ServiceReminderRoute(data)
        "vehicle_commented" -> VehicleRoute(data, isComment = true)
        "equipment_commented" -> EquipmentRoute(data, isComment = true)
        "issue_commented" -> IssueRoute(data, isComment = true)
        "work_order_commented" -> WorkOrderRoute(data, isComment = true)
        "fuel_entry_commented" -> FuelEntryRoute(data, isComment = true)
        "service_reminder_commented" -> ServiceReminderRoute(data, isComment = true)
        "fuel_entry_alert" -> FuelEntryRoute(data)
        "service_entry_commented" -> ServiceEntryRoute(data, isComment = true)
        else -> DefaultRoute(data)
    }
}
