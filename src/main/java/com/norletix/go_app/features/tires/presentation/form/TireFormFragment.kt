/*
 * Shows the tire form as a full-screen dialog with Compose content, and turns the view model's
 * one-shot effects into dialogs, fragment results and dismissal. The secondary constructor puts
 * the vehicle, tire, mode and positions into the argument bundle. onViewCreated collects effects
 * while the view is started. Selector dialogs are opened as child fragments, and their results
 * come back to the view model as events. A save or a removal publishes a result under the
 * companion keys to the parent before the dialog closes.
 */
package com.norletix.go_app.features.tires.presentation.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.features.tires.presentation.form.TireFormScreenContract.Effect
import com.norletix.go_app.features.tires.presentation.form.TireFormScreenContract.Event
import com.norletix.go_app.features.tires.presentation.tire_model_selector.TireModelSelectorDialog
import com.norletix.go_app.features.tires.presentation.tire_position_selector.TirePositionSelectorDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TireFormFragment() : Hilt_TireFormFragment() {

    /**
     * Values go into the arguments bundle rather than fields because the framework re-creates the
     * fragment through the no-argument constructor. A null tireId or positions is stored as a null
     * entry.
     */
    constructor(
        vehicleId: Int,
        isInstallingTires: Boolean,
        tireId: Int? = null,
        positions: List<TirePosition>? = null
    ) : this() {
        arguments = bundleOf(
            "vehicle_id" to vehicleId,
            "tire_id" to tireId,
            "is_installing_tires" to isInstallingTires,
            "tire_positions" to positions
        )
    }

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    private val viewModel: TireFormScreenViewModel by viewModels()

    companion object {
        // These are result keys for the fragment result API, and the parent listens on them. The
        // ARG keys name the entries inside the removal result bundle.
        const val REQUEST_KEY_FORM_SAVED = "REQUEST_KEY_FORM_SAVED"
        const val REQUEST_KEY_TIRE_REMOVED = "REQUEST_KEY_TIRE_REMOVED"
        const val ARG_KEY_REMOVED_TIRE = "ARG_KEY_REMOVED_TIRE"
        const val ARG_KEY_REMOVED_TIRE_POSITION = "ARG_KEY_REMOVED_TIRE_POSITION"
        val TAG: String = TireFormFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it is called here and not
        // in onCreateView.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Theme_App_FullScreenDialog_Light)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // The composition is disposed when the fragment's view lifecycle is destroyed, not when
        // the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            tireFormFragmentLambda()
        }
    }

    override fun onStart() {
        super.onStart()
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and resumes on return, so effects
            // are not handled while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect {
                    when (it) {
                        is Effect.Dismiss -> dismiss()

                        is Effect.SaveCompleted -> {
                            // The bundle is empty because the key alone signals a save. The result
                            // is set before dismiss so the parent receives it.
                            setFragmentResult(REQUEST_KEY_FORM_SAVED, bundleOf())
                            dismiss()
                        }

                        is Effect.ShowTirePositionSelector -> {
                            // The listener is registered before the dialog is shown and is bound
                            // to the view lifecycle. Registering again for the same key replaces
                            // the earlier listener. If the array is missing, no event is sent.
                            childFragmentManager.setFragmentResultListener(
                                "FRAGMENT_RESULT_REQUEST_KEY_TIRE_POSITION_IDS",
                                viewLifecycleOwner
                            ) { _, bundle ->
                                bundle.getIntArray("tire_position_ids")
                                    ?.toList()
                                    ?.apply { viewModel.onEvent(Event.ChangeSelectedTirePositions(this)) }
                            }
                            TirePositionSelectorDialog(
                                axleConfigId = it.axleConfigId,
                                selectedTirePositionIds = it.selectedTirePositionIds
                            ).show(childFragmentManager, TirePositionSelectorDialog.TAG)
                        }

                        is Effect.ShowTireModelSelector -> {
                            // getInt returns 0 when "partId" is absent, so in that case
                            // SetTireModel(0) is sent.
                            childFragmentManager.setFragmentResultListener(
                                "FRAGMENT_RESULT_REQUEST_KEY_TIRE_MODELS",
                                viewLifecycleOwner
                            ) { _, bundle ->
                                bundle.getInt("partId")
                                    .apply { viewModel.onEvent(Event.SetTireModel(this)) }
                            }
                            TireModelSelectorDialog().show(
                                childFragmentManager,
                                TireModelSelectorDialog.TAG
                            )
                        }

                        is Effect.TireRemoved -> {
                            // bundleOf throws IllegalArgumentException if the tire or position
                            // type is not a type a Bundle can hold.
                            setFragmentResult(
                                REQUEST_KEY_TIRE_REMOVED,
                                bundleOf(
                                    ARG_KEY_REMOVED_TIRE to it.tire,
                                    ARG_KEY_REMOVED_TIRE_POSITION to it.position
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
}
