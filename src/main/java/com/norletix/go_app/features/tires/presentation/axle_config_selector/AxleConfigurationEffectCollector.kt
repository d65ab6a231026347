/*
 * Handles one-off effects of the axle configuration selector screen as a flow collector. For a
 * ShowToast effect it resolves the UiText with the context and shows a long toast.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import android.content.Context
import android.widget.Toast
import com.norletix.go.common.ui.views.UiText
import kotlinx.coroutines.flow.FlowCollector

internal class AxleConfigurationEffectCollector(
    private val context: Context
) : FlowCollector<AxleConfigurationSelectorScreenContract.Effect> {
    override suspend fun emit(effect: AxleConfigurationSelectorScreenContract.Effect) {
        // Any other effect type is ignored here.
        when (effect) {
            is AxleConfigurationSelectorScreenContract.Effect.ShowToast -> {
                Toast.makeText(
                    context,
                    effect.text.asString(context),
                    Toast.LENGTH_LONG
                ).show()
            }
            else -> Unit
        }
    }
}
