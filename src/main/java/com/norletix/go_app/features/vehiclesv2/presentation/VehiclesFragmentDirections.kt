/*
 * Builds the navigation directions available from the vehicles screen. Two actions are local:
 * private data classes pack their arguments into a Bundle under fixed string keys. Every other
 * factory forwards its parameters unchanged to the matching NavGraphDirections factory. Only the
 * companion object is usable, because the constructor and both data classes are private, so
 * callers only ever see the NavDirections interface. The Bundle keys must stay identical to the
 * argument names the destinations read, or those arguments arrive missing.
 */
package com.norletix.go_app.features.vehiclesv2.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor prevents instances, so every direction comes from the companion
 * factories.
 */
class VehiclesFragmentDirections private constructor() {
  /**
   * Being a data class, two ActionAddVehicle values with the same four fields are equal, so equal
   * requests compare as the same direction.
   */
  private data class ActionAddVehicle(
    public val vehicleId: Int,
    public val vehicleName: String? = null,
    public val vehicleVinOrSn: String? = null,
    public val saveOnInit: Boolean = false
  ) : NavDirections {
    /**
     * The action is identified by this resource id alone; the fields below only supply its
     * arguments.
     */
    public override val actionId: Int = R.id.action_add_vehicle

    /**
     * The getter builds a new Bundle on each read, so a caller that changes one returned Bundle
     * does not affect later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys here are snake_case, unlike the camelCase keys of ActionViewVehicleOverview.
        // For example, actionAddVehicle(7) yields vehicle_id=7, vehicle_name=null,
        // vehicle_vin_or_sn=null and save_on_init=false, since null strings are still stored under
        // their keys.
        result.putInt("vehicle_id", this.vehicleId)
        result.putString("vehicle_name", this.vehicleName)
        result.putString("vehicle_vin_or_sn", this.vehicleVinOrSn)
        result.putBoolean("save_on_init", this.saveOnInit)
        return result
      }
  }

  /**
   * Here name has no default, so every caller must pass it explicitly, even when it is null.
   */
  private data class ActionViewVehicleOverview(
    public val id: Int,
    public val name: String?,
    public val viewComments: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_view_vehicleOverview

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys id, name and viewComments must match the destination's argument names exactly.
        result.putInt("id", this.id)
        result.putString("name", this.name)
        result.putBoolean("viewComments", this.viewComments)
        return result
      }
  }

  /**
   * Each factory returns only the NavDirections interface, so callers cannot depend on the
   * concrete action classes.
   */
  public companion object {
    /**
     * Uses the local action_view_vehicleOverview id, while actionGlobalViewVehicleOverview below
     * reaches the same kind of screen through the global graph action.
     */
    public fun actionViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = ActionViewVehicleOverview(id, name, viewComments)

    /**
     * Has the same parameters and defaults as actionGlobalAddVehicle, actionGlobalUpdateVehicleVin
     * and actionGlobalUpdateEquipmentSerialNumber, but it navigates through the local action id.
     */
    public fun actionAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = ActionAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * This and all later factories forward to NavGraphDirections without changing any value.
     */
    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * The defaults -1, null and FeatureAlertActions.None are passed on unchanged when the caller
     * omits them.
     */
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
     * Has the same parameters as actionGlobalViewContactDetails below; only the target action
     * differs.
     */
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

    /**
     * Neither id has a default, so both must be supplied.
     */
    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int,
        vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)


    /**
     * With no arguments, this forwards fuelEntryId=-1 and fuelEntryDate=null.
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
        viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * Reuses the vehicle-named parameters for the VIN update, just as the equipment serial-number
     * action below does.
     */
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
     * Differs from actionGlobalViewLocalPhotos only in its default state, REMOTE instead of LOCAL.
     * A caller can still pass either value to either factory.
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
     * Takes only canUpdate and the state, which defaults to REMOTE.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
        NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Both arguments may be null at once; that case is forwarded unchanged.
     */
    public fun actionGlobalViewDocument(document: Document? = null,
        aiInvoiceDoc: FlFile? = null): NavDirections =
        NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    /**
     * Only serviceEntryId is required; vehicleId defaults to -1.
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * The parameter order here is viewComments before vehicleId, unlike
     * actionGlobalViewServiceEntryDetail, so positional calls must follow this order.
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    /**
     * isLocal defaults to false when the caller omits it.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int,
        isLocal: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    /**
     * Forwards the reminder id and viewComments unchanged.
     */
    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    /**
     * The url must not be null, while the title may be.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both shop actions here take the same shopId parameter, but only the rating action also takes
     * a name.
     */
    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * A call with no argument forwards vehicleId=-1.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    /**
     * Has the same shape as the local actionAddVehicle, but it navigates through the global
     * action.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * The Int id is widened to Long here because the forwarded call takes a Long. The widening is
     * lossless, so the default -1 arrives as -1L.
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
     * The string parameters are nullable but default to empty strings, not null. Named arguments
     * keep each value bound to the correct parameter whatever order the callee declares them in.
     */
    public fun actionGlobalViewIssues(
      id: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id = id, create = create, name = name,
        assetId = assetId, assetName = assetName, assetType = assetType, watchers = watchers)
  }
}
