/*
 * Shows the pay screen, which renders the card wallet view model's state and sends user actions
 * back to it as `PayScreenEvent`s. `PayScreen` gets the view model, collects its state and its
 * event flow, and sends `Reload` or `HideCardInfo` on resume and pause. It also runs a
 * pull-to-refresh whose indicator is cleared when loading ends. `CardWalletContent` builds the
 * scrollable page from a `PayViewState`: a gradient banner, the card and action sections, repair
 * orders, details, spending controls, FAQs and one wallet button. It also owns a local `showTerms`
 * flag that slides a terms sheet over the page. The previews render fixed states from
 * `PayScreenViewStates` inside `GoTheme`.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

import app.theme.ThemeSchemes.AppTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.buttons.Button
import ui.buttons.ButtonVariant
import ui.buttons.AppButtonDefaults
import ui.buttons.SecondaryButtonStyle
import com.norletix.go.common.ui.compose.OnLifecycleEvent
import com.norletix.go_app.R
import com.norletix.go_app.extensions.gradientBackground
import com.norletix.go_app.features.norletix_pay.pay_screen.components.Header
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.view_models.norletix_pay.PayScreenViewModel
import com.norletix.go_app.views.compose.FLButton
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.PagerState
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.flow.Flow
import app.theme.Spacing2
import app.theme.ThemeAccessor

/**
 * The view model defaults to the Hilt-provided instance, so callers normally pass nothing; tests
 * or other callers can pass their own instance.
 */
@Composable
internal fun PayScreen(
    viewModel: PayScreenViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // This delegated read is used here only for `isLoading`; the content lambda below collects
    // `viewState` again on its own.
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()

    // Keyed on `Unit`, so the collection starts once when the screen enters composition and runs
    // until it leaves. Each event goes to a `PayScreenEventCollector` built with the current
    // context.
    LaunchedEffect(Unit) {
        viewModel.events.collect(PayScreenEventCollector(context))
    }

    // Every resume sends `Reload`, including the first one after the screen appears, so returning
    // from another app or screen fetches state again.
    OnLifecycleEvent(Lifecycle.Event.ON_RESUME) {
        viewModel.onEvent(PayScreenEvent.Reload)
    }

    // Every pause sends `HideCardInfo`, the counterpart to the `Reload` sent on resume.
    OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) {
        viewModel.onEvent(PayScreenEvent.HideCardInfo)
    }

    // Starts not refreshing. Only the user's pull sets it to true, in `onRefresh`, and only the
    // effect below sets it back to false.
    val refreshState = rememberSwipeRefreshState(false)

    // A finished reload ends the pull-to-refresh indicator.
    LaunchedEffect(viewState.isLoading) {
        // The effect reruns each time `isLoading` changes value. When it becomes false, the
        // spinner stops, so a pull that triggers a load ends as soon as that load completes.
        if (!viewState.isLoading) refreshState.isRefreshing = false
    }

    // Zero content insets mean the scaffold adds no system-bar padding to `innerPadding`; the page
    // handles the status bar itself with its own spacer and modifiers.
    Scaffold(
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        content = { innerPadding ->
            SwipeRefresh(
                state = refreshState,
                onRefresh = {
                    refreshState.isRefreshing = true

                    viewModel.onEvent(PayScreenEvent.Reload)
                },
                content = {
                    PayScreenContent(innerPadding, viewModel, viewModel.viewState.collectAsStateWithLifecycle()).Content()
                },
            )
        }
    )
}

/**
 * Draws the wallet page from `viewState` and reports every user action through `onEvent`, except
 * "activate card", which only opens the local terms sheet. Flow values from `effect` reach a
 * `CardWalletTermsCollector` that is handed the same `showTerms` holder.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun CardWalletContent(
    viewState: PayViewState,
    onEvent: (PayScreenEvent) -> Unit,
    effect: Flow<PayScreenViewEvent>,
) {
    // A plain `remember`, so the flag survives recomposition but starts as false again whenever
    // this composable re-enters composition.
    val showTerms = remember { mutableStateOf(false) }

    val cardWalletStatus = viewState.cardWalletStatus

    // Collected once per entry into composition. The collector gets the state holder itself, not
    // its value, so it can flip the sheet's visibility.
    LaunchedEffect(Unit) {
        effect.collect(CardWalletTermsCollector(showTerms))
    }

    // The constraints give `maxHeight`, which drives both the small-screen check and the banner
    // height. For example, a maximum height of 480.dp counts as small.
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize(),
        content = {
            val availableScreenHeight = maxHeight
            val isScreenSizeSmall = availableScreenHeight <= 480.dp

            Box(
                Modifier
                    .background(ThemeAccessor.colors.fills.background.default.paper)
                    .verticalScroll(rememberScrollState())
            ) {
                // This banner and the `Column` are siblings in the same `Box`, so the `Column`,
                // declared later, draws on top of it. Its height is a quarter of the available
                // height; for example, 800.dp gives a 200.dp banner.
                Box(
                    Modifier
                        .gradientBackground(
                            listOf(
                                Color(0xFF00572E),
                                Color(0xFF01A254),
                            ),
                            -45f
                        )
                        .fillMaxWidth()
                        .height(availableScreenHeight * 0.25f)
                        .statusBarsPadding()
                )

                // The `Column` stacks every section top to bottom inside the vertically scrolling
                // `Box`, so content taller than the screen scrolls.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Add padding for status bar
                    Spacer(
                        Modifier
                            .windowInsetsTopHeight(WindowInsets.systemBars)
                    )

                    Spacer(Modifier.height(40.dp))

                    // The card section appears only when the wallet status exists, has a card, and
                    // the screen is taller than 480.dp. Otherwise it is skipped, but the 24.dp
                    // spacer after it still applies.
                    cardWalletStatus?.card?.let {
                        if (!isScreenSizeSmall) {
                            GoTheme {
                                // `UnlockableCardContent(...)` returns a value that is invoked at
                                // once with `()`. The other section builders below follow the same
                                // pattern.
                                UnlockableCardContent(
                                    card = it,
                                    viewState = viewState,
                                    onEvent = onEvent,
                                )()
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))

                    GoTheme {
                        // The actions section has no condition and renders for every state.
                        ActionsCardContent(viewState, onEvent)()
                    }

                    // A null repair-order state skips the whole block, spacer included. `Empty`
                    // also gets no spacer, and the `else` branch draws nothing for `Empty` or any
                    // other state.
                    viewState.readyToPayRoState?.let {
                        if (it != PayViewState.ApprovedRepairOrdersState.Empty) {
                            Spacer(modifier = Modifier.height(32.dp))
                        }
                        when (it) {
                            is PayViewState.ApprovedRepairOrdersState.Error -> {
                                Header(stringResource(id = R.string.norletix_pay_approved_ros))
                                // On error, the section keeps its header and a fixed 200.dp card.
                                // The card's content comes from `PayScreenLambda1`, which receives
                                // the card's `ColumnScope` receiver.
                                Card(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(200.dp)
                                        .padding(horizontal = 24.dp),
                                    colors = CardDefaults.cardColors(
                                        containerColor = ThemeAccessor.colors.fills.background.default.clipboard
                                    ),
                                    elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                                    content = { PayScreenLambda1(this) }
                                )
                            }
                            is PayViewState.ApprovedRepairOrdersState.Success -> {
                                Header(stringResource(id = R.string.norletix_pay_approved_ros))

                                // Keyed on `cardStates`, so a different list creates a fresh pager
                                // state that starts at the first page. Recomposing with an equal
                                // list keeps the current page.
                                val pagerState = remember(it.cardStates) { PagerState() }

                                // There is one page per card state. The 24.dp horizontal content
                                // padding lets neighbouring pages show at the edges, and each page
                                // receives its pager scope and index.
                                HorizontalPager(
                                    count = it.cardStates.size,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(200.dp)
                                        .padding(horizontal = 0.dp),
                                    state = pagerState,
                                    itemSpacing = 8.dp,
                                    contentPadding = PaddingValues(horizontal = 24.dp),
                                ) { page ->
                                    RepairOrderPagerPage(
                                        readyToPayRoState = it,
                                    )(this, page)
                                }

                                // With one order there is nothing to swipe, so the indicator
                                // appears only for two or more pages.
                                if (it.cardStates.size > 1) {
                                    HorizontalPagerIndicator(
                                        pagerState = pagerState,
                                        modifier = Modifier
                                            .align(Alignment.CenterHorizontally)
                                            .padding(start = 24.dp, top = 12.dp, end = 24.dp),
                                        indicatorWidth = 16.dp,
                                        indicatorHeight = 4.dp,
                                        indicatorShape = RoundedCornerShape(2.dp)
                                    )
                                }
                            }
                            else -> {}
                        }
                    }

                    Spacer(modifier = Modifier.height(32.dp))

                    Header(stringResource(id = R.string.details_plain_text))

                    GoTheme {
                        DetailsSectionContent(viewState, onEvent)()
                    }

                    Spacer(modifier = Modifier.height(32.dp))

                    Header(stringResource(id = R.string.norletix_pay_spending_controls))

                    GoTheme {
                        SpendingControlSectionContent(viewState, onEvent)()
                    }

                    Spacer(modifier = Modifier.height(32.dp))

                    Header(stringResource(id = R.string.norletix_pay_faqs))

                    GoTheme {
                        FaqsSectionContent(viewState = viewState, onEvent = onEvent)()
                    }

                    Spacer(modifier = Modifier.height(26.dp))

                    // The bottom button is chosen in this order. `Added` shows "view in Google
                    // Wallet". Otherwise, a card whose terms are not accepted shows "activate
                    // card". Every remaining case shows "add card to Google Wallet", including a
                    // null status or a null card.
                    if (viewState.cardWalletStatus is CardWalletStatus.Added) {
                        Button(
                            modifier = Modifier.padding(horizontal = Spacing2.twentyFour),
                            shape = AppButtonDefaults.shape,
                            colors = SecondaryButtonStyle.buttonColors(),
                            variant = ButtonVariant.OUTLINED,
                            onClick = { onEvent(PayScreenEvent.OpenGoogleWallet) },
                        ) {
                            Text(text = stringResource(id = R.string.view_in_google_wallet))
                        }
                    } else {
                        val card = viewState.cardWalletStatus?.card
                        // After this check, `card` is smart-cast to non-null, so `acceptedTerms`
                        // can be read directly.
                        if (card != null && !card.acceptedTerms) {
                            // Show activate card button instead.
                            FLButton(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp),
                                text = stringResource(id = R.string.activate_card),
                                onClick = { showTerms.value = true },
                                buttonColor = ThemeAccessor.colors.roles.interactive,
                            )
                        } else {
                            Button(
                                modifier = Modifier.padding(horizontal = Spacing2.twentyFour),
                                shape = AppButtonDefaults.shape,
                                colors = SecondaryButtonStyle.buttonColors(),
                                variant = ButtonVariant.OUTLINED,
                                onClick = { onEvent(PayScreenEvent.AddCardToGooglePay) },
                            ) {
                                Text(text = stringResource(id = R.string.add_card_to_google_wallet))
                            }
                        }
                    }

                    Spacer(modifier = Modifier.height(26.dp))

                    // A centered footer text sits below the wallet button, padded 24.dp on each
                    // side.
                    Text(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        text = stringResource(id = R.string.norletix_pay_footer_text),
                        color = ThemeAccessor.colors.text.copy.pencilOnPaper,
                        textAlign = TextAlign.Center,
                        style = ThemeAccessor.typography.smallText,
                    )

                    Spacer(modifier = Modifier.height(82.dp))
                }
            }

            AnimatedVisibility(
                visible = showTerms.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxHeight()
                    .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                enter = slideInVertically { it * 2 },
                exit = slideOutVertically { it * 2 },
            ) {
                // The sheet is declared after the scrolling `Box`, so it draws over the page,
                // aligned to the bottom. It slides in from, and back out to, twice its own height
                // below. It gets the same `showTerms` holder that controls its visibility, along
                // with the wallet status and `onEvent`.
                TermsSheetContent(viewState, cardWalletStatus, onEvent, showTerms)()
            }
        }
    )
}

/**
 * Each preview wraps one fixed state from `PayScreenViewStates` in `GoTheme`, so it renders
 * without a view model, lifecycle events or network.
 */
@Preview
@Composable
private fun PayScreenAddedPreview() {
    GoTheme { PayScreenViewStates.Added() }
}

/**
 * This preview shows the state where the card has not been added to the wallet.
 */
@Preview
@Composable
private fun PayScreenNotAddedPreview() {
    GoTheme { PayScreenViewStates.NotAdded() }
}

/**
 * This preview shows the general error state.
 */
@Preview
@Composable
private fun PayScreenErrorPreview() {
    GoTheme { PayScreenViewStates.Error() }
}

/**
 * This preview shows the error for when Google Pay is not installed.
 */
@Preview
@Composable
private fun PayScreenGooglePayNotInstalledErrorPreview() {
    GoTheme { PayScreenViewStates.GooglePayNotInstalledError() }
}

@Preview
@Composable
private fun PayScreenRepairOrdersErrorPreview() {
    GoTheme { PayScreenViewStates.RepairOrdersError() }
}
