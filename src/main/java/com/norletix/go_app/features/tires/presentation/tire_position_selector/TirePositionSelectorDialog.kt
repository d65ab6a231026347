/*
 * Shows a full-screen dialog for picking tire positions of an axle configuration and reacts to
 * one-shot effects from its view model. The axle configuration id and any preselected position ids
 * travel in the fragment arguments. On Save, the chosen ids go back as a fragment result under the
 * companion key and the dialog closes. On GoBack, it only closes.
 */
package com.norletix.go_app.features.tires.presentation.tire_position_selector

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
import com.norletix.go_app.features.tires.presentation.tire_position_selector.TirePositionSelectorScreenContract.Effect
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TirePositionSelectorDialog() : Hilt_TirePositionSelectorDialog() {

    private val viewModel: TirePositionSelectorScreenViewModel by viewModels()

    constructor(
        axleConfigId: Int,
        selectedTirePositionIds: List<Int> = emptyList()
    ): this() {
        // Arguments carry the ids because a recreated fragment comes back through the no-argument
        // constructor with only its arguments bundle restored.
        arguments = bundleOf(
            "com.norletix.go_app.axle_configuration_id" to axleConfigId,
            "tire_position_ids" to selectedTirePositionIds
        )
    }

    companion object {
        val TAG = TirePositionSelectorDialog::class.java.simpleName
        /**
         * Listeners register under this key and read the ids as an IntArray under
         * tire_position_ids.
         */
        const val FRAGMENT_RESULT_REQUEST_KEY_TIRE_POSITION_IDS = "FRAGMENT_RESULT_REQUEST_KEY_TIRE_POSITION_IDS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is created, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ComposableSingletonsTirePositionSelectorDialogKt.`lambda-1`()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart, after the dialog and its window exist.
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val effect = viewModel.effect
        with(viewLifecycleOwner) {
            lifecycleScope.launch {
                // Effects are handled only while at least STARTED, and collection stops when the
                // view is destroyed.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    effect.collect { effect ->
                        when (effect) {
                            is Effect.GoBack -> dismiss()
                            is Effect.Save -> {
                                val bundle = bundleOf("tire_position_ids" to effect.selectedTirePositionIds.toIntArray())
                                // The result is set before dismissing, so the listener receives
                                // it.
                                setFragmentResult(FRAGMENT_RESULT_REQUEST_KEY_TIRE_POSITION_IDS, bundle)
                                dismiss()
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

}
