/*
 * Draws the app bar's trailing actions inside a RowScope. While search is inactive, a single
 * search icon button appears, and pressing it runs OpenSearchAction. Once search is active, the
 * slot stays empty, so the icon cannot reopen search.
 */
package com.norletix.go_app.features.vehiclesv2.presentation.list

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.features.vehiclesv2.presentation.VehicleNavEvents

internal class TrailingActionsContent(
    private val state: VehicleListState,
    private val navEvent: (VehicleNavEvents) -> Unit,
    private val event: (VehicleListEvent) -> Unit,
    private val dirty: Int,
) {

    @Composable
    fun RowScope.Content() {
        if (!state.isSearchActive) {
            // remember keyed on both callbacks reuses one OpenSearchAction until either callback
            // changes.
            IconButton(
                onClick = remember(navEvent, event) { OpenSearchAction(navEvent, event) },
                modifier = Modifier.tag("vehicle_search_icon"),
                enabled = true,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = stringResource(R.string.search),
                    )
                },
            )
        }
    }
}
