/*
 * Renders an app button in one of five variants by passing every styling and behaviour parameter
 * unchanged to a matching wrapper composable. It also provides row-based content pieces that pair
 * an icon with a text label, with the icon on either side. Default values come from
 * AppButtonDefaults and DefaultButtonTextStyle.
 */
package ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.compose.wrappers.Material3TextButtonHeapWrapper
import app.compose.wrappers.OutlinedButtonWrapper
import app.compose.wrappers.filledTonalButtonWrapper
import app.compose.wrappers.material3ElevatedButtonHeapWrapper
import app.compose.wrappers.materialButton

/**
 * Call sites get their own remembered MutableInteractionSource, so press and hover state lasts
 * across recompositions unless the caller passes one in. The default content is empty, so the
 * button draws no label unless given one.
 */
@Composable
public fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = AppButtonDefaults.shape,
    colors: ButtonColors = AppButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = AppButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues = AppButtonDefaults.contentPadding,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    variant: ButtonVariant = ButtonVariant.FILLED,
    content: @Composable RowScope.() -> Unit = {}
) {
    // Every branch passes the same ten arguments in the same order, so a new ButtonVariant value
    // needs its own branch here.
    when (variant) {

        ButtonVariant.FILLED ->{
          materialButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)

        }
        ButtonVariant.TONAL -> {
            filledTonalButtonWrapper(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)
        }

        ButtonVariant.OUTLINED -> {
                OutlinedButtonWrapper(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)
        }
        ButtonVariant.ELEVATED -> material3ElevatedButtonHeapWrapper(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)
        ButtonVariant.TEXT_BUTTON -> Material3TextButtonHeapWrapper(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content)
    }
}


/**
 * Private, so icons reach callers only through LeftIcon and RightIcon, which pass
 * AppButtonDefaults.iconSize rather than this ButtonDefaults.IconSize default. A null
 * contentDescription marks the icon as decorative for accessibility services.
 */
@Composable
private fun ButtonIcon(painter: Painter, contentDescription: String?, size: Dp = ButtonDefaults.IconSize) {
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        modifier = Modifier.size(size)
    )
}

/**
 * The Row centres the text vertically when a caller places it in taller content.
 */
@Composable
fun ButtonLabel(text: String, style: TextStyle = DefaultButtonTextStyle.textStyle()) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, style = style)
    }
}

/**
 * The icon comes before the label, with spacedBy adding the spacing only between them and never at
 * the edges. The label always uses the default text style because no style is passed on.
 */
@Composable
fun LeftIcon(
    label: String,
    painter: Painter,
    iconContentDescription: String?,
    iconSize: Dp = AppButtonDefaults.iconSize,
    spacing: Dp = AppButtonDefaults.mediumSpacing
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        ButtonIcon(painter, iconContentDescription, iconSize)
        ButtonLabel(label)
    }
}

/**
 * Same layout as LeftIcon with the order reversed, so the icon follows the text.
 */
@Composable
fun RightIcon(
    text: String,
    painter: Painter,
    iconContentDescription: String?,
    iconSize: Dp = AppButtonDefaults.iconSize,
    spacing: Dp = AppButtonDefaults.mediumSpacing
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(spacing)
    ) {
        ButtonLabel(text)
        ButtonIcon(painter, iconContentDescription, iconSize)
    }
}
