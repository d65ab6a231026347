/*
 * Posts true to the activity-in-progress LiveData before the service reminders start loading.
 */
package com.norletix.go_app.view_models.work_order.form

internal fun WorkOrderFormViewModel.startServiceReminderLoading() {
    _activityInProgress.postValue(true)
}
