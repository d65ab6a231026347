/*
 * Builds navigation actions for the notifications inbox screen. Each companion function creates a
 * NavDirections by passing its arguments, in the same order and unchanged by this code, to the
 * function of the same name on NavGraphDirections. The class holds no state, and its only
 * constructor is private, so callers use the companion functions directly. Default values are
 * declared in this file, so a caller that omits an argument gets the value written here.
 */
package com.norletix.go.features.notifications.presentation.inbox

import androidx.compose.runtime.internal.StabilityInferred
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
 * The private constructor means the class cannot be created from outside, so the companion object
 * is the only way to reach these actions.
 */
@StabilityInferred(parameters = 1)
class NotificationsInboxFragmentDirections private constructor() {
    /**
     * No function here checks its arguments, so ids, names and flags reach NavGraphDirections
     * exactly as given, including negative ids and nulls.
     */
    companion object {
        /**
         * When requestKey is omitted it is "SelectItemFragment.REQUEST", the same default used by
         * actionGlobalAddTreadDepths and actionGlobalSelectListItem. Calls that omit it therefore
         * all pass that one key, so give a distinct key when the results must be kept apart.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections =
            NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        /**
         * Mirrors actionGlobalAddLifeExpectancy with a TreadDepthsData payload and the same shared
         * requestKey default.
         */
        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections =
            NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Only vehicleId is required, so actionGlobalAddVehicle(42) forwards (42, null, null,
         * false). actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take
         * the same four parameters with the same defaults, so keep them alike by changing all
         * three.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey has no default even though it accepts null, so callers must pass it
         * explicitly. When webAppUrl is omitted, an empty string is forwarded, which the
         * feedback screen reads as no URL.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = """"""): NavDirections =
            NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * The parameterless actions here and below only pick a destination and pass no arguments
         * along.
         */
        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * part defaults to null and partLocationId to -1, so actionGlobalPartsGraph() forwards
         * (null, -1).
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * Both arguments are required, but shopName may still be passed as null.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * For example, actionGlobalSelectListItem(arrayOf(a, b)) forwards the two items with
         * selected = -1, requestKey "SelectItemFragment.REQUEST" and title "Select Item". The
         * title default is a raw string literal, so it is plain text with no escapes.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = """Select Item""",
        ): NavDirections =
            NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.actionGlobalShopInstructions()

        /**
         * Unlike actionGlobalShowShopServiceInstructionsFragment below, this id has no default and
         * must be given.
         */
        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * vehicleId is optional and defaults to -1.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * Same parameters and defaults as actionGlobalAddVehicle; only the NavGraphDirections
         * action it forwards to differs.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * actionGlobalViewContactDetails and actionGlobalViewContactOverview take the same
         * arguments and defaults: id and name are required and both flags default to false. They
         * differ only in the action they forward to.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both arguments are optional, so actionGlobalViewDocument() forwards two nulls. This code
         * does not require either one to be set.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
            NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * id defaults to -1, so the no-argument call forwards -1.
         */
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage, title, details and backgroundResId are required. After them, detailsResId
         * defaults to -1, continueText to null and action to FeatureAlertActions.None.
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
            NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId,
                detailsResId, continueText, action)

        /**
         * Every argument is optional here, so actionGlobalViewFuelEntryDetail() forwards (-1,
         * null, false).
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * issueName and issueNumber are required but nullable. The defaults mix null and empty
         * strings: assetName is null while name and assetType are "". assetClickable is the only
         * flag that defaults to true, so actionGlobalViewIssue(null, null) forwards assetName =
         * null, name = "" and assetClickable = true.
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
            NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName,
                assetClickable, viewComments, commentableId, create, name, assetId, assetType,
                watchers)

        /**
         * Shares several parameters with actionGlobalViewIssue, but here assetName defaults to ""
         * rather than null. It has no issueName, issueNumber, issueId, assetClickable or
         * viewComments.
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
            NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName,
                assetType, watchers)

        /**
         * The three permission flags are required. state defaults to
         * AttachmentViewModel.State.LOCAL, while actionGlobalViewRemotePhotos takes the same flags
         * with REMOTE as its default.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long here, defaulting to -1L, unlike the Int ids elsewhere in this
         * object. Every other argument also has a default, so the no-argument call forwards (-1L,
         * "", false, false, "", -1, "", false).
         */
        fun actionGlobalViewMentionComments(
            commentableId: Long = -1L,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = """""",
            focusKeyboard: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode,
                localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * Only canUpdate is required; state defaults to AttachmentViewModel.State.REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * serviceEntryId is required, and vehicleId defaults to -1.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * viewComments comes before vehicleId in this parameter list, which is not the order used
         * by actionGlobalViewServiceEntryDetail. Named arguments keep callers from mixing the two
         * up.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId,
                vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false, so passing only the id forwards (id, false).
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, unlike the detail actions around it, where it
         * defaults to false. Omit it only when true is wanted.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName,
                viewComments)

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber has no default even though it is nullable, so a caller without a number
         * must pass null explicitly.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are required non-null strings and title is nullable. All three are
         * forwarded as given.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?,
        ): NavDirections =
            NavGraphDirections.actionGlobalWebAppView(url, token, title)

        /**
         * Takes the same url and title as actionGlobalWebAppView, but without the token.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Unlike the other actions, its name has no Global part, yet it still forwards to
         * NavGraphDirections. Every argument has a default, and name defaults to "", whereas
         * actionGlobalViewContactDetails requires id and name.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
