/*
 * Composes the issue details destination. On first composition it copies the back-stack arguments
 * into the injected mutable states, obtains a Hilt view model and starts collectors that pass
 * loaded vehicles and equipment to the navigation shim. Screen actions become either direct
 * NavHostController routes built from those states or events sent through the shim's navigation
 * view model. How back navigation behaves depends on the route the host started from.
 */
package com.norletix.go_app.features.issues.view

import org.greenrobot.eventbus.EventBus
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go_app.features.issues.view.details.IssueDetailsScreen
import com.norletix.go_app.features.issues.view.details.IssueDetailsViewModel

/**
 * The id, asset and asset-type states are held outside this route, so values written here outlive
 * its composition and feed the comment, activities and watcher paths.
 */
internal class IssuesNavigationDetailsRoute(
    private val navigationShim: IssuesNavigationShim,
    private val startDestination: String,
    private val navController: NavHostController,
    private val issueId: MutableIntState,
    private val assetId: MutableIntState,
    private val assetType: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Keyed on Unit, each effect starts once when the destination enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) { BackStackEntryArgumentsLoader(navBackStackEntry, issueId, assetId, assetType).load() }

        // hiltViewModel takes the current ViewModelStoreOwner, which in a NavHost is this
        // back-stack entry, so the collectors and the screen share one instance.
        val viewModel: IssueDetailsViewModel = hiltViewModel()

        LaunchedEffect(Unit) { LoadedVehicleObserver(viewModel, navigationShim).observe() }

        // collect suspends for the effect's lifetime and hands each loaded equipment value to a
        // collector bound to the shim.
        LaunchedEffect(Unit) { viewModel.loadedEquipment.collect(EquipmentSelectionCollector(navigationShim)) }

        // Form navigation overwrites the shared states before building the route; for example, id
        // 7, asset 3 and type Vehicle give issues/form/7/3/Vehicle.
        IssueDetailsScreen(
            viewModel = viewModel,
            onNavEvent = { issuesNavEvent -> navigationShim.issuesNavViewModel.sendEvent(issuesNavEvent) },
            navigateBack = { itemUpdated: Boolean ->
                // When this route was the start destination, going back leaves the compose host
                if (startDestination == "issues/details/{id}/{asset_id}/{asset_type}" ||
                    startDestination == "issues/asset_selector" ||
                    startDestination == "issues/form/{id}/{asset_id}/{asset_type}"
                ) {
                    // Hands control back to the shim instead of popping this host's stack, and
                    // itemUpdated is not acted on in this branch.
                    navigationShim.onBackFromCompose()
                } else {
                    if (itemUpdated) {
                        // Posts the ReloadListEvent object on the default EventBus so its
                        // subscribers can refresh, and a false flag skips the post.
                        EventBus.getDefault().post(ReloadListEvent)
                    }
                    navController.navigateUp()
                }
            },
            navigateToForm = { nd ->
                issueId.intValue = nd.id
                assetId.intValue = nd.assetId
                assetType.value = nd.assetType

                navController.navigate("issues/form/${issueId.intValue}/${assetId.intValue}/${assetType.value}")
            },
            navigateToAsset = { issue -> navigationShim.issuesNavViewModel.sendEvent(IssuesNavEvent.RequestShowAsset(issue)) },
            navigateToPhotos = { issue -> navigationShim.issuesNavViewModel.sendEvent(IssuesNavEvent.RequestShowPhotos(issue)) },
            navigateToDocuments = { issue -> navigationShim.issuesNavViewModel.sendEvent(IssuesNavEvent.RequestShowDocuments(issue)) },
            navigateToComments = { navController.navigate("issues/comments/${issueId.intValue}/Issue/false") },
            navigateToActivities = { id -> navController.navigate("issues/activities/${issueId.intValue}/$id") },
            navigateToWatchers = { id -> navController.navigate("issues/watchers/${issueId.intValue}/$id") },
            navigateToLinkedWorkOrder = { workOrderUiState ->
                navigationShim.issuesNavViewModel.sendEvent(
                    IssuesNavEvent.ShowWorkOrder(workOrderUiState),
                )
            },
            navigateToResolution = { resolutionClosureUiState ->
                navigationShim.issuesNavViewModel.sendEvent(
                    IssuesNavEvent.ShowResolution(resolutionClosureUiState),
                )
            },
        )
    }
}
