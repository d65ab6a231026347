/*
 * Defines the home screen's contract: a view model implementing it holds an immutable State, takes
 * Events as input and emits Effects as one-off outputs. Events that extend Event.ActivityEvent are
 * the only ones Effect.ActivityEffect can wrap, so a single Event hierarchy serves both requests
 * handled on the screen and requests passed on to the host. State gives a default for every field
 * except accountState, so copies need to name only the fields that change. Paged repair orders are
 * held in State as a Flow of PagingData rather than as a finished list.
 */
package com.norletix.go_app.features.home

import android.location.Location
import androidx.paging.PagingData
import com.norletix.go.common.ui.delegates.UnidirectionalViewModel
import com.norletix.go.common.ui.delegates.ViewModelWithEffect
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.views.Message
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.home.ui.composables.SuggestedInspectionModel
import com.norletix.go_app.features.home.ui.states.HomeShortcut
import com.norletix.go_app.features.home.ui.states.OnlineContentState
import com.norletix.go_app.features.home.ui.widgets.WidgetState
import com.norletix.go_app.features.home.ui.widgets.settings.WidgetSetting
import com.norletix.go_app.features.home.usecases.AccountState
import com.norletix.go_app.features.home.usecases.ScanPartResult
import com.norletix.go_app.features.issues.view.list.IssueClickPayload
import com.norletix.go_app.features.repairOrders.utils.SortByOptions
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.norletix_pay.IssuedCard
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.router.NavRoute
import com.norletix.go_app.services.FeatureLaunchService
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Fixes the type arguments of UnidirectionalViewModel to the nested State and Event, and that of
 * ViewModelWithEffect to the nested Effect, so an implementer's input and output types are exactly
 * the classes declared below.
 */
interface HomeScreenContract : UnidirectionalViewModel<HomeScreenContract.State, HomeScreenContract.Event>,
    ViewModelWithEffect<HomeScreenContract.Effect> {
    /**
     * Only accountState must be passed in; the defaults describe a screen that is not loaded,
     * online, error-free, not refreshing, sorted by LAST_UPDATED and holding empty lists and an
     * empty paging flow.
     */
    data class State(
        val accountState: AccountState,
        val hasMultipleAccounts: Boolean = false,
        val isLoaded: Boolean = false,
        val isOffline: Boolean = false,
        val isError: Boolean = false,
        val refreshing: Boolean = false,
        val termsUrl: String? = null,
        val content: OnlineContentState = OnlineContentState(),
        val repairOrderSortByOption: SortByOptions = SortByOptions.LAST_UPDATED,
        val repairOrderStatePagingData: Flow<PagingData<ServiceEntry>> = emptyFlow(),
        val preferences: List<Preference<String>> = emptyList(),
        val selectedShop: Shop? = null,
        val widgets: List<WidgetState> = emptyList(),
        val showWidgetSettings: Boolean = false,
        val widgetSettings: List<WidgetSetting> = emptyList()
    ){
        /**
         * Keys live on State's companion so they can be read as State.SHORTCUT_SCAN without an
         * instance; names and values differ in places, e.g. SHORTCUT_INSPECTIONS holds
         * "start_inspection", so compare against the constant, not its name.
         */
        companion object {
            const val SHORTCUT_SCAN = "shortcut_scan"
            const val SHORTCUT_INSPECTIONS = "start_inspection"
            const val SHORTCUT_ADD_SHORTCUT = "add_shortcut"
            const val SHOP_INSTRUCTIONS = "shop_instructions"
        }
    }

    /**
     * Sealed, so every direct subtype is declared here; ones that extend ActivityEvent instead of
     * Event can also be wrapped in Effect.ActivityEffect.
     */
    sealed class Event {
        /**
         * Location is nullable and the permission flag is sent separately, so a handler can tell a
         * denied permission apart from a fix that isn't available yet.
         */
        data class UpdateRemoteConfigs(val location: Location?, val hasLocationPermission: Boolean) : Event()
        data class UpdateSelectedShop(val shop: Shop) : Event()
        data class ShowShopBottomSheet(val shop: Shop) : Event()
        data class FetchShops(val center: LatLng?, val hasLocationPermission: Boolean) : Event()
        data class ShowSortOptionsBottomSheet(val currentSort: SortByOptions) : Event()
        data object DismissLocationServicesPrompt : Event()
        data object DismissPushNotificationsPrompt : Event()
        /**
         * Kotlin allows extending ActivityEvent here even though that class is declared further
         * down in the same body.
         */
        data object Logout : ActivityEvent()
        data object RefreshV2 : Event()
        data object ReloadFromOffline : Event()
        /**
         * Unlike RefreshV2, this carries the caller's location and permission state, the same pair
         * that UpdateRemoteConfigs takes.
         */
        data class Refresh(
            val location: Location?,
            val hasLocationPermission: Boolean
        ) : Event()

        data class UpdateVehicle(val barcode: String, val vehicle: Vehicle) : Event()
        data class UnWatchVehicle(val vehicleId: Int, val name: String) : Event()
        data class UpdateEquipment(val serialNumber: String, val equipment: Equipment) : Event()
        data class ShowSnackBarMessage(val message: Message) : Event()
        data object ShowAddIssue : ActivityEvent()
        data object ShowAllIssues : ActivityEvent()
        data class ShowIssue(val issue: IssueClickPayload): ActivityEvent()
        data class ShowEquipment(val equipment: Equipment): ActivityEvent()
        data class ShowWorkOrder(val workOrder: WorkOrder) : ActivityEvent()
        /**
         * create defaults to false, and barcode comes second and has no default, so callers that
         * skip create must pass barcode by name.
         */
        data class HandleVehicleVINOrSerialNumber(val create: Boolean = false, val barcode: String) : ActivityEvent()
        data class HandleEquipmentSerialNumber(val create: Boolean = false, val serialNumber: String) : ActivityEvent()
        data object HideWidgetSettings : Event()
        data object ShowWidgetSettings : Event()
        data class UpdateWidgetSettings(val widgets: List<WidgetSetting>) : Event()
        data class SortRepairOrders(val currentSort: SortByOptions) : Event()
        data class ShowPendingRepairOrder(val pendingRepairOrder: PendingServiceEntry) : ActivityEvent()
        data class LogNotificationPermissions(val hasPermission: Boolean) : Event()
        data class LogAssetLocation(val asset: Asset, val location: Location) : Event()

        // Updating the Repair Order count
        data class RepairOrderItemCountUpdated(val count: Int) : Event()
        // Shortcut Events
        data class ProcessScanResult(val scannedBarcode: BarcodeScannerActivity.ScannedBarcode) : Event()
        /**
         * Shortcut clicks arrive as the shared ShortcutUiModel, whereas Shortcut below carries the
         * home-specific HomeShortcut.
         */
        data class OnShortcutClick(val shortcut: ShortcutUiModel) : Event()
        /**
         * These three navigation objects share their names with Effect objects; only the qualified
         * name (Event.X vs Effect.X) tells them apart in a when branch.
         */
        data object NavigateToAddShortcut : Event()
        data object NavigateToViewAllShortcuts : Event()
        data object NavigateToCustomizeShortcuts : Event()

        /**
         * Abstract rather than sealed, so a when over ActivityEvent is not checked for
         * exhaustiveness and needs an else branch.
         */
        abstract class ActivityEvent : Event()

        data object ShowShopDirections : ActivityEvent()
        data object SwitchAccounts : ActivityEvent()
        data object HideBottomNav : ActivityEvent()
        data object ShowBottomNav : ActivityEvent()
        data class ShowPart(val part: ScanPartResult) : ActivityEvent()
        data class ShowVehicle(val vehicle: Vehicle) : ActivityEvent()
        data class ShowWebView(val url: String) : ActivityEvent()
        data class ViewShop(val shop: Shop) : ActivityEvent()
        /**
         * A null vehicle (the default) lets the same event start the entry with or without a
         * preselected vehicle; the three events that follow use the same pattern.
         */
        data class AddNewFuelEntry(val vehicle: Vehicle? = null) : ActivityEvent()
        data class AddNewMeterEntry(val vehicle: Vehicle? = null) : ActivityEvent()
        data class AddNewInspection(val vehicle: Vehicle? = null) : ActivityEvent()
        data class AddNewWorkOrder(val vehicle: Vehicle? = null) : ActivityEvent()
        data class PickupVehicle(val shop: Shop) : ActivityEvent()
        data class RequestService(val shop: Shop) : ActivityEvent()
        data class ShowRepairOrderDetails(val serviceEntry: ServiceEntry) : ActivityEvent()
        data object ViewAllShops : ActivityEvent()
        data object ShowRepairOrderAnnouncement : ActivityEvent()
        data object RequestLocationPermission : ActivityEvent()
        data object EnableLocationServices : ActivityEvent()
        data object EnablePushNotifications : ActivityEvent()
        data class FetchLocationForAsset(val asset: Asset) : ActivityEvent()
        /**
         * The parameter is typed as the specific CardWalletStatus subtype, so only a Resume status
         * fits here and only NotAdded fits the next event.
         */
        data class ResumeNorletixPaySetup(val cardWalletStatus: CardWalletStatus.Resume) : ActivityEvent()
        data class StartNorletixPaySetup(val cardWalletStatus: CardWalletStatus.NotAdded) : ActivityEvent()
        data object DismissPaySetup : ActivityEvent()
        /**
         * Extends Event, not ActivityEvent, so unlike its neighbours it can't be wrapped in
         * Effect.ActivityEffect.
         */
        data class ActivateCard(val card: IssuedCard) : Event()
        data class ShowNewFeatureAlert(val featureAlert: FeatureLaunchService.FeatureAlert) : ActivityEvent()
        data class StartInspection(val suggestedInspectionModel: SuggestedInspectionModel) : ActivityEvent()
        /**
         * Refers to the form and the vehicle by id, whereas StartInspection carries a whole
         * SuggestedInspectionModel; continueInspection tells the handler whether to continue an
         * inspection rather than start one.
         */
        data class StartInspectionV2(val formId: Int, val vehicleId: Int, val continueInspection: Boolean) : ActivityEvent()
        data class ReviewIssues(val vehicle: Vehicle, val inspectionForm: InspectionForm) : ActivityEvent()
        object ViewAllInspections : ActivityEvent()
        data class Shortcut(val shortcut: HomeShortcut) : ActivityEvent()
        data object ShowFeatureFlags : ActivityEvent()
        data object ShowStartInspection : ActivityEvent()
        data object ShowAllWorkOrders : ActivityEvent()
        data object ShowAllVehicles : ActivityEvent()
        data object ShowScanner : ActivityEvent()
        data object ShowSettings : ActivityEvent()
        data class NavigateToShortcutDetail(val route: NavRoute) : ActivityEvent()
        /**
         * A plain Event, so dismissing a bottom sheet can't be forwarded through ActivityEffect.
         */
        data object DismissBottomSheet : Event()
        data object Load : Event()
    }

    /**
     * One-off outputs that are kept out of State, so the screen doesn't replay them when State is
     * copied or observed again.
     */
    sealed class Effect {
        /**
         * Passes an ActivityEvent on unchanged; its type rules out wrapping plain Events such as
         * ActivateCard.
         */
        data class ActivityEffect(val event: Event.ActivityEvent) : Effect()
        /**
         * preferences defaults to empty, so a toast that needs none is built from its text alone.
         */
        data class ShowToast(val text: UiText, val preferences: List<Preference<String>> = emptyList()) : Effect()
        /**
         * Has the same name and payload as Event.ShowSnackBarMessage, so the types must be
         * qualified wherever both are in scope.
         */
        data class ShowSnackBarMessage(val message: Message) : Effect()
        data object DismissTermsSheet : Effect()
        data object NavigateToAddShortcut : Effect()
        data object NavigateToViewAllShortcuts : Effect()
        data object NavigateToCustomizeShortcuts : Effect()
    }
}
