/*
 * Drives a map-based shop directory screen by turning UI events into state held in one StateFlow
 * and into one-shot view events sent through a delegate. Shops are fetched for the map center and
 * visible region last given by LoadShops. That region is remembered so that reloads, debounced
 * query changes and filter changes can fetch again without the UI resending it. Filter events
 * change shopFilter first and then start or schedule a reload, which reads the filters from state
 * when it runs. The instance registers with the default EventBus on creation and unregisters in
 * onCleared, reloading shops when a review is submitted or a shop's preferred status changes.
 */
package com.norletix.go_app.view_models.shop_directory

import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.event_bus_events.ShopPreferredStatusUpdatedEvent
import com.norletix.go_app.event_bus_events.ShopReviewSubmittedEvent
import com.norletix.go_app.extensions.isOpenNow
import com.norletix.go_app.features.shop_directory.ShopDirectoryEvent
import com.norletix.go_app.features.shop_directory.ShopDirectoryViewEvent
import com.norletix.go_app.features.shop_directory.ShopDirectoryViewState
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.shop.ShopFeature
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import com.norletix.go_app.util.debounce
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Implements EventFlowEmitter by forwarding to a delegate, so the screen collects one-shot events
 * from events and observes persistent state from uiState.
 */
class ShopDirectoryViewModel @Inject constructor(
    private val shopDirectoryRepository: MaintenanceProviderRepository,
    private val sessionService: SessionService
) : ViewModel(), EventFlowEmitter<ShopDirectoryViewEvent> {

    /**
     * sendEvent and the events getter both go through this same delegate, so every view event
     * emitted here reaches the one flow the screen collects.
     */
    private val eventFlowDelegate = EventFlowViewModel<ShopDirectoryViewEvent>()
    override fun sendEvent(event: ShopDirectoryViewEvent) {
        eventFlowDelegate.sendEvent(event)
    }

    /**
     * Every update reads the current value and writes back a copy, so fields not named in copy
     * keep their values across loads, filter changes and screen-state changes.
     */
    private val _uiState = MutableStateFlow(
        ShopDirectoryViewState()
    )

    val uiState: StateFlow<ShopDirectoryViewState> = _uiState

    /**
     * These two fields are set only by loadShops. Until the first LoadShops event they stay null,
     * and reloadShops, loadNationalShops and the debounced query load return without doing
     * anything.
     */
    private var currentCenter: LatLng? = null
    private var currentVisibleRegion: VisibleRegion? = null

    /**
     * Holds the latest shops load. loadShops and reloadShops both cancel it before launching a new
     * one, so at most one shops load is being collected at a time.
     */
    private var shopsJob: Job? = null

    /**
     * Read once at construction, so the session must already hold an account when the view model
     * is created, and later changes to it are not seen here.
     */
    private val accountMembershipId = sessionService.account.accountMembershipId

    init {
        // Paired with the unregister in onCleared. The default bus keeps a reference to registered
        // subscribers, so skipping that call would keep this instance reachable after the screen
        // is gone.
        EventBus.getDefault().register(this)
    }

    // Fetches shops for the region, then applies the "open now" and national company filters locally.
    private suspend fun getShops(
            center: LatLng,
            visibleRegion: VisibleRegion,
            query: String? = null,
            networkStatus: String? = null,
            verificationStatus: String? = null,
            shopFeatures: List<ShopFeature>? = null,
            nationalShops: List<Shop>? = null,
            openNow: Boolean = false,
            rating: Double? = null
    ): List<Shop> =
            shopDirectoryRepository.getShops(
                center,
                visibleRegion,
                accountMembershipId,
                query,
                networkStatus,
                verificationStatus,
                rating,
                shopFeatures?.map { it.feature } ?: emptyList()
            ).let { shops ->
                shops.let { if (openNow) it.filter { it.isOpenNow() == true || it.mobileProvider == true } else it }
                    .let { if (nationalShops.isNullOrEmpty()) it else it.filter { nationalShops.map { it.id }.contains(it.nationalCompany?.id) } }
            }

    /**
     * Fetches with no query or filters, so the offered national companies come from every shop in
     * the region, not only from the currently filtered list.
     */
    private fun loadNationalShops() {
        val center = currentCenter ?: return
        val visibleRegion = currentVisibleRegion ?: return
        // The flow emits nothing. It only wraps the suspend work so that catch and launchIn can be
        // used. It is not stored in shopsJob, so it runs alongside any shops load.
        flow<Unit> {
            _uiState.value = _uiState.value.copy(
                nationalShopsNetworkState = NetworkState.Loading(null)
            )
            val shops = shopDirectoryRepository.getShops(
                center,
                visibleRegion,
                accountMembershipId
            )
            // Shops without a national company are dropped, and duplicates are merged by id. For
            // example, shops belonging to companies A, A and B, plus one shop with none, give the
            // list [A, B].
            val nationalCompanies = shops.mapNotNull { it.nationalCompany }.distinctBy { it.id }
            _uiState.value = _uiState.value.copy(nationalShopsNetworkState = NetworkState.Success(nationalCompanies))

        }.catch { error ->
            _uiState.value = _uiState.value.copy(
                nationalShopsNetworkState = NetworkState.Error(
                    if (error is HttpException) {
                        // Only HTTP failures carry the response's error body. Any other failure,
                        // such as a connection error, produces Error(null).
                        error.response()?.errorBody()
                    } else null
                )
            )
        }.launchIn(viewModelScope)
    }

    /**
     * Needs no map region, so it can run before any LoadShops event. It has no job handle, so
     * repeated calls run in parallel.
     */
    private fun loadShopFeatures() {
        flow<Unit> {
            _uiState.value = _uiState.value.copy(shopFeaturesNetworkState = NetworkState.Loading(null))
            _uiState.value = _uiState.value.copy(
                shopFeaturesNetworkState = NetworkState.Success(shopDirectoryRepository.getShopFeatures())
            )
        }
            .catch { error ->
                _uiState.value = _uiState.value.copy(
                        shopFeaturesNetworkState = NetworkState.Error(
                        if (error is HttpException) {
                            // Same error mapping as the other loaders: the error body for HTTP
                            // failures and null otherwise.
                            error.response()?.errorBody()
                        } else null
                    )
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * The query is passed in rather than read from state. From LoadShops it is null, and from the
     * debounced query handler it is the typed text.
     */
    private fun loadShops(
        center: LatLng,
        visibleRegion: VisibleRegion,
        query: String? = null
    ) {
        // The region is stored before launching, so later reloads reuse it even if this fetch
        // fails.
        currentCenter = center
        currentVisibleRegion = visibleRegion
        shopsJob?.cancel()
        shopsJob = flow<Unit> {
            _uiState.value = _uiState.value.copy(shopsNetworkState = NetworkState.Loading())
            // The filters are read from uiState when the flow runs, so a filter changed before
            // launch is included in this fetch.
            val shops = getShops(
                center = center,
                visibleRegion = visibleRegion,
                query = query,
                networkStatus = _uiState.value.shopFilter.networkStatusFilter?.value,
                verificationStatus = _uiState.value.shopFilter.verifiedShopFilter?.value,
                shopFeatures = _uiState.value.shopFilter.shopFeaturesFilters,
                nationalShops = _uiState.value.shopFilter.nationalShopsFilters,
                openNow = _uiState.value.shopFilter.openNow,
                rating = _uiState.value.shopFilter.rating
            )
            // Only this path sets initialLoadCompleted. reloadShops leaves the flag as it is.
            _uiState.value = _uiState.value.copy(
                shopsNetworkState = NetworkState.Success(shops),
                initialLoadCompleted = true
            )
        }
            .catch { error ->
                _uiState.value = _uiState.value.copy(
                    shopsNetworkState = NetworkState.Error(
                        if (error is HttpException) {
                            // On failure, only shopsNetworkState changes. initialLoadCompleted
                            // keeps whatever value earlier successes left.
                            error.response()?.errorBody()
                        } else null
                    ),
                )
            }
            .launchIn(viewModelScope)
    }

    /**
     * Repeats the last region with the query and filters currently in state. It is used directly
     * by clear actions and bus events, and through debouncedReload by filter toggles.
     */
    private fun reloadShops() {
        val center = currentCenter ?: return
        val visibleRegion = currentVisibleRegion ?: return
        // The selection is cleared before fetching, and it stays cleared even if the fetch then
        // fails or is cancelled by a newer load.
        sendEvent(event = ShopDirectoryViewEvent.ClearedShopSelection)
        shopsJob?.cancel()
        shopsJob = flow<Unit> {
            _uiState.value = _uiState.value.copy(shopsNetworkState = NetworkState.Loading())
            val shops = getShops(
                center = center,
                visibleRegion = visibleRegion,
                query = _uiState.value.query,
                networkStatus = _uiState.value.shopFilter.networkStatusFilter?.value,
                verificationStatus = _uiState.value.shopFilter.verifiedShopFilter?.value,
                shopFeatures = _uiState.value.shopFilter.shopFeaturesFilters,
                nationalShops = _uiState.value.shopFilter.nationalShopsFilters,
                openNow = _uiState.value.shopFilter.openNow,
                rating = _uiState.value.shopFilter.rating
            )
            // Only the shops state changes here. The shops list in uiState is replaced as a whole,
            // so a selection from the old list is not carried over.
            _uiState.value = _uiState.value.copy(shopsNetworkState = NetworkState.Success(shops))

        }
            .catch { error ->
                _uiState.value = _uiState.value.copy(shopsNetworkState = NetworkState.Error(
                            if (error is HttpException) {
                                error.response()?.errorBody()
                            } else null
                        )
                )
            }
            .launchIn(viewModelScope)
    }

    // Reloads shops for the last known map region once the query stops changing.
    private val debouncedLoadShopsFromQueryChangedEvent = debounce<ShopDirectoryEvent.QueryChanged>(
        300L,
        viewModelScope
    ) { event ->
        currentCenter?.let { center -> currentVisibleRegion?.let { visibleRegion -> loadShops(center, visibleRegion, event.query) } }
    }

    /**
     * Filter toggles call this instead of reloadShops with a 1000 ms delay given to the debounce
     * helper. Because reloadShops reads the filters when it finally runs, the fetch uses the
     * filter state at that moment rather than at the time of each toggle.
     */
    private val debouncedReload = debounce(
        1000L,
        viewModelScope
    ) {
        reloadShops()
    }

    /**
     * Exposes the delegate's flow. This is the stream that every sendEvent call in this class
     * feeds.
     */
    override val events
        get() = eventFlowDelegate.events

    override fun onCleared() {
        super.onCleared()
        // Undoes the registration made in init, after which the two @Subscribe handlers below stop
        // receiving bus events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Navigation, calling and bottom-sheet events are forwarded unchanged as view events. Query,
     * screen-state and filter events change uiState, and the filter events then trigger a load,
     * either at once or through a debounce.
     */
    fun onEvent(event: ShopDirectoryEvent) {
        when (event) {
            is ShopDirectoryEvent.BackClicked -> sendEvent(event = ShopDirectoryViewEvent.BackClicked)
            is ShopDirectoryEvent.CenterToMyLocation -> sendEvent(event = ShopDirectoryViewEvent.CenterToMyLocation)
            is ShopDirectoryEvent.LoadShops -> {
                // The selection is cleared before the new region's load, because the selected shop
                // may not be in the list it returns.
                sendEvent(ShopDirectoryViewEvent.ClearedShopSelection)
                loadShops(event.center, event.visibleRegion)
            }
            is ShopDirectoryEvent.ReloadShops -> reloadShops()
            is ShopDirectoryEvent.SelectedShop -> sendEvent(event = ShopDirectoryViewEvent.SelectedShop(event.shop, event.shops))
            is ShopDirectoryEvent.SelectedShopChanged -> sendEvent(event = ShopDirectoryViewEvent.SelectedShopChanged(event.shop))
            is ShopDirectoryEvent.ShowShop -> sendEvent(event = ShopDirectoryViewEvent.ShowShop(event.shop))
            is ShopDirectoryEvent.ClearedShopSelection -> sendEvent(event = ShopDirectoryViewEvent.ClearedShopSelection)
            is ShopDirectoryEvent.CallShop -> event.shop.phone?.let { sendEvent(event = ShopDirectoryViewEvent.CallNumber(number = it)) }
            is ShopDirectoryEvent.GetDirections ->
                event.shop.address()
                    .takeIf { !it.isNullOrBlank() }
                    ?.let { address ->
                        event.shop.name?.let { shopName ->
                            sendEvent(
                                event = ShopDirectoryViewEvent.GetDirections(
                                    address = address,
                                    name = shopName
                                )
                            )
                        }
                    }
            is ShopDirectoryEvent.QueryChanged -> {
                // The query is stored at once so that the state reflects each keystroke. The fetch
                // waits for the 300 ms debounce below, and it is skipped if no region has been
                // loaded yet.
                _uiState.value = _uiState.value.copy(query = event.query)
                debouncedLoadShopsFromQueryChangedEvent.invoke(event)
            }

            is ShopDirectoryEvent.SearchFieldFocused -> {
                // Unlike ShowScreenState, this does not record the previous screen state on the
                // new one.
                _uiState.value = _uiState.value.copy(
                    screenState = ShopDirectoryViewState.ScreenState.ShopSearch
                )
            }

            is ShopDirectoryEvent.ShowScreenState -> {
                // The state being left is stored on the incoming screen state object through its
                // mutable lastState. For example, leaving ShopSearch for another state sets that
                // state's lastState to ShopSearch.
                val lastState = _uiState.value.screenState
                _uiState.value = _uiState.value.copy(screenState = event.screenState.also {
                    it.lastState = lastState
                })
            }

            is ShopDirectoryEvent.UpdateNetworkStateFilter ->
                if (_uiState.value.shopFilter.networkStatusFilter != event.filter) {
                    // A reload is scheduled only when the filter actually changes, so selecting
                    // the same network status again costs no fetch.
                    _uiState.value = _uiState.value.copy(
                        shopFilter = _uiState.value.shopFilter.copy(
                            networkStatusFilter = event.filter,
                        )
                    )
                    debouncedReload()
                }

            is ShopDirectoryEvent.UpdateVerifiedStatusFilter ->
                if (_uiState.value.shopFilter.verifiedShopFilter != event.filter) {
                    // Same rule as the network status filter: unchanged selections are ignored and
                    // do not schedule a reload.
                    _uiState.value = _uiState.value.copy(
                        shopFilter = _uiState.value.shopFilter.copy(
                            verifiedShopFilter = event.filter,
                        )
                    )
                    debouncedReload()
                }

            is ShopDirectoryEvent.LoadShopFeatures -> loadShopFeatures()
            is ShopDirectoryEvent.ToggleShopFeatureFilter -> {
                // Membership uses equals. With filters [A], toggling A gives [] and toggling B
                // gives [A, B]. The chosen features are sent to the repository by their feature
                // value.
                val isChecked = _uiState.value.shopFilter.shopFeaturesFilters.contains(event.shopFeature)
                _uiState.value = _uiState.value.copy(
                    shopFilter = _uiState.value.shopFilter.copy(
                        shopFeaturesFilters = if (isChecked) _uiState.value.shopFilter.shopFeaturesFilters.filter { it != event.shopFeature }
                        else _uiState.value.shopFilter.shopFeaturesFilters + event.shopFeature
                    )
                )
                debouncedReload()
            }

            is ShopDirectoryEvent.ClearShopFeaturesFilters -> {
                // An empty list is left alone with no fetch. Otherwise the reload runs at once
                // instead of going through the debounce.
                if (_uiState.value.shopFilter.shopFeaturesFilters.isNotEmpty()) {
                    _uiState.value = _uiState.value.copy(
                        shopFilter = _uiState.value.shopFilter.copy(shopFeaturesFilters = emptyList())
                    )
                    reloadShops()
                }
            }

            is ShopDirectoryEvent.LoadNationalShops -> loadNationalShops()
            is ShopDirectoryEvent.ToggleNationalShopFilter -> {
                // The toggle uses the same equals-based membership as features. When getShops
                // filters the results, the chosen companies are matched against each shop's
                // national company by id.
                val isChecked = _uiState.value.shopFilter.nationalShopsFilters.contains(event.shop)
                _uiState.value = _uiState.value.copy(
                    shopFilter = _uiState.value.shopFilter.copy(
                        nationalShopsFilters = if (isChecked) _uiState.value.shopFilter.nationalShopsFilters.filter { it != event.shop }
                        else _uiState.value.shopFilter.nationalShopsFilters + event.shop
                    )
                )
                debouncedReload()
            }

            is ShopDirectoryEvent.ToggleOpenNowFilter -> {
                // Flips openNow. When it is true, getShops keeps only shops that are open now or
                // are mobile providers.
                _uiState.value = _uiState.value.copy(
                    shopFilter = _uiState.value.shopFilter.copy(
                        openNow = !_uiState.value.shopFilter.openNow
                    )
                )
                debouncedReload()
            }

            is ShopDirectoryEvent.ToggleTopRatingFilter -> {
                // Alternates the rating sent to the repository between null and 4.0. For example,
                // null becomes 4.0, and pressing again sets it back to null.
                _uiState.value = _uiState.value.copy(
                    shopFilter = _uiState.value.shopFilter.copy(
                        rating = if (_uiState.value.shopFilter.rating == null) 4.0 else null
                    )
                )
                debouncedReload()
            }

            is ShopDirectoryEvent.ClearFilters -> {
                // Resets the query and every filter in a single state write, so the immediate
                // reload below fetches with none of them applied. The screen state is not changed.
                _uiState.value = _uiState.value.copy(
                    query = "",
                    shopFilter = _uiState.value.shopFilter.copy(
                        networkStatusFilter = null,
                        verifiedShopFilter = null,
                        shopFeaturesFilters = emptyList(),
                        nationalShopsFilters = emptyList(),
                        rating = null,
                        openNow = false,
                    )
                )
                // The reload runs at once, not debounced. It also cancels any pending load that
                // was started earlier.
                reloadShops()
            }
            is ShopDirectoryEvent.ExpandBottomSheet -> sendEvent(ShopDirectoryViewEvent.ExpandBottomSheet)
            is ShopDirectoryEvent.CollapseBottomSheet -> sendEvent(ShopDirectoryViewEvent.CollapseBottomSheet)
            is ShopDirectoryEvent.ShowHideBottomNavigation -> sendEvent(ShopDirectoryViewEvent.ShowHideBottomNavigation(show = event.show))
            is ShopDirectoryEvent.ClearNationalShopFilters -> {
                // Same as clearing features: nothing happens when the list is already empty, and
                // otherwise the reload runs immediately.
                if (_uiState.value.shopFilter.nationalShopsFilters.isNotEmpty()) {
                    _uiState.value = _uiState.value.copy(
                        shopFilter = _uiState.value.shopFilter.copy(
                            nationalShopsFilters = emptyList()
                        )
                    )
                    reloadShops()
                }
            }
        }
    }

    /**
     * Goes through onEvent so that it behaves like a UI reload: the selection is cleared and shops
     * are fetched again for the stored region, if one exists. With the bus's default thread mode,
     * this runs on the thread that posted the event.
     */
    @Subscribe
    fun onReviewSubmittedEvent(event: ShopReviewSubmittedEvent) {
        onEvent(ShopDirectoryEvent.ReloadShops)
    }

    /**
     * Same path as the review handler, so a preferred-status change refreshes the list with the
     * current query and filters.
     */
    @Subscribe
    fun onShopPreferredStatusUpdatedEvent(event: ShopPreferredStatusUpdatedEvent) {
        onEvent(ShopDirectoryEvent.ReloadShops)
    }

}
