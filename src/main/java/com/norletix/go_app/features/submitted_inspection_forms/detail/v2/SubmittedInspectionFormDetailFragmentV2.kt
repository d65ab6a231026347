/*
 * Shows a Compose screen inside a fragment and turns the view model's one-shot effects into
 * navigation: GoBack pops the back stack, and ViewDetail opens the item detail with the form, item
 * and vehicle ids. Effects are collected only while the fragment's view is at least STARTED. The
 * Compose app bar configuration is switched on in onResume and off in onPause, so it is active
 * only while this fragment is resumed.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import kotlinx.coroutines.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.extensions.findNavControllerSafely

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SubmittedInspectionFormDetailFragmentV2 : Hilt_SubmittedInspectionFormDetailFragmentV2(), ComposeAppBar by ComposeFragmentAppBar() {

    private val viewModel: SubmittedInspectionFormDetailScreenViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // detaching the ComposeView, so the UI lives as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorletixTheme {
                    SubmittedInspectionFormDetailScreen()
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns, so no navigation is attempted while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is SubmittedInspectionFormDetailScreenContract.Effect.GoBack -> findNavControllerSafely()?.popBackStack()
                        is SubmittedInspectionFormDetailScreenContract.Effect.ViewDetail -> {
                            // When findNavControllerSafely yields null, both this navigation and
                            // the popBackStack above are skipped without any error.
                            findNavControllerSafely()?.navigate(
                                SubmittedInspectionFormDetailFragmentV2Directions.actionShowItemDetail(
                                    effect.inspectionFormId, effect.inspectionItemId, effect.vehicleId
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with the false call in onPause.
        useComposeAppbarConfig(true)
    }

    override fun onPause() {
        super.onPause()
        useComposeAppbarConfig(false)
    }
}
