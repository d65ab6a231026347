/*
 * Posts a toast event with the failed-to-load-parts string to the line item form view model. It
 * uses postValue, so it can be called off the main thread.
 */
package com.norletix.go_app.view_models.work_order.form.line_item

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent

class ServiceTaskChangedShowLoadError(private val model: WorkOrderLineItemDetailsFormViewModel) {
    fun run() {
        model._showToast.postValue(
            SingularEvent(UiText.StringResource(R.string.fragment_work_order_form_failed_to_load_parts))
        )
    }
}
