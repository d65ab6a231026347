/*
 * Exposes navigation actions, each of which forwards its arguments in the same order to the
 * function of the same name on IssueDetailDirections and returns the NavDirections that call
 * produces. Every default value is declared here and always passed on explicitly. So when a caller
 * leaves an argument out, the default written here, not any default in IssueDetailDirections,
 * decides what the target receives.
 */
package com.norletix.go_app.features.issues_old.detail.contact.assigned

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.navigation.NavDirections
import com.norletix.go_app.IssueDetailDirections
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

@Suppress("UNCHECKED_CAST", "DEPRECATION", "UNUSED_PARAMETER")
@Keep
class AssignedToIssueListFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalHomeV2(): NavDirections =
        IssueDetailDirections.actionGlobalHomeV2()

    public fun actionGlobalViewImage(image: Image): NavDirections =
        IssueDetailDirections.actionGlobalViewImage(image)

    /**
     * The resource annotations let lint flag an id of the wrong resource type. When omitted,
     * detailsResId is forwarded as -1 and action as FeatureAlertActions.None.
     */
    public fun actionGlobalViewFeatureAlert(
      @DrawableRes featureImage: Int,
      title: String,
      details: String,
      @ColorRes backgroundResId: Int,
      @ColorRes detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections =
        IssueDetailDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
            backgroundResId, detailsResId, continueText, action)

    public fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry,
        resourceType: String): NavDirections =
        IssueDetailDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)

    /**
     * Omitting fuelEntryId forwards -1; for example, actionGlobalFuelEntryFormFragment(v) sends
     * (v, -1).
     */
    public fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1): NavDirections =
        IssueDetailDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

    /**
     * Has exactly the same parameters and defaults as actionGlobalViewContactDetails, and only the
     * target function differs, so editing one leaves the other unchanged.
     */
    public fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean =
        false, viewDetails: Boolean = false): NavDirections =
        IssueDetailDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections =
        IssueDetailDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

    /**
     * A null name is forwarded as null, and viewComments is forwarded as false when omitted.
     */
    public
        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false):
        NavDirections = IssueDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * Both arguments are required Ints in the order inspectionFormId, then vehicleId. Swapping
     * them positionally still compiles, so named arguments guard against a silent mix-up.
     */
    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = IssueDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
            vehicleId)

    /**
     * part is nullable, so a call with null and no partLocationId forwards (null, -1).
     */
    public fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
        IssueDetailDirections.actionGlobalViewPartDetail(part, partLocationId)

    /**
     * Every parameter has a default, so a call with no arguments forwards (-1, null, false).
     */
    public
        fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * Uses the same four parameters and defaults as actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalAddVehicle. Each one forwards to a different IssueDetailDirections function.
     */
    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections =
        IssueDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
            saveOnInit)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections =
        IssueDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
            vehicleVinOrSn, saveOnInit)

    /**
     * Differs from actionGlobalViewLocalPhotos only in its default state, which is REMOTE here.
     * Passing state explicitly overrides it, so the two functions can forward identical arguments.
     */
    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections =
        IssueDetailDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption,
            state)

    /**
     * The default state is LOCAL; for example, actionGlobalViewLocalPhotos(true, false, false)
     * forwards (true, false, false, LOCAL).
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections =
        IssueDetailDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption,
            state)

    /**
     * Only canUpdate is required, and state defaults to REMOTE as it does in
     * actionGlobalViewRemotePhotos.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections =
        IssueDetailDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Both arguments are nullable and default to null, so a call with no arguments forwards (null,
     * null).
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = IssueDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    /**
     * The order here is serviceEntryId, vehicleId, viewComments, while
     * actionGlobalViewServiceReminderDetail puts viewComments before vehicleId. Positional callers
     * must follow each function's own order.
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * viewComments comes second and vehicleId third, the reverse of
     * actionGlobalViewServiceEntryDetail. They default to false and -1.
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = IssueDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = IssueDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * workOrderNumber has no default, so callers must supply it even when it is null.
     */
    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    public fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false,
    ): NavDirections =
        IssueDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
            viewComments)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        IssueDetailDirections.actionGlobalViewShopDirectory()

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        IssueDetailDirections.actionGlobalViewShopDetails(shopId)

    /**
     * url must be non-null while title may be null; both are forwarded unchanged.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        IssueDetailDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalNotificationsFragment(): NavDirections =
        IssueDetailDirections.actionGlobalNotificationsFragment()

    /**
     * shopName is nullable and is passed through exactly as given.
     */
    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        IssueDetailDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        IssueDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        IssueDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * Unlike the other shop actions, this one takes a vehicleId, and it forwards -1 when the
     * argument is omitted.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        IssueDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections =
        IssueDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
            saveOnInit)

    /**
     * All eight parameters have defaults and are forwarded positionally. Several share a type
     * (Int, String or Boolean), so a swapped pair here or in
     * IssueDetailDirections.actionGlobalViewMentionComments would still compile; keep the two
     * orders identical.
     */
    public fun actionGlobalViewMentionComments(
      commentableId: Int = -1,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false,
    ): NavDirections =
        IssueDetailDirections.actionGlobalViewMentionComments(commentableId, commentableType,
            localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
            focusKeyboard)

    /**
     * name, assetName and assetType are nullable but default to an empty string, not null, so
     * omitting them and passing null forward different values. id and assetId default to -1, and
     * both Booleans default to false.
     */
    public fun actionGlobalViewIssues(
      id: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false,
    ): NavDirections =
        IssueDetailDirections.actionGlobalViewIssues(id, create, name, assetId, assetName, assetType,
            watchers)
  }
}
