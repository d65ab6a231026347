/*
 * Builds the NavDirections objects the vehicles screen hands to a NavController to move to other
 * destinations. Two actions, adding a vehicle and opening a vehicle overview, are private data
 * classes that pack their arguments into a Bundle under fixed string keys. Every other factory
 * passes its arguments unchanged, in the same order, to NavGraphDirections. Callers only ever see
 * the NavDirections interface, and the private constructor means all access goes through the
 * companion object. A destination reading these arguments must use the same key strings written
 * here.
 */
package com.norletix.go_app.features.vehicles

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

@StabilityInferred(parameters = 1)
class VehiclesFragmentDirections private constructor() {
  /**
   * Being a data class, two instances built from equal arguments are equal and hash alike. Only
   * vehicleId is required; the other three fall back to null, null and false.
   */
  private data class ActionAddVehicle(
    public val vehicleId: Int,
    public val vehicleName: String? = null,
    public val vehicleVinOrSn: String? = null,
    public val saveOnInit: Boolean = false
  ) : NavDirections {
    /**
     * The NavController resolves this id to the action and its target, so it must name an action
     * reachable from the current destination.
     */
    public override val actionId: Int = R.id.action_add_vehicle

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("vehicle_id", this.vehicleId)
        // Bundle.putString stores null values too, so "vehicle_name" and "vehicle_vin_or_sn" are
        // always present as keys, holding null when the caller passed none.
        result.putString("vehicle_name", this.vehicleName)
        result.putString("vehicle_vin_or_sn", this.vehicleVinOrSn)
        // Example: actionAddVehicle(12) gives vehicle_id=12, vehicle_name=null,
        // vehicle_vin_or_sn=null, save_on_init=false.
        result.putBoolean("save_on_init", this.saveOnInit)
        return result
      }
  }

  /**
   * Unlike ActionAddVehicle, name has no default, so callers must pass it explicitly even when it
   * is null.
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
        // This action uses camelCase keys while ActionAddVehicle uses snake_case; each destination
        // must read the exact spelling written here. Example: (7, "Truck", true) gives id=7,
        // name="Truck", viewComments=true.
        result.putInt("id", this.id)
        result.putString("name", this.name)
        result.putBoolean("viewComments", this.viewComments)
        return result
      }
  }

  /**
   * Factories split into two kinds: actionAddVehicle and actionViewVehicleOverview build the local
   * classes above, and all the others delegate to NavGraphDirections.
   */
  public companion object {
    /**
     * Takes the same parameters and defaults as actionGlobalAddVehicle but produces
     * R.id.action_add_vehicle rather than the graph-wide action.
     */
    public fun actionAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = ActionAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * This factory, actionGlobalAddTreadDepths and actionGlobalSelectListItem share the default
     * request key "SelectItemFragment.REQUEST", so callers that pass no key all end up with the
     * same one.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * navigationSourceKey has no default and must be passed even when null; webAppUrl may be left
     * out.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    /**
     * The no-argument factories only pick the action; they carry no arguments of their own.
     */
    public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both arguments are optional: part defaults to null and partLocationId to -1, the value these
     * factories use for most id arguments a caller leaves out.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * Only items is required; the array is handed on as given and not copied here.
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item"
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    public fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * This factory and actionGlobalUpdateVehicleVin take the same four parameters as
     * actionAddVehicle but lead to different actions.
     */
    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * The contact factories add a viewDetails flag that the vehicle overview factories do not
     * have; both flags default to false.
     */
    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both arguments default to null, so a caller passes whichever of document or aiInvoiceDoc it
     * has.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * featureImage, backgroundResId and detailsResId are plain Ints with no type check against
     * resource ids; detailsResId defaults to -1 and action to FeatureAlertActions.None.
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

    /**
     * Every argument is optional, so a call with no arguments gives fuelEntryId -1, a null date
     * and viewComments false.
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * Both ids are required and both are Int, so swapping them still compiles; named arguments
     * avoid that.
     */
    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * Thirteen arguments are forwarded by position, and many share a type (Int, Boolean, String?),
     * so a reordering here would compile without error. name and assetType default to "" rather
     * than null, while assetName defaults to null.
     */
    public fun actionGlobalViewIssue(
      issueName: String?,
      issueNumber: String?,
      id: Int = -1,
      issueId: Int = -1,
      assetName: String? = null,
      assetClickable: Boolean = true,
      viewComments: Boolean = false,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetType: String? = "",
      watchers: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId,
        assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType,
        watchers)

    /**
     * Unlike actionGlobalViewIssue, assetName defaults to "" here, not null.
     */
    public fun actionGlobalViewIssues(
      id: Int = -1,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    /**
     * state defaults to LOCAL here but to REMOTE in actionGlobalViewRemotePhotos and
     * actionGlobalViewRemoteDocuments, which otherwise take the same photo flags.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long here, while the issue factories take commentableId as an Int.
     */
    public fun actionGlobalViewMentionComments(
      commentableId: Long = -1,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
        NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * Only serviceEntryId is required; vehicleId falls back to -1 when left out.
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, so callers must set it explicitly for a locally held inspection.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, unlike the other detail factories, where it defaults to
     * false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    /**
     * Same parameters as actionViewVehicleOverview but uses the graph-wide action rather than
     * R.id.action_view_vehicleOverview.
     */
    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    public fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * All three arguments are forwarded as given; title alone may be null.
     */
    public fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebAppView(url, token, title)

    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * Despite lacking the Global prefix, this factory still delegates to NavGraphDirections rather
     * than building a local class; every argument has a default.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

    /**
     * Builds the local ActionViewVehicleOverview, so the result carries
     * R.id.action_view_vehicleOverview and the camelCase keys written above.
     */
    public fun actionViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = ActionViewVehicleOverview(id, name, viewComments)
  }
}
