/*
 * Builds a clickable shortcut card out of themed text helpers and a header row. Shortcut fills
 * BaseShortcut's header slot with an icon, optional auxiliary text and optional trailing content,
 * and its content slot with primary text and optional secondary text. Colours, typography and
 * sizes default to ShortcutCardDefaults and ThemeAccessor values, and callers can override each
 * one.
 */
package app.shortcut

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.theme.ThemeAccessor

/**
 * Declared on RowScope, so it can only be called inside a row; that scope is what lets a caller
 * pass Modifier.weight, as Shortcut does. Any text that does not fit is handled by the default of
 * Text, since no maxLines or overflow is set here.
 */
@Composable
public fun RowScope.AuxiliaryText(
    text: String,
    color: Color = ShortcutCardDefaults.auxiliaryTextColor,
    modifier: Modifier = Modifier,
    style: TextStyle = ThemeAccessor.typography.smallText,
) {
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = style,
    )
}

/**
 * Allows up to two lines by default, so a longer title is cut with an ellipsis at the end of the
 * second line.
 */
@Composable
public fun PrimaryText(
    text: String,
    style: TextStyle = ThemeAccessor.typography.metaMediumAlt,
    color: Color = ThemeAccessor.colors.text.copy.ink,
    maxLines: Int = 2,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    Text(
        text = text,
        color = color,
        style = style,
        maxLines = maxLines,
        overflow = overflow,
    )
}

/**
 * Defaults to a single line with an ellipsis, so the subtitle stays short under a two-line primary
 * text.
 */
@Composable
public fun SecondaryText(
    text: String,
    style: TextStyle = ThemeAccessor.typography.copyAlt,
    color: Color = ThemeAccessor.colors.text.copy.pencilOnPaper,
    maxLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
) {
    Text(
        text = text,
        color = color,
        style = style,
        maxLines = maxLines,
        overflow = overflow,
    )
}

/**
 * A header or content item appears only when its argument is non-null; an empty string still
 * renders an empty Text.
 */
@Composable
public fun Shortcut(
    @DrawableRes iconRes: Int,
    text: String,
    modifier: Modifier = Modifier,
    secondaryText: String? = null,
    auxiliaryText: String? = null,
    colors: CardColors = ShortcutCardDefaults.cardColors,
    selectedColors: CardColors = ShortcutCardDefaults.selectedCardColors,
    borderColor: Color = ShortcutCardDefaults.borderColor,
    selected: Boolean = false,
    borderWidth: Dp = ShortcutCardDefaults.borderStrokeWidth,
    iconTint: Color = ShortcutCardDefaults.iconTint,
    primaryTextColor: Color = ShortcutCardDefaults.primaryTextColor,
    secondaryTextColor: Color = ShortcutCardDefaults.secondaryTextColor,
    auxiliaryTextColor: Color = ShortcutCardDefaults.auxiliaryTextColor,
    trailingContent: (@Composable () -> Unit)? = null,
    elevation: CardElevation = CardDefaults.cardElevation(),
    enabled: Boolean = true,
    onClick: () -> Unit = { },
) {
    BaseShortcut(
        header = {
            ShortcutIcon(
                icon = painterResource(iconRes),
                tint = iconTint,
            )

            if (auxiliaryText != null) {
                // Weight 1f makes the auxiliary text take all width the icon does not use.
                // Trailing content then lands at the right edge without needing a Spacer.
                AuxiliaryText(
                    text = auxiliaryText,
                    modifier = Modifier.weight(1f),
                    color = auxiliaryTextColor,
                )
            }

            if (trailingContent != null) {
                // Without auxiliary text, a spacer pushes the trailing content to the end of the row.
                if (auxiliaryText == null) {
                    Spacer(Modifier.weight(1f))
                }

                // Trailing content is placed last in the header, after either the weighted
                // auxiliary text or the spacer.
                trailingContent()
            }
        },
        content = {
            PrimaryText(
                text = text,
                color = primaryTextColor,
            )

            if (secondaryText != null) {
                // The secondary line is only added when secondaryText is non-null, so the card can
                // show one or two text lines.
                SecondaryText(
                    text = secondaryText,
                    color = secondaryTextColor,
                )
            }
        },
        modifier = modifier,
        // A selected shortcut keeps the selected colours whether or not it is pressed.
        cardColors = if (selected) selectedColors else colors,
        selectedCardColors = selectedColors,
        borderColor = borderColor,
        borderWidth = borderWidth,
        elevation = elevation,
        enabled = enabled,
        onClick = onClick,
    )
}
