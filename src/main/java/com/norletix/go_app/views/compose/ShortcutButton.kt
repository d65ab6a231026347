/*
 * Draws a card-shaped shortcut tile with a 20 dp tinted icon above a title, taking ripple click
 * and long-click handlers, and includes two previews that lay such tiles out in rows. The alias
 * parameters are merged into the primary ones first. Then addStyle chooses between two layouts.
 * One is a centred add-shortcut layout with a fixed icon and grey tint. The other is a
 * start-aligned layout that uses the caller's icon and colour. Both layouts use 16 dp padding, an
 * 8 dp spacer and the callout2 title style.
 */
package com.norletix.go_app.views.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.extension.clickableWithRipple
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Composable
fun ShortcutButton(
    modifier: Modifier = Modifier,
    addStyle: Boolean = false,
    title: String = "",
    titleColor: Color = NorletixTheme.color.gray.gray900,
    @DrawableRes iconResourceId: Int? = null,
    iconColor: Color = NorletixTheme.color.gray.gray900,
    onClick: () -> Unit = { },
    text: String? = null,
    @DrawableRes imageRes: Int? = null,
    color: Color? = null,
    onTap: (() -> Unit)? = null,
    onLongClick: () -> Unit = { },
) {
    // text, imageRes, color and onTap are other names for title, iconResourceId, iconColor and
    // onClick.
    val title = text ?: title
    // Each alias takes precedence only when it is non-null, and the primary value is used
    // otherwise. For example, text = "Scan" with title = "Go" displays Scan, while text = null
    // falls back to Go.
    val iconResourceId = imageRes ?: iconResourceId
    val iconColor = color ?: iconColor
    // onLongClick has no alias and is passed through unchanged, defaulting to a no-op like
    // onClick.
    val onClick = onTap ?: onClick
    // Both the click handlers and the tag receive the merged values, so the tag carries whichever
    // of text or title ended up displayed.
    Card(
        modifier = modifier.clickableWithRipple(onClick = onClick, onLongClick = onLongClick).tag("home.shortcut_button", title),
        backgroundColor = NorletixTheme.color.paper
    ) {
        // The add style ignores iconResourceId and iconColor. It always shows the add-circle icon
        // tinted gray600 and centres its children, while titleColor still applies to the text.
        if (addStyle) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The content description formats the merged title into cd_shortcut_button, so
                // screen readers hear the same title that is shown.
                Image(
                    painter = painterResource(R.drawable.ic_add_circle),
                    contentDescription = stringResource(R.string.cd_shortcut_button, title),
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray600)
                )
                Spacer(modifier = Modifier.size(8.dp))
                Text(
                    text = title,
                    style = NorletixTheme.typography.callout2,
                    color = titleColor
                )
            }
        } else {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // When there is no icon id, no image is drawn, but the spacer below is still
                // added. The title of an icon-less tile therefore starts 16 + 8 = 24 dp from the
                // card's top instead of following the icon.
                iconResourceId?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = stringResource(R.string.cd_shortcut_button, title),
                        modifier = Modifier.size(20.dp),
                        colorFilter = ColorFilter.tint(iconColor)
                    )
                }

                Spacer(modifier = Modifier.size(8.dp))

                Text(
                    text = title,
                    style = NorletixTheme.typography.callout2,
                    color = titleColor
                )
            }
        }
    }
}

/**
 * Previews a three-row grid of themed tiles. In each fillMaxWidth Row, both tiles take weight 1,
 * so they split the width equally after the 12 dp spacedBy gap.
 */
@Preview(showBackground = true, showSystemUi = true)
@Composable
fun ShortcutButtonPreview() {
    GoTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = 32.dp, start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                ShortcutButton(
                    modifier = Modifier.weight(1F),
                    title = "WORK ORDERS",
                    iconResourceId = R.drawable.ic_shortcut_work_orders
                )
                ShortcutButton(
                    modifier = Modifier.weight(1F),
                    title = "WORK PLANS",
                    iconResourceId = R.drawable.ic_shortcut_work_plans
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                ShortcutButton(
                    modifier = Modifier.weight(1F),
                    title = "INSPECTIONS",
                    iconResourceId = R.drawable.ic_shortcut_inspections
                )
                ShortcutButton(
                    modifier = Modifier.weight(1F),
                    title = "VEHICLES",
                    iconResourceId = R.drawable.ic_shortcut_vehicles
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                ShortcutButton(
                    modifier = Modifier.weight(1F),
                    title = "ISSUES",
                    iconResourceId = R.drawable.ic_shortcut_issues
                )
                // This tile sets addStyle, so it shows the add-circle icon even though no icon id
                // is passed.
                ShortcutButton(
                    modifier = Modifier.weight(1F),
                    title = "ADD A SHORTCUT",
                    addStyle = true
                )
            }
        }
    }
}

/**
 * Unlike the preview above, this one is not wrapped in GoTheme. It separates tiles with explicit
 * 16 dp Spacers instead of spacedBy and tints every icon green700.
 */
@Preview(heightDp = 300)
@Composable
private fun ShortcutButtonGridPreview() {
    Column(
        modifier = Modifier
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Each tile takes weight 1, with the fixed 16 dp Spacer placed between them as the
            // gap.
            ShortcutButton(
                modifier = Modifier.weight(1f),
                title = "Scan",
                iconResourceId = R.drawable.ic_scan,
                iconColor = NorletixTheme.color.green.green700,
            )
            Spacer(modifier = Modifier.size(16.dp))
            ShortcutButton(
                modifier = Modifier.weight(1f),
                title = "Start Inspection",
                iconResourceId = R.drawable.ic_inspections,
                iconColor = NorletixTheme.color.green.green700,
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            ShortcutButton(
                modifier = Modifier.weight(1f),
                title = "Add Issue",
                iconResourceId = R.drawable.ic_issues,
                iconColor = NorletixTheme.color.green.green700,
            )
            Spacer(modifier = Modifier.size(16.dp))
            ShortcutButton(
                modifier = Modifier.weight(1f),
                title = "Shop Instructions",
                iconResourceId = R.drawable.ic_shop_directory,
                iconColor = NorletixTheme.color.green.green700,
            )
        }
    }
}
