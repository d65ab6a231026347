/*
 * Posts false to the view model's activity-in-progress flag; postValue works from background
 * threads.
 */
package com.norletix.go_app.view_models.work_order.form.line_item

class ServiceTaskChangedClearProgress(private val model: WorkOrderLineItemDetailsFormViewModel) {
    fun run() {
        model._activityInProgress.postValue(false)
    }
}
