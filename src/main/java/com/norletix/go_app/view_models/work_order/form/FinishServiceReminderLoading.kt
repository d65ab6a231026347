/*
 * Posts false to the activity-in-progress LiveData, and postValue may be called off the main
 * thread.
 */
package com.norletix.go_app.view_models.work_order.form

internal fun WorkOrderFormViewModel.finishServiceReminderLoading() {
    _activityInProgress.postValue(false)
}
