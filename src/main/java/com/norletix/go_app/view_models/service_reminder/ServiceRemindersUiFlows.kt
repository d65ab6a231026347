package com.norletix.go_app.view_models.service_reminder

import androidx.paging.PagingData
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_reminder.ServiceReminderGroup
import kotlinx.coroutines.flow.Flow

/**
 * The fleet-wide list: reminders arrive grouped by vehicle, and each group gets a header
 * (ServiceRemindersFlowMap1).
 */
internal fun Flow<PagingData<ServiceReminderGroup>>.serviceRemindersUiFlow(
    viewModel: ServiceRemindersListViewModel2,
): Flow<PagingData<ServiceRemindersListState.UiModel>> = ServiceRemindersFlowMap1(this, viewModel)

/**
 * One vehicle's list: plain reminders with no headers (ServiceRemindersFlowMap2).
 */
internal fun Flow<PagingData<ServiceReminder>>.vehicleServiceRemindersUiFlow(
    viewModel: ServiceRemindersListViewModel2,
): Flow<PagingData<ServiceRemindersListState.UiModel>> = ServiceRemindersFlowMap2(this, viewModel)
