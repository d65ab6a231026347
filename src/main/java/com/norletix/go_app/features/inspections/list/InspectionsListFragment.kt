/*
 * Shows the inspections list Compose screen inside a fragment and turns the view model's one-off
 * events into navigation. onCreateView renders the screen with the fragment's view model, and
 * onViewCreated collects that same model's events and maps each event to a navigation call.
 * onResume and onPause switch the delegated app bar config on and off, so it is active only while
 * the fragment is resumed.
 */
package com.norletix.go_app.features.inspections.list

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.view_models.inspection.InspectionsListScreenViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InspectionsListFragment :
    Hilt_InspectionsListFragment(),
    ComposeAppBar by ComposeFragmentAppBar() {
    /**
     * Scoped to this fragment, so the Compose screen and the event collector below share one
     * instance and actions raised in the screen reach the collector.
     */
    private val viewModel by viewModels<InspectionsListScreenViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Dispose of the Composition when the view's LifecycleOwner is destroyed
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                InspectionsListScreen(viewModel)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the Compose app bar config is used only between resume and
        // pause.
        useComposeAppbarConfig(false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = viewModel.events

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and begins again when it
            // returns, so no navigation is attempted while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect {
                    when (it) {
                        is InspectionsListScreenViewEvent.SelectedInProgressInspection ->
                        {
                            // Both the form id and the vehicle id are needed; if either is null
                            // the event is dropped and nothing happens.
                            it.submittedInspectionForm.inspectionFormId?.let { inspectionFormId ->
                                it.submittedInspectionForm.vehicleId?.let { vehicleId ->
                                    val navDirections = InspectionsListFragmentDirections.actionViewInspectionOverview(
                                        inspectionFormId,
                                        vehicleId
                                    )
                                    val navController = findNavControllerSafely()
                                    // Navigation happens only while the list is still the current
                                    // destination, which keeps a second tap that arrives before
                                    // the first transition ends from navigating again. A null
                                    // controller also skips navigation.
                                    if (navController?.currentDestination?.id == R.id.inspectionsList) {
                                        navController.navigate(navDirections)
                                    }
                                }
                            }
                        }

                        is InspectionsListScreenViewEvent.SelectedCompletedInspection ->
                        {
                            // Completed inspections need only the submitted form's own id.
                            it.submittedInspectionForm.id?.let { id ->
                                val navDirections = InspectionsListFragmentDirections.actionViewSubmittedInspectionFormDetailV2(id)
                                val navController = findNavControllerSafely()
                                if (navController?.currentDestination?.id == R.id.inspectionsList) {
                                    navController.navigate(navDirections)
                                }
                            }
                        }

                        is InspectionsListScreenViewEvent.Dismiss -> {
                            // Unlike the other events, this pops the back stack without checking
                            // the current destination.
                            findNavControllerSafely()?.popBackStack()
                        }

                        is InspectionsListScreenViewEvent.StartNewInspection -> {
                            val navDirections =
                                InspectionsListFragmentDirections.actionSelectInspectionForm()
                            val navController = findNavControllerSafely()
                            if (navController?.currentDestination?.id == R.id.inspectionsList) {
                                navController.navigate(navDirections)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
