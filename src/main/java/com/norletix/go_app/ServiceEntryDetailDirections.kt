/*
 * Builds navigation requests through a companion object on a class that cannot be instantiated.
 * Each function returns a NavDirections value by passing its arguments straight to the function of
 * the same name on NavGraphDirections, so no state is kept and no call order matters. The
 * functions only fill in defaults: many optional ids default to -1 and many text arguments to null
 * or an empty string, and the target screen receives those values whenever a caller leaves them
 * out. Arguments are passed by position, so their order must match the target's parameter order.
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
 * The private constructor leaves the companion functions as the only way to use this type, called
 * as ServiceEntryDetailDirections.actionGlobalBrowse() and so on.
 */
class ServiceEntryDetailDirections private constructor() {
  companion object {
    /**
     * The default requestKey is written out as a literal string rather than taken from a shared
     * constant, so renaming the key elsewhere will not change this default.
     */
    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    /**
     * Uses the same literal default requestKey as actionGlobalAddLifeExpectancy and
     * actionGlobalSelectListItem, so these three share one key value unless callers pass their
     * own.
     */
    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * Only vehicleId is required; calling actionGlobalAddVehicle(7) forwards (7, null, null,
     * false). actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take the
     * same four parameters with the same defaults.
     */
    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * The webAppUrl default is an empty string, read as no URL. Callers wanting a real address
     * must pass one.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Calling this with no arguments forwards part as null and partLocationId as -1.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * With only items given, the call forwards (items, -1, "SelectItemFragment.REQUEST", "Select
     * Item"), so -1 is passed when no entry is preselected.
     */
    fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item"
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * vehicleId is the only argument and may be omitted, in which case -1 is forwarded.
     */
    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * vehicleName and vehicleVinOrSn are both String?, so swapping them when forwarding would
     * still compile and would send the values to the wrong parameters.
     */
    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both arguments are nullable and default to null, so a call with no arguments forwards two
     * nulls and the destination gets neither a Document nor an FlFile.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * detailsResId defaults to -1 and continueText to null, while the image, title, details and
     * background must always be supplied. action defaults to FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)

    /**
     * All three arguments are optional; a bare call forwards (-1, null, false).
     */
    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections
        = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * Among the omitted text arguments, name and assetType default to an empty string, while
     * issueName and issueNumber have no default and assetName defaults to null. Omitted values
     * therefore reach the destination in two different forms. assetClickable is the only flag here
     * that defaults to true.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
        issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId,
        assetType, watchers)

    /**
     * Unlike actionGlobalViewIssue, assetName defaults to an empty string here rather than null.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    /**
     * The default state is AttachmentViewModel.State.LOCAL, while the remote photo and document
     * functions default to REMOTE. Passing another state overrides that.
     */
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long, unlike the Int ids elsewhere in this type, so the -1 default is a
     * Long -1. The text defaults are non-null empty strings, and localModeAssetId defaults to -1.
     */
    fun actionGlobalViewMentionComments(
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

    /**
     * Only canUpdate is required; state falls back to AttachmentViewModel.State.REMOTE.
     */
    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate,
        state)

    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * Here viewComments comes before vehicleId in the parameter list, unlike
     * actionGlobalViewServiceEntryDetail. Named arguments at call sites avoid mixing them up.
     */
    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections
        = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, while the other detail functions in this type default it
     * to false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * Only the reminder id is required; a call with one argument forwards it with viewComments
     * false.
     */
    fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * url and token are non-null and required, while title may be null.
     */
    fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebAppView(url, token, title)

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * Every argument is optional; a bare call forwards (-1, "", false, false), with name as an
     * empty string rather than null.
     */
    fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }
}
