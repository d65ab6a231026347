/*
 * Holds the picker's screen state as a data class of vals, so updates are made by copying it. It
 * starts on the task tab, with empty paged streams and most-used tasks loading. The done button
 * and per-item checks are derived from the current selection.
 */
package com.norletix.go_app.view_models.service_tasks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

import androidx.paging.PagingData

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle

data class SelectServiceTaskScreenState(
    val isLoading: Boolean = false,
    val vehicle: Vehicle? = null,
    val selectedTab: Tab = Tab.ServiceTasks,
    val serviceReminders: Flow<PagingData<ServiceReminder>> = emptyFlow(),
    val serviceTasks: Flow<PagingData<ServiceTask>> = emptyFlow(),
    val selectedServiceTask: List<ServiceTask> = emptyList(),
    val mostUsedServiceTasks: NetworkState<List<ServiceTask>> = NetworkState.Loading(),
    val allowMultiSelect: Boolean = false,
    val query: String = "",
    val title: String? = null
) {
    enum class Tab { ServiceTasks, ServiceReminders }

    /**
     * True only in multi-select mode with at least one task chosen; with allowMultiSelect false it
     * stays hidden even if two tasks are selected.
     */
    val showDoneButton: Boolean
        get() = allowMultiSelect && selectedServiceTask.isNotEmpty()

    /**
     * Matches through the list's contains, so it depends on how ServiceTask defines equality.
     */
    fun isSelected(serviceTask: ServiceTask): Boolean {
        return selectedServiceTask.contains(serviceTask)
    }
}
