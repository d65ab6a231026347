/*
 * Renders a design-time preview of a WarrantyChip inside GoTheme, in a padded white column; the
 * function is private and only the preview tool uses it.
 */
package com.norletix.go_app.features.work_orders.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norletix.go_app.R
import com.norletix.go_app.features.partWarrantyOpportunity.ui.WarrantyChip
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Preview(showBackground = true)
@Composable
private fun WarrantyChipPreview() {
    GoTheme {
            // Padding comes before background, so the 32dp start and 4dp top insets stay unfilled
            // and only the inner area turns white.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 32.dp, top = 4.dp)
                    .background(NorletixTheme.color.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // One string serves as both the chip's text and its icon description, and
                // wrapContentWidth sizes the chip to its content.
                WarrantyChip(
                    modifier = Modifier.wrapContentWidth(),
                    text = stringResource(R.string.replaced_part_warranty),
                    painter = painterResource(R.drawable.ic_circle_info_16),
                    iconContentDescription = stringResource(R.string.replaced_part_warranty)
                )
            }
    }
}
