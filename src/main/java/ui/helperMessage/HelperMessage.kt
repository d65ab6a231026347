/*
 * Renders a centered message block that stacks an optional icon, a title, a description and an
 * optional action button in a column inside a padded outer Box. The text styles come from
 * TextStyleProvider objects, which default to DefaultTitleStyle and DefaultDescriptionStyle. Icon
 * size and fallback tint come from DefaultHelperMessageIconStyle. When withOffset is true, a
 * remembered height state links updateHeight and calculateOffset. Positioning writes the measured
 * height, and the offset lambda reads it during placement to shift the content vertically.
 */
package ui.helperMessage

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.theme.Spacing2
import icon.ButtonBorder
import ui.buttons.PrimaryAltButton
import ui.style.TextStyleProvider

@Composable
fun HelperMessage(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    titleStyle: TextStyleProvider = DefaultTitleStyle,
    descriptionStyle: TextStyleProvider = DefaultDescriptionStyle,
    icon: ButtonBorder? = null,
    actionLabel: String? = null,
    onAction: () -> Unit = ::doNothing,
    withOffset: Boolean = false
) {
    // The caller's modifier is applied outside this padding, so a background set by the caller
    // also covers the padded area.
    val baseModifier =
        modifier
            .padding(Spacing2.sixteen)

    Box(
        modifier = baseModifier,
        contentAlignment = Alignment.Center
    ) {
        val offsetModifier =
            if (withOffset) {
                // This state lives only while withOffset stays true; turning it off and on again
                // drops the value, so the height restarts at 0 until the next positioning pass.
                val boxHeight = remember { mutableIntStateOf(0) }
                // The offset lambda reads the state at placement, so a new height re-places the
                // content without recomposing. For example, density 2.75 and height 300 give (2 -
                // 300) * 0.4 = -119.2, which truncates to -119 pixels upward.
                Modifier
                    .onGloballyPositioned { updateHeight(boxHeight, it) }
                    .offset { calculateOffset(boxHeight.intValue, this) }
            } else {
                Modifier
            }

        Box(modifier = offsetModifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier =
                    Modifier
                        .padding(
                        start = Spacing2.thirtyTwo,
                        top = Spacing2.sixteen,
                        end = Spacing2.thirtyTwo,
                        bottom = Spacing2.sixteen
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                icon?.let { i ->
                    Icon(
                        painter = i.painter,
                        contentDescription = i.contentDescription,
                        modifier = Modifier.padding(1.dp).size(DefaultHelperMessageIconStyle.size()),
                        tint = if (i.tint.isSpecified) i.tint else DefaultHelperMessageIconStyle.tint()
                    )
                    Spacer(Modifier.height(Spacing2.eight))
                }

                Text(
                    text = title,
                    style = titleStyle.textStyle(),
                    textAlign = TextAlign.Center
                )

                Spacer(Modifier.height(Spacing2.four))

                Text(
                    text = description,
                    style = descriptionStyle.textStyle(),
                    textAlign = TextAlign.Center
                )

                // The spacer and the button appear only when actionLabel is non-null; passing
                // onAction alone shows nothing.
                actionLabel?.let { label ->
                    Spacer(Modifier.height(Spacing2.sixteen))

                    PrimaryAltButton(
                        text = label,
                        onClick = onAction
                    )
                }
            }
        }
    }
}

/**
 * This is the default for onAction, so the callback is never null.
 */
private fun doNothing() {}

// Stores the measured height of the positioned content.
private fun updateHeight(boxHeight: MutableIntState, layoutCoordinates: LayoutCoordinates) {
    // The height is in pixels, and calculateOffset subtracts it from the density truncated to an
    // Int.
    boxHeight.intValue = layoutCoordinates.size.height
}

// Vertical shift derived from the screen density and the measured content height.
private fun calculateOffset(boxHeight: Int, density: Density): IntOffset = IntOffset(
    x = 0,
    y = ((density.density.toInt() - boxHeight) * 0.4).toInt()
)
