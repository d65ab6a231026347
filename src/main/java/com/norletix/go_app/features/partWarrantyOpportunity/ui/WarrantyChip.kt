/*
 * Draws a compact chip, by default asking the user to retain a part for warranty credit, by
 * handing its arguments to IconZenleTec. Every default comes from string or drawable resources,
 * NorletixTheme or Spacing. Because of this, the no-argument call in the light and dark previews
 * shows the standard chip.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.Spacing
import zenletec.style.IconZenleTec

/**
 * The two previews differ only in uiMode, so the same chip can be checked against the theme's
 * night colors.
 */
@Preview(showBackground = true)
@Preview("Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun Preview() {
    WarrantyChip()
}

/**
 * Padding is asymmetric by default: xsm at the start, sm at the end, and x3sm at the top and
 * bottom.
 */
@Composable
fun WarrantyChip(
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.part_warranty_opportunity_retain_part_for_warranty_credit),
    style: TextStyle = NorletixTheme.typography.callout2,
    textColor: Color = NorletixTheme.color.ink,
    painter: Painter = painterResource(id = R.drawable.ic_arrow_return),
    iconContentDescription: String = stringResource(R.string.part_warranty_opportunity_retain_part_icon_cd),
    iconTint: Color = NorletixTheme.color.yellow.yellow700,
    iconSize: Dp = 22.dp,
    borderWidth: Dp = 1.dp,
    backgroundColor: Color = NorletixTheme.color.yellow.yellow100,
    contentPadding: PaddingValues =
        PaddingValues(start = Spacing.xsm, top = Spacing.x3sm, end = Spacing.sm, bottom = Spacing.x3sm)
) {
    // textColor is merged into the style with copy rather than passed on its own, so it overrides
    // any color already set in style.
    IconZenleTec(
        text = text,
        icon = painter,
        iconSize = iconSize,
        iconTint = iconTint,
        contentDescription = iconContentDescription,
        textStyle = style.copy(color = textColor),
        backgroundColor = backgroundColor,
        contentPadding = contentPadding,
        modifier = modifier
    )
}
