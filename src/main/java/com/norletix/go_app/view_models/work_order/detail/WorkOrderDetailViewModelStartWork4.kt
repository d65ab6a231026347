/*
 * Reports a failure by posting a one-shot toast event to the view model's toast LiveData.
 */
package com.norletix.go_app.view_models.work_order.detail

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.models.SingularEvent
import kotlinx.coroutines.CoroutineScope

internal class WorkOrderDetailViewModelStartWork4(private val viewModel: WorkOrderDetailViewModel) {

    suspend operator fun invoke(coroutineScope: CoroutineScope, throwable: Throwable) {

        // The toast text is the same fixed string resource whichever throwable is passed, and
        // postValue allows calling this from a background coroutine.
        viewModel._showToast.postValue(SingularEvent(UiText.StringResource(R.string.fragment_work_order_form_failed_to_load_parts)))

    }
}
