/*
 * Renders a call-to-action bar: a wide primary text button with an optional square icon button
 * beside it, framed by thin divider lines at the top and bottom. The icon button is shown only
 * when onSecondaryClick, or onClickListener as its fallback, is non-null. Two previews show the
 * enabled and disabled states inside GoTheme.
 */
package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

/**
 * textColor and colors style only the primary button; the secondary button always uses the theme's
 * gray50 background and gray900 icon tint.
 */
@Composable
fun CallToAction(
    primaryLabel: String,
    elevation: ButtonElevation = ButtonDefaults.elevation(),
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    textColor: Color = NorletixTheme.color.alwaysWhite,
    @DrawableRes secondaryIcon: Int = R.drawable.ic_more,
    onPrimaryClick: () -> Unit = {},
    onSecondaryClick: (() -> Unit)? = null,
    dividerColor: Color = Color.Unspecified,
    enabled: Boolean = true,
    onClickListener: (() -> Unit)? = null,
) {
    // onClickListener is another name for the secondary (arrow) action.
    val onSecondaryClick = onSecondaryClick ?: onClickListener
    // drawBehind comes before padding, so the dividers span the full unpadded row width and sit
    // outside the 16dp inset.
    Row(
        modifier = Modifier
            // Top and bottom divider lines
            .drawBehind {
                // A line's stroke is centred on its y coordinate, so each line is moved inward by
                // half its width to stay fully inside the bounds.
                val dividerHeight = 1.dp
                val dividerPX = dividerHeight.toPx()
                val halfDividerPX = dividerPX / 2

                // For example, at density 2, dividerPX is 2 and halfDividerPX is 1, so the top
                // line is drawn at y=1 and covers pixels 0 to 2.
                drawLine(
                    dividerColor,
                    Offset(0f, halfDividerPX),
                    Offset(size.width, halfDividerPX),
                    dividerPX
                )

                // For a row 160px tall, the bottom line is drawn at y=159 and covers pixels 158 to
                // 160.
                val height = size.height - halfDividerPX
                drawLine(
                    dividerColor,
                    Offset(0f, height),
                    Offset(size.width, height),
                    dividerPX
                )
            }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Primary Button
        Button(
            modifier = Modifier
                .height(48.dp)
                .weight(1f),
            elevation = elevation,
            colors = colors,
            onClick = onPrimaryClick,
            enabled = enabled,
            content = {
                Text(
                    modifier = Modifier.testTag("CallToAction:primaryLabel"),
                    text = primaryLabel,
                    color = textColor,
                    style = NorletixTheme.typography.callout1
                )
            }
        )

        // The secondary button is 48dp high, and the aspect ratio is worked out from that height
        // first, so it is a 48dp square. The primary button's weight(1f) takes the width that
        // remains after the 8dp spacing. The enabled flag is not passed to this button.
        onSecondaryClick?.let {
            // Secondary (Overflow) Button
            Button(
                modifier = Modifier
                    .height(48.dp)
                    .aspectRatio(ratio = 1f, matchHeightConstraintsFirst = true),
                colors = ButtonDefaults.buttonColors(backgroundColor = NorletixTheme.color.gray.gray50),
                elevation = elevation,
                onClick = it
            ) {
                // Because contentDescription is null, accessibility services have no label to
                // announce for this icon.
                Icon(
                    modifier = Modifier,
                    painter = painterResource(id = secondaryIcon),
                    contentDescription = null,
                    tint = NorletixTheme.color.gray.gray900,
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
private fun Preview() {
    GoTheme {
        // No secondary handler is passed, so only the primary button renders.
        CallToAction(primaryLabel = "Submit", onPrimaryClick = {})
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewDisabled() {
    GoTheme {
        // enabled = false disables only the primary button.
        CallToAction(primaryLabel = "Submit", onPrimaryClick = {}, enabled = false)
    }
}
