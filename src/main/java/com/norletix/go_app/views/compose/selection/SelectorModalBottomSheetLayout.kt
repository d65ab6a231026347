/*
 * Renders a Material modal bottom sheet over a page, showing either a built-in option selector or
 * content supplied by the caller. SelectorModalBottomSheetLayout picks the sheet body from
 * BottomSheetState and reports dismissal by watching the sheet's settled value.
 * SelectorSheetContent stacks three pieces in one Box: a measured header, a scrolling option list
 * and a measured footer. The list is padded by the header and footer heights so it is not drawn
 * under them. Each row goes through SelectorSheetItem and the private Icon, and clicks, search
 * edits, clear, apply, cancel and retry all go back to the caller through callbacks, with only
 * local flags such as Apply's enabled look kept here.
 */
package com.norletix.go_app.views.compose.selection

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.BackPressHandler
import com.norletix.go_app.views.compose.DragHandle
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.FLGlideImage
import com.norletix.go_app.views.compose.FLSearchBar
import com.norletix.go_app.views.compose.NoInternetConnectionScreen
import app.compose.wrappers.instrumentClickable
import app.theme.ColorPalette
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds

/**
 * A generic bottom sheet layout for selectors.
 */
@Composable
fun SelectorModalBottomSheetLayout(
    modifier: Modifier = Modifier,
    pageContent: @Composable () -> Unit,
    bottomSheetState: BottomSheetState = BottomSheetState.FilterBottomSheetState,
    sheetContent: @Composable () -> Unit = {},
    scaffoldState: ModalBottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden),
    state: SelectorSheetState,
    options: Map<String, SelectorSheetOption> = mapOf(),
    searchText: String = "",
    onOptionClicked: (option: SelectorSheetOption) -> Unit,
    onSearchChange: (searchText: String) -> Unit = {},
    onCancel: () -> Unit = {},
    onSheetDismissed: () -> Unit = {},
    onClearAll: () -> Unit = {},
    onApply: () -> Unit = {},
    onRetry: () -> Unit = {},
) {
    // Keyed on Unit, so the effect runs once and keeps the scaffoldState and onSheetDismissed from
    // the first composition. snapshotFlow emits the current value first and then each change, so
    // onSheetDismissed fires whenever the sheet settles at Hidden, including once at start when
    // the state begins hidden.
    LaunchedEffect(Unit) {
        snapshotFlow { scaffoldState.currentValue }.collect { value ->
            if (value == ModalBottomSheetValue.Hidden) {
                onSheetDismissed()
            }
        }
    }

    // The scrim tint follows the system dark-theme setting, using one palette slot or the other at
    // half opacity.
    val defaultScrimColor = if (isSystemInDarkTheme()) {
        ColorPalette.colorSlot5.copy(alpha = 0.5f)
    } else {
        ColorPalette.colorSlot4.copy(alpha = 0.5f)
    }
    // Only the top corners are rounded, since the sheet rises from the bottom edge.
    val defaultSheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)

    // This is the Material (not Material3) layout. scaffoldState drives showing and hiding, and
    // pageContent is drawn beneath the scrim.
    androidx.compose.material.ModalBottomSheetLayout(
        sheetContent = {
            if (bottomSheetState == BottomSheetState.FilterBottomSheetState) {
                // The built-in selector receives every selector parameter, and sheetContent is not
                // used in this branch.
                SelectorSheetContent(
                    state = state,
                    options = options,
                    searchText = searchText,
                    onOptionClicked = onOptionClicked,
                    onSearchChange = onSearchChange,
                    onClearAll = onClearAll,
                    onRetry = onRetry,
                    onCancel = onCancel,
                    onApply = onApply,
                )
            } else {
                // Any other BottomSheetState shows the caller's sheetContent, and state, options,
                // searchText and the selector callbacks then go unused.
                sheetContent()
            }
        },
        modifier = modifier,
        sheetState = scaffoldState,
        sheetShape = defaultSheetShape,
        scrimColor = defaultScrimColor,
        content = pageContent,
    )
}

/**
 * Lays out the selector body as three layers in one Box: a header aligned to the top, the option
 * list, and a footer aligned to the bottom. The header and footer report their measured heights
 * through onGloballyPositioned, and the list uses those heights as padding. Both heights start at
 * 0.dp, so the list is laid out again once the first measurement arrives. Rows come from
 * state.pageableOptions and state.options, and the options map overrides either source by key.
 */
@Composable
fun SelectorSheetContent(
    modifier: Modifier = Modifier,
    state: SelectorSheetState,
    options: Map<String, SelectorSheetOption> = mapOf(),
    searchText: String = "",
    onOptionClicked: (option: SelectorSheetOption) -> Unit,
    onSearchChange: (searchText: String) -> Unit = {},
    onClearAll: () -> Unit = {},
    onRetry: () -> Unit = {},
    onCancel: () -> Unit = {},
    onApply: () -> Unit = {},
) {
    // Holds the last clicked key paired with the opposite of that option's selected flag at click
    // time, or null when no pick is pending.
    var pendingSelection by remember { mutableStateOf<Pair<String, Boolean>?>(null) }
    // Keyed on state.key, so Apply returns to its disabled look whenever a sheet with a different
    // key is shown. Any paged or static option click, or Clear All, sets it to true.
    var isApplyEnabled by remember(state.key) { mutableStateOf(false) }
    var isClearAllPending by remember { mutableStateOf(false) }
    // Shared by the Clear text so that its click shows no ripple (indication = null).
    val interactionSource = remember { MutableInteractionSource() }
    val density = LocalDensity.current
    // Measured header and footer heights in dp. They are 0.dp until the first layout pass reports
    // them, and the list Box uses them as top and bottom padding.
    var headerHeight by remember { mutableStateOf(0.dp) }
    var footerHeight by remember { mutableStateOf(0.dp) }
    // Local copy of the typed search text, read only to decide whether an empty paged list means
    // no matches. The field itself displays the searchText parameter, and Cancel and Apply reset
    // this copy to empty.
    var searchQuery by remember { mutableStateOf("") }
    // May be null, hence the safe calls when the footer buttons hide the keyboard.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Scope for the footer actions, which hide the keyboard and then call onCancel or onApply.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(NorletixTheme.color.paper)
            .testTag("selector_sheet_content"),
    ) {
        // The header holds the drag handle, the title row and the optional search bar. It is
        // re-measured on each layout, so headerHeight grows when showSearch adds the bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.TopCenter)
                .onGloballyPositioned { coordinates ->
                    headerHeight = with(density) {
                        // Converts pixels to dp with the current density. For example, at density
                        // 2.0 a 240 px header becomes 120.dp.
                        coordinates.size.height.toDp()
                    }
                },
        ) {
            Column {
                DragHandle()
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // The title is resolved by passing state.preferences to asString.
                    Text(
                        text = state.title.asString(state.preferences),
                        modifier = Modifier.padding(start = 16.dp, top = 20.dp),
                        color = NorletixTheme.color.gray.gray900,
                        textAlign = TextAlign.Start,
                        style = NorletixTheme.typography.headline1,
                    )
                    // A weighted spacer takes the free width and pushes the Clear text to the
                    // row's end.
                    Spacer(modifier = Modifier.weight(1.0f))
                    if (state.showClearAll) {
                        Text(
                            modifier = Modifier
                                .testTag("clear_all_selector_sheet_button")
                                .padding(top = 20.dp, end = 16.dp)
                                .instrumentClickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                ) {
                                    // Calls onClearAll first, then updates local state: it drops
                                    // the pending pick and enables Apply, so a cleared result can
                                    // be confirmed without tapping any option.
                                    onClearAll()
                                    pendingSelection = null
                                    isApplyEnabled = true
                                    isClearAllPending = true
                                },
                            text = if (state.multiselect) {
                                // The wording depends on the mode: multi-select shows the
                                // clear-all string, and single-select shows the shorter clear
                                // string.
                                stringResource(R.string.clear_all_plain_text)
                            } else {
                                stringResource(R.string.clear_plain_text)
                            },
                            color = NorletixTheme.color.green.core,
                            textAlign = TextAlign.End,
                            style = NorletixTheme.typography.callout2,
                        )
                    }
                }

                Spacer(modifier = Modifier.height(8.dp))

                if (state.showSearch) {
                    // Each edit updates searchQuery and is forwarded to onSearchChange. The field
                    // shows whatever searchText the caller passes back on the next composition.
                    FLSearchBar(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        value = searchText,
                        placeholder = stringResource(R.string.search_text),
                        onValueChange = { searchText ->
                            searchQuery = searchText
                            onSearchChange(searchText)
                        },
                        shape = RoundedCornerShape(20.dp),
                        autoFocus = false,
                    )
                }
            }
        }

        // The body shares the Box with the header and footer and is kept clear of them only by
        // padding. Its vertical space therefore depends on both measured heights.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = headerHeight, bottom = footerHeight),
        ) {
            // Loading shows a spinner and Success shows the lists. Every other OptionsState value
            // shows the no-connection screen with retry.
            when (state.optionsState) {
                OptionsState.Loading -> {
                    FlProgressBar(
                        modifier = Modifier.padding(16.dp),
                        color = NorletixTheme.color.green.green700,
                    )
                }

                OptionsState.Success -> {
                    // Collects the paging flow into LazyPagingItems. itemCount stays 0 until the
                    // first page arrives.
                    val items = state.pageableOptions.collectAsLazyPagingItems()

                    // The no-results block appears only when the paged list is empty and something
                    // has been typed; an empty list with no query shows nothing here. The block is
                    // drawn in addition to the lazy column below, not instead of it.
                    if (items.itemCount == 0 && searchQuery.isNotEmpty()) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 32.dp, bottom = 128.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Image(
                                modifier = Modifier
                                    .size(24.dp),
                                painter = painterResource(id = R.drawable.ic_search),
                                colorFilter = ColorFilter.tint(NorletixTheme.color.gray.gray900),
                                contentDescription = stringResource(id = R.string.cd_search_result),
                            )

                            Spacer(modifier = Modifier.size(10.dp))

                            Text(
                                modifier = Modifier
                                    .padding(horizontal = 32.dp)
                                    .align(Alignment.CenterHorizontally),
                                text = stringResource(R.string.no_results_found),
                                color = NorletixTheme.color.gray.gray900,
                                textAlign = TextAlign.Center,
                                style = NorletixTheme.typography.callout1,
                            )
                        }
                    }

                    // Whenever the Success branch composes with an empty options map, the pending
                    // pick is cleared.
                    if (options.isEmpty()) {
                        pendingSelection = null
                    }

                    // One lazy column lists the paged items first and then every entry of
                    // state.options. Both kinds of row use the options map to override by key, so
                    // a caller can show a changed selected flag without reloading the paged data.
                    Material3LazyColumnCsWrapper(
                        content = {
                            items(count = items.itemCount) { index ->
                                items[index]?.let { option ->
                                    SelectorSheetItem(
                                        option = options[option.key] ?: option,
                                        useTrailingAsRadio = !state.multiselect,
                                        onClick = { key ->
                                            pendingSelection = key to !option.selected
                                            isApplyEnabled = true
                                            onOptionClicked(option)
                                        },
                                    )
                                }
                            }

                            var previousOption: SelectorSheetOption? = null

                            state.options.forEach { (key, option) ->
                                item {
                                    // Draws a divider above a static entry when another static
                                    // entry has already set previousOption in this pass, so the
                                    // first entry normally has none.
                                    if (previousOption != null) {
                                        FLDivider()
                                    }
                                    previousOption = option
                                    // Static rows enable Apply and report the clicked option, but
                                    // unlike paged rows they do not record a pending pick.
                                    SelectorSheetItem(
                                        option = options[key] ?: option,
                                        useTrailingAsRadio = !state.multiselect,
                                        onClick = {
                                            isApplyEnabled = true
                                            onOptionClicked(option)
                                        },
                                    )
                                }
                            }
                        },
                    )
                }

                else -> {
                    // Retry is passed straight to the caller, and this screen stays until the
                    // caller changes optionsState.
                    NoInternetConnectionScreen {
                        onRetry()
                    }
                }
            }
        }

        // The footer is aligned to the bottom and measured like the header. footerHeight therefore
        // includes the divider, the button row and the system-bar inset spacer.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .onGloballyPositioned { coordinates ->
                    footerHeight = with(density) {
                        coordinates.size.height.toDp()
                    }
                },
        ) {
            Column {
                FLDivider()

                // Two shadows of different elevations are layered under the row, and the paper
                // background is applied after them so the row itself is opaque.
                Row(
                    modifier = Modifier
                        .shadow(
                            elevation = 6.25.dp,
                            ambientColor = Color(0x30000000),
                            spotColor = Color(0x30000000),
                        )
                        .shadow(
                            elevation = 1.75.dp,
                            ambientColor = Color(0x0a000000),
                            spotColor = Color(0x0a000000),
                        )
                        .background(NorletixTheme.color.paper)
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both buttons take equal weight and split the row evenly around the 8.dp
                    // spacer.
                    FLButton(
                        modifier = Modifier
                            .weight(1.0f)
                            .testTag("selector_sheet_cancel_button"),
                        text = stringResource(R.string.cancel_plain_text),
                        onClick = {
                            searchQuery = ""
                            coroutineScope.launch {
                                // Hides the keyboard before handing off to onCancel. searchQuery
                                // is already reset, so the no-results message does not carry over.
                                keyboardController?.hide()
                                onCancel()
                            }
                        },
                        containerColor = NorletixTheme.color.gray.gray50,
                        textColor = NorletixTheme.color.gray.gray900,
                        textStyle = NorletixTheme.typography.callout3,
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    // Here the flag changes only the container and text colours: green with white
                    // text when true, white with a light text colour when false. The onClick is
                    // passed either way.
                    val isPrimaryButtonEnabled = isApplyEnabled

                    FLButton(
                        modifier = Modifier
                            .weight(1.0f)
                            .testTag("selector_sheet_apply_button"),
                        text = stringResource(R.string.apply_plain_text),
                        containerColor = if (isPrimaryButtonEnabled) {
                            NorletixTheme.color.green.core
                        } else {
                            NorletixTheme.color.white
                        },
                        textColor = if (isPrimaryButtonEnabled) {
                            NorletixTheme.color.alwaysWhite
                        } else {
                            NorletixTheme.color.lightMode100
                        },
                        textStyle = NorletixTheme.typography.callout3,
                        onClick = {
                            searchQuery = ""
                            coroutineScope.launch {
                                keyboardController?.hide()
                                // Same order as Cancel: the search copy is reset, the keyboard is
                                // hidden, then onApply runs.
                                onApply()
                            }
                        },
                    )
                }

                // A spacer equal to the system-bar inset lifts the buttons above the navigation
                // bar and is counted in footerHeight.
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            }
        }
    }
}

/**
 * Renders one option row: a two-line DualTextSelectorItem when the option has a subTitle,
 * otherwise a one-line SelectorItem. Both variants carry the option key as their test tag and
 * report that key on click. useTrailingAsRadio is passed through as trailingAsRadioButton and also
 * moves the icon to the leading slot; when it is false the icon goes in the trailing slot.
 */
@Composable
fun SelectorSheetItem(
    disabled: Boolean = false,
    option: SelectorSheetOption,
    useTrailingAsRadio: Boolean = false,
    onClick: (optionKey: String) -> Unit,
) {
    // Binds the key once so both row variants report the same value to onClick.
    val onClickAction = { onClick(option.key) }
    val modifierWithTest = Modifier.testTag(option.key)

    // The null check lets subTitle be smart-cast, so its text and statusColor are read without
    // further checks.
    if (option.subTitle != null) {
        DualTextSelectorItem(
            modifier = modifierWithTest,
            selected = option.selected,
            onClick = onClickAction,
            title = option.title.asString(option.preferences),
            subTitle = option.subTitle.text.asString(option.preferences),
            isRadioButtonEnabled = !disabled,
            trailingAsRadioButton = useTrailingAsRadio,
            statusColor = option.subTitle.statusColor,
            leadingIcon = {
                if (useTrailingAsRadio) {
                    Icon(option = option)
                }
            },
            trailingIcon = {
                if (!useTrailingAsRadio) {
                    Icon(option = option)
                }
            },
        )
    } else {
        SelectorItem(
            modifier = modifierWithTest,
            isSelected = option.selected,
            onClick = onClickAction,
            title = option.title.asString(option.preferences),
            isRadioButtonEnabled = !disabled,
            trailingAsRadioButton = useTrailingAsRadio,
            leadingIcon = {
                if (useTrailingAsRadio) {
                    Icon(option = option)
                }
            },
            trailingIcon = {
                if (!useTrailingAsRadio) {
                    Icon(option = option)
                }
            },
        )
    }
}

/**
 * Draws the option's icon only when showIcon is set, with extraIconPadding above and below it. The
 * source is chosen in order: a drawable resource tinted with iconColor or a default gray; then, if
 * only iconColor is set, a filled circle of that colour; otherwise a remote image from
 * iconRemoteUrl. Every variant is sized by iconSize.
 */
@Composable
private fun Icon(option: SelectorSheetOption) {
    if (option.showIcon) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Add Configurable spacing above the icon
            Spacer(modifier = Modifier.size(option.extraIconPadding))

            when {
                option.iconResId != null -> {
                    // Inside this function, this call resolves to the Material Icon that takes a
                    // painter, not to this private composable.
                    Icon(
                        modifier = Modifier.size(option.iconSize),
                        painter = painterResource(id = option.iconResId),
                        contentDescription = option.title.asString(),
                        tint = option.iconColor?.let { colorResource(id = it) }
                            ?: NorletixTheme.color.gray.gray600,
                    )
                }

                // Reached only when there is no drawable resource, so the colour alone becomes a
                // circular swatch.
                option.iconColor != null -> {
                    Box(
                        modifier = Modifier
                            .size(option.iconSize)
                            .clip(shape = CircleShape)
                            .background(color = colorResource(id = option.iconColor)),
                    )
                }

                else -> {
                    // Fallback when neither a resource nor a colour is set. iconRemotePlaceholder
                    // is shown both while loading and as the placeholder, and iconShape clips the
                    // image.
                    FLGlideImage(
                        model = option.iconRemoteUrl,
                        modifier = Modifier
                            .clip(shape = option.iconShape)
                            .size(option.iconSize),
                        loading = painterResource(id = option.iconRemotePlaceholder),
                        placeholder = painterResource(id = option.iconRemotePlaceholder),
                        contentDescription = stringResource(id = R.string.thumbnail),
                    )
                }
            }

            // Add Configurable spacing below the icon
            Spacer(modifier = Modifier.size(option.extraIconPadding))
        }
    }
}

/**
 * Interactive preview in which a button opens the sheet and simulates one second of loading before
 * Success. showSheet and the modal state are kept in step in both directions.
 */
@Preview(showBackground = true, backgroundColor = 0x00FFFFFF)
@Composable
fun PreviewFilterSheet(multiSelect: Boolean = false) {
    val coroutineScope = rememberCoroutineScope()
    // nextInt's upper bound is exclusive, so randomIndex falls in 1..9. For example, randomIndex 4
    // means only option 4 can start selected in single-select, decided by a coin flip.
    val randomIndex = Random.nextInt(1, 10)
    // In multi-select every option gets a random selected flag. In single-select at most one
    // option can be true.
    val options: Map<String, SelectorSheetOption> = (1..10).associate { index ->
        val isSelectedItem = multiSelect || index == randomIndex
        val key = "$index"
        key to SelectorSheetOption(
            key = key,
            title = UiText.DynamicString(key),
            selected = if (isSelectedItem) Random.nextBoolean() else false,
        )
    }

    // Held in mutable state so that the Loading and Success copies below recompose the sheet.
    val selectorState = remember {
        mutableStateOf(
            SelectorSheetState(
                key = "dummy",
                title = UiText.DynamicString("Filter Sheet"),
                multiselect = multiSelect,
                options = options,
            ),
        )
    }
    val showSheet = remember { mutableStateOf(false) }
    val modalState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    // Turns the boolean into show or hide calls. Keying on the value restarts the effect on each
    // change.
    LaunchedEffect(showSheet.value) {
        if (showSheet.value) {
            modalState.show()
        } else {
            modalState.hide()
        }
    }

    // Covers the reverse direction: when the sheet settles at Hidden by other means, showSheet
    // becomes false.
    LaunchedEffect(modalState.currentValue) {
        showSheet.value = modalState.currentValue != ModalBottomSheetValue.Hidden
    }

    // A back press closes the sheet through the same flag.
    BackPressHandler {
        showSheet.value = false
    }

    // Uses the default FilterBottomSheetState, so the built-in selector appears. Clear All and
    // Apply both close the sheet.
    SelectorModalBottomSheetLayout(
        scaffoldState = modalState,
        state = selectorState.value,
        onOptionClicked = {},
        onClearAll = {
            showSheet.value = false
        },
        onApply = {
            showSheet.value = false
        },
        pageContent = {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                FLButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    text = "Show Filter Sheet",
                    onClick = {
                        showSheet.value = true
                        coroutineScope.launch {
                            // Resets to Loading on each open, so the spinner shows for one second
                            // before Success.
                            selectorState.value = selectorState.value.copy(optionsState = OptionsState.Loading)
                            delay(1.seconds)
                            selectorState.value = selectorState.value.copy(optionsState = OptionsState.Success)
                        }
                    },
                    containerColor = NorletixTheme.color.green.core,
                    textColor = NorletixTheme.color.white,
                    textStyle = NorletixTheme.typography.callout2,
                )
            }
        },
    )
}

@Preview(showBackground = true, backgroundColor = 0x00FFFFFF)
@Composable
fun PreviewFilterSheetSingleSelect() {
    // Single-select variant that uses the default multiSelect = false.
    PreviewFilterSheet()
}

@Preview(showBackground = true, backgroundColor = 0x00FFFFFF)
@Composable
fun PreviewFilterSheetMultiSelect() {
    // Multi-select variant, in which every option starts with a random selected flag.
    PreviewFilterSheet(multiSelect = true)
}
