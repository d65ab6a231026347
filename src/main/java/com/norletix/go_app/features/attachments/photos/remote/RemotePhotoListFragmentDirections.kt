/*
 * Builds the navigation actions available from a screen that lists remote photos, each returning a
 * NavDirections made by the method of the same name on NavGraphDirections. Every method passes its
 * arguments through by name without changing them. When a caller leaves out an optional argument,
 * the default declared here is used instead. No state is kept and no call order is required. The
 * returned object can be handed to NavController.navigate. Because the defaults are the only thing
 * this layer adds, changing one affects only callers that omit that argument.
 */
package com.norletix.go_app.features.attachments.photos.remote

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
 * The private constructor means the class can never be instantiated. Every action lives in the
 * companion object, so callers write RemotePhotoListFragmentDirections.actionX(...) directly.
 */
public class RemotePhotoListFragmentDirections private constructor() {
  public companion object {
    /**
     * The requestKey default is a plain string literal, not a reference to a shared constant. The
     * same literal appears in actionGlobalAddTreadDepths and actionGlobalSelectListItem, so the
     * three copies must be edited together to stay identical.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * This method has the same four parameters as actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalUpdateVehicleVin, and only the target method differs. For example,
     * actionGlobalAddVehicle(7) forwards vehicleId 7, a null name, a null vehicleVinOrSn and
     * saveOnInit false.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId = vehicleId, vehicleName
        = vehicleName, vehicleVinOrSn = vehicleVinOrSn, saveOnInit = saveOnInit)

    /**
     * navigationSourceKey has no default, so it must always be passed, even when it is null.
     * webAppUrl falls back to an empty string.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String =
        ""): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey =
        navigationSourceKey, webAppUrl = webAppUrl)

    public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both arguments are optional, so a call with none forwards a null part and a partLocationId
     * of -1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part = part, partLocationId =
        partLocationId)

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId = shopId, shopName = shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * The items array is forwarded as the same reference, not copied here. When omitted, selected
     * becomes -1 and title becomes "Select Item".
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items = items, selected =
        selected, requestKey = requestKey, title = title)

    public fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    /**
     * shopId is required here and in actionGlobalShowVehiclePickupDialogFragment, while
     * actionGlobalShopInstructions takes no arguments at all.
     */
    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId = shopId)

    /**
     * When omitted, vehicleId is forwarded as -1.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId = vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId = shopId)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId =
        vehicleId, vehicleName = vehicleName, vehicleVinOrSn = vehicleVinOrSn, saveOnInit =
        saveOnInit)

    /**
     * This follows the same pattern as actionGlobalAddVehicle: only vehicleId is required, and the
     * other three arguments default to null, null and false.
     */
    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId = vehicleId,
        vehicleName = vehicleName, vehicleVinOrSn = vehicleVinOrSn, saveOnInit = saveOnInit)

    /**
     * The contact details and contact overview actions share an identical signature and defaults.
     * Only the destination method called on NavGraphDirections tells them apart.
     */
    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id = id, name = name,
        viewComments = viewComments, viewDetails = viewDetails)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id = id, name = name,
        viewComments = viewComments, viewDetails = viewDetails)

    /**
     * Both arguments default to null, so a call with no arguments forwards two nulls. Nothing here
     * requires that either one is set.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document = document, aiInvoiceDoc
        = aiInvoiceDoc)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id = id)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id = id, name = name,
        viewComments = viewComments)

    /**
     * Only detailsResId, continueText and action are optional, defaulting to -1, null and
     * FeatureAlertActions.None. The four leading arguments must always be supplied.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage = featureImage,
        title = title, details = details, backgroundResId = backgroundResId, detailsResId = detailsResId,
        continueText = continueText, action = action)

    /**
     * All three arguments are optional, so the call can be made with none of them: fuelEntryId is
     * then -1, fuelEntryDate is null and viewComments is false.
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId =
        fuelEntryId, fuelEntryDate = fuelEntryDate, viewComments = viewComments)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image = image)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId =
        inspectionFormId, vehicleId = vehicleId)

    /**
     * Only issueName and issueNumber are required among thirteen parameters. Note that name and
     * assetType default to an empty string while assetName defaults to null, and this difference
     * is forwarded unchanged. For example, actionGlobalViewIssue("Leak", "12") forwards id -1,
     * issueId -1, assetClickable true, create false, name "", assetId -1 and watchers false.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName = issueName, issueNumber =
        issueNumber, id = id, issueId = issueId, assetName = assetName, assetClickable =
        assetClickable, viewComments = viewComments, commentableId = commentableId, create = create,
        name = name, assetId = assetId, assetType = assetType, watchers = watchers)

    /**
     * Unlike actionGlobalViewIssue, assetName here defaults to an empty string rather than null.
     * Every parameter is optional.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id = id, commentableId =
        commentableId, create = create, name = name, assetId = assetId, assetName = assetName,
        assetType = assetType, watchers = watchers)

    /**
     * state defaults to LOCAL here but to REMOTE in actionGlobalViewRemotePhotos, and the two
     * signatures are otherwise identical. A call with just the three booleans therefore gets its
     * state from which of the two methods is used.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate = canCreate,
        canDelete = canDelete, showProfileOption = showProfileOption, state = state)

    /**
     * commentableId is a Long, so its default of -1 is a Long value, unlike the Int defaults
     * elsewhere. All eight parameters are optional.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId =
        commentableId, commentableType = commentableType, localMode = localMode, localCanCreate =
        localCanCreate, localModeAssetName = localModeAssetName, localModeAssetId = localModeAssetId,
        localModeAssetType = localModeAssetType, focusKeyboard = focusKeyboard)

    /**
     * Only canUpdate is required; state defaults to REMOTE.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections =
        NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate = canUpdate, state = state)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate = canCreate,
        canDelete = canDelete, showProfileOption = showProfileOption, state = state)

    /**
     * serviceEntryId is required. When omitted, vehicleId falls back to -1 and viewComments to
     * false.
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId =
        serviceEntryId, vehicleId = vehicleId, viewComments = viewComments)

    /**
     * The parameter order differs from actionGlobalViewServiceEntryDetail, with viewComments
     * coming before vehicleId. Callers passing arguments by position must follow this order.
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId =
        serviceReminderId, viewComments = viewComments, vehicleId = vehicleId, vehicleName =
        vehicleName)

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId = shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, so callers must pass true explicitly to open a locally held
     * inspection.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id = id,
        isLocal = isLocal)

    /**
     * viewComments defaults to true here, whereas the other detail actions in this companion
     * default it to false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId
        = vehicleAssignmentId, vehicleId = vehicleId, vehicleName = vehicleName, viewComments =
        viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id = id, name = name,
        viewComments = viewComments)

    /**
     * Only the reminder id is required; viewComments falls back to false.
     */
    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId =
        vehicleRenewalReminderId, viewComments = viewComments)

    public fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    /**
     * workOrderNumber is a required parameter even though it is nullable, so callers must pass
     * null explicitly when they have no number.
     */
    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId = workOrderId,
        workOrderNumber = workOrderNumber, viewComments = viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * token is a non-null String forwarded exactly as given, while title may be null. None of the
     * three has a default.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url = url, token = token, title =
        title)

    /**
     * Unlike actionGlobalWebAppView, this action takes no token, only a url and an optional title.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url = url, title = title)

    /**
     * Despite lacking the Global prefix, this delegates to NavGraphDirections in the same way as
     * the others. name defaults to an empty string rather than null, and id defaults to -1.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id = id, name = name, viewComments =
        viewComments, viewDetails = viewDetails)
  }
}
