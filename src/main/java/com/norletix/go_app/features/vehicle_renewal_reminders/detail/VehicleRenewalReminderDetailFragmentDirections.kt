/*
 * Builds the navigation actions that the vehicle renewal reminder detail screen can take. Each
 * function passes its arguments, in the order they are declared, to the function of the same name
 * on VehicleRenewalReminderDetailDirections and returns the NavDirections that call produces. No
 * state is held, so the functions can be called in any order and any number of times. What this
 * layer adds is the Kotlin default value for each optional parameter. Because every argument goes
 * through by position, parameters here must keep the same order and types as the target function.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.detail

import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.VehicleRenewalReminderDetailDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor stops anyone creating an instance, so the functions are reached only
 * through the class name, as in
 * VehicleRenewalReminderDetailFragmentDirections.actionGlobalBrowse().
 */
class VehicleRenewalReminderDetailFragmentDirections private constructor() {
    companion object {
        /**
         * The default requestKey is the literal text "SelectItemFragment.REQUEST", not a reference
         * to a constant, so a caller that leaves it out gets exactly that string as its key.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        /**
         * Uses the same default requestKey text as actionGlobalAddLifeExpectancy; only the payload
         * type differs.
         */
        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * vehicleId is required, while the name and VIN or serial number default to null and
         * saveOnInit defaults to false; actionGlobalAddVehicle(7) forwards (7, null, null, false).
         */
        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey has no default and may be null. webAppUrl defaults to "" (no URL) and
         * is forwarded unchanged.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Functions with no parameters, like this one, have nothing to add and only return the
         * result of the forwarded call.
         */
        fun actionGlobalBrowse(): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalNotificationsFragment()

        /**
         * With no arguments this forwards a null part and a partLocationId of -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * shopName has no default, so the caller must pass it explicitly, even when the value is
         * null.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalSelectInspectionForm()

        /**
         * The selected index defaults to -1, and the title defaults to the fixed English text
         * "Select Item", which is not a string resource. The items array is forwarded as the same
         * reference.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * Takes the same parameters and defaults as actionGlobalAddVehicle and
         * actionGlobalUpdateVehicleVin but forwards to a different target function, so choosing
         * the right name is what picks the destination.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * name has no default, unlike actionViewContacts, where every parameter has one.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both arguments are nullable and default to null, so calling it with no arguments
         * forwards (null, null).
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * id defaults to -1, whereas actionGlobalViewEquipmentDetail requires an id.
         */
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage, backgroundResId and detailsResId are all Int, so swapping them by position
         * would still compile; named arguments avoid that. detailsResId defaults to -1 and action
         * defaults to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)

        /**
         * Every parameter has a default, so a call with no arguments forwards (-1, null, false).
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Only issueName and issueNumber are required, and both may be null. For example,
         * actionGlobalViewIssue("Flat tire", null) forwards ("Flat tire", null, -1, -1, null,
         * true, false, -1, false, "", -1, "", false). Note that assetName defaults to null here
         * but name and assetType default to "".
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
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewIssue(
            issueName,
            issueNumber,
            id,
            issueId,
            assetName,
            assetClickable,
            viewComments,
            commentableId,
            create,
            name,
            assetId,
            assetType,
            watchers,
        )

        /**
         * Here assetName defaults to "" rather than null, unlike actionGlobalViewIssue, so the two
         * functions send different values for an omitted asset name.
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
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewIssues(
            id,
            commentableId,
            create,
            name,
            assetId,
            assetName,
            assetType,
            watchers,
        )

        /**
         * state defaults to AttachmentViewModel.State.LOCAL. The three Booleans have no defaults
         * and share a type, so passing them by position must follow the declared order.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long defaulting to -1, while localModeAssetId is an Int. The string
         * parameters are non-null and default to "", so none of them is ever forwarded as null.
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
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewMentionComments(
            commentableId,
            commentableType,
            localMode,
            localCanCreate,
            localModeAssetName,
            localModeAssetId,
            localModeAssetType,
            focusKeyboard,
        )

        /**
         * state defaults to AttachmentViewModel.State.REMOTE, the same default as
         * actionGlobalViewRemotePhotos.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * serviceEntryId is required; vehicleId defaults to -1 and viewComments to false.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * viewComments comes before vehicleId here, unlike actionGlobalViewServiceEntryDetail, so
         * positional calls copied between the two would bind the values differently.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(
            id: Int,
            isLocal: Boolean = false,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while every other function in this class defaults
         * viewComments to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * This action can open another renewal reminder detail from within this screen; only the
         * reminder id is required.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are non-null and required, and title may be null; all three are forwarded
         * unchanged.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalWebAppView(url, token, title)

        /**
         * Same as actionGlobalWebAppView but with no token parameter.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            VehicleRenewalReminderDetailDirections.actionGlobalWebViewFragment(url, title)

        /**
         * This is the only function here whose name lacks the Global part. Every parameter has a
         * default, so a call with no arguments forwards (-1, "", false, false).
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = VehicleRenewalReminderDetailDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
