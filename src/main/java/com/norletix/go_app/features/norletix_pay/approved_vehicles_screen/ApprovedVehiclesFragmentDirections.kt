/*
 * Supplies the navigation directions available from the approved-vehicles screen as NavDirections
 * objects that a NavController can follow. Nearly every companion function forwards its arguments
 * unchanged to the function of the same name on NavGraphDirections, so the defaults declared here
 * apply only when a caller omits an argument. The one exception, actionViewVehicleOverview, builds
 * the private ActionViewVehicleOverview, which pairs a fixed action id with a Bundle packed from
 * its three fields. The functions share no state and need no call order.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen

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

/**
 * The private constructor means the class itself is never instantiated; callers reach every
 * direction only through the companion functions.
 */
@StabilityInferred(parameters = 1)
public class ApprovedVehiclesFragmentDirections private constructor() {
  /**
   * Private, so only actionViewVehicleOverview can create it; as a data class, two instances with
   * the same id, name and viewComments compare equal and share a hash code.
   */
  private data class ActionViewVehicleOverview(
    public val id: Int,
    public val name: String?,
    public val viewComments: Boolean = false,
  ) : NavDirections {
    /**
     * Fixed for every instance and declared outside the constructor, so it takes no part in
     * equals; the NavController resolves this action id when the directions are navigated.
     */
    public override val actionId: Int = R.id.action_viewVehicleOverview

    /**
     * A getter, so a fresh Bundle is built on each read and changes to one returned Bundle never
     * reach the next. The keys must match the argument names the target destination declares, or
     * the values will not be found there.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Example: ActionViewVehicleOverview(42, null) yields id=42, name=null and
        // viewComments=false, because putString stores a null name as it is.
        result.putInt("id", this.id)
        result.putString("name", this.name)
        result.putBoolean("viewComments", this.viewComments)
        return result
      }
  }

  /**
   * Each function returns a NavDirections and takes the destination's arguments in order; a
   * parameter without a default must always be passed by the caller.
   */
  public companion object {
    /**
     * requestKey defaults to "SelectItemFragment.REQUEST", the same default used by
     * actionGlobalAddTreadDepths and actionGlobalSelectListItem, so the three share one key unless
     * a caller passes another.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * Takes the same four parameters with the same defaults as
     * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin; the three differ
     * only in which graph function they call, and saveOnInit falls back to false.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * navigationSourceKey is nullable but has no default, so every caller must pass it, even if
     * only null; webAppUrl falls back to an empty string.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both arguments are optional: part defaults to null and partLocationId to -1, so
     * actionGlobalPartsGraph() forwards (null, -1).
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * selected defaults to -1 and title to "Select Item"; items has no default, and the array
     * reference itself is forwarded, not a copy.
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections =
        NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

    public fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * vehicleId defaults to -1, so the function can be called with no arguments at all.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * Same parameters and defaults as actionGlobalViewContactOverview; only the called graph
     * function differs.
     */
    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

    /**
     * Both arguments are nullable with null defaults, so a call may pass a Document, an FlFile,
     * both or neither; nothing here checks which combination arrives.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * The first four arguments are required; detailsResId falls back to -1, continueText to null
     * and action to FeatureAlertActions.None.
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

    /**
     * All three parameters are optional, falling back to fuelEntryId -1, fuelEntryDate null and
     * viewComments false.
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * Only issueName and issueNumber are required. name and assetType default to an empty string
     * while assetName defaults to null, so an omitted argument arrives as "" or null depending on
     * which one it is.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId,
        assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType,
        watchers)

    /**
     * Every parameter has a default here; unlike actionGlobalViewIssue, assetName defaults to an
     * empty string rather than null.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    /**
     * Same parameters as actionGlobalViewRemotePhotos; the only difference in defaults is that
     * state falls back to AttachmentViewModel.State.LOCAL instead of REMOTE.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long defaulting to -1L, unlike the Int ids elsewhere; every parameter has
     * a default, and each string one falls back to "".
     */
    public fun actionGlobalViewMentionComments(
      commentableId: Long = -1L,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * Only canUpdate is required; state falls back to AttachmentViewModel.State.REMOTE.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
        NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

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
    ): NavDirections =
        NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
        vehicleId, vehicleName)

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false when the caller passes only the id.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, whereas every other function in this class with a
     * viewComments parameter defaults it to false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    /**
     * Same signature as actionViewVehicleOverview below, but this one goes through
     * NavGraphDirections while the other builds the local ActionViewVehicleOverview with
     * R.id.action_viewVehicleOverview.
     */
    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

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
    ): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * All three values are forwarded as given; title may be null while url and token may not.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * Every argument is optional, with id -1, name "" rather than null, and both flags false, so
     * actionViewContacts() is a valid call.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

    /**
     * Returns the private ActionViewVehicleOverview directly instead of delegating, so navigation
     * uses R.id.action_viewVehicleOverview and reads the arguments from its Bundle getter.
     */
    public fun actionViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = ActionViewVehicleOverview(id, name, viewComments)
  }
}
