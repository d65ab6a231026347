/*
 * Draws a Material button of fixed height that shows either a centered progress spinner or its
 * content row. Before drawing, it folds many alternative parameter names into one set of values.
 * The aliases are resolved first, then an enabled state is derived from the enabled flag and the
 * progress flag, and the resolved values feed a single Button call. A preview renders it in the
 * progress state inside the app theme.
 */
package com.norletix.go_app.views.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme

@Composable
fun FLButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = RoundedCornerShape(4.dp),
    height: Dp = 44.dp,
    buttonColor: Color = NorletixTheme.color.green.brand,
    contentColor: Color = NorletixTheme.color.alwaysWhite,
    textStyle: TextStyle = NorletixTheme.typography.callout1,
    leadingIcon: (@Composable RowScope.() -> Unit)? = null,
    taskInProgress: Boolean = false,
    title: String? = null,
    label: String? = null,
    containerColor: Color? = null,
    backgroundColor: Color? = null,
    bgColor: Color? = null,
    fillColor: Color? = null,
    color: Color? = null,
    disabledContainerColor: Color? = null,
    borderColor: Color? = null,
    textColor: Color? = null,
    onClickHandler: (() -> Unit)? = null,
    tapped: (() -> Unit)? = null,
    isEnabled: Boolean? = null,
    disabled: Boolean? = null,
    isLoading: Boolean? = null,
    inProgress: Boolean? = null,
    style: TextStyle? = null,
    titleTypography: TextStyle? = null,
    textTypography: TextStyle? = null,
    inputStyle: TextStyle? = null,
    buttonShape: Shape? = null,
    buttonHeight: Dp? = null,
    icon: (@Composable () -> Unit)? = null,
    endIcon: (@Composable () -> Unit)? = null,
    labelContent: (@Composable () -> Unit)? = null,
    buttonContent: (@Composable () -> Unit)? = null,
) {
    // Screens give these parts other names too; the first one given under any name is used. A
    // label or button content, when given, is drawn in place of the text; icon goes before it and
    // endIcon after it.
    val text = title ?: label ?: text
    // onClickHandler wins over tapped, which wins over onClick; the chosen lambda is passed even
    // during a task, but the button is disabled then.
    val onClick = onClickHandler ?: tapped ?: onClick
    // isEnabled takes priority, and disabled is inverted only when isEnabled is null: isEnabled =
    // null with disabled = true gives false, whatever enabled says.
    val enabled = isEnabled ?: disabled?.not() ?: enabled
    // Either loading alias, when non-null, overrides taskInProgress even when false: isLoading =
    // false with taskInProgress = true shows no spinner.
    val taskInProgress = isLoading ?: inProgress ?: taskInProgress
    val buttonColor = containerColor ?: backgroundColor ?: bgColor ?: fillColor ?: color ?: buttonColor
    val contentColor = textColor ?: contentColor
    val textStyle = style ?: titleTypography ?: textTypography ?: inputStyle ?: textStyle
    val shape = buttonShape ?: shape
    val height = buttonHeight ?: height
    val content = labelContent ?: buttonContent
    // A running task blocks clicks even when enabled: enabled = true with taskInProgress = true
    // gives false.
    val buttonEnabledState = enabled && !taskInProgress
    Button(
        onClick = onClick,
        modifier = modifier
            .requiredHeight(height),
        enabled = buttonEnabledState,
        elevation = elevation,
        shape = shape,
        colors = if (disabledContainerColor != null) {
            // The disabled background is overridden only here. Otherwise the library's default
            // disabled color is used, and it also shows while a task runs, because the button is
            // disabled then.
            ButtonDefaults.buttonColors(backgroundColor = buttonColor, disabledBackgroundColor = disabledContainerColor)
        } else {
            ButtonDefaults.buttonColors(backgroundColor = buttonColor)
        },
        border = borderColor?.let { BorderStroke(1.dp, it) }
    ) {
        when {
            taskInProgress -> {
                // BoxWithConstraints supplies maxHeight, so the spinner's width is capped at the
                // height available inside the fixed-height button.
                BoxWithConstraints {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .widthIn(max = maxHeight),
                        color = contentColor.copy(alpha = 0.5f),
                        trackColor = buttonColor
                    )
                }
            }
            else -> {
                // leadingIcon runs with the Button's RowScope as receiver. When both leadingIcon
                // and icon are given, both are drawn, leadingIcon first.
                leadingIcon?.invoke(this)
                icon?.invoke()
                if (content != null) {
                    content()
                } else {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    color = contentColor,
                    textAlign = TextAlign.Center,
                    style = textStyle
                )
                }
                // endIcon follows whichever of content or text was drawn.
                endIcon?.invoke()
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun FLButtonPreview() {
    GoTheme {
        Column {
            // With taskInProgress = true, only the spinner appears and the "Test" text is not
            // drawn.
            FLButton(
                text = "Test",
                onClick = { },
                enabled = true,
                textStyle = NorletixTheme.typography.callout1,
                taskInProgress = true
            )
        }
    }
}
