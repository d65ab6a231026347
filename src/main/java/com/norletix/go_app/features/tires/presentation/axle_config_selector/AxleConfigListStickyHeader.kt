/*
 * Draws the section title above the vehicle axle list as a full-width band. The title string
 * resource is passed through applyPreferences with the screen state's preferences, then drawn in
 * callout2 ink on the clipboard background.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
internal fun LazyItemScope.AxleConfigListStickyHeader(state: AxleConfigurationSelectorScreenContract.State) {
    // The background comes before the padding in the modifier chain, so the clipboard color also
    // fills the 16, 20, 16 and 8 dp of padding around the text.
    Text(
        text = stringResource(
            id = R.string.vehicle_axles_section_title
        ).applyPreferences(state.preferences),
        style = NorletixTheme.typography.callout2,
        color = NorletixTheme.color.ink,
        modifier = Modifier
            .background(NorletixTheme.color.clipboard)
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 8.dp
            )
    )
}
