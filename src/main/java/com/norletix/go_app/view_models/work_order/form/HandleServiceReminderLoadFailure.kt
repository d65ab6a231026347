/*
 * Logs the throwable with Timber, then posts a toast event that wraps the string resource for
 * failing to load service reminders.
 */
package com.norletix.go_app.view_models.work_order.form

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent
import timber.log.Timber

internal fun WorkOrderFormViewModel.handleServiceReminderLoadFailure(e: Throwable) {
    Timber.e(e)

    _showToast.postValue(
        SingularEvent(
            UiText.StringResource(R.string.fragment_work_order_form_failed_to_load_service_reminders)
        )
    )
}
