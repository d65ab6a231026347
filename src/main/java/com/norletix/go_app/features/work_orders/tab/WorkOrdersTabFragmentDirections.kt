/*
 * Builds navigation requests for the work-orders tab: each companion function returns a
 * NavDirections that pairs an action id with an argument Bundle, ready to pass to a NavController.
 * Opening a work order's details is built here by the private ActionViewWorkOrdersDetails class,
 * whose arguments getter packs its four values into a Bundle. The other functions pass their
 * arguments to the matching NavGraphDirections factory. Two of them differ: the comments action
 * widens its id to Long, and the part-detail action calls actionGlobalPartsGraph. Nothing holds
 * state, so the functions can be called in any order and as often as needed.
 */
package com.norletix.go_app.features.work_orders.tab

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
 * The private constructor means callers never create an instance; every entry point is reached
 * through the companion, as WorkOrdersTabFragmentDirections.actionX(...).
 */
public class WorkOrdersTabFragmentDirections private constructor() {
  /**
   * These functions only build values; none of them navigates by itself.
   */
  public companion object {
    /**
     * This is the one action owned by this screen. It has no defaults, so callers must give all
     * four values, and the nullable number and name go into the Bundle even when they are null.
     */
    public fun actionViewWorkOrdersDetails(
      workOrderId: Int,
      workOrderNumber: String?,
      vehicleId: Int,
      vehicleName: String?,
    ): NavDirections = ActionViewWorkOrdersDetails(workOrderId, workOrderNumber, vehicleId,
        vehicleName)

    /**
     * The global actions below mirror NavGraphDirections, so this screen can reach shared
     * destinations through its own directions class.
     */
    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
        backgroundResId, detailsResId, continueText, action)

    /**
     * resourceType is a free-form String that is forwarded without any check.
     */
    public fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry,
        resourceType: String): NavDirections =
        NavGraphDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)

    /**
     * When fuelEntryId is left out, -1 is forwarded as it is; this function gives that value no
     * meaning of its own.
     */
    public fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1):
        NavDirections = NavGraphDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * The name says part detail, but the call goes to actionGlobalPartsGraph. A null part is
     * allowed and is forwarded together with partLocationId, which defaults to -1.
     */
    public fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * This takes the same parameters as actionGlobalViewLocalPhotos; only the default state
     * differs, REMOTE here and LOCAL there. Passing state explicitly overrides that difference.
     */
    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * canUpdate has no default, while state defaults to REMOTE, as it does for the remote photos
     * action.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
        NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Both arguments default to null, so a call with no arguments forwards two nulls; which of the
     * two is used is decided downstream.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    public fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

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
     * When no vehicle is given, -1 is forwarded.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    /**
     * This takes the same four parameters, with the same defaults, as the VIN and serial-number
     * update actions, but it targets the add-vehicle action.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * commentableId is accepted as Int and widened with toLong(), so the default -1 arrives as
     * -1L. The empty-string defaults are forwarded unchanged.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId.toLong(),
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * The call uses named arguments, so the parameters stay matched by name even if
     * NavGraphDirections orders them differently. The nullable name fields default to "" rather
     * than null.
     */
    public fun actionGlobalViewIssues(
      id: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id = id, create = create, name = name, assetId = assetId,
        assetName = assetName, assetType = assetType, watchers = watchers)
  }

  /**
   * As a data class, two instances with the same four fields are equal. The fields are public, but
   * the class is private, so callers see it only through the NavDirections interface.
   */
  private data class ActionViewWorkOrdersDetails(
    public val workOrderId: Int,
    public val workOrderNumber: String?,
    public val vehicleId: Int,
    public val vehicleName: String?,
  ) : NavDirections {
    /**
     * The id is fixed per instance and does not depend on the argument values.
     */
    public override val actionId: Int = R.id.action_view_workOrdersDetails

    /**
     * The getter has no backing field, so each read builds a new Bundle from the current fields,
     * and changing one returned Bundle does not affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys are snake_case strings that differ from the Kotlin property names. The
        // receiving destination must read these exact keys, for example "work_order_id", or it
        // will not find the values.
        result.putInt("work_order_id", this.workOrderId)
        // putString stores a null workOrderNumber as a null entry under the key, so the key is
        // present even when the value is absent.
        result.putString("work_order_number", this.workOrderNumber)
        result.putInt("vehicle_id", this.vehicleId)
        // Keys are written in the same order as the constructor parameters. Because each key is
        // distinct, the order has no effect on the result.
        result.putString("vehicle_name", this.vehicleName)
        return result
      }
  }
}
