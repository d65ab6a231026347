/*
 * Draws a pill-shaped chip as an OutlinedButton whose content is one vertically centred Row.
 * Several parameters have alias names; the function first merges each group into one value, where
 * the first non-null value wins. The merged values then choose the shape, the padding and whether
 * the chip is drawn as selected. The Row lays out its slots from start to end: leading icon,
 * leading slot or status dot, text, trailing icon, trailing slot and delete icon. Every slot is
 * optional.
 */
package com.norletix.go_app.views.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme

@Composable
fun FLChip(
    modifier: Modifier = Modifier,
    text: String = "",
    textStyle: TextStyle = NorletixTheme.typography.body2,
    backgroundColor: Color = NorletixTheme.color.paper,
    selectedBackgroundColor: Color = NorletixTheme.color.gray.gray900,
    textColor: Color = NorletixTheme.color.gray.gray900,
    textSelectedColor: Color = NorletixTheme.color.white,
    textHeight: Dp? = 20.dp,
    iconColor: Color = NorletixTheme.color.gray.gray900,
    iconPlaceholderResId: Int = R.drawable.ic_placeholder,
    iconSelectedColor: Color = NorletixTheme.color.white,
    iconSize: Dp = 15.dp,
    borderWidth: Dp = ButtonDefaults.outlinedBorder.width,
    borderColor: Color = NorletixTheme.color.gray.gray100,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    selected: Boolean = false,
    leadingIcon: Any? = null,
    leading: @Composable (() -> Unit)? = null,
    trailingIcon: Any? = null,
    trailing: @Composable (() -> Unit)? = null,
    applyLeadingIconColorTint: Boolean = true,
    horizontalStartPadding: Dp? = null,
    horizontalEndPadding: Dp? = null,
    trailingIconSize: Dp = 16.dp,
    trailingSpacer: Boolean = true,
    overrideText: String? = null,
    @ColorRes leadingStatusIconColor: Int? = null,
    title: String? = null,
    label: String? = null,
    subText: String? = null,
    icon: Any? = null,
    leadingIconSize: Dp? = null,
    iconSpacing: Dp? = null,
    @DrawableRes placeholderColor: Int? = null,
    applyTintOnLeadingIcon: Boolean? = null,
    active: Boolean? = null,
    chipBackground: Color? = null,
    contentColor: Color? = null,
    startPadding: Dp? = null,
    endPadding: Dp? = null,
    paddingStart: Dp? = null,
    paddingEnd: Dp? = null,
    cornerRadius: Dp? = null,
    deleteIcon: Painter? = null,
    deleteIconSize: Dp = 16.dp,
    deleteIconColor: Color = NorletixTheme.color.gray.gray900,
    onDeleteRequest: (() -> Unit)? = null,
) {
    // The other names callers give these parts: title and label for text, icon for leadingIcon,
    // active for selected, chipBackground and contentColor for the colors, and so on. subText
    // follows the text, after a dot. The delete icon, when given, ends the chip and calls
    // onDeleteRequest.
    val text = title ?: label ?: text
    // From here on, each local value shadows the parameter of the same name, so the code below
    // sees only the merged value.
    val leadingIcon = leadingIcon ?: icon
    val iconSize = leadingIconSize ?: iconSize
    // placeholderColor is used here as a drawable resource id. The merged id is painted while a
    // String icon loads, and again if it fails.
    val iconPlaceholderResId = placeholderColor ?: iconPlaceholderResId
    val applyLeadingIconColorTint = applyTintOnLeadingIcon ?: applyLeadingIconColorTint
    val selected = active ?: selected
    val backgroundColor = chipBackground ?: backgroundColor
    val textColor = contentColor ?: textColor
    // A single contentColor recolours both the text and the leading and trailing icons, but not
    // the delete icon.
    val iconColor = contentColor ?: iconColor
    // The precedence is horizontalStartPadding, then startPadding, then paddingStart. If all three
    // are null, the value stays null, and a default is chosen further down.
    val horizontalStartPadding = horizontalStartPadding ?: startPadding ?: paddingStart
    val horizontalEndPadding = horizontalEndPadding ?: endPadding ?: paddingEnd
    // An explicit overrideText beats subText. For example, text "Shoes" with subText "3" gives
    // "Shoes · 3". If neither is set, the plain text is shown.
    val overrideText = overrideText ?: subText?.let { "$text · $it" }

    // When no cornerRadius is given, CircleShape rounds the short side fully. The same shape also
    // clips String icons and the status dot.
    val roundedCornerShape: Shape = cornerRadius?.let { RoundedCornerShape(it) } ?: CircleShape
    // The default start padding depends on the merged leadingIcon, so passing icon alone also
    // shrinks it. With an icon it is 8.dp; without one it is 16.dp.
    val paddingStart = horizontalStartPadding ?: if (leadingIcon == null) 16.dp else 8.dp
    // Only trailingIcon narrows the end padding. A chip with just a trailing slot or a delete icon
    // keeps 16.dp.
    val paddingEnd = horizontalEndPadding ?: if (trailingIcon == null) 16.dp else 8.dp

    // The border is drawn only while the chip is unselected; a selected chip is marked by its fill
    // alone. The disabled background uses the same colour rule, so a disabled chip keeps its
    // normal or selected fill.
    OutlinedButton(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
        shape = roundedCornerShape,
        border = if (!selected) BorderStroke(borderWidth, borderColor) else null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) selectedBackgroundColor else backgroundColor,
            disabledBackgroundColor = if (selected) selectedBackgroundColor else backgroundColor,
        ),
        contentPadding = PaddingValues(
            start = paddingStart,
            end = paddingEnd,
            top = 0.dp,
            bottom = 0.dp,
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The leading icon is chosen by its runtime type. A value of any other type draws no
            // icon here, but the spacer after the when still runs.
            leadingIcon?.let { icon ->
                when (icon) {
                    is ImageVector -> {
                        Icon(
                            imageVector = icon,
                            contentDescription = stringResource(id = R.string.cd_card_chip_icon),
                            modifier = Modifier.size(iconSize),
                            tint = if (selected) iconSelectedColor else iconColor
                        )
                    }

                    is Painter -> {
                        // ImageVector icons are always tinted. A Painter skips the tint only when
                        // the merged applyLeadingIconColorTint is false, and Image then draws it
                        // in its own colours.
                        if (applyLeadingIconColorTint) {
                            Icon(
                                painter = icon,
                                contentDescription = stringResource(id = R.string.cd_card_chip_icon),
                                modifier = Modifier.size(iconSize),
                                tint = if (selected) iconSelectedColor else iconColor
                            )
                        } else {
                            Image(
                                painter = icon,
                                contentDescription = stringResource(id = R.string.cd_card_chip_icon),
                                modifier = Modifier.size(iconSize),
                            )
                        }
                    }

                    is String -> {
                        // Clipping to the chip shape makes a loaded picture round when the default
                        // CircleShape is in use.
                        val iconModifier = Modifier
                            .size(iconSize)
                            .clip(roundedCornerShape)
                        FLGlideImage(
                            icon,
                            iconModifier,
                            contentDescription = stringResource(id = R.string.cd_card_chip_icon),
                            placeholder = painterResource(id = iconPlaceholderResId),
                            error = painterResource(id = iconPlaceholderResId),
                        )
                    }
                }

                // The gap after the leading icon defaults to 4.dp, and iconSpacing replaces it.
                Spacer(modifier = Modifier.size(iconSpacing ?: 4.dp))
            }
            
            // A leading slot and the status dot never both appear. If leading is non-null, its let
            // returns Unit, which is not null, so the elvis branch never runs. The leading slot
            // also gets no spacer from this function.
            leading?.let {
                it.invoke()
            } ?: leadingStatusIconColor?.let {
                // The status dot has the leading icon size and the chip shape, and is filled with
                // the colour resource id given.
                Box(
                    modifier = Modifier
                        .size(iconSize)
                        .clip(roundedCornerShape)
                        .background(colorResource(id = it))
                )
                Spacer(modifier = Modifier.size(4.dp))
            }
            
            // With a non-null textHeight, the baseline sits 16.dp below the top and the height is
            // fixed, 20.dp by default. With null, the Text takes its natural height.
            Text(
                text = overrideText ?: text,
                modifier = textHeight?.let { h ->
                    Modifier
                        .paddingFromBaseline(top = 16.dp)
                        .height(h)
                } ?: Modifier,
                color = if (selected) textSelectedColor else textColor,
                style = textStyle
            )

            // The spacer comes before the trailing icon, so it sits between the text and the icon.
            trailingIcon?.let { icon ->
                Spacer(modifier = Modifier.size(4.dp))
                when (icon) {
                    is ImageVector -> {
                        Icon(
                            imageVector = icon,
                            contentDescription = stringResource(id = R.string.cd_card_chip_icon),
                            modifier = Modifier.size(trailingIconSize),
                            tint = if (selected) iconSelectedColor else iconColor
                        )
                    }

                    is Painter -> {
                        // Unlike the leading Painter, a trailing Painter is always tinted, using
                        // the selected or unselected icon colour. Types other than ImageVector and
                        // Painter draw nothing apart from the spacer.
                        Icon(
                            painter = icon,
                            contentDescription = stringResource(id = R.string.cd_card_chip_icon),
                            modifier = Modifier.size(trailingIconSize),
                            tint = if (selected) iconSelectedColor else iconColor
                        )
                    }
                }
            }

            // A trailing slot can appear together with a trailing icon; it follows the icon and
            // gets its own 4.dp gap.
            trailing?.let {
                Spacer(modifier = Modifier.size(4.dp))
                it.invoke()
            }

            // The delete icon always comes last. Its tint ignores the selection state. It is
            // clickable only when onDeleteRequest is non-null, and its click runs that callback
            // instead of onClick.
            deleteIcon?.let { icon ->
                Spacer(modifier = Modifier.size(4.dp))
                Icon(
                    painter = icon,
                    contentDescription = stringResource(id = R.string.cd_card_chip_icon),
                    modifier = Modifier
                        .size(deleteIconSize)
                        .clickable(enabled = onDeleteRequest != null) { onDeleteRequest?.invoke() },
                    tint = deleteIconColor
                )
            }
        }
    }
}

/**
 * Shows three chips stacked 8.dp apart: one with a leading Painter icon, one with a trailing
 * chevron icon, and a plain one squeezed to a 24.dp height.
 */
@Preview(showBackground = true)
@Composable
private fun FLChipPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With only a leading icon, the padding becomes 8.dp at the start and 16.dp at the end.
        FLChip(
            text = stringResource(id = R.string.clear_all_plain_text),
            onClick = {},
            leadingIcon = painterResource(id = R.drawable.ic_close_circle),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // With only a trailing icon, the padding becomes 16.dp at the start and 8.dp at the end.
        FLChip(
            text = stringResource(id = R.string.fragment_shop_directory_verification_status),
            onClick = {},
            trailingIcon = painterResource(id = R.drawable.ic_chevron_down),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // This chip's modifier height is 24.dp, while its text keeps the default 20.dp text height
        // and 16.dp baseline offset.
        FLChip(
            modifier = Modifier.height(24.dp),
            text = stringResource(id = R.string.fragment_shop_directory_verification_status),
            onClick = {},
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
