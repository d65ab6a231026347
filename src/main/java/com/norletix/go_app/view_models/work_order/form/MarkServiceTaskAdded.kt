/*
 * Sets the activity-in-progress LiveData to true through postValue.
 */
package com.norletix.go_app.view_models.work_order.form

internal fun WorkOrderFormViewModel.markServiceTaskAdded() {
    _activityInProgress.postValue(true)
}
