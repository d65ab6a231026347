/*
 * Builds NavDirections for destinations reachable from the installed tires list. Every function
 * hands its arguments, in declared order, to the function of the same name in NavGraphDirections
 * and returns that result unchanged. Nothing is stored or validated, so calls are independent and
 * can happen in any order. Defaults declared here are evaluated in these wrappers and passed on
 * explicitly, so NavGraphDirections' own defaults are never reached through this path. Keeping
 * both sets of defaults and parameter orders aligned is the main rule when editing.
 */
package com.norletix.go_app.features.tires.presentation.list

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

// Navigation actions for this screen; all of them forward to the global actions in NavGraphDirections.
@StabilityInferred(parameters = 1)
class InstalledTiresListFragmentDirections private constructor() {
    /**
     * The private constructor leaves the companion as the only entry point, so callers write
     * InstalledTiresListFragmentDirections.actionGlobalBrowse() and never hold an instance.
     */
    companion object {
        /**
         * The requestKey default is a literal string, not a reference to a constant. The same
         * literal is repeated as the default in actionGlobalAddTreadDepths and
         * actionGlobalSelectListItem, so the three stay equal only if they are edited together.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST"):
            NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * actionGlobalAddVehicle, actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalUpdateVehicleVin take the identical (Int, String?, String?, Boolean) list
         * with identical defaults, so calling the wrong one still compiles. Only the chosen name
         * decides the destination; for example, actionGlobalAddVehicle(42) forwards (42, null,
         * null, false).
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey accepts null but has no default, so callers must pass it explicitly
         * even when they have no key.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
            NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both arguments are optional and independent: actionGlobalPartsGraph() forwards (null,
         * -1), and nothing here requires a location id to accompany a part or the reverse.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * Arguments go through by position, so actionGlobalSelectListItem(items) forwards (items,
         * -1, "SelectItemFragment.REQUEST", "Select Item").
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.actionGlobalShopInstructions()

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
        ): NavDirections =
            NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * This function, actionGlobalViewContactOverview and actionViewContacts all forward (Int,
         * String?, Boolean, Boolean). The first two require id and name, while actionViewContacts
         * makes every argument optional, defaulting to (-1, "", false, false).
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

        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
            NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage, backgroundResId and detailsResId are all Int and forwarded by position, so
         * swapping them here or at a call site compiles silently. detailsResId defaults to -1 and
         * action to FeatureAlertActions.None.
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
            NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId,
                    continueText, action)

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Thirteen arguments are forwarded by position, and neighbours share types (id and issueId
         * are Int; issueName and issueNumber are String?). The order in this call must therefore
         * match NavGraphDirections exactly, or values land in the wrong slot without a compile
         * error. assetName starts as null while name and assetType start as "", and assetClickable
         * is the only flag defaulting to true.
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
         * Unlike actionGlobalViewIssue, assetName here defaults to "" rather than null. There is
         * no issueName, issueNumber, issueId or assetClickable. actionGlobalViewIssues() forwards
         * (-1, -1, false, "", -1, "", "", false).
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
         * The local and remote photo wrappers share a signature and differ only in the default
         * state: LOCAL here, REMOTE in actionGlobalViewRemotePhotos. An explicitly passed state
         * overrides it, so the function name alone does not fix which state is sent.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption,
                state)

        /**
         * commentableId is a Long defaulting to -1, unlike the Int ids elsewhere in this class, so
         * an Int id must be widened before passing. The local-mode arguments are forwarded whether
         * or not localMode is true; nothing checks them against each other.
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
                localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * canUpdate has no default while state defaults to REMOTE, so
         * actionGlobalViewRemoteDocuments(true) forwards (true, AttachmentViewModel.State.REMOTE).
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
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption,
                state)

        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
                viewComments)

        /**
         * viewComments comes before vehicleId here, whereas actionGlobalViewServiceEntryDetail
         * puts vehicleId before viewComments. Named arguments avoid mixing the two orders up.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
                vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while every other wrapper in this class with a
         * viewComments argument defaults it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName,
                    viewComments)

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false):
            NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
                viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * None of the three arguments has a default, so every caller supplies url and token
         * explicitly, while title alone may be null.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?,
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebViewFragment(url, title)

        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
