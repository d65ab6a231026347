/*
 * Renders a text-variant button with a 1dp themed border and secondaryAlt colors, with an optional
 * icon on either side. Padding comes from paddingFor, and the colors and border come from
 * SecondaryAltButtonStyle. All of them go to Button with the TEXT_BUTTON variant. The content
 * lambda repeats paddingFor's icon and flag test, so the chosen padding always matches the layout
 * that is drawn.
 */
package ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import icon.ButtonBorder

@Composable
fun SecondaryAltButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = AppButtonDefaults.shape,
    iconIsRightAlign: Boolean = false,
    icon: ButtonBorder? = null,
) {
    // Remembered so the same interaction source survives recomposition and Button keeps a
    // continuous press state.
    val interactionSource = remember { MutableInteractionSource() }

    val contentPadding = paddingFor(icon, iconIsRightAlign)

    val colors = SecondaryAltButtonStyle.buttonColors()
    val border = SecondaryAltButtonStyle.borderStroke()

    Button(
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        shape = shape,
        border = border,
        onClick = onClick,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        variant = ButtonVariant.TEXT_BUTTON,
    ) {
        // Right alignment applies only when an icon exists. With a null icon the flag is ignored
        // and only the label shows.
        if (icon != null && iconIsRightAlign) {
            RightIcon(text, icon.painter, icon.contentDescription)
        } else {
            if (icon != null) {
                LeftIcon(text, icon.painter, icon.contentDescription)
            } else {
                ButtonLabel(text)
            }
        }
    }
}
