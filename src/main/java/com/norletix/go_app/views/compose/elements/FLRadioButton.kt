/*
 * Draws a radio-style toggle as a tinted icon. The checked flag picks both the drawable and the
 * accessibility description. The supplied colors give a tint for each enabled and checked pair.
 * When a click handler is given, the box becomes a selectable element with the radio role and an
 * unbounded ripple; with a null handler it only shows the state.
 */
package com.norletix.go_app.views.compose.elements

import androidx.annotation.DrawableRes
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Icon
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R

@Composable
fun FLRadioButton(
    checked: Boolean,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @DrawableRes checkedIcon: Int = R.drawable.ic_check_circle_fill,
    @DrawableRes uncheckedIcon: Int = R.drawable.ic_circle,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: RadioButtonColors = FLRadioButtonDefaults.colors()
) {
    val drawable = if (checked) checkedIcon else uncheckedIcon
    // The description also follows checked, so screen readers announce the state even when the
    // icon is not clickable.
    val contentDescription = stringResource(
        if (checked) R.string.cd_checked_radio_button
        else R.string.cd_unchecked_radio_button
    )
    // The tint depends on both enabled and checked, and it is read through value when the Icon is
    // drawn.
    val color = colors.radioColor(enabled, checked)

    Box(
        modifier.let {
            // Only clickable when a click handler is supplied
            if (onClick != null) {
                // The selectable modifier reports the selected state to accessibility; with
                // enabled set to false it ignores clicks but still draws the icon.
                it.selectable(
                    selected = checked,
                    interactionSource = interactionSource,
                    indication = ripple(bounded = false, radius = RadioButtonRippleRadius),
                    enabled = enabled,
                    role = Role.RadioButton,
                    onClick = onClick
                )
            } else {
                it
            }
        },
        contentAlignment = Alignment.TopStart
    ) {
        Icon(
            painter = painterResource(drawable),
            contentDescription = contentDescription,
            tint = color.value
        )
    }
}

private const val RadioAnimationDuration = 100
/**
 * The ripple is unbounded, so this 24 dp radius can reach past the icon's own size.
 */
private val RadioButtonRippleRadius = 24.dp
