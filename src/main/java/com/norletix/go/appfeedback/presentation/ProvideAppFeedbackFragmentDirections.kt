/*
 * Builds the navigation requests that the app feedback screen can start, and every one of them
 * simply calls the matching function on NavGraphDirections with the same arguments. The companion
 * object holds only these pass-through functions and no state, so calls can be made in any order.
 * Each function may add default values for its parameters, and it returns the NavDirections object
 * made by the shared graph function without changing it.
 */
package com.norletix.go.appfeedback.presentation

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
 * The private constructor keeps the class from being created, so callers reach these functions
 * only through the companion, for example
 * ProvideAppFeedbackFragmentDirections.actionGlobalBrowse().
 */
@StabilityInferred(parameters = 1)
class ProvideAppFeedbackFragmentDirections private constructor() {
    /**
     * Each function passes its arguments on by position, not by name. If a parameter is reordered
     * here, the order must still match NavGraphDirections, or values of the same type will land in
     * the wrong argument without any compile error.
     */
    companion object {
        /**
         * If requestKey is left out, it takes the literal text "SelectItemFragment.REQUEST". The
         * tread depths and select list item functions use the same default, so all three give a
         * caller the same key unless the caller passes its own.
         */
        public fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        /**
         * This has the same requestKey default as the life expectancy function. Only the tread
         * depth data is required.
         */
        public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey:
                String = "SelectItemFragment.REQUEST"): NavDirections =
            NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * The same four parameters, with the same defaults, appear in the update serial number and
         * update VIN functions. With only vehicleId given, it sends null for the name and the VIN
         * or serial number, and false for saveOnInit.
         */
        public fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * webAppUrl defaults to an empty string (no URL) and is forwarded as is.
         * navigationSourceKey has no default, so callers must pass it explicitly, even when the
         * value is null.
         */
        public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String =
                ""): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Functions with no parameters return the graph's directions directly and add no arguments
         * of their own.
         */
        public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        public fun actionGlobalNotificationsFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both parameters are optional. Calling it with no arguments sends a null part and a
         * location id of -1, and this function does no check on either value.
         */
        public fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1,
        ): NavDirections = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * shopName has no default even though it is nullable, so callers must write the null
         * themselves when there is no name.
         */
        public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        public fun actionGlobalSelectInspectionForm(): NavDirections =
            NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * Only items is required. A call with just items sends selected -1, the shared request key
         * and the title "Select Item".
         */
        public fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected,
                requestKey, title)

        public fun actionGlobalShopInstructions(): NavDirections =
            NavGraphDirections.actionGlobalShopInstructions()

        public fun actionGlobalShopInstructionsBottomSheet(shopId: Int):
                NavDirections =
            NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * Leaving vehicleId out sends -1 on to the graph action.
         */
        public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1):
                NavDirections =
            NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int):
                NavDirections = NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * This mirrors actionGlobalAddVehicle parameter for parameter but calls a different graph
         * action.
         */
        public fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
                vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * This has the same signature as the two functions above. Only the graph action it calls
         * is different.
         */
        public fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * name is required even though it can be null. Both flags default to false.
         */
        public fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name,
                viewComments, viewDetails)

        public fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name,
                viewComments, viewDetails)

        /**
         * Both arguments are optional, so a call with no arguments sends two nulls.
         */
        public fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * The id defaults to -1 when it is not given.
         */
        public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalViewEquipment(id)

        public fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name,
                viewComments)

        /**
         * The first four parameters are required. If the rest are left out, it sends detailsResId
         * -1, a null continueText and FeatureAlertActions.None.
         */
        public fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
                details, backgroundResId, detailsResId, continueText, action)

        /**
         * Every parameter has a default, so a call with no arguments sends id -1, a null date and
         * false.
         */
        public fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
                fuelEntryDate, viewComments)

        public fun actionGlobalViewImage(image: Image): NavDirections =
            NavGraphDirections.actionGlobalViewImage(image)

        public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
                vehicleId)

        /**
         * The two issue labels are required but can be null. Among the optional text fields,
         * assetName defaults to null while name and assetType default to an empty string.
         * assetClickable is the one flag that defaults to true.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
                issueId, assetName, assetClickable, viewComments, commentableId, create, name,
                assetId, assetType, watchers)

        /**
         * Unlike actionGlobalViewIssue, assetName defaults to an empty string here, not null, so
         * the two issue routes get different empty values when it is left out.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create,
                name, assetId, assetName, assetType, watchers)

        /**
         * The three flags are required. The state defaults to LOCAL, while the remote photo and
         * document functions default to REMOTE.
         */
        public fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * commentableId is a Long, so its default is -1L and not the Int -1 used elsewhere. All
         * text parameters default to an empty string instead of null.
         */
        public fun actionGlobalViewMentionComments(
            commentableId: Long = -1L,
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
         * Only canUpdate is required. The attachment state defaults to REMOTE.
         */
        public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state:
                AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
            NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * This has the same parameters as actionGlobalViewLocalPhotos, but state defaults to
         * REMOTE.
         */
        public fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * vehicleId comes before viewComments here, but actionGlobalViewServiceReminderDetail puts
         * viewComments first. Because arguments are passed by position, that order has to be kept.
         */
        public fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
                vehicleId, viewComments)

        /**
         * viewComments comes before vehicleId, the reverse of the service entry function. Calls
         * that pass these by position must follow this order.
         */
        public fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewShopDetails(shopId)

        public fun actionGlobalViewShopDirectory(): NavDirections =
            NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false, so a call with only an id sends false.
         */
        public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections =
            NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, where the other detail routes default it to false.
         */
        public fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        /**
         * name is required but can be null. viewComments defaults to false.
         */
        public fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name,
                viewComments)

        public fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        public fun actionGlobalViewVehicles(): NavDirections =
            NavGraphDirections.actionGlobalViewVehicles()

        /**
         * The work order number is required but can be null. viewComments defaults to false.
         */
        public fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
                workOrderNumber, viewComments)

        public fun actionGlobalViewWorkOrders(): NavDirections =
            NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * Every parameter is required. Only the title can be null, while url and token must be
         * non-null strings.
         */
        public fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebAppView(url, token, title)

        public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Unlike actionGlobalViewContactDetails, every parameter here is optional. A call with no
         * arguments sends id -1, an empty name and two false flags.
         */
        public fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments,
                viewDetails)
    }
}
