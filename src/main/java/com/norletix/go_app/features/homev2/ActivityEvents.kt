/*
 * Defines the closed set of user actions the home screen can raise, each as one subtype of a
 * sealed class. Payload-free actions are singleton objects, and actions that need context are data
 * classes carrying the vehicle, shop, work order or other value to act on.
 */
package com.norletix.go_app.features.homev2

import com.norletix.go_app.features.homev2.ui.SuggestedInspectionModel
import com.norletix.go_app.features.homev2.usecases.ScanPartResult
import com.norletix.go_app.features.issues.view.list.IssueClickPayload
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.norletix_pay.CardWalletStatus
import com.norletix.go_app.models.pending_service_entry.PendingServiceEntry
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.work_order.WorkOrder

/**
 * Because the class is sealed, a `when` over it can be exhaustive, so adding a subtype forces
 * every such exhaustive `when` to handle it.
 */
sealed class ActivityEvents {
    /**
     * Object events have one instance, so every emission of the same object is equal to the last.
     */
    object ShowScanner : ActivityEvents()
    /**
     * `create` defaults to false and precedes the required `barcode`, so callers that skip it must
     * pass `barcode` by name.
     */
    data class HandleVehicleVINOrSerialNumber(val create: Boolean = false, val barcode: String) :
        ActivityEvents()
    data class HandleEquipmentSerialNumber(val create: Boolean = false, val serialNumber: String) :
        ActivityEvents()
    object EnableLocationServices : ActivityEvents()
    object EnablePushNotifications : ActivityEvents()
    object ShowAllVehicles : ActivityEvents()
    object ShowAllIssues : ActivityEvents()
    object ShowAllWorkOrders : ActivityEvents()
    data class ShowVehicle(val vehicle: Vehicle) : ActivityEvents()
    data class ShowEquipment(val equipment: Equipment) : ActivityEvents()
    data class ShowIssue(val issue: IssueClickPayload) : ActivityEvents()
    data class ShowWorkOrder(val workOrder: WorkOrder) : ActivityEvents()
    data class RequestService(val shop: Shop) : ActivityEvents()
    data class PickupVehicle(val shop: Shop) : ActivityEvents()
    data class ViewShop(val shop: Shop) : ActivityEvents()
    data class ShowPart(val part: ScanPartResult) : ActivityEvents()
    object ShowAddIssue : ActivityEvents()
    object ShowStartInspection : ActivityEvents()
    object ShowFeatureFlags : ActivityEvents()
    object DismissPaySetup : ActivityEvents()
    data class ShowPendingRepairOrder(val pendingRepairOrder: PendingServiceEntry) : ActivityEvents()
    object ViewAllShops : ActivityEvents()
    /**
     * Setup can be started only with the `NotAdded` status and resumed below only with `Resume`,
     * so a mismatched status fails to compile.
     */
    data class StartNorletixPaySetup(val cardWalletStatus: CardWalletStatus.NotAdded) : ActivityEvents()
    data class ResumeNorletixPaySetup(val cardWalletStatus: CardWalletStatus.Resume) : ActivityEvents()
    data class StartInspection(val suggestedInspectionModel: SuggestedInspectionModel) : ActivityEvents()
    /**
     * The url is carried as given, with no check here.
     */
    data class ShowWebView(val url: String) : ActivityEvents()
    object ShowShopDirections : ActivityEvents()
    object ShowSettings : ActivityEvents()
}
