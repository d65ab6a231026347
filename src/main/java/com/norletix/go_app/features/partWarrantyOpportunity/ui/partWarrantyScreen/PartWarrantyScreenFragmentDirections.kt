/*
 * Builds navigation requests for the part warranty screen by handing every call to the function of
 * the same name on NavGraphDirections, so this screen reaches shared destinations without
 * declaring actions of its own. Each function takes the destination's arguments, fills in any the
 * caller leaves out from its own default values, and forwards them by position and unchanged. It
 * returns the NavDirections value that NavGraphDirections builds, which carries an action id and
 * an argument bundle. No state is kept between calls and no call depends on another. The defaults
 * are written out again here rather than read from NavGraphDirections, so the two sets can drift
 * apart if either side changes.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen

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
 * The private constructor leaves the companion object as the only way in, and nothing here creates
 * an instance of the class.
 */
class PartWarrantyScreenFragmentDirections private constructor() {
    companion object {
        
        /**
         * requestKey defaults to the literal text "SelectItemFragment.REQUEST", not to a constant
         * on SelectItemFragment, so changing such a constant would not change this default.
         */
        public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        
        /**
         * Uses the same literal requestKey default as actionGlobalAddLifeExpectancy, so two
         * screens opened with defaults carry identical keys.
         */
        public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
                "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        
        /**
         * Only vehicleId is required; for example, actionGlobalAddVehicle(7) forwards (7, null,
         * null, false). actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin
         * repeat this four-argument shape and differ only in the NavGraphDirections function they
         * call.
         */
        public fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        
        /**
         * navigationSourceKey has no default and must be passed even when null. webAppUrl defaults
         * to an empty string, which the feedback screen reads as no URL.
         */
        public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String =
                ""): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
                webAppUrl)

        
        public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        
        public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        
        public fun actionGlobalNotificationsFragment(): NavDirections =
                NavGraphDirections.actionGlobalNotificationsFragment()

        
        /**
         * Both arguments are optional, so actionGlobalPartsGraph() forwards part = null and
         * partLocationId = -1 as they stand, and nothing here checks that the id fits the part.
         */
        public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1):
                NavDirections = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        
        /**
         * shopName is nullable but has no default, so every call must pass it, even when the value
         * is null.
         */
        public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        
        public fun actionGlobalSelectInspectionForm(): NavDirections =
                NavGraphDirections.actionGlobalSelectInspectionForm()

        
        /**
         * items is passed as an array reference, and selected defaults to -1 with no bounds check
         * against items.size here, so any index reaches the destination unchanged.
         */
        public fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
                title)

        
        public fun actionGlobalShopInstructions(): NavDirections =
                NavGraphDirections.actionGlobalShopInstructions()

        
        public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        
        /**
         * vehicleId is the only argument and defaults to -1, so a call with no arguments works
         * here, while actionGlobalShopInstructionsBottomSheet and
         * actionGlobalShowVehiclePickupDialogFragment each require shopId.
         */
        public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1):
                NavDirections =
                NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        
        public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        
        public fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
                vehicleName, vehicleVinOrSn, saveOnInit)

        
        public fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        
        /**
         * Arguments keep the order id, name, viewComments, viewDetails, with both flags defaulting
         * to false. actionGlobalViewContactOverview and actionViewContacts use the same shape, but
         * actionViewContacts also makes id and name optional, with defaults -1 and an empty
         * string.
         */
        public fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
                viewDetails)

        
        public fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
                viewDetails)

        
        /**
         * The two attachments are optional and independent, so a call may pass a Document, an
         * FlFile, both or neither, and nothing here rejects the case where both are null.
         */
        public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile?
                = null): NavDirections = NavGraphDirections.actionGlobalViewDocument(document,
                aiInvoiceDoc)

        
        public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalViewEquipment(id)

        
        public fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        
        /**
         * featureImage, backgroundResId and detailsResId are plain Ints, so the compiler does not
         * check that they name resources. detailsResId defaults to -1 and action defaults to
         * FeatureAlertActions.None.
         */
        public fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
                details, backgroundResId, detailsResId, continueText, action)

        
        public fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
                fuelEntryDate, viewComments)

        
        public fun actionGlobalViewImage(image: Image): NavDirections =
                NavGraphDirections.actionGlobalViewImage(image)

        
        /**
         * Both ids are required and both are Int, so swapping inspectionFormId and vehicleId at a
         * call site would still compile; named arguments at the call site keep them apart.
         */
        public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
                vehicleId)

        
        /**
         * Thirteen arguments are forwarded by position, so their order here must match
         * NavGraphDirections.actionGlobalViewIssue exactly. id, issueId, commentableId and assetId
         * are all Int, so a reordering would compile and silently swap values. The defaults also
         * differ in kind: assetName defaults to null, name and assetType default to an empty
         * string, and assetClickable defaults to true.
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
         * Unlike actionGlobalViewIssue, assetName here defaults to an empty string rather than
         * null. Every argument is optional, so actionGlobalViewIssues() forwards (-1, -1, false,
         * "", -1, "", "", false).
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
         * state defaults to AttachmentViewModel.State.LOCAL. actionGlobalViewRemotePhotos takes
         * the same three flags but defaults state to REMOTE, and passing state explicitly
         * overrides either default.
         */
        public fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
                showProfileOption, state)

        
        /**
         * commentableId is a Long with default -1, unlike the Int ids elsewhere in this object.
         * The four localMode-prefixed arguments are forwarded whatever localMode is, because
         * nothing here ties them to it.
         */
        public fun actionGlobalViewMentionComments(
            commentableId: Long = -1,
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
         * canUpdate is required, and state defaults to REMOTE, the same default as
         * actionGlobalViewRemotePhotos.
         */
        public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
                NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        
        public fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
                showProfileOption, state)

        
        /**
         * The order is serviceEntryId, vehicleId, viewComments.
         * actionGlobalViewServiceReminderDetail puts viewComments before vehicleId, so positional
         * arguments copied between the two would fail to compile.
         */
        public fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
                vehicleId, viewComments)

        
        public fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
                viewComments, vehicleId, vehicleName)

        
        public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewShopDetails(shopId)

        
        public fun actionGlobalViewShopDirectory(): NavDirections =
                NavGraphDirections.actionGlobalViewShopDirectory()

        
        /**
         * isLocal defaults to false, so a caller opening a locally stored submission must set it
         * to true.
         */
        public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id,
                isLocal)

        
        /**
         * This is the only action in this object whose viewComments defaults to true; every other
         * viewComments default here is false.
         */
        public fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
                vehicleId, vehicleName, viewComments)

        
        public fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        
        public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
                viewComments: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        
        public fun actionGlobalViewVehicles(): NavDirections =
                NavGraphDirections.actionGlobalViewVehicles()

        
        public fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
                workOrderNumber, viewComments)

        
        public fun actionGlobalViewWorkOrders(): NavDirections =
                NavGraphDirections.actionGlobalViewWorkOrders()

        
        /**
         * url and token are required non-null Strings and title may be null. The values are
         * forwarded as given, with no checking or encoding here, and actionGlobalWebViewFragment
         * below takes no token.
         */
        public fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        
        public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalWebViewFragment(url, title)

        
        /**
         * This is the only function here without the Global prefix. It still forwards to
         * NavGraphDirections.actionViewContacts, and all four of its arguments are optional.
         */
        public fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
