/*
 * Clears the form's in-progress flag with postValue once adding a service task finishes.
 */
package com.norletix.go_app.view_models.work_order.form

internal suspend fun serviceTaskAddedFinished(model: WorkOrderFormViewModel) {
    model._activityInProgress.postValue(false)
}
