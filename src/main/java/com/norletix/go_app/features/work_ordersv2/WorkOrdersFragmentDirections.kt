/*
 * Builds Navigation-library NavDirections objects for the work orders screen. Each one pairs an
 * action id with an argument Bundle. Only the work-order-details action is built here: a private
 * data class writes its four values into a fresh Bundle under fixed string keys. Every other
 * factory passes its arguments to the same-named NavGraphDirections global action, renaming or
 * converting only where noted. The class holds no state, so the factories can be called in any
 * order and each call returns a new object.
 */
package com.norletix.go_app.features.work_ordersv2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.actionGlobalFuelEntryFormFragment
import com.norletix.go_app.actionGlobalViewLastKnownLocation
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor means no instance can be made, so the companion functions are the only
 * entry point.
 */
class WorkOrdersFragmentDirections private constructor() {
  /**
   * Kept private so callers only ever see the NavDirections interface. Being a data class, two
   * instances with equal id, number, vehicle id and name compare equal.
   */
  private data class ActionViewWorkOrdersDetails(
    val workOrderId: Int,
    val workOrderNumber: String?,
    val vehicleId: Int,
    val vehicleName: String?
  ) : NavDirections {
    /**
     * Fixed for every instance; the navigation graph resolves this id to the destination, so it
     * does not depend on the argument values.
     */
    override val actionId: Int = R.id.action_view_workOrdersDetails

    /**
     * A getter rather than a stored property, so each read builds a new Bundle from the current
     * fields and callers never share one Bundle.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These key strings are the only link to whatever reads the arguments. Renaming one here
        // without the receiving side would leave that value missing rather than fail at compile
        // time.
        result.putInt("work_order_id", this.workOrderId)
        // putString accepts null, so a null workOrderNumber or vehicleName is stored as a null
        // entry under its key rather than omitted.
        result.putString("work_order_number", this.workOrderNumber)
        result.putInt("vehicle_id", this.vehicleId)
        result.putString("vehicle_name", this.vehicleName)
        return result
      }
  }

  /**
   * Each function returns the interface type, so callers cannot tell a local action from a
   * delegated global one.
   */
  companion object {
    /**
     * The only factory not forwarded to NavGraphDirections; it wraps its four arguments unchanged
     * in the private class above.
     */
    public fun actionViewWorkOrdersDetails(
      workOrderId: Int,
      workOrderNumber: String?,
      vehicleId: Int,
      vehicleName: String?
    ): NavDirections = ActionViewWorkOrdersDetails(workOrderId, workOrderNumber, vehicleId,
          vehicleName)

    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * The defaults declared here apply only to callers of this function. They are passed
     * explicitly to NavGraphDirections, so that side's own defaults are not used.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
        backgroundResId, detailsResId, continueText, action)

    public fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry,
        resourceType: String): NavDirections =
        NavGraphDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)

    /**
     * The -1 default for fuelEntryId is forwarded as an ordinary Int, so the receiver gets -1
     * whenever the caller omits it.
     */
    public fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1):
        NavDirections = NavGraphDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * The public name says part detail, but it forwards to the global parts-graph action. It
     * passes part, which may be null, and partLocationId unchanged.
     */
    public fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
        viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * Same four parameters and defaults as actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalAddVehicle; only the target global action differs.
     */
    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * The state default here is REMOTE, while actionGlobalViewLocalPhotos defaults to LOCAL.
     * Callers relying on the default get a different state depending on which function they pick.
     */
    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * Only canUpdate and state are forwarded; unlike the photo actions there is no create, delete
     * or profile flag.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State
        = AttachmentViewModel.State.REMOTE): NavDirections =
        NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Both parameters default to null, so a call with no arguments forwards two nulls to the
     * document viewer action.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * Parameter order here is id, viewComments, vehicleId, vehicleName. This differs from
     * actionGlobalViewServiceEntryDetail, so positional callers must follow this signature.
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * Distinct from actionViewWorkOrdersDetails above. It goes through NavGraphDirections and
     * carries a viewComments flag instead of vehicle id and name.
     */
    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    /**
     * url is non-null while title may be null; both are passed through without checks.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * With no argument, vehicleId is forwarded as -1.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * commentableId is widened with toLong() before forwarding, so the global action takes a Long
     * while callers here pass an Int. For example, 42 becomes 42L and the default -1 becomes -1L.
     * The String defaults are empty strings, not null.
     */
    public fun actionGlobalViewMentionComments(
      commentableId: Int = -1,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId.toLong(),
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * Arguments are passed by name, so reordering parameters on either side does not swap values.
     * The nullable String defaults are empty strings here, so a caller gets "" rather than null
     * unless it passes null explicitly.
     */
    public fun actionGlobalViewIssues(
      id: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id = id, create = create, name = name, assetId = assetId,
        assetName = assetName, assetType = assetType, watchers = watchers)
  }
}
