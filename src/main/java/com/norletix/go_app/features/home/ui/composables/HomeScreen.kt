/*
 * Renders the home screen: HomeScreen collects the view model's state and passes it, with the view
 * model's shared effect flow, to HomeContent, which lays out the widgets, a modal bottom sheet, a
 * pay-terms overlay and pull-to-refresh. Two collectors subscribe to the same SharedFlow, so each
 * effect reaches both. HomeScreen handles toasts and snackbars, and HomeContent handles closing
 * the terms overlay and shortcut navigation. Local booleans in HomeContent decide which sheet is
 * open, and widgets change them only through callbacks. Pull-to-refresh and every toast ask
 * LocationService for the last location before sending a Refresh event.
 */
package com.norletix.go_app.features.home.ui.composables

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.solraren.android.compose.analytics.instrumentation.instrumentModifierVerticalScroll
import com.norletix.go.common.ui.views.FLSpacer
import com.norletix.go_app.features.norletix_pay.pay_screen.components.NorletixPayTermsSheet
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.features.home.HomeViewModel
import com.norletix.go_app.features.home.ShortcutsNavRoute
import com.norletix.go_app.features.home.ui.widgets.Widgets
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.compose.BackPressHandler
import kotlinx.coroutines.flow.SharedFlow
import app.theme.ColorPalette

/**
 * Holds only UI-local sheet flags; everything else comes from state, and every user action goes
 * out through onEvent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeContent(
    state: HomeScreenContract.State,
    onEvent: (HomeScreenContract.Event) -> Unit,
    snackBarHostState: SnackbarHostState = remember { SnackbarHostState() },
    effects: SharedFlow<HomeScreenContract.Effect>,
    locationService: LocationService,
    navController: NavHostController,
) {
    // The intended open state of the modal sheet, written by the widgets, the sheet content and
    // back presses; the effects below bring modalBottomSheetState in line with it.
    val showSheet = remember { mutableStateOf(false) }
    // The sheet starts Hidden, so the first collection below sees Hidden and sends
    // DismissBottomSheet once on entry.
    val modalBottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val showPayTermsSheet = remember { mutableStateOf(false) }

    // Catches hides that do not pass through showSheet, such as a swipe or a scrim tap, and resets
    // showSheet so the next request to open restarts the effect below; otherwise a flag left at
    // true would not change again.
    LaunchedEffect(Unit) {
        snapshotFlow { modalBottomSheetState.currentValue }.collect {
            if (it == ModalBottomSheetValue.Hidden) {
                onEvent(HomeScreenContract.Event.DismissBottomSheet)
                showSheet.value = false
            }
        }
    }

    // Keyed on the flag, so it restarts on each change and the first composition sends
    // ShowBottomNav; the bottom nav is hidden exactly while the sheet is meant to be shown.
    LaunchedEffect(showSheet.value) {
        if (showSheet.value) {
            onEvent(HomeScreenContract.Event.HideBottomNav)
            // show() suspends until the animation ends; if the flag flips meanwhile, this effect
            // is cancelled and restarted with the new value.
            modalBottomSheetState.show()
        } else {
            onEvent(HomeScreenContract.Event.ShowBottomNav)
            modalBottomSheetState.hide()
        }
    }

    // Receives the same emissions as the collector in HomeScreen, so it only acts on effects that
    // the other collector ignores.
    LaunchedEffect(Unit) {
        effects.collect { effect ->
            when (effect) {
                is HomeScreenContract.Effect.DismissTermsSheet -> {
                    showPayTermsSheet.value = false
                }

                is HomeScreenContract.Effect.NavigateToCustomizeShortcuts -> {
                    // Each shortcut effect maps to one fixed mode string in ShortcutsNavRoute.
                    navController.navigate(ShortcutsNavRoute("CUSTOMIZE_SHORTCUTS"))
                }

                is HomeScreenContract.Effect.NavigateToAddShortcut -> {
                    navController.navigate(ShortcutsNavRoute("ADD_SHORTCUTS"))
                }

                is HomeScreenContract.Effect.NavigateToViewAllShortcuts -> {
                    navController.navigate(ShortcutsNavRoute("VIEW_ALL_SHORTCUTS"))
                }

                // Toasts, snackbars and activity effects are handled by the other collector.
                else -> Unit
            }
        }
    }

    // A back press only clears the flag, and the flag's effect then hides the sheet and restores
    // the bottom nav.
    BackPressHandler {
        showSheet.value = false
    }

    // Picks the scrim base for the current system theme at half opacity.
    val scrimColor = if (isSystemInDarkTheme()) {
        ColorPalette.scrimBaseDark
    } else {
        ColorPalette.scrimBaseLight
    }.copy(alpha = 0.5f)

    // contentWindowInsets of zero stops the Scaffold from adding system-bar insets to
    // paddingValues.
    Scaffold(
        snackbarHost = {
            SnackbarHost(snackBarHostState, snackbar = { snackbarData -> Snackbar(snackbarData) })
        },
        containerColor = NorletixTheme.color.white,
        contentWindowInsets = WindowInsets(0),
    ) { paddingValues ->

        ModalBottomSheetLayout(
            sheetContent = { SheetContent(state, { showSheet.value = it }, onEvent) },
            modifier = Modifier.padding(paddingValues),
            sheetState = modalBottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            scrimColor = scrimColor,
        ) {

            // Refreshing is asynchronous: the location is fetched first, and the Refresh event
            // carries both it and the current permission flag; the indicator follows
            // state.refreshing.
            val pullRefreshState =
                rememberPullRefreshState(state.refreshing, {
                    locationService.getLastLocation { location ->
                        onEvent(HomeScreenContract.Event.Refresh(location, locationService.hasPermissions()))
                    }
                })

            Box(
                modifier = Modifier
                    .pullRefresh(pullRefreshState)
                    .padding(paddingValues),
                contentAlignment = Alignment.TopStart,
            ) {
                // This runs during composition, so it runs again on every recomposition of this
                // block while scanResults stays set. It forwards the item only when the scan found
                // exactly one kind and that item is non-null.
                state.content.scanResults?.let {
                    if (it.foundOnlyVehicle()) {
                        it.foundVehicle?.let { vehicle ->
                            onEvent(HomeScreenContract.Event.ShowVehicle(vehicle))
                        }
                    } else if (it.foundOnlyEquipment()) {
                        it.foundEquipment?.let { equipment ->
                            onEvent(HomeScreenContract.Event.ShowEquipment(equipment))
                        }
                    } else if (it.foundOnlyPart()) {
                        it.foundPart?.let { part ->
                            onEvent(HomeScreenContract.Event.ShowPart(part))
                        }
                    }
                }
                // The tag is set through semantics and through testTag, and testTagsAsResourceId
                // exposes it as a resource id to UI automation.
                Column(
                    Modifier
                        .instrumentModifierVerticalScroll(rememberScrollState())
                        .semantics {
                            testTag = "home:content"
                            testTagsAsResourceId = true
                        }
                        .testTag("home:content"),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // The widgets can open the bottom sheet or the pay terms sheet only through
                    // these callbacks.
                    Widgets(state.widgets, locationService, { showSheet.value = true }, { showPayTermsSheet.value = true }, onEvent)
                    FLSpacer()
                }

                // An overlay pinned to the bottom at full height, drawn above the column because
                // it comes later in the Box. An offset of twice its height starts and ends the
                // slide fully off screen.
                AnimatedVisibility(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                    visible = showPayTermsSheet.value,
                    enter = slideInVertically(
                        initialOffsetY = { it * 2 },
                    ),
                    exit = slideOutVertically(
                        targetOffsetY = { it * 2 },
                    )
                ) {
                    // A null terms URL is passed as an empty string. Accepting sends ActivateCard
                    // only when the wallet status holds a card and otherwise does nothing; closing
                    // clears the same flag that the DismissTermsSheet effect clears.
                    NorletixPayTermsSheet(
                        state.content.activationInProgress,
                        state.termsUrl ?: "",
                        {
                            state.content.cardWalletStatus?.card?.let { card ->
                                onEvent(
                                    HomeScreenContract.Event.ActivateCard(
                                        card,
                                    ),
                                )
                            }
                        },
                        { showPayTermsSheet.value = false }
                    )
                }

                // Placed last so it draws above both the content and the terms overlay.
                PullRefreshIndicator(
                    state.refreshing,
                    pullRefreshState,
                    Modifier
                        .align(Alignment.TopCenter)
                        .statusBarsPadding(),
                    contentColor = NorletixTheme.color.green.core,
                )
            }
        }
    }
}

/**
 * Connects the view model to HomeContent and handles the effects that need a Context or the
 * snackbar host.
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel, locationService: LocationService, navController: NavHostController, onBack: () -> Unit) {
    // With enabled set to false, this handler does not take back presses, so onBack is not called
    // from here.
    BackHandler(false, onBack)
    // Read once at composition and captured by the collector below for showing toasts and
    // resolving their text.
    val context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }
    LaunchedEffect(Unit) {
        // Shares this flow with the collector in HomeContent; effects handled there fall into the
        // empty else branch.
        viewModel.effect.collect { effect ->
            when (effect) {
                is HomeScreenContract.Effect.ShowToast -> {
                    // The text is resolved with the context and the preferences that come with the
                    // effect.
                    Toast
                        .makeText(
                            context,
                            effect.text.asString(context, effect.preferences),
                            Toast.LENGTH_SHORT,
                        )
                        .show()
                    // Each toast is followed by a fresh location lookup and a Refresh event.
                    locationService.getLastLocation { location ->
                        viewModel.onEvent(
                            HomeScreenContract.Event.Refresh(location, locationService.hasPermissions()),
                        )
                    }
                }

                is HomeScreenContract.Effect.ShowSnackBarMessage -> {
                    // showSnackbar suspends until the snackbar is dismissed or its action is
                    // taken, so this collector handles no further effects, including toasts, until
                    // then.
                    when (snackBarHostState.showSnackbar(
                        message = effect.message.visuals.message,
                        actionLabel = effect.message.visuals.actionLabel,
                        duration = effect.message.visuals.duration,
                    )) {
                        SnackbarResult.Dismissed -> Unit
                        // The message object runs its own action; a dismissal does nothing.
                        SnackbarResult.ActionPerformed -> effect.message.performAction()
                    }
                }

                else -> {}
            }
        }
    }

    // Collection pauses while the lifecycle is below STARTED, and the state resumes with the
    // latest value.
    val state by viewModel.state.collectAsStateWithLifecycle()
    HomeContent(
        state = state,
        onEvent = { viewModel.onEvent(it) },
        snackBarHostState = snackBarHostState,
        effects = viewModel.effect,
        locationService = locationService,
        navController = navController,
    )
}
