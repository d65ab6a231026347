/*
 * Builds the NavDirections for every global navigation action that the vehicle assignment detail
 * screen can start, by handing each call to the matching factory in VehicleAssignmentsDirections
 * with the same arguments in the same order. The class holds no state, and its methods don't
 * depend on each other, so they can be called in any order. Defaults are declared again here. When
 * a caller leaves an argument out, this class's default is what reaches the delegate, so the
 * delegate's own default for that argument is never used on this path.
 */
package com.norletix.go_app.features.vehicle_assignments.detail

import androidx.navigation.NavDirections

import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.VehicleAssignmentsDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor means the class can't be created, so callers reach these factories only
 * through the companion object.
 */
public class VehicleAssignmentDetailFragmentDirections private constructor() {
  public companion object {
    /**
     * The requestKey default is the literal text "SelectItemFragment.REQUEST" and is not read from
     * SelectItemFragment. The screen listening for the result must use the same string, or it will
     * not receive anything.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        VehicleAssignmentsDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    /**
     * This uses the same literal requestKey default as actionGlobalAddLifeExpectancy. Both results
     * therefore arrive under one key unless a caller passes a different one.
     */
    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        VehicleAssignmentsDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take the same four
     * parameters with the same defaults. Only the delegate each one calls differs, so swapping the
     * method names silently opens the other destination.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * navigationSourceKey has no default even though it accepts null, so every caller must pass it
     * explicitly. webAppUrl falls back to "" (no URL) when omitted.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = VehicleAssignmentsDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    public fun actionGlobalBrowse(): NavDirections = VehicleAssignmentsDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = VehicleAssignmentsDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        VehicleAssignmentsDirections.actionGlobalNotificationsFragment()

    /**
     * Both arguments are optional, so calling with none forwards part = null and partLocationId =
     * -1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        VehicleAssignmentsDirections.actionGlobalPartsGraph(part, partLocationId)

    /**
     * shopName has no default even though it is nullable, so callers must state null explicitly.
     */
    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        VehicleAssignmentsDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        VehicleAssignmentsDirections.actionGlobalSelectInspectionForm()

    /**
     * If the caller gives no selection, selected is forwarded as -1. The title default is fixed
     * English text, not a string resource.
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalSelectListItem(items, selected,
        requestKey, title)

    public fun actionGlobalShopInstructions(): NavDirections =
        VehicleAssignmentsDirections.actionGlobalShopInstructions()

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        VehicleAssignmentsDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * vehicleId is optional here. The two shop-id factories just above require their shopId.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        VehicleAssignmentsDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        VehicleAssignmentsDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections =
        VehicleAssignmentsDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalUpdateVehicleVin(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * actionGlobalViewContactDetails and actionGlobalViewContactOverview share this exact
     * parameter list, and both flags default to false.
     */
    public fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false,
        viewDetails: Boolean = false): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false,
        viewDetails: Boolean = false): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both parameters default to null, so a call with no arguments forwards two nulls. Nothing
     * here checks that at least one of them is set.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = VehicleAssignmentsDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewEquipment(id)

    public fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments:
        Boolean = false): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * Only detailsResId, continueText and action are optional. They fall back to -1, null and
     * FeatureAlertActions.None.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)

    /**
     * Every parameter has a default, so calling with no arguments forwards -1, null and false.
     */
    public fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null,
        viewComments: Boolean = false): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
        viewComments)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewImage(image)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * issueName and issueNumber have no defaults even though they are nullable. The nullable
     * defaults are not uniform: assetName falls back to null, while name and assetType fall back
     * to "". For example, actionGlobalViewIssue(null, null) forwards assetName = null, name = ""
     * and assetType = "", and assetClickable is true.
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
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalViewIssue(issueName, issueNumber, id,
        issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId,
        assetType, watchers)

    /**
     * Unlike actionGlobalViewIssue, assetName here falls back to "" rather than null. Every
     * parameter is optional, so a bare call forwards -1, -1, false, "", -1, "", "" and false.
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
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalViewIssues(id, commentableId, create,
        name, assetId, assetName, assetType, watchers)

    /**
     * This has the same parameters as actionGlobalViewRemotePhotos. Only the default state
     * differs: LOCAL here, REMOTE there. Passing state explicitly makes the two calls forward the
     * same state value.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long defaulting to -1L, while the other ids in this class are Int. All
     * the text parameters default to "" rather than null.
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
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * canUpdate is required, and state defaults to REMOTE, the same default as
     * actionGlobalViewRemotePhotos.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * Only serviceEntryId is required. vehicleId falls back to -1 and viewComments to false.
     */
    public fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1,
        viewComments: Boolean = false): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
        viewComments)

    /**
     * The parameter order differs from actionGlobalViewServiceEntryDetail: viewComments comes
     * before vehicleId here. Positional callers must follow this order.
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalViewServiceReminderDetail(
        serviceReminderId, viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, so a caller has to opt in explicitly to have local inspection
     * data forwarded.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, while every other factory in this class defaults it to
     * false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = VehicleAssignmentsDirections.actionGlobalViewVehicleAssignmentDetail(
        vehicleAssignmentId, vehicleId, vehicleName, viewComments)

    /**
     * This has the same shape as actionGlobalViewEquipmentDetail: id and name are required, and
     * viewComments defaults to false.
     */
    public fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments:
        Boolean = false): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * Only vehicleRenewalReminderId is required. viewComments is forwarded as false when omitted.
     */
    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewVehicles(): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewVehicles()

    /**
     * workOrderNumber has no default even though it is nullable, so callers must state null
     * explicitly.
     */
    public fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?,
        viewComments: Boolean = false): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
        viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections =
        VehicleAssignmentsDirections.actionGlobalViewWorkOrders()

    /**
     * url, token and title are forwarded unchanged. No argument is checked here, so an empty url
     * or token is passed through as given.
     */
    public fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
        VehicleAssignmentsDirections.actionGlobalWebAppView(url, token, title)

    /**
     * This is like actionGlobalWebAppView but carries no token.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        VehicleAssignmentsDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This factory does not use the Global prefix and still delegates to
     * VehicleAssignmentsDirections. name falls back to "", while the contact factories above
     * require a nullable name.
     */
    public fun actionViewContacts(id: Int = -1, name: String? = "", viewComments:
        Boolean = false, viewDetails: Boolean = false): NavDirections =
        VehicleAssignmentsDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }
}
