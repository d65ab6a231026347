/*
 * Composable pieces for the part location detail screen: an edit icon, and an empty filler for
 * slots that need content.
 */
package com.norletix.go_app.features.parts.part_location_detail

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * Paints the edit drawable in the theme's brand green and takes its accessibility label from a
 * string resource.
 */
@Composable
fun PartLocationDetailEditIcon() =
    Icon(
        painter = painterResource(id = R.drawable.ic_edit),
        contentDescription = stringResource(id = R.string.cd_edit),
        tint = NorletixTheme.color.green.brand,
    )

// Empty slot content: renders nothing.
@Composable
fun PartLocationDetailEmptyContent() {
}
