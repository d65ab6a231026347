/*
 * Builds the NavDirections objects that a fragment passes to a NavController to leave the
 * inspection form list for other destinations. Most companion functions forward their arguments
 * unchanged to the matching NavGraphDirections function, so they share that object's defaults and
 * argument handling. Only two are built here. The inspection-overview action wraps a form id and a
 * vehicle id in a private data class whose getter packs them into a Bundle, and the
 * inspection-history action carries an action id with no arguments. Nothing is shared between
 * calls, since each one returns a new object.
 */
package com.norletix.go_app.features.inspections.list

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor means this class never has instances. Every entry point lives in the
 * companion object.
 */
@StabilityInferred(parameters = 1)
class InspectionFormListFragmentDirections private constructor() {
  /**
   * Because this is a data class, equals and hashCode compare both ids, so two directions built
   * from the same pair are equal. It is private, so callers only ever see the NavDirections type.
   */
  private data class ActionInspectionFormListFragmentToInspectionOverview(
    public val inspectionFormId: Int,
    public val vehicleId: Int,
  ) : NavDirections {
    /**
     * The destination this id leads to is declared in the navigation resources, not in this class.
     */
    public override val actionId: Int =
        com.norletix.go_app.R.id.action_inspectionFormListFragment_to_inspectionOverview

    /**
     * The getter builds a new Bundle on each read. A caller that edits one returned Bundle does
     * not change what later reads return.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These two keys must match the argument names the receiving destination reads. Renaming
        // one side only would leave that destination without the value.
        result.putInt("inspection_form_id", this.inspectionFormId)
        result.putInt("vehicle_id", this.vehicleId)
        return result
      }
  }

  /**
   * These functions are called on the class itself, for example
   * InspectionFormListFragmentDirections.actionGlobalBrowse(), and each call returns a new
   * NavDirections.
   */
  public companion object {
    /**
     * This function, actionGlobalAddTreadDepths and actionGlobalSelectListItem all default
     * requestKey to "SelectItemFragment.REQUEST". Omitting the key in any of them forwards that
     * same string.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * actionGlobalAddVehicle, actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalUpdateVehicleVin have identical parameters and defaults. Only the
     * NavGraphDirections function they forward to differs.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * navigationSourceKey is nullable but has no default, so callers must pass it, even if only as
     * null. webAppUrl falls back to an empty string.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?,
        webAppUrl: String = ""): NavDirections = NavGraphDirections.actionGlobalAppFeedback(
        navigationSourceKey, webAppUrl)

    public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both parameters have defaults, so a call with no arguments forwards null and -1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections
        = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * The items array is forwarded as given. Only items is required: selected defaults to -1, and
     * title defaults to "Select Item".
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected,
        requestKey, title)

    public fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * This function has the same signature as actionGlobalViewContactOverview. actionViewContacts
     * differs because it also defaults id to -1 and name to an empty string.
     */
    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name,
        viewComments, viewDetails)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name,
        viewComments, viewDetails)

    /**
     * Both arguments are nullable and default to null, so a caller can pass either one, both, or
     * neither.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name,
        viewComments)

    /**
     * featureImage, title, details and backgroundResId are required. detailsResId defaults to -1,
     * continueText to null and action to FeatureAlertActions.None.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)

    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
        viewComments)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * This takes the same two ids as actionInspectionFormListFragmentToInspectionOverview. It goes
     * through NavGraphDirections, though, so it uses the global action rather than this class's
     * private one.
     */
    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * Only issueName and issueNumber are required. id and issueId are both Int with default -1, so
     * named arguments keep them from being swapped. name defaults to an empty string while
     * assetName defaults to null.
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
      watchers: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
        issueId, assetName, assetClickable, viewComments, commentableId, create, name,
        assetId, assetType, watchers)

    /**
     * Unlike actionGlobalViewIssue, this function defaults assetName to an empty string rather
     * than null.
     */
    public fun actionGlobalViewIssues(
      id: Int = -1,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create,
        name, assetId, assetName, assetType, watchers)

    /**
     * This matches actionGlobalViewRemotePhotos except that state defaults to
     * AttachmentViewModel.State.LOCAL instead of REMOTE. Callers may still pass either state.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long here, while the other ids in this object are Int. Every parameter
     * has a default, so a call with no arguments is valid.
     */
    public fun actionGlobalViewMentionComments(
      commentableId: Long = -1,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType,
        localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

    /**
     * Only canUpdate is required. state defaults to AttachmentViewModel.State.REMOTE.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
        NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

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

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, so a call with only an id forwards false.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int,
        isLocal: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id,
        isLocal)

    /**
     * viewComments defaults to true here, whereas the other detail actions in this object default
     * it to false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name,
        viewComments)

    public fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
        viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * All three parameters are required. Only title accepts null.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This is the only place the private data class is created. It is returned as NavDirections,
     * so callers cannot read the two ids back.
     */
    public fun actionInspectionFormListFragmentToInspectionOverview(inspectionFormId: Int,
        vehicleId: Int): NavDirections =
        ActionInspectionFormListFragmentToInspectionOverview(inspectionFormId, vehicleId)

    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments,
        viewDetails)

    /**
     * ActionOnlyNavDirections carries only the action id, so this navigation passes no arguments.
     */
    public fun actionViewInspectionHistory(): NavDirections =
        ActionOnlyNavDirections(com.norletix.go_app.R.id.action_view_inspectionHistory)
  }
}
