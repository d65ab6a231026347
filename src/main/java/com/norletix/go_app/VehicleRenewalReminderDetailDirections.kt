/*
 * Exposes a fixed set of navigation actions as functions, each passing its arguments in the same
 * order to the same-named method of NavGraphDirections and returning what that method builds. No
 * state is held and calls need no particular order. Because the class cannot be instantiated,
 * callers reach these functions only through the companion object. Where a parameter has a
 * default, that default is applied here before forwarding, so callers who omit an argument get the
 * value written here.
 */
package com.norletix.go_app

import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private, empty constructor rules out instances, so the type serves only as a namespace for
 * the companion functions.
 */
class VehicleRenewalReminderDetailDirections private constructor(
  
) {
  /**
   * Every function is a one-line pass-through with no branching or validation, so null, negative
   * or empty inputs reach NavGraphDirections exactly as given.
   */
  companion object {
    /**
     * When requestKey is omitted it becomes "SelectItemFragment.REQUEST", the same default used by
     * actionGlobalAddTreadDepths and actionGlobalSelectListItem, so all three share one key unless
     * a caller passes its own.
     */
    fun actionGlobalAddLifeExpectancy(
      lifeExpectancy: LifeExpectancy,
      requestKey: String = "SelectItemFragment.REQUEST",
    ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    /**
     * No return type is declared here or on several functions below, so their result type is
     * whatever the matching NavGraphDirections method returns.
     */
    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST") =
    NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * actionGlobalAddVehicle, actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalUpdateVehicleVin take the same four parameters with the same defaults; a call
     * giving only vehicleId = 5 forwards (5, null, null, false).
     */
    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * navigationSourceKey is nullable but has no default, so callers must pass it explicitly even
     * when it is null.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
        NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    fun actionGlobalBrowse() = NavGraphDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2() = NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment() = NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both arguments are optional, so actionGlobalPartsGraph() with no arguments forwards (null,
     * -1).
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?) = NavGraphDirections.actionGlobalRateShop(shopId,
        shopName)

    fun actionGlobalSelectInspectionForm() = NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * A call giving only items forwards (items, -1, "SelectItemFragment.REQUEST", "Select Item").
     */
    fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

    fun actionGlobalShopInstructions() = NavGraphDirections.actionGlobalShopInstructions()

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int) =
      NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * Unlike the shop actions near it, which require shopId, this action treats vehicleId as
     * optional and defaults it to -1.
     */
    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int) =
      NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)

    /**
     * actionGlobalViewContactDetails and actionGlobalViewContactOverview share one signature and
     * differ only in the NavGraphDirections method they call; both booleans default to false.
     */
    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

    /**
     * Both parameters default to null, so passing only document forwards null for aiInvoiceDoc,
     * and the reverse.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
        NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * The first four parameters are required; detailsResId defaults to -1, continueText to null
     * and action to FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
        backgroundResId, detailsResId, continueText, action)

    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

    fun actionGlobalViewImage(image: Image) = NavGraphDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int) =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * Thirteen arguments are forwarded by position in this exact order, so reordering parameters
     * without matching NavGraphDirections would swap Int values such as id, issueId, commentableId
     * and assetId and still compile. assetName defaults to null here but to "" in
     * actionGlobalViewIssues, and assetClickable defaults to true.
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
      watchers: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName,
        assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

    /**
     * Every parameter is optional, so actionGlobalViewIssues() with no arguments forwards (-1, -1,
     * false, "", -1, "", "", false).
     */
    fun actionGlobalViewIssues(
      id: Int = -1,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId,
        assetName, assetType, watchers)

    /**
     * This action and actionGlobalViewRemotePhotos take the same parameters and differ only in the
     * default state, LOCAL here and REMOTE there; passing state explicitly overrides that default.
     */
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

    /**
     * commentableId is a Long here, whereas the other actions take Int ids; every parameter is
     * optional.
     */
    fun actionGlobalViewMentionComments(
      commentableId: Long = -1,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType,
        localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
        focusKeyboard)

    /**
     * state defaults to AttachmentViewModel.State.REMOTE, the same default as
     * actionGlobalViewRemotePhotos.
     */
    fun actionGlobalViewRemoteDocuments(
      canUpdate: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

    /**
     * Only serviceEntryId is required; vehicleId comes before viewComments here.
     */
    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

    /**
     * viewComments comes before vehicleId here, the reverse of actionGlobalViewServiceEntryDetail,
     * so named arguments avoid passing values to the wrong parameter.
     */
    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
        vehicleId, vehicleName)

    fun actionGlobalViewShopDetails(shopId: Int) = NavGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory() = NavGraphDirections.actionGlobalViewShopDirectory()

    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, whereas every other action with a viewComments parameter
     * defaults it to false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId,
        vehicleName, viewComments)

    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * Only the reminder id is required; comments are off unless viewComments is passed as true.
     */
    fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

    fun actionGlobalViewVehicles() = NavGraphDirections.actionGlobalViewVehicles()

    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

    fun actionGlobalViewWorkOrders() = NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * url, token and title are forwarded unchanged, and only title may be null.
     */
    fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ) = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    fun actionGlobalWebViewFragment(url: String, title: String?) =
      NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This action has the same parameters as actionGlobalViewContactDetails, but id defaults to -1
     * and name to "", so it can be called with no arguments.
     */
    fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }
}
