/*
 * Allows editing a service reminder only when the vehicle grants update permission on service
 * reminders and the reminder isn't part of a service program.
 */
package com.norletix.go_app.usecase

import com.norletix.go.common.model.PermissionTypes.SERVICE_REMINDERS
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.vehicle.Vehicle

class CanUpdateServiceReminderUseCase(
    val vehicle: Vehicle,
    val serviceReminder: ServiceReminder
) : UseCase<Boolean> {
    override fun invoke(): Boolean {
        val canUpdateServiceReminder = vehicle.canUpdate(SERVICE_REMINDERS)
        // Service program membership blocks editing whatever permissions the vehicle grants.
        val allowedToUpdate = !serviceReminder.isPartOfServiceProgram()
        val canEditServiceReminder = allowedToUpdate && canUpdateServiceReminder
        return canEditServiceReminder
    }
}
