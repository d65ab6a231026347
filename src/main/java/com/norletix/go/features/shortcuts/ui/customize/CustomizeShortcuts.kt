/*
 * Renders the shortcut customization screen: a scaffold with a back-only top bar, a snackbar host
 * and a feedback button, wrapped around a lazy list of shortcuts. The public composable turns user
 * actions into CustomizeShortcutsContract events and reacts to state. It asks for
 * InitializeShortcuts each time the lifecycle reaches STARTED and shows any pending snackbar
 * message. The content composable keeps a local copy of the shortcut list that drag-and-drop
 * reorders while edit mode is on; the copy is replaced whenever a new list arrives from state, and
 * the header gets both that state holder and onMove. Each row shows a title (plus an asset name
 * when one exists) and either a drag handle in edit mode or a switch otherwise.
 */
package com.norletix.go.features.shortcuts.ui.customize

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.compose.wrappers.Material3IconButtonHeapWrapper
import app.compose.wrappers.extendedFloatingActionButtonHeapWrapper
import app.theme.ThemeSchemes.AppTheme as FleetioTheme
import app.theme.Spacing2
import app.theme.ThemeAccessor
import app.ui.label.LabelListItem
import ui.listItems.description.LabelDescriptionListItem
import switches.SwitchComposable
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import app.deeplink.DeepLinkRoute
import com.norletix.go.common.ui.compose.dragContainer
import com.norletix.go.common.ui.compose.draggableItem
import com.norletix.go.common.ui.compose.rememberDragDropState
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go.common.ui.views.Message
import com.norletix.go.features.shortcuts.ui.R
import com.norletix.go.features.shortcuts.ui.getAssetRecord
import com.norletix.go.features.shortcuts.ui.getTitle
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import divider.VerticalDivider as verticalDivider

@Composable
fun CustomizeShortcuts(
    state: CustomizeShortcutsContract.State,
    onEvent: (event: CustomizeShortcutsContract.Event) -> Unit,
    onBack: () -> Unit,
) {
    /** Handle events **/

    val lifecycleOwner = LocalLifecycleOwner.current
    // LaunchedEffect(Unit) starts once per entry into composition, but repeatOnLifecycle runs its
    // block again every time the lifecycle re-enters STARTED. Returning to the screen from the
    // background therefore sends InitializeShortcuts again.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            onEvent(CustomizeShortcutsContract.Event.InitializeShortcuts)
        }
    }

    /** Handle UI updates **/

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on the message, so a different message restarts the effect and cancels the suspended
    // showSnackbar of the old one. A null message shows nothing. An equal message that stays in
    // state is not shown a second time.
    LaunchedEffect(key1 = state.snackbarMessage) {
        state.snackbarMessage?.let {

            // The text is resolved with the current context, and the Message wrapper's visuals are
            // read back so its duration and dismiss action reach the host.
            val message =
                Message(message = it.asString(context), withDismissAction = true)
            val result = snackbarHostState.showSnackbar(
                message = message.visuals.message,
                actionLabel = message.visuals.actionLabel,
                withDismissAction = message.visuals.withDismissAction,
                duration = message.visuals.duration,
            )

            // showSnackbar suspends until the snackbar closes. A dismissal, by swipe, timeout or
            // the dismiss action, is reported as DismissSnackbar; an action tap runs the Message's
            // own action instead.
            when (result) {
                SnackbarResult.Dismissed -> onEvent(CustomizeShortcutsContract.Event.DismissSnackbar)
                SnackbarResult.ActionPerformed -> message.performAction()
            }
        }
    }

    // Bottom content insets are zeroed, and the inner padding is both applied and consumed so
    // nested content does not add the same insets again.
    Scaffold(
        topBar = {
            CustomizeShortcutsTopBar(onBack)
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { Snackbar(snackbarData = it) },
            )
        },
        floatingActionButton = {
            extendedFloatingActionButtonHeapWrapper(
                onClick = { onEvent(CustomizeShortcutsContract.Event.NavigateToAppFeedback) },
                containerColor = ThemeAccessor.colors.roles.brand,
                contentColor = ThemeAccessor.colors.text.copy.reversed,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_feedback_24dp),
                    contentDescription = null,
                )
                Text(
                    text = stringResource(id = R.string.app_feedback),
                    style = ThemeAccessor.typography.metaMediumAlt.copy(fontWeight = FontWeight.Bold),
                )
            }
        },
        contentWindowInsets = WindowInsets(bottom = 0.dp),
    ) { innerPadding ->
        CustomizeShortcutsContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding),
            isLoading = state.isLoading,
            isEditMode = state.isEditMode,
            shortcuts = state.shortcuts,
            onAddShortcuts = { onEvent(CustomizeShortcutsContract.Event.NavigateToAddShortcuts) },
            onMove = { onEvent(CustomizeShortcutsContract.Event.UpdateShortcutsPosition(it)) },
            onEditModeToggle = { onEvent(CustomizeShortcutsContract.Event.UpdateEditMode) },
            onEdit = { onEvent(CustomizeShortcutsContract.Event.NavigateToEditShortcuts(it)) },
            onToggle = { model, isOn ->
                onEvent(
                    CustomizeShortcutsContract.Event.ToggleShortcutSwitch(
                        shortcut = model,
                        isChecked = isOn,
                    ),
                )
            },
        )
    }
}

/**
 * Lays out the progress bar and the shortcut list. It turns drag moves into a local reorder and
 * leaves persisting the order to the header's use of onMove.
 */
@Composable
private fun CustomizeShortcutsContent(
    modifier: Modifier,
    isLoading: Boolean,
    isEditMode: Boolean,
    shortcuts: List<ShortcutUiModel>,
    onAddShortcuts: () -> Unit,
    onMove: (List<ShortcutUiModel>) -> Unit,
    onEditModeToggle: () -> Unit,
    onEdit: (model: ShortcutUiModel) -> Unit,
    onToggle: (model: ShortcutUiModel, state: Boolean) -> Unit,
) {
    val view = LocalView.current
    // Kept as a state object, not only a delegated var, because the header receives the holder
    // itself; reads and writes through shortcutList go to the same state. remember has no key, so
    // only the first composition seeds it from shortcuts.
    val shortcutListState = remember { mutableStateOf(shortcuts) }
    var shortcutList by shortcutListState
    // Whenever a different shortcuts list arrives from state, the local copy is overwritten,
    // dropping any order that was only changed locally.
    LaunchedEffect(shortcuts) {
        shortcutList = shortcuts
    }
    // Counted from the incoming shortcuts, not the local copy; a reorder keeps the size unchanged,
    // so both give the same number until new data arrives.
    val itemCount by remember(shortcuts) { derivedStateOf { shortcuts.size } }
    val lazyListState = rememberLazyListState()
    val dragDropState =
        rememberDragDropState(lazyListState = lazyListState,
            onMove = { from, to ->
                val toIndex = to
                shortcutList = shortcutList.toMutableList().apply {
                    // Removes the item at from and inserts it at to in a fresh list. With [A, B,
                    // C], from=0 and to=2 gives [B, C] and then [B, C, A]; from=2 and to=0 gives
                    // [C, A, B]. Assigning a new list triggers recomposition, and a haptic tick
                    // follows each move.
                    add(toIndex, removeAt(from))
                }
                ViewCompat.performHapticFeedback(view, 27)
            }, itemCount = itemCount)
    Column(
        modifier = modifier
            .background(ThemeAccessor.colors.fills.background.default.paper)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The progress bar is drawn above the list; the list is still rendered while loading.
        if (isLoading) {
            FlProgressBar()
        }
        Material3LazyColumnCsWrapper(
            modifier = Modifier.then(
                if (isEditMode) {
                    // Drag gestures are wired up only in edit mode. Rows always carry
                    // draggableItem, but outside edit mode no container drives it.
                    Modifier.dragContainer(view, dragDropState)
                } else {
                    Modifier
                },
            ).padding(horizontal = Spacing2.sixteen),
            state = lazyListState,
        ) {
            // The add-shortcut entry is always the first item, even when there are no shortcuts.
            // The builder returns content that is then invoked with this item scope.
            item {
                AddShortcutItem(navigateToAddShortcuts = onAddShortcuts)(this)
            }
            // The header and rows appear only when the local list has entries; the second preview
            // shows the empty case.
            if (shortcutList.isNotEmpty()) {
                item {
                    ShortcutsHeader(
                        isEditMode = isEditMode,
                        updateShortcutsPosition = onMove,
                        updateEditMode = onEditModeToggle,
                        shortcutList = shortcutListState,
                    )(this)
                }
                // Rows are counted and read from the local copy, so a drag reorder shows up at
                // once without waiting for new state.
                items(
                    count = shortcutList.size,
                ) { index ->
                    val model = shortcutList.toMutableList()[index]
                    // Compares this row's position in the shortcut list with the drag state's
                    // current dragging index.
                    val isDragging = index == dragDropState.draggingItemIndex
                    Box(modifier = Modifier
                        .draggableItem(dragDropState = dragDropState, index = index)
                    ) {
                        CustomizeShortcutItem(
                            modifier = Modifier
                                .padding(vertical = Spacing2.eight)
                                .run {
                                    // Only the dragged row gets a 6dp shadow in the medium shape
                                    // plus animateContentSize; other rows keep the padded modifier
                                    // unchanged.
                                    if (isDragging) {
                                        shadow(
                                            elevation = 6.dp,
                                            shape = MaterialTheme.shapes.medium,
                                        ).then(animateContentSize())
                                    } else {
                                        this
                                    }
                                },
                            isEditMode = isEditMode,
                            shortcut = model,
                            onShortcutClick = onEdit,
                            toggleShortcutSwitch = onToggle,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Shows two shortcuts in edit mode, rendered once with default settings and once with night mode,
 * so drag handles appear instead of switches.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CustomizeShortcutsPreview1() {
    FleetioTheme(darkTheme = isSystemInDarkTheme()) {
        CustomizeShortcutsContent(
            modifier = Modifier,
            isLoading = false,
            isEditMode = true,
            shortcuts = listOf(
                ShortcutUiModel(localValue = 1L, route = DeepLinkRoute.ScreenRoute.ScanRoute()),
                ShortcutUiModel(localValue = 2L, route = DeepLinkRoute.ScreenRoute.ShopDirectoryRoute()),
            ),
            onAddShortcuts = {},
            onMove = {},
            onEditModeToggle = {},
            onEdit = {},
            onToggle = { _, _ -> },
        )
    }
}

/**
 * Same setup with an empty list, so only the add-shortcut item is drawn.
 */
@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun CustomizeShortcutsPreview2() {
    FleetioTheme(darkTheme = isSystemInDarkTheme()) {
        CustomizeShortcutsContent(
            modifier = Modifier,
            isLoading = false,
            isEditMode = true,
            shortcuts = listOf(),
            onAddShortcuts = {},
            onMove = {},
            onEditModeToggle = {},
            onEdit = {},
            onToggle = { _, _ -> },
        )
    }
}

/**
 * The title slot is empty; only the back button, which calls onBack, is drawn on a paper-colored
 * bar.
 */
@Composable
private fun CustomizeShortcutsTopBar(
    onBack: () -> Unit,
) {
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = ThemeAccessor.colors.fills.background.default.paper,
    )
    TopAppBar(
        title = { },
        navigationIcon = {
            Material3IconButtonHeapWrapper(onClick = onBack) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_24dp),
                    contentDescription = stringResource(id = R.string.navigate_to_back_description),
                )
            }
        },
        colors = colors,
    )
}

/**
 * The title comes from the route. An asset record found for the route gives a second line with its
 * name. Custom shortcuts get a 1dp stroke border in the medium shape, added after the caller's
 * modifiers.
 */
@Composable
internal fun CustomizeShortcutItem(
    modifier: Modifier,
    isEditMode: Boolean,
    shortcut: ShortcutUiModel,
    onShortcutClick: (model: ShortcutUiModel) -> Unit,
    toggleShortcutSwitch: (model: ShortcutUiModel, state: Boolean) -> Unit,
) {
    val vehicle = getAssetRecord(appRoute = shortcut.route)
    val secondaryText = vehicle?.name
    val title = getTitle(appRoute = shortcut.route).asString()

    val borderModifier = if (shortcut.isCustomShortcut) {
        modifier.border(width = 1.dp, color = ThemeAccessor.colors.stroke.default, shape = MaterialTheme.shapes.medium)
    } else {
        modifier
    }
    // The elvis branch runs when secondaryText is null, so a route with no asset record, or a
    // record with a null name, gets the single-label item. Both branches use the same right
    // content and click handler.
    secondaryText?.let {
        LabelDescriptionListItem(
            modifier = borderModifier,
            label = title,
            description = it,
            onClick = { onShortcutClick(shortcut) },
            preview = {
                CustomizeShortcutItemRightContent(
                    isEditMode = isEditMode,
                    model = shortcut,
                    onToggle = toggleShortcutSwitch,
                )
            },
        )
    } ?: LabelListItem(
        modifier = borderModifier,
        label = title,
        onClick = { onShortcutClick(shortcut) },
        content = {
            CustomizeShortcutItemRightContent(
                isEditMode = isEditMode,
                model = shortcut,
                onToggle = toggleShortcutSwitch,
            )
        },
    )
}

/**
 * Right side of a row: a drag handle in edit mode, otherwise a switch, with a divider in front
 * when the model asks for one.
 */
@Composable
private fun CustomizeShortcutItemRightContent(
    isEditMode: Boolean,
    model: ShortcutUiModel,
    dividerWidth: Dp = 32.dp,
    onToggle: (model: ShortcutUiModel, state: Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Seeded from model.isChecked, and seeded again whenever the model or its checked value
    // changes. A tap flips the switch locally at once, then reports through onToggle.
    var shortcutState by remember(model, model.isChecked) { mutableStateOf(model.isChecked) }
    if (isEditMode) {
        // The handle's click does nothing; moving rows comes from the dragContainer on the list,
        // so this icon only marks the row as draggable.
        Material3IconButtonHeapWrapper(
            modifier = modifier,
            onClick = { },
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_drag_handle_24dp),
                contentDescription = null,
            )
        }
    } else {
        // With showDivider, a vertical divider of dividerWidth height (32dp by default) sits 16dp
        // before the switch, centered vertically.
        if (model.showDivider) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(space = Spacing2.sixteen),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                verticalDivider(
                    height = dividerWidth,
                )
                // enabled follows model.isSwitchEnabled. The local state is updated before
                // onToggle, so the switch moves even before the model catches up.
                SwitchComposable(
                    checked = shortcutState,
                    enabled = model.isSwitchEnabled,
                    onCheckedChange = {
                        shortcutState = it
                        onToggle(model, it)
                    },
                )
            }
        } else {
            // Same switch as the divider branch, without the Row wrapper.
            SwitchComposable(
                checked = shortcutState,
                enabled = model.isSwitchEnabled,
                onCheckedChange = {
                    shortcutState = it
                    onToggle(model, it)
                },
            )
        }
    }
}
