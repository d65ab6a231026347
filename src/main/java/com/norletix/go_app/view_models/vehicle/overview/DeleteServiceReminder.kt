/*
 * Deletes one service reminder by its id through the service reminder repository.
 */
package com.norletix.go_app.view_models.vehicle.overview

internal suspend fun VehicleOverviewViewModel.deleteServiceReminder(id: Int): Unit {
    return serviceReminderRepository.delete(id)
}
