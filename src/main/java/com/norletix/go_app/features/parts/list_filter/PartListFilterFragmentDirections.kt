/*
 * Exposes navigation actions for the part list filter screen by forwarding each call, argument for
 * argument, to the function of the same name on PartsNewGraphDirections and returning the
 * NavDirections it builds. Nothing is stored and the functions can be called in any order. The
 * only logic here is the default values, which this wrapper fills in before delegating, so the
 * delegate always receives every argument explicitly.
 */
package com.norletix.go_app.features.parts.list_filter

import androidx.navigation.NavDirections
import com.norletix.go_app.PartsNewGraphDirections
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor keeps this class from being instantiated, so callers reach the actions
 * only through the companion functions.
 */
class PartListFilterFragmentDirections private constructor() {

    companion object {
        fun actionGlobalHomeV2(): NavDirections = PartsNewGraphDirections.actionGlobalHomeV2()

        fun actionGlobalViewImage(image: Image): NavDirections = PartsNewGraphDirections.actionGlobalViewImage(image)

        /**
         * All seven arguments are passed in the same order. When omitted, detailsResId becomes -1,
         * continueText becomes null and action becomes FeatureAlertActions.None, so a caller can
         * supply only the first four.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = PartsNewGraphDirections.actionGlobalViewFeatureAlert(
            featureImage, title, details, backgroundResId, detailsResId, continueText, action
        )

        fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry, resourceType: String): NavDirections =
            PartsNewGraphDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)

        /**
         * When fuelEntryId is left out, -1 is forwarded as-is; this wrapper gives that value no
         * special meaning of its own.
         */
        fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1): NavDirections =
            PartsNewGraphDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

        /**
         * The two boolean flags default to false and are passed by position after id and name.
         * Reordering the parameters here without also changing the call would silently swap them
         * in the delegate.
         */
        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            PartsNewGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * The part argument is nullable and is forwarded without a check, so a null reaches the
         * delegate unchanged. partLocationId defaults to -1.
         */
        fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
            PartsNewGraphDirections.actionGlobalViewPartDetail(part, partLocationId)

        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * This has the same four-parameter shape as actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalAddVehicle. Only vehicleId is required; vehicleName and vehicleVinOrSn
         * default to null, and saveOnInit defaults to false.
         */
        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * Here state defaults to AttachmentViewModel.State.REMOTE, but in
         * actionGlobalViewLocalPhotos it defaults to LOCAL. An explicit state argument overrides
         * either default and is forwarded unchanged.
         */
        fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
            PartsNewGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL): NavDirections =
            PartsNewGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
            PartsNewGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Both arguments are optional and default to null, so a call with no arguments forwards
         * two nulls.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
            PartsNewGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * In this function viewComments comes before vehicleId, unlike in
         * actionGlobalViewServiceEntryDetail. The delegate call keeps this same order, so named
         * arguments are the safer way to call it.
         */
        fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int = -1, vehicleName: String? = null): NavDirections =
            PartsNewGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewShopDirectory(): NavDirections =
            PartsNewGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            PartsNewGraphDirections.actionGlobalViewShopDetails(shopId)

        /**
         * The url argument is non-null while title may be null, and both go straight through to
         * the delegate.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            PartsNewGraphDirections.actionGlobalWebViewFragment(url, title)

        fun actionGlobalNotificationsFragment(): NavDirections =
            PartsNewGraphDirections.actionGlobalNotificationsFragment()

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            PartsNewGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            PartsNewGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            PartsNewGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            PartsNewGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * Every one of the eight parameters has a default: -1 for the two ids, false for the three
         * flags, and a fixed string literal for the three text fields. Positional calls must
         * therefore match this exact order, which is also the order passed to the delegate.
         */
        fun actionGlobalViewMentionComments(commentableId: Int = -1, commentableType: String = "", localMode: Boolean = false, localCanCreate: Boolean = false, localModeAssetName: String = "", localModeAssetId: Int = -1, localModeAssetType: String = "", focusKeyboard: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * Unlike most wrappers here, the nullable text parameters default to a string literal
         * rather than null. Omitting them therefore does not send null to the delegate, although
         * passing null explicitly still does.
         */
        fun actionGlobalViewIssues(id: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetName: String? = "", assetType: String? = "", watchers: Boolean = false): NavDirections =
            PartsNewGraphDirections.actionGlobalViewIssues(id, create, name, assetId, assetName, assetType, watchers)
    }
}
