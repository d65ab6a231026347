/*
 * Builds navigation actions for the work order watchers screen, each returning a NavDirections by
 * passing its arguments unchanged and in the same order to the same-named function on
 * WorkOrderDetailDirections. Nothing is stored or computed here. The only behaviour of its own is
 * the parameter defaults, which fill in omitted arguments before the call is forwarded. The
 * returned NavDirections, as the androidx.navigation interface defines it, pairs an action id with
 * an argument Bundle, and is what a NavController takes when navigating.
 */
package com.norletix.go_app.features.work_orders.detail.watchers

import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.WorkOrderDetailDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor means the class is never instantiated, so every action is reached
 * through the companion, as WorkOrderWatchersFragmentDirections.actionGlobalBrowse() and so on.
 */
class WorkOrderWatchersFragmentDirections private constructor() {
  companion object {
    /**
     * The requestKey default is the literal "SelectItemFragment.REQUEST", passed through as is.
     * The same literal is the default in actionGlobalAddTreadDepths and
     * actionGlobalSelectListItem, so any of these opened without an explicit key receive the same
     * key string. A caller listening for a result has to match whichever key was actually
     * forwarded.
     */
    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        WorkOrderDetailDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        WorkOrderDetailDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * actionGlobalAddVehicle, actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalUpdateVehicleVin share this exact parameter list and defaults, and only
     * vehicleId is required. For example, actionGlobalAddVehicle(42) forwards (42, null, null,
     * false).
     */
    fun actionGlobalAddVehicle(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false
    ): NavDirections =
        WorkOrderDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * navigationSourceKey has no default and must be passed, though null is accepted. webAppUrl
     * falls back to an empty string rather than null.
     */
    fun actionGlobalAppFeedback(
        navigationSourceKey: String?,
        webAppUrl: String = ""
    ): NavDirections = WorkOrderDetailDirections.actionGlobalAppFeedback(
        navigationSourceKey,
        webAppUrl
    )

    fun actionGlobalBrowse(): NavDirections = WorkOrderDetailDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2(): NavDirections = WorkOrderDetailDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment(): NavDirections = WorkOrderDetailDirections.actionGlobalNotificationsFragment()

    /**
     * Both arguments are optional, so actionGlobalPartsGraph() forwards (null, -1).
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        WorkOrderDetailDirections.actionGlobalPartsGraph(part, partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            WorkOrderDetailDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalSelectInspectionForm(): NavDirections =
        WorkOrderDetailDirections.actionGlobalSelectInspectionForm()

    /**
     * The items array is handed on as the same reference, without copying. With only items given,
     * the call forwards (items, -1, "SelectItemFragment.REQUEST", "Select Item").
     */
    fun actionGlobalSelectListItem(
        items: Array<SelectItemFragment.Selectable>,
        selected: Int = -1,
        requestKey: String = "SelectItemFragment.REQUEST",
        title: String = "Select Item"
    ): NavDirections = WorkOrderDetailDirections.actionGlobalSelectListItem(
        items, selected,
        requestKey, title
    )

    fun actionGlobalShopInstructions(): NavDirections =
        WorkOrderDetailDirections.actionGlobalShopInstructions()

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        WorkOrderDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        WorkOrderDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        WorkOrderDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalUpdateEquipmentSerialNumber(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false
    ): NavDirections =
        WorkOrderDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateVehicleVin(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false
    ): NavDirections = WorkOrderDetailDirections.actionGlobalUpdateVehicleVin(
        vehicleId,
        vehicleName,
        vehicleVinOrSn,
        saveOnInit
    )

    fun actionGlobalViewContactDetails(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections =
        WorkOrderDetailDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

    fun actionGlobalViewContactOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewContactOverview(
        id, name, viewComments, viewDetails
    )

    /**
     * Both parameters default to null, so actionGlobalViewDocument() forwards two nulls. This
     * function does not require either of them to be set.
     */
    fun actionGlobalViewDocument(
        document: Document? = null,
        aiInvoiceDoc: FlFile? = null
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        WorkOrderDetailDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(
        id: Int,
        name: String?,
        viewComments: Boolean = false
    ): NavDirections =
        WorkOrderDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * Forwarding is positional, and featureImage, backgroundResId and detailsResId are all Int.
     * Swapping any two of them at a call site would still compile but send the wrong values, so
     * named arguments are the safer way to call this. A call with only the four required values
     * forwards detailsResId -1, continueText null and action FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(
        featureImage: Int,
        title: String,
        details: String,
        backgroundResId: Int,
        detailsResId: Int = -1,
        continueText: String? = null,
        action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewFeatureAlert(
        featureImage, title, details,
        backgroundResId, detailsResId, continueText, action
    )

    /**
     * Every parameter is optional; an empty call forwards (-1, null, false).
     */
    fun actionGlobalViewFuelEntryDetail(
        fuelEntryId: Int = -1,
        fuelEntryDate: String? = null,
        viewComments: Boolean = false
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

    fun actionGlobalViewImage(image: Image): NavDirections =
        WorkOrderDetailDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        WorkOrderDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * The thirteen parameters are forwarded in declaration order. name and assetType are nullable
     * but default to "" rather than null, and assetClickable is the only Boolean here that
     * defaults to true. For example, actionGlobalViewIssue("Leak", "12") forwards ("Leak", "12",
     * -1, -1, null, true, false, -1, false, "", -1, "", false).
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
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewIssue(
        issueName, issueNumber, id, issueId,
        assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers
    )

    /**
     * All eight parameters are optional. Unlike actionGlobalViewIssue, assetName defaults here to
     * "" rather than null, so the two actions differ when called with defaults.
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
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewIssues(
        id, commentableId,
        create, name, assetId, assetName, assetType, watchers
    )

    /**
     * state defaults to AttachmentViewModel.State.LOCAL. The remote photo and remote document
     * actions below default it to REMOTE instead, so callers reusing one of them for the other
     * mode have to pass state explicitly.
     */
    fun actionGlobalViewLocalPhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewLocalPhotos(
        canCreate,
        canDelete, showProfileOption, state
    )

    /**
     * commentableId is a Long here, while every other id in this class is an Int. All string
     * parameters are non-null and default to "", so the forwarded values are never null.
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
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewMentionComments(
        commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard
    )

    /**
     * Only canUpdate is required; state is REMOTE unless the caller overrides it.
     */
    fun actionGlobalViewRemoteDocuments(
        canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewRemoteDocuments(canUpdate,
        state)

    /**
     * Takes the same parameters as actionGlobalViewLocalPhotos, differing only in the REMOTE
     * default for state.
     */
    fun actionGlobalViewRemotePhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewRemotePhotos(
        canCreate,
        canDelete, showProfileOption, state
    )

    /**
     * Only serviceEntryId is required. Note that vehicleId comes before viewComments here.
     */
    fun actionGlobalViewServiceEntryDetail(
        serviceEntryId: Int,
        vehicleId: Int = -1,
        viewComments: Boolean = false
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

    /**
     * viewComments comes before vehicleId here, the reverse of actionGlobalViewServiceEntryDetail.
     * Positional calls copied between the two would therefore bind the wrong parameters; because
     * the types differ, such a call should fail to compile.
     */
    fun actionGlobalViewServiceReminderDetail(
        serviceReminderId: Int,
        viewComments: Boolean = false,
        vehicleId: Int = -1,
        vehicleName: String? = null
    ): NavDirections =
            WorkOrderDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        WorkOrderDetailDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory(): NavDirections =
        WorkOrderDetailDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, so a bare id is forwarded as (id, false).
     */
    fun actionGlobalViewSubmittedInspectionDetail(
        id: Int,
        isLocal: Boolean = false
    ): NavDirections =
        WorkOrderDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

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
            WorkOrderDetailDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    fun actionGlobalViewVehicleOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(
        vehicleRenewalReminderId: Int,
        viewComments: Boolean = false
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId, viewComments)

    fun actionGlobalViewVehicles(): NavDirections = WorkOrderDetailDirections.actionGlobalViewVehicles()

    fun actionGlobalViewWorkOrderDetail(
        workOrderId: Int,
        workOrderNumber: String?,
        viewComments: Boolean = false
    ): NavDirections = WorkOrderDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

    fun actionGlobalViewWorkOrders(): NavDirections =
        WorkOrderDetailDirections.actionGlobalViewWorkOrders()

    /**
     * All three are required, and token is forwarded as a plain String with no handling in this
     * class.
     */
    fun actionGlobalWebAppView(
        url: String,
        token: String,
        title: String?
    ): NavDirections = WorkOrderDetailDirections.actionGlobalWebAppView(url, token, title)

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        WorkOrderDetailDirections.actionGlobalWebViewFragment(url, title)

    /**
     * Matches actionGlobalViewContactDetails in shape, but every parameter is optional: id falls
     * back to -1 and name to "".
     */
    fun actionViewContacts(
        id: Int = -1,
        name: String? = "",
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections = WorkOrderDetailDirections.actionViewContacts(id, name, viewComments, viewDetails)

    /**
     * Has the same parameters and defaults as actionGlobalViewVehicleOverview but forwards to a
     * different, non-global action on WorkOrderDetailDirections.
     */
    fun actionWorkOrderDetailToVehicleOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false
    ): NavDirections =
            WorkOrderDetailDirections.actionWorkOrderDetailToVehicleOverview(id, name, viewComments)
  }
}
