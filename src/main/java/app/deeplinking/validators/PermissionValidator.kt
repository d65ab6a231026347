/*
 * Decides whether the signed-in account may open a deep-link route. It returns the route unchanged
 * on success and an UnauthorizedRoute otherwise. The route's action is first turned into a
 * PermissionAction. That action and the route type then pick a Permission, with VOID meaning no
 * mapping exists. The check runs against the fetched account, except that a fuel entry carrying an
 * asset id is checked against that vehicle.
 */
package app.deeplinking.validators

import app.auth.SessionInfo
import app.auth.SessionInfoImpl
import app.deeplink.DeepLinkRoute
import app.deeplink.DeepLinkRoute.RecordRoute.ContactRoute
import app.deeplink.DeepLinkRoute.RecordRoute.EquipmentRoute
import app.deeplink.DeepLinkRoute.RecordRoute.FuelEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.InspectionRoute
import app.deeplink.DeepLinkRoute.RecordRoute.IssueRoute
import app.deeplink.DeepLinkRoute.RecordRoute.MeterEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.PartRoute
import app.deeplink.DeepLinkRoute.RecordRoute.ServiceEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.ServiceReminderRoute
import app.deeplink.DeepLinkRoute.RecordRoute.ServiceTaskRoute
import app.deeplink.DeepLinkRoute.RecordRoute.SubmittedInspectionRoute
import app.deeplink.DeepLinkRoute.RecordRoute.VehicleRenewalReminderRoute
import app.deeplink.DeepLinkRoute.RecordRoute.VehicleRoute
import app.deeplink.DeepLinkRoute.RecordRoute.WorkOrderRoute
import app.deeplink.DeepLinkRoute.ScreenRoute
import app.deeplink.DeepLinkRoute.ScreenRoute.NotFoundRoute
import app.deeplink.DeepLinkRoute.ScreenRoute.ShopDirectoryRoute
import app.deeplink.DeepLinkRoute.ScreenRoute.UnauthorizedRoute
import app.deeplink.DeepLinkRoute.ScreenRoute.UnknownRoute
import app.deeplink.RecordAction
import auth.permission.Permission
import auth.permission.PermissionAction
import auth.permission.PermissionChecker
import com.norletix.fleetiomultiplatform.core.account.Account
import deeplink.DeepLinkRecordProvider
import deeplink.DeepLinkRecordSource

/**
 * Both collaborators default to concrete implementations, so callers may build it with no
 * arguments or pass substitutes for the session and record lookups.
 */
class PermissionValidator(
    private val accountProvider: SessionInfo = SessionInfoImpl(),
    private val recordProvider: DeepLinkRecordSource = DeepLinkRecordProvider(),
) {

    /**
     * Suspends for the account fetch and, for asset-linked fuel entries, for the vehicle lookup;
     * every path returns either the input route or an UnauthorizedRoute.
     */
    suspend fun checkPermissions(route: DeepLinkRoute): DeepLinkRoute {
        // A missing account ends the check before the route is inspected, so even screen routes
        // become an UnauthorizedRoute, built here with no failure details passed.
        val account: Account =
            accountProvider.fetchAccount() ?: return UnauthorizedRoute()

        // Screen, unknown and not-found routes need no record permission and pass through once an
        // account exists.
        if (route is ScreenRoute ||
            route == UnknownRoute ||
            route is NotFoundRoute
        ) {
            return route
        }

        // Create, List and CheckInAndOut map to CREATE, NAVIGATION and UPDATE; every other action,
        // including Default, is treated as READ.
        val permissionAction = when (route.action) {
            RecordAction.Create -> PermissionAction.CREATE
            RecordAction.List -> PermissionAction.NAVIGATION
            RecordAction.CheckInAndOut -> PermissionAction.UPDATE
            else -> PermissionAction.READ
        }

        // Chooses the permission from the same action plus the route's type, so the four branches
        // mirror the action mapping above.
        val permissionType = when (route.action) {
            RecordAction.List -> {
                when (route) {
                    is ContactRoute -> Permission.CONTACTS
                    is EquipmentRoute -> Permission.EQUIPMENT
                    is IssueRoute -> Permission.ISSUES
                    is ServiceReminderRoute -> Permission.SERVICE_REMINDERS
                    is ServiceTaskRoute -> Permission.SERVICE_TASKS
                    is PartRoute -> Permission.PARTS
                    is ShopDirectoryRoute -> Permission.SHOP_DIRECTORY
                    is VehicleRoute -> Permission.VEHICLES
                    // Compared with == against a newly built instance rather than by type, so a
                    // match depends on that route's equals.
                    VehicleRenewalReminderRoute() -> Permission.VEHICLES
                    is MeterEntryRoute -> Permission.METER_ENTRIES
                    is SubmittedInspectionRoute -> Permission.INSPECTIONS
                    is WorkOrderRoute -> Permission.WORK_ORDERS
                    else -> Permission.VOID
                }
            }
            RecordAction.Create -> {
                when (route) {
                    is ContactRoute -> Permission.CONTACT
                    is EquipmentRoute -> Permission.EQUIPMENT
                    is IssueRoute -> Permission.ISSUES
                    is InspectionRoute -> Permission.INSPECTIONS
                    is MeterEntryRoute -> Permission.METER_ENTRIES
                    is ServiceReminderRoute -> Permission.SERVICE_REMINDERS
                    is ServiceTaskRoute -> Permission.SERVICE_TASKS
                    is SubmittedInspectionRoute -> Permission.INSPECTIONS
                    is PartRoute -> Permission.PARTS
                    is ShopDirectoryRoute -> Permission.SHOP_DIRECTORY
                    is VehicleRoute -> Permission.VEHICLE
                    VehicleRenewalReminderRoute() -> Permission.VEHICLE
                    is WorkOrderRoute -> Permission.WORK_ORDERS
                    is FuelEntryRoute -> Permission.FUEL_ENTRIES
                    else -> Permission.VOID
                }
            }
            // Only equipment has a mapping for check-in and check-out. For example, CheckInAndOut
            // on an EquipmentRoute gives EQUIPMENT and later canUpdate(EQUIPMENT), while any other
            // route gives VOID.
            RecordAction.CheckInAndOut -> {
                when (route) {
                    is EquipmentRoute -> Permission.EQUIPMENT
                    else -> Permission.VOID
                }
            }
            else -> {
                // Covers Default and every other action mapped to READ; EquipmentRoute takes
                // EQUIPMENTS here, unlike the EQUIPMENT of the List and Create branches.
                when (route) {
                    is ContactRoute -> Permission.CONTACTS
                    is EquipmentRoute -> Permission.EQUIPMENTS
                    is FuelEntryRoute -> Permission.FUEL_ENTRIES
                    is InspectionRoute -> Permission.INSPECTIONS
                    is IssueRoute -> Permission.ISSUES
                    is MeterEntryRoute -> Permission.METER_ENTRIES
                    is PartRoute -> Permission.PARTS
                    is ServiceEntryRoute -> Permission.SERVICE_ENTRIES
                    is ServiceReminderRoute -> Permission.SERVICE_REMINDERS
                    is ServiceTaskRoute -> Permission.SERVICE_TASKS
                    is ShopDirectoryRoute -> Permission.SHOP_DIRECTORY
                    is SubmittedInspectionRoute -> Permission.INSPECTIONS
                    is VehicleRoute -> Permission.VEHICLES
                    // Routes equal to a new default instance take VEHICLES; any other
                    // VehicleRenewalReminderRoute falls to the is-check below and takes
                    // VEHICLE_RENEWAL_REMINDERS.
                    VehicleRenewalReminderRoute() -> Permission.VEHICLES
                    is VehicleRenewalReminderRoute -> Permission.VEHICLE_RENEWAL_REMINDERS
                    is WorkOrderRoute -> Permission.WORK_ORDERS
                    else -> Permission.VOID
                }
            }
        }

        // VOID means the route type has no permission for this action, for example an
        // InspectionRoute with List; such routes are refused without consulting any checker.
        if (permissionType == Permission.VOID) {
            return UnauthorizedRoute(
                permissionFailure = PermissionFailure(
                    permissionType = permissionType,
                    permissionActions = permissionAction,
                )
            )
        }

        var permissionChecker: PermissionChecker? = account

        // Fuel entries tied to an asset are checked against that vehicle's permissions
        if (route is FuelEntryRoute && route.assetId != -1L) {
            // An assetId of -1L is treated as no linked asset; otherwise the vehicle from
            // getVehicle(route.assetId, true) replaces the account as the checker.
            permissionChecker = recordProvider.getVehicle(route.assetId, true)
        }

        // A failed vehicle lookup leaves the checker null, and the route is refused with the
        // permission and action already chosen.
        if (permissionChecker == null) {
            return UnauthorizedRoute(
                permissionFailure = PermissionFailure(permissionType, permissionAction)
            )
        }

        val hasAccess = with(permissionChecker) {
            when (permissionAction) {
                PermissionAction.CREATE -> {
                    // Creating or opening an inspection is gated by navigation access to
                    // INSPECTIONS, not by canCreate or canRead on the mapped type.
                    if (route is SubmittedInspectionRoute || route is InspectionRoute) {
                        canNavigate(Permission.INSPECTIONS)
                    } else {
                        canCreate(permissionType)
                    }
                }
                PermissionAction.READ -> {
                    if (route is SubmittedInspectionRoute || route is InspectionRoute) {
                        canNavigate(Permission.INSPECTIONS)
                    } else {
                        canRead(permissionType)
                    }
                }
                // CheckInAndOut reaches this branch, so an equipment check-in needs update rights
                // on EQUIPMENT.
                PermissionAction.UPDATE -> canUpdate(permissionType)
                PermissionAction.DESTROY -> canDestroy(permissionType)
                PermissionAction.MANAGE -> canManage(permissionType)
                // List routes land here; for example, a VehicleRoute list asks
                // canNavigate(VEHICLES).
                PermissionAction.NAVIGATION -> canNavigate(permissionType)
            }
        }

        // On success the original route object is returned untouched; a refusal reports the
        // permission and action that failed.
        return if (hasAccess) {
            route
        } else {
            UnauthorizedRoute(
                permissionFailure = PermissionFailure(permissionType, permissionAction)
            )
        }
    }

}
