/*
 * Gives the tire form screen a set of navigation actions, each of which builds a NavDirections
 * value by passing its arguments to the function of the same name on NavGraphDirections. No
 * function here keeps state or adds logic. Arguments go through unchanged and in the order they
 * are declared, and the result is whatever NavGraphDirections returns, ready to hand to a
 * NavController. If a global action's parameters or defaults change, the matching function here
 * has to change the same way, or callers using this type will send the old shape.
 */
package com.norletix.go_app.features.tires.presentation.form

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
 * The private constructor means no instance can be made, so every action is reached through the
 * companion object.
 */
class TireFormFragmentDirections private constructor() {
  /**
   * Putting the functions in the companion lets callers write
   * TireFormFragmentDirections.actionX(...) without an instance.
   */
  companion object {
    /**
     * When requestKey is left out, the literal "SelectItemFragment.REQUEST" is forwarded.
     * actionGlobalAddTreadDepths and actionGlobalSelectListItem use the same default, so all three
     * share one key unless a caller passes another. A caller that waits for a result keyed this
     * way must use the same string it passed.
     */
    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * Only vehicleId is required. An omitted name, VIN or serial number is forwarded as null, and
     * saveOnInit as false. actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalUpdateVehicleVin take the same four parameters in the same order.
     */
    fun actionGlobalAddVehicle(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * navigationSourceKey must always be given, though it may be null. Only webAppUrl may be left
     * out.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both parameters are optional, so actionGlobalPartsGraph() forwards a null part and a
     * partLocationId of -1.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * Only items is required. For example, actionGlobalSelectListItem(arrayOf(a, b)) forwards
     * selected = -1, requestKey "SelectItemFragment.REQUEST" and title "Select Item". The selected
     * index is passed as given, with no check against the array's size.
     */
    fun actionGlobalSelectListItem(
        items: Array<SelectItemFragment.Selectable>,
        selected: Int = -1,
        requestKey: String = "SelectItemFragment.REQUEST",
        title: String = "Select Item",
    ): NavDirections =
        NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

    fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalUpdateEquipmentSerialNumber(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateVehicleVin(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)

    /**
     * This has the same four parameters and defaults as actionGlobalViewContactOverview, and each
     * forwards to its own global action.
     */
    fun actionGlobalViewContactDetails(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    fun actionGlobalViewContactOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both arguments default to null, so a call may pass a Document, an FlFile, both or neither.
     * Nothing here checks which combination was given.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * With only the four required arguments, this forwards detailsResId = -1, continueText = null
     * and action = FeatureAlertActions.None. featureImage, backgroundResId and detailsResId are
     * all plain Ints, so passing them by position is easy to get wrong.
     */
    fun actionGlobalViewFeatureAlert(
        featureImage: Int,
        title: String,
        details: String,
        backgroundResId: Int,
        detailsResId: Int = -1,
        continueText: String? = null,
        action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)

    fun actionGlobalViewFuelEntryDetail(
        fuelEntryId: Int = -1,
        fuelEntryDate: String? = null,
        viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * The thirteen parameters are forwarded by position. Four of them, id, issueId, commentableId
     * and assetId, are Ints that all default to -1, so named arguments at call sites keep them
     * apart. Only issueName and issueNumber are required. name and assetType default to "" while
     * assetName defaults to null.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
        issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId,
        assetType, watchers)

    /**
     * Every parameter here is optional, unlike actionGlobalViewIssue. assetName defaults to ""
     * here but to null there.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    /**
     * The three flags must be given. state defaults to AttachmentViewModel.State.LOCAL, while the
     * remote photo and document actions default to REMOTE.
     */
    fun actionGlobalViewLocalPhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long with default -1, while every other id in this type is an Int. The
     * string parameters are non-null and default to "". localModeAssetId defaults to -1.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * Only canUpdate is required. state falls back to AttachmentViewModel.State.REMOTE.
     */
    fun actionGlobalViewRemoteDocuments(
        canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * This takes the same parameters as actionGlobalViewLocalPhotos. Only the default state
     * differs: REMOTE instead of LOCAL.
     */
    fun actionGlobalViewRemotePhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * vehicleId comes before viewComments here. actionGlobalViewServiceReminderDetail uses the
     * opposite order, so positional calls copied between the two will not compile or will bind the
     * wrong values.
     */
    fun actionGlobalViewServiceEntryDetail(
        serviceEntryId: Int,
        vehicleId: Int = -1,
        viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * viewComments is the second parameter and vehicleId the third. Unlike the service entry
     * action, vehicleName is also forwarded and defaults to null.
     */
    fun actionGlobalViewServiceReminderDetail(
        serviceReminderId: Int,
        viewComments: Boolean = false,
        vehicleId: Int = -1,
        vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false and is forwarded so the destination can tell which kind of
     * inspection id it received.
     */
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, while the other detail actions in this type default it
     * to false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
        vehicleAssignmentId: Int,
        vehicleId: Int,
        vehicleName: String?,
        viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    fun actionGlobalViewVehicleOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(
        vehicleRenewalReminderId: Int,
        viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    fun actionGlobalViewWorkOrderDetail(
        workOrderId: Int,
        workOrderNumber: String?,
        viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * All three values are forwarded as given. url and token cannot be null, title can, and
     * nothing here checks their contents.
     */
    fun actionGlobalWebAppView(
        url: String,
        token: String,
        title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    /**
     * Unlike actionGlobalWebAppView, this takes no token. It forwards only the url and an optional
     * title.
     */
    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This is the only action whose name lacks the Global part. All four parameters are optional,
     * and name defaults to "", whereas actionGlobalViewContactDetails requires a name.
     */
    fun actionViewContacts(
        id: Int = -1,
        name: String? = "",
        viewComments: Boolean = false,
        viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }
}
