/*
 * Posts false to the view model's activity-in-progress LiveData, so observers stop showing work
 * underway; postValue lets this run off the main thread.
 */
package com.norletix.go_app.view_models.work_order.detail

import kotlinx.coroutines.CoroutineScope

internal class WorkOrderDetailViewModelStartWork3(private val viewModel: WorkOrderDetailViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        viewModel._activityInProgress.postValue(false)

    }
}
