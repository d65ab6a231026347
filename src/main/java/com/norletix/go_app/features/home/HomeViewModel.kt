/*
 * Drives the home screen: it holds one State flow with an ordered list of widget states, turns UI
 * events into state updates, background work and one-shot effects, and rebuilds the widget list
 * from online data. At creation it publishes a minimal widget list, refreshes the stored account
 * and starts a forced load. Each load fetches OnlineResults, maps every enabled widget setting to
 * a widget state and replaces the whole list, or swaps in the error layout. Nearby shops, scan
 * results, bottom sheets and the repair-order paging flow are patched into the current state
 * separately. Navigation, toasts and permission requests leave through sendEffect.
 */
package com.norletix.go_app.features.home

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.auth.AuthSessionStore
import app.deeplink.DeepLinkRoute
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.repository.RemoteConfigRepository
import com.norletix.go.common.global.utils.connectivity.Connectivity
import com.norletix.go.common.global.utils.connectivity.GoConnectivity
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionCapabilities
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.model.User
import com.norletix.go.common.network.di.IoDispatcher
import com.norletix.go.common.session.language.GetAppLanguage
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go.common.ui.views.Message
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.notifications.domain.usecase.NotificationsUseCases
import com.norletix.go.features.notifications.presentation.inbox.toUiModel
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import com.norletix.go_app.R
import com.norletix.go_app.core.data.cache.CacheOption
import com.norletix.go_app.extensions.launchAndMeasure
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.home.HomeScreenContract.Effect
import com.norletix.go_app.features.home.HomeScreenContract.Event
import com.norletix.go_app.features.home.HomeScreenContract.State
import com.norletix.go_app.features.home.ui.states.OnlineResults
import com.norletix.go_app.features.home.ui.widgets.AssetsMapWidgetState
import com.norletix.go_app.features.home.ui.widgets.AssetsWidgetState
import com.norletix.go_app.features.home.ui.widgets.DataPoint
import com.norletix.go_app.features.home.ui.widgets.NorletixPayWidgetState
import com.norletix.go_app.features.home.ui.widgets.InspectionGroupsWidgetState
import com.norletix.go_app.features.home.ui.widgets.LoadingWidgetState
import com.norletix.go_app.features.home.ui.widgets.NearbyShopsWidgetState
import com.norletix.go_app.features.home.ui.widgets.NewShortcutsWidgetState
import com.norletix.go_app.features.home.ui.widgets.NotificationsWidgetState
import com.norletix.go_app.features.home.ui.widgets.OfflineWidgetState
import com.norletix.go_app.features.home.ui.widgets.PushWidgetState
import com.norletix.go_app.features.home.ui.widgets.RepairOrdersWidgetState
import com.norletix.go_app.features.home.ui.widgets.SampleWidgetState
import com.norletix.go_app.features.home.ui.widgets.ServiceRemindersWidgetState
import com.norletix.go_app.features.home.ui.widgets.ShortcutsWidgetState
import com.norletix.go_app.features.home.ui.widgets.SuggestedInspectionsWidgetState
import com.norletix.go_app.features.home.ui.widgets.TopWidgetState
import com.norletix.go_app.features.home.ui.widgets.WatchedIssuesWidgetState
import com.norletix.go_app.features.home.ui.widgets.WebViewWidgetState
import com.norletix.go_app.features.home.ui.widgets.WidgetKey
import com.norletix.go_app.features.home.ui.widgets.WidgetState
import com.norletix.go_app.features.home.ui.widgets.WorkOrderWidgetState
import com.norletix.go_app.features.home.ui.widgets.settings.WidgetRepository
import com.norletix.go_app.features.home.ui.widgets.settings.WidgetSetting
import com.norletix.go_app.features.home.usecases.AccountState
import com.norletix.go_app.features.home.usecases.HomeUseCases
import com.norletix.go_app.features.home.usecases.NearbyShopsUseCase
import com.norletix.go_app.features.home.usecases.OnlineContentUseCase
import com.norletix.go_app.features.last_known_location.useCase.FetchVehicleLocationUseCase
import com.norletix.go_app.features.repairOrders.usecases.GetRepairOrderListStatusUseCase
import com.norletix.go_app.features.repairOrders.utils.SortByOptions
import com.norletix.go_app.models.QrCode
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.account.AccountRepository
import com.norletix.go_app.repositories.norletix_pay.PayAsYouGoRepository
import com.norletix.go_app.repositories.home.HomeRepository
import com.norletix.go_app.repositories.inspection_form.InspectionFormRepository
import com.norletix.go_app.repositories.location_entry.LocationEntryRepository
import com.norletix.go_app.repositories.notification_settings.NotificationSettingsRepository
import com.norletix.go_app.repositories.part.PartRepository
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import com.norletix.go_app.repositories.submitted_inspection_form.SubmittedInspectionFormRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.router.NavRoute
import com.norletix.go_app.services.AssetLocationService
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.plus
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import javax.inject.Inject

/**
 * Connectivity is delegated to the injected GoConnectivity, which provides the isConnected check
 * used by load and buildWidgets. Effect handling is delegated to an EffectFlowViewModel, which
 * provides sendEffect and the effect flow. The IO dispatcher default applies only when the
 * constructor is called without that argument.
 */
class HomeViewModel @Inject constructor(
    internal val useCases: HomeUseCases,
    internal val session: SessionService,
    private val accountLimitsRepository: AccountLimitsRepository,
    internal val analyticsService: AnalyticsService,
    private val connectivity: GoConnectivity,
    internal val accountRepository: AccountRepository,
    private val remoteConfigRepository: RemoteConfigRepository,
    private val homeRepository: HomeRepository,
    private val shopDirectoryRepository: MaintenanceProviderRepository,
    internal val partRepository: PartRepository,
    private val locationEntryRepository: LocationEntryRepository,
    private val submittedInspectionFormRepository: SubmittedInspectionFormRepository,
    private val payAsYouGoRepository: PayAsYouGoRepository,
    internal val getAppLanguage: GetAppLanguage,
    internal val notificationSettingsRepository: NotificationSettingsRepository,
    private val getRepairOrderListStatusUseCase: GetRepairOrderListStatusUseCase,
    private val featureFlags: FeatureFlags,
    internal val networkManager: AuthSessionStore,
    @IoDispatcher private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val vehicleRepository: VehicleRepository,
    internal val widgetRepository: WidgetRepository,
    private val notificationUseCases: NotificationsUseCases,
    private val fetchVehicleLocationUseCase: FetchVehicleLocationUseCase,
    private val inspectionFormRepository: InspectionFormRepository,
    internal val onlineContentUseCase: OnlineContentUseCase,
) : ViewModel(), HomeScreenContract, ViewModelWithEffect<Effect> by EffectFlowViewModel(),
    Connectivity by connectivity {

    // Mutable backing store for the screen state; every handler writes here and the UI reads it
    // through state.
    internal val _state: MutableStateFlow<State>
    // Read-only view of _state, assigned to the same instance in init.
    override val state: StateFlow<State>
    // Shared between load and the repair-order paging flows: load sets None on a forced online
    // load and LongCache otherwise, and later getROListStatus calls reuse the last value.
    var cacheOption: CacheOption = CacheOption.LongCache

    // Chosen once from the customizeShortcuts flag. It is declared above init because Kotlin runs
    // property initializers and init blocks in declaration order, so init and buildErrorState can
    // read it.
    val shortcutWidgetState: WidgetState = if (featureFlags.customizeShortcuts.enabled) {
        NewShortcutsWidgetState
    } else {
        ShortcutsWidgetState
    }

    // Builds the first state synchronously, so the UI has a top bar, shortcuts and a loading
    // placeholder before any network call ends.
    init {
        // AccountState is derived from the account's state value as it stands at construction;
        // nothing else in this class reassigns accountState.
        val account = AccountState.get(session.getAccount().state)
        val preferences = session.getAccount().getPreferences()
        val user: User? = session.getUser()
        val avatarUrl = user?.defaultImageUrl ?: ""
        val showMenuButton = featureFlags.menu.enabled
        val sortableHomeScreenWidgets = featureFlags.sortableHomeScreenWidgets.enabled
        // Three widgets in this order: top bar, shortcuts, then LoadingWidgetState. The loading
        // entry stays until load or buildErrorState replaces the whole list.
        val initialWidgets = listOf(
            TopWidgetState(
                profileUrl = avatarUrl,
                testFeatureMenuEnabled = showMenuButton,
                showWidgetSettings = sortableHomeScreenWidgets
            ),
            shortcutWidgetState,
            LoadingWidgetState,
        )
        // _state and state must be assigned before setSession and the init work run, because both
        // paths read or write the state flow.
        _state = MutableStateFlow(
            State(accountState = account, preferences = preferences, widgets = initialWidgets)
        )
        state = _state
        // Runs next to the initial load; a failure here is only logged and does not switch the
        // screen into its error state.
        setSession()
        // Starts the first load; if the work block fails, initError switches to the error layout.
        viewModelScope.run {
            work { initWork() }
            onError { initError() }
        }
    }

    // Single entry point for UI events. Most branches return at once and either update _state in
    // place or start a coroutine that writes to _state or sends an effect later.
    override fun onEvent(event: Event) {
        when (event) {
            is Event.Load -> load()
            // Removes only ShortcutsWidgetState (not NewShortcutsWidgetState) before the forced
            // reload; the reload then replaces the list anyway once it succeeds or builds the
            // error state.
            Event.ReloadFromOffline -> {
                // update retries the lambda if another writer changes the state first, so the
                // filter always runs on the latest widget list.
                _state.update { currentState ->
                    val updatedWidgets = currentState.widgets.filterNot { it is ShortcutsWidgetState }
                    currentState.copy(widgets = updatedWidgets)
                }
                load(force = true)
            }

            // The preference is persisted first so that later loads skip the push widget, since
            // buildWidgets adds it only while getShowEnablePushNotificationPrompt is true.
            Event.DismissPushNotificationsPrompt -> {
                session.setShowEnablePushNotificationPrompt(false)
                _state.update { currentState ->
                    val updatedWidgets = currentState.widgets.filterNot { it is PushWidgetState }
                    currentState.copy(widgets = updatedWidgets)
                }
            }

            // Persists the choice and drops the nearby-shops widget at once; fetchShops can add a
            // new one later if it runs again.
            Event.DismissLocationServicesPrompt -> {
                session.setHideNearbyShopsLocationRequestMsg(true)
                _state.update { currentState ->
                    val updatedWidgets = currentState.widgets.filterNot { it is NearbyShopsWidgetState }
                    currentState.copy(widgets = updatedWidgets)
                }
            }

            is Event.RefreshV2 -> {
                // Clears isOffline and sets refreshing before the forced load starts, so the UI
                // shows the refresh indicator straight away.
                _state.update {
                    // isRefreshing is cleared when an online load completes inside load or the error state is built.
                    it.copy(isOffline = false, refreshing = true)
                }
                load(force = true)
            }

            is Event.Refresh -> {
                // Same state change as RefreshV2; this variant also refreshes remote configs and
                // nearby shops from the event's location.
                _state.update {
                    it.copy(isOffline = false, refreshing = true)
                }
                load(force = true)
                // Runs in parallel with the forced load started just above, so terms URL and shops
                // may update before or after the widget list.
                viewModelScope.run {
                    work { refreshHome(event) }
                }
            }

            is Event.ProcessScanResult -> processScan(event.scannedBarcode)

            is Event.ShowShopBottomSheet -> {
                // Reads content and writes back with a plain assignment; the sheet stays open
                // until DismissBottomSheet resets the flag.
                val content = _state.value.content
                _state.value = _state.value.copy(
                    content = content.copy(showShopBottomSheet = true)
                )
                analyticsService.track("Android || GO || Home || Nearby shops || Button - I'm here")
            }

            is Event.RepairOrderItemCountUpdated -> {
                // Analytics only; the count does not change state.
                analyticsService.track("Android || GO || Home || Repair Orders || Repair Order current count - ${event.count}")
            }

            is Event.ShowSortOptionsBottomSheet -> {
                analyticsService.track("Android || GO || Home || Repair Orders || Sort Options")
                val content = _state.value.content
                _state.update {
                    it.copy(
                        content = content.copy(showRepairOrderSortOption = true)
                    )
                }
            }

            // Closes every bottom sheet this class opens and drops any stored scan results, so an
            // ambiguous scan is not shown again.
            Event.DismissBottomSheet -> {
                val content = _state.value.content
                _state.value = _state.value.copy(
                    content = content.copy(
                        showShopBottomSheet = false,
                        scanResults = null,
                        showRepairOrderSortOption = false
                    )
                )
            }

            is Event.UpdateEquipment -> {
                // Runs the update use case on the injected dispatcher; a failure shows a toast
                // built with the current account preferences, and nothing is reloaded on success.
                launchAndMeasure(
                    "home_update_equipment",
                    onCatch = {
                        sendEffect(
                            Effect.ShowToast(
                                UiText.StringResource(R.string.fragment_home_failed_to_update_equipment),
                                preferences = session.getAccount().getPreferences()
                            )
                        )
                    },
                    dispatcher = dispatcher,
                    analyticsService = analyticsService
                ) {
                    updateEquipment(event)
                }
            }

            is Event.UpdateVehicle -> {
                // Same pattern as UpdateEquipment, with the vehicle update use case and its own
                // failure text.
                launchAndMeasure(
                    "home_update_vehicle",
                    onCatch = {
                        sendEffect(
                            Effect.ShowToast(
                                UiText.StringResource(R.string.fragment_home_failed_to_update_vehicle),
                                preferences = session.getAccount().getPreferences()
                            )
                        )
                    },
                    dispatcher = dispatcher,
                    analyticsService = analyticsService
                ) {
                    updateVehicle(event)
                }
            }

            is Event.LogAssetLocation -> launchAndMeasure(
                "home_update_asset_location",
                onCatch = {
                    Timber.e(it)
                },
                dispatcher = dispatcher,
                analyticsService = analyticsService
            ) {
                // Builds the entry from the device location, the asset and the current user's
                // contact id (null when there is no user), then stores it; failures are only
                // logged.
                val location = AssetLocationService.buildLocationEntry(
                    event.location,
                    event.asset,
                    session.getUser()?.contactId
                )
                // On success nothing in the state changes, so the home widgets are not refreshed
                // by this event.
                locationEntryRepository.create(location)
            }

            is Event.ShowSnackBarMessage -> showSnackBarMessage(event.message)
            is Event.ActivateCard -> flow<Unit> {
                // Terms acceptance returns the card, which is stored as a NotAdded wallet status;
                // the terms sheet is dismissed only after that succeeds.
                val card = payAsYouGoRepository.acceptTerms(event.card.id)
                val content = _state.value.content
                _state.value = _state.value.copy(
                    content = content.copy(
                        cardWalletStatus = CardWalletStatus.NotAdded(
                            card
                        )
                    )
                )
                // Sent after the state write, so the sheet closes once the new wallet status is
                // already in place.
                sendEffect(Effect.DismissTermsSheet)
            }
                .onStart {
                    // Sets the progress flag when collection starts, before acceptTerms is called.
                    val content = _state.value.content
                    _state.value = _state.value.copy(
                        content = content.copy(
                            activationInProgress = true
                        )
                    )
                }
                .onCompletion {
                    // onCompletion runs on success and on failure, and it sits upstream of catch,
                    // so the progress flag is cleared before the error toast is sent.
                    val content = _state.value.content
                    _state.value = _state.value.copy(
                        content = content.copy(
                            activationInProgress = false
                        )
                    )
                }
                .catch {
                    // Errors are absorbed here, so the launched flow ends normally and
                    // viewModelScope is not cancelled.
                    Timber.e(it)
                    sendEffect(
                        Effect.ShowToast(
                            UiText.StringResource(R.string.failed_to_accept_terms),
                            preferences = session.getAccount().getPreferences()
                        )
                    )
                }.launchIn(viewModelScope)

            is Event.LogNotificationPermissions -> {
                // Forwards the permission flag; the log call also sends the current app language.
                logNotificationPermissionAndSettings(event.hasPermission)
            }

            is Event.ActivityEvent -> sendEffect(Effect.ActivityEffect(event))

            is Event.FetchShops -> {
                // The event may carry a null center; NearbyShopsUseCase receives it as given.
                fetchShops(
                    center = event.center,
                    hasLocationPermission = event.hasLocationPermission
                )
            }

            is Event.UpdateRemoteConfigs -> {
                // Only refreshes remote configs and shops; unlike Refresh it does not reload the
                // widgets.
                viewModelScope.run {
                    work { updateRemoteConfigsWork(event) }
                }
            }

            is Event.UnWatchVehicle -> launchAndMeasure(
                "home_unwatch_vehicle",
                onCatch = {
                    Timber.e(it)
                    _state.update { it.copy(refreshing = false) }
                    analyticsService.track("Android || GO || Home || Repair Orders || Unwatch Vehicle - failed")
                    sendEffect(
                        Effect.ShowToast(
                            UiText.StringResource(
                                R.string.failed_to_unwatch_vehicle,
                                event.name
                            )
                        )
                    )
                },
                dispatcher = dispatcher,
                analyticsService = analyticsService
            ) {
                // refreshing is true while the unwatch request runs; onCatch resets it when the
                // call fails.
                _state.update { it.copy(refreshing = true) }
                // Once the vehicle is unwatched, the repair-order list is rebuilt so it no longer
                // shows that vehicle's orders.
                vehicleRepository.unwatch(event.vehicleId)
                // update is inline, so the suspend getROListStatus can run inside the lambda; if a
                // concurrent write makes the swap fail, the lambda runs again and builds a new
                // paging flow.
                _state.update { state ->
                    state.copy(
                        refreshing = false,
                        repairOrderStatePagingData = getROListStatus(
                            sortType = state.repairOrderSortByOption,
                            cacheOption = cacheOption
                        )
                    )
                }
                analyticsService.track("Android || GO || Home || Repair Orders || Unwatch Vehicle - success")
                sendEffect(Effect.ShowToast(UiText.StringResource(R.string.unwatched_vehicle, event.name)))
            }

            is Event.SortRepairOrders -> launchAndMeasure(
                "home_sort_repair_orders",
                onCatch = {
                    Timber.e(it)
                    sendEffect(
                        Effect.ShowToast(
                            UiText.StringResource(R.string.failed_to_apply_sort_option)
                        )
                    )
                },
                dispatcher = dispatcher,
                analyticsService = analyticsService
            ) {
                // The two updates run back to back in one coroutine, so refreshing is true only
                // while getROListStatus runs inside the second update.
                _state.update { it.copy(refreshing = true) }
                // Stores the new sort and a paging flow built with it; later rebuilds in
                // buildWidgets and UnWatchVehicle read this stored sort.
                _state.update { state ->
                    state.copy(
                        refreshing = false,
                        repairOrderSortByOption = event.currentSort,
                        repairOrderStatePagingData = getROListStatus(
                            sortType = event.currentSort,
                            cacheOption = cacheOption
                        )
                    )
                }
                // Tracked only after the state write succeeds; a failure in getROListStatus lands
                // in onCatch and shows a toast.
                analyticsService.track("Android || GO || Home || Repair Orders || Sort Method Changed - ${event.currentSort}")
            }

            is Event.UpdateSelectedShop -> _state.update { it.copy(selectedShop = event.shop) }

            is Event.ShowWidgetSettings -> viewModelScope.run {
                // Loads the saved widget settings before opening the settings panel, so the panel
                // shows the current order and enabled flags.
                work {
                    showWidgetSettingsWork()
                }
            }

            is Event.HideWidgetSettings -> _state.update { it.copy(showWidgetSettings = false, widgetSettings = emptyList()) }

            is Event.UpdateWidgetSettings -> viewModelScope.run {
                work {
                    updateWidgetSettingsWork(event)
                }
            }

            // Shortcut events
            is Event.NavigateToAddShortcut -> sendEffect(Effect.NavigateToAddShortcut)
            is Event.NavigateToCustomizeShortcuts -> sendEffect(Effect.NavigateToCustomizeShortcuts)
            is Event.NavigateToViewAllShortcuts -> sendEffect(Effect.NavigateToViewAllShortcuts)
            is Event.OnShortcutClick -> handleShortcutClick(event.shortcut)
        }
    }

    // Init work: a forced load, so the first screen uses CacheOption.None when online.
    private fun initWork() {
        load(true)
    }

    // Called when the init work fails; it shows the same error layout as a failed or offline load.
    private fun initError() {
        buildErrorState()
    }

    // The refresh step that follows a pull-to-refresh: it updates the terms URL and fetches shops
    // for the event's location.
    private suspend fun refreshHome(event: Event.Refresh) {
        updateRemoteConfigs(event.location, event.hasLocationPermission)
    }

    private suspend fun updateEquipment(event: Event.UpdateEquipment) {
        useCases.equipmentUpdateUseCase(event.equipment)
    }

    private suspend fun updateVehicle(event: Event.UpdateVehicle) {
        useCases.vehicleUpdateUseCase(event.vehicle)
    }

    // Suspend wrapper so the update runs inside the work block; the update itself only writes
    // state and starts fetchShops.
    private suspend fun updateRemoteConfigsWork(event: Event.UpdateRemoteConfigs) {
        updateRemoteConfigs(event.location, event.hasLocationPermission)
    }

    // Stores the settings in the same update that opens the panel, so the panel never shows
    // without its list.
    private suspend fun showWidgetSettingsWork() {
        val settings = widgetRepository.get()
        _state.update { it.copy(showWidgetSettings = true, widgetSettings = settings) }
    }

    // Saves the settings and then reloads the home screen.
    private suspend fun updateWidgetSettingsWork(event: Event.UpdateWidgetSettings) {
        updateWidgetSettings(event.widgets)
    }

    // Replaces the session's account with a copy fetched from the repository, keyed by the current
    // session account.
    private suspend fun setSessionWork() {
        session.setAccount(accountRepository.getAccount(session.account))
    }

    // Sends the permission flag with the language from getAppLanguage; errors are logged by the
    // caller.
    private suspend fun logNotificationPermissionWork(hasPermissions: Boolean) {
        notificationSettingsRepository.logPermissionAndSettings(hasPermissions, getAppLanguage())
    }

    // A QR code is searched through its data field rather than the raw scanned text.
    private fun searchAsQrCodeWork(qrCode: QrCode) {
        searchAsBarcode(qrCode.data)
    }

    // Error layout: only the top bar and the shortcut widget, which also drops the loading
    // placeholder. It sets isError, stops the refresh indicator and leaves content and isOffline
    // unchanged.
    internal fun buildErrorState() {
        val user: User? = session.getUser()
        val avatarUrl = user?.defaultImageUrl ?: ""
        val showMenuButton = featureFlags.menu.enabled
        val sortableHomeScreenWidgets = featureFlags.sortableHomeScreenWidgets.enabled
        // Built the same way as the initial list in init, without LoadingWidgetState.
        val widgets = listOf(
            TopWidgetState(
                profileUrl = avatarUrl,
                testFeatureMenuEnabled = showMenuButton,
                showWidgetSettings = sortableHomeScreenWidgets
            ),
            shortcutWidgetState,
        )
        // A plain assignment rather than update, so a write from another coroutine between the
        // read and the write is overwritten.
        _state.value = _state.value.copy(
            isError = true,
            refreshing = false,
            widgets = widgets
        )
    }

    // Maps each enabled WidgetSetting, in repository order, to zero or one widget state, then
    // sorts by sortIndex. Keys whose data is empty add nothing, so the result can be shorter than
    // the list of enabled settings.
    internal suspend fun buildWidgets(
        results: OnlineResults,
    ): List<WidgetState> {
        // Build Widget List
        val resultList = arrayListOf<WidgetState>()
        // Disabled settings are dropped before the when, so a disabled key never adds a widget,
        // even the top bar.
        widgetRepository
            .get()
            .filter { it.enabled }
            .forEach { widgetSetting ->
                // Append a widget for each enabled setting
                when (widgetSetting.key) {
                    // Rebuilt from the current user and flags on each load, so a changed avatar or
                    // flag shows after the next load.
                    WidgetKey.TOP -> {
                        val user: User? = session.getUser()
                        val avatarUrl = user?.defaultImageUrl ?: ""
                        val showMenuButton = featureFlags.menu.enabled
                        val sortableHomeScreenWidgets = featureFlags.sortableHomeScreenWidgets.enabled
                        resultList.add(
                            TopWidgetState(
                                profileUrl = avatarUrl,
                                testFeatureMenuEnabled = showMenuButton,
                                showWidgetSettings = sortableHomeScreenWidgets
                            )
                        )
                    }
                    // Asks for the 5 most recent notifications and converts each to its inbox UI
                    // model.
                    WidgetKey.NOTIFICATIONS -> {
                        val notificationsToShow = notificationUseCases.getRecentNotifications(5)
                        resultList.add(NotificationsWidgetState(notificationsToShow.map { it.toUiModel() }))
                    }
                    WidgetKey.OFFLINE -> {
                        // load calls this builder only after isConnected returned true, so on that
                        // path the offline widget appears only if connectivity drops during the
                        // load.
                        if (!isConnected()) resultList.add(OfflineWidgetState)
                    }
                    WidgetKey.PUSH -> {
                        // Shown while the session flag is set; DismissPushNotificationsPrompt
                        // clears the flag and removes the widget.
                        if (session.getShowEnablePushNotificationPrompt()) {
                            resultList.add(
                                PushWidgetState(
                                    session.getAccount().getPreferences()
                                )
                            )
                        }
                    }
                    WidgetKey.NORLETIX_PAY -> {
                        // No widget when the results carry no wallet status.
                        results.cardWalletStatus?.let {
                            resultList.add(
                                NorletixPayWidgetState(
                                    true,
                                    it
                                ),
                            )
                        }
                    }
                    WidgetKey.ASSETS_MAP -> {
                        // One location lookup per vehicle, run one after another. A vehicle with a
                        // null id is looked up as 0. Example: of 3 vehicles, if only one returns a
                        // location the map gets one Vehicle, copied with just id, name, image and
                        // that location.
                        val vehiclesWithLocation = results.vehicles.mapNotNull {
                            val location = fetchVehicleLocationUseCase.invoke(it.id ?: 0)
                            if (location != null) {
                                Vehicle(
                                    id = it.id,
                                    name = it.name,
                                    defaultImageUrl = it.defaultImageUrl,
                                    currentLocationEntry = location,
                                )
                            } else null
                        }
                        // Added even when no vehicle has a location, so the map widget can show an
                        // empty map.
                        resultList.add(
                            AssetsMapWidgetState(
                                widgetSetting.sortIndex,
                                vehicles = vehiclesWithLocation,
                                preferences = session.getAccount().getPreferences(),
                            )
                        )
                    }
                    // Loading and nearby shops produce nothing here. A full load therefore
                    // replaces the list without the shops widget, which comes back only when
                    // fetchShops runs again.
                    WidgetKey.LOADING -> {}
                    WidgetKey.NEARBY_SHOPS -> {}
                    // Added whether or not inProgressWorkOrder is null.
                    WidgetKey.WORK_ORDERS -> {
                        resultList.add(
                            WorkOrderWidgetState(
                                widgetSetting.sortIndex,
                                workOrder = results.inProgressWorkOrder,
                            )
                        )
                    }
                    WidgetKey.REPAIR_ORDERS -> {
                        // Pending orders come from the online results, while the paginated list is
                        // a new flow built with the sort stored in state and the cacheOption that
                        // load just set.
                        val pendingRepairOrders = results.pendingRepairOrders
                        // getROListStatus returns an empty flow when the account has no membership
                        // id, so the widget is still added, with no pages.
                        val repairOrders = getROListStatus(
                            sortType = state.value.repairOrderSortByOption,
                            cacheOption = cacheOption
                        )

                        // The notification toggle requires both the auto-integrate feature and
                        // read access to service entries.
                        resultList.add(
                            RepairOrdersWidgetState(
                                pendingRepairOrders = pendingRepairOrders,
                                repairOrderStatePagingData = repairOrders,
                                repairOrderSortOption = state.value.repairOrderSortByOption,
                                repairOrderNotificationEnabled =
                                isDriverROStatusNotificationsEnabled(),
                                sortIndex = widgetSetting.sortIndex
                            )
                        )
                    }
                    WidgetKey.ASSETS -> {
                        // An empty vehicle list leaves out the assets widget, unlike the assets
                        // map above.
                        if (results.vehicles.isNotEmpty()) {
                            resultList.add(
                                AssetsWidgetState(
                                    widgetSetting.sortIndex,
                                    vehicles = results.vehicles,
                                    preferences = session.getAccount().getPreferences()
                                )
                            )
                        }
                    }
                    WidgetKey.INSPECTION_GROUPS -> {
                        // Omitted when there are no inspection groups.
                        if (results.inspectionGroups.isNotEmpty()) {
                            resultList.add(
                                InspectionGroupsWidgetState(
                                    widgetSetting.sortIndex,
                                    groups = results.inspectionGroups,
                                    preferences = session.getAccount().getPreferences()
                                )
                            )
                        }
                    }
                    WidgetKey.SHORTCUTS -> {
                        // Same flag check as shortcutWidgetState, so the widget type matches the
                        // one shown before the load.
                        if (featureFlags.customizeShortcuts.enabled) {
                            resultList.add(NewShortcutsWidgetState)
                        } else {
                            resultList.add(ShortcutsWidgetState)
                        }
                    }
                    WidgetKey.SUGGESTED_INSPECTIONS -> {
                        // Omitted when there are no suggestions; the collection is copied into a
                        // List for the widget state.
                        if (results.suggestedInspections.isNotEmpty()) {
                            resultList.add(
                                SuggestedInspectionsWidgetState(
                                    results.suggestedInspections.toList(),
                                    widgetSetting.sortIndex
                                )
                            )
                        }
                    }
                    WidgetKey.WATCHED_ISSUES -> {
                        // Omitted when there are no watched issues.
                        if (results.issues.isNotEmpty()) {
                            resultList.add(
                                WatchedIssuesWidgetState(
                                    widgetSetting.sortIndex,
                                    issues = results.issues
                                )
                            )
                        }
                    }
                    // Added whenever the setting is enabled.
                    WidgetKey.WEB_VIEW -> {
                        resultList.add(
                            WebViewWidgetState(widgetSetting.sortIndex, url = "")
                        )
                    }
                    // Shows the user's display name, or an empty message when there is no user.
                    WidgetKey.SAMPLE -> {
                        resultList.add(SampleWidgetState(emoji = "🚚", message = session.getUser()?.displayName() ?: ""))
                    }
                    // Uses fixed labels and counts written in this branch; nothing here reads
                    // online data.
                    WidgetKey.SERVICE_REMAINDERS -> {
                        resultList.add(
                            ServiceRemindersWidgetState(
                                DataPoint("Overdue", 3),
                                DataPoint("Due Soon", 14),
                                "Service Reminders",
                                widgetSetting.sortIndex,
                            )
                        )
                    }
                }
            }
        // sortedBy is stable, so widgets with equal sortIndex keep the order of the settings list.
        val widgets = resultList.sortedBy { it.sortIndex }
        return widgets
    }

    // Marks the repair announcement as seen the first time the paging flow emits, whatever the
    // page holds. When the flag is already set, the flow is returned unchanged.
    private fun Flow<PagingData<ServiceEntry>>.checkIfNotEmpty(): Flow<PagingData<ServiceEntry>> {
        // Checked when the flow is built; the map below checks again so later emissions do not
        // write the flag again.
        if (session.getHasSeenRepairAnnouncement()) return this
        // Runs for each PagingData emission; only the first one, while the flag is still false,
        // writes to the session.
        return this.map { pagingData ->
            if (!session.getHasSeenRepairAnnouncement()) {
                session.setHasSeenRepairAnnouncement(true)
            }
            pagingData
        }
    }

    // Fetches nearby shops in the background and, without location permission, also asks the
    // activity for it. The two parts run independently, so the permission request is sent without
    // waiting for the fetch.
    private fun fetchShops(center: LatLng?, hasLocationPermission: Boolean) {
        launchAndMeasure(
            "home_fetch_shops",
            onCatch = {
                Timber.e(it)
            },
            dispatcher = dispatcher,
            analyticsService = analyticsService
        ) {
            // A new use case instance is built on every call from the session and the two
            // repositories.
            val useCase = NearbyShopsUseCase(
                session = session,
                shopDirectoryRepository = shopDirectoryRepository,
                remoteConfigRepository = remoteConfigRepository,
            )
            val nearbyShopsState = useCase(
                center = center,
                hasLocationPermission = hasLocationPermission
            )
            // A null result leaves the widget list untouched, so any shops widget already shown
            // stays.
            if (nearbyShopsState != null) {
                val nearbyShopsWidget = NearbyShopsWidgetState(
                    nearbyShopsState,
                    WidgetKey.NEARBY_SHOPS.defaultSortOrder
                )
                // At most one shops widget: any existing one is removed before the new one is
                // appended at the end, and the list is not re-sorted here.
                _state.update {
                    val updatedWidgets = it.widgets.toMutableList()
                    updatedWidgets.removeAll { widget -> widget is NearbyShopsWidgetState }
                    updatedWidgets.add(nearbyShopsWidget)
                    it.copy(widgets = updatedWidgets)
                }
            }
        }
        // Runs right after the fetch is launched, not after it finishes.
        if (!hasLocationPermission) {
            // Sending from onSubscription makes the collector subscribe before the effect is
            // emitted, and take(1) ends this short-lived collection after the first effect it
            // receives.
            effect
                .onSubscription {
                    sendEffect(Effect.ActivityEffect(Event.RequestLocationPermission))
                }
                .take(1)
                .launchIn(viewModelScope + Dispatchers.Default)
        }
    }

    // Builds the repair-order paging flow for the given sort and cache option, or an empty flow
    // when the account has no membership id or the request throws ApiException. Each call creates
    // a new flow cached in viewModelScope.
    private suspend fun getROListStatus(
        sortType: SortByOptions,
        cacheOption: CacheOption
    ): Flow<PagingData<ServiceEntry>> {
        // The elvis return gives an empty flow, so callers never get null.
        val accountMembershipId =
            session.getAccount().accountMembershipId ?: return emptyFlow()
        // Only an ApiException thrown while building the flow is caught here; other exception
        // types propagate to the caller's onCatch.
        val listDetailsForStatusROList = try {
            getRepairOrderListStatusUseCase(
                accountMembershipId,
                sortType.key,
                cacheOption,
            ).checkIfNotEmpty()
        } catch (exception: ApiException) {
            // Logged and replaced with an empty flow, so the repair-order widget shows no pages
            // instead of failing the whole load.
            Timber.e(exception)
            emptyFlow()
        }
        // cachedIn shares the loaded pages with every collector and keeps them for the lifetime of
        // viewModelScope.
        return listDetailsForStatusROList
            .cachedIn(viewModelScope)
    }

    // Refreshes the stored account in the background; errors are only logged, so the session keeps
    // its previous account.
    private fun setSession() {
        viewModelScope.run {
            work { setSessionWork() }
            onError { Timber.e(it) }
        }
    }

    // Same subscribe-then-send pattern as the permission request in fetchShops: the effect is sent
    // once the collector is subscribed, and take(1) stops this collection after one item.
    private fun showSnackBarMessage(message: Message) {
        effect
            .onSubscription {
                sendEffect(Effect.ShowSnackBarMessage(message))
            }
            .take(1)
            .launchIn(viewModelScope + Dispatchers.Default)
    }

    // True only when the account has the auto-integrate module and may read service entries.
    private fun isDriverROStatusNotificationsEnabled(): Boolean {
        val account = session.getAccount()

        // Both checks must pass: an account with the feature but no read permission gets false.
        return account.hasFeature(Account.AccountFeatures.AUTO_INTEGRATE_MODULE) &&
            account.hasPermission(
                PermissionCapabilities.READ.value,
                PermissionTypes.SERVICE_ENTRIES
            )
    }

    // Routes a shortcut either to an activity action with an optional preselected vehicle or to a
    // generic navigation route.
    private fun handleShortcutClick(shortcut: ShortcutUiModel) {
        when (val route = shortcut.route) {
            is DeepLinkRoute.RecordRoute.FuelEntryRoute -> {
                // A fuel entry shortcut with an asset record preselects that asset as a Vehicle
                // with its id converted to Int and its name; without a record the vehicle is null.
                val vehicle = route.assetRecord?.let {
                    Vehicle(id = it.id.toInt(), name = it.name)
                }
                sendEffect(Effect.ActivityEffect(Event.AddNewFuelEntry(vehicle)))
            }
            is DeepLinkRoute.RecordRoute.MeterEntryRoute -> {
                val vehicle = route.assetRecord?.let {
                    Vehicle(id = it.id.toInt(), name = it.name)
                }
                sendEffect(Effect.ActivityEffect(Event.AddNewMeterEntry(vehicle)))
            }
            is DeepLinkRoute.RecordRoute.WorkOrderRoute -> {
                // Only a VehicleRecord gives a preselected vehicle; any other record type leads to
                // a null vehicle.
                val vehicle = (route.assetRecord as? VehicleRecord)?.let {
                    Vehicle(id = it.id.toInt(), name = it.name)
                }
                sendEffect(Effect.ActivityEffect(Event.AddNewWorkOrder(vehicle)))
            }
            is DeepLinkRoute.ScreenRoute.ScanRoute -> {
                // The scanner opens through the activity; its result comes back as
                // ProcessScanResult.
                sendEffect(Effect.ActivityEffect(Event.ShowScanner))
            }
            else -> {
                // Any other route is turned into a NavRoute, taking the feature flags into
                // account, and opened as a shortcut detail screen.
                val navRoute = NavRoute.Builder.buildNavRouteFromRoute(shortcut.route, featureFlags)
                sendEffect(Effect.ActivityEffect(Event.NavigateToShortcutDetail(navRoute)))
            }
        }
    }

    // Rejects a part QR code when the account cannot read parts; otherwise a QR code goes to the
    // QR search and any other format to a text barcode search.
    private fun processScan(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        val qrCode = QrCode(scannedBarcode.text)
        // 256 is the QR code barcode format
        val isQrCode = scannedBarcode.format == 256
        // All three must hold: a part QR code with read access, or a part code in a non-QR format,
        // goes on to a search.
        if (
            isQrCode &&
            qrCode.isPartQrCode &&
            !session.getAccount().canRead(PermissionTypes.PARTS)
        ) {
            sendEffect(
                Effect.ShowToast(
                    UiText.StringResource(R.string.fragment_home_scan_qrcode_not_found_message_parts_permission_error)
                )
            )
        } else {
            // The format alone picks the search; isPartQrCode matters only for the permission
            // check above.
            when {
                isQrCode -> searchAsQRCode(qrCode)
                else -> searchAsBarcode(scannedBarcode.text)
            }
        }
    }

    // Searches by barcode text and decides from the single-kind checks whether to open one item or
    // show a list.
    internal fun searchAsBarcode(barcode: String) {
        launchAndMeasure(
            "home_search_as_barcode",
            onCatch = {
                Timber.e(it)
            },
            dispatcher = dispatcher,
            analyticsService = analyticsService
        ) {
            // Runs on the injected dispatcher; a failed search is only logged, with no toast.
            val results = useCases.itemSearchUseCase(barcode)
            // When only a vehicle is found, its location is requested first and its screen opened
            // second; equipment follows the same order.
            if (results.foundOnlyVehicle()) {
                results.foundVehicle?.let { foundVehicle ->
                    sendEffect(
                        Effect.ActivityEffect(
                            Event.FetchLocationForAsset(
                                foundVehicle
                            )
                        )
                    )
                    sendEffect(Effect.ActivityEffect(Event.ShowVehicle(foundVehicle)))
                }
            } else if (results.foundOnlyEquipment()) {
                // Same two effects as the vehicle branch, sent for the equipment record.
                results.foundEquipment?.let { foundEquipment ->
                    sendEffect(
                        Effect.ActivityEffect(
                            Event.FetchLocationForAsset(
                                foundEquipment
                            )
                        )
                    )
                    sendEffect(Effect.ActivityEffect(Event.ShowEquipment(foundEquipment)))
                }
            } else if (results.foundOnlyPart()) {
                // A lone part is opened directly, without a location request.
                results.foundPart?.let { foundPart ->
                    sendEffect(Effect.ActivityEffect(Event.ShowPart(foundPart)))
                }
            } else {
                // When none of the three single-kind checks holds, the whole result goes into
                // content for the scan results sheet, which DismissBottomSheet clears.
                _state.update {
                    it.copy(
                        content = it.content.copy(
                            scanResults = results
                        )
                    )
                }
            }
        }
    }

    // Wraps the QR search in its own launchAndMeasure job; searchAsBarcode then starts another job
    // for the search itself.
    private fun searchAsQRCode(qrCode: QrCode) {
        launchAndMeasure(
            "home_search_as_qr_code",
            onCatch = {
                Timber.e(it)
            },
            dispatcher = dispatcher,
            analyticsService = analyticsService
        ) {
            // Passes the decoded QR data on to the barcode search.
            searchAsQrCodeWork(qrCode)
        }
    }

    // Loads the home widgets: online it fetches results and rebuilds the list, offline it shows
    // the error layout. force picks CacheOption.None rather than LongCache; init, refresh and
    // ReloadFromOffline pass true, while updateWidgetSettings and Event.Load use the default.
    private fun load(force: Boolean = false) {
        launchAndMeasure(
            "load_home_screen",
            onCatch = {
                Timber.e(it)
                buildErrorState()
            },
            dispatcher = dispatcher,
            analyticsService = analyticsService
        ) {
            // Assigned inside the timeout block and used only there.
            lateinit var onlineResults: OnlineResults
            // Connectivity is checked once at the start; a drop during the fetch shows up as an
            // exception in onCatch, not in this branch.
            if (this.isConnected()) {
                // The chosen option is stored in the shared field, so repair-order flows built
                // later, including those for UnWatchVehicle and SortRepairOrders, reuse it.
                cacheOption = if (force) {
                    CacheOption.None
                } else {
                    CacheOption.LongCache
                }
                val startTime = System.currentTimeMillis()
                // If the fetch and the widget build together take more than 10 seconds,
                // withTimeout cancels the block with a TimeoutCancellationException and the state
                // is not updated.
                withTimeout(10_000L) {
                    onlineResults = onlineContentUseCase(cacheOption)
                    val widgets = buildWidgets(onlineResults)
                    // Replaces the whole widget list, so widgets patched in separately, such as
                    // nearby shops, are dropped, and the refresh indicator stops in the same
                    // write.
                    _state.update { it.copy(refreshing = false, widgets = widgets) }
                    Timber.d("Home screen loaded in ${System.currentTimeMillis() - startTime} ms")
                }
            } else {
                // Offline shows the error layout; isOffline is not set here.
                buildErrorState()
            }
        }
    }

    // Copies the terms URL from remote config into state, then refreshes nearby shops for the
    // given location.
    internal fun updateRemoteConfigs(location: Location?, hasLocationPermission: Boolean) {
        // Reads the URL from the repository's current values; this method does not fetch remote
        // config itself.
        _state.update { state ->
            state.copy(
                termsUrl = remoteConfigRepository.urls.stripeTermsAndConditionsUrl
            )
        }
        // A null location gives a null center; when permission is missing, fetchShops also asks
        // the activity for it.
        fetchShops(
            location?.let {
                LatLng(
                    it.latitude,
                    it.longitude
                )
            },
            hasLocationPermission = hasLocationPermission
        )
    }

    // Runs in the background; any failure is only logged.
    private fun logNotificationPermissionAndSettings(hasPermissions: Boolean) {
        viewModelScope.run {
            work { logNotificationPermissionWork(hasPermissions) }
            onError { Timber.e(it) }
        }
    }

    // Saves first, so the reload reads the new settings from widgetRepository.
    internal suspend fun updateWidgetSettings(settings: List<WidgetSetting>) {
        // The settings are saved before any network call, so they persist even when the reload
        // then fails.
        widgetRepository.save(settings)
        // A non-forced load, so cacheOption becomes LongCache and cached data may be reused for
        // the rebuilt list.
        load()
    }
}
