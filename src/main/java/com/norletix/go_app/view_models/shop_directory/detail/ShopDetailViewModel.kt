/*
 * Drives a shop detail screen: it loads one shop and its reviews by the "shop_id" saved-state
 * argument, and it publishes the result as a single state flow wrapped in a network-state holder.
 * UI actions arrive through onEvent and become either state changes or one-off view events emitted
 * through the delegated event emitter. Rating a shop and toggling its preferred status each run a
 * two-step flow: a write request, then a reload of the shop. On success, each flow posts an
 * EventBus event, and the view model also listens on EventBus so that reviews submitted from the
 * rating form trigger a full reload.
 */
package com.norletix.go_app.view_models.shop_directory.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.telephony.PhoneNumberUtils
import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.EventFlowEmitter
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.viewmodels.EventFlowViewModel
import com.norletix.go_app.R
import com.norletix.go_app.event_bus_events.ShopPreferredStatusUpdatedEvent
import com.norletix.go_app.event_bus_events.ShopReviewSubmittedEvent
import com.norletix.go_app.extensions.makeSafeApiRequest
import com.norletix.go_app.features.shop_directory.detail.ShopDetailEvent
import com.norletix.go_app.features.shop_directory.detail.ShopDetailViewEvent
import com.norletix.go_app.features.shop_directory.detail.ShopDetailViewState
import com.norletix.go_app.globals.ComposeNetworkState
import com.norletix.go_app.models.maintenance_provider_review.MaintenanceProviderReview
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.repositories.shop_directory.MaintenanceProviderRepository
import com.norletix.go_app.util.debounce
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * The event emitter is delegated to a fresh EventFlowViewModel, so sendEvent calls anywhere in
 * this class go through that delegate.
 */
class ShopDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sessionService: SessionService,
    private val maintenanceProviderRepository: MaintenanceProviderRepository,
) : ViewModel(), EventFlowEmitter<ShopDetailViewEvent> by EventFlowViewModel() {
    /**
     * Read once from the session account at construction; later account changes are not reflected
     * here.
     */
    private val preferences = sessionService.account.getPreferences()
    /**
     * The initial state holds only account-derived fields; shop, reviews and the derived feature
     * and discount sections are filled in later by loadShopDetails and the reload steps.
     */
    private val _viewState =
        MutableStateFlow(
            ComposeNetworkState(
                viewState = ShopDetailViewState(
                    isAdminOrOwner = sessionService.account.isAdminOrOwner(),
                    account = sessionService.account,
                    preferences = preferences,
                ),
            ),
        )

    val viewState: StateFlow<ComposeNetworkState<ShopDetailViewState>>
        get() = _viewState

    /**
     * Declared above the init block so it is set before loadShopDetails runs; a missing argument
     * fails construction with IllegalStateException.
     */
    private val shopId: Int = savedStateHandle.get<Int>("shop_id")
        ?: throw IllegalStateException("shopId is required")

    companion object {
        const val SHOP_RATING_DEBOUNCE_TIME: Long = 500
    }

    /**
     * Registration with EventBus here is paired with unregistration in onCleared, so the
     * subscriber lives exactly as long as the view model.
     */
    init {
        loadShopDetails()
        EventBus.getDefault().register(this)
    }

    fun getMaintenanceProviderRepository(): MaintenanceProviderRepository {
        return maintenanceProviderRepository
    }

    fun getSessionService(): SessionService {
        return sessionService
    }

    override fun onCleared() {
        super.onCleared()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Most branches only translate an action into a view event; RateShop and TogglePreferredState
     * are the only ones that change state or hit the repository.
     */
    fun onEvent(event: ShopDetailEvent) {
        when (event) {
            is ShopDetailEvent.CallShop -> {
                // No event is sent when the shop has no phone. formatNumber returns null when it
                // cannot format for the default locale's country, in which case the raw number is
                // dialled unchanged.
                event.shop.phone?.let { phone ->
                    val formattedNum = PhoneNumberUtils
                        .formatNumber(phone, Locale.getDefault().country) ?: phone
                    sendEvent(ShopDetailViewEvent.CallNumber(formattedNum))
                }
            }

            is ShopDetailEvent.ShowMap -> {
                // The map event needs both a non-blank address and a non-null name; if either is
                // missing, the action is silently dropped.
                event.shop.address()
                    ?.takeUnless { it.isBlank() }
                    ?.let { address ->
                        event.shop.name
                            ?.let { name ->
                                sendEvent(ShopDetailViewEvent.ShowMap(address, name))
                            }
                    }
            }

            is ShopDetailEvent.GetDirections -> {
                // Same guard as ShowMap: nothing is sent unless the address is non-blank and the
                // name is non-null.
                event.shop.address()
                    ?.takeUnless { it.isBlank() }
                    ?.let { address ->
                        event.shop.name
                            ?.let { name ->
                                sendEvent(
                                    ShopDetailViewEvent.GetDirections(
                                        address,
                                        name,
                                    ),
                                )
                            }
                    }
            }

            is ShopDetailEvent.ViewShopInstructions -> {
                // Accounts with the auto-integrate feature see in-app instructions; other accounts
                // get a web page whose URL embeds the account token, and nothing happens if the
                // account or token is null.
                if (autoIntegrateEnabled) {
                    sendEvent(ShopDetailViewEvent.ViewShopInstructions(event.shop))
                } else {
                    _viewState.value.viewState.account?.token?.let {
                        val url =
                            "https://secure.service.example/%s/service_integrations".format(it)
                        sendEvent(ShopDetailViewEvent.OpenWebPage(url))
                    }
                }
            }

            is ShopDetailEvent.ShopNetworkStatusClicked -> {
                // Unavailable shops get the out-of-network alert instead of the informational
                // sheet.
                if (event.shop.isUnavailable) {
                    sendEvent(ShopDetailViewEvent.ShowOutOfNetworkAlert)
                } else {
                    sendEvent(ShopDetailViewEvent.ShowLearnMoreMSIInfo(event.shop))
                }
            }

            is ShopDetailEvent.ShowReviewPage -> {
                sendEvent(ShopDetailViewEvent.ShowReviewPage(event.shop))
            }

            is ShopDetailEvent.RateShop -> {
                // The rating is written to state immediately so the UI reflects the tap, while the
                // network post goes through the debounced wrapper.
                _viewState.value = _viewState.value.mutateViewState {
                    it.copy(
                        rating = event.rating,
                    )
                }

                debouncedRateShop(event.rating)
            }

            is ShopDetailEvent.ShowDiscounts -> {
                sendEvent(ShopDetailViewEvent.ShowDiscounts(event.shop))
            }

            is ShopDetailEvent.ReportAProblem -> {
                sendEvent(ShopDetailViewEvent.ReportAProblem)
            }

            is ShopDetailEvent.TogglePreferredState -> {
                togglePreferredStatus()
            }
        }
    }

    /**
     * Called by EventBus. Only events flagged as coming from the rating form trigger a reload,
     * which refetches both the shop and its reviews.
     */
    @Subscribe
    fun onReviewSubmittedEvent(event: ShopReviewSubmittedEvent) {
        if (event.fromShopRatingForm) {
            loadShopDetails()
        }
    }

    /**
     * Wraps postReview with debounce, using SHOP_RATING_DEBOUNCE_TIME and viewModelScope; RateShop
     * reaches postReview only through this wrapper.
     */
    private val debouncedRateShop: (Double) -> Unit =
        debounce(SHOP_RATING_DEBOUNCE_TIME, viewModelScope) { rating: Double -> postReview(rating) }

    /**
     * Recomputed from the current state on every read; a null account counts as not having the
     * feature.
     */
    private val autoIntegrateEnabled: Boolean
        get() = _viewState.value.viewState.account
            ?.hasFeature(
                Account.AccountFeatures.AUTO_INTEGRATE_MODULE,
            ) ?: false

    /**
     * Fetches the shop and its reviews as two concurrent async requests and awaits both. Each
     * request writes its own part of the state as soon as it returns, so either part can appear
     * first. Failures are reported through the error callback as UnableToLoadDetails.
     */
    private fun loadShopDetails() {
        makeSafeApiRequest(_viewState, { e, _, _ ->
            sendEvent(ShopDetailViewEvent.ShowMessage(ShopDetailViewEvent.Message.UnableToLoadDetails(e)))
        }) {
            buildList {
                add(
                    async {
                        val shop = maintenanceProviderRepository.getShop(shopId)
                        // The discount section is built from the current state, because its size
                        // limit comes from numOfShopDiscountsToShow.
                        _viewState.value = _viewState.value.mutateViewState {
                            it.copy(
                                shop = shop,
                                shopFeaturesViewState = createShopFeaturesViewState(shop),
                                shopDiscountsViewState = createShopDiscountsViewState(it, shop),
                            )
                        }
                    },
                )
                add(
                    async {
                        val reviews = maintenanceProviderRepository.getShopReviews(shopId)
                        // Reviews without text are dropped, and an all-empty result is stored as
                        // null rather than an empty list; for example, three reviews that all have
                        // blank content give null.
                        _viewState.value = _viewState.value.mutateViewState {
                            it.copy(
                                reviews = reviews
                                    .filter { !it.content.isNullOrBlank() }
                                    .takeIf { it.isNotEmpty() }
                            )
                        }
                    },
                )
            }.awaitAll()
        }
    }

    /**
     * Runs the post and then the reload in order through flattenConcat, inside a scope built on
     * its own SupervisorJob. Cancelling that job on failure stops only this pipeline, not
     * viewModelScope.
     */
    private fun postReview(rating: Double) {
        val postReviewJob = SupervisorJob()
        val scope = CoroutineScope(viewModelScope.coroutineContext + postReviewJob)

        flowOf(
            flow<Unit> {
                // The rating is truncated by toInt, so 4.7 is posted as 4; the review carries no
                // text or MSI answers.
                val updatedReview = MaintenanceProviderReview(
                    content = null,
                    maintenanceProviderId = shopId,
                    rating = rating.toInt(),
                    usedMsi = null,
                    msiExperience = null,
                )
                maintenanceProviderRepository.postReview(updatedReview)
                sendEvent(ShopDetailViewEvent.ShowMessage(ShopDetailViewEvent.Message.Info(R.string.fragment_shop_rating_form_review_submitted)))
                // The event is posted only if a shop is already loaded, and it carries the shop as
                // it was before the reload that follows.
                _viewState.value.viewState.shop?.let { shop ->
                    EventBus.getDefault().post(
                        ShopReviewSubmittedEvent(
                            shop,
                        ),
                    )
                }
            }.catch {
                // On failure, the optimistic rating set by RateShop is reset to 0.0 and the job is
                // cancelled, so the reload step below sees an inactive context and returns early.
                _viewState.value = _viewState.value.mutateViewState { it.copy(rating = 0.0) }
                sendEvent(ShopDetailViewEvent.ShowMessage(ShopDetailViewEvent.Message.FailedToPostReview(it)))
                postReviewJob.cancel()
            },
            flow<Unit> {
                // Skip the reload when posting the review failed and cancelled the job
                if (!currentCoroutineContext().isActive) return@flow

                // Reload after a successful post, so that shop data reflecting the new review
                // replaces the loaded shop.
                val shop = maintenanceProviderRepository.getShop(shopId)
                _viewState.value = _viewState.value.mutateViewState {
                    it.copy(
                        shop = shop,
                        shopFeaturesViewState = createShopFeaturesViewState(shop),
                        shopDiscountsViewState = createShopDiscountsViewState(it, shop),
                    )
                }
            }.catch {
                // Cancelling here ends the pipeline even though the review itself was already
                // posted.
                sendEvent(ShopDetailViewEvent.ShowMessage(ShopDetailViewEvent.Message.UnableToLoadDetails(it)))
                postReviewJob.cancel()
            },
        ).flattenConcat()
            .onStart {
                // The loading flag spans both steps; onCompletion clears it whether the pipeline
                // finishes, fails or is cancelled.
                _viewState.value = _viewState.value.copy(isLoading = true)
            }
            .onCompletion {
                _viewState.value = _viewState.value.copy(isLoading = false)
            }
            .catch {
                // Catches anything the per-step catch handlers did not handle.
                sendEvent(ShopDetailViewEvent.ShowMessage(ShopDetailViewEvent.Message.ErrorOccurred(it)))
            }
            .launchIn(scope)
    }

    /**
     * Does nothing until a shop has been loaded. `it` is the shop snapshot taken before the
     * request, and the later steps rely on its old isPreferred value.
     */
    private fun togglePreferredStatus() {
        _viewState.value.viewState.shop?.let {
            val toggleShopJob = SupervisorJob()
            val scope = CoroutineScope(viewModelScope.coroutineContext + toggleShopJob)

            flowOf(
                flow<Unit> {
                    maintenanceProviderRepository.toggleShopPreferredState(it)
                    // Because `it` holds the pre-toggle value, a shop that was preferred has just
                    // been removed, so the "removed" message is chosen.
                    val msg = if (it.isPreferred) {
                        R.string.fragment_shop_detail_removed_from_preferred_shops
                    } else {
                        R.string.fragment_shop_detail_added_to_preferred_shops
                    }
                    sendEvent(ShopDetailViewEvent.ShowMessage(ShopDetailViewEvent.Message.Info(msg)))

                    // Listeners receive a copy with the flag flipped, built locally rather than
                    // read back from the reload.
                    EventBus.getDefault().post(ShopPreferredStatusUpdatedEvent(it.copy(isPreferred = !it.isPreferred)))
                }.catch {
                    sendEvent(ShopDetailViewEvent.ShowMessage(ShopDetailViewEvent.Message.FailedToTogglePreferredState(it)))
                    // Cancelling the job makes the reload step below return early, as in
                    // postReview.
                    toggleShopJob.cancel()
                },
                flow<Unit> {
                    // Skip the reload when toggling failed and cancelled the job
                    if (!currentCoroutineContext().isActive) return@flow

                    // The reload replaces the snapshot in state with the server's current shop,
                    // including its new preferred flag.
                    val shop = maintenanceProviderRepository.getShop(shopId)
                    _viewState.value = _viewState.value.mutateViewState {
                        it.copy(
                            shop = shop,
                            shopFeaturesViewState = createShopFeaturesViewState(shop),
                            shopDiscountsViewState = createShopDiscountsViewState(it, shop),
                        )
                    }
                }.catch {
                    sendEvent(ShopDetailViewEvent.ShowMessage(ShopDetailViewEvent.Message.UnableToLoadDetails(it)))
                    toggleShopJob.cancel()
                },
            ).flattenConcat()
                .onStart {
                    _viewState.value = _viewState.value.copy(isLoading = true)
                }
                .onCompletion {
                    _viewState.value = _viewState.value.copy(isLoading = false)
                }
                .catch {
                    sendEvent(ShopDetailViewEvent.ShowMessage(ShopDetailViewEvent.Message.ErrorOccurred(it)))
                }
                .launchIn(scope)
        }
    }

    /**
     * The section shows if any category has a feature or any associated dealership exists; the
     * category list, though, keeps only non-empty categories. For example, services empty,
     * amenities [wifi] and no dealerships gives isShowing true with a single amenities entry,
     * while only dealerships gives isShowing true with an empty category list.
     */
    private fun createShopFeaturesViewState(shop: Shop): ShopDetailViewState.ShopFeaturesViewState {
        val isEmpty = shop.featuresByCategory.values.flatten().isEmpty() &&
            shop.associatedDealerships.isNullOrEmpty()

        return ShopDetailViewState.ShopFeaturesViewState(
            isShowing = !isEmpty,
            featureCategories = shop.featuresByCategory
                .filterValues { it.isNotEmpty() }
                .map { (category, features) ->
                    ShopDetailViewState.ShopFeaturesViewState.FeatureCategory(
                        categoryResId = when (category) {
                            // Category keys are matched against the known FeatureCategory keys to
                            // choose a section title.
                            Shop.FeatureCategory.SERVICES.key -> R.string.fragment_shop_detail_shop_feature_section_services
                            Shop.FeatureCategory.VEHICLE_TYPE.key -> R.string.fragment_shop_detail_shop_feature_section_vehicle_type
                            Shop.FeatureCategory.AMENITIES.key -> R.string.fragment_shop_detail_shop_feature_section_amenities
                            /**
                             * Note: If an unknown feature comes through, it should be added
                             * to this exhaustive when statement
                             */
                            else -> {
                                // Unrecognised keys are logged and still shown under a generic
                                // title, so a new server category never hides its features.
                                Timber.e("Unknown shop feature section: $category")
                                R.string.fragment_shop_detail_shop_feature_section_unknown
                            }
                        },
                        features = features,
                    )
                },
        )
    }

    /**
     * The size limit comes from numOfShopDiscountsToShow in the current state. With a limit of 3,
     * five discounts show three and set hasMoreDiscountsToShow; two discounts show both and leave
     * it false.
     */
    private fun createShopDiscountsViewState(
        viewState: ShopDetailViewState,
        shop: Shop,
    ): ShopDetailViewState.ShopDiscountsViewState {
        val discounts = shop.discounts()
        val canViewMore = discounts.size >= viewState.numOfShopDiscountsToShow

        return ShopDetailViewState.ShopDiscountsViewState(
            isShowing = discounts.isNotEmpty(),
            discounts = if (canViewMore) discounts.take(n = viewState.numOfShopDiscountsToShow) else discounts,
            hasMoreDiscountsToShow = canViewMore,
        )
    }
}
