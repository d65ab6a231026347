/*
 * Draws one selectable list row: an optional leading slot, a selection indicator, optional text, a
 * flexible gap, an optional trailing slot and, on request, a divider. The caller owns the selected
 * state, and the row reports taps through one resolved callback that both the row and its
 * indicator call. Aliased parameters are folded into local values first, so the layout reads only
 * those. The two indicator branches have mutually exclusive conditions, so a row draws at most one
 * indicator.
 */
package com.norletix.go_app.views.compose.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.elements.FLRadioButton

/**
 * Stateless: selected is only read, so a tap changes nothing on screen until the caller recomposes
 * with a new value. The local vals below shadow the parameters of the same name.
 */
@Composable
fun SelectorItem(
    modifier: Modifier = Modifier,
    tag: String = "",
    selected: Boolean = false,
    onClick: (() -> Unit)? = null,
    text: String? = null,
    color: Color = NorletixTheme.color.gray.gray900,
    style: TextStyle = NorletixTheme.typography.body1,
    radio: Boolean = false,
    hideIndicator: Boolean = false,
    leading: @Composable (RowScope.() -> Unit)? = null,
    isSelected: Boolean? = null,
    title: String? = null,
    label: String? = null,
    name: String? = null,
    onRowSelected: (() -> Unit)? = null,
    onItemClick: (() -> Unit)? = null,
    onSelect: (() -> Unit)? = null,
    isRadioButtonEnabled: Boolean = true,
    trailingAsRadioButton: Boolean = false,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    singleSelection: Boolean? = null,
    isMultiSelectable: Boolean? = null,
    showDivider: Boolean = false,
    contentDescription: String? = null,
    showDetailLink: Boolean = false,
    clearMode: Boolean = false,
    trailing: @Composable (RowScope.() -> Unit)? = null,
) {
    // Screens name these parts in several ways; the first one given under any name is used. A
    // single-selection row shows a radio, a multi-selectable one a check box; with
    // trailingAsRadioButton the indicator ends the row instead of leading it. showDetailLink and
    // clearMode are the screen's own states and change nothing here.
    val selected = isSelected ?: selected
    // The first non-null alias wins. When all four are null, the Text further down is not composed
    // at all.
    val text = text ?: title ?: label ?: name
    // With no callback given, the row stays clickable but does nothing. The empty lambda lets the
    // clickable and the indicators always receive a non-null handler.
    val onClick: () -> Unit = onClick ?: onRowSelected ?: onItemClick ?: onSelect ?: {}
    // singleSelection outranks the inverted isMultiSelectable, which outranks radio. For example,
    // singleSelection=null with isMultiSelectable=true gives radio=false, a check box.
    // singleSelection=false with isMultiSelectable=false also gives false, because the first
    // non-null value wins.
    val radio = singleSelection ?: isMultiSelectable?.not() ?: radio
    // Wraps a plain composable in a RowScope lambda so both forms share one slot type. leading
    // outranks leadingIcon, and trailing works the same way below.
    val leading: @Composable (RowScope.() -> Unit)? = leading ?: leadingIcon?.let { icon -> { icon() } }
    val trailing: @Composable (RowScope.() -> Unit)? = trailing ?: trailingIcon?.let { icon -> { icon() } }
    // Computed once for the trailing indicator. The leading indicator calls the same function
    // inline.
    val indicatorTag = SelectorTags.getSelectedCheckboxTag(tag)
    // isRadioButtonEnabled gates only the row's clickable; the indicators below still call onClick
    // when tapped directly. The semantics modifier is added only when contentDescription is
    // non-null; otherwise the empty Modifier adds nothing.
    Row(
        modifier
            .tag(tag)
            .fillMaxWidth()
            .clickable(enabled = isRadioButtonEnabled, onClick = onClick)
            .background(NorletixTheme.color.paper)
            .then(contentDescription?.let { cd -> Modifier.semantics { this.contentDescription = cd } } ?: Modifier),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 16dp spacer comes with the slot, so a row without a leading slot has no stray gap.
        leading?.let {
            it()
            Spacer(modifier = Modifier.width(16.dp))
        }
        if (!hideIndicator && !trailingAsRadioButton) {
            // The 24dp box plus 16dp top and bottom padding makes the row at least 56dp tall
            // whenever this indicator is shown.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .size(24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                if (radio) {
                    RadioButton(
                        selected = selected,
                        onClick = onClick,
                        modifier = Modifier.tag(SelectorTags.getSelectedCheckboxTag(tag)).background(NorletixTheme.color.paper),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = NorletixTheme.color.green.core,
                            unselectedColor = NorletixTheme.color.gray.gray600,
                        ),
                    )
                } else {
                    FLRadioButton(
                        checked = selected,
                        onClick = onClick,
                        checkedIcon = R.drawable.ic_check_square_fill,
                        uncheckedIcon = R.drawable.ic_unchecked_box,
                        modifier = Modifier.tag(SelectorTags.getSelectedCheckboxTag(tag)).background(NorletixTheme.color.paper),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = NorletixTheme.color.gray.gray900,
                            unselectedColor = NorletixTheme.color.gray.gray600,
                        ),
                    )
                }
            }
        }
        // Text carries no weight, so it takes its natural width before the spacer claims what is
        // left.
        text?.let {
            Text(
                text = it,
                color = color,
                style = style
            )
        }
        // This weighted spacer absorbs all remaining width and pushes the trailing slot and
        // trailing indicator to the end edge. That works only because the row fills the maximum
        // width.
        Spacer(modifier = Modifier.weight(1.0f))
        trailing?.let {
            it()
            Spacer(modifier = Modifier.width(16.dp))
        }
        // Mirrors the leading indicator branch, with the same box size and padding, but placed
        // after the trailing slot.
        if (!hideIndicator && trailingAsRadioButton) {
            Box(
                modifier = Modifier
                    .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                    .size(24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                if (radio) {
                    RadioButton(
                        selected = selected,
                        onClick = onClick,
                        modifier = Modifier.tag(indicatorTag),
                        colors = RadioButtonDefaults.colors(
                            selectedColor = NorletixTheme.color.green.core,
                            unselectedColor = NorletixTheme.color.gray.gray600,
                        ),
                    )
                } else {
                    FLRadioButton(
                        checked = selected,
                        onClick = onClick,
                        checkedIcon = R.drawable.ic_check_square_fill,
                        uncheckedIcon = R.drawable.ic_unchecked_box,
                        modifier = Modifier.tag(indicatorTag),
                    )
                }
            }
        }
    }
    // The divider is emitted after the Row rather than inside it, so the caller's layout decides
    // where it goes. In a Column it appears beneath the row.
    if (showDivider) {
        Divider(color = NorletixTheme.color.divider)
    }
}
