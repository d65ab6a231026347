/*
 * Renders one selectable list row: an optional leading slot, a 24dp selection control, up to two
 * single-line labels with an optional status dot, an optional trailing slot or trailing control,
 * and an optional divider below. Parameters that arrive under alias names are first collapsed into
 * one value each, and only those resolved values drive the layout. The row keeps no selection
 * state of its own; selected only sets how the control looks, so the caller must change it inside
 * onClick for the mark to move. The row and its control share one click handler.
 */
package com.norletix.go_app.views.compose.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.elements.FLRadioButton

@Composable
fun DualTextSelectorItem(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    primaryText: String? = null,
    primaryStyle: TextStyle = NorletixTheme.typography.body1,
    primaryColor: Color = NorletixTheme.color.gray.gray900,
    secondaryText: String? = null,
    secondaryStyle: TextStyle = NorletixTheme.typography.body1,
    secondaryColor: Color = NorletixTheme.color.gray.gray600,
    useMaterialRadio: Boolean = false,
    hideRadio: Boolean = false,
    dotColorRes: Int? = null,
    padding: PaddingValues = PaddingValues(start = 0.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
    leadingContent: (@Composable RowScope.() -> Unit)? = null,
    title: String? = null,
    text: String? = null,
    subTitle: String? = null,
    style: TextStyle? = null,
    labelStyle: TextStyle? = null,
    color: Color? = null,
    labelColor: Color? = null,
    statusColor: Int? = null,
    contentPadding: PaddingValues? = null,
    itemPadding: PaddingValues? = null,
    isRadioButtonEnabled: Boolean = true,
    trailingAsRadioButton: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    showDivider: Boolean = false,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
) {
    // Screens name these parts in several ways; the first one given under any name is used. With
    // trailingAsRadioButton the check box ends the row instead of leading it; a row whose radio
    // is not enabled takes no taps.
    val primaryText = primaryText ?: title ?: text
    val secondaryText = secondaryText ?: subTitle
    // For style, colour and padding the alias wins over the main parameter, the reverse of the
    // text order: a caller passing both primaryStyle and style gets style.
    val primaryStyle = style ?: labelStyle ?: primaryStyle
    val primaryColor = color ?: labelColor ?: primaryColor
    // dotColorRes is read as a colour resource id by colorResource further down, so statusColor
    // must also be a resource id, not a packed colour value.
    val dotColorRes = dotColorRes ?: statusColor
    // This padding wraps only the 24dp control box, never the whole row; the default gives a
    // control footprint of 40dp wide (0 + 24 + 16) and 56dp tall (16 + 24 + 16).
    val padding = contentPadding ?: itemPadding ?: padding
    // Forcing the leading control off when it moves to the end means at most one control is ever
    // drawn.
    val hideRadio = hideRadio || trailingAsRadioButton
    // A plain icon lambda is wrapped into a RowScope receiver lambda so both slot forms run
    // through the same call below; an explicit leadingContent wins over leadingIcon.
    val leadingContent: (@Composable RowScope.() -> Unit)? = leadingContent ?: leadingIcon?.let { icon -> { icon() } }
    val trailingContent: (@Composable RowScope.() -> Unit)? = trailingContent ?: trailingIcon?.let { icon -> { icon() } }
    // The replacement handler reaches the row and the control alike, so a disabled row ignores
    // taps on either.
    val onClick: () -> Unit = if (isRadioButtonEnabled) onClick else ({})
    // The outer Column stacks the row and the optional divider, so the divider spans the full
    // width beneath the row.
    Column {
    // The caller's modifier is applied first, before fillMaxWidth and clickable, so it affects the
    // whole tappable row.
    Row(
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        leadingContent?.let {
            it.invoke(this)
            // The 16dp gap is added only when leading content exists, so rows without it start
            // directly with the control.
            Spacer(modifier = Modifier.width(16.dp))
        }

        if (!hideRadio) {
            Box(
                modifier = Modifier.padding(padding).size(24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // The Material button uses the theme's green for selected, while the default
                // FLRadioButton uses gray900 and the square check and unchecked box drawables.
                if (useMaterialRadio) {
                    RadioButton(
                        selected = selected,
                        onClick = onClick,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = NorletixTheme.color.green.core,
                            unselectedColor = NorletixTheme.color.gray.gray600
                        )
                    )
                } else {
                    FLRadioButton(
                        checked = selected,
                        onClick = onClick,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = NorletixTheme.color.gray.gray900,
                            unselectedColor = NorletixTheme.color.gray.gray600
                        ),
                        checkedIcon = R.drawable.ic_check_square_fill,
                        uncheckedIcon = R.drawable.ic_unchecked_box
                    )
                }
            }
        }

        // weight(1f) gives the labels all width left after the fixed parts, which lets long text
        // ellipsize instead of pushing trailing content off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // primary line
            if (!primaryText.isNullOrEmpty()) {
                // Null and empty text both skip the line entirely, so no blank space is reserved
                // for it.
                Text(
                    text = primaryText,
                    color = primaryColor,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = primaryStyle
                )
            }
            // secondary line
            if (!secondaryText.isNullOrEmpty()) {
                // The 2dp gap is drawn only with the secondary line, so a single-label row has no
                // stray spacing.
                FLSpacer(size = 2.dp)
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // colored dot
                    if (dotColorRes != null) {
                        Box(
                            modifier = Modifier.background(
                                color = colorResource(id = dotColorRes),
                                shape = CircleShape
                            ).size(8.dp)
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    Text(
                        text = secondaryText,
                        color = secondaryColor,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = secondaryStyle
                    )
                }
            }
        }

        // This spacer comes after the weighted column, so it sits just before the trailing
        // content.
        FLSpacer()

        // Trailing content is followed by a 16dp gap even when no trailing control comes after it.
        trailingContent?.let {
            it()
            Spacer(modifier = Modifier.width(16.dp))
        }
        // The trailing control always uses FLRadioButton, whatever useMaterialRadio says, and it
        // shares the leading control's padding and click handler.
        if (trailingAsRadioButton) {
            Box(
                modifier = Modifier.padding(padding).size(24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                FLRadioButton(
                    checked = selected,
                    onClick = onClick,
                    colors = RadioButtonDefaults.colors(
                        selectedColor = NorletixTheme.color.gray.gray900,
                        unselectedColor = NorletixTheme.color.gray.gray600
                    ),
                    checkedIcon = R.drawable.ic_check_square_fill,
                    uncheckedIcon = R.drawable.ic_unchecked_box
                )
            }
        }
    }
    // The divider is a sibling of the row inside the outer Column, so the row's padding and click
    // area do not include it.
    if (showDivider) {
        Divider(color = NorletixTheme.color.divider)
    }
    }
}
