/*
 * Gives callers one place to build navigation requests from the shop instructions bottom sheet.
 * Every function in the companion object returns a NavDirections by handing its arguments, in the
 * same order, to the function of the same name on NavGraphDirections, and nothing is computed
 * here. The only local logic is each parameter's default value, which is applied before
 * forwarding. No state is kept, so the functions can be called in any order. The NavDirections
 * each one returns is what androidx Navigation's NavController takes to perform the move.
 */
package com.norletix.go_app.features.shop_directory.instructions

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
 * The private constructor prevents instances, so every entry point is reached through the
 * companion, for example ShopInstructionsBottomSheetDialogDirections.actionGlobalBrowse().
 */
public class ShopInstructionsBottomSheetDialogDirections private constructor() {
  public companion object {
    /**
     * The default request key is a literal string. The same literal is the default in
     * actionGlobalAddTreadDepths and actionGlobalSelectListItem, so a caller that omits it in any
     * of the three passes an identical key.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * vehicleId is required, the name and VIN-or-SN default to null, and saveOnInit defaults to
     * false. actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take the
     * same parameters in the same order, so a call can move between the three unchanged.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * navigationSourceKey is nullable but has no default, so callers must pass it, even if only as
     * null. webAppUrl defaults to "" (no URL).
     */
    public fun
        actionGlobalAppFeedback(navigationSourceKey: String?,
        webAppUrl: String = ""): NavDirections =
        NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    /**
     * Argument-free actions like this one just return whatever NavGraphDirections builds.
     */
    public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both arguments are optional, so actionGlobalPartsGraph() forwards (null, -1).
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    /**
     * shopName is nullable but has no default, so a caller with no name must still write it out,
     * as in actionGlobalRateShop(42, null).
     */
    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * Only items is required. actionGlobalSelectListItem(items) forwards (items, -1,
     * "SelectItemFragment.REQUEST", "Select Item"). The title default is a fixed literal, not a
     * resource lookup.
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    public fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    /**
     * shopId has no default here or in actionGlobalShowVehiclePickupDialogFragment, so both calls
     * need a real shop id.
     */
    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * vehicleId defaults to -1 when the caller omits it.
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
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * id and name are required, though name may be null. actionGlobalViewContactOverview below has
     * an identical signature, while actionViewContacts at the end makes id and name optional, with
     * -1 and "" as defaults.
     */
    public fun
        actionGlobalViewContactDetails(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun
        actionGlobalViewContactOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both parameters default to null, so actionGlobalViewDocument() forwards (null, null). This
     * function does not check that either one is supplied.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    /**
     * id defaults to -1, so actionGlobalViewEquipment() forwards -1.
     */
    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    public fun
        actionGlobalViewEquipmentDetail(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * featureImage and backgroundResId are plain Ints with no defaults.
     * actionGlobalViewFeatureAlert(img, "T", "D", bg) forwards (img, "T", "D", bg, -1, null,
     * FeatureAlertActions.None).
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
     * @param fuelEntryId Fuel entry id
     * @param fuelEntryDate Fuel entry date
     * @return [NavDirections]
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
        viewComments)

    /**
     * image is non-null, so the caller must already have an Image to pass.
     */
    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * Both ids are Int and both are required. If a positional call swaps them, it still compiles,
     * so named arguments guard the inspectionFormId-then-vehicleId order.
     */
    public fun
        actionGlobalViewInspectionsOverview(inspectionFormId: Int,
        vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * Only issueName and issueNumber must be passed, and both may be null. Named arguments matter
     * here because of the many Int and Boolean parameters. The defaults are not uniform: name and
     * assetType default to "", assetName defaults to null, and assetClickable defaults to true.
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
     * Every parameter is optional. Unlike actionGlobalViewIssue, assetName defaults to "" rather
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    /**
     * The three booleans are required. state defaults to LOCAL here but to REMOTE in
     * actionGlobalViewRemotePhotos, which otherwise has the same signature.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long, unlike the Int ids elsewhere. With no arguments this forwards (-1L,
     * "", false, false, "", -1, "", false). The string parameters default to "" and are non-null.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * canUpdate must be given, and state defaults to REMOTE.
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

    /**
     * serviceEntryId is required, and vehicleId falls back to -1.
     */
    public fun
        actionGlobalViewServiceEntryDetail(
        serviceEntryId: Int,
        vehicleId: Int = -1,
        viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * viewComments comes before vehicleId here, the reverse of actionGlobalViewServiceEntryDetail,
     * so positional callers must follow each function's own order.
     */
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
     * isLocal defaults to false when omitted.
     */
    public fun
        actionGlobalViewSubmittedInspectionDetail(id: Int,
        isLocal: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * @param [vehicleAssignmentId] Vehicle assignment id
     * @param [vehicleId] Vehicle id
     * @param [vehicleName] Vehicle name
     * @param [viewComments] View comments
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    /**
     * viewComments defaults to false here, while actionGlobalViewVehicleAssignmentDetail defaults
     * it to true.
     */
    public fun
        actionGlobalViewVehicleOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * @param vehicleRenewalReminderId Vehicle renewal reminder ID
     * @param viewComments View comments mode, by default is false
     */
    public fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    /**
     * workOrderNumber is nullable but has no default, so it must always be passed.
     */
    public fun
        actionGlobalViewWorkOrderDetail(
        workOrderId: Int,
        workOrderNumber: String?,
        viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * url and token are non-null and are forwarded as given. title may be null but must still be
     * supplied.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    /**
     * Takes the same arguments as actionGlobalWebAppView minus the token.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * All four arguments are optional, so actionViewContacts() forwards (-1, "", false, false).
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }
}
