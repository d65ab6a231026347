package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle

/**
 * Repair status actions; CallNorletixShopHotline carries no data, so it is a single shared object.
 */
sealed class RepairStatusEvent {
    data class ShowVehicleDetail(val vehicle: Vehicle) : RepairStatusEvent()
    data class ShowInvoice(val serviceEntryId: Int) : RepairStatusEvent()
    data class CallShop(val shop: Shop) : RepairStatusEvent()
    object CallNorletixShopHotline : RepairStatusEvent()
}
