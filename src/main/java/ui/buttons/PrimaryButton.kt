package ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import icon.ButtonBorder

/**
 * A button drawn with the primary colors.
 *
 * @param text the text of the button.
 * @param onClick the function that will be call when the button is clicked.
 * @param modifier the optional modifier to apply to the button.
 * @param enabled the optional flag if the button is active.
 * @param shape the optional shape of the button.
 * @param trailingIcon the optional flag to determine if the icon is placed on the left or right side. True will put it on
 * the right.
 * @param border instance of ButtonBorder to display an icon inside the button
 */
@Composable
fun PrimaryButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape = AppButtonDefaults.shape,
    trailingIcon: Boolean = false,
    border: ButtonBorder? = null
) {
    // Padding depends on whether an icon exists and on which side, matching the branch chosen
    // below.
    val padding = paddingFor(border, trailingIcon)

    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = PrimaryButtonStyle.buttonColors(),
        contentPadding = padding
    ) {
        // Order matters: the trailing check comes before the plain border check so right-side
        // icons are reachable.
        when {
            border != null && trailingIcon -> {
                RightIcon(text, border.painter, border.contentDescription)
            }
            border != null -> {
                LeftIcon(text, border.painter, border.contentDescription)
            }
            else -> {
                // Without a border only the label is drawn and trailingIcon is ignored.
                ButtonLabel(text = text)
            }
        }
    }
}
