/*
 * Exposes navigation actions for the part form screen by forwarding every call, with its arguments
 * unchanged and in the same order, to the same-named function on PartsGraphDirections and
 * returning the NavDirections it builds. No state is kept and nothing is checked or transformed
 * here, so the only defaults and null rules a caller gets are the ones written in these
 * signatures. A caller hands the result to an androidx navigation NavController, which reads the
 * action id and arguments from it. Renaming or retyping a parameter without matching
 * PartsGraphDirections breaks compilation, but swapping two same-typed parameters still compiles
 * and silently sends values to the wrong argument.
 */
package com.norletix.go_app.features.parts.form

import androidx.navigation.NavDirections

import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.PartsGraphDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor stops instances from being made, so every action is reached through the
 * companion, as in PartFormFragmentDirections.actionGlobalBrowse().
 */
class PartFormFragmentDirections private constructor() {
  companion object {
    /**
     * The requestKey default is a plain string literal, not a reference to a constant. The same
     * literal is the default in actionGlobalAddTreadDepths and actionGlobalSelectListItem, so a
     * caller that omits the key in any of the three passes the same string.
     */
    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        PartsGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        PartsGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * Only vehicleId is required. Calling actionGlobalAddVehicle(5) forwards (5, null, null,
     * false). actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take the
     * same four parameters with the same defaults.
     */
    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections =
        PartsGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
            saveOnInit)

    /**
     * navigationSourceKey has no default and must be passed explicitly, though it may be null.
     * webAppUrl falls back to an empty string rather than null.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = PartsGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    fun actionGlobalBrowse(): NavDirections = PartsGraphDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2(): NavDirections = PartsGraphDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment(): NavDirections =
        PartsGraphDirections.actionGlobalNotificationsFragment()

    /**
     * With no arguments this forwards a null part and a partLocationId of -1. No value is checked
     * here.
     */
    fun actionGlobalPartsGraph(part: Part? = null,
        partLocationId: Int = -1): NavDirections = PartsGraphDirections.actionGlobalPartsGraph(part,
        partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        PartsGraphDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalSelectInspectionForm(): NavDirections =
        PartsGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * Omitting the optional arguments forwards selected = -1, the shared request key literal and
     * the title "Select Item". The items array is passed straight through.
     */
    fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item"
    ): NavDirections = PartsGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    fun actionGlobalShopInstructions(): NavDirections =
        PartsGraphDirections.actionGlobalShopInstructions()

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * This signature is identical to actionGlobalViewContactOverview's, and only the target
     * function differs. Calling the wrong one of the two still compiles but builds a different
     * action.
     */
    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both arguments default to null, so a bare call forwards two nulls. Nothing here requires
     * that either one is set.
     */
    fun actionGlobalViewDocument(
      document: Document? = null,
      aiInvoiceDoc: FlFile? = null
    ): NavDirections = PartsGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean =
        false): NavDirections = PartsGraphDirections.actionGlobalViewEquipmentDetail(id, name,
        viewComments)

    /**
     * featureImage and backgroundResId are required Ints. detailsResId defaults to -1,
     * continueText to null and action to FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = PartsGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
        backgroundResId, detailsResId, continueText, action)

    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    fun actionGlobalViewImage(image: Image): NavDirections =
        PartsGraphDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * With thirteen positional parameters, several of them Ints and nullable Strings in a row,
     * named arguments are the way to avoid shifting values into the wrong slot. name and assetType
     * default to an empty string while assetName defaults to null, so omitting them forwards two
     * different kinds of "absent" value.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
        issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId,
        assetType, watchers)

    /**
     * In this action assetName defaults to an empty string, unlike actionGlobalViewIssue above,
     * where it defaults to null.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    /**
     * state defaults to LOCAL here, while actionGlobalViewRemoteDocuments and
     * actionGlobalViewRemotePhotos default it to REMOTE. Passing state explicitly overrides the
     * value that the function's name suggests.
     */
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = PartsGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long with a default of -1L, unlike the Int ids elsewhere in this object.
     * localModeAssetId stays an Int, so the two ids have different types.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * Only canUpdate is required, and state falls back to REMOTE.
     */
    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
        PartsGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = PartsGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * serviceEntryId is required, while vehicleId defaults to -1 and viewComments to false.
     */
    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * viewComments comes second here but third in actionGlobalViewServiceEntryDetail. Positional
     * calls copied between the two put values into different parameters.
     */
    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = PartsGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory(): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, so a call with only the id forwards (id, false).
     */
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
        PartsGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, whereas every other action in this object that takes
     * viewComments defaults it to false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleAssignmentDetail(
        vehicleAssignmentId, vehicleId, vehicleName, viewComments)

    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * The signature is wrapped over two lines, but the call still forwards the same two values in
     * order.
     */
    fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        PartsGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewVehicles(): NavDirections = PartsGraphDirections.actionGlobalViewVehicles()

    /**
     * workOrderNumber is a nullable String with no default, so a caller must pass it explicitly,
     * even as null.
     */
    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    fun actionGlobalViewWorkOrders(): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrders()

    /**
     * url and token are non-null Strings that are forwarded as given, and only title may be null.
     */
    fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?
    ): NavDirections = PartsGraphDirections.actionGlobalWebAppView(url, token, title)

    /**
     * This differs from actionGlobalWebAppView only in having no token parameter.
     */
    fun actionGlobalWebViewFragment(
      url: String,
      title: String?
    ): NavDirections = PartsGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This is the one action without the Global prefix, and it forwards to
     * PartsGraphDirections.actionViewContacts. name defaults to an empty string rather than null,
     * so a bare call forwards (-1, "", false, false).
     */
    fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = PartsGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }
}
