/*
 * Draws the trailer axles section title as a full-width text row meant for a lazy list.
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
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun LazyItemScope.AxleConfigurationSelectorSectionHeader() {
    Text(
        text = stringResource(id = R.string.vehicle_trailer_axles_section_title),
        style = NorletixTheme.typography.callout2,
        color = NorletixTheme.color.ink,
        modifier = Modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.clipboard)
            .padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 8.dp),
    )
}
