/*
 * Wraps a Material 3 Scaffold so that a screen gets a column of floating action buttons, snackbars
 * pushed through a flow, and an optional header above its content. Many alias parameters are first
 * reduced to one button list, one click handler, one header, one content lambda and one snackbar
 * flow. A nested scroll connection and the AnimatedVisibility share the fabVisible state: a fling
 * hides the buttons and they come back when it ends. A LaunchedEffect collects the snackbar flow
 * into a SnackbarHostState, which the Scaffold's snackbar host then displays.
 */
package com.norletix.go_app.views.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.R
import com.norletix.go_app.extensions.tag
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.norletixColor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

@Composable
fun FABuList(
    vararg fabList: FabItem,
    modifier: Modifier = Modifier,
    onFabClicked: ((FabItem) -> Unit)? = null,
    showFab: Boolean = true,
    snackBarMessage: SharedFlow<SnackbarData> = MutableSharedFlow(),
    headerContext: @Composable () -> Unit = {},
    fabItems: List<FabItem>? = null,
    items: List<FabItem>? = null,
    list: List<FabItem>? = null,
    actionButtons: List<FabItem>? = null,
    onFabItemClick: ((FabItem) -> Unit)? = null,
    onItemSelected: ((FabItem) -> Unit)? = null,
    onActionClick: ((FabItem) -> Unit)? = null,
    onClickItem: ((FabItem) -> Unit)? = null,
    onItemClick: ((FabItem) -> Unit)? = null,
    onItemClicked: ((FabItem) -> Unit)? = null,
    onFabItemClicked: ((FabItem) -> Unit)? = null,
    fabItemOnClick: ((FabItem) -> Unit)? = null,
    headerContent: (@Composable () -> Unit)? = null,
    topBarContent: (@Composable () -> Unit)? = null,
    topBar: (@Composable () -> Unit)? = null,
    header: (@Composable () -> Unit)? = null,
    topSectionItemContent: (@Composable () -> Unit)? = null,
    mainContent: (@Composable (PaddingValues) -> Unit)? = null,
    scaffoldedContent: (@Composable (PaddingValues) -> Unit)? = null,
    composeWrappedContent: (@Composable (PaddingValues) -> Unit)? = null,
    screenContentItem: (@Composable (PaddingValues) -> Unit)? = null,
    snakBarMessage: SharedFlow<SnackbarData>? = null,
    snackBarMessages: SharedFlow<SnackbarData>? = null,
    content: @Composable (PaddingValues) -> Unit = {},
) {
    // Screens name the buttons, their action, the header, the content and the snackbar flow in
    // several ways; the first one given under any name is used (scaffoldedContent names the header).
    val fabList: Array<out FabItem> = (fabItems ?: items ?: list ?: actionButtons)?.toTypedArray() ?: fabList
    // When every alias is null, the handler is null and tapping a button does nothing. A list
    // alias overrides the vararg only when one of them is non-null, and an empty list shows no
    // buttons.
    val onFabClicked = onFabClicked ?: onFabItemClick ?: onItemSelected ?: onActionClick ?: onClickItem ?: onItemClick ?: onItemClicked ?: onFabItemClicked ?: fabItemOnClick
    // Without any header alias, the header is the headerContext parameter, which defaults to an
    // empty lambda.
    val headerContext = headerContent ?: topBarContent ?: topBar ?: header ?: topSectionItemContent ?: scaffoldedContent?.let { s -> @Composable { s(PaddingValues()) } } ?: headerContext
    // The content aliases take the PaddingValues from the Scaffold body. The plain content
    // parameter is the last parameter, so a trailing lambda binds to it.
    val content = mainContent ?: composeWrappedContent ?: screenContentItem ?: content
    // The default for snackBarMessage is a new MutableSharedFlow that no caller holds a reference
    // to, so it never emits, and no snackbar appears unless a flow is passed.
    val snackBarMessage = snakBarMessage ?: snackBarMessages ?: snackBarMessage
    // Each showFab seeds this state anew (a screen may show its buttons once its data loads). The
    // visible check below also ANDs the current showFab, so passing false hides the buttons
    // whatever the scroll state.
    val fabVisible = remember(showFab) { mutableStateOf(showFab) }
    // The connection is keyed on showFab so that onPostFling restores the current value of
    // showFab, not a stale one. Both overrides return what super returns, which is Velocity.Zero,
    // so the connection only watches flings and consumes no velocity.
    val nestedScrollConnection = remember(showFab) {
        object : NestedScrollConnection {
            /**
             * Bring the buttons back once the fling settles.
             */
            override suspend fun onPostFling(
                consumed: Velocity,
                available: Velocity
            ): Velocity {
                // When showFab is false, this leaves the buttons hidden after the fling.
                fabVisible.value = showFab
                return super.onPostFling(consumed, available)
            }

            /**
             * Only flings change the visibility. A slow drag that ends without a fling leaves the
             * buttons as they were.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                fabVisible.value = false
                return super.onPreFling(available)
            }
        }
    }

    // The host state outlives recompositions. It is shared between the collector below, which
    // enqueues messages, and the Scaffold's SnackbarHost, which draws them.
    val snackbarHostState = remember { SnackbarHostState() }

    // Handle snackbar events
    LaunchedEffect(Unit) {
        // LaunchedEffect is keyed on Unit, so the collector starts once and keeps the flow it
        // captured on first composition. showSnackbar suspends until its snackbar is gone, so
        // messages are shown one at a time in the order they arrive.
        snackBarMessage.collect { snackBarData ->
            when (
                snackbarHostState.showSnackbar(
                    message = snackBarData.visuals.message,
                    actionLabel = snackBarData.visuals.actionLabel,
                    duration = snackBarData.visuals.duration
                )
            ) {
                // Dismissal needs no handling. An action tap is forwarded to the incoming
                // SnackbarData, not to the copy that the host shows.
                SnackbarResult.Dismissed -> {}
                SnackbarResult.ActionPerformed -> snackBarData.performAction()
            }
        }
    }

    // nestedScroll on the Scaffold's modifier lets scrolling content inside the body report its
    // flings to the connection.
    Scaffold(
        modifier = modifier.nestedScroll(nestedScrollConnection),
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { data ->
                    Snackbar(
                        snackbarData = data,
                        modifier = Modifier.padding(16.dp),
                        contentColor = Color.White,
                        containerColor = norletixColor.green.green500,
                        actionColor = norletixColor.white,
                    )
                }
            )
        },
        floatingActionButton = {
            AnimatedVisibility(
                visible = fabVisible.value && showFab,
                enter = scaleIn(spring(stiffness = 10_000f)),
                exit = scaleOut(spring(stiffness = 10_000f))
            ) {
                // The buttons stack top to bottom in list order. Three items give small, spacer,
                // small, spacer, full-size. A single item has index 0, which equals lastIndex, so
                // it gets only the full-size button and no spacer.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    fabList.forEachIndexed { i, fab ->
                        when (i) {
                            // The last item gets the full-size button
                            fabList.lastIndex -> {
                                // Full-size and small buttons share the same click, test tag,
                                // colours and icon. Only their size and the trailing spacer
                                // differ.
                                FloatingActionButton(
                                    onClick = { onFabClicked?.invoke(fab) },
                                    modifier = Modifier.tag(fab.fabTestTag),
                                    containerColor = fab.backgroundColor,
                                    contentColor = fab.iconTint
                                ) {
                                    // fab.icon must be a drawable resource id and
                                    // fab.contentDescription a string resource id, because both go
                                    // through resource lookups.
                                    Icon(
                                        painter = painterResource(id = fab.icon),
                                        contentDescription = stringResource(fab.contentDescription),
                                        tint = fab.iconTint
                                    )
                                }
                            }

                            // Every other item gets a small button followed by a spacer
                            else -> {
                                SmallFloatingActionButton(
                                    onClick = { onFabClicked?.invoke(fab) },
                                    modifier = Modifier.tag(fab.fabTestTag),
                                    containerColor = fab.backgroundColor,
                                    contentColor = fab.iconTint
                                ) {
                                    Icon(
                                        painter = painterResource(id = fab.icon),
                                        contentDescription = stringResource(fab.contentDescription),
                                        tint = fab.iconTint
                                    )
                                }

                                // A spacer follows every small button, including the one directly
                                // above the full-size button, so the gaps between all buttons
                                // match.
                                FLSpacer()
                            }
                        }
                    }
                }
            }
        },
        containerColor = NorletixTheme.color.paper,
        contentWindowInsets = WindowInsets(0, 0, 0, 0)
    ) {
        // The header sits inside the body rather than in the Scaffold topBar slot, so its height
        // is not included in the PaddingValues given to content. contentWindowInsets is zeroed and
        // no top or bottom bar is passed, so that padding carries no system-bar insets.
        Column {
            headerContext()
            content(it)
        }
    }
}

/**
 * A single FabItem goes through the vararg, so it renders as the full-size button. The empty
 * trailing lambda binds to content, which leaves the body blank.
 */
@Preview
@Composable
fun FABuListPreview() = FABuList(
    FabItem(
        norletixColor.green.green700,
        R.drawable.ic_add,
        R.string.menu_add,
        norletixColor.white
    )
) { }
