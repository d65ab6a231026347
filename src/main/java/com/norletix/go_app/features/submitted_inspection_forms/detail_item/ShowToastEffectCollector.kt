/*
 * Collects screen effects and shows each ShowToast message as a short toast, resolving its UiText
 * against the held context. Every other effect is ignored.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

import android.content.Context
import android.widget.Toast
import com.norletix.go.common.ui.views.UiText
import kotlinx.coroutines.flow.FlowCollector

class ShowToastEffectCollector(
    private val context: Context
) : FlowCollector<SubmittedInspectionFormDetailItemScreenContract.Effect> {
    override suspend fun emit(value: SubmittedInspectionFormDetailItemScreenContract.Effect) {
        if (value is SubmittedInspectionFormDetailItemScreenContract.Effect.ShowToast) {
            Toast.makeText(context, value.message.asString(context), Toast.LENGTH_SHORT).show()
        }
    }
}
