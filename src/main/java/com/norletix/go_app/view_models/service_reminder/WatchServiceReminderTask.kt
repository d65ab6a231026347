/*
 * Watches the service reminder with the id given at construction, through the view model's
 * repository, on each invoke.
 */
package com.norletix.go_app.view_models.service_reminder

import kotlinx.coroutines.CoroutineScope

class WatchServiceReminderTask(
  private val viewModel: ServiceRemindersListViewModel2,
  private val serviceReminderId: Int
) {
  suspend operator fun invoke(scope: CoroutineScope) {
    viewModel.serviceReminderRepository.watch(serviceReminderId)
  }
}
