/*
 * Turns a notification's type and data map into a deep-link route that opens the matching record,
 * or the notifications list when the type has no record mapping. Every branch reads the refresh
 * token from the injected SessionInfo at build time, so each route carries the session's current
 * token. Record routes also get the parsed item id and a metadata string. Comment notifications
 * add RecordAction.Comments and VehicleAssignedToYou adds RecordAction.Assigned. The factory keeps
 * no state besides the session provider, so each notification is built on its own.
 */
package notifications

import app.auth.SessionInfo
import app.deeplink.DeepLinkRoute.RecordRoute
import app.deeplink.DeepLinkRoute.ScreenRoute
import app.deeplink.DeepLinkRoute
import app.deeplink.RecordAction

class NotificationFactory(private val accountProvider: SessionInfo) {
    fun buildNotification(
        type: NotificationType2,
        data: Map<String, String>
    ): DeepLinkRoute {
        // A missing or non-numeric "item_id" becomes -1 rather than failing. For example "abc"
        // gives null from toLongOrNull, so -1L, and a route is still built with that id.
        val id = data["item_id"]?.toLongOrNull() ?: -1L
        // Metadata arrives in "=>" map notation; turn it into JSON-style separators
        val metadata = data["metadata"]?.replace("=>", ":") ?: "{}"
        // Types with no branch, such as VendorCommented, FuelEntryAlert and Unknown, reach the
        // else branch and open the notifications list instead of a record.
        return when (type) {
            // EQUIPMENT —
            NotificationType2.EquipmentAssignmentChanged,
            NotificationType2.EquipmentAssignedToYou,
            NotificationType2.EquipmentStatusChanged,
            NotificationType2.EquipmentLinkedVehicleChanged,
            NotificationType2.EquipmentWatch,
            NotificationType2.EquipmentUnwatch -> RecordRoute.EquipmentRoute(
                id,
                accountProvider.getRefreshToken(),
                metadata
            )

            // Same route as the equipment group above, with the comments action added.
            NotificationType2.EquipmentCommented -> RecordRoute.EquipmentRoute(
                id,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Comments
            )


            // VEHICLES —
            NotificationType2.VehicleStatusChanged,
            NotificationType2.VehicleWatch,
            NotificationType2.VehicleUnwatch,
            NotificationType2.VehicleFault,
            NotificationType2.VehicleRecalled -> RecordRoute.VehicleRoute(
                id,
                accountProvider.getRefreshToken(),
                metadata
            )

            // Kept apart from the plain vehicle group only to pass RecordAction.Assigned.
            NotificationType2.VehicleAssignedToYou -> RecordRoute.VehicleRoute(
                id,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Assigned
            )

            NotificationType2.VehicleCommented -> RecordRoute.VehicleRoute(
                id,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Comments
            )


            // WORK ORDERS
            NotificationType2.WorkOrderAssigned,
            NotificationType2.WorkOrderCreated,
            NotificationType2.WorkOrderStatusChanged,
            NotificationType2.WorkOrderScheduledReminder -> RecordRoute.WorkOrderRoute(
                id,
                0L,
                null,
                accountProvider.getRefreshToken(),
                metadata
            )

            // Uses the same fixed 0L and null arguments as the other work-order route, so only the
            // id, metadata and action vary with the payload.
            NotificationType2.WorkOrderCommented -> RecordRoute.WorkOrderRoute(
                id,
                0L,
                null,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Comments
            )


            // REMINDERS
            NotificationType2.VehicleRenewalReminderCreated,
            NotificationType2.VehicleRenewalReminderDueSoon,
            NotificationType2.VehicleRenewalReminderOverdue -> RecordRoute.VehicleRenewalReminderRoute(
                id,
                0L,
                accountProvider.getRefreshToken(),
                metadata
            )

            NotificationType2.VehicleRenewalReminderCommented -> RecordRoute.VehicleRenewalReminderRoute(
                id,
                0,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Comments
            )

            // This is the only vehicle-assignment route built here, and only for comment
            // notifications.
            NotificationType2.VehicleAssignmentCommented -> RecordRoute.VehicleAssignmentRoute(
                id,
                0,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Comments
            )

            NotificationType2.ServiceReminderCreated,
            NotificationType2.ServiceReminderDueSoon,
            NotificationType2.ServiceReminderOverdue -> RecordRoute.ServiceReminderRoute(
                id,
                0L,
                accountProvider.getRefreshToken(),
                metadata
            )

            NotificationType2.ServiceReminderCommented -> RecordRoute.ServiceReminderRoute(
                id,
                0,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Comments
            )

            // ISSUES

            NotificationType2.IssueAssigned,
            NotificationType2.IssueClosed,
            NotificationType2.IssueCreated,
            NotificationType2.IssueResolved
                -> RecordRoute.IssueRoute(
                id,
                0L,
                null,
                accountProvider.getRefreshToken(),
                metadata
            )

            NotificationType2.IssueCommented -> RecordRoute.IssueRoute(
                id,
                0L,
                null,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Comments
            )

            // PartRoute is produced only for comment notifications.
            NotificationType2.PartCommented -> RecordRoute.PartRoute(
                id,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Comments
            )

            // Inspection reminders open the record without any action.
            NotificationType2.InspectionReminder -> RecordRoute.InspectionReminderRoute(
                id,
                accountProvider.getRefreshToken(),
                metadata,
            )

            // Both constants share the wire value "service_entry_commented", and fromValue returns
            // only the first declared, ServiceEntryComment. Listing both keeps either constant on
            // this route.
            NotificationType2.ServiceEntryComment,
            NotificationType2.ServiceEntryCommented -> RecordRoute.ServiceEntryRoute(
                id,
                0L,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Comments
            )


            // Only fuel-entry comments map here; FuelEntryAlert falls to the notifications list.
            NotificationType2.FuelEntryCommented -> RecordRoute.FuelEntryRoute(
                id,
                0L,
                null,
                accountProvider.getRefreshToken(),
                metadata,
                RecordAction.Comments
            )

            else -> ScreenRoute.NotificationsRoute(accountProvider.getRefreshToken())
        }
    }
}
