/*
 * Renders the notifications inbox as a Compose screen driven by a contract State and an onEvent
 * callback. Filter chips, pull to refresh, the bottom sheet buttons, the dialog buttons and the
 * settings link all report user actions as Events instead of changing state here.
 * NotificationsInboxScreen collects the paged notifications to watch their load state, and uses it
 * to drive pull-refresh, the progress bar and the empty state; it shows the bottom sheet and the
 * two dialogs when their State flags are set. NotificationList collects separate today and earlier
 * paging flows into one lazy column under sticky headers. NotificationInboxBottomSheetContent
 * keeps a local set of selected categories, hands it to each category row and sends it on Apply.
 */
package com.norletix.go.features.notifications.presentation.inbox.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.compose.foundation.lazy.rememberLazyListState
import com.solraren.android.compose.analytics.instrumentation.Material3LazyColumnCsWrapper
import com.norletix.go.common.extensions.isLoadingMore
import com.norletix.go.common.ui.views.FlProgressBar
import com.norletix.go.features.notifications.presentation.inbox.NotificationUiModel
import com.norletix.go.features.notifications.presentation.inbox.R
import com.fullstory.compose.fsUnmask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.theme.ThemeSchemes.AppTheme
import app.theme.Spacing2 as Spacing
import app.theme.ThemeAccessor
import ui.helperMessage.HelperMessage
import divider.HorizontalDivider as FLDivider
import ui.buttons.PrimaryButton
import ui.buttons.SecondaryAltButton
import ui.chip.FLChipBar
import icon.ButtonBorder

/**
 * Holds no screen state of its own beyond remembered Compose objects: it reads State and emits
 * Events. The snackbar host state comes from the caller, so this function only displays what is
 * posted to it.
 */
@Composable
fun NotificationsInboxScreen(
    state: NotificationsInboxScreenContract.State,
    onEvent: (NotificationsInboxScreenContract.Event) -> Unit,
    snackbarHostState: SnackbarHostState,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // This collection supplies only the load state, the item count, refresh() and the top bar; the
    // rows themselves come from the today and earlier flows collected in NotificationList.
    val pagingDataTodayItems = state.notifications.collectAsLazyPagingItems()
    // Read here once as an effect key; the progress bar and the empty-state check below call
    // isLoadingMore() again on the same load state.
    val isLoadingMore = pagingDataTodayItems.loadState.isLoadingMore()

    // Restarts whenever isLoadingMore() flips or the refresh load state changes. The pull-refresh
    // indicator is cleared once the refresh load has settled.
    LaunchedEffect(key1 = isLoadingMore, key2 = pagingDataTodayItems.loadState.refresh) {
        // A refresh that ends in LoadState.Error does not match, so the flag is left as it was.
        if (pagingDataTodayItems.loadState.refresh is LoadState.NotLoading) {
            onEvent(NotificationsInboxScreenContract.Event.ShowHidePullRefresh(false))
        }
    }

    // Not remembered, so generateFilters runs on every recomposition; the result feeds only the
    // LoadFilters event below.
    val filters = NotificationInboxFilterUiModel.generateFilters(context)

    // Keyed on Unit, so it captures the filters from the first composition only. repeatOnLifecycle
    // sends LoadFilters again each time the screen returns to STARTED and cancels
    // the block on STOPPED.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                // toMutableMap builds a new map, so whoever handles LoadFilters can change it
                // without touching filters.
                onEvent(NotificationsInboxScreenContract.Event.LoadFilters(filters.toMutableMap()))
            }
        }
    }

    val topAppBarState = rememberTopAppBarState()
    // Exit-until-collapsed: the top bar shrinks as the list scrolls up and only grows back when
    // the content is scrolled back toward its start.
    val scrollBehavior =
        TopAppBarDefaults.exitUntilCollapsedScrollBehavior(state = topAppBarState)
    // With the partial state skipped, the sheet opens straight to fully expanded and hide() goes
    // directly to hidden.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )

    // The nested scroll connection is what lets scrolling in the content drive scrollBehavior.
    // Because contentWindowInsets is only the status bars, innerPadding carries no navigation-bar
    // inset.
    Scaffold(
        modifier = Modifier.nestedScroll(connection = scrollBehavior.nestedScrollConnection),
        topBar = {
            NotificationsInboxTopBar(
                scrollBehavior = scrollBehavior,
                onEvent = onEvent,
                state = state,
                notifications = pagingDataTodayItems,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { snackbarData ->
                Snackbar(snackbarData = snackbarData)
            }
        },
        containerColor = ThemeAccessor.colors.fills.background.default.paper,
        contentColor = ThemeAccessor.colors.text.copy.ink,
        contentWindowInsets = WindowInsets.statusBars,
    ) { innerPadding ->

        val pullRefreshState = rememberPullRefreshState(state.showPullRefresh, {
            // Shows the indicator before refreshing. The effect keyed on isLoadingMore and the
            // refresh load state is what clears it again.
            onEvent(NotificationsInboxScreenContract.Event.ShowHidePullRefresh(true))
            // Restarts loading of state.notifications; the new refresh load state is what the
            // first LaunchedEffect watches to clear the indicator.
            pagingDataTodayItems.refresh()
        })

        Column(
            modifier = Modifier
                .padding(innerPadding)
                .fsUnmask(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Reads state.filters, not the local filters, which are only handed to
            // LoadFilters.
            FLChipBar(
                options = state.filters,
                onChipSelect = { filter ->
                    onEvent(NotificationsInboxScreenContract.Event.OnFilterClicked(filter))
                },
            )

            // pullRefresh is applied only to this Box, so a pull that starts on the chip bar above
            // does not refresh.
            Box(
                modifier = Modifier.pullRefresh(pullRefreshState)
            ) {

                // Drawn first in the Box, so later children such as the list are drawn over it.
                if (pagingDataTodayItems.loadState.isLoadingMore() || state.isLoading) {
                    FlProgressBar()
                }

                // The sheet is in composition only while showBottomSheet is true. Outside taps,
                // swipes and both sheet buttons all end in ShowHideBottomSheet(false), which
                // removes it, and that also drops the content's remembered state.
                if (state.showBottomSheet) {
                    ModalBottomSheet(
                        onDismissRequest = {
                            onEvent(
                                NotificationsInboxScreenContract.Event.ShowHideBottomSheet(
                                    false,
                                )
                            )
                        },
                        sheetState = sheetState,
                        containerColor = ThemeAccessor.colors.fills.background.default.paper,
                        contentColor = ThemeAccessor.colors.text.copy.pencilOnPaper,
                        dragHandle = { BottomSheetDefaults.DragHandle() },
                    ) {
                        // Receives the same sheetState as the ModalBottomSheet, so its buttons can
                        // run the hide animation before onDismiss clears the flag.
                        NotificationInboxBottomSheetContent(
                            state = state,
                            onEvent = onEvent,
                            sheetState = sheetState,
                            onDismiss = {
                                onEvent(
                                    NotificationsInboxScreenContract.Event.ShowHideBottomSheet(
                                        false,
                                    )
                                )
                            },
                        )
                    }
                }

                // Keyed on state.notifications, so the today and earlier flows are read from State
                // again only when the notifications flow instance changes. A State that swaps in
                // new today or earlier flows while keeping the same notifications flow keeps the
                // old ones here.
                val todayNotificationsFlow = remember(state.notifications) { state.todayNotifications }
                val earlyNotificationsFlow = remember(state.notifications) { state.earlyNotifications }

                // The flag actually selects the empty-state message. It comes from
                // state.notifications, not from the two section flows. Example: itemCount 0 with
                // isLoadingMore() false gives true; a single loaded item gives false.
                NotificationList(
                    isLoading = !pagingDataTodayItems.loadState.isLoadingMore() && pagingDataTodayItems.itemCount == 0,
                    todayNotificationsFlow = todayNotificationsFlow,
                    earlyNotificationsFlow = earlyNotificationsFlow,
                    onEvent = onEvent,
                )

                // Confirming in this dialog sends only ArchiveAllNotifications, so the flag stays
                // set until the event handler clears it.
                if (state.showArchiveAllDialog) {
                    NotificationsInfoDialog(onEvent = onEvent)
                }

                if (state.showViewAtWebDialog) {
                    ViewAtWebDialog(onEvent = onEvent)
                }

                // The last child, so it is drawn above the list at the top centre. It reads the
                // same showPullRefresh flag that was given to rememberPullRefreshState.
                PullRefreshIndicator(
                    refreshing = state.showPullRefresh,
                    modifier = Modifier.align(Alignment.TopCenter),
                    state = pullRefreshState,
                    contentColor = ThemeAccessor.colors.fills.tint.gray,
                )
            }
        }
    }
}

/**
 * The empty-state message does not replace the list. When isLoading is true, both are emitted into
 * the caller's Box, with the lazy column drawn over the message.
 */
@Composable
fun NotificationList(
    isLoading: Boolean,
    todayNotificationsFlow: Flow<PagingData<NotificationUiModel>>,
    earlyNotificationsFlow: Flow<PagingData<NotificationUiModel>>,
    onEvent: (NotificationsInboxScreenContract.Event) -> Unit,
) {
    // Each flow is collected in this composable's own scope; these two collections are the only
    // source of rows.
    val todayNotifications = todayNotificationsFlow.collectAsLazyPagingItems()
    val earlyNotifications = earlyNotificationsFlow.collectAsLazyPagingItems()

    if (isLoading) {
        HelperMessage(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(id = R.string.features_notifications_presentation_inbox_no_notifications_yet),
            description = stringResource(id = R.string.features_notifications_presentation_inbox_no_notifications_yet_description),
            icon = ButtonBorder(
                painter = painterResource(R.drawable.notification),
                contentDescription = stringResource(R.string.features_notifications_presentation_inbox_no_notifications_yet_icon_cd),
            ),
            actionLabel = stringResource(R.string.features_notifications_presentation_inbox_notification_settings),
            onAction = {
                onEvent(
                    NotificationsInboxScreenContract.Event.NavigateToSettings,
                )
            },
        )
    }

    val uiState = rememberLazyListState()

    Material3LazyColumnCsWrapper(
        state = uiState,
        content = {

            if (todayNotifications.itemCount > 0) {
                // A section's header and rows are emitted only when it has items. Example: today 0
                // and earlier 5 gives only the earlier header, five rows and the trailing spacer.
                stickyHeader {
                    NotificationLabelComposable(stringResource(R.string.features_notifications_presentation_inbox_today))
                }
                // Keys are notification ids and must be unique across both sections, since a
                // LazyColumn rejects duplicate keys.
                items(
                    count = todayNotifications.itemCount,
                    key = todayNotifications.itemKey { it.id },
                    itemContent = { index ->
                        val item = todayNotifications[index]
                        item?.let {
                            // Reached only for non-null items; a null placeholder slot renders
                            // nothing. Indexing with get also tells Paging which position is
                            // shown, which is how further pages are requested.
                            NotificationItem(
                                notification = it,
                                onEvent = onEvent,
                            )
                        }
                    },
                )
            }

            if (earlyNotifications.itemCount > 0) {
                stickyHeader {
                    NotificationLabelComposable(stringResource(R.string.features_notifications_presentation_inbox_earlier))
                }
                items(
                    count = earlyNotifications.itemCount,
                    key = earlyNotifications.itemKey { it.id },
                    itemContent = { index ->
                        val item = earlyNotifications[index]
                        item?.let { NotificationItem(notification = it, onEvent = onEvent) }
                    },
                )
            }

            item {
                // Fixed trailing space, so the last row can scroll up past the bottom edge. The
                // Scaffold padding does not cover the navigation bar.
                Spacer(modifier = Modifier.height(70.dp))
            }
        },
    )
}

/**
 * Sets only filters and showArchiveAllDialog; every other State field keeps its default value.
 */
@Composable
private fun NotificationsInboxScreenPreview(
    darkTheme: Boolean = false,
    showArchiveAllDialog: Boolean = false,
) {
    AppTheme(darkTheme = darkTheme) {
        val state = NotificationsInboxScreenContract.State(
            filters = NotificationInboxFilterUiModel.generateFilters(LocalContext.current),
            showArchiveAllDialog = showArchiveAllDialog,
        )
        NotificationsInboxScreen(
            state = state,
            onEvent = {},
            snackbarHostState = SnackbarHostState(),
        )
    }
}

/**
 * Empty-state previews at 360x640 dp; the archive-all variants below differ only in passing
 * showArchiveAllDialog = true.
 */
@Preview(name = "Primary", widthDp = 360, heightDp = 640, showBackground = true)
@Composable
private fun NotificationsInboxEmptyStateLightPreview() {
    NotificationsInboxScreenPreview(
        darkTheme = false,
    )
}

@Preview(name = "Primary Dark", widthDp = 360, heightDp = 640, showBackground = true)
@Composable
private fun NotificationsInboxEmptyStateDarkPreview() {
    NotificationsInboxScreenPreview(
        darkTheme = true,
    )
}

@Preview(name = "Primary", widthDp = 360, heightDp = 640, showBackground = true)
@Composable
private fun NotificationsInboxArchiveAllLightPreview() {
    NotificationsInboxScreenPreview(
        darkTheme = false,
        showArchiveAllDialog = true,
    )
}

@Preview(name = "Primary Dark", widthDp = 360, heightDp = 640, showBackground = true)
@Composable
private fun NotificationsInboxArchiveAllStateDarkPreview() {
    NotificationsInboxScreenPreview(
        darkTheme = true,
        showArchiveAllDialog = true,
    )
}

/**
 * Dismissing and Cancel send HideArchiveAllDialog, while the confirm button sends only
 * ArchiveAllNotifications.
 */
@Composable
private fun NotificationsInfoDialog(
    onEvent: (NotificationsInboxScreenContract.Event) -> Unit,
) {
    AlertDialog(
        onDismissRequest = {
            onEvent(NotificationsInboxScreenContract.Event.HideArchiveAllDialog)
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onEvent(NotificationsInboxScreenContract.Event.ArchiveAllNotifications)
                },
            ) {
                Text(text = stringResource(id = R.string.features_notifications_presentation_inbox_archive_all))
            }
        },
        dismissButton = {
            TextButton(
                onClick = {
                    onEvent(NotificationsInboxScreenContract.Event.HideArchiveAllDialog)
                },
            ) {
                Text(text = stringResource(id = R.string.features_notifications_presentation_inbox_cancel))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.features_notifications_presentation_inbox_archive_all_title))
        },
        text = {
            Text(text = stringResource(id = R.string.features_notifications_presentation_inbox_archive_all_description))
        },
        containerColor = ThemeAccessor.colors.fills.background.default.paper,
    )
}

/**
 * Informational only: it has no dismiss button, and OK sends the same HideViewAtWebDialog event as
 * an outside tap or back press.
 */
@Composable
private fun ViewAtWebDialog(
    onEvent: (NotificationsInboxScreenContract.Event) -> Unit,
) {
    AlertDialog(
        onDismissRequest = {
            onEvent(NotificationsInboxScreenContract.Event.HideViewAtWebDialog)
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onEvent(NotificationsInboxScreenContract.Event.HideViewAtWebDialog)
                },
            ) {
                Text(text = stringResource(id = R.string.features_notifications_presentation_inbox_ok))
            }
        },
        title = {
            Text(text = stringResource(id = R.string.features_notifications_presentation_inbox_view_at_web_title))
        },
        text = {
            Text(text = stringResource(id = R.string.features_notifications_presentation_inbox_view_at_web_description))
        },
        containerColor = ThemeAccessor.colors.fills.background.default.paper,
    )

}

/**
 * Overlays a bottom button bar on a scrolling list of categories inside one Box, and pads the
 * list's end by the bar's measured height.
 */
@Composable
internal fun NotificationInboxBottomSheetContent(
    state: NotificationsInboxScreenContract.State,
    onEvent: (NotificationsInboxScreenContract.Event) -> Unit,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {

    val coroutineScope = rememberCoroutineScope()
    // Measured pixel height of the button bar. It starts at 0, so the end spacer is 0 dp until
    // onSizeChanged reports. Example: a 168 px bar at density 2.625 gives a 64 dp spacer.
    val heightState = remember { mutableIntStateOf(0) }

    // Built once from state.selectedCategories when the sheet content first composes; later State
    // changes do not reset it. It is a plain mutable set, not snapshot state, so changing it does
    // not by itself recompose anything. Because the sheet leaves composition when hidden, each
    // reopening starts again from the current State.
    val selectedOptionsSet = remember {
        mutableSetOf(*state.selectedCategories.toTypedArray())
    }
    Box {
        // The sticky header stays pinned while the categories scroll. There is one row per
        // NotificationsInboxCategories entry in declaration order, and every row receives the same
        // set instance.
        Material3LazyColumnCsWrapper(
            modifier = Modifier.imePadding(),
            content = {
                stickyHeader {
                    NotificationFilterHeader(onEvent = onEvent)
                }

                items(count = NotificationsInboxCategories.entries.size) { index ->
                    NotificationInboxCategoryItem(
                        category = NotificationsInboxCategories.entries[index],
                        selectedCategories = selectedOptionsSet,
                    )
                }

                // Keeps the last rows clear of the button bar drawn over the list
                item {
                    // Sized from heightState, so when the measured height changes, this item
                    // recomposes with the new value.
                    Spacer(
                        modifier = Modifier.height(
                            with(LocalDensity.current) { heightState.intValue.toDp() }
                        )
                    )
                }
            },
        )

        Box(
            modifier = Modifier
                .align(alignment = Alignment.BottomCenter)
                .onSizeChanged {
                    // The size is reported in pixels. The conversion to dp happens in the spacer
                    // above.
                    heightState.intValue = it.height
                },
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                FLDivider(modifier = Modifier)

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = ThemeAccessor.colors.fills.background.default.paper)
                        .padding(
                            horizontal = Spacing.sixteen,
                            vertical = Spacing.twelve,
                        ),
                ) {
                    // Sends no category event, so selections changed in the sheet are not applied;
                    // the set is rebuilt on the next opening.
                    SecondaryAltButton(
                        text = stringResource(id = R.string.features_notifications_presentation_inbox_cancel),
                        onClick = {
                            coroutineScope.launch { sheetState.hide() }
                                .invokeOnCompletion {
                                    // invokeOnCompletion also runs if the hide job is cancelled.
                                    // Dismissing only when the sheet is no longer visible keeps
                                    // the flag set while the sheet is still on screen.
                                    if (!sheetState.isVisible) {
                                        onDismiss()
                                    }
                                }
                        },
                    )

                    Spacer(modifier = Modifier.width(Spacing.eight))

                    // Sends ApplyCategories before the hide animation starts. It passes the
                    // remembered set instance itself, not a copy.
                    PrimaryButton(
                        text = stringResource(id = R.string.features_notifications_presentation_inbox_apply),
                        onClick = {
                            onEvent(
                                NotificationsInboxScreenContract.Event.ApplyCategories(
                                    categories = selectedOptionsSet,
                                ),
                            )

                            coroutineScope.launch { sheetState.hide() }
                                .invokeOnCompletion {
                                    if (!sheetState.isVisible) {
                                        onDismiss()
                                    }
                                }
                        },
                    )
                }
            }
        }
    }
}
