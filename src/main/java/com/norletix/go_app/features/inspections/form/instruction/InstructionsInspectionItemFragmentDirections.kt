/*
 * Lets the instructions inspection item screen build navigation actions without calling
 * InspectionOverviewDirections itself. Each method in the companion takes its arguments, fills in
 * any that the caller leaves out from its own defaults, and passes them in the same order to the
 * function of the same name on InspectionOverviewDirections. It returns that function's
 * NavDirections unchanged. The class keeps no state, so calls can be made in any order. Callers
 * use the companion, since the constructor is private and no instance can be made.
 */
package com.norletix.go_app.features.inspections.form.instruction

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.InspectionOverviewDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

@StabilityInferred(parameters = 1)
public class InstructionsInspectionItemFragmentDirections private constructor() {
  /**
   * Every argument is passed on explicitly, so the defaults declared here are always the ones
   * used, whatever defaults the target functions declare.
   */
  public companion object {
    /**
     * This action has no Global prefix, unlike most here; localOnly is false unless the caller
     * sets it.
     */
    public fun actionInspectionOverviewToIssueReview(issue: Issue, localOnly: Boolean = false):
        NavDirections = InspectionOverviewDirections.actionInspectionOverviewToIssueReview(issue,
        localOnly)

    /**
     * Every parameter has a default, so a call with no arguments forwards id = -1, commentableId =
     * -1, create = false, name = "", assetId = -1, assetName = "", assetType = "" and watchers =
     * false.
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
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewIssues(id, commentableId,
        create, name, assetId, assetName, assetType, watchers)

    /**
     * Only serviceEntryId is required; vehicleId falls back to -1 and viewComments to false.
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewServiceEntryDetail(
        serviceEntryId, vehicleId, viewComments)

    /**
     * The order differs from actionGlobalViewServiceEntryDetail, because viewComments comes before
     * vehicleId. Positional callers must follow it: (7, true, 3) sends viewComments = true and
     * vehicleId = 3.
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewServiceReminderDetail(
        serviceReminderId, viewComments, vehicleId, vehicleName)

    /**
     * Passing nothing forwards fuelEntryId = -1, a null date and viewComments = false.
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    /**
     * issueName and issueNumber have no default, so callers must pass them even when they are
     * null. assetClickable defaults to true, while every other Boolean here defaults to false. The
     * thirteen arguments keep their declared order when passed on.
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
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewIssue(issueName, issueNumber, id,
        issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId,
        assetType, watchers)

    /**
     * Both arguments are optional and nullable, so a call with no arguments forwards two nulls.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = InspectionOverviewDirections.actionGlobalViewDocument(document,
        aiInvoiceDoc)

    /**
     * actionGlobalUpdateVehicleVin and actionGlobalUpdateEquipmentSerialNumber take the same four
     * parameters with the same defaults, so only the method name picks the destination.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * isLocal is false unless set.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = InspectionOverviewDirections.actionGlobalViewSubmittedInspectionDetail(id,
        isLocal)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionGlobalUpdateVehicleVin(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * Takes no arguments and forwards none.
     */
    public fun actionGlobalHomeV2(): NavDirections = InspectionOverviewDirections.actionGlobalHomeV2()

    /**
     * state defaults to LOCAL, but a caller may pass another state, so the name alone does not fix
     * which state is sent.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewLocalPhotos(canCreate,
        canDelete, showProfileOption, state)

    /**
     * shopId is required and has no default.
     */
    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        InspectionOverviewDirections.actionGlobalViewShopDetails(shopId)

    /**
     * featureImage and backgroundResId are required Ints, while detailsResId falls back to -1.
     * action falls back to FeatureAlertActions.None and continueText to null.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewFeatureAlert(featureImage,
        title, details, backgroundResId, detailsResId, continueText, action)

    /**
     * workOrderNumber is nullable but has no default, so it must always be passed.
     */
    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    /**
     * webAppUrl defaults to an empty string (no URL) and is forwarded unchanged.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = InspectionOverviewDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalBrowse(): NavDirections = InspectionOverviewDirections.actionGlobalBrowse()

    /**
     * shopName may be null, but it must still be passed.
     */
    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        InspectionOverviewDirections.actionGlobalRateShop(shopId, shopName)

    /**
     * This mirrors actionGlobalViewLocalPhotos, except that state defaults to REMOTE.
     */
    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewRemotePhotos(canCreate,
        canDelete, showProfileOption, state)

    /**
     * commentableId is a Long here, while the other ids in this class are Ints. The String
     * defaults are "" rather than null, because these parameters are not nullable.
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
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * name is nullable but required; viewComments is false unless set.
     */
    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewEquipmentDetail(id, name,
        viewComments)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalShopInstructions(): NavDirections =
        InspectionOverviewDirections.actionGlobalShopInstructions()

    /**
     * Needs a shopId.
     */
    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        InspectionOverviewDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalViewShopDirectory(): NavDirections =
        InspectionOverviewDirections.actionGlobalViewShopDirectory()

    /**
     * Both ids are required and neither has a default.
     */
    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = InspectionOverviewDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalNotificationsFragment(): NavDirections =
        InspectionOverviewDirections.actionGlobalNotificationsFragment()

    /**
     * state defaults to REMOTE; canUpdate has no default.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
        InspectionOverviewDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Called with no argument, it forwards id = -1.
     */
    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        InspectionOverviewDirections.actionGlobalViewEquipment(id)

    /**
     * viewComments is false unless set.
     */
    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        InspectionOverviewDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    /**
     * The backquoted name is the plain identifier title, and it is forwarded as title. url and
     * token are required non-null Strings and are passed on as they are.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      `title`: String?,
    ): NavDirections = InspectionOverviewDirections.actionGlobalWebAppView(url, token, title)

    /**
     * The two Boolean flags each default to false.
     */
    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewContactDetails(id, name,
        viewComments, viewDetails)

    /**
     * requestKey defaults to the literal text "SelectItemFragment.REQUEST". Because it is a plain
     * string, it does not follow any constant on SelectItemFragment. Whoever listens for the
     * result must use the same key.
     */
    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        InspectionOverviewDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * Called with only items, it forwards selected = -1, requestKey = "SelectItemFragment.REQUEST"
     * and title = "Select Item".
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = InspectionOverviewDirections.actionGlobalSelectListItem(items, selected,
        requestKey, title)

    /**
     * Called with no arguments, it forwards a null part and partLocationId = -1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1):
        NavDirections = InspectionOverviewDirections.actionGlobalPartsGraph(part, partLocationId)

    /**
     * Same parameters and defaults as actionGlobalAddVehicle and actionGlobalUpdateVehicleVin.
     */
    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalViewVehicles(): NavDirections =
        InspectionOverviewDirections.actionGlobalViewVehicles()

    /**
     * This action has no Global prefix. It takes the same parameters as
     * actionGlobalViewContactOverview, but all of them are optional here, and name defaults to ""
     * rather than null.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionViewContacts(id, name, viewComments,
        viewDetails)

    /**
     * Unlike actionViewContacts, id and name must be given here.
     */
    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewContactOverview(id, name,
        viewComments, viewDetails)

    /**
     * Takes no arguments.
     */
    public fun actionGlobalSelectInspectionForm(): NavDirections =
        InspectionOverviewDirections.actionGlobalSelectInspectionForm()

    /**
     * viewComments defaults to true here, while the other detail actions default it to false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    /**
     * image is required and non-null.
     */
    public fun actionGlobalViewImage(image: Image): NavDirections =
        InspectionOverviewDirections.actionGlobalViewImage(image)

    /**
     * Called with no argument, it forwards vehicleId = -1.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        InspectionOverviewDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    /**
     * url must be non-null, while title may be null; neither has a default.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        InspectionOverviewDirections.actionGlobalWebViewFragment(url, title)

    /**
     * Needs a shopId.
     */
    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        InspectionOverviewDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * It uses the same default requestKey literal as actionGlobalAddTreadDepths and
     * actionGlobalSelectListItem.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        InspectionOverviewDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    /**
     * viewComments is false unless set.
     */
    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = InspectionOverviewDirections.actionGlobalViewVehicleOverview(id, name,
        viewComments)

    /**
     * Takes no arguments and returns whatever InspectionOverviewDirections returns.
     */
    public fun actionGlobalViewWorkOrders(): NavDirections =
        InspectionOverviewDirections.actionGlobalViewWorkOrders()
  }
}
