/*
 * Builds NavDirections objects for global navigation actions so code in the feature_alert package
 * can reach shared destinations. The companion object holds one factory function per action. Each
 * function passes every argument, in the same order, to the function of the same name on
 * NavGraphDirections and returns its result, adding no logic of its own. Because every argument is
 * passed explicitly, the defaults declared here are what a caller gets when it leaves an argument
 * out. The class keeps no state, so the functions can be called in any order.
 */
package com.norletix.go_app.features.feature_alert

import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor means the class has no instances, so callers use it only through the
 * companion object, for example FeatureAlertFragmentDirections.actionGlobalBrowse().
 */
class FeatureAlertFragmentDirections private constructor() {
    companion object {
        /**
         * The default requestKey is the literal text "SelectItemFragment.REQUEST", not a reference
         * to a field of SelectItemFragment, so changing anything in that class leaves this default
         * as it is.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        /**
         * Uses the same literal requestKey default as actionGlobalAddLifeExpectancy and
         * actionGlobalSelectListItem, so results sent back under that key from these destinations
         * share a single key unless a caller passes its own.
         */
        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Has the same parameters and defaults as actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalUpdateVehicleVin. Only vehicleId is required, and saveOnInit is false unless
         * the caller sets it.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * When omitted, webAppUrl is an empty string (no URL). navigationSourceKey has no default
         * and may be null.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
                NavDirections =
            NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
                    webAppUrl)

        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both parameters have defaults, so actionGlobalPartsGraph() with no arguments passes part
         * = null and partLocationId = -1.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1
        ): NavDirections = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * shopName is nullable but has no default, so a caller without a name must still pass null
         * explicitly.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
            NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * When omitted, selected is -1, requestKey is the shared literal key and title is the
         * fixed English text "Select Item". Callers that need translated text must pass their own
         * title.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected,
                requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections =
            NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * vehicleId is the only parameter and is -1 when omitted, so a call with no arguments
         * forwards -1.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1):
                NavDirections = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
                vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * Takes the same parameters and defaults as actionGlobalViewContactOverview. The two
         * differ only in which NavGraphDirections action they call.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
                viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name,
                viewComments, viewDetails)

        /**
         * Both arguments default to null, so a call with no arguments forwards two nulls. Passing
         * a Document, an FlFile, or both is left to the caller.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
                NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name,
                viewComments)

        /**
         * featureImage and backgroundResId are Ints with no defaults and must always be given.
         * detailsResId falls back to -1, continueText to null and action to
         * FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
                details, backgroundResId, detailsResId, continueText, action)

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
                fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections =
            NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * issueName and issueNumber are nullable but required. The defaults are not consistent:
         * assetName falls back to null while name and assetType fall back to the empty string, and
         * assetClickable defaults to true while every other Boolean here defaults to false.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
                issueId, assetName, assetClickable, viewComments, commentableId, create, name,
                assetId, assetType, watchers)

        /**
         * Unlike actionGlobalViewIssue, assetName here defaults to the empty string rather than
         * null, so the same omitted argument reaches the two actions as different values.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
                assetId, assetName, assetType, watchers)

        /**
         * Takes the same parameters as actionGlobalViewRemotePhotos. The only difference besides
         * the target action is that state defaults to AttachmentViewModel.State.LOCAL instead of
         * REMOTE.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * commentableId is a Long here, while other functions in this class take Int ids, so an
         * Int id must be converted, for example with 42.toLong(). Every String defaults to the
         * empty string, never null.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
                commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
                localModeAssetType, focusKeyboard)

        /**
         * Only canUpdate is required. state defaults to AttachmentViewModel.State.REMOTE, the same
         * default as actionGlobalViewRemotePhotos.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * vehicleId comes before viewComments here, but actionGlobalViewServiceReminderDetail puts
         * viewComments first. Calls made by position must follow each function's own order.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
                vehicleId, viewComments)

        /**
         * The order is serviceReminderId, viewComments, vehicleId, vehicleName. Named arguments,
         * such as vehicleId = 7, avoid mixing this up with actionGlobalViewServiceEntryDetail.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
                viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections =
            NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal is false unless the caller sets it, and id has no default.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * Unlike the other detail actions in this class, viewComments defaults to true here, so
         * leaving it out forwards true.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
                vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * viewComments defaults to false, and vehicleRenewalReminderId has no default.
         */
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
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
                workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections =
            NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are non-null Strings with no defaults, while title is nullable. All three
         * are forwarded as given.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        /**
         * Same pattern as actionGlobalWebAppView but without a token. url is required and
         * non-null, and title may be null.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Unlike its neighbours, the name has no Global prefix, but it still calls
         * NavGraphDirections. Every parameter has a default, so a call with no arguments passes id
         * = -1, name = "" and false for both flags.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments,
                viewDetails)
    }
}
