/*
 * Builds the navigation actions for the issue activity list screen by forwarding each call to the
 * same-named factory on IssueDetailDirections and returning its NavDirections unchanged. The class
 * cannot be instantiated and keeps no state, so callers use the companion functions directly and
 * the order of calls does not matter. Every function passes all of its parameters positionally, so
 * an omitted argument takes the default declared here, not any default IssueDetailDirections might
 * declare.
 */
package com.norletix.go_app.features.issues_old.detail.activity

import androidx.navigation.NavDirections
import com.norletix.go_app.IssueDetailDirections
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor leaves the companion object as the only way to reach these functions.
 */
class IssueActivityListFragmentDirections private constructor() {
    /**
     * Every function below forwards to IssueDetailDirections with the same arguments in the same
     * order, so a change to a target's parameters there must be repeated here to keep this file
     * compiling.
     */
    companion object {
        fun actionGlobalHomeV2(): NavDirections = IssueDetailDirections.actionGlobalHomeV2()

        fun actionGlobalViewImage(image: Image): NavDirections = IssueDetailDirections.actionGlobalViewImage(image)

        /**
         * detailsResId defaults to -1, continueText to null and action to
         * FeatureAlertActions.None; all seven values are forwarded in declaration order.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = IssueDetailDirections.actionGlobalViewFeatureAlert(
            featureImage, title, details, backgroundResId, detailsResId, continueText, action
        )

        fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry, resourceType: String): NavDirections =
            IssueDetailDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)

        /**
         * Omitting fuelEntryId forwards -1, because the call passes the local default explicitly.
         */
        fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1): NavDirections =
            IssueDetailDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

        /**
         * viewComments and viewDetails are both Boolean and passed by position, so swapping them
         * here or in IssueDetailDirections would still compile but deliver each flag to the other
         * parameter.
         */
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = IssueDetailDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Same parameter list and defaults as actionGlobalViewContactOverview; only the factory
         * called on IssueDetailDirections differs.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = IssueDetailDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            IssueDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            IssueDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * part may be null and is forwarded as is; partLocationId defaults to -1.
         */
        fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
            IssueDetailDirections.actionGlobalViewPartDetail(part, partLocationId)

        /**
         * Every parameter has a default, so a call with no arguments forwards -1, null and false.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = IssueDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            IssueDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * vehicleName and vehicleVinOrSn are both String? and passed by position, so their order
         * must match IssueDetailDirections exactly; a swap would compile and silently exchange the
         * name and the VIN or serial number.
         */
        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = IssueDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * Takes the same four parameters and defaults as actionGlobalUpdateVehicleVin but calls a
         * different factory.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = IssueDetailDirections.actionGlobalUpdateEquipmentSerialNumber(
            vehicleId,
            vehicleName,
            vehicleVinOrSn,
            saveOnInit
        )

        /**
         * The state default is AttachmentViewModel.State.REMOTE; callers can still pass another
         * state explicitly.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections =
            IssueDetailDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * Same flags as actionGlobalViewRemotePhotos, but state defaults to
         * AttachmentViewModel.State.LOCAL, so the two functions differ only when state is omitted.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections =
            IssueDetailDirections
                .actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * state defaults to AttachmentViewModel.State.REMOTE, matching
         * actionGlobalViewRemotePhotos.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections =
            IssueDetailDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Both arguments default to null, so a call with none forwards null for document and for
         * aiInvoiceDoc.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
            IssueDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * Only serviceEntryId is required; vehicleId falls back to -1 and viewComments to false.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections =
            IssueDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * The parameter order here (id, viewComments, vehicleId, vehicleName) differs from
         * actionGlobalViewServiceEntryDetail, and the forwarding call follows this order, not that
         * one.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections =
            IssueDetailDirections.actionGlobalViewServiceReminderDetail(
                serviceReminderId,
                viewComments,
                vehicleId,
                vehicleName
            )

        /**
         * isLocal defaults to false and is forwarded alongside id.
         */
        fun actionGlobalViewSubmittedInspectionDetail(
            id: Int,
            isLocal: Boolean = false
        ): NavDirections =
            IssueDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * workOrderNumber has no default and must be supplied, although it may be null.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = IssueDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections = IssueDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId,
            viewComments
        )

        /**
         * Takes no arguments and returns whatever IssueDetailDirections builds.
         */
        fun actionGlobalViewShopDirectory(): NavDirections = IssueDetailDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = IssueDetailDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            IssueDetailDirections.actionGlobalWebViewFragment(url, title)

        fun actionGlobalNotificationsFragment(): NavDirections = IssueDetailDirections.actionGlobalNotificationsFragment()

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            IssueDetailDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            IssueDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            IssueDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * vehicleId is optional here and forwarded as -1 when omitted.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            IssueDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        /**
         * Shares its parameter list with actionGlobalUpdateVehicleVin, including the two adjacent
         * String? parameters whose order must be kept.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = IssueDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * Every parameter has a default: Int values fall back to -1, Booleans to false and Strings
         * to an empty string. Several String and Boolean parameters sit next to each other and are
         * passed by position, so reordering them would compile and deliver values to the wrong
         * slots.
         */
        fun actionGlobalViewMentionComments(
            commentableId: Int = -1,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false
        ): NavDirections =
            IssueDetailDirections.actionGlobalViewMentionComments(
                commentableId,
                commentableType,
                localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
                focusKeyboard
            )

        /**
         * The String? parameters default to an empty string rather than null, so an omitted name,
         * assetName or assetType is forwarded as an empty, non-null value.
         */
        fun actionGlobalViewIssues(
            id: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections =
            IssueDetailDirections.actionGlobalViewIssues(
                id,
                create,
                name,
                assetId,
                assetName,
                assetType,
                watchers
            )
    }
}
