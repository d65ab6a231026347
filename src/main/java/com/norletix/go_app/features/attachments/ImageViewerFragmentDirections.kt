/*
 * Exposes the global navigation actions available from the image viewer as functions on the
 * companion of a class that cannot be instantiated. Every function builds its NavDirections by
 * passing its own arguments, in the same order, to the like-named function on NavGraphDirections.
 * Destinations and how arguments are bundled are therefore decided there, not here. Defaults
 * declared here are what a caller gets when it omits an argument, and they are filled in before
 * forwarding. No state is kept, so calls may be made in any order.
 */
package com.norletix.go_app.features.attachments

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
 * The private constructor leaves the class as a pure namespace, so callers always go through the
 * companion, for example ImageViewerFragmentDirections.actionGlobalViewImage(image).
 */
class ImageViewerFragmentDirections private constructor() {
    public companion object {
        /**
         * The default requestKey is the literal "SelectItemFragment.REQUEST", the same string used
         * as the default by actionGlobalAddTreadDepths and actionGlobalSelectListItem. Callers
         * that must tell these results apart need to pass their own key.
         */
        public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        /**
         * Shares the requestKey default with actionGlobalAddLifeExpectancy and
         * actionGlobalSelectListItem; only the payload type differs.
         */
        public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Only vehicleId is required, so actionGlobalAddVehicle(5) forwards (5, null, null,
         * false). actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take
         * the same four parameters.
         */
        public fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey has no default and may be null. When webAppUrl is omitted, it
         * receives an empty string (no URL).
         */
        public fun actionGlobalAppFeedback(navigationSourceKey: String?,
                webAppUrl: String = ""): NavDirections =
                NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Takes no arguments, so every call yields directions to the same destination.
         */
        public fun actionGlobalBrowse(): NavDirections =
                NavGraphDirections.actionGlobalBrowse()

        public fun actionGlobalHomeV2(): NavDirections =
                NavGraphDirections.actionGlobalHomeV2()

        public fun actionGlobalNotificationsFragment(): NavDirections =
                NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both parameters are optional, so actionGlobalPartsGraph() forwards (null, -1).
         */
        public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections
                = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * shopName is nullable but has no default, so callers must pass it explicitly, even when
         * it is null.
         */
        public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        public fun actionGlobalSelectInspectionForm(): NavDirections =
                NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * With only items given, the call forwards (items, -1, "SelectItemFragment.REQUEST",
         * "Select Item"). The default title is a fixed English string rather than a string
         * resource.
         */
        public fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
                title)

        /**
         * This is the argument-free counterpart of actionGlobalShopInstructionsBottomSheet, which
         * requires a shopId.
         */
        public fun actionGlobalShopInstructions(): NavDirections =
                NavGraphDirections.actionGlobalShopInstructions()

        /**
         * shopId is required and has no default.
         */
        public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * vehicleId defaults to -1, so a call with no arguments still forwards a value.
         */
        public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1):
                NavDirections = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        /**
         * shopId is required and forwarded unchanged.
         */
        public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections
                = NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * The signature is identical to actionGlobalAddVehicle and actionGlobalUpdateVehicleVin,
         * so the function name alone selects the destination.
         */
        public fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
                vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * Same four parameters and defaults as actionGlobalUpdateEquipmentSerialNumber.
         */
        public fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * Same signature as actionGlobalViewContactOverview. Here name is required though
         * nullable, whereas actionViewContacts defaults it to "".
         */
        public fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
                viewDetails)

        /**
         * Identical parameters to actionGlobalViewContactDetails; both flags default to false.
         */
        public fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
                viewDetails)

        /**
         * Both arguments default to null, so a bare call forwards (null, null) unchanged.
         */
        public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
                NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * id defaults to -1 when omitted.
         */
        public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalViewEquipment(id)

        /**
         * id and name are required; viewComments defaults to false.
         */
        public fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage and backgroundResId are required Int values. detailsResId defaults to -1
         * and action defaults to FeatureAlertActions.None, so a four-argument call forwards
         * (featureImage, title, details, backgroundResId, -1, null, None).
         */
        public fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections =
                NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
                backgroundResId, detailsResId, continueText, action)

        /**
         * All three parameters are optional; an empty call forwards (-1, null, false).
         */
        public fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
                fuelEntryDate, viewComments)

        /**
         * image is non-null, so Kotlin rejects a null argument at compile time.
         */
        public fun actionGlobalViewImage(image: Image): NavDirections =
                NavGraphDirections.actionGlobalViewImage(image)

        /**
         * Both parameters are Int and are forwarded in the order inspectionFormId, then vehicleId.
         * Swapped arguments would still compile, so named arguments are the safer way to call
         * this.
         */
        public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int,
                vehicleId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Thirteen parameters, of which only issueName and issueNumber are required. Nullable
         * defaults are mixed: assetName defaults to null, while name and assetType default to "".
         * Named arguments keep the positional order from being misread.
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
            watchers: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
                issueId, assetName, assetClickable, viewComments, commentableId, create, name,
                assetId, assetType, watchers)

        /**
         * Every parameter is optional. Here assetName defaults to "", unlike actionGlobalViewIssue
         * where it defaults to null.
         */
        public fun actionGlobalViewIssues(
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
                assetId, assetName, assetType, watchers)

        /**
         * The three flags are required; state defaults to AttachmentViewModel.State.LOCAL, the
         * counterpart of actionGlobalViewRemotePhotos.
         */
        public fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections =
                NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * commentableId is a Long defaulting to -1L, while localModeAssetId is an Int defaulting
         * to -1. All string parameters are non-null and default to "".
         */
        public fun actionGlobalViewMentionComments(
            commentableId: Long = -1L,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
                commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
                localModeAssetType, focusKeyboard)

        /**
         * canUpdate is required; state defaults to AttachmentViewModel.State.REMOTE.
         */
        public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
                NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Mirrors actionGlobalViewLocalPhotos except that state defaults to REMOTE.
         */
        public fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections =
                NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * Parameter order is (serviceEntryId, vehicleId, viewComments), which differs from
         * actionGlobalViewServiceReminderDetail, where viewComments comes before vehicleId.
         */
        public fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
                vehicleId, viewComments)

        /**
         * serviceReminderId is required; the other three are optional and forwarded in declaration
         * order.
         */
        public fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
                viewComments, vehicleId, vehicleName)

        /**
         * shopId is required and forwarded unchanged.
         */
        public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewShopDetails(shopId)

        /**
         * Takes no arguments.
         */
        public fun actionGlobalViewShopDirectory(): NavDirections =
                NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false, so a call with only an id forwards (id, false).
         */
        public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id,
                isLocal)

        /**
         * viewComments defaults to true here, whereas the other viewComments parameters in this
         * file default to false.
         */
        public fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
                vehicleId, vehicleName, viewComments)

        /**
         * id and name are required; viewComments defaults to false.
         */
        public fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * Only the reminder id is required.
         */
        public fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections =
                NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        /**
         * Takes no arguments.
         */
        public fun actionGlobalViewVehicles(): NavDirections =
                NavGraphDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber is a nullable String, separate from the Int workOrderId.
         */
        public fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
                workOrderNumber, viewComments)

        /**
         * Takes no arguments.
         */
        public fun actionGlobalViewWorkOrders(): NavDirections =
                NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are non-null and required; title is nullable but must still be passed.
         */
        public fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        /**
         * Same as actionGlobalWebAppView but without a token.
         */
        public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections
                = NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Unlike the other functions, the name lacks "Global", yet it still forwards to
         * NavGraphDirections. An empty call forwards (-1, "", false, false).
         */
        public fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
