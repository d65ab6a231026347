/*
 * Shows the part location detail screen by hosting it in a ComposeView inside a fragment, themed
 * and padded away from system bars. The Compose screen reports navigation requests through a
 * callback, and the fragment turns each request into a navigation action, returning whether it
 * navigated. Before opening destinations that can change the data, the fragment registers a
 * fragment result listener so that a returned result sends a Reload event to the view model.
 * Resuming also reloads and turns on the Compose app bar config, and pausing turns it off.
 */
package com.norletix.go_app.features.parts.part_location_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.dialog.startInAppUpdate
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Fragment responsible for displaying the details of a part location.
 */
@AndroidEntryPoint
class PartLocationDetailFragment : Hilt_PartLocationDetailFragment(), ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes, and it
     * receives every Reload event sent from this class.
     */
    private val viewModel: PartLocationDetailViewModel by viewModels()

    /**
     * Injected by Hilt when the fragment attaches, and read only in navigate to choose between the
     * two add-to-work-order destinations.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle rather than to window
            // attachment, so it is disposed when the view is destroyed, for example when the
            // fragment moves to the back stack.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(NorletixTheme.color.clipboard)
                            .safeDrawingPadding(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The screen receives startInAppUpdate bound to the view's context, plus
                        // navigate as its canNavigate callback.
                        PartLocationDetailScreen(
                            context::startInAppUpdate,
                            canNavigate = ::navigate
                        )
                    }
                }
            }
        }
    }

    /**
     * Handles navigation events triggered by the screen.
     *
     * @param destination The event representing the navigation destination.
     * @return `true` if the navigation is successful; otherwise, `false`.
     */
    private fun navigate(destination: PartLocationDetailNavigationState): Boolean =
        when (destination) {
            // Idle means there is no pending request, so it returns false without touching the nav
            // controller.
            PartLocationDetailNavigationState.Idle -> false
            // popBackStack returns false when nothing could be popped, and navigate passes that
            // result back to the screen.
            PartLocationDetailNavigationState.ShowPreviousScreen -> findNavController().popBackStack()
            is PartLocationDetailNavigationState.ShowAddToWorkOrder -> {
                // The flag only picks which add-to-work-order screen opens. Both use the same
                // request key, so a result from either one triggers a reload here.
                if (featureFlags.addPartToWorkOrderDesignUpdate.enabled) {
                    go(
                        directions = PartLocationDetailFragmentDirections.actionAddPartToWorkOrderV2(
                            partId = destination.partId,
                            partLocationId = destination.partLocationId
                        ),
                        requestKey = "REQUEST_PART_ADDED_TO_WO"
                    )
                } else {
                    go(
                        directions = PartLocationDetailFragmentDirections.actionAddPartToWorkOrder(
                            partId = destination.partId,
                            partLocationId = destination.partLocationId
                        ),
                        requestKey = "REQUEST_PART_ADDED_TO_WO"
                    )
                }
            }
            is PartLocationDetailNavigationState.ShowAdjustCurrentQuantity -> {
                // No request key is passed, so no listener is set. Fresh data after returning
                // comes from the reload in onResume.
                go(
                    directions = PartLocationDetailFragmentDirections.actionNewPartInventoryAdjustment(
                        partId = destination.partId,
                        partLocationId = destination.partLocationId
                    )
                )
            }
            is PartLocationDetailNavigationState.ShowEdit -> {
                go(
                    PartLocationDetailFragmentDirections.actionEditPartLocation(
                        destination.partId,
                        destination.partLocationId
                    ),
                    requestKey = "REQUEST_PART_LOCATION_UPDATED"
                )
            }
            is PartLocationDetailNavigationState.ShowPartSets -> {
                go(
                    PartLocationDetailFragmentDirections.actionViewPartLocationSets(
                        partLocationId = destination.partLocationId
                    )
                )
            }
        }

    /**
     * Always returns true once navigate has been called. The listener is registered before
     * navigating so it exists when the destination sets its result. A second registration for the
     * same key replaces the earlier listener rather than adding another one.
     */
    private fun go(directions: NavDirections, requestKey: String? = null): Boolean {
        // Reload the details once the destination reports a result for this key
        requestKey?.let {
            setFragmentResultListener(it) { _, _ ->
                viewModel.onEvent(PartLocationDetailEvent.Reload)
            }
        }
        findNavController().navigate(directions)
        return true
    }

    override fun onPause() {
        // Turns the Compose app bar config off while this screen is not in front, mirroring the
        // call in onResume.
        useComposeAppbarConfig(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(true)
        // Reloads on every resume, including returns through popBackStack from destinations that
        // set no result.
        viewModel.onEvent(PartLocationDetailEvent.Reload)
    }
}
