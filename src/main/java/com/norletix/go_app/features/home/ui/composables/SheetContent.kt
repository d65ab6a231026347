/*
 * Picks which bottom-sheet bodies to show on the home screen from the home contract state, sending
 * user choices back as contract events through onEvent and opening or closing the hosting sheet
 * through changeSheetState. Each sheet sits in its own independent if or let block with no else,
 * so if several state flags are set together, several sheet bodies compose in the same pass, in
 * the order written here.
 */
package com.norletix.go_app.features.home.ui.composables

import androidx.compose.runtime.Composable
import com.norletix.go_app.features.home.HomeScreenContract
import com.norletix.go_app.features.home.HomeScreenContract.Event
import com.norletix.go_app.features.home.HomeScreenContract.Event.DismissBottomSheet
import com.norletix.go_app.features.home.HomeScreenContract.Event.ShowEquipment
import com.norletix.go_app.features.home.HomeScreenContract.Event.ShowPart
import com.norletix.go_app.features.home.HomeScreenContract.Event.ShowVehicle
import com.norletix.go_app.features.home.HomeScreenContract.Event.SortRepairOrders
import com.norletix.go_app.features.home.ui.widgets.settings.WidgetSettings
import com.norletix.go_app.features.repairOrders.ui.composables.RepairOrderSortSheet
import com.norletix.go_app.features.shop_directory.instructions.ShopInstructionsBottomSheetScreen
import com.norletix.go_app.models.asset.Asset.AssetType

@Composable
fun SheetContent(
    state: HomeScreenContract.State,
    changeSheetState: (Boolean) -> Unit,
    onEvent: (HomeScreenContract.Event) -> Unit,
) {
    val content = state.content

    // WidgetSettings receives the sheet toggle and event callback positionally, after the named
    // widgets and preferences arguments.
    if (state.showWidgetSettings) {
        WidgetSettings(
            widgets = state.widgetSettings,
            preferences = state.preferences,
            changeSheetState,
            onEvent,
        )
    }

    // The account state's inactive flag alone decides this block; no callback here closes the
    // sheet, so it stays open while the flag holds.
    if (state.accountState.accountInactive) {
        // Runs on every composition in which the account is inactive, so the host sheet is asked
        // to open again each time.
        changeSheetState(true)
        AccountInactiveSheet(
            accountState = state.accountState,
            showSwitchAccountOption = state.hasMultipleAccounts,
            onLogout = {
                onEvent(Event.Logout)
            },
            onSwitchAccount = {
                onEvent(Event.SwitchAccounts)
            },
        )
    }

    // Both callbacks emit their event first and then close the host sheet.
    state.selectedShop?.let {
        // The `it` inside each callback is the selected shop.
        ShopInstructionsBottomSheetScreen(
            preferences = state.preferences,
            onSelectVehicle = {
                onEvent(Event.RequestService(it))
                changeSheetState(false)
            },
            onShowAutoIntegrate = {
                onEvent(Event.PickupVehicle(it))
                changeSheetState(false)
            },
        )
    }
    // The sheet opens each time this block composes with non-null scan results; only onScanReset
    // both closes it and sends DismissBottomSheet.
    content.scanResults?.let { scanResults ->
        changeSheetState(true)
        val allowEquipment = content.allowEquipment
        // Vehicle creation is offered only when both the account limits and the vehicle limit are
        // present and not yet reached; a null at either step gives false, hiding the option.
        val canCreateVehicle = content.accountLimits?.vehicles?.isAtOrExceededLimit()?.not() ?: false
        ScanResultBottomSheet(
            scanResults = scanResults,
            showEquipmentOption = allowEquipment,
            showCreateVehicleOption = canCreateVehicle,
            onPrimaryAssetSelected = { assetType ->
                when (assetType) {
                    // The primary choice passes create = true with the scanned search data, while
                    // the secondary choice below passes create = false; either way
                    // DismissBottomSheet follows the handling event.
                    AssetType.EQUIPMENT -> onEvent(
                        Event.HandleEquipmentSerialNumber(
                            create = true,
                            scanResults.searchData,
                        ),
                    )

                    AssetType.VEHICLE -> onEvent(
                        Event.HandleVehicleVINOrSerialNumber(
                            create = true,
                            scanResults.searchData,
                        ),
                    )
                }
                onEvent(DismissBottomSheet)
            },
            onSecondaryAssetSelected = { assetType ->
                when (assetType) {
                    AssetType.EQUIPMENT -> onEvent(
                        Event.HandleEquipmentSerialNumber(
                            create = false,
                            scanResults.searchData,
                        ),
                    )

                    AssetType.VEHICLE -> onEvent(
                        Event.HandleVehicleVINOrSerialNumber(
                            create = false,
                            scanResults.searchData,
                        ),
                    )
                }
                onEvent(DismissBottomSheet)
            },
            onEquipmentSelected = {
                scanResults.foundEquipment?.let {
                    // If the scan found no equipment, the tap sends nothing and the sheet stays as
                    // it is; the vehicle and part taps below behave the same.
                    onEvent(ShowEquipment(it))
                }
            },
            onVehicleSelected = {
                scanResults.foundVehicle?.let {
                    onEvent(ShowVehicle(it))
                }
            },
            onPartSelected = {
                scanResults.foundPart?.let {
                    onEvent(ShowPart(it))
                }
            },
            onScanReset = {
                changeSheetState(false)
                onEvent(DismissBottomSheet)
            },
            preferences = state.preferences,
        )
    }
    // Cancel sends DismissBottomSheet before closing the sheet, while applying a sort sends only
    // SortRepairOrders with the chosen option and then closes it.
    if (state.content.showRepairOrderSortOption) {
        RepairOrderSortSheet(
            selectedSortOption = state.repairOrderSortByOption,
            onCancel = {
                onEvent(DismissBottomSheet)
                changeSheetState(false)
            },
            onApplySort = { sortByOption ->
                onEvent(SortRepairOrders(sortByOption))
                changeSheetState(false)
            },
        )
    }
}
