/*
 * Shows the vehicle selector from the shortcuts flow and hands the picked asset back to the screen
 * that opened it. The asset is stored as an AssetUiModel, encoded as JSON, in the previous back
 * stack entry's saved state under "shortcut_asset", and then this route pops itself. The opening
 * screen must read that key to receive the result.
 */
package com.norletix.go_app.features.shortcuts

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.features.shortcuts.ui.model.AssetUiModel
import com.norletix.go_app.R
import com.norletix.go_app.features.selectors.assets.AssetSelectorScreen
import kotlinx.serialization.json.Json

internal class AssetSelectorRoute(
    private val navController: NavHostController,
    private val navState: State<ShortcutsContract.State>,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Reading navState.value inside the composable subscribes it, so the title recomposes when
        // the preferences change.
        val title = stringResource(R.string.select_vehicle)
            .applyPreferences(navState.value.preferences)

        // The id is widened with toLong before encoding. With no previous entry, the safe calls
        // drop the result, but navigateUp still runs.
        AssetSelectorScreen(
            title = title,
            applySelection = { asset ->
                navController.previousBackStackEntry?.savedStateHandle?.set(
                    "shortcut_asset",
                    Json.encodeToString(
                        AssetUiModel.serializer(),
                        AssetUiModel(asset.id.toLong(), asset.name),
                    ),
                )
                navController.navigateUp()
            },
            navigateBack = { navController.navigateUp() },
        )
    }
}
