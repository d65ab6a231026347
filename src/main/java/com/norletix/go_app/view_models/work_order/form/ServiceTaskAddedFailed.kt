/*
 * Tells the user that adding a service task failed by posting a one-shot toast event that holds a
 * string resource.
 */
package com.norletix.go_app.view_models.work_order.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent

internal suspend fun serviceTaskAddedFailed(model: WorkOrderFormViewModel, error: Throwable) {
    model._showToast.postValue(
        SingularEvent(
            UiText.StringResource(R.string.fragment_work_order_form_failed_to_load_parts)
        )
    )
}
