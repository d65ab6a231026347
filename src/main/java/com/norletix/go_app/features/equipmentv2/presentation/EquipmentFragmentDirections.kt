/*
 * Builds NavDirections objects for every navigation this equipment screen can start, so callers
 * get a typed value instead of assembling action ids and argument bundles by hand. Every factory
 * except actionViewEquipmentDetail forwards its parameters unchanged to the matching
 * NavGraphDirections function. The exceptions are the part mapping and the comment-id widening
 * noted below. actionViewEquipmentDetail instead returns the private ActionViewEquipmentDetail,
 * which carries its own action id and writes its arguments into a Bundle when the navigator reads
 * them. None of these factories holds state, so they can be called in any order and as often as
 * needed.
 */
package com.norletix.go_app.features.equipmentv2.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.actionGlobalFuelEntryFormFragment
import com.norletix.go_app.actionGlobalViewLastKnownLocation
import com.norletix.go_app.features.parts.list.data.mapper.toNewPart
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor means the class is never instantiated; all entry points live in the
 * companion object.
 */
class EquipmentFragmentDirections private constructor() {
  companion object {
    /**
     * Unlike actionGlobalViewEquipmentDetail further down, this goes through the screen-local
     * action id held by ActionViewEquipmentDetail rather than a graph-wide global action.
     */
    fun actionViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = ActionViewEquipmentDetail(id, name, viewComments)

    /**
     * Takes no arguments, so each call simply yields whatever NavGraphDirections returns for the
     * home destination.
     */
    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * When detailsResId, continueText and action are left out, the defaults -1, null and
     * FeatureAlertActions.None are passed on exactly as written; no value is checked or replaced
     * here.
     */
    fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)

    fun actionGlobalViewLastKnownLocation(
      locationEntry: LocationEntry,
      resourceType: String
    ): NavDirections = NavGraphDirections.actionGlobalViewLastKnownLocation(locationEntry,
        resourceType)

    /**
     * The fuelEntryId default of -1 is forwarded as-is, so a caller that omits it sends -1 rather
     * than no argument.
     */
    fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1):
        NavDirections = NavGraphDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    /**
     * Same parameters as actionViewEquipmentDetail, but the destination is reached through the
     * global action defined on NavGraphDirections.
     */
    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * The Part is mapped with toNewPart before navigating, and the safe call means a null part
     * sends a null argument instead of throwing. The call targets the parts graph action, not a
     * single detail action. partLocationId defaults to -1 when omitted.
     */
    fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part?.toNewPart(), partLocationId)

    /**
     * All three parameters have defaults, so a bare call sends fuelEntryId -1, a null date and
     * viewComments false.
     */
    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * Differs from actionGlobalViewLocalPhotos only in its default state, REMOTE here versus LOCAL
     * there. Passing state explicitly overrides that difference.
     */
    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    fun actionGlobalViewRemoteDocuments(
      canUpdate: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Both arguments are optional and nullable; calling with neither forwards two nulls, and
     * nothing here requires that at least one be set.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    /**
     * isLocal defaults to false, so the id is sent together with false unless the caller says
     * otherwise.
     */
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id,
        isLocal)

    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * commentableId is accepted as Int but widened with toLong before forwarding, so the default
     * -1 arrives as -1L. The string parameters default to empty strings rather than null.
     */
    fun actionGlobalViewMentionComments(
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
     * Forwarded with named arguments, so the order of parameters in this signature does not have
     * to match NavGraphDirections. The nullable name, assetName and assetType default to empty
     * strings, not null.
     */
    fun actionGlobalViewIssues(
      id: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id = id, create = create, name = name,
        assetId = assetId, assetName = assetName, assetType = assetType, watchers = watchers)
  }

  /**
   * Being a data class, two instances with the same id, name and viewComments compare equal.
   * viewComments falls back to false when omitted.
   */
  private data class ActionViewEquipmentDetail(
    val id: Int,
    val name: String?,
    val viewComments: Boolean = false
  ) : NavDirections {
    /**
     * Fixed for every instance; the navigator resolves this id against the current destination's
     * actions.
     */
    override val actionId: Int = R.id.action_view_equipmentDetail

    /**
     * The getter builds a new Bundle on each read, so changing the returned Bundle does not change
     * later reads. The keys must match the argument names the destination declares.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // For example, ActionViewEquipmentDetail(7, null, true) yields id=7, name=null and
        // viewComments=true; the qualified this refers to the data class's properties.
        result.putInt("id", this@ActionViewEquipmentDetail.id)
        result.putString("name", this@ActionViewEquipmentDetail.name)
        result.putBoolean("viewComments", this@ActionViewEquipmentDetail.viewComments)
        return result
      }
  }
}
