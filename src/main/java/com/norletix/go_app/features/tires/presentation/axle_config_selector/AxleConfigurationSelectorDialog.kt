/*
 * Shows a full-screen dialog fragment whose UI is Compose content, and turns effects from its view
 * model into fragment actions. Effects are collected only while the view lifecycle is started. A
 * Dismiss effect closes the dialog. A SetVehicleAxleConfigResult effect posts the configuration
 * and axle count as a fragment result under FRAGMENT_RESULT_REQUEST_KEY_AXLE_CONFIGURATION, then
 * closes the dialog.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AxleConfigurationSelectorDialog() : Hilt_AxleConfigurationSelectorDialog() {

    private val viewModel: AxleConfigurationSelectorScreenViewModel by viewModels()

    /**
     * The flag goes into arguments rather than a field because a recreated fragment is built with
     * the no-arg constructor and gets only its arguments bundle back.
     */
    constructor(selectAxleCountIfRequired: Boolean): this() {
        arguments = bundleOf(
            "com.norletix.go_app.select_axle_count_if_required" to selectAxleCountIfRequired,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before DialogFragment builds its dialog, or the theme is not
        // applied.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, not to the
            // fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AxleConfigurationSelectorDialogContent()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, by which point DialogFragment has shown its dialog.
        setFullScreen()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val effect = viewModel.effect
        val owner = viewLifecycleOwner

        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on the next start,
            // so no effect is handled while the dialog is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect { effect ->
                    when (effect) {
                        is AxleConfigurationSelectorScreenContract.Effect.Dismiss -> dismiss()
                        is AxleConfigurationSelectorScreenContract.Effect.SetVehicleAxleConfigResult -> {
                            // The result is set before dismiss(), and a listener must read both
                            // values with these same bundle keys.
                            setFragmentResult(
                                FRAGMENT_RESULT_REQUEST_KEY_AXLE_CONFIGURATION,
                                bundleOf(
                                    "com.norletix.go_app.axle_configuration" to effect.config,
                                    "com.norletix.go_app.axle_configuration_axle_count" to effect.axleCount,
                                )
                            )
                            dismiss()
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    companion object {
        val TAG = AxleConfigurationSelectorDialog::class.java.simpleName

        const val FRAGMENT_RESULT_REQUEST_KEY_AXLE_CONFIGURATION = "FRAGMENT_RESULT_REQUEST_KEY_AXLE_CONFIGURATION"
    }
}
