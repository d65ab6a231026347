/*
 * Draws one full-width list row: an optional tinted icon on the left, then a title on the left and
 * a description on the right, sharing one line. Caller arguments are merged first. The primary
 * parameter wins over its alias, a string resource wins over the plain fallback title, and missing
 * text becomes an empty string, so both Text nodes are always composed. Colors default to theme
 * values read during composition, and the constants below tag the icon, title and description so
 * UI tests can find them.
 */
package com.norletix.go_app.views.compose.table_cells

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

// region Test Tags
public const val flListItemTitleTextTestTag: String = "flListItemTitleTextTestTag"
/**
 * Attached to the description Text; it is present even when the description is empty, since that
 * Text is always composed.
 */
public const val flListItemDescriptionTextTestTag: String = "flListItemDescriptionTextTestTag"
/**
 * Attached to the icon Image, which exists only when an icon resource was given, so tests can
 * assert its absence.
 */
public const val flListItemImageTestTag: String = "FlListItemImage"
// endregion

@Composable
public fun FLListItem(
    modifier: Modifier = Modifier,
    backgroundColor: Color = NorletixTheme.color.clipboard,
    @DrawableRes iconRes: Int? = null,
    iconTint: Color = NorletixTheme.color.pencilOnClipboard,
    fallbackTitle: String? = null,
    @StringRes titleRes: Int? = null,
    titleColor: Color = NorletixTheme.color.ink,
    description: String? = null,
    descriptionColor: Color = NorletixTheme.color.pencilOnClipboard,
    @DrawableRes icon: Int? = null,
    subTitle: String? = null,
) {
    // icon and subTitle are other names for iconRes and description.
    val iconRes = iconRes ?: icon
    // If both description and subTitle are passed, description is used and subTitle is ignored.
    val description = description ?: subTitle
    // The resource id takes priority over fallbackTitle. With no titleRes and fallbackTitle
    // "Fuel", the title is "Fuel", and with neither it is an empty string.
    val title = titleRes?.let { stringResource(id = titleRes) } ?: fallbackTitle ?: ""
    // The caller's modifier is applied first, then full width and the background, so the
    // background covers the whole row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // LEFT PART
        iconRes?.let {
            // The fixed 40dp by 56dp slot is composed only when an icon resolved, so without one
            // the text column starts at the row's left edge.
            Row(
                modifier =
                    Modifier
                        .width(40.dp)
                        .height(56.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The null contentDescription makes accessibility services skip the icon, and the
                // tint recolors the whole drawable.
                Image(
                    modifier =
                        Modifier
                            .size(24.dp)
                            .testTag(
                                flListItemImageTestTag,
                            ),
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(iconTint),
                )
            }
        }
        // RIGHT PART
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The weights split the free width 1.5 to 2. In a 350dp row the title gets 150dp and
            // the description 200dp, including its 8dp side padding. Only the title's 10dp
            // vertical padding sets the row's text height.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // TITLE
                Text(
                    modifier =
                        Modifier
                            .weight(1.5f)
                            .padding(
                                start = 0.dp,
                                top = 10.dp,
                                end = 0.dp,
                                bottom = 10.dp,
                            ).testTag(flListItemTitleTextTestTag),
                    text = title,
                    color = titleColor,
                    textAlign = TextAlign.Start,
                    style = NorletixTheme.typography.body1,
                )
                // DESCRIPTION
                Text(
                    modifier =
                        Modifier
                            .weight(2f)
                            .padding(
                                start = 8.dp,
                                top = 0.dp,
                                end = 8.dp,
                                bottom = 0.dp,
                            ).testTag(flListItemDescriptionTextTestTag),
                    text = description ?: "",
                    color = descriptionColor,
                    textAlign = TextAlign.End,
                    style = NorletixTheme.typography.body1,
                )
            }
        }
    }
}

/**
 * Rendered only by the IDE preview tooling, with a white background drawn behind it.
 */
@Composable
@Preview(showBackground = true)
private fun FlListItemPreview() {
    GoTheme {
    }
}
