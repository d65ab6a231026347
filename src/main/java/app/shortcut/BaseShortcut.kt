/*
 * Draws a fixed-size clickable shortcut card with a header row on top and content aligned to the
 * bottom below it. The pressed state, read from the interaction source, swaps between the normal
 * and selected colors. The borderless flag moves the outline from a solid card stroke to a dashed
 * border drawn inside the card. Sizes, paddings, spacing and shape come from ShortcutCardDefaults
 * and theme values.
 */
package app.shortcut

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.compose.wrappers.materialCard
import app.theme.CornerRadius
import app.theme.Spacing2
import ui.compose.dashedBorder

/**
 * If the caller passes no interactionSource, one is remembered per call site, so press state
 * survives recomposition.
 */
@Composable
fun BaseShortcut(
    header: @Composable RowScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    cardColors: CardColors = ShortcutCardDefaults.cardColors,
    selectedCardColors: CardColors = ShortcutCardDefaults.selectedCardColors,
    borderColor: Color = ShortcutCardDefaults.borderColor,
    borderless: Boolean = false,
    borderWidth: Dp = ShortcutCardDefaults.borderStrokeWidth,
    elevation: CardElevation = CardDefaults.cardElevation(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // A State-backed delegate, so each press or release recomposes and reselects the colors below.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressed cards use selectedCardColors, otherwise cardColors. For example, holding a finger
    // down shows the selected set until release.
    val colors = if (isPressed) selectedCardColors else cardColors
    // Borderless shortcuts draw a dashed outline inside the card instead of a solid stroke
    val border = if (borderless) {
        // borderWidth and borderColor feed either this solid stroke or the dashed border below, so
        // only one outline is drawn.
        null
    } else {
        BorderStroke(
            borderWidth,
            borderColor,
        )
    }
    // The fixed width and height are appended after the caller's modifier. The interactionSource
    // handed to the card is the same one observed for isPressed.
    materialCard(
        onClick = onClick,
        modifier = modifier
            .width(ShortcutCardDefaults.cardWidth)
            .height(ShortcutCardDefaults.cardHeight),
        enabled = enabled,
        shape = ShortcutCardDefaults.cardShape,
        colors = colors,
        elevation = elevation,
        border = border,
        interactionSource = interactionSource,
    ) {
        // When bordered this adds only fillMaxWidth. The dashed outline uses CornerRadius.twelve,
        // set separately from cardShape.
        val cardModifier = Modifier
            .fillMaxWidth()
            .then(
                if (borderless) {
                    Modifier.dashedBorder(
                        strokeWidth = borderWidth,
                        color = borderColor,
                        cornerRadius = CornerRadius.twelve
                    )
                } else {
                    Modifier
                }
            )
        Column(
            modifier = Modifier
                .then(cardModifier)
                .padding(ShortcutCardDefaults.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(ShortcutCardDefaults.textSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                header()
            }

            // The Spacer has no size of its own. Padding on all sides makes it twice iconSpacing
            // tall between header and content.
            Spacer(
                modifier = Modifier.padding(ShortcutCardDefaults.iconSpacing)
            )

            // fillMaxSize together with Arrangement.Bottom pushes the content to the bottom of the
            // space left under the header, indented by Spacing2.two.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = Spacing2.two),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start
            ) {
                content()
            }
        }
    }
}
