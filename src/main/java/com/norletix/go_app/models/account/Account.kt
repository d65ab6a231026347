/*
 * Holds one account's settings, flags and permissions, with Gson SerializedName annotations
 * mapping some snake_case JSON keys onto its fields, and answers feature, inventory and role
 * questions from them. Most fields are nullable with null defaults, and the helpers read missing
 * data in different ways: a missing account feature counts as off, but a missing Go compatibility
 * entry counts as supported. Inventory valuation defaults to STATIC, so both the LIFO/FIFO check
 * and the average-cost check start out false. A top-level extension falls back to the locale's
 * currency symbol when the account has none.
 */
package com.norletix.go_app.models.account

import com.norletix.go_app.models.Permissionable
import com.norletix.go_app.models.auto_integrate_settings.AutoIntegrateSettings
import com.norletix.go_app.models.tax_settings.TaxSettings
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.HashMap
import java.util.Currency
import java.util.Locale

/**
 * The permissions field fulfils Permissionable; it is a nested map from one string key to another
 * string key to a flag.
 */
data class Account (
    var accountMembershipId : Int? = null,
    var autoIntegrateSettings : AutoIntegrateSettings? = null,
    var currencySymbol : String? = null,
    var features : HashMap<String, Boolean>? = null,
    var id : Int? = null,
    var isDemo : Boolean? = null,
    var name : String? = null,
    var nextWorkOrderNumber : Int? = null,
    var offlineInspections : Boolean? = null,
    var payingCustomer : Boolean? = null,
    override var permissions : HashMap<String, HashMap<String, Boolean>>? = null,
    var allowedPartLocationIds : List<Int>? = listOf(),
    var readGroups : Boolean? = null,
    @SerializedName("require_a_rpc_on_service_entry_or_completed_work_order")
    var repairPriorityClassRequired: Boolean = false,
    var requireGroup : Boolean? = null,
    @SerializedName("require_a_meter_entry_on_service_entry_or_completed_work_order")
    var requireMeterEntry: Boolean? = null,
    @SerializedName("require_an_inventory_location_on_wo_part_line_items")
    var requireLocationForPartLineItems: Boolean? = null,
    var taxSettings: TaxSettings = TaxSettings(),
    var token : String? = null,
    var userType : String? = null,
    var hasRoNotificationSubscription : Boolean = false,
    @SerializedName("use_forecasted_dates_for_service_reminders")
    var isForecastingEnabled: Boolean = false,
    var goCompatability: Map<GoFeature, Boolean>? = null,
    val inventoryValuationMethod: InventoryValuationMethod = InventoryValuationMethod.default,
    val defaultMeterUnit: String? = null,
    val defaultFuelVolumeUnit: String? = null,
    val defaultSystemOfMeasurement: String? = null,
    val vmrsSystemEnabled: Boolean = false,
    val vmrsAssemblyEnabled: Boolean = false,
    val vmrsComponentEnabled: Boolean = false,
    val disableReasonForRepairEditing: Boolean = false,
    val disableSystemAssemblyComponentEditing: Boolean = false,
    var moduleSettings: HashMap<String, HashMap<String, Boolean>>? = null,
    @SerializedName("require_vmrs_reason_for_repair_on_service_line_items_as_of")
    val requireVmrsReasonForRepairAsOf: String? = null,
    @SerializedName("require_vmrs_system_group_on_service_line_items_as_of")
    val requireVmrsSystemGroupAsOf: String? = null,
): Permissionable, Serializable {

    // featureName is the key that hasFeature looks up in the features map, and displayName is only
    // a label.
    enum class AccountFeatures(val featureName: String, val displayName: String) {
        AUTO_INTEGRATE_MODULE ("auto_integrate_module", "Auto Integrate"),
        REPAIR_PRIORITY_CLASS_BETA ("repair_priority_class_beta", "Repair Priority Class"),
        VMRS_BETA ("vmrs_beta", "VMRS"),
        WORK_ORDERS_SCHEDULED_START_DATE ("work_orders_scheduled_start_date", "Work Orders Scheduled Start Date"),
        SCHEDULING_MAINTENANCE ("scheduling_maintenance", "Scheduling Maintenance"),
        NORLETIX_PAY("norletix_pay", "Norletix Pay"),
        SERVICE_TASK_PARTS_LABOR("service_task_parts_labor", "Service Task Parts Labor")
    }

    // Each SerializedName gives the JSON string for its constant, so "average" becomes
    // AVERAGE_UNIT_COST.
    enum class InventoryValuationMethod {
        @SerializedName("lifo") LIFO,
        @SerializedName("fifo") FIFO,
        @SerializedName("average") AVERAGE_UNIT_COST,
        @SerializedName("static") STATIC;

        companion object {
            val default = STATIC
        }
    }

    // This is true only for LIFO or FIFO, so STATIC and AVERAGE_UNIT_COST both give false.
    val isLifoFifoEnabled: Boolean
        get() = (inventoryValuationMethod == InventoryValuationMethod.LIFO) || (inventoryValuationMethod == InventoryValuationMethod.FIFO)

    val isAverageCostEnabled: Boolean
        get() = inventoryValuationMethod == InventoryValuationMethod.AVERAGE_UNIT_COST

    // A null features map and a missing key both give false; for example, features = {"vmrs_beta":
    // true} turns on VMRS_BETA and leaves every other feature off.
    fun hasFeature(feature: AccountFeatures): Boolean = features?.get(feature.featureName) ?: false

    enum class GoFeature {
        WORK_ORDER_DETAIL,
        WORK_ORDER_FORM,
        PART_INVENTORY_ADJUSTMENT_FORM,
        PART_ADD_TO_WORK_ORDER_FORM,
    }

    // Features missing from the compatibility map are treated as supported
    fun hasFeature(feature: GoFeature): Boolean = goCompatability?.get(feature) ?: true

    // This reads moduleSettings["vehicle_assignments"]["scheduling"], and a missing outer or inner
    // entry gives false.
    fun allowVehicleAssignmentScheduling(): Boolean = moduleSettings?.get("vehicle_assignments")?.get("scheduling") ?: false

    // This is an exact, case-sensitive match against two strings, so a null userType gives false.
    val isAdminOrOwner: Boolean
        get() = userType == "admin" || userType == "owner"
}

/**
 * Any non-null currencySymbol on the account wins, and only a null falls back to
 * Currency.getInstance(locale).symbol, which defaults to the JVM's default locale.
 */
fun Account.getAccountOrDeviceCurrencySymbol(locale: Locale = Locale.getDefault()): String {
    return currencySymbol ?: Currency.getInstance(locale).symbol
}
