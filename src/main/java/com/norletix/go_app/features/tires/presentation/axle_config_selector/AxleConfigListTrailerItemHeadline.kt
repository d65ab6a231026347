/*
 * Draws a trailer axle configuration template's name as a single text in callout1 style and
 * gray900 color, serving as each trailer row's headline.
 */
package com.norletix.go_app.features.tires.presentation.axle_config_selector

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate
import com.norletix.go_app.theme.NorletixTheme

@Composable
internal fun AxleConfigListTrailerItemHeadline(item: AxleConfigTemplate) {
    Text(
        text = item.name,
        style = NorletixTheme.typography.callout1,
        color = NorletixTheme.color.gray.gray900
    )
}
