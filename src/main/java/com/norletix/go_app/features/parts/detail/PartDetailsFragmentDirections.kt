/*
 * Builds navigation requests that a part detail screen can hand to the Navigation component, each
 * as a NavDirections that pairs an action id with a Bundle of arguments. Two actions, editing the
 * part and opening one of its locations, are built here by private data classes that fill the
 * Bundle when asked. Every other factory in the companion passes its arguments in the same order
 * to the matching PartsGraphDirections function, so those results and defaults match the
 * graph-wide actions. No state is shared between calls: each call returns a new immutable value.
 */
package com.norletix.go_app.features.parts.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.PartsGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor means no instance can be made, so callers reach every action through the
 * companion, e.g. PartDetailsFragmentDirections.actionEditPart(42).
 */
class PartDetailsFragmentDirections private constructor() {
  /**
   * As a data class, two requests with the same partId, partUpc and isNewPart are equal and hash
   * alike. Only actionEditPart creates one, because the class is private.
   */
  private data class ActionEditPart(
    val partId: Int = -1,
    val partUpc: String? = null,
    val isNewPart: Boolean = false,
  ) : NavDirections {
    /**
     * Fixed for every instance, so the destination depends only on this resource id and not on the
     * argument values.
     */
    override val actionId: Int = R.id.action_edit_part

    /**
     * The getter builds a new Bundle on each read, so changing a returned Bundle never affects the
     * request or any later read.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The key strings must match the argument names the receiving destination reads. Changing
        // one here without the other breaks the hand-off.
        result.putInt("partId", this@ActionEditPart.partId)
        // A null partUpc is stored under its key as a null value, so the key is still present in
        // the Bundle.
        result.putString("partUpc", this@ActionEditPart.partUpc)
        // Every key is always written, including default values, so the receiver never finds a key
        // missing. For example, actionEditPart() puts partId=-1, partUpc=null and isNewPart=false.
        result.putBoolean("isNewPart", this@ActionEditPart.isNewPart)
        return result
      }
  }

  /**
   * Unlike ActionEditPart, none of its fields has a default, so callers must give the part id, the
   * location id and a name, which may be null.
   */
  private data class ActionViewPartLocationDetails(
    val partId: Int,
    val partLocationId: Int,
    val partLocationName: String?,
  ) : NavDirections {
    override val actionId: Int = R.id.action_view_part_location_details

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // partId and partLocationId share one Bundle under separate keys, so passing them in the
        // wrong order swaps them silently, because both are Int.
        result.putInt("partId", this@ActionViewPartLocationDetails.partId)
        result.putInt("partLocationId", this@ActionViewPartLocationDetails.partLocationId)
        result.putString("partLocationName", this@ActionViewPartLocationDetails.partLocationName)
        return result
      }
  }

  /**
   * Only actionEditPart and actionViewPartLocationDetails build requests in this file. Every other
   * function returns whatever the PartsGraphDirections function of the same name returns, given
   * the same arguments in the same order.
   */
  companion object {
    /**
     * requestKey defaults to the literal "SelectItemFragment.REQUEST". A caller that listens for a
     * result under another key must pass that key here.
     */
    public fun actionGlobalAddLifeExpectancy(
      lifeExpectancy: LifeExpectancy,
      requestKey: String = "SelectItemFragment.REQUEST",
    ): NavDirections = PartsGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalAddTreadDepths(
      treadDepths: TreadDepthsData,
      requestKey: String = "SelectItemFragment.REQUEST",
    ): NavDirections = PartsGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)

    /**
     * webAppUrl is not nullable and defaults to an empty string, while navigationSourceKey may be
     * null and has no default.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = PartsGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    public fun actionGlobalBrowse(): NavDirections = PartsGraphDirections.actionGlobalBrowse()

    /**
     * Defaults match the fields of ActionEditPart. For example, actionEditPart(partUpc = "123")
     * gives partId=-1, partUpc="123" and isNewPart=false in the Bundle.
     */
    public fun actionEditPart(
      partId: Int = -1,
      partUpc: String? = null,
      isNewPart: Boolean = false,
    ): NavDirections = ActionEditPart(partId, partUpc, isNewPart)

    public fun actionGlobalHomeV2(): NavDirections = PartsGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        PartsGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both parameters are optional. Calling with no arguments forwards part=null and
     * partLocationId=-1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        PartsGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        PartsGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * The items array is forwarded as given, and selected defaults to -1. title defaults to the
     * fixed English string "Select Item", so callers must pass their own text for any other
     * wording.
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = PartsGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

    public fun actionGlobalShopInstructions(): NavDirections = PartsGraphDirections.actionGlobalShopInstructions()

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Here name defaults to an empty string, not null, and id defaults to -1, while
     * actionGlobalViewContactDetails requires both.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

    /**
     * Both arguments default to null, so a caller sets whichever one applies and leaves the other
     * out.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = PartsGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalViewEquipment(id)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * detailsResId defaults to -1, continueText to null and action to FeatureAlertActions.None.
     * The other four parameters have no defaults.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = PartsGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)

    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        PartsGraphDirections.actionGlobalViewImage(image)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * The thirteen arguments are forwarded by position. issueName and issueNumber are required,
     * and the rest take the listed defaults, so named arguments are the safest way to set any of
     * them.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
        issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId,
        assetType, watchers)

    public fun actionGlobalViewIssues(
      id: Int = -1,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    /**
     * state defaults to AttachmentViewModel.State.LOCAL, while actionGlobalViewRemotePhotos and
     * actionGlobalViewRemoteDocuments default to REMOTE. This is the only difference in their
     * defaults.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = PartsGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long with default -1L, unlike the Int ids used by the other actions. The
     * string parameters default to an empty string rather than null.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * Wraps the three values in ActionViewPartLocationDetails, so the request always uses
     * R.id.action_view_part_location_details and carries all three keys.
     */
    public fun actionViewPartLocationDetails(
      partId: Int,
      partLocationId: Int,
      partLocationName: String?,
    ): NavDirections = ActionViewPartLocationDetails(partId, partLocationId, partLocationName)

    /**
     * canUpdate has no default, so each caller must choose it.
     */
    public fun actionGlobalViewRemoteDocuments(
      canUpdate: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = PartsGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = PartsGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = PartsGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDirectory()

    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
        PartsGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, while the other detail actions in this file default it
     * to false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * vehicleRenewalReminderId is required, and viewComments defaults to false.
     */
    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        PartsGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewVehicles(): NavDirections =
        PartsGraphDirections.actionGlobalViewVehicles()

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections =
        PartsGraphDirections.actionGlobalViewWorkOrders()

    /**
     * All three values are forwarded as given, and only title may be null.
     */
    public fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
        PartsGraphDirections.actionGlobalWebAppView(url, token, title)

    /**
     * Same as actionGlobalWebAppView but without a token argument.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        PartsGraphDirections.actionGlobalWebViewFragment(url, title)
  }
}
