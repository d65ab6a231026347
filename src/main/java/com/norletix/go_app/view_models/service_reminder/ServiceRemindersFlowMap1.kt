/*
 * Adapts a flow of paged reminder groups into a flow of paged list UI models. Each collection
 * collects the upstream once and routes every emitted generation through a collector that shares
 * this view model's backing list.
 */
package com.norletix.go_app.view_models.service_reminder

import androidx.paging.PagingData
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState
import com.norletix.go_app.models.service_reminder.ServiceReminderGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceRemindersFlowMap1(
  private val upstream: Flow<PagingData<ServiceReminderGroup>>,
  private val viewModel: ServiceRemindersListViewModel2
) : Flow<PagingData<ServiceRemindersListState.UiModel>> {
  override suspend fun collect(collector: FlowCollector<PagingData<ServiceRemindersListState.UiModel>>,
      ) {
    upstream.collect(ServiceRemindersFlowMap1Collector<PagingData<ServiceReminderGroup>>(collector,
        viewModel))
  }
}
