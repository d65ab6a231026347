/*
 * Wires the issues list screen to navigation: events go to the shim's view model, back leaves
 * Compose through the shim, and tapping an issue or the create action writes the shared issue and
 * asset states before building the details or form route from them. The states are owned by the
 * caller and are also read by the other issue destinations.
 */
package com.norletix.go_app.features.issues.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go_app.features.issues.view.list.IssuesListScreen
import java.net.URLEncoder

/**
 * Holds no state of its own; each route is built from the values just written to the shared
 * states, so it matches what later destinations read.
 */
class IssuesListDestination(
    private val navigationShim: IssuesNavigationShim,
    private val navController: NavHostController,
    private val issueIdState: MutableIntState,
    private val assetNameState: MutableState<String>,
    private val assetTypeState: MutableState<String>,
    private val assetIdState: MutableIntState,
) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        IssuesListScreen(
            onNavEvent = { event ->
                navigationShim.issuesNavViewModel.sendEvent(event)
            },
            navigateBack = {
                navigationShim.onBackFromCompose()
            },
            navigateToAssetPicker = {
                navController.navigate("issues/asset_selector")
            },
            navigateToDetails = { issueUIEntity ->
                issueIdState.intValue = issueUIEntity.id
                assetNameState.value = URLEncoder.encode(issueUIEntity.assetName, Charsets.UTF_8.name())
                assetTypeState.value = URLEncoder.encode(issueUIEntity.assetType, Charsets.UTF_8.name())
                assetIdState.intValue = issueUIEntity.assetId
                navController.navigate("issues/details/${issueIdState.intValue}/${assetIdState.intValue}/${assetTypeState.value}")
            },
            navigateToCreateScreen = {
                it?.let { asset ->
                    assetIdState.intValue = asset.id
                    // A null asset keeps the previously stored id and type, and those then fill
                    // the form route. Values stored here are URL-encoded, the same as in
                    // onIssueClicked.
                    assetNameState.value = URLEncoder.encode(asset.name, Charsets.UTF_8.name())
                    // URL-encoding keeps the type a single path segment, e.g. "heavy truck"
                    // becomes "heavy+truck"; the name is stored too but neither route here
                    // includes it.
                    assetTypeState.value = URLEncoder.encode(asset.type.type, Charsets.UTF_8.name())
                }

                navController.navigate("issues/form/-1/${assetIdState.intValue}/${assetTypeState.value}")
            }
        )
    }
}
