/*
 * Exposes the navigation actions reachable from the part work order form as static factory
 * functions. Each one forwards its arguments unchanged, and in the same order, to the same-named
 * function on PartsGraphDirections and returns the NavDirections that call produces. The class
 * holds no state. Its only logic is the Kotlin default arguments, so changing a default here
 * changes what every caller that omits that argument sends.
 */
package com.norletix.go_app.features.parts.part_work_order_form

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
 * The private constructor blocks instances, so members are reached only through the companion, for
 * example PartWorkOrderFormFragmentDirections.actionGlobalBrowse().
 */
class PartWorkOrderFormFragmentDirections private constructor() {
  companion object {
    /**
     * requestKey defaults to the literal "SelectItemFragment.REQUEST", which is also the default
     * on the tread depth and list selection actions; a caller that expects a different key must
     * pass it explicitly.
     */
    fun actionGlobalAddLifeExpectancy(
        lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST",
    ): NavDirections = PartsGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy,
        requestKey)

    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        PartsGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * Shares its four-parameter shape and defaults with the serial number and VIN updates below;
     * only vehicleId is required, so actionGlobalAddVehicle(42) forwards (42, null, null, false).
     */
    fun actionGlobalAddVehicle(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false,
    ): NavDirections =
        PartsGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)

    /**
     * navigationSourceKey is nullable but has no default, so callers must still supply it, even as
     * null, while webAppUrl falls back to the empty string.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?,
        webAppUrl: String = ""): NavDirections =
        PartsGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    fun actionGlobalBrowse(): NavDirections = PartsGraphDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2(): NavDirections = PartsGraphDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment(): NavDirections =
        PartsGraphDirections.actionGlobalNotificationsFragment()

    /**
     * With no arguments this forwards (null, -1) to PartsGraphDirections.actionGlobalPartsGraph.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        PartsGraphDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalSelectInspectionForm(): NavDirections =
        PartsGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * The items array is handed over as it is; a call with only items forwards (items, -1,
     * "SelectItemFragment.REQUEST", "Select Item").
     */
    fun actionGlobalSelectListItem(
        items: Array<SelectItemFragment.Selectable>,
        selected: Int = -1,
        requestKey: String = "SelectItemFragment.REQUEST",
        title: String = "Select Item",
    ): NavDirections =
        PartsGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

    fun actionGlobalShopInstructions(): NavDirections = PartsGraphDirections.actionGlobalShopInstructions()

    /**
     * The function name sits on its own line after fun, which Kotlin reads the same as a one-line
     * declaration.
     */
    fun
        actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun
        actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalUpdateEquipmentSerialNumber(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false,
    ): NavDirections =
        PartsGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateVehicleVin(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false,
    ): NavDirections =
        PartsGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)

    /**
     * Takes exactly the same parameters and defaults as actionGlobalViewContactOverview, so
     * swapping the two calls changes only which PartsGraphDirections function builds the result,
     * not the arguments.
     */
    fun actionGlobalViewContactDetails(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

    fun actionGlobalViewContactOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

    /**
     * Both arguments are optional and nullable, so a bare call forwards (null, null) and leaves
     * any handling of that case to PartsGraphDirections.
     */
    fun actionGlobalViewDocument(
        document: Document? = null,
        aiInvoiceDoc: FlFile? = null,
    ): NavDirections = PartsGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * Four values are required; a call that gives only those forwards them followed by
     * detailsResId -1, continueText null and FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(
        featureImage: Int,
        title: String,
        details: String,
        backgroundResId: Int,
        detailsResId: Int = -1,
        continueText: String? = null,
        action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
        backgroundResId, detailsResId, continueText, action)

    fun actionGlobalViewFuelEntryDetail(
        fuelEntryId: Int = -1,
        fuelEntryDate: String? = null,
        viewComments: Boolean = false,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
        viewComments)

    fun actionGlobalViewImage(image: Image): NavDirections =
        PartsGraphDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * Only issueName and issueNumber are required, and the defaults mix conventions: assetName
     * defaults to null while name and assetType default to the empty string, and assetClickable
     * defaults to true. For example, actionGlobalViewIssue("Leak", "7") forwards id -1, issueId
     * -1, assetName null, assetClickable true, viewComments false, commentableId -1, create false,
     * name "", assetId -1, assetType "" and watchers false.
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
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName,
        assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

    /**
     * Every parameter is optional, and unlike in actionGlobalViewIssue, assetName here defaults to
     * the empty string rather than null.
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
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId,
        assetName, assetType, watchers)

    /**
     * state defaults to AttachmentViewModel.State.LOCAL here, while the remote photo and document
     * actions default it to State.REMOTE; passing state explicitly overrides either default.
     */
    fun actionGlobalViewLocalPhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption,
        state)

    /**
     * commentableId is a Long defaulting to -1L, unlike the Int ids elsewhere in this class, and
     * every String parameter defaults to the empty string, not null.
     */
    fun actionGlobalViewMentionComments(
        commentableId: Long = -1L,
        commentableType: String = "",
        localMode: Boolean = false,
        localCanCreate: Boolean = false,
        localModeAssetName: String = "",
        localModeAssetId: Int = -1,
        localModeAssetType: String = "",
        focusKeyboard: Boolean = false,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType,
        localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
        focusKeyboard)

    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
        PartsGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    fun actionGlobalViewRemotePhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption,
        state)

    /**
     * vehicleId comes before viewComments here, while the service reminder action below puts
     * viewComments second, so positional callers must follow each signature.
     */
    fun actionGlobalViewServiceEntryDetail(
        serviceEntryId: Int,
        vehicleId: Int = -1,
        viewComments: Boolean = false,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
        viewComments)

    fun actionGlobalViewServiceReminderDetail(
        serviceReminderId: Int,
        viewComments: Boolean = false,
        vehicleId: Int = -1,
        vehicleName: String? = null,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
        vehicleId, vehicleName)

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory(): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDirectory()

    /**
     * Only id is required; isLocal defaults to false.
     */
    fun
        actionGlobalViewSubmittedInspectionDetail(id: Int,
            isLocal: Boolean = false): NavDirections =
        PartsGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, while every other action in this class with a
     * viewComments parameter defaults it to false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
        vehicleAssignmentId: Int,
        vehicleId: Int,
        vehicleName: String?,
        viewComments: Boolean = true,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    fun actionGlobalViewVehicleOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(
        vehicleRenewalReminderId: Int,
        viewComments: Boolean = false,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewVehicles(): NavDirections = PartsGraphDirections.actionGlobalViewVehicles()

    fun actionGlobalViewWorkOrderDetail(
        workOrderId: Int,
        workOrderNumber: String?,
        viewComments: Boolean = false,
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
        viewComments)

    fun actionGlobalViewWorkOrders(): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrders()

    /**
     * All three arguments are required and have no defaults, and token is forwarded as a plain
     * String next to url and title.
     */
    fun actionGlobalWebAppView(
        url: String,
        token: String,
        title: String?,
    ): NavDirections = PartsGraphDirections.actionGlobalWebAppView(url, token, title)

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        PartsGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The only action here without the Global prefix; a call with no arguments forwards (-1, "",
     * false, false), with name defaulting to the empty string rather than null.
     */
    fun actionViewContacts(
        id: Int = -1,
        name: String? = "",
        viewComments: Boolean = false,
        viewDetails: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }
}
