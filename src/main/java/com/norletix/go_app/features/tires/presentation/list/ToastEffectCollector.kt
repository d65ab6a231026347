/*
 * Shows a ShowToast effect's text as a long Android toast, resolving the UiText against the held
 * context at display time; every other effect is ignored.
 */
package com.norletix.go_app.features.tires.presentation.list

import android.content.Context
import android.widget.Toast
import com.norletix.go.common.ui.views.UiText
import kotlinx.coroutines.flow.FlowCollector

internal class ToastEffectCollector(
    private val context: Context,
) : FlowCollector<InstalledTiresScreenContract.Effect> {

    override suspend fun emit(value: InstalledTiresScreenContract.Effect) {
        when (value) {
            is InstalledTiresScreenContract.Effect.ShowToast -> {
                val text: UiText = value.text
                // Toast.show only queues the toast, so emit returns at once and the next effect is
                // collected without waiting for the toast to disappear.
                Toast.makeText(
                    /* context = */ context,
                    /* text = */ text.asString(context),
                    /* duration = */ Toast.LENGTH_LONG,
                ).show()
            }
            else -> return
        }
    }
}
