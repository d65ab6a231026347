/*
 * Builds NavDirections for global navigation actions, and every function does it by forwarding its
 * arguments to the matching NavGraphDirections function. The functions share no state and need no
 * call order. Most pass their arguments through unchanged, with Kotlin defaults filling omitted
 * ones. A few adapt arguments first: the part action converts its Part with toNewPart, the
 * comments action widens its identifier to Long, and the issues action supplies a fixed
 * commentableId.
 */
package com.norletix.go_app

import androidx.navigation.NavDirections
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.data.mapper.toNewPart
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor blocks instances, so callers reach every function through the companion,
 * as in IssueDetailDirections.actionGlobalHomeV2().
 */
class IssueDetailDirections private constructor() {
    companion object {
    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

    /**
     * Arguments are forwarded by position, so the parameter order here must match
     * NavGraphDirections. Omitted optional values arrive there as detailsResId -1, continueText
     * null and action FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(featureImage: Int, title: String, details: String, backgroundResId: Int, detailsResId: Int = -1, continueText: String? = null, action: FeatureAlertActions = FeatureAlertActions.None): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)

    fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry, resourceType: String): NavDirections = NavGraphDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)

    /**
     * If fuelEntryId is omitted, -1 is forwarded.
     */
    fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1): NavDirections = NavGraphDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

    /**
     * This function and actionGlobalViewContactDetails take the same parameters but forward to
     * different actions, so the function name alone picks the destination.
     */
    fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

    fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

    fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * The safe call means a null part forwards null rather than calling toNewPart. A non-null part
     * is sent in its converted form. The target action is actionGlobalPartsGraph, even though this
     * function is named for part detail.
     */
    fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections = NavGraphDirections.actionGlobalPartsGraph(part?.toNewPart(), partLocationId)

    fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

    fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * This function, actionGlobalUpdateEquipmentSerialNumber and actionGlobalAddVehicle share one
     * parameter list, so only the function chosen decides the destination.
     */
    fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * The state default is REMOTE here and LOCAL in actionGlobalViewLocalPhotos. A caller can
     * still pass either value to either function.
     */
    fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

    fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

    /**
     * Only canUpdate is required, and state falls back to REMOTE.
     */
    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Both parameters are optional, so calling with no arguments forwards two nulls.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

    /**
     * Here viewComments comes before vehicleId, while actionGlobalViewServiceEntryDetail has the
     * reverse order. Named arguments avoid mixing the two up.
     */
    fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int = -1, vehicleName: String? = null): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

    /**
     * If isLocal is omitted, false is forwarded.
     */
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

    fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections = NavGraphDirections.actionGlobalViewShopDetails(shopId)

    /**
     * Only title may be null, and url must be supplied.
     */
    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections = NavGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections = NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections = NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections = NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * If vehicleId is omitted, -1 is forwarded.
     */
    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * commentableId is widened with toLong before forwarding, so the default -1 arrives as -1L.
     * The string defaults are empty strings rather than null.
     */
    fun actionGlobalViewMentionComments(commentableId: Int = -1, commentableType: String = "", localMode: Boolean = false, localCanCreate: Boolean = false, localModeAssetName: String = "", localModeAssetId: Int = -1, localModeAssetType: String = "", focusKeyboard: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId.toLong(), commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

    /**
     * The caller cannot set commentableId: it is always passed as -1. It is written as a named
     * argument in its own position, between id and create, so the positional arguments after it
     * still line up. The nullable name, assetName and assetType default to empty strings, not
     * null.
     */
    fun actionGlobalViewIssues(id: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetName: String? = "", assetType: String? = "", watchers: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId = -1, create, name, assetId, assetName, assetType, watchers)
    }
}
