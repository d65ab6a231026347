package ui.chip

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import divider.HorizontalDivider
import app.theme.Spacing2
import app.theme.ThemeAccessor
import ui.R

/**
 * Shows selectedIcon only when selected and one is given; otherwise icon.
 */
@Composable
fun ChipIcon(icon: Int, size: Dp = DefaultFilterChip.filterChipStyle().iconSize, selected: Boolean = false, selectedIcon: Int? = null, contentDescription: String? = null) =
    Icon(
        painter = painterResource(id = if(selected && selectedIcon != null) selectedIcon else icon),
        contentDescription = contentDescription,
        modifier = Modifier.size(size),
    )

/**
 * FLChipBar
 *
 * A component which holds the [FLChip].
 *
 * @param options              - A map which holds the data which the chips will represent in the rows. (Key, [FLChipOption])
 * @param modifier             - The modifier which can be given to add style.
 * @param scrollState          - A scroll state; it is not applied to the row.
 * @param trackFocusedPosition - If set to true, the x position of the focused chip is recorded.
 * @param showClear            - If set to true, a clear button will be placed at the start of the row
 * @param onChipSelect         - Triggered when a chip is selected (clicked).
 * @param onClear              - If showClear is set to true, this be triggered on click
 * @param clearText            - The text of the clear button.
 * @param color                - A color which the row will be painted
 * @param style                - A style of which will be used in the chips.
 */
@Composable
fun FLChipBar(
    options: Map<String, FLChipOption>, // A list of the data which the chips will consist of.
    modifier: Modifier = Modifier,      // Modifier to be applied to the LazyRow
    scrollState: ScrollState = rememberScrollState(),
    trackFocusedPosition: Boolean = false,
    showClear: Boolean = false,
    onChipSelect: (String) -> Unit = {},        // Will be triggered when a chip is click - with the key
    onClear: () -> Unit = {},
    clearText: String = stringResource(R.string.clear),
    color: Color = ThemeAccessor.colors.fills.background.default.paper,
    style: FilterChipStyle = DefaultFilterChip.filterChipStyle() // The style which will be used in each chip.
) {
    // Stays null until a focused chip is laid out with tracking enabled, and survives
    // recomposition.
    val focusedPosition = remember {
        mutableStateOf<Int?>(null)
    }

    // Vertical padding of Spacing2.six, shared by the clear chip and every option chip.
    val horizontalPadding = Modifier.padding(vertical = Spacing2.six)

    Column {
        LazyRow(
            modifier = modifier
                .testTag("fb_scrollable_row")
                .background(color =  color)
                .padding(start = Spacing2.sixteen, top = Spacing2.zero, end = Spacing2.zero, bottom = Spacing2.zero),
        ) {
            // This item is always emitted, even when empty, so option chips begin at item index 1.
            item {
                if(showClear) {
                    FLChip(
                        text = clearText,
                        onClick = onClear,
                        focused = false,
                        selected = false,
                        modifier = horizontalPadding,
                        leadingIcon = ChipIcons.clear(),
                        testTag = "fb_clear",

                    )
                    Spacer(modifier = Modifier.width(Spacing2.eight))
                }
            }
            // Pairs each key with its option by index, which relies on the map's keys and values
            // iterating in the same order. An empty map shows only the clear item.
            items(options.size) { index ->
                val key = options.keys.elementAt(index)
                val option = options.values.elementAt(index)
                // This local modifier shadows the parameter, so option chips get their own option
                // modifier rather than the row's.
                val modifier = horizontalPadding.then(option.modifier)

                FLChip(
                    text = option.text,
                    onClick = { onChipSelect(key) },
                    focused = option.focused,
                    selected = option.selected,
                    modifier = modifier
                        .onGloballyPositioned {
                            // Only focused chips record a position, and only when tracking is on;
                            // x is relative to the chip's parent and truncated, so 120.7 becomes
                            // 120. With several focused options, each callback overwrites the last
                            // value.
                            if(option.focused && trackFocusedPosition) {
                                focusedPosition.value = it.positionInParent().x.toInt()
                            }
                        },
                    style = style,
                    leadingIcon = option.leadingIcon,
                    trailingIcon = option.trailingIcon,
                    testTag = option.testTag
                )
                // The gap follows every chip, including the last one.
                Spacer(modifier = Modifier.width(Spacing2.eight))
            }
        }

        HorizontalDivider(Modifier)
    }
}
