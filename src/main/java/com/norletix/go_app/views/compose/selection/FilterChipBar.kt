/*
 * Draws a horizontally scrollable row of filter chips, one for each entry of a keyed map of
 * FilterBarChipOptions. An optional clear-all chip comes first. Several parameters do the same job
 * under different names. For each job, the first non-null one is used. Each chip's focused flag
 * sets its chevron direction and its border. A click reports the chip's map key, not its tag. When
 * scrollToFocused is set, a focused chip's layout callback writes its x offset into remembered
 * state. A LaunchedEffect keyed on that state then scrolls the row to that offset.
 */
package com.norletix.go_app.views.compose.selection

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.extensions.truncate
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.FLChip

/**
 * FilterChipBar is a composable that displays a scrollable row of filter chips.
 *
 * @param modifier The modifier for the composable.
 * @param options A map of filter bar chip options.
 * @param scrollState The scroll state for the row.
 * @param scrollToFocused Whether to scroll to the focused chip.
 * @param showClearAll Whether to show a "Clear All" chip.
 * @param onClearAll Callback for the "Clear All" chip click.
 * @param language The current language.
 * @param onChipClicked Callback for when a chip is clicked.
 */
@Composable
fun FilterChipBar(
    modifier: Modifier = Modifier,
    options: Map<String, FilterBarChipOptions> = emptyMap(),
    scrollState: ScrollState = rememberScrollState(),
    scrollToFocused: Boolean = false,
    showClearAll: Boolean = false,
    onClearAll: () -> Unit = {},
    language: SessionService.Language = SessionService.Language.fromCode(
        AppCompatDelegate.getApplicationLocales()[0]?.language ?: "en"
    ),
    filterOptions: Map<String, FilterBarChipOptions>? = null,
    filterChips: Map<String, FilterBarChipOptions>? = null,
    filterChipOptions: Map<String, FilterBarChipOptions>? = null,
    filters: Map<String, FilterBarChipOptions>? = null,
    items: Map<String, FilterBarChipOptions>? = null,
    filterBarData: Map<String, FilterBarChipOptions>? = null,
    showClearFilter: Boolean? = null,
    showClearAllButton: Boolean? = null,
    shouldEnableClearAllFilters: Boolean? = null,
    showClearAllFilterButton: Boolean? = null,
    isClearAllButtonShowing: Boolean? = null,
    onClearFiltersClicked: (() -> Unit)? = null,
    onClearFilter: (() -> Unit)? = null,
    onChipCleared: (() -> Unit)? = null,
    onClearAllFilterClick: (() -> Unit)? = null,
    onClearAllFilter: (() -> Unit)? = null,
    clearAllButtonClickedAction: (() -> Unit)? = null,
    onClickClearAllFilter: (() -> Unit)? = null,
    onClearAllClicked: (() -> Unit)? = null,
    onFilterChipClicked: ((String) -> Unit)? = null,
    onFilterClicked: ((String) -> Unit)? = null,
    onFilterChipClick: ((String) -> Unit)? = null,
    onChipClick: ((String) -> Unit)? = null,
    onFilterItemSelected: ((String) -> Unit)? = null,
    onFilterItemClick: ((String) -> Unit)? = null,
    onFilterItemClicked: ((String) -> Unit)? = null,
    onSelectFilter: ((String) -> Unit)? = null,
    filterSelectedAction: ((String) -> Unit)? = null,
    onItemClick: ((String) -> Unit)? = null,
    onChipClicked: (String) -> Unit = {},
) {
    // Screens name the options, the clear-all flag and action and the chip action in several ways;
    // the first one given under any name is used.
    val options = filterOptions ?: filterChips ?: filterChipOptions ?: filters ?: items ?: filterBarData ?: options
    // The aliases are nullable, so an explicit false under any alias overrides showClearAll. For
    // example, showClearFilter = false with showClearAll = true hides the clear-all chip. Only
    // null falls through to the next name.
    val showClearAll = showClearFilter ?: showClearAllButton ?: shouldEnableClearAllFilters ?: showClearAllFilterButton ?: isClearAllButtonShowing ?: showClearAll
    // Only one clear-all handler is ever used. If both onClearFilter and onClearAllClicked are
    // passed, onClearFilter wins and the other is never called.
    val onClearAll = onClearFiltersClicked ?: onClearFilter ?: onChipCleared ?: onClearAllFilterClick ?: onClearAllFilter ?: clearAllButtonClickedAction ?: onClickClearAllFilter ?: onClearAllClicked ?: onClearAll
    // A trailing lambda at the call site binds to onChipClicked, the last parameter. Any non-null
    // alias earlier in this chain silently replaces it.
    val onChipClicked = onFilterChipClicked ?: onFilterClicked ?: onFilterChipClick ?: onChipClick ?: onFilterItemSelected ?: onFilterItemClick ?: onFilterItemClicked ?: onSelectFilter ?: filterSelectedAction ?: onItemClick ?: onChipClicked
    // Holds the focused chip's x offset in pixels. It stays null until a focused chip is laid out
    // while scrollToFocused is true, so nothing scrolls by default.
    val initialScrollPosition = remember { mutableStateOf<Int?>(null) }

    // LaunchedEffect to trigger scroll when initialScrollPosition changes
    LaunchedEffect(initialScrollPosition.value) {
        // The offset comes from positionInParent, which is in pixels relative to the Row. It does
        // not change as the row scrolls. Writing the same offset again leaves the effect key
        // unchanged, so later user scrolling is not undone.
        initialScrollPosition.value?.let { position ->
            scrollState.scrollTo(position)
        }
    }

    // The Box is the scroll viewport, and the Row inside is measured at its full content width.
    // The test tag lets UI tests find the scrolling container.
    Box(
        modifier = modifier
            .horizontalScroll(scrollState)
            .testTag("fb_scrollable_row"),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
        ) {
            // Gives a 16dp inset before the first chip, so the content starts away from the edge
            // at scroll position 0.
            Spacer(modifier = Modifier.size(16.dp))
            // The clear-all chip comes before every option chip, so it is visible at scroll
            // position 0 and shifts every option chip's offset to the right.
            if (showClearAll) {
                FLChip(
                    modifier = Modifier
                        .testTag("fb_clear")
                        .height(32.dp),
                    text = stringResource(R.string.clear_all_plain_text),
                    onClick = onClearAll,
                    leadingIcon = painterResource(id = R.drawable.ic_close_circle),
                    leadingIconSize = 20.dp,
                    startPadding = 8.dp
                )
                // Keeps the same 8dp gap between the clear-all chip and the first option chip as
                // between option chips.
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Chips follow the map's iteration order. The key, not the tag, is what onChipClicked
            // receives.
            options.forEach { (chipKey, filterItem) ->
                val chevronIcon = if (filterItem.focused) {
                    // Focused chips get an up chevron and the others a down chevron. The chevron
                    // is only drawn when showTrailingIcon is true.
                    painterResource(id = R.drawable.ic_chevron_up)
                } else {
                    painterResource(id = R.drawable.ic_chevron_down)
                }

                // A leading icon resource id takes precedence over leadingIconUrl. The status icon
                // colour is only passed while the chip is active.
                FLChip(
                    modifier = Modifier
                        .onGloballyPositioned { coordinates ->
                            if (filterItem.focused && scrollToFocused) {
                                // The offset includes the leading spacer and any clear-all chip.
                                // At density 2 with clear-all hidden, the first chip's offset is
                                // 16dp × 2 = 32 px. Scrolling to 32 then puts that chip's left
                                // edge at the viewport's left edge.
                                initialScrollPosition.value = coordinates.positionInParent().x.toInt()
                            }
                        }
                        .testTag(filterItem.tag)
                        .height(32.dp),
                    text = when (language) {
                        // Only English labels go through truncate(15). Other languages show the
                        // full resolved text.
                        SessionService.Language.ENGLISH -> filterItem.text.asString(filterItem.preferences).truncate(15)
                        else -> filterItem.text.asString(filterItem.preferences)
                    },
                    leadingIcon = filterItem.leadingIconResId?.let { painterResource(id = it) } ?: filterItem.leadingIconUrl,
                    placeholderColor = filterItem.leadingIconPlaceHolder,
                    leadingIconSize = filterItem.leadingIconSize,
                    applyTintOnLeadingIcon = filterItem.applyColorFilter,
                    active = filterItem.active,
                    borderWidth = if (filterItem.focused) 2.dp else ButtonDefaults.outlinedBorder.width,
                    borderColor = if (filterItem.focused) {
                        // Focus is shown by a 2dp dark border. Other chips keep the default
                        // outlined border width in a light grey.
                        NorletixTheme.color.gray.gray900
                    } else {
                        NorletixTheme.color.gray.gray100
                    },
                    onClick = { onChipClicked(chipKey) },
                    trailingIcon = if (filterItem.showTrailingIcon) chevronIcon else null,
                    trailingIconSize = 20.dp,
                    startPadding = filterItem.startPadding,
                    endPadding = filterItem.endPadding,
                    leadingStatusIconColor = if (filterItem.active) filterItem.leadingStatusIconColor else null
                )

                // This gap also follows the last chip, so the row ends with 8dp plus the 16dp
                // closing spacer, 24dp in total.
                Spacer(modifier = Modifier.width(8.dp))
            }
            // Closing inset that matches the leading spacer.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

/**
 * A preview of five chips. "priority" is focused and "assignee" is active. scrollToFocused is left
 * false, so the bar does not scroll to the focused chip.
 */
@Preview
@Composable
fun PreviewFilterBar() {
    // mutableMapOf keeps insertion order, so the chips appear as status, priority, assignee,
    // labels, watcher.
    val options = mutableMapOf(
        "status" to FilterBarChipOptions(
            tag = "status",
            text = UiText.DynamicString("Status")
        ),
        "priority" to FilterBarChipOptions(
            tag = "priority",
            text = UiText.DynamicString("Priority"),
            focused = true
        ),
        "assignee" to FilterBarChipOptions(
            tag = "assignee",
            text = UiText.DynamicString("Assignee"),
            leadingIconUrl = "",
            active = true
        ),
        "labels" to FilterBarChipOptions(
            tag = "labels",
            text = UiText.DynamicString("Labels")
        ),
        "watcher" to FilterBarChipOptions(
            tag = "watcher",
            text = UiText.DynamicString("Watcher")
        ),
    )

    // The trailing lambda fills onChipClicked. No alias is given, so this no-op handler is the one
    // used.
    FilterChipBar(options = options) {
        // do nothing
    }
}
