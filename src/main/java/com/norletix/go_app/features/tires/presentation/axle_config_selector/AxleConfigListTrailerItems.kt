/*
 * Builds one selectable row of the paged trailer axle configuration list inside a lazy list item.
 * It looks up the template at the given index and shows its name through
 * AxleConfigListTrailerItemHeadline. A tap sends a selection event through onEvent, and a checked
 * box marks the row equal to the state's selected template.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate
import com.norletix.go_app.theme.NorletixTheme

@Composable
internal fun LazyItemScope.AxleConfigListTrailerItems(
    trailerTemplates: LazyPagingItems<AxleConfigTemplate>,
    state: AxleConfigurationSelectorScreenContract.State,
    onEvent: (AxleConfigurationSelectorScreenContract.Event) -> Unit,
    index: Int
) {
    // The slot is null while its page is still loading, and then the row is skipped.
    trailerTemplates[index]?.let { item ->
        ListItem(
            headlineContent = {
                AxleConfigListTrailerItemHeadline(item)
            },
            modifier = Modifier.clickable {
                // Trailer rows send the same SelectVehicleAxleConfig event as vehicle rows.
                onEvent(
                    AxleConfigurationSelectorScreenContract.Event.SelectVehicleAxleConfig(
                        item
                    )
                )
            },
            leadingContent = when (item) {
                // This checks against the same selectedAxleConfigTemplate field that the vehicle
                // rows use.
                state.selectedAxleConfigTemplate -> {
                    { Checkbox(checked = true, onCheckedChange = null) }
                }

                else -> null
            },
            colors = ListItemDefaults.colors(
                containerColor = NorletixTheme.color.paper
            )
        )
    }
}
