/*
 * Adapts a flow of paged single reminders into a flow of paged list UI models, without grouping.
 * Every collection collects the upstream once and hands each generation to a collector bound to
 * the same view model.
 */
package com.norletix.go_app.view_models.service_reminder

import androidx.paging.PagingData
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState
import com.norletix.go_app.models.service_reminder.ServiceReminder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceRemindersFlowMap2(
  private val upstream: Flow<PagingData<ServiceReminder>>,
  private val viewModel: ServiceRemindersListViewModel2
) : Flow<PagingData<ServiceRemindersListState.UiModel>> {
  override suspend fun collect(collector: FlowCollector<PagingData<ServiceRemindersListState.UiModel>>,
      ) {
    upstream.collect(ServiceRemindersFlowMap2Collector<PagingData<ServiceReminder>>(collector,
        viewModel))
  }
}
