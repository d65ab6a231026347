/*
 * Draws one form row: a label group on the start side and a single-line text input on the end
 * side, with an optional divider emitted after the row. Several parameters share a role, so the
 * function first folds them into local values that shadow the parameters, and every later step
 * reads only those values. The label group sits inside InlineError, which is given the resolved
 * error text. The preview functions call the row with different mixes of icon, error, required
 * marker, secondary label and click handler.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.wrappers.instrumentClickable
import com.norletix.go.common.ui.views.FLTextField
import com.norletix.go.common.ui.views.InlineError
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

/**
 * A row with a label (optional icon, required marker and secondary label) beside
 * an end-aligned single-line [FLTextField].
 */
@Composable
fun FLHorizontalTextField(
    label: String = "",
    value: String = "",
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isRequired: Boolean = false,
    errorMessage: String? = null,
    icon: Painter? = null,
    iconTint: Color = NorletixTheme.color.pencilOnPaper,
    iconScale: Float = 1.0f,
    iconDescription: String = "",
    labelStyle: TextStyle = NorletixTheme.typography.body1.copy(
        color = NorletixTheme.color.ink,
    ),
    textStyle: TextStyle = NorletixTheme.typography.body1.copy(
        color = NorletixTheme.color.pencilOnPaper,
    ),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    secondaryLabel: String? = null,
    secondaryLabelColor: Color = NorletixTheme.color.linkPrimary,
    onClick: (() -> Unit)? = null,
    onValueChange: (String) -> Unit = {},
    /**
     * Determines how the value of the TextField is aligned inside of the component.
     */
    alignment: Alignment = Alignment.TopStart,
    title: String? = null,
    titleColor: Color? = null,
    labelTextColor: Color? = null,
    titleTextStyle: TextStyle? = null,
    textColor: Color? = null,
    textFieldTextStyle: TextStyle? = null,
    error: String? = null,
    trailingText: String? = null,
    labelSmallText: String? = null,
    iconAlpha: Float? = null,
    hasDivider: Boolean = false,
) {
    // Screens name these parts in several ways; the first one given under any name is used.
    // trailingText (or labelSmallText) is the secondary label; iconAlpha fades the icon's tint;
    // hasDivider draws a line under the row.
    val label = title ?: label
    // The style comes from titleTextStyle, else labelStyle, and then any titleColor or
    // labelTextColor replaces its color; with only labelTextColor = Red set, the result is the
    // default body1 style in Red.
    val labelStyle = (titleTextStyle ?: labelStyle).let { style ->
        (titleColor ?: labelTextColor)?.let { style.copy(color = it) } ?: style
    }
    // textColor replaces only the color of the chosen style, so a caller's textFieldTextStyle
    // keeps its font and size when textColor is also given.
    val textStyle = (textFieldTextStyle ?: textStyle).let { style -> textColor?.let { style.copy(color = it) } ?: style }
    val errorMessage = errorMessage ?: error
    // With secondaryLabel null, trailingText "x" and labelSmallText "y", the secondary label is
    // "x".
    val secondaryLabel = secondaryLabel ?: trailingText ?: labelSmallText
    // copy sets alpha outright rather than multiplying it, so iconAlpha 0.5 on a tint that is
    // already half transparent still gives 0.5.
    val iconTint = iconAlpha?.let { iconTint.copy(alpha = it) } ?: iconTint
    // remember keeps one interaction source across recompositions, so press state is not lost when
    // the row redraws.
    val interactionSource = remember { MutableInteractionSource() }

    // fillMaxWidth comes before padding, so the 16dp inset lies inside the full-width click area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .instrumentClickable(
                interactionSource = interactionSource,
                indication = if (onClick != null) LocalIndication.current else null,
            ) {
                // The click lambda is always attached, and with no onClick it does nothing; the
                // indication above is also null in that case.
                onClick?.invoke()
            }
            .padding(16.dp)
            .testTag("FLHorizontalTextField_root"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the label group is wrapped here, so the error text is laid out with the label and
        // not with the input.
        InlineError(
            modifier = Modifier.testTag("FLHorizontalTextField_errorMessage"),
            text = errorMessage,
        ) {
            // The 24dp minimum height matches the icon size, so rows with and without an icon line
            // up.
            Row(
                modifier = Modifier.defaultMinSize(minHeight = 24.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                if (icon != null) {
                    Icon(
                        modifier = Modifier
                            .size(size = 24.dp)
                            .scale(scale = iconScale)
                            .testTag("FLHorizontalTextField_icon"),
                        painter = icon,
                        contentDescription = iconDescription,
                        tint = iconTint,
                    )

                    // The spacer lives inside the icon branch, so without an icon the label starts
                    // at the row's padding.
                    Spacer(modifier = Modifier.size(16.dp))
                }

                Text(
                    modifier = Modifier
                        .testTag("FLHorizontalTextField_label"),
                    style = labelStyle,
                    text = label,
                )

                // The required marker follows the label text in the same row, so it sits right
                // after the label.
                if (isRequired) {
                    RequiredIndicator(
                        modifier = Modifier.testTag("FLHorizontalTextField_required")
                    )
                }
            }

            // The lambda parameter named value shadows the function's value argument; here it is
            // the secondary label text.
            secondaryLabel?.let { value ->
                Text(
                    modifier = Modifier
                        .testTag("FLHorizontalTextField_clickLabel"),
                    color = secondaryLabelColor,
                    style = NorletixTheme.typography.body2,
                    text = value,
                )
            }
        }

        // The start padding keeps 16dp between the label group and the input. textAlign is forced
        // to End after the caller's style is applied, so a caller cannot choose another alignment.
        FLTextField(
            modifier = Modifier
                .padding(start = 16.dp)
                .fillMaxWidth()
                .testTag("FLHorizontalTextField_textField"),
            alignment = alignment,
            value = value,
            onValueChanged = onValueChange,
            enabled = enabled,
            textStyle = textStyle.copy(
                textAlign = TextAlign.End,
            ),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            singleLine = true,
        )

    }
    // The divider is outside the Row, so it is emitted into whatever layout holds this call and
    // skips the row's 16dp padding.
    if (hasDivider) {
        Divider(color = NorletixTheme.color.divider)
    }
}

@Preview(name = "Icon", showBackground = true)
@Composable
fun PreviewFLHorizontalTextFieldIcon() {
    // Shows the icon branch with the spacer before the label.
    FLHorizontalTextField(
        label = "Label",
        value = "Hello",
        icon = painterResource(id = R.drawable.ic_vehicle),
    )
}

@Preview(name = "Defaults", showBackground = true)
@Composable
fun PreviewFLHorizontalTextField() {
    // Uses only label and value, so every other parameter keeps its default.
    FLHorizontalTextField(
        label = "Label",
        value = "Hello",
    )
}

@Preview(name = "Error", showBackground = true)
@Composable
fun PreviewFLHorizontalTextFieldError() {
    // Sets both an error and the required marker, so both show together in the label group.
    FLHorizontalTextField(
        label = "Label",
        value = "$60.00",
        errorMessage = "Oh no!",
        isRequired = true,
    )
}

@Preview(name = "Required", showBackground = true)
@Composable
fun PreviewFLHorizontalTextFieldRequired() {
    // The required marker without an error.
    FLHorizontalTextField(
        label = "Label",
        value = "$60.00",
        isRequired = true,
    )
}

@Preview(name = "OnClick + Label", showBackground = true)
@Composable
fun PreviewFLHorizontalTextFieldTapToAdjust() {
    // A no-op onClick still turns on the click indication, and the secondary label shows under the
    // main label.
    FLHorizontalTextField(
        label = "Label",
        value = "5",
        secondaryLabel = "Tap to adjust",
        onClick = { /* no-op */ },
    )
}

@Preview(name = "All", showBackground = true)
@Composable
fun PreviewFLHorizontalTextFieldAll() {
    // Sets every optional part except the icon and the divider.
    FLHorizontalTextField(
        label = "Label",
        value = "5",
        errorMessage = "Oh no!",
        isRequired = true,
        secondaryLabel = "Tap to adjust",
        enabled = true,
        onClick = { /* no-op */ },
    )
}
