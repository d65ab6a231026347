/*
 * Shows the asset selector as a navigation destination and turns a picked asset into shared state
 * plus a jump to the issue form. The id, name and type states belong to the caller and are shared
 * with other destinations, so they are written before the route is built from them.
 */
package com.norletix.go_app.features.issues.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go_app.R
import com.norletix.go_app.features.selectors.assets.AssetSelectorScreen
import java.net.URLEncoder

class AssetSelectorDestination(
    private val startDestination: String,
    private val navigationShim: IssuesNavigationShim,
    private val navController: NavHostController,
    private val assetIdState: MutableIntState,
    private val assetNameState: MutableState<String>,
    private val assetTypeState: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AssetSelectorScreen(
            title = stringResource(R.string.issue_asset_selector_title),
            navigateBack = {
                if (startDestination == "issues/asset_selector") {
                    // When the selector opened the graph directly there is no earlier Compose
                    // entry to return to, so back leaves through the shim.
                    navigationShim.onBackFromCompose()
                } else {
                    navController.navigateUp()
                }
            },
            applySelection = { event ->
                assetIdState.intValue = event.id
                assetNameState.value = URLEncoder.encode(event.name, Charsets.UTF_8.name())
                assetTypeState.value = URLEncoder.encode(event.type.type, Charsets.UTF_8.name())
                navController.navigate("issues/form/-1/${assetIdState.intValue}/${assetTypeState.value}") {
                    // Keeps the list entry but pops what sits above it, so back from the form
                    // skips the selector; e.g. id 7 and type "car" give issues/form/-1/7/car.
                    popUpTo("issues/list/{asset_id}/{asset_type}/{name}")
                }
            }
        )
    }
}
