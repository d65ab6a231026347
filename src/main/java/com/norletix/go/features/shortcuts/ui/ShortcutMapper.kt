/*
 * Maps deep-link routes and stored shortcuts to what the shortcuts UI shows. Extension properties
 * on DeepLinkRoute choose an icon, a title, an optional second line, a key and asset or
 * inspection-form data by matching the route subtype, and unmatched routes get generic values.
 * isEqual compares routes field by field. toUiModel uses isOfType and these accessors to turn a
 * Shortcut into a ShortcutUiModel and flags which shortcuts count as custom.
 */
package com.norletix.go.features.shortcuts.ui

import com.norletix.fleetiomultiplatform.deeplinking.records.InspectionFormRecord
import com.norletix.fleetiomultiplatform.deeplinking.records.VehicleRecord
import com.norletix.go.common.ui.R as CommonR
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.features.shortcuts.ui.model.AssetUiModel
import com.norletix.go.features.shortcuts.ui.model.ShortcutUiModel
import app.deeplink.DeepLinkRoute
import icons.IconResources
import app.shortcuts2.Shortcut
import kotlin.reflect.KClass

// region Deep Link Route Extensions ->

fun DeepLinkRoute.isReadyToCreate(): Boolean =
    when (this) {
        is DeepLinkRoute.RecordRoute.InspectionRoute -> {
            // An inspection route is ready when it has an assetId other than -1, an attached asset
            // or a form. For example, assetId -1 with neither record gives false. Every other
            // route type is always ready.
            assetId != -1L || assetRecord != null || record != null
        }
        else -> true
    }

/**
 * Only fuel, meter, inspection and work order routes offer an asset choice.
 */
val DeepLinkRoute.hasAssetOption
    get() =
        when (this) {
            is DeepLinkRoute.RecordRoute.FuelEntryRoute,
            is DeepLinkRoute.RecordRoute.MeterEntryRoute,
            is DeepLinkRoute.RecordRoute.InspectionRoute,
            is DeepLinkRoute.RecordRoute.WorkOrderRoute -> true

            else -> false
        }

val DeepLinkRoute.hasInspectionForm: Boolean
    get() =
        when (this) {
            is DeepLinkRoute.RecordRoute.InspectionRoute -> record != null
            else -> false
        }

val DeepLinkRoute.inspectionForm: InspectionFormRecord?
    get() =
        when (this) {
            is DeepLinkRoute.RecordRoute.InspectionRoute -> record
            else -> null
        }

val DeepLinkRoute.icon: Int
    get() =
        when (this) {
            is DeepLinkRoute.RecordRoute.FuelEntryRoute -> IconResources.fuel
            is DeepLinkRoute.RecordRoute.MeterEntryRoute -> IconResources.meter
            is DeepLinkRoute.RecordRoute.InspectionRoute -> IconResources.inspection
            is DeepLinkRoute.RecordRoute.WorkOrderRoute -> R.drawable.clipboard_add
            is DeepLinkRoute.RecordRoute.IssueRoute -> IconResources.issue
            is DeepLinkRoute.ScreenRoute.ShopInstructionsRoute,
            is DeepLinkRoute.ScreenRoute.ShopDirectoryRoute -> IconResources.shop
            is DeepLinkRoute.ScreenRoute.ScanRoute -> IconResources.barcode
            else -> IconResources.generic
        }

val DeepLinkRoute.title: UiText
    get() =
        when (this) {
            is DeepLinkRoute.ScreenRoute.ScanRoute ->
                UiText.StringResource(CommonR.string.scan_barcode)
            is DeepLinkRoute.RecordRoute.FuelEntryRoute ->
                UiText.StringResource(CommonR.string.add_fuel_entry)
            is DeepLinkRoute.RecordRoute.MeterEntryRoute ->
                UiText.StringResource(CommonR.string.add_meter_entry)
            is DeepLinkRoute.RecordRoute.InspectionRoute -> {
                // Inspection titles read start_inspection only when neither an asset name nor a
                // form title is present. An asset alone is enough to switch to new_inspection.
                val assetName = assetRecord?.name
                val inspectionName = record?.title
                if (assetName == null && inspectionName == null) {
                    UiText.StringResource(CommonR.string.start_inspection)
                } else {
                    UiText.StringResource(CommonR.string.new_inspection)
                }
            }
            is DeepLinkRoute.RecordRoute.WorkOrderRoute ->
                UiText.StringResource(CommonR.string.new_work_order)
            is DeepLinkRoute.RecordRoute.IssueRoute ->
                UiText.StringResource(CommonR.string.add_issue)
            is DeepLinkRoute.ScreenRoute.ShopInstructionsRoute ->
                UiText.StringResource(CommonR.string.shop_instructions)
            is DeepLinkRoute.ScreenRoute.ShopDirectoryRoute ->
                UiText.StringResource(CommonR.string.shop_directory)
            else -> UiText.DynamicString("Unknown Route")
        }

val DeepLinkRoute.secondaryText: UiText?
    get() =
        when (this) {
            is DeepLinkRoute.RecordRoute.FuelEntryRoute ->
                assetRecord?.name?.let { UiText.DynamicString(it) }
            is DeepLinkRoute.RecordRoute.MeterEntryRoute ->
                assetRecord?.name?.let { UiText.DynamicString(it) }
            is DeepLinkRoute.RecordRoute.InspectionRoute -> {
                // With both names the text has two lines, asset first. With only an asset name it
                // is that name. A form title without an asset gives null, so the title is not
                // shown on its own.
                val assetName = assetRecord?.name
                val inspectionName = record?.title
                when {
                    assetName != null && inspectionName != null -> {
                        UiText.DynamicString("$assetName\n$inspectionName")
                    }
                    assetName != null -> UiText.DynamicString(assetName)
                    else -> null
                }
            }
            is DeepLinkRoute.RecordRoute.WorkOrderRoute ->
                (assetRecord as? VehicleRecord)?.name?.let { UiText.DynamicString(it) }
            else -> null
        }

/**
 * Only these four subtypes get distinct keys, and every other route shares "unknown_route".
 */
val DeepLinkRoute.key: String
    get() =
        when (this) {
            is DeepLinkRoute.RecordRoute.FuelEntryRoute -> "fuel_entry"
            is DeepLinkRoute.RecordRoute.MeterEntryRoute -> "meter_entry"
            is DeepLinkRoute.RecordRoute.InspectionRoute -> "inspection"
            is DeepLinkRoute.RecordRoute.WorkOrderRoute -> "work_order"
            else -> "unknown_route"
        }

/**
 * Equality comes from each subtype's ids and display names, not from object identity. Two routes
 * with the same asset id but different asset names are therefore unequal. Subtypes not listed here
 * only equal themselves, through the identity check.
 */
fun DeepLinkRoute.isEqual(other: Any?): Boolean =
    when {
        this === other -> true
        other !is DeepLinkRoute -> false
        // Equals based on all primary properties
        this is DeepLinkRoute.RecordRoute.FuelEntryRoute -> {
            other is DeepLinkRoute.RecordRoute.FuelEntryRoute &&
                assetId == other.assetId &&
                assetRecord?.id == other.assetRecord?.id &&
                assetRecord?.name == other.assetRecord?.name
        }
        this is DeepLinkRoute.RecordRoute.MeterEntryRoute -> {
            other is DeepLinkRoute.RecordRoute.MeterEntryRoute &&
                assetId == other.assetId &&
                assetRecord?.id == other.assetRecord?.id &&
                assetRecord?.name == other.assetRecord?.name
        }
        // A work order matches only when this route's asset is a VehicleRecord with the same id
        // and name. A work order without a vehicle never equals a different instance.
        this is DeepLinkRoute.RecordRoute.WorkOrderRoute -> {
            other is DeepLinkRoute.RecordRoute.WorkOrderRoute &&
                assetId == other.assetId &&
                assetRecord is VehicleRecord &&
                assetRecord?.id == other.assetRecord?.id &&
                (assetRecord as VehicleRecord).name == (other.assetRecord as VehicleRecord).name
        }
        this is DeepLinkRoute.RecordRoute.InspectionRoute -> {
            other is DeepLinkRoute.RecordRoute.InspectionRoute &&
                assetId == other.assetId &&
                assetRecord?.id == other.assetRecord?.id &&
                assetRecord?.name == other.assetRecord?.name &&
                record?.id == other.record?.id &&
                record?.title == other.record?.title
        }
        else -> {
            false
        }
    }

/**
 * Narrows each route's asset to a VehicleRecord. A work order whose asset is some other type
 * yields null, as do routes without assets.
 */
val DeepLinkRoute.assetRecord: VehicleRecord?
    get() {
        return when (this) {
            is DeepLinkRoute.RecordRoute.FuelEntryRoute -> assetRecord
            is DeepLinkRoute.RecordRoute.MeterEntryRoute -> assetRecord
            is DeepLinkRoute.RecordRoute.InspectionRoute -> assetRecord
            is DeepLinkRoute.RecordRoute.WorkOrderRoute -> assetRecord as? VehicleRecord
            else -> null
        }
    }

// endregion

// region Shortcut Extensions ->

fun Shortcut.toUiModel(): ShortcutUiModel {
    // An inspection counts as ready when it already has an asset or a form attached. A bare
    // inspection route is not counted.
    val isReadyInspection = route.isOfType(DeepLinkRoute.RecordRoute.InspectionRoute::class) &&
        (route.assetRecord != null || route.inspectionForm != null)
    // Fuel, meter and work order routes always qualify here, and inspections qualify only when
    // ready. The result is stored as isCustomShortcut.
    val isServerShortcut = route.isOfType(
        DeepLinkRoute.RecordRoute.FuelEntryRoute::class,
        DeepLinkRoute.RecordRoute.MeterEntryRoute::class,
        DeepLinkRoute.RecordRoute.WorkOrderRoute::class,
    ) || isReadyInspection
    // isChecked is the inverse of hidden. A missing local id makes requireNotNull throw
    // IllegalArgumentException, while a missing remote id becomes -1.
    return ShortcutUiModel(
        sortOrder = sortOrder,
        route = route,
        isChecked = !hidden,
        localValue = requireNotNull(id.localValue) { "Local value is null" },
        remoteValue = id.remoteValue ?: -1L,
        isCustomShortcut = isServerShortcut,
    )
}

// endregion -----

fun DeepLinkRoute.isOfType(vararg types: KClass<out DeepLinkRoute>): Boolean {
    // True when the route is an instance of any listed class. With no classes passed, the result
    // is false.
    return types.any { it.isInstance(this) }
}

/**
 * Builds a record from only the asset id and name.
 */
val AssetUiModel.toVehicleRecord: VehicleRecord
    get() = VehicleRecord(id = assetId, name = assetName)
