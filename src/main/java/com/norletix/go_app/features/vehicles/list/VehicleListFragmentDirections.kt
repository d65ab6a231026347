/*
 * Supplies the navigation actions that the vehicle list screen can take, each as a NavDirections
 * value that pairs an action id with a Bundle of arguments. Two private data classes cover the
 * actions that belong to this screen and write their fields into a Bundle under fixed keys. The
 * companion object returns those through factory functions and also wraps many graph-wide actions,
 * forwarding every argument to NavGraphDirections. Defaults such as -1, false, null and empty
 * strings are set here, so callers can leave those arguments out.
 */
package com.norletix.go_app.features.vehicles.list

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
import com.norletix.go_app.view_models.attachments.AttachmentViewModel.State
import com.norletix.go_app.view_models.attachments.AttachmentViewModel.State.LOCAL
import com.norletix.go_app.view_models.attachments.AttachmentViewModel.State.REMOTE

/**
 * The private constructor means the class is never instantiated, and all use goes through the
 * companion object.
 */
class VehicleListFragmentDirections private constructor() {
  /**
   * Screen-local action to the vehicle overview; as a data class, two instances with equal fields
   * compare equal.
   */
  private data class ActionViewVehicleOverview(
    public val id: Int,
    public val name: String?,
    public val viewComments: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_view_vehicleOverview

    /**
     * A new Bundle is built on every read, so changes to one returned Bundle do not affect later
     * reads; a null name is stored as a null string under "name" rather than being left out.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These camelCase keys are the only names the arguments are written under, so anything
        // reading them has to use the same spelling.
        result.putInt("id", this.id)
        result.putString("name", this.name)
        result.putBoolean("viewComments", this.viewComments)
        return result
      }
  }

  /**
   * Screen-local action for adding a vehicle; only vehicleId is required, and the other fields
   * default to null or false.
   */
  private data class ActionAddVehicle(
    public val vehicleId: Int,
    public val vehicleName: String? = null,
    public val vehicleVinOrSn: String? = null,
    public val saveOnInit: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_add_vehicle

    /**
     * Unlike the overview action, this one writes snake_case keys, for example vehicleVinOrSn goes
     * under "vehicle_vin_or_sn"; the key strings and the property names are not the same.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("vehicle_id", this.vehicleId)
        result.putString("vehicle_name", this.vehicleName)
        result.putString("vehicle_vin_or_sn", this.vehicleVinOrSn)
        result.putBoolean("save_on_init", this.saveOnInit)
        return result
      }
  }

  /**
   * Each function here returns a NavDirections without navigating; what happens next is up to the
   * caller.
   */
  public companion object {
    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * Only detailsResId, continueText and action have defaults (-1, null and
     * FeatureAlertActions.None); the image, title, details and background must always be given.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
        backgroundResId, detailsResId, continueText, action)

    public fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry,
        resourceType: String): NavDirections =
        NavGraphDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)

    /**
     * A fuelEntryId of -1 is passed through unchanged when the caller gives none.
     */
    public fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1):
        NavDirections = NavGraphDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    public
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections
        = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * Despite its name, this wrapper forwards to actionGlobalPartsGraph; part may be null, and
     * partLocationId defaults to -1.
     */
    public fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * Takes the same four parameters with the same defaults as actionGlobalAddVehicle and
     * actionGlobalUpdateEquipmentSerialNumber, but each forwards to a different graph action.
     */
    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * The state defaults to REMOTE here and to LOCAL in actionGlobalViewLocalPhotos, but a caller
     * can pass either value to either function.
     */
    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: State = REMOTE,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption,
        state)

    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: State = LOCAL,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption,
        state)

    /**
     * Only canUpdate is required; state falls back to REMOTE like the remote photos action.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: State = REMOTE):
        NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Both arguments default to null, so a call with no arguments forwards two nulls.
     */
    public fun actionGlobalViewDocument(document: Document? = null,
        aiInvoiceDoc: FlFile? = null): NavDirections =
        NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    /**
     * vehicleId defaults to -1 while serviceEntryId is required.
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
        viewComments)

    /**
     * The parameter order here puts viewComments before vehicleId, and it is forwarded in that
     * same order.
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
        vehicleId, vehicleName)

    /**
     * isLocal defaults to false when the caller omits it.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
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
     * With no argument, vehicleId is forwarded as -1.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)

    /**
     * commentableId is taken as an Int and widened with toLong before forwarding, so the default
     * -1 arrives as -1L; the string defaults are empty strings, not null.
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
        NavGraphDirections.actionGlobalViewMentionComments(commentableId.toLong(), commentableType,
        localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
        focusKeyboard)

    /**
     * The arguments are forwarded by name, so they reach the graph action correctly whatever its
     * parameter order. name, assetName and assetType are nullable, yet they default to empty
     * strings rather than null.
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
        NavGraphDirections.actionGlobalViewIssues(id = id, create = create, name = name, assetId = assetId,
        assetName = assetName, assetType = assetType, watchers = watchers)

    /**
     * Builds the private ActionViewVehicleOverview with this screen's action id, whereas
     * actionGlobalViewVehicleOverview takes the same arguments and forwards them to the graph-wide
     * action.
     */
    public fun actionViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = ActionViewVehicleOverview(id, name, viewComments)

    /**
     * Builds the private ActionAddVehicle, so its Bundle uses the snake_case keys, while
     * actionGlobalAddVehicle sends the same values through NavGraphDirections.
     */
    public fun actionAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = ActionAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
  }
}
