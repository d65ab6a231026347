/*
 * Routes the asset type picked after a scan to an activity event that carries the scan's search
 * data with a true flag, then closes the bottom sheet.
 */
package com.norletix.go_app.features.homev2.ui

import com.norletix.go_app.features.homev2.ActivityEvents
import com.norletix.go_app.features.homev2.HomeEvent
import com.norletix.go_app.features.homev2.usecases.ScanResults
import com.norletix.go_app.models.asset.Asset

internal class AssetTypeScannedHandler(
    private val onActivityEvent: (ActivityEvents) -> Unit,
    private val results: ScanResults,
    private val onEvent: (HomeEvent) -> Unit,
) : (Asset.AssetType) -> Unit {
    override fun invoke(assetType: Asset.AssetType) {
        // Only VEHICLE and EQUIPMENT raise an activity event; every other type sends nothing here.
        when (assetType) {
            Asset.AssetType.VEHICLE -> {
                onActivityEvent(
                    ActivityEvents.HandleVehicleVINOrSerialNumber(
                        true,
                        results.searchData,
                    ),
                )
            }
            Asset.AssetType.EQUIPMENT -> {
                onActivityEvent(
                    ActivityEvents.HandleEquipmentSerialNumber(
                        true,
                        results.searchData,
                    ),
                )
            }
            else -> Unit
        }
        // Runs for every type, so the sheet closes even when no activity event was sent.
        onEvent(HomeEvent.DismissBottomSheet)
    }
}
