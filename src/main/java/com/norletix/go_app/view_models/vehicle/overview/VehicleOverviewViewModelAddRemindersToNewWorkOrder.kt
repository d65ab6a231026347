/*
 * Suspends until the repository returns the service reminder for one id.
 */
package com.norletix.go_app.view_models.vehicle.overview

internal suspend fun VehicleOverviewViewModel.fetchServiceReminderForNewWorkOrder(
    serviceReminderId: Int,
) = serviceReminderRepository.getServiceReminder(serviceReminderId)
