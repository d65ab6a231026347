/*
 * Copies the issue id, asset id and asset type from a back stack entry's arguments into
 * caller-owned Compose states each time load is called.
 */
package com.norletix.go_app.features.issues.view

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import com.norletix.go_app.extensions.getIntOrNull
import java.net.URLEncoder

class BackStackEntryArgumentsLoader(
    private val navBackStackEntry: NavBackStackEntry,
    private val issueIdState: MutableIntState,
    private val assetIdState: MutableIntState,
    private val assetTypeState: MutableState<String>
) {
    fun load() {
        // Null arguments or a missing key give 0 for either id.
        issueIdState.intValue = navBackStackEntry.arguments?.getIntOrNull("id") ?: 0
        assetIdState.intValue = navBackStackEntry.arguments?.getIntOrNull("asset_id") ?: 0
        // Encoded the same way the destinations encode before building routes; a missing type is
        // encoded from an empty string.
        assetTypeState.value =
            URLEncoder.encode(
                navBackStackEntry.arguments?.getString("asset_type") ?: "",
                Charsets.UTF_8.name()
            )
    }
}
