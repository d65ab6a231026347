/*
 * Renders an outlined-variant button with secondary theme colors and an optional icon on one side.
 * Unlike SecondaryAltButton, it passes no border argument to Button. Its icon parameter comes
 * before iconIsRightAlign, so positional callers must follow this order here.
 */
package ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import icon.ButtonBorder

@Composable
fun SecondaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = AppButtonDefaults.shape,
    icon: ButtonBorder? = null,
    iconIsRightAlign: Boolean = false,
) {
    // Remembered so press and hover state persist across recompositions instead of restarting each
    // time.
    val interactionSource = remember { MutableInteractionSource() }

    val contentPadding = paddingFor(icon, iconIsRightAlign)

    val colors = SecondaryButtonStyle.buttonColors()

    Button(
        modifier = modifier,
        colors = colors,
        enabled = enabled,
        shape = shape,
        onClick = onClick,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        variant = ButtonVariant.OUTLINED,
    ) {
        // Matches the branch order in paddingFor: right icon, then left icon, then plain label
        // when the icon is null.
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
