/*
 * Builds the tappable buttons shown behind a swiped row. Each of the three themed wrappers makes
 * its own interaction source, watches its pressed state, and picks a tap or resting background
 * from ThemeAccessor. It then hands everything to SwipeableAction, which gives that same source to
 * the clickable Surface, so a press on the Surface is what flips the wrapper's color. Each
 * wrapper's modifier defaults to fillMaxHeight so the action stretches to the row's height.
 */
package app.ui.swipe

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.theme.IconSpacing
import app.theme.Spacing2
import app.theme.ThemeAccessor

/***** 
 * These composables provide the different types of swipeable actions.
 * All of the actions default to `Modifier.fillMaxHeight()`.
 * All actions use the inner `SwipeableAction` composable, as well. That
 * `SwipeableAction` composable will pass the clickability and the InteractionSource along.
 *
*****/

/** An action drawn with the theme's destructive button colors */
@Composable
fun DestructiveAction(
        @DrawableRes iconRes: Int,
        text: String,
        contentDescription: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier.fillMaxHeight()
) {
    // Remembered so one source lives across recompositions. A fresh source each time would not be
    // the one the Surface reports presses to, and the pressed color would never show.
    val interactionSource = remember { MutableInteractionSource() }
    // This is a State-backed delegate, so when a press starts or ends on the Surface, this wrapper
    // recomposes and picks the other background.
    val isPressed by interactionSource.collectIsPressedAsState()

    // A pressed action uses the tap destructive fill, and a resting one uses the swipe-specific
    // destructive fill rather than the plain destructive button fill.
    val backgroundColor =
            if (isPressed) ThemeAccessor.colors.fills.button.tap.destructive
            else ThemeAccessor.colors.fills.button.default.destructiveSwipe
    // The icon and label color stays fixed; only the background reacts to the press.
    val contentColor = ThemeAccessor.colors.text.button.default.destructive

    // The interaction source is passed by name so SwipeableAction does not fall back to its own
    // remembered default, which would cut the link to isPressed above.
    SwipeableAction(
            onClick,
            backgroundColor,
            iconRes,
            contentDescription,
            contentColor,
            modifier,
            text = text,
            interactionSource = interactionSource
    )
}

/** An action drawn with the theme's neutral button colors */
@Composable
fun NeutralAction(
        @DrawableRes iconRes: Int,
        text: String,
        contentDescription: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier.fillMaxHeight()
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Same press-driven swap as the destructive action, using the secondary tap and default fills.
    val backgroundColor =
            if (isPressed) ThemeAccessor.colors.fills.button.tap.secondary
            else ThemeAccessor.colors.fills.button.default.secondary
    val contentColor = ThemeAccessor.colors.text.button.default.secondary

    SwipeableAction(
            onClick,
            backgroundColor,
            iconRes,
            contentDescription,
            contentColor,
            modifier,
            text = text,
            interactionSource = interactionSource
    )
}

/** An action drawn with the theme's positive button colors */
@Composable
fun PositiveAction(
        @DrawableRes iconRes: Int,
        text: String,
        contentDescription: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier.fillMaxHeight()
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Same press-driven swap, using the primary tap and default fills.
    val backgroundColor =
            if (isPressed) ThemeAccessor.colors.fills.button.tap.primary
            else ThemeAccessor.colors.fills.button.default.primary
    val contentColor = ThemeAccessor.colors.text.button.default.primary

    SwipeableAction(
            onClick,
            backgroundColor,
            iconRes,
            contentDescription,
            contentColor,
            modifier,
            text = text,
            interactionSource = interactionSource
    )
}

/** A clickable action with an icon and an optional single-line label below it */
@Composable
fun SwipeableAction(
        onClick: () -> Unit,
        backgroundColor: Color,
        @DrawableRes iconRes: Int,
        contentDescription: String,
        contentColor: Color,
        modifier: Modifier = Modifier,
        text: String? = null,
        textStyle: TextStyle = ThemeAccessor.typography.smallStrong,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {

    // The caller's modifier, with fillMaxHeight by default, sizes the Surface, which owns click
    // handling and press feedback. The Column below gets only its own modifier.
    Surface(
            onClick = onClick,
            modifier = modifier,
            interactionSource = interactionSource
    ) {
        // The background is applied before the padding, so the color also covers the 16-unit
        // horizontal padding. The minimum height keeps the action at least 48 units tall.
        Column(
                modifier =
                        Modifier.defaultMinSize(minHeight = Spacing2.fortyEight)
                                .background(backgroundColor)
                                .padding(horizontal = Spacing2.sixteen),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is always shown at a fixed 24-unit size, tinted with the content color.
            Icon(
                    painter = painterResource(iconRes),
                    contentDescription = contentDescription,
                    modifier = Modifier.size(IconSpacing.twentyFour),
                    tint = contentColor
            )

            // A null label gives an icon-only action with no spacer. An empty string still adds
            // the spacer and an empty text line.
            if (text != null) {
                Spacer(modifier = Modifier.height(Spacing2.four))
                // The fixed 64-unit width, single line and ellipsis keep a long label from
                // widening the action. TextStyle.copy takes color as its first parameter, so the
                // label uses the content color.
                Text(
                        text = text,
                        modifier = Modifier.width(Spacing2.sixtyFour),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle.copy(contentColor)
                )
            }
        }
    }
}
