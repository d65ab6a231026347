/*
 * Wraps each paged reminder in a reminder row, with no headers, and forwards the result
 * downstream, recording each mapped reminder in the view model's backing list.
 */
package com.norletix.go_app.view_models.service_reminder

import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState
import com.norletix.go_app.models.service_reminder.ServiceReminder
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ServiceRemindersFlowMap2Collector<T>(
  private val downstream: FlowCollector<PagingData<ServiceRemindersListState.UiModel>>,
  private val viewModel: ServiceRemindersListViewModel2
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A new paging generation starts over, so the backing list holds only its reminders.
    viewModel.backedServiceRemindersList.clear()
    // The cast assumes the upstream emits PagingData of ServiceReminder, as
    // ServiceRemindersFlowMap2 provides.
    val mapped: PagingData<ServiceRemindersListState.UiModel> = (value as PagingData<ServiceReminder>).map {
      // The add happens inside the transform, so it occurs as each item is mapped.
      viewModel.backedServiceRemindersList.add(it)
      return@map ServiceRemindersListState.UiModel.Reminder(it)
    }
    downstream.emit(mapped)
  }
}
