/*
 * Loads one service reminder by id from the service reminder repository, suspending until it
 * returns.
 */
package com.norletix.go_app.view_models.work_order.form

import com.norletix.go_app.models.service_reminder.ServiceReminder

internal suspend fun WorkOrderFormViewModel.fetchServiceReminder(id: Int): ServiceReminder {
    return serviceReminderRepository.getServiceReminder(id)
}
