/*
 * Enumerates, as one sealed hierarchy, the actions the home screen can request: each data class
 * carries its inputs and each object carries none, so a when over HomeEvent can be exhaustive
 * without an else branch.
 */
package com.norletix.go_app.features.homev2

import android.location.Location
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.models.asset.Asset
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle
import com.google.android.gms.maps.model.LatLng

sealed class HomeEvent {
    /**
     * Every field has a default, so Load() alone means a full, non-refreshing load without
     * location permission or map center.
     */
    data class Load(
            val refreshing: Boolean = false,
            val updateShopsOnly: Boolean = false,
            val hasLocationPermission: Boolean = false,
            val center: LatLng? = null
    ) : HomeEvent()

    data class UpdateVehicle(val barcode: String, val vehicle: Vehicle) : HomeEvent()
    data class UpdateEquipment(val serialNumber: String, val equipment: Equipment) : HomeEvent()
    data class ProcessScanResult(val scannedBarcode: BarcodeScannerActivity.ScannedBarcode) : HomeEvent()
    data class LogAssetLocation(
            val asset: Asset,
            val location: Location
    ) : HomeEvent()
    /**
     * Events without data are singleton objects, so they compare by identity.
     */
    object DismissBottomSheet : HomeEvent()
    data class ShowShopBottomSheet(val shop: Shop) : HomeEvent()
    object DismissPushNotificationsPrompt : HomeEvent()
    object DismissLocationServicesPrompt : HomeEvent()
    object ReloadFromOffline : HomeEvent()
    object Refresh : HomeEvent()
}
