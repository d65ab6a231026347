/*
 * Flattens each paging generation of reminder groups into reminder rows, puts a group header
 * before each group's first row, and sends the result downstream. While flattening it copies each
 * reminder into the view model's backing list, which is cleared first, so the list follows the
 * current generation.
 */
package com.norletix.go_app.view_models.service_reminder

import androidx.paging.PagingData
import androidx.paging.flatMap
import androidx.paging.insertSeparators
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState
import com.norletix.go_app.models.service_reminder.ServiceReminderGroup
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ServiceRemindersFlowMap1Collector<T>(
  private val downstream: FlowCollector<PagingData<ServiceRemindersListState.UiModel>>,
  private val viewModel: ServiceRemindersListViewModel2
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // A new paging generation starts over, so the backing list holds only its reminders.
    viewModel.backedServiceRemindersList.clear()
    // The cast assumes the upstream emits PagingData of ServiceReminderGroup, as
    // ServiceRemindersFlowMap1 does.
    val pagingData = value as PagingData<ServiceReminderGroup>
    val transformed = pagingData.flatMap transform@ {
      viewModel.backedServiceRemindersList.addAll(it.serviceReminders)
      // Each row keeps its group so the separator step can compare neighbours; an empty group
      // yields no rows and therefore no header.
      return@transform it.serviceReminders.map { reminder ->
        ServiceRemindersListState.UiModel.Reminder(reminder, it)
      }
    }

    // A header is put in front of the first reminder of each group
    val separated: PagingData<ServiceRemindersListState.UiModel> = transformed.insertSeparators(
        generator = { before: ServiceRemindersListState.UiModel.Reminder?, after: ServiceRemindersListState.UiModel.Reminder? ->
      val beforeGroup: ServiceReminderGroup? = before?.group
      val afterGroup: ServiceReminderGroup? = after?.group
      if (beforeGroup == null && afterGroup != null) {
        return@insertSeparators ServiceRemindersListState.UiModel.Header(afterGroup.name,
            afterGroup.vehicleId, afterGroup.serviceReminders)
      }
      if (beforeGroup != null && afterGroup == null) {
        return@insertSeparators null
      }
      if (afterGroup != null) {
        // Example: r1 and r2 in group A, then r3 in group B, give Header A, r1, r2, Header B, r3;
        // neighbours sharing a group id get nothing between them.
        if (beforeGroup == null || afterGroup.id != beforeGroup.id) {
          return@insertSeparators ServiceRemindersListState.UiModel.Header(afterGroup.name,
              afterGroup.vehicleId, afterGroup.serviceReminders)
        }
      }
      null
    }
        )
    downstream.emit(separated)
  }
}
