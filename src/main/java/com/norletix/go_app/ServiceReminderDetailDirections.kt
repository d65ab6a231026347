/*
 * Exposes one navigation-action factory per destination, each returning a NavDirections value that
 * a caller hands to the navigation controller. Every method forwards its parameters, in the same
 * order, to the NavGraphDirections method of the same name. The layer's own logic is its default
 * arguments, mostly -1 for absent ids, null or an empty string for absent text, and false for
 * flags. The class keeps no state, so calls can be made in any order.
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
 * The private constructor blocks instances, so the companion functions are the only entry points.
 */
class ServiceReminderDetailDirections private constructor() {
  /**
   * Callers reach these functions through the class name, for example
   * ServiceReminderDetailDirections.actionGlobalBrowse(), with no instance.
   */
  companion object {
    /**
     * The requestKey default is the same literal used by actionGlobalAddTreadDepths and
     * actionGlobalSelectListItem, so these destinations share one result key unless a caller
     * passes its own.
     */
    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy,
        requestKey)

    /**
     * A screen that opens this and the life-expectancy or select-list destinations with default
     * keys will get results from all of them under the one key, so it needs a distinct requestKey
     * to tell them apart.
     */
    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths,
        requestKey)

    /**
     * This shares its four-parameter shape and defaults with
     * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin; for example,
     * actionGlobalAddVehicle(12) forwards (12, null, null, false).
     */
    fun actionGlobalAddVehicle(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalAddVehicle(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * navigationSourceKey has no default, so it must always be given, even as null, while
     * webAppUrl falls back to an empty string.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
        NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    /**
     * Takes no arguments, like actionGlobalHomeV2, actionGlobalViewVehicles and the other
     * parameterless actions, so it only chooses a destination.
     */
    fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both parameters are optional; calling with no arguments forwards (null, -1), with -1
     * standing for no location id.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part,
        partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId,
        shopName)

    fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * Only items is required; actionGlobalSelectListItem(items) forwards (items, -1,
     * "SelectItemFragment.REQUEST", "Select Item"), where -1 marks that no entry is preselected.
     */
    fun actionGlobalSelectListItem(
        items: Array<SelectItemFragment.Selectable>,
        selected: Int = -1,
        requestKey: String = "SelectItemFragment.REQUEST",
        title: String = "Select Item"
    ): NavDirections =
        NavGraphDirections.actionGlobalSelectListItem(items,
        selected, requestKey, title)

    fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * vehicleId defaults to -1, so the call also works with no vehicle given.
     */
    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * Same signature and defaults as actionGlobalAddVehicle and actionGlobalUpdateVehicleVin; only
     * the NavGraphDirections target differs.
     */
    fun actionGlobalUpdateEquipmentSerialNumber(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateVehicleVin(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * name has no default here, unlike actionViewContacts where it defaults to an empty string, so
     * callers must pass it, even as null.
     */
    fun actionGlobalViewContactDetails(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewContactDetails(id,
        name, viewComments, viewDetails)

    fun actionGlobalViewContactOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewContactOverview(id,
        name, viewComments, viewDetails)

    /**
     * Both arguments default to null, so actionGlobalViewDocument() forwards (null, null); callers
     * usually give one of the two.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections
        = NavGraphDirections.actionGlobalViewDocument(document,
        aiInvoiceDoc)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(
        id: Int,
        name: String?,
        viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewEquipmentDetail(id,
        name, viewComments)

    /**
     * The first four parameters are required; actionGlobalViewFeatureAlert(img, "T", "D", bg)
     * forwards (img, "T", "D", bg, -1, null, FeatureAlertActions.None).
     */
    fun actionGlobalViewFeatureAlert(
        featureImage: Int,
        title: String,
        details: String,
        backgroundResId: Int,
        detailsResId: Int = -1,
        continueText: String? = null,
        action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections =
        NavGraphDirections.actionGlobalViewFeatureAlert(featureImage,
        title, details, backgroundResId, detailsResId, continueText, action)

    /**
     * Every parameter is optional, so a call with no arguments forwards (-1, null, false).
     */
    fun actionGlobalViewFuelEntryDetail(
        fuelEntryId: Int = -1,
        fuelEntryDate: String? = null,
        viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * Only issueName and issueNumber are required; neighbouring Int and Boolean parameters can be
     * swapped by mistake, so named arguments are the safer way to set later ones. assetName
     * defaults to null, while name and assetType default to an empty string.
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
    ): NavDirections =
        NavGraphDirections.actionGlobalViewIssue(issueName,
        issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId,
        assetType, watchers)

    /**
     * Unlike actionGlobalViewIssue, assetName here defaults to an empty string rather than null,
     * so the two actions do not forward identical values for an omitted asset name.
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
    ): NavDirections =
        NavGraphDirections.actionGlobalViewIssues(id,
        commentableId, create, name, assetId, assetName, assetType, watchers)

    /**
     * Matches actionGlobalViewRemotePhotos apart from the state default, LOCAL here and REMOTE
     * there, which selects the attachment source unless the caller overrides it.
     */
    fun actionGlobalViewLocalPhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections =
        NavGraphDirections.actionGlobalViewLocalPhotos(canCreate,
        canDelete, showProfileOption, state)

    /**
     * commentableId is a Long with -1L as its default, while the other ids in this class are Int.
     * All text defaults are empty strings rather than null.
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
    ): NavDirections =
        NavGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
        focusKeyboard)

    /**
     * state defaults to AttachmentViewModel.State.REMOTE; canUpdate must always be given.
     */
    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
        NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate,
        state)

    fun actionGlobalViewRemotePhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections =
        NavGraphDirections.actionGlobalViewRemotePhotos(canCreate,
        canDelete, showProfileOption, state)

    /**
     * serviceEntryId is required, and vehicleId falls back to -1 when no vehicle is known.
     */
    fun actionGlobalViewServiceEntryDetail(
        serviceEntryId: Int,
        vehicleId: Int = -1,
        viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * Defaults forward (id, false, -1, null) when only serviceReminderId is given.
     */
    fun actionGlobalViewServiceReminderDetail(
        serviceReminderId: Int,
        viewComments: Boolean = false,
        vehicleId: Int = -1,
        vehicleName: String? = null
    ): NavDirections =
        NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, so callers must set it to true for inspections that are kept only
     * on the device.
     */
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections
        = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, while the other detail actions in this class default it
     * to false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
        vehicleAssignmentId: Int,
        vehicleId: Int,
        vehicleName: String?,
        viewComments: Boolean = true
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    fun actionGlobalViewVehicleOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleOverview(id,
        name, viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(
        vehicleRenewalReminderId: Int,
        viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewVehicles(): NavDirections =
        NavGraphDirections.actionGlobalViewVehicles()

    fun actionGlobalViewWorkOrderDetail(
        workOrderId: Int,
        workOrderNumber: String?,
        viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    fun actionGlobalViewWorkOrders(): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * token is required here but not in actionGlobalWebViewFragment, which takes only url and
     * title.
     */
    fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebAppView(url,
        token, title)

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url,
        title)

    /**
     * Every parameter is optional; actionViewContacts() forwards (-1, "", false, false), with an
     * empty name rather than null.
     */
    fun actionViewContacts(
        id: Int = -1,
        name: String? = "",
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionViewContacts(id,
        name, viewComments, viewDetails)
  }
}
