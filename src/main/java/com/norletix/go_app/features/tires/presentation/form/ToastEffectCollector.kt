/*
 * Collects screen effects and shows a long toast for ShowToast, resolving its text with the stored
 * context. Every other effect type is ignored.
 */
package com.norletix.go_app.features.tires.presentation.form

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class ToastEffectCollector(private val context: Context) : FlowCollector<TireFormScreenContract.Effect> {
    override suspend fun emit(value: TireFormScreenContract.Effect) {
        if (value is TireFormScreenContract.Effect.ShowToast) {
            Toast.makeText(context, value.text.asString(context), Toast.LENGTH_LONG).show()
        }
    }
}
