/*
 * Builds the browse screen's grouped menu from the session account's permissions, the feature
 * flags and the account limits, and publishes it as a state flow. Construction starts a first
 * load. A Refresh event marks the state as refreshing and loads again. Each successful load
 * replaces the whole item map in one step. Item clicks leave the state alone and are passed on as
 * one-shot effects through the delegated effect flow. Load errors go only to the log.
 */
package com.norletix.go_app.features.browse

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.global.utils.coroutines.run
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.common.ui.views.WebRoute
import com.norletix.go.common.ui.viewmodels.EffectFlowViewModel
import com.norletix.go_app.R
import com.norletix.go_app.features.accounts.limits.AccountLimitsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements BrowseContract: callers read state and send events through onEvent, and effects come
 * from the EffectFlowViewModel this class delegates to.
 */
class BrowseViewModel @Inject constructor(
    private val sessionService: SessionService,
    private val accountLimitsRepository: AccountLimitsRepository,
    private val featureFlags: FeatureFlags,
) : ViewModel(), BrowseContract, ViewModelWithEffect<BrowseContract.Effect> by EffectFlowViewModel() {

    /**
     * Single source of UI state. Only this class writes it, and callers see it only through the
     * read-only state view.
     */
    private val _state = MutableStateFlow(BrowseContract.State())
    /**
     * Read once at construction, so every permission check in loadData uses this account object.
     * The account id, by contrast, is read from the session service again on each load.
     */
    private val account = sessionService.account

    override val state: StateFlow<BrowseContract.State>
        get() = _state.asStateFlow()

    /**
     * Runs after the fields above are initialised, which loadData needs because it writes _state.
     */
    init {
        loadData()
    }

    /**
     * Refresh reloads in place. ItemClicked does not touch state and emits a ShowFeature effect
     * that carries the clicked key.
     */
    override fun onEvent(event: BrowseContract.Event) {
        when (event) {
            BrowseContract.Event.Refresh -> {
                // Set before reloading so the UI shows progress; only the success path of loadData
                // writes isRefreshing back to false.
                _state.value = _state.value.copy(isRefreshing = true)
                loadData()
            }
            is BrowseContract.Event.ItemClicked -> sendEffect(BrowseContract.Effect.ShowFeature(event.key))
        }
    }

    /**
     * Rebuilds every section from scratch on each call, so a removed permission or a disabled flag
     * drops its items on the next refresh.
     */
    private fun loadData() {
        viewModelScope.run {
            work {
                // A null account id is passed on as 0.
                val accountId = sessionService.account.id ?: 0
                // Fetched before any item is built. If this call throws, the state assignment at
                // the end of the block is never reached.
                val limits = accountLimitsRepository.getLimits(accountId)

                val menuItems = mutableListOf<UiModel>()
                // The feature-flag row exists only when the menu flag is on. The same flag later
                // decides whether its settings section is added to the map.
                if (featureFlags.menu.enabled) {
                    menuItems += UiModel(
                            key = BrowseContract.Key.FEATURE_FLAGS,
                        iconId = BrowseContract.Key.FEATURE_FLAGS.iconId,
                        text = UiText.DynamicString("Mobile Feature Flags"),
                        )
                }

                val assetItems = mutableListOf<UiModel>()
                // Equipment needs navigate permission to appear. Its limit is shown only if the
                // account may also create equipment; otherwise limits stays null.
                if (account.canNavigate(PermissionTypes.EQUIPMENT)) {
                    assetItems +=
                            UiModel(
                                    key = BrowseContract.Key.EQUIPMENT,
                                    iconId = BrowseContract.Key.EQUIPMENT.iconId,
                                    text = UiText.StringResource(R.string.fragment_browse_equipment),
                                    limits = if (account.canCreate(PermissionTypes.EQUIPMENT)) limits.equipment else null)
                }
                if (account.canNavigate(PermissionTypes.PARTS)) {
                    assetItems +=
                        UiModel(
                            key = BrowseContract.Key.PARTS,
                            iconId = BrowseContract.Key.PARTS.iconId,
                            text = UiText.StringResource(R.string.fragment_browse_parts),
                        )
                }
                // Vehicles are added with no navigate check, so the assets section always has at
                // least this row. It is also the only row that carries account preferences.
                assetItems +=
                        UiModel(
                                key = BrowseContract.Key.VEHICLES,
                                iconId = BrowseContract.Key.VEHICLES.iconId,
                                text = UiText.StringResource(R.string.fragment_browse_vehicles),
                                limits = if (account.canCreate(PermissionTypes.VEHICLES)) limits.vehicles else null,
                                preferences = account.getPreferences())

                val workItems = mutableListOf<UiModel>()
                // offlineInspections is compared with true, so a null value hides inspections just
                // as false does.
                if (account.canNavigate(PermissionTypes.INSPECTIONS)
                        && account.offlineInspections == true) {
                    workItems +=
                            UiModel(
                                    key = BrowseContract.Key.INSPECTIONS,
                                    iconId = BrowseContract.Key.INSPECTIONS.iconId,
                                    text = UiText.StringResource(R.string.fragment_browse_inspections))
                }
                if (account.canNavigate(PermissionTypes.ISSUES)) {
                    workItems +=
                            UiModel(
                                    key = BrowseContract.Key.ISSUES,
                                    iconId = BrowseContract.Key.ISSUES.iconId,
                                    text = UiText.StringResource(R.string.fragment_browse_issues))
                }
                if (account.canNavigate(PermissionTypes.SERVICE_REMINDERS)) {
                    workItems +=
                            UiModel(
                                    key = BrowseContract.Key.SERVICE_REMINDERS,
                                    iconId = BrowseContract.Key.SERVICE_REMINDERS.iconId,
                                    text = UiText.StringResource(R.string.fragment_browse_service_reminders))
                }
                if (account.canNavigate(PermissionTypes.WORK_ORDERS)) {
                    workItems +=
                            UiModel(
                                    key = BrowseContract.Key.WORK_ORDERS,
                                    iconId = BrowseContract.Key.WORK_ORDERS.iconId,
                                    text = UiText.StringResource(R.string.fragment_browse_work_orders))
                }
                // Purchase orders reuse the PARTS permission and also need the web purchase order
                // flag.
                if (account.canNavigate(PermissionTypes.PARTS) &&
                    featureFlags.webAppPurchaseOrders.enabled
                ) {
                    workItems +=
                        UiModel(
                            key = BrowseContract.Key.PURCHASE_ORDERS,
                            iconId = BrowseContract.Key.PURCHASE_ORDERS.iconId,
                            text = UiText.StringResource(R.string.fragment_browse_purchase_orders),
                        )
                }

                // Directories end up empty when neither permission is granted, but the section is
                // still put in the map.
                val directories = mutableListOf<UiModel>()
                if (account.canNavigate(PermissionTypes.CONTACTS)) {
                    directories +=
                        UiModel(
                            key = BrowseContract.Key.CONTACTS,
                            iconId = BrowseContract.Key.CONTACTS.iconId,
                            text = UiText.StringResource(R.string.fragment_browse_contacts),
                        )
                }
                if (account.canNavigate(PermissionTypes.SHOP_DIRECTORY)) {
                    directories +=
                        UiModel(
                            key = BrowseContract.Key.SHOP_DIRECTORY,
                            iconId = BrowseContract.Key.SHOP_DIRECTORY.iconId,
                            text = UiText.StringResource(R.string.fragment_browse_shop_directory),
                        )
                }

                // mutableMapOf keeps insertion order, so sections appear as assets, work,
                // directories, then settings when enabled. Example: with the menu flag off and
                // neither contacts nor shop permission, the map has three keys and the last maps
                // to an empty list.
                val items = mutableMapOf<UiText, MutableList<UiModel>>(
                    UiText.StringResource(R.string.fragment_browse_assets) to assetItems,
                    UiText.StringResource(R.string.fragment_browse_work) to workItems,
                    UiText.StringResource(R.string.fragment_browse_directories) to directories
                )
                if (featureFlags.menu.enabled) {
                    items[UiText.StringResource(R.string.settings_plain_text)] = menuItems
                }

                // Sets the item map and the purchase order route in one assignment, so observers
                // never see a half-built menu. The route URL is the base API URL followed directly
                // by the account token and /purchase_orders.
                _state.value =
                        _state.value.copy(
                                false,
                                isRefreshing = false,
                                items = items,
                                webPurchaseOrderRoute =
                                WebRoute(
                                        url =
                                        "${sessionService.baseApiUrl}${sessionService.accountToken}/purchase_orders",
                                        token = sessionService.accessToken ?: ""))
            }
            // Errors are only logged at debug level. Nothing in this handler updates the state or
            // sends an effect.
            onError { error -> Timber.d(error, "Error loading browse data") }
        }
    }
}
