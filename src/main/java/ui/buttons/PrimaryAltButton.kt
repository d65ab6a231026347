package ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import icon.ButtonBorder

/**
 * A button drawn with the primary alternate colors.
 *
 * @param text the text of the button.
 * @param onClick the function that will be call when the button is clicked.
 * @param modifier the optional modifier to apply to the button.
 * @param enabled the optional flag if the button is active.
 * @param shape the optional shape of the button.
 * @param trailingIcon the optional flag to determine if the icon is placed on the left or right side. True will put it on the right.
 * @param border instance of ButtonBorder to display an icon inside the button
 */
@Composable
fun PrimaryAltButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = AppButtonDefaults.shape,
    trailingIcon: Boolean = false,
    border: ButtonBorder? = null
) {
    // Remembered so the same interaction source survives recomposition and any press or focus
    // state tracked by Button is not reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    // Padding is chosen from the same border and trailingIcon pair that picks the content below,
    // so spacing matches icon placement.
    val padding = paddingFor(border, trailingIcon)

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = PrimaryAltButtonStyle.buttonColors(),
        contentPadding = padding,
        interactionSource = interactionSource
    ) {
        // The trailing case must be tested first, or every bordered button would fall into the
        // left-icon branch.
        when {
            border != null && trailingIcon -> {
                RightIcon(text, border.painter, border.contentDescription)
            }
            border != null -> {
                LeftIcon(text, border.painter, border.contentDescription)
            }
            else -> {
                // With no border, trailingIcon has no effect.
                ButtonLabel(text = text)
            }
        }
    }
}
