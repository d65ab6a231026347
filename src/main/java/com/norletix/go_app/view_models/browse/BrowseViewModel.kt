/*
 * Builds the browse screen's sectioned menu from the signed-in account's navigation permissions
 * and a feature flag, and turns item taps into one-shot navigation events. The constructor takes
 * the account and work order filter from the session once. The init block then calls loadData,
 * which writes a fresh BrowseState into a Compose state holder. The screen reads state, sends
 * BrowseEvent values to onEvent, and observes one LiveData stream per destination. A refresh sets
 * isRefreshing and rebuilds the menu, and loadData clears the flag again within the same
 * synchronous call.
 */
package com.norletix.go_app.view_models.browse

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norletix.go_app.R
import com.norletix.go_app.features.browse.BrowseEvent
import com.norletix.go_app.features.browse.BrowseKey
import com.norletix.go_app.features.browse.BrowseModel
import com.norletix.go_app.features.browse.BrowseState
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.SingularEvent
import com.norletix.go.common.model.Account
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.util.feature_flag.MobileFeatureFlag
import com.norletix.go_app.views.UiText
import javax.inject.Inject

class BrowseViewModel @Inject constructor(
    sessionService: SessionService,
) : ViewModel() {

    /**
     * Read once when the view model is created, so loadData and every later refresh check
     * permissions against this same reference rather than asking the session again.
     */
    private val account: Account = sessionService.account
    val workOrderFilter: Filter = sessionService.workOrderFilter

    /**
     * Backed by Compose state, so a composable reading state recomposes whenever loadData or
     * onEvent replaces it; the private setter keeps all writes inside this class.
     */
    private val stateHolder = mutableStateOf(BrowseState())
    var state: BrowseState
        get() = stateHolder.value
        private set(value) {
            stateHolder.value = value
        }

    /**
     * Each destination pairs a private mutable stream with a read-only public view. The Unit
     * payload inside SingularEvent carries no data; only the fact that a tap happened matters.
     */
    private val _showFeatureFlags = MutableLiveData<SingularEvent<Unit>>()
    val showFeatureFlags: LiveData<SingularEvent<Unit>> get() = _showFeatureFlags

    private val _showContacts = MutableLiveData<SingularEvent<Unit>>()
    val showContacts: LiveData<SingularEvent<Unit>> get() = _showContacts

    private val _showEquipment = MutableLiveData<SingularEvent<Unit>>()
    val showEquipment: LiveData<SingularEvent<Unit>> get() = _showEquipment

    private val _showInspections = MutableLiveData<SingularEvent<Unit>>()
    val showInspections: LiveData<SingularEvent<Unit>> get() = _showInspections

    private val _showIssues = MutableLiveData<SingularEvent<Unit>>()
    val showIssues: LiveData<SingularEvent<Unit>> get() = _showIssues

    private val _showShopDirectory = MutableLiveData<SingularEvent<Unit>>()
    val showShopDirectory: LiveData<SingularEvent<Unit>> get() = _showShopDirectory

    private val _showVehicles = MutableLiveData<SingularEvent<Unit>>()
    val showVehicles: LiveData<SingularEvent<Unit>> get() = _showVehicles

    private val _showWorkOrders = MutableLiveData<SingularEvent<Unit>>()
    val showWorkOrders: LiveData<SingularEvent<Unit>> get() = _showWorkOrders

    private val _showParts = MutableLiveData<SingularEvent<Unit>>()
    val showParts: LiveData<SingularEvent<Unit>> get() = _showParts

    private val _showServiceReminders = MutableLiveData<SingularEvent<Unit>>()
    val showServiceReminders: LiveData<SingularEvent<Unit>> get() = _showServiceReminders

    /**
     * Kotlin runs property initializers in declaration order before this block, so account is
     * already set when loadData checks permissions, and the first state already holds the menu.
     */
    init {
        loadData()
    }

    /**
     * Routes a tapped key to the stream of the same name. LiveData.setValue must be called on the
     * main thread. Any key not listed falls to the else branch and does nothing.
     */
    private fun onItemSelected(key: BrowseKey) {
        when (key) {
            BrowseKey.FEATURE_FLAGS -> _showFeatureFlags.value = SingularEvent(Unit)
            BrowseKey.CONTACTS -> _showContacts.value = SingularEvent(Unit)
            BrowseKey.EQUIPMENT -> _showEquipment.value = SingularEvent(Unit)
            BrowseKey.INSPECTIONS -> _showInspections.value = SingularEvent(Unit)
            BrowseKey.ISSUES -> _showIssues.value = SingularEvent(Unit)
            BrowseKey.SHOP_DIRECTORY -> _showShopDirectory.value = SingularEvent(Unit)
            BrowseKey.VEHICLES -> _showVehicles.value = SingularEvent(Unit)
            BrowseKey.WORK_ORDERS -> _showWorkOrders.value = SingularEvent(Unit)
            BrowseKey.PARTS -> _showParts.value = SingularEvent(Unit)
            BrowseKey.SERVICE_REMINDERS -> _showServiceReminders.value = SingularEvent(Unit)
            else -> {}
        }
    }

    /**
     * Events other than item clicks and refresh fall through and are ignored.
     */
    fun onEvent(event: BrowseEvent) {
        when (event) {
            is BrowseEvent.OnItemClick -> onItemSelected(event.key)
            // isRefreshing is set before loadData runs; loadData ends by setting it back to false.
            BrowseEvent.OnRefresh -> {
                state = state.copy(
                    isRefreshing = true,
                )
                loadData()
            }
            else -> {}
        }
    }

    /**
     * Rebuilds every section from scratch on each call, so no items carry over from a previous
     * state. Within a section, items appear in the order they are added below.
     */
    private fun loadData() {
        val assetItems = mutableListOf<BrowseModel>()

        if (account.canNavigate(PermissionTypes.EQUIPMENT)) {
            assetItems.add(
                BrowseModel(
                    key = BrowseKey.EQUIPMENT,
                    iconId = BrowseKey.EQUIPMENT.iconId,
                    text = UiText.StringResource(R.string.fragment_browse_equipment)
                )
            )
        }

        if (account.canNavigate(PermissionTypes.PARTS)) {
            assetItems.add(
                BrowseModel(
                    key = BrowseKey.PARTS,
                    iconId = BrowseKey.PARTS.iconId,
                    text =  UiText.StringResource(R.string.fragment_browse_parts)
                )
            )
        }

        // Vehicles has no permission check, so the assets section always holds at least one item.
        assetItems.add(
            BrowseModel(
                key = BrowseKey.VEHICLES,
                iconId = BrowseKey.VEHICLES.iconId,
                text = UiText.StringResource(R.string.fragment_browse_vehicles)
            )
        )

        val workItems = mutableListOf<BrowseModel>()

        if (account.canNavigate(PermissionTypes.INSPECTIONS)) {
            // Inspections needs both the permission and offlineInspections equal to true; a null
            // or false value hides the item, and comparing to true is what lets the nullable
            // Boolean be tested.
            if (account.offlineInspections == true) {
                workItems.add(
                    BrowseModel(
                        key = BrowseKey.INSPECTIONS,
                        iconId = BrowseKey.INSPECTIONS.iconId,
                        text = UiText.StringResource(R.string.fragment_browse_inspections)
                    )
                )
            }
        }

        if (account.canNavigate(PermissionTypes.ISSUES)) {
            workItems.add(
                BrowseModel(
                    key = BrowseKey.ISSUES,
                    iconId = BrowseKey.ISSUES.iconId,
                    text =  UiText.StringResource(R.string.fragment_browse_issues)
                )
            )
        }

        if (account.canNavigate(PermissionTypes.SERVICE_REMINDERS)) {
            workItems.add(
                BrowseModel(
                    key = BrowseKey.SERVICE_REMINDERS,
                    iconId = BrowseKey.SERVICE_REMINDERS.iconId,
                    text = UiText.StringResource(R.string.fragment_browse_service_reminders)
                )
            )
        }

        if (account.canNavigate(PermissionTypes.WORK_ORDERS)) {
            workItems.add(
                BrowseModel(
                    key = BrowseKey.WORK_ORDERS,
                    iconId = BrowseKey.WORK_ORDERS.iconId,
                    text = UiText.StringResource(R.string.fragment_browse_work_orders)
                )
            )
        }

        val directoryItems = mutableListOf<BrowseModel>()

        if (account.canNavigate(PermissionTypes.CONTACTS)) {
            directoryItems.add(
                BrowseModel(
                    key = BrowseKey.CONTACTS,
                    iconId = BrowseKey.CONTACTS.iconId,
                    text = UiText.StringResource(R.string.fragment_browse_contacts)
                )
            )
        }

        if (account.canNavigate(PermissionTypes.SHOP_DIRECTORY)) {
            directoryItems.add(
                BrowseModel(
                    key = BrowseKey.SHOP_DIRECTORY,
                    iconId = BrowseKey.SHOP_DIRECTORY.iconId,
                    text = UiText.StringResource(R.string.fragment_browse_shop_directory)
                )
            )
        }

        val settingsItems = mutableListOf<BrowseModel>()

        // The same flag is checked again when sections are assembled, so this list only reaches
        // the state when it holds the feature flags item.
        if (MobileFeatureFlag.Menu.enabled) {
            settingsItems.add(
                BrowseModel(
                    key = BrowseKey.FEATURE_FLAGS,
                    iconId = BrowseKey.FEATURE_FLAGS.iconId,
                    text = UiText.StringResource(R.string.mobile_feature_flag_title)
                )
            )
        }

        // mutableMapOf keeps insertion order, so sections show as assets, work, then directories.
        // A section keeps its header even with an empty list. For example, an account allowed only
        // CONTACTS, with the flag off, gets assets [VEHICLES], work [] and directories [CONTACTS].
        val listItems = mutableMapOf<UiText, List<BrowseModel>>(
            UiText.StringResource(R.string.fragment_browse_assets) to assetItems,
            UiText.StringResource(R.string.fragment_browse_work) to workItems,
            UiText.StringResource(R.string.fragment_browse_directories) to directoryItems,
        )

        if (MobileFeatureFlag.Menu.enabled) {
            // Added last, so when the flag is on, settings follows directories as the fourth
            // section.
            listItems[UiText.StringResource(R.string.settings_activity_title)] = settingsItems
        }

        // copy keeps every other field of the current state and clears both loading indicators,
        // whether this call came from init or from a refresh.
        state = state.copy(
            progressBarState = false,
            isRefreshing = false,
            browseData = listItems,
        )
    }
}
