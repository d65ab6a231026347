/*
 * Holds an account's settings, feature flags and permission maps, with Gson annotations fixing
 * JSON keys where they differ from property names, and offers query helpers over them. Feature
 * checks read the features map by flag key, permission checks walk a two-level permissions map,
 * and the unit and inventory helpers derive answers from single settings fields. The object is
 * also Parcelable with a hand-written format: writeToParcel emits every field in declaration order
 * and the private Parcel constructor reads them back in that same order, so the two must always
 * change together. The nested InventoryValuationMethod enum carries its own Parcel form, keyed by
 * constant name.
 */
package com.norletix.go.common.model

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Account(
    var accountMembershipId: Int? = null,
    var autoIntegrateSettings: AutoIntegrateSettings? = null,
    var currencySymbol: String? = null,
    var features: HashMap<String, Boolean?>? = null,
    var id: Int? = null,
    var isDemo: Boolean? = null,
    var name: String? = null,
    var nextWorkOrderNumber: Int? = null,
    var offlineInspections: Boolean? = null,
    var payingCustomer: Boolean? = null,
    override var permissions: HashMap<String, HashMap<String, Boolean>>? = null,
    var allowedPartLocationIds: List<Int?>? = emptyList(),
    var readGroups: Boolean? = null,
    @SerializedName("require_a_rpc_on_service_entry_or_completed_work_order")
    var repairPriorityClassRequired: Boolean = false,
    var requireGroup: Boolean? = null,
    @SerializedName("require_a_meter_entry_on_service_entry_or_completed_work_order")
    var requireMeterEntry: Boolean? = null,
    @SerializedName("require_an_inventory_location_on_wo_part_line_items")
    var requireLocationForPartLineItems: Boolean? = null,
    var taxSettings: TaxSettings = TaxSettings(),
    var token: String? = null,
    var userType: String? = null,
    var hasRoNotificationSubscription: Boolean = false,
    @SerializedName("use_forecasted_dates_for_service_reminders")
    var isForecastingEnabled: Boolean = false,
    val inventoryValuationMethod: InventoryValuationMethod = InventoryValuationMethod.default,
    val defaultMeterUnit: String? = null,
    val defaultFuelVolumeUnit: String? = null,
    val defaultSystemOfMeasurement: String? = null,
    val vmrsSystemEnabled: Boolean = false,
    val vmrsAssemblyEnabled: Boolean = false,
    val vmrsComponentEnabled: Boolean = false,
    val disableReasonForRepairEditing: Boolean = false,
    val disableSystemAssemblyComponentEditing: Boolean = false,
    val enableInventoryTrackingByDefault: Boolean = false,
    var moduleSettings: HashMap<String, HashMap<String, Boolean>?>? = null,
    @SerializedName("require_vmrs_reason_for_repair_on_service_line_items_as_of")
    val requireVmrsReasonForRepairAsOf: String? = null,
    @SerializedName("require_vmrs_system_group_on_service_line_items_as_of")
    val requireVmrsSystemGroupAsOf: String? = null,
    val state: String? = null,
    @SerializedName("hide_expected_labor_hours_on_work_orders")
    val hideExpectedLaborHoursOnWorkOrders: Boolean = false,
    @SerializedName("vehicle_system_label")
    val vehicleSystemLabel: String? = null
) : Permissionable, Parcelable {
    // Pairs each account-level flag with the key looked up in the features map (featureName) and a
    // readable label (displayName). hasFeature(AccountFeatures) uses only featureName.
    enum class AccountFeatures(val featureName: String, val displayName: String) {
        AUTO_INTEGRATE_MODULE("auto_integrate_module", "Auto Integrate"),
        REPAIR_PRIORITY_CLASS_BETA("repair_priority_class_beta", "Repair Priority Class"),
        VMRS_BETA("vmrs_beta", "VMRS"),
        WORK_ORDERS_SCHEDULED_START_DATE("work_orders_scheduled_start_date", "Work Orders Scheduled Start Date"),
        SCHEDULING_MAINTENANCE("scheduling_maintenance", "Scheduling Maintenance"),
        TIRE_MANAGEMENT("tire_management", "Tire Management"),
        TIRE_MANAGEMENT_INSPECTIONS("tire_management_inspections", "Tire Management Inspections"),
        NORLETIX_PAY("norletix_pay", "Example Payments"),
        PARTS_KITTING("parts_kitting", "Parts Kitting"),
        WARRANTIES("warranties", "Vehicle Warranties"),
        TRANSLATIONS("translations", "Translations"),
        PART_LABOR_MARKUP("parts_labor_markup", "Part Labor Markup")
    }

    // These features are checked through the go_compatability permission group, not the features
    // map. The lookup key is the constant name in lowercase, so WORK_ORDER_FORM reads
    // work_order_form, and renaming a constant changes the key it reads.
    enum class GoFeature {
        WORK_ORDER_DETAIL,
        WORK_ORDER_FORM,
        PART_INVENTORY_ADJUSTMENT_FORM,
        PART_ADD_TO_WORK_ORDER_FORM
    }

    // A null map, a missing key and a stored null all give false, so only an explicit true enables
    // a feature; for example, features = {"vmrs_beta": null} gives false for VMRS_BETA.
    fun hasFeature(feature: AccountFeatures) = features?.get(feature.featureName) ?: false
    // Two-level lookup, permissions[GO_COMPATABILITY][lowercased constant name]; a missing level
    // at any point gives false.
    fun hasFeature(feature: GoFeature) = permissions?.get(GO_COMPATABILITY)?.get(feature.name.lowercase()) ?: false
    // Reads permissions[capability][permissionType.value] and returns false when the map, the
    // capability or the permission type is absent.
    fun hasPermission(capability: String, permissionType: PermissionTypes) = permissions?.get(capability)?.get(permissionType.value) ?: false

    // Exact, case-sensitive match on userType, so null or a string such as "Admin" returns false.
    fun isAdminOrOwner() = userType == "admin" || userType == "owner"

    // Computed on each read. Only the exact string "metric" counts, so null or any other
    // value selects mph and lb.
    val isMetric: Boolean
        get() = defaultSystemOfMeasurement == "metric"
    // Follows isMetric: "metric" gives kmh, and anything else, null included, gives mph.
    val unitOfSpeed: String
        get() = if (isMetric) "kmh" else "mph"
    val unitOfWeight: String
        get() = if (isMetric) "kg" else "lb"

    // True only for the average-cost method; STATIC, the default, matches neither this nor the
    // LIFO/FIFO check.
    fun isAverageCostEnabled(): Boolean {
        return inventoryValuationMethod == InventoryValuationMethod.AVERAGE_UNIT_COST
    }

    fun isLifoFifoEnabled(): Boolean {
        return inventoryValuationMethod == InventoryValuationMethod.LIFO || inventoryValuationMethod == InventoryValuationMethod.FIFO
    }

    // False only for STATIC, since the two checks above cover the other three constants.
    fun isPartSetsInventoryValuationEnabled(): Boolean {
        return isLifoFifoEnabled() || isAverageCostEnabled()
    }

    // Needs both the parts kitting feature flag and hideExpectedLaborHoursOnWorkOrders left false;
    // either condition failing hides the hours.
    val shouldShowExpectedLaborHours
        get() = hasFeature(AccountFeatures.PARTS_KITTING) && !hideExpectedLaborHoursOnWorkOrders

    // The @SerializedName values are the JSON strings Gson maps to each constant, while the Parcel
    // form uses the Kotlin constant name, so "average" in JSON and "AVERAGE_UNIT_COST" in a parcel
    // stand for the same value.
    enum class InventoryValuationMethod: Parcelable {
        @SerializedName(value = "lifo")
        LIFO,

        @SerializedName(value = "fifo")
        FIFO,

        @SerializedName(value = "average")
        AVERAGE_UNIT_COST,

        @SerializedName(value = "static")
        STATIC;

        companion object {
            /**
             * Used as the constructor default for inventoryValuationMethod when none is supplied.
             */
            val default = STATIC

            @JvmField val CREATOR: Parcelable.Creator<InventoryValuationMethod> = object : Parcelable.Creator<InventoryValuationMethod> {
                override fun createFromParcel(parcel: Parcel): InventoryValuationMethod {
                    // Reverses writeToParcel by constant name; a null string fails the !! check,
                    // and an unknown name makes valueOf throw IllegalArgumentException.
                    return valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<InventoryValuationMethod?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only the constant name, with no presence flag, because the Account property
            // holding it is non-null.
            dest.writeString(name)
        }
    }

    // Reads fields in exactly the order writeToParcel writes them. A nullable value reads its
    // presence int first and reads the value only when that int is nonzero. Example:
    // accountMembershipId stored as 1, 42 yields 42, while a lone 0 yields null and leaves the
    // next int for autoIntegrateSettings.
    private constructor(parcel: Parcel) : this(
        accountMembershipId = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        autoIntegrateSettings = parcel.readInt().let { if (it == 0) null else parcelableCreator<AutoIntegrateSettings>().createFromParcel(parcel) },
        currencySymbol = parcel.readString(),
        features = parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> HashMap<String, Boolean?>(size).apply { repeat(size) { put(parcel.readString()!!, parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }) } } } },
        id = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        isDemo = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        name = parcel.readString(),
        nextWorkOrderNumber = parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        offlineInspections = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        payingCustomer = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        permissions = parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // size is the entry count written ahead of the entries; each entry is a key string
                // followed by a flagged inner map.
                val size = parcel.readInt()
                val map = HashMap<String, HashMap<String, Boolean>>(size)
                repeat(size) {
                    val key = parcel.readString()!!
                    // An entry whose inner presence flag is 0 is skipped by the ?.let below, so
                    // its key is left out of the rebuilt map rather than stored with a null value.
                    parcel.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            val size2 = parcel.readInt()
                            HashMap<String, Boolean>(size2).apply {
                                repeat(size2) {
                                    // Inner booleans have no presence flag: each is a key followed
                                    // by one int, and nonzero means true.
                                    put(parcel.readString()!!, parcel.readInt() != 0)
                                }
                            }
                        }
                    }?.let { map[key] = it }
                }
                map
            }
        },
        allowedPartLocationIds = parcel.readInt().let {
            // Rebuilds the list element by element, each with its own presence flag; for example,
            // ints 1, 2, 1, 7, 0 give [7, null]. An outer flag of 0 gives null, not the emptyList
            // default.
            if (it == 0) null else MutableList(parcel.readInt()) { parcel.readInt().let { if (it == 0) null else parcel.readInt() } }
        },
        readGroups = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        repairPriorityClassRequired = parcel.readInt() != 0,
        requireGroup = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        requireMeterEntry = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        requireLocationForPartLineItems = parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        taxSettings = parcelableCreator<TaxSettings>().createFromParcel(parcel),
        token = parcel.readString(),
        userType = parcel.readString(),
        hasRoNotificationSubscription = parcel.readInt() != 0,
        isForecastingEnabled = parcel.readInt() != 0,
        inventoryValuationMethod = InventoryValuationMethod.CREATOR.createFromParcel(parcel),
        defaultMeterUnit = parcel.readString(),
        defaultFuelVolumeUnit = parcel.readString(),
        defaultSystemOfMeasurement = parcel.readString(),
        vmrsSystemEnabled = parcel.readInt() != 0,
        vmrsAssemblyEnabled = parcel.readInt() != 0,
        vmrsComponentEnabled = parcel.readInt() != 0,
        disableReasonForRepairEditing = parcel.readInt() != 0,
        disableSystemAssemblyComponentEditing = parcel.readInt() != 0,
        enableInventoryTrackingByDefault = parcel.readInt() != 0,
        moduleSettings = parcel.readInt().let {
            // Same layout as permissions, except that an inner flag of 0 stores the key with a
            // null value, since this map's values are nullable.
            when (it) {
                0 -> null
                else -> {
                    val size = parcel.readInt()
                    val map = HashMap<String, HashMap<String, Boolean>?>(size)
                    repeat(size) {
                        map[parcel.readString()!!] = parcel.readInt().let {
                            when (it) {
                                0 -> null
                                else -> {
                                    val size2 = parcel.readInt()
                                    val map = HashMap<String, Boolean>(size2)

                                    repeat(size2) {
                                        map[parcel.readString()!!] = parcel.readInt() != 0
                                    }

                                    map
                                }
                            }
                        }
                    }
                    map
                }
            }
        },
        requireVmrsReasonForRepairAsOf = parcel.readString(),
        requireVmrsSystemGroupAsOf = parcel.readString(),
        state = parcel.readString(),
        hideExpectedLaborHoursOnWorkOrders = parcel.readInt() != 0,
        vehicleSystemLabel = parcel.readString(),
    )

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order of writes here defines the parcel format, and the private constructor consumes
        // the same sequence. Adding, removing or reordering a field in one place without the other
        // shifts every later read.
        accountMembershipId.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        autoIntegrateSettings.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The nested settings object writes itself inline after the flag; the reader
                // consumes the same bytes through that type's Parcelable creator.
                it.writeToParcel(parcel, flags)
            }
        }

        // Strings need no explicit flag, because Parcel.writeString records null itself and
        // readString returns it.
        parcel.writeString(currencySymbol)

        features.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The entry count goes ahead of the entries so the reader knows how many pairs to
                // consume; for example, {"vmrs_beta": true} writes 1, 1, "vmrs_beta", 1, 1.
                parcel.writeInt(it.size)
                it.forEach {
                    parcel.writeString(it.key)

                    it.value.let {
                        if (it == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            // Booleans travel as ints, 1 for true and 0 for false, and are read
                            // back as "nonzero means true".
                            parcel.writeInt(if (it) 1 else 0)
                        }
                    }
                }
            }
        }

        id.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        isDemo.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        parcel.writeString(name)

        nextWorkOrderNumber.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        offlineInspections.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        payingCustomer.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        permissions.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // Each inner map is written as its size followed by key and int pairs,
                    // mirroring the nested read loop in the constructor.
                    parcel.writeInt(it.size)
                    it.forEach {
                        parcel.writeString(it.key)

                        when (it.value) {
                            null -> parcel.writeInt(0)
                            else -> {
                                parcel.writeInt(1)
                                parcel.writeInt(it.value!!.size)

                                it.value!!.forEach {
                                    parcel.writeString(it.key)
                                    parcel.writeInt(if (it.value) 1 else 0)
                                }
                            }
                        }
                    }
                }
            }
        }

        allowedPartLocationIds.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Each element carries its own presence flag because the list type allows null
                // ids.
                parcel.writeInt(it.size)
                it.forEach {
                    it.let {
                        if (it == null) {
                            parcel.writeInt(0)
                        } else {
                            parcel.writeInt(1)
                            parcel.writeInt(it)
                        }
                    }
                }
            }
        }

        readGroups.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        // A non-null boolean is written as a single int with no presence flag, and the reader
        // takes it unconditionally.
        parcel.writeInt(if (repairPriorityClassRequired) 1 else 0)

        requireGroup.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        requireMeterEntry.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        requireLocationForPartLineItems.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            }
        }

        // TaxSettings is non-null, so it is written without a flag and read back unconditionally
        // through its creator.
        taxSettings.writeToParcel(parcel, flags)
        parcel.writeString(token)
        parcel.writeString(userType)
        parcel.writeInt(if (hasRoNotificationSubscription) 1 else 0)
        parcel.writeInt(if (isForecastingEnabled) 1 else 0)
        // Delegates to the enum's own writer, which stores the constant name.
        inventoryValuationMethod.writeToParcel(parcel, flags)
        parcel.writeString(defaultMeterUnit)
        parcel.writeString(defaultFuelVolumeUnit)
        parcel.writeString(defaultSystemOfMeasurement)
        parcel.writeInt(if (vmrsSystemEnabled) 1 else 0)
        parcel.writeInt(if (vmrsAssemblyEnabled) 1 else 0)
        parcel.writeInt(if (vmrsComponentEnabled) 1 else 0)
        parcel.writeInt(if (disableReasonForRepairEditing) 1 else 0)
        parcel.writeInt(if (disableSystemAssemblyComponentEditing) 1 else 0)
        parcel.writeInt(if (enableInventoryTrackingByDefault) 1 else 0)
        // Uses the same nested layout as permissions; on read, an inner flag of 0 is kept as a
        // null entry.
        moduleSettings.let {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    it.forEach {
                        parcel.writeString(it.key)

                        when (it.value) {
                            null -> parcel.writeInt(0)
                            else -> {
                                parcel.writeInt(1)
                                parcel.writeInt(it.value!!.size)

                                it.value!!.forEach {
                                    parcel.writeString(it.key)
                                    parcel.writeInt(if (it.value) 1 else 0)
                                }
                            }
                        }
                    }
                }
            }
        }
        parcel.writeString(requireVmrsReasonForRepairAsOf)
        parcel.writeString(requireVmrsSystemGroupAsOf)
        parcel.writeString(state)
        parcel.writeInt(if (hideExpectedLaborHoursOnWorkOrders) 1 else 0)
        // This is the last field written, so a property appended here must also be read last in
        // the private constructor.
        parcel.writeString(vehicleSystemLabel)
    }

    // 0 means the parcel holds no special objects such as file descriptors.
    override fun describeContents() = 0

    companion object {
        /**
         * Key of the permissions group that hasFeature(GoFeature) consults; it must match, as
         * spelled, the key stored in permissions.
         */
        const val GO_COMPATABILITY = "go_compatability"
        @JvmField val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
            // Delegates to the private Parcel constructor, the one place that decodes the format
            // writeToParcel produces.
            override fun createFromParcel(parcel: Parcel) = Account(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Account>(size)
        }
    }
}
