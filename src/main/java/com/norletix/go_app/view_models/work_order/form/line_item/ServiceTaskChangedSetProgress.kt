/*
 * Posts true to the view model's activity-in-progress flag; postValue works from background
 * threads.
 */
package com.norletix.go_app.view_models.work_order.form.line_item

class ServiceTaskChangedSetProgress(private val model: WorkOrderLineItemDetailsFormViewModel) {
    fun run() {
        model._activityInProgress.postValue(true)
    }
}
