/*
 * Checks that a deep-link route can actually be shown. Error screens are rejected and other
 * screens accepted. Record routes must use an action their record type supports and must point at
 * a record that exists. For some types, existence is confirmed through the record source; for
 * others, the id only has to differ from -1L.
 */
package app.deeplinking.validators

import app.deeplink.DeepLinkRoute
import app.deeplink.DeepLinkRoute.RecordRoute
import app.deeplink.DeepLinkRoute.RecordRoute.ContactRoute
import app.deeplink.DeepLinkRoute.RecordRoute.EquipmentRoute
import app.deeplink.DeepLinkRoute.RecordRoute.FuelEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.InspectionReminderRoute
import app.deeplink.DeepLinkRoute.RecordRoute.InspectionRoute
import app.deeplink.DeepLinkRoute.RecordRoute.IssueRoute
import app.deeplink.DeepLinkRoute.RecordRoute.MeterEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.PartRoute
import app.deeplink.DeepLinkRoute.RecordRoute.ServiceEntryRoute
import app.deeplink.DeepLinkRoute.RecordRoute.ServiceReminderRoute
import app.deeplink.DeepLinkRoute.RecordRoute.ServiceTaskRoute
import app.deeplink.DeepLinkRoute.RecordRoute.SubmittedInspectionRoute
import app.deeplink.DeepLinkRoute.RecordRoute.VehicleAssignmentRoute
import app.deeplink.DeepLinkRoute.RecordRoute.VehicleRenewalReminderRoute
import app.deeplink.DeepLinkRoute.RecordRoute.VehicleRoute
import app.deeplink.DeepLinkRoute.RecordRoute.WorkOrderRoute
import app.deeplink.DeepLinkRoute.ScreenRoute
import app.deeplink.DeepLinkRoute.ScreenRoute.InvalidRoute
import app.deeplink.DeepLinkRoute.ScreenRoute.NotFoundRoute
import app.deeplink.DeepLinkRoute.ScreenRoute.UnauthorizedRoute
import app.deeplink.DeepLinkRoute.ScreenRoute.UnknownRoute
import app.deeplink.RecordAction
import deeplink.DeepLinkRecordProvider
import deeplink.DeepLinkRecordSource

class RouteValidator(
    private val recordProvider: DeepLinkRecordSource = DeepLinkRecordProvider(),
) {

    /**
     * The when covers ScreenRoute and RecordRoute without an else, so every route falls into one
     * of the two branches.
     */
    suspend fun validateRoute(route: DeepLinkRoute): Boolean {
        return when (route) {
            is ScreenRoute -> {
                // Invalid, unknown, unauthorized and not-found screens are failures and yield
                // false; any other screen needs no lookup.
                when (route) {
                    is InvalidRoute,
                    is UnknownRoute,
                    is UnauthorizedRoute,
                    is NotFoundRoute -> {
                        false
                    }
                    else -> {
                        true
                    }
                }
            }
            is RecordRoute -> {
                // The action check runs first, so routes with unsupported actions skip any record
                // lookup.
                if (isActionSupported(route)) {
                    return validateRecord(route)
                } else {
                    return false
                }
            }
        }
    }

    private fun isActionSupported(route: RecordRoute): Boolean {
        // For example, a route whose record type lists only Default fails here for action Create.
        return route.recordType.actions.contains(route.action)
    }

    private suspend fun validateRecord(route: RecordRoute): Boolean {
        // Default and Create need no existing record, so they are accepted without looking at the
        // id.
        if (route.action == RecordAction.Default || route.action == RecordAction.Create) {
            return true
        } else {
            // Service reminders, service entries, inspections, inspection reminders, renewal
            // reminders, submitted inspections and vehicle assignments return early and pass only
            // if the id is not -1L. The other types are fetched, so a VehicleRoute with id 42
            // calls getVehicle(42).
            val recordExists = when (route) {
                is ServiceTaskRoute -> recordProvider.getServiceTask(route.id)
                is ServiceReminderRoute -> return route.id != -1L
                is ServiceEntryRoute -> return route.id != -1L
                is InspectionRoute -> return route.id != -1L
                is InspectionReminderRoute -> return route.id != -1L
                is VehicleRoute -> recordProvider.getVehicle(route.id)
                is VehicleRenewalReminderRoute -> return route.id != -1L
                is ContactRoute -> recordProvider.getContact(route.id)
                is EquipmentRoute -> recordProvider.getEquipment(route.id)
                is FuelEntryRoute -> recordProvider.getFuelEntry(route.id)
                is MeterEntryRoute -> recordProvider.getMeterEntry(route.id)
                is WorkOrderRoute -> recordProvider.getWorkOrder(route.id)
                is PartRoute -> recordProvider.getPart(route.id)
                is IssueRoute -> recordProvider.getIssue(route.id)
                is SubmittedInspectionRoute -> return route.id != -1L
                is VehicleAssignmentRoute -> return route.id != -1L
            }
            // A null lookup result means the record was not found, which makes the route invalid.
            return recordExists != null
        }
    }
}
