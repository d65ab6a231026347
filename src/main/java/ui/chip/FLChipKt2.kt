/*
 * Draws a filter chip whose colors and border come from a FilterChipStyle, handing the chip itself
 * to filterChipWrapper. A remembered interaction source is given to the chip and also watched for
 * presses, so each new press triggers a confirm haptic through the current view. Focus and
 * selection are independent: selection picks the color set, and focus picks the border.
 */
package ui.chip

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import app.compose.wrappers.filterChipWrapper
import app.text.truncate

/**
 * The label goes through truncate(15) before display and is also capped at one ellipsized line.
 */
@Composable
fun FLChip(
    text: String,
    onClick: () -> Unit,
    focused: Boolean,
    selected: Boolean,
    modifier: Modifier = Modifier,
    style: FilterChipStyle = DefaultFilterChip.filterChipStyle(),
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    testTag: String? = null
) {
    // Remembered so the same source survives recomposition; the chip reports its presses into it,
    // and the pressed state is read back from it.
    val rememberInteractionSource = remember { MutableInteractionSource() }
    val rememberPressState by rememberInteractionSource.collectIsPressedAsState()
    val olPlusView = LocalView.current
    // Haptic feedback whenever the chip becomes pressed.
    LaunchedEffect(rememberPressState) {
        // The effect relaunches whenever the pressed flag changes, including on release, so this
        // check keeps the release from vibrating.
        if (rememberPressState) {
            olPlusView.performHapticFeedback(HapticFeedbackConstants.CONFIRM)
        }
    }

    // The test tag is added after the caller's modifier only when one is given, and the border is
    // always built as enabled.
    filterChipWrapper(
        selected = selected,
        onClick = onClick,
        modifier = modifier.run { if (testTag != null) testTag(testTag) else this },
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        colors = FilterChipDefaults.filterChipColors().copy(
            containerColor = style.containerColor,
            labelColor = style.labelColor,
            leadingIconColor = style.leadingIconColor,
            trailingIconColor = style.trailingIconColor,
            selectedContainerColor = style.selectedContainerColor,
            selectedLabelColor = style.selectedLabelColor,
            selectedLeadingIconColor = style.selectedLeadingIconColor,
            selectedTrailingIconColor = style.selectedTrailingIconColor,
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selected,
            borderColor = if (focused) style.focusedBorderColor else style.borderColor,
            borderWidth = if (focused) style.focusedBorderThickness else style.borderThickness,
        ),
        interactionSource = rememberInteractionSource,
        label = {
            Text(
                text = text.truncate(15),
                style = style.labelStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
    )
}
