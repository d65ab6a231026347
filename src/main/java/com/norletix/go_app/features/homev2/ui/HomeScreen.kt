/*
 * Builds the home screen by connecting HomeViewModel to a stateless HomeContent that draws
 * whatever HomeUiState it receives. HomeScreen starts collecting the model's one-off events, then
 * passes the current UI state along with two callbacks: onEvent sends HomeEvent values back to the
 * view model, and onActivityEvent sends ActivityEvents navigation requests to the host.
 * HomeContent always draws the top bar and shortcut grid, then an offline panel or the loaded feed
 * depending on the state variant. A modal bottom sheet sits over everything and opens or closes
 * from a local showSheet flag. Scan results and a shop picked from the nearby-shops pager decide
 * what the sheet shows.
 */
package com.norletix.go_app.features.homev2.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norletix.go_app.R
import com.norletix.go.common.extensions.toOffsetDateTimeOrNull
import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.features.homev2.HomeEvent
import com.norletix.go_app.features.homev2.HomeViewModel
import com.norletix.go_app.features.issues.view.list.IssueItem
import com.norletix.go_app.features.issues.view.list.IssueListRowItem
import com.norletix.go_app.features.shop_directory.instructions.ShopInstructionsBottomSheetScreen
import com.norletix.go_app.models.home.NearbyShopsState
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.views.UiText
import com.norletix.go_app.views.compose.BackPressHandler
import com.norletix.go_app.views.compose.FLButton
import com.norletix.go_app.views.compose.FLDivider
import com.norletix.go_app.views.compose.HomeTopSection
import com.norletix.go_app.views.compose.ShortcutButton
import com.norletix.go_app.views.compose.VehicleInfo
import com.norletix.go_app.views.compose.norletix_pay.NorletixPayHomeCard
import com.norletix.go_app.views.compose.form.FormSectionHeader
import com.fullstory.compose.fsUnmask
import org.threeten.bp.OffsetDateTime

@Composable
fun HomeScreen(model: HomeViewModel = hiltViewModel(), onActivityEvent: (ActivityEvents) -> Unit) {
    val context = LocalContext.current
    // Keyed on Unit, this effect starts once when HomeScreen enters composition and is cancelled
    // when it leaves. Events emitted while the screen is not composed are not collected here.
    LaunchedEffect(Unit) {
        model.events.collect(ToastCollector(context, model))
    }

    // Only the current value of uiState is passed down, so HomeContent never sees the view model
    // itself and can be driven by any HomeUiState.
    HomeContent(
        model.uiState.value,
        onActivityEvent = onActivityEvent,
        onEvent = { model.onEvent(it) },
    )
}

@OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
@Suppress("LongMethod", "CyclomaticComplexMethod")
@Composable
fun HomeContent(state: HomeUiState, onActivityEvent: (ActivityEvents) -> Unit, onEvent: (HomeEvent) -> Unit) {
    // The shortcut flags are read once from the state and decide which of the four shortcut
    // buttons appear.
    val shortcuts = state.shortcuts
    // showSheet is the single switch for the bottom sheet. The scan-result effect, the shop
    // callbacks, the back handler and the sheet's own close actions all change it instead of
    // calling sheetState directly.
    val showSheet = remember { mutableStateOf(false) }
    // Holds the shop chosen in the nearby-shops pager. NearbyShopItemContent receives this state
    // holder, and the sheet shows shop instructions only while it is non-null.
    var selectedShop = remember { mutableStateOf<Shop?>(null) }
    // The sheet starts hidden on every new composition of HomeContent, whatever showSheet held
    // before.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Keyed on Unit, so one collection runs for the life of this composition. It watches
    // sheetState through CurrentSheetValue and hands each emitted value to SheetHiddenCollector,
    // which holds both onEvent and showSheet.
    LaunchedEffect(Unit) {
        snapshotFlow(CurrentSheetValue(sheetState)).collect(SheetHiddenCollector(onEvent, showSheet))
    }
    // This effect restarts only when showSheet.value changes, and show or hide then animates the
    // sheet. If showSheet stayed true after the sheet was swiped away, setting it to true again
    // would not change the key, so the sheet would not reopen.
    LaunchedEffect(showSheet.value) {
        when {
            showSheet.value -> sheetState.show()
            else -> sheetState.hide()
        }
    }
    // A back press sets showSheet to false, and the showSheet-keyed effect turns that into a hide
    // call.
    BackPressHandler { showSheet.value = false }
    // The sheet content is built only for the Loaded state. In Offline or Initial the sheet has
    // nothing to show, even if showSheet is true.
    ModalBottomSheetLayout(
        sheetContent = {
            if (state is HomeUiState.Loaded) {
                // Shop instructions and scan results are independent blocks. If a shop is selected
                // and scan results exist, both render in the same sheet, one after the other.
                selectedShop.value?.let {
                    // Both rows receive the shop captured by let, not a fresh read of selectedShop.
                    ShopInstructionsBottomSheetScreen(
                        onSelectVehicle = RequestServiceAction(onActivityEvent, it, showSheet),
                        onShowAutoIntegrate = PickupVehicleAction(onActivityEvent, it, showSheet),
                    )
                }
                // Each scan-result callback receives the same results object. Close gets onEvent
                // and showSheet, so dismissing can update the view model and the local flag
                // together.
                state.scanResults?.let { results ->
                    ScanResultBottomSheet(
                        results,
                        onCreateClicked = AssetTypeScannedHandler(onActivityEvent, results, onEvent),
                        onUpdateClicked = AssetTypeUnscannedHandler(onActivityEvent, results, onEvent),
                        onEquipmentClicked = ShowFoundEquipmentAction(results, onActivityEvent),
                        onVehicleClicked = ShowFoundVehicleAction(results, onActivityEvent),
                        onPartClicked = ShowFoundPartAction(results, onActivityEvent),
                        close = ClearSheetAndDismissAction(onEvent, showSheet),
                    )
                }
            }
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        // The top section and shortcut grid sit outside the state checks, so they render in
        // Offline, Initial and Loaded alike.
        Column {
            // The test feature menu callback uses takeIf, so HomeTopSection gets null instead of a
            // lambda when testFeatureMenuEnabled is false.
            HomeTopSection(
                state.topSection.logoResId,
                state.topSection.profileUrl,
                onTestFeatureMenuClicked = ShowFeatureFlagsAction(onActivityEvent).takeIf { state.topSection.testFeatureMenuEnabled },
                onProfileTap = ShowSettingsAction(onActivityEvent),
            )
            // The shortcut grid is one of several blocks wrapped in fsUnmask from the FullStory
            // Compose library. The push prompt, pay card and nearby shops are not.
            Column(
                modifier = Modifier
                    .fsUnmask()
                    .padding(16.dp),
            ) {
                // Each button takes weight 1f. With both flags on, the row is scan, a 16dp gap,
                // then inspection, each half of the remaining width. With only canScan, the
                // weighted spacer on the else branch keeps the scan button at half width. With
                // neither flag, the row holds only that spacer.
                Row {
                    if (shortcuts.canScan) {
                        ShortcutButton(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.fragment_home_scan_barcode),
                            imageRes = R.drawable.ic_scan,
                            color = NorletixTheme.color.green.green700,
                            onTap = ShowScannerAction(onActivityEvent),
                        )
                        // This gap exists only when the scan button is shown, so a lone inspection
                        // button starts at the row's left edge and fills the row.
                        Spacer(Modifier.size(16.dp))
                    }
                    if (shortcuts.canSubmitInspections) {
                        ShortcutButton(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.fragment_home_start_inspection),
                            imageRes = R.drawable.ic_inspections,
                            color = NorletixTheme.color.green.green700,
                            onTap = ShowStartInspectionAction(onActivityEvent),
                        )
                    } else {
                        // This spacer holds the second column's width when inspections are not
                        // allowed.
                        Spacer(Modifier.weight(1f))
                    }
                }
                // This fixed spacer separates the two shortcut rows.
                Spacer(Modifier.size(16.dp))
                // Unlike the first row, the 16dp gap here is unconditional. If canCreateIssues is
                // false but canAccessShopInstructions is true, the shop button sits 16dp in from
                // the left and takes all the rest of the width.
                Row {
                    if (shortcuts.canCreateIssues) {
                        ShortcutButton(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.fragment_home_add_issue),
                            imageRes = R.drawable.ic_issues,
                            color = NorletixTheme.color.green.green700,
                            onTap = ShowAddIssueAction(onActivityEvent),
                        )
                    }
                    Spacer(Modifier.size(16.dp))
                    if (shortcuts.canAccessShopInstructions) {
                        ShortcutButton(
                            modifier = Modifier.weight(1f),
                            text = stringResource(R.string.fragment_home_shop_instructions),
                            imageRes = R.drawable.ic_shop_directory,
                            color = NorletixTheme.color.green.green700,
                            onTap = ShowShopDirectionsAction(onActivityEvent),
                        )
                    } else {
                        // This keeps the add-issue button at half width when shop instructions are
                        // not allowed.
                        Spacer(Modifier.weight(1f))
                    }
                }
            }
            FLDivider(modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp))
            // Offline replaces the feed with a centred image, a message and a retry button.
            // fillMaxSize lets it take all the height left under the divider.
            if (state is HomeUiState.Offline) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Image(
                        painterResource(R.drawable.fleetmoji_cry),
                        contentDescription = stringResource(R.string.cd_offline),
                        modifier = Modifier
                            .size(64.dp)
                            .align(CenterHorizontally),
                    )
                    Text(
                        text = stringResource(R.string.fragment_home_offline_msg),
                        modifier = Modifier
                            .padding(8.dp)
                            .fillMaxWidth(),
                        color = NorletixTheme.color.gray.gray900,
                        textAlign = TextAlign.Center,
                        style = NorletixTheme.typography.headline1,
                    )
                    // Retry sends an event through onEvent and never navigates. The view model
                    // decides what state comes next.
                    FLButton(
                        modifier = Modifier.align(CenterHorizontally),
                        text = stringResource(R.string.fragment_refreshable_try_again),
                        tapped = ReloadFromOfflineAction(onEvent),
                        color = NorletixTheme.color.green.core,
                    )
                }
            }
            if (state is HomeUiState.Initial) {
                LazyColumn {
                }
            }
            // Everything below is drawn only for Loaded. The scan-result effect runs first, so a
            // single-match scan navigates before any sheet logic applies.
            if (state is HomeUiState.Loaded) {
                // A scan with a single match opens that item directly.
                state.scanResults?.let { results ->
                    LaunchedEffect(results) {
                        when {
                            // These navigation calls run in an effect keyed on the results, so
                            // each set of single-match results calls onActivityEvent once.
                            // Results with several matches, or with none, open the bottom sheet.
                            results.foundOnlyVehicle() -> {
                                // If foundOnlyVehicle() is true but foundVehicle is null, the let
                                // does nothing and the sheet stays closed. The same holds for the
                                // equipment and part branches below.
                                results.foundVehicle?.let {
                                    onActivityEvent(ActivityEvents.ShowVehicle(it))
                                }
                            }

                            results.foundOnlyEquipment() -> {
                                results.foundEquipment?.let {
                                    onActivityEvent(ActivityEvents.ShowEquipment(it))
                                }
                            }

                            results.foundOnlyPart() -> {
                                results.foundPart?.let {
                                    onActivityEvent(ActivityEvents.ShowPart(it))
                                }
                            }

                            else -> showSheet.value = true
                        }
                    }
                }
                // The same refreshing flag feeds both the pull state and the indicator, so the
                // spinner follows the view model instead of the gesture.
                val refreshing = state.refreshing
                // Pulling past the threshold only sends HomeEvent.Refresh. The indicator keeps
                // spinning until a new state arrives with refreshing set to false.
                val pullRefreshState = rememberPullRefreshState(
                    refreshing,
                    { onEvent(HomeEvent.Refresh) },
                )
                // pullRefresh needs a scrollable child to get the drag, which is why the feed
                // column uses verticalScroll instead of a fixed layout.
                Box(Modifier.pullRefresh(pullRefreshState)) {
                    PullRefreshIndicator(
                        state.refreshing,
                        pullRefreshState,
                        Modifier.align(Alignment.TopCenter),
                    )
                    Column(
                        Modifier.verticalScroll(
                            rememberScrollState(),
                        ),
                    ) {
                        // The prompt shows while the state flag is true. The close icon reports
                        // the dismissal to the view model, and the enable button asks the host to
                        // act, so only the view model can hide the prompt.
                        if (state.showEnablePushNotificationsPrompt) {
                            Column(Modifier.padding(16.dp)) {
                                Image(
                                    painterResource(R.drawable.ic_close),
                                    contentDescription = stringResource(R.string.cd_cancel_icon),
                                    modifier = Modifier
                                        .align(Alignment.End)
                                        .clickable(onClick = DismissPushNotificationsPromptAction(onEvent)),
                                )
                                Image(
                                    painterResource(R.drawable.ic_notification_blue),
                                    contentDescription = stringResource(R.string.cd_notification_icon),
                                    modifier = Modifier
                                        .size(40.dp)
                                        .align(CenterHorizontally),
                                )
                                Text(
                                    text = stringResource(R.string.fragment_home_enable_notifications),
                                    modifier = Modifier.align(CenterHorizontally),
                                    color = NorletixTheme.color.gray.gray900,
                                    textAlign = TextAlign.Center,
                                    style = NorletixTheme.typography.headline1,
                                )
                                Text(
                                    text = stringResource(R.string.fragment_home_enable_notifications_message),
                                    modifier = Modifier.align(CenterHorizontally),
                                    color = NorletixTheme.color.gray.gray900,
                                    textAlign = TextAlign.Center,
                                    style = NorletixTheme.typography.body1,
                                )
                                // Enabling notifications goes through onActivityEvent, since the
                                // host handles it, not the view model.
                                FLButton(
                                    modifier = Modifier.align(CenterHorizontally),
                                    text = stringResource(R.string.fragment_home_enable_push_notifications),
                                    tapped = EnablePushNotificationsAction(onActivityEvent),
                                    color = NorletixTheme.color.green.core,
                                )
                            }
                        }
                        // A tap navigates only for NotAdded or Resume, each passing the status
                        // object on. Any other CardWalletStatus draws the card but ignores taps.
                        state.cardWalletStatus?.let {
                            NorletixPayHomeCard(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                issuedCard = it.card,
                                onClick = {
                                    when (it) {
                                        is CardWalletStatus.NotAdded -> onActivityEvent(ActivityEvents.StartNorletixPaySetup(it))
                                        is CardWalletStatus.Resume -> onActivityEvent(ActivityEvents.ResumeNorletixPaySetup(it))
                                        else -> Unit
                                    }
                                },
                                onDismissClicked = {
                                    onActivityEvent(ActivityEvents.DismissPaySetup)
                                    onEvent(HomeEvent.Refresh)
                                },
                            )
                        }
                        // A null nearbyShopsState hides the whole section. Any non-null state
                        // shows the header with its view-all link, even when the when below draws
                        // nothing more.
                        state.nearbyShopsState?.let { nearbyShopsState ->
                            FormSectionHeader(
                                title = R.string.fragment_home_nearby_shops,
                                quickEntryName = R.string.fragment_home_view_all,
                                quickAddTapped = { onActivityEvent(ActivityEvents.ViewAllShops) },
                            )
                            when (nearbyShopsState) {
                                is NearbyShopsState.HasShops -> {
                                    // pageCount is a lambda read by the pager, so the page count
                                    // follows the current list size after a refresh.
                                    val pagerState = rememberPagerState(pageCount = { nearbyShopsState.shops.size })
                                    HorizontalPager(state = pagerState) { page ->
                                        NearbyShopItemContent(
                                            page,
                                            nearbyShopsState,
                                            onActivityEvent,
                                            onEvent,
                                            showSheet,
                                            selectedShop,
                                        )
                                    }
                                    // Page dots appear only with two or more shops. Each dot is
                                    // dark when it matches the current page, so with three shops
                                    // on page 1 the dots read light, dark, light.
                                    if (nearbyShopsState.shops.size > 1) {
                                        Row(
                                            Modifier
                                                .height(16.dp)
                                                .fillMaxWidth(),
                                            horizontalArrangement = Arrangement.Center,
                                        ) {
                                            repeat(nearbyShopsState.shops.size) { iteration ->
                                                val color =
                                                    if (pagerState.currentPage == iteration) Color.DarkGray else Color.LightGray
                                                Box(
                                                    modifier = Modifier
                                                        .padding(2.dp)
                                                        .clip(CircleShape)
                                                        .background(color)
                                                        .size(10.dp),
                                                )
                                            }
                                        }
                                    }
                                }

                                is NearbyShopsState.NoLocation -> {
                                    // Without location, the section shows a permission prompt.
                                    // Enabling goes to the host, and hiding goes to the view
                                    // model.
                                    NearbyShopLocationPermission(
                                        onEnableLocationServicesClicked = { onActivityEvent(ActivityEvents.EnableLocationServices) },
                                        onHideClicked = { onEvent(HomeEvent.DismissLocationServicesPrompt) },
                                    )
                                }

                                else -> {}
                            }
                        }
                        // A null list hides the section. An empty list still shows the header,
                        // with a gray placeholder line instead of entries.
                        state.pendingRepairOrders?.let { entries ->
                            FormSectionHeader(
                                title = R.string.fragment_home_pending_service_entries,
                            )
                            Column(Modifier.fsUnmask()) {
                                if (entries.isEmpty()) {
                                    Text(
                                        text = UiText.StringResource(R.string.fragment_home_empty_pending_service_entry)
                                            .asString(),
                                        modifier = Modifier.padding(horizontal = 16.dp),
                                        color = NorletixTheme.color.gray.gray400,
                                        style = NorletixTheme.typography.body1,
                                    )
                                } else {
                                    // Each row's click passes that row's entry to
                                    // ShowPendingRepairOrder. The currency symbol comes from the
                                    // state, the same for every entry.
                                    entries.forEach { entry ->
                                        PendingRepairOrder(
                                            entry,
                                            state.currencySymbol,
                                        ) { onActivityEvent(ActivityEvents.ShowPendingRepairOrder(entry)) }
                                    }
                                }
                            }
                        }
                        // Recent vehicles and their header appear only when the list is not empty.
                        // There is no empty placeholder here.
                        if (state.vehicles.isNotEmpty()) {
                            FormSectionHeader(
                                title = R.string.fragment_home_recent_vehicles,
                                quickEntryName = R.string.fragment_home_view_all,
                                quickAddTapped = { onActivityEvent(ActivityEvents.ShowAllVehicles) },
                            )
                            Column(Modifier.fsUnmask()) {
                                state.vehicles.forEach { vehicle ->
                                    VehicleInfo(
                                        vehicle,
                                        placeHolderImageId = R.drawable.ic_vehicle_placeholder,
                                        onVehicleInfoClick = { onActivityEvent(ActivityEvents.ShowVehicle(vehicle)) },
                                    )
                                }
                            }
                        }
                        // The work orders header is always shown in Loaded, even when no order is
                        // in progress.
                        FormSectionHeader(
                            title = R.string.fragment_home_work_orders,
                            quickEntryName = R.string.fragment_home_view_all,
                            quickAddTapped = ShowAllWorkOrdersAction(onActivityEvent),
                        )
                        // Missing fields fall back so the row can always render: a null name or
                        // number becomes an empty string, and an issuedAt that is absent or does
                        // not parse becomes the current time. startedAt stays null without an
                        // active labor entry. Line items whose displayText() is null are dropped,
                        // and a null list becomes empty. Both the row click and onClockOut get the
                        // same work order.
                        state.inProgressWorkOrder?.let { wo ->
                            InProgressWorkOrder(
                                title = wo.vehicleName ?: "",
                                number = wo.number ?: "",
                                issuedAt = wo.issuedAt?.toOffsetDateTimeOrNull()
                                    ?: OffsetDateTime.now(),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        horizontal = 16.dp,
                                        vertical = 8.dp,
                                    )
                                    .clickable(onClick = ShowWorkOrderAction(onActivityEvent, wo)),
                                startedAt = wo.activeLaborTimeEntry?.startedAt?.toOffsetDateTimeOrNull(),
                                status = wo.status(),
                                lineItems = wo.workOrderLineItems?.mapNotNull { it.displayText() }
                                    ?: emptyList(),
                                onClockOut = ShowWorkOrderActionCopy(onActivityEvent, wo),
                            )
                        } ?: run {
                            // This branch runs only when inProgressWorkOrder is null, since the
                            // let block returns Unit.
                            NoWorkOrderInProgress(modifier = Modifier.padding(horizontal = 16.dp))
                        }
                        // Suggested inspections render only when the list is not empty. Every row
                        // shares one start action built from onActivityEvent.
                        if (state.suggestedInspections.isNotEmpty()) {
                            FormSectionHeader(
                                title = R.string.fragment_home_suggested_inspections,
                            )
                            Column(Modifier.fsUnmask()) {
                                state.suggestedInspections.forEach { inspection ->
                                    SuggestedInspection(
                                        model = inspection,
                                        onStartClicked = StartInspectionAction(onActivityEvent),
                                    )
                                }
                            }
                        }
                        // Watched issues render only when the list is not empty. Each issue is
                        // wrapped in an IssueListRowItem, and the click passes back the value
                        // IssueItem provides.
                        if (state.issues.isNotEmpty()) {
                            FormSectionHeader(
                                title = R.string.fragment_home_watched_issues,
                                quickEntryName = R.string.fragment_home_view_all,
                                quickAddTapped = { onActivityEvent(ActivityEvents.ShowAllIssues) },
                            )
                            Column(Modifier.fsUnmask()) {
                                state.issues.forEach { issue ->
                                    IssueItem(
                                        IssueListRowItem(issue),
                                        onClick = { onActivityEvent(ActivityEvents.ShowIssue(it)) },
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
