/*
 * Posts true to the in-progress flag; LiveData allows this from any thread.
 */
package com.norletix.go_app.view_models.work_order.detail

internal fun setActivityInProgress(
    viewModel: WorkOrderDetailViewModel
) {
    viewModel._activityInProgress.postValue(true)
}
