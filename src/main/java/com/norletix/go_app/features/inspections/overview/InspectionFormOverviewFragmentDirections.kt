/*
 * Builds the NavDirections objects that the inspection form overview screen uses to navigate.
 * Almost every companion function forwards its arguments unchanged to the matching
 * InspectionOverviewDirections function and returns its result. Only the two inspection-form
 * actions are built here, by private data classes that pair an action id with a Bundle holding a
 * single from_home_screen flag. The private constructor leaves the companion functions as the only
 * way to get directions, and none of them holds state, so calls can come in any order.
 */
package com.norletix.go_app.features.inspections.overview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.InspectionOverviewDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions.
 */
class InspectionFormOverviewFragmentDirections private constructor() {
  /**
   * Data class equality compares only fromHomeScreen, so two instances built with the same flag
   * are equal even though each one builds its own Bundle.
   */
  private data class ActionViewInspectionForm(val fromHomeScreen: Boolean = false) : NavDirections
      {
    // Fixed per class; this is the only place that ties the plain inspection-form route to its
    // action id.
    override val actionId: Int = R.id.action_view_inspectionForm

    // A getter rather than a stored value, so each read builds a fresh Bundle from the current
    // flag, and changes to one returned Bundle never reach the next.
    override val arguments: Bundle
      get() = Bundle().apply {
        // The "from_home_screen" key is a literal, so the receiving side must read the same
        // spelling. For example, actionViewInspectionForm(true) yields a Bundle with
        // from_home_screen = true, and the default call stores false.
        putBoolean("from_home_screen", this@ActionViewInspectionForm.fromHomeScreen)
      }
  }

  /**
   * Same shape as ActionViewInspectionForm, with the same Bundle key and default, and differs only
   * in which action id it reports.
   */
  private data class ActionViewInspectionFormWithPopHome(val fromHomeScreen: Boolean = false) :
      NavDirections {
    /**
     * A separate action id lets the same flag travel on a different route without changing the
     * argument format.
     */
    override val actionId: Int = R.id.action_view_inspectionForm_with_pop_home

    override val arguments: Bundle
      get() = Bundle().apply {
        // The qualified this@ picks the class's own fromHomeScreen, not a member of the Bundle
        // being filled inside apply.
        putBoolean("from_home_screen", this@ActionViewInspectionFormWithPopHome.fromHomeScreen)
      }
  }

  /**
   * Every function returns NavDirections and builds a fresh object on each call.
   */
  companion object {
    /**
     * The requestKey default is a literal string shared with actionGlobalAddTreadDepths and
     * actionGlobalSelectListItem. Two screens left on the default use the same key, so a caller
     * needing a separate result channel must pass its own.
     */
    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        InspectionOverviewDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        InspectionOverviewDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * actionGlobalAddVehicle, actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalUpdateVehicleVin take identical parameters and defaults and differ only in which
     * delegate they call.
     */
    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * The empty default is forwarded unchanged. Whatever reads webAppUrl has to accept this
     * empty string as well as a real URL.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = InspectionOverviewDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    fun actionGlobalBrowse(): NavDirections = InspectionOverviewDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2(): NavDirections = InspectionOverviewDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment(): NavDirections =
        InspectionOverviewDirections.actionGlobalNotificationsFragment()

    /**
     * With no arguments this passes part = null and partLocationId = -1 straight through, so the
     * destination receives those values as they are.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        InspectionOverviewDirections.actionGlobalPartsGraph(part, partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        InspectionOverviewDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalSelectInspectionForm(): NavDirections =
        InspectionOverviewDirections.actionGlobalSelectInspectionForm()

    /**
     * selected defaults to -1 and is forwarded unchanged, whatever the size of items. An empty
     * items array is also passed as it is.
     */
    fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item"
    ): NavDirections = InspectionOverviewDirections.actionGlobalSelectListItem(items, selected,
        requestKey, title)

    fun actionGlobalShopInstructions(): NavDirections =
        InspectionOverviewDirections.actionGlobalShopInstructions()

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        InspectionOverviewDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * vehicleId defaults to -1, which reaches the destination unchanged when the caller gives
     * none.
     */
    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        InspectionOverviewDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        InspectionOverviewDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalUpdateVehicleVin(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewContactDetails(id, name,
        viewComments, viewDetails)

    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewContactOverview(id, name,
        viewComments, viewDetails)

    /**
     * Both arguments may be null, including both at once, and neither is checked here.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = InspectionOverviewDirections.actionGlobalViewDocument(document,
        aiInvoiceDoc)

    /**
     * Calling with no id forwards -1.
     */
    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        InspectionOverviewDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewEquipmentDetail(id, name,
        viewComments)

    /**
     * Only detailsResId, continueText and action have defaults; the image, title, details and
     * background must always be given.
     */
    fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)

    /**
     * With no arguments fuelEntryId is -1 and fuelEntryDate is null.
     */
    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    fun actionGlobalViewImage(image: Image): NavDirections =
        InspectionOverviewDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        InspectionOverviewDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * The thirteen arguments are forwarded by position in declaration order, so reordering these
     * parameters without matching the delegate would swap values silently wherever types match,
     * such as the Int ids or the nullable Strings. Note the mixed defaults: assetName defaults to
     * null, while name and assetType default to "", and assetClickable is the only flag that
     * defaults to true.
     */
    fun actionGlobalViewIssue(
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
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewIssue(issueName, issueNumber, id,
        issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId,
        assetType, watchers)

    /**
     * Unlike actionGlobalViewIssue, assetName here defaults to "" rather than null.
     */
    fun actionGlobalViewIssues(
      id: Int = -1,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewIssues(id, commentableId, create,
        name, assetId, assetName, assetType, watchers)

    /**
     * State defaults to LOCAL here, while the remote photo and document actions default to REMOTE,
     * so a caller reusing one route with the other source must pass state explicitly.
     */
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long with default -1L, unlike the Int ids elsewhere. All String
     * parameters default to "", not null.
     */
    fun actionGlobalViewMentionComments(
      commentableId: Long = -1L,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * Unlike the photo actions, this takes only canUpdate besides the state.
     */
    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections =
        InspectionOverviewDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * serviceEntryId is required, while vehicleId falls back to -1.
     */
    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * Note the parameter order: viewComments comes before vehicleId, unlike
     * actionGlobalViewServiceEntryDetail.
     */
    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        InspectionOverviewDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory(): NavDirections =
        InspectionOverviewDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, so a caller opening a locally stored inspection must pass true.
     */
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
        InspectionOverviewDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, unlike the other detail actions, which default it to
     * false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewVehicleOverview(id, name,
        viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false
    ): NavDirections =
        InspectionOverviewDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewVehicles(): NavDirections =
        InspectionOverviewDirections.actionGlobalViewVehicles()

    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    fun actionGlobalViewWorkOrders(): NavDirections =
        InspectionOverviewDirections.actionGlobalViewWorkOrders()

    /**
     * url and token are required and non-null; only title may be null.
     */
    fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
        InspectionOverviewDirections.actionGlobalWebAppView(url, token, title)

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        InspectionOverviewDirections.actionGlobalWebViewFragment(url, title)

    /**
     * localOnly defaults to false; the Issue is passed as given, with no copy made here.
     */
    fun actionInspectionOverviewToIssueReview(issue: Issue, localOnly: Boolean = false):
        NavDirections = InspectionOverviewDirections.actionInspectionOverviewToIssueReview(issue,
        localOnly)

    /**
     * name defaults to "" rather than null, unlike the contact detail and overview actions, where
     * name is required.
     */
    fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = InspectionOverviewDirections.actionViewContacts(id, name, viewComments,
        viewDetails)

    /**
     * Builds the route locally rather than through InspectionOverviewDirections, so its argument
     * Bundle comes from the data class above.
     */
    fun actionViewInspectionForm(fromHomeScreen: Boolean = false): NavDirections =
        ActionViewInspectionForm(fromHomeScreen)

    /**
     * Same argument as actionViewInspectionForm but a different action id, so callers choose
     * between the two routes by which function they call, not by the flag.
     */
    fun actionViewInspectionFormWithPopHome(fromHomeScreen: Boolean = false): NavDirections =
        ActionViewInspectionFormWithPopHome(fromHomeScreen)
  }
}
