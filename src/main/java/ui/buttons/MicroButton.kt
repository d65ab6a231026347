/*
 * Renders a small tonal button whose label can have an icon on either side, and which swaps its
 * label and icons for a spinner while loading. MicroButton wraps the package's Button in a
 * transparent Surface. Both receive the same onClick, enabled flag and interaction source. Its
 * padding depends on which icons are present. The default spinner comes from LoadingIndicator,
 * which is also exposed through showLoadingIndicator.
 */
package ui.buttons

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import app.theme.AppTypography
import app.theme.CornerRadius
import app.theme.IconSpacing
import app.theme.Spacing2
import app.theme.ThemeAccessor

import icon.ButtonBorder

/**
 * Draws an indeterminate spinner, since no progress value is passed, sized IconSpacing.sixteen
 * with a 1.dp stroke in the theme's brandGreen text colour.
 */
@Composable
private fun LoadingIndicator() {
    // The 36.dp horizontal padding keeps width around the small spinner while the label and icons
    // are hidden.
    Column(
        modifier = Modifier.padding(horizontal = 36.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(IconSpacing.sixteen),
            color = ThemeAccessor.colors.text.copy.brandGreen,
            strokeWidth = 1.dp
        )
    }
}

/**
 * Public wrapper around the private LoadingIndicator, so callers can reuse the default spinner.
 */
@Composable
fun showLoadingIndicator() = LoadingIndicator()

/**
 * A very small button, supports text and icons.
 *
 * @param text Button display text
 * @param onClick Click callback
 * @param modifier Modifier for padding, sizing, etc.
 * @param enabled Whether button actions are allowed
 * @param shape Button shape
 * @param leftIcon Optional icon shown before the text
 * @param rightIcon Optional icon shown after the text
 * @param isLoading Button displays loading indicator, click will be disabled
 * @param loadingContent Optional content shown while loading instead of the default indicator
 */
@Composable
fun MicroButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: RoundedCornerShape = RoundedCornerShape(CornerRadius.four),
    leftIcon: ButtonBorder? = null,
    rightIcon: ButtonBorder? = null,
    isLoading: Boolean = false,
    loadingContent: (@Composable () -> Unit)? = null,
) {

    // One remembered source is handed to both Surface and Button, so their press and hover states
    // are tracked in a single place across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Loading overrides enabled: enabled = true with isLoading = true gives false, so no click is
    // accepted while loading.
    val isActive = enabled && !isLoading

    // A side with an icon gets Spacing2.six and a text-only side gets Spacing2.eight. For example,
    // only a left icon gives start six and end eight. Top and bottom are Spacing2.four in all four
    // cases.
    val contentPadding =
        if (leftIcon != null && rightIcon != null) {
            PaddingValues(start = Spacing2.six, top = Spacing2.four, end = Spacing2.six, bottom = Spacing2.four)
        } else if (rightIcon != null) {
            PaddingValues(start = Spacing2.eight, top = Spacing2.four, end = Spacing2.six, bottom = Spacing2.four)
        } else if (leftIcon != null) {
            PaddingValues(start = Spacing2.six, top = Spacing2.four, end = Spacing2.eight, bottom = Spacing2.four)
        }
        else {
            PaddingValues(start = Spacing2.eight, top = Spacing2.four, end = Spacing2.eight, bottom = Spacing2.four)
        }

    // Both Surface and Button get onClick and isActive, so when isActive is false neither of them
    // takes a click.
    Surface(
        onClick = onClick,
        modifier = modifier.padding(vertical = Spacing2.eight),
        enabled = isActive,
        color = Color.Transparent,
        interactionSource = interactionSource
    ) {
        // A 1.dp minimum width and height lets contentPadding and the content decide the size.
        // Elevation and border are null, so only the tonal fill shows.
        Button(
            onClick = onClick,
            modifier = Modifier
                .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp),
            contentPadding = contentPadding,
            shape = shape,
            colors = MicroButtonStyle.buttonColors(),
            variant = ButtonVariant.TONAL,
            enabled = isActive,
            elevation = null,
            border = null,
            interactionSource = interactionSource
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(Spacing2.six),
                verticalAlignment = Alignment.CenterVertically,
            )
            {
                // While loading, only the loading content is shown. The text and icons are not
                // composed at all.
                if (isLoading) {
                    // Custom loading content if given, otherwise the default indicator
                    loadingContent?.invoke() ?: showLoadingIndicator()
                } else {
                    // Icons are the same 16 size as the default spinner.
                    leftIcon?.let {
                        Icon(
                            painter = leftIcon.painter,
                            contentDescription = leftIcon.contentDescription,
                            modifier = Modifier.size(IconSpacing.sixteen)
                        )
                    }
                    ButtonLabel(
                        text = text,
                        style = AppTypography.appTypography.smallStrong
                    )
                    rightIcon?.let {
                        Icon(
                            painter = rightIcon.painter,
                            contentDescription = rightIcon.contentDescription,
                            modifier = Modifier.size(IconSpacing.sixteen)
                        )
                    }
                }
            }
        }
    }
}
