/*
 * Provides the navigation actions reachable from the issue source submission detail screen by
 * forwarding each call to the same-named factory on IssueDetailDirections.Companion and returning
 * its NavDirections as is. Nothing is stored between calls, and the private constructor leaves the
 * companion as the only way in. Every function that takes arguments passes each one by name. So
 * when a caller leaves an argument out, the default declared here is the one sent, and any default
 * the delegate declares never comes into play. Changing a default here therefore changes
 * navigation for every caller that omits that argument.
 */
package com.norletix.go_app.features.issues_old.detail.inspection_submissions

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
 * Holds no instance state; callers reach the actions only through the companion because the
 * constructor is private.
 */
class IssueSourceSubmissionDetailFragmentDirections private constructor() {
    companion object {
        /**
         * Takes no arguments, so the delegate alone decides what this action carries.
         */
        fun actionGlobalHomeV2(): NavDirections =
            IssueDetailDirections.Companion.actionGlobalHomeV2()

        fun actionGlobalViewImage(image: Image): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewImage(image)

        /**
         * All seven arguments are forwarded. Callers that pass only the first four get
         * detailsResId -1, a null continueText and FeatureAlertActions.None from the defaults
         * here.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewFeatureAlert(
                featureImage = featureImage,
                title = title,
                details = details,
                backgroundResId = backgroundResId,
                detailsResId = detailsResId,
                continueText = continueText,
                action = action
            )

        fun actionGlobalViewLastKnownLocation(
            locationEntry: LocationEntry,
            resourceType: String
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewLastKnownLocation(
                locationEntry = locationEntry,
                resourceType = resourceType
            )

        /**
         * Only the vehicle is required. Omitting fuelEntryId forwards -1 exactly as written, with
         * no check or translation in this method.
         */
        fun actionGlobalFuelEntryFormFragment(
            vehicle: Vehicle,
            fuelEntryId: Int = -1
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalFuelEntryFormFragment(
                vehicle = vehicle,
                fuelEntryId = fuelEntryId
            )

        /**
         * Shares its parameter list and defaults with actionGlobalViewContactDetails below. The
         * two differ only in which delegate factory they call, so picking the wrong one sends the
         * user to the other screen with the same arguments.
         */
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewContactOverview(
                id = id,
                name = name,
                viewComments = viewComments,
                viewDetails = viewDetails
            )

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewContactDetails(
                id = id,
                name = name,
                viewComments = viewComments,
                viewDetails = viewDetails
            )

        /**
         * Unlike the contact actions, this has no viewDetails flag. Only id, name and viewComments
         * reach the delegate.
         */
        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewEquipmentDetail(
                id = id,
                name = name,
                viewComments = viewComments
            )

        fun actionGlobalViewInspectionsOverview(
            inspectionFormId: Int,
            vehicleId: Int
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewInspectionsOverview(
                inspectionFormId = inspectionFormId,
                vehicleId = vehicleId
            )

        /**
         * Part is nullable and passed through unchecked. A null part with the default
         * partLocationId forwards (null, -1).
         */
        fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewPartDetail(
                part = part,
                partLocationId = partLocationId
            )

        /**
         * Every parameter has a default, so a bare call forwards fuelEntryId -1, a null date and
         * viewComments false.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewFuelEntryDetail(
                fuelEntryId = fuelEntryId,
                fuelEntryDate = fuelEntryDate,
                viewComments = viewComments
            )

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewVehicleOverview(
                id = id,
                name = name,
                viewComments = viewComments
            )

        /**
         * Uses the same four parameters and defaults as actionGlobalUpdateEquipmentSerialNumber
         * and actionGlobalAddVehicle. Only the delegate factory differs, so a single call site can
         * switch between them without changing its arguments.
         */
        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalUpdateVehicleVin(
                vehicleId = vehicleId,
                vehicleName = vehicleName,
                vehicleVinOrSn = vehicleVinOrSn,
                saveOnInit = saveOnInit
            )

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalUpdateEquipmentSerialNumber(
                vehicleId = vehicleId,
                vehicleName = vehicleName,
                vehicleVinOrSn = vehicleVinOrSn,
                saveOnInit = saveOnInit
            )

        /**
         * Differs from actionGlobalViewLocalPhotos only in the default state, which is REMOTE
         * here. A caller can still pass LOCAL explicitly, and it is forwarded unchanged.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewRemotePhotos(
                canCreate = canCreate,
                canDelete = canDelete,
                showProfileOption = showProfileOption,
                state = state
            )

        /**
         * Defaults state to LOCAL. The value is not checked against the action name, so any
         * explicit state goes through as given.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewLocalPhotos(
                canCreate = canCreate,
                canDelete = canDelete,
                showProfileOption = showProfileOption,
                state = state
            )

        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewRemoteDocuments(
                canUpdate = canUpdate,
                state = state
            )

        /**
         * Both arguments default to null. A bare call therefore forwards (null, null) to the
         * delegate, with no check here that at least one is set.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewDocument(
                document = document,
                aiInvoiceDoc = aiInvoiceDoc
            )

        /**
         * The argument order here is serviceEntryId, vehicleId, viewComments. The reminder action
         * below orders them as id, viewComments, vehicleId, so positional calls must follow each
         * signature separately.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewServiceEntryDetail(
                serviceEntryId = serviceEntryId,
                vehicleId = vehicleId,
                viewComments = viewComments
            )

        /**
         * Only serviceReminderId is required. The other three fall back to false, -1 and null, and
         * all four are forwarded by name.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewServiceReminderDetail(
                serviceReminderId = serviceReminderId,
                viewComments = viewComments,
                vehicleId = vehicleId,
                vehicleName = vehicleName
            )

        /**
         * isLocal defaults to false, so callers must set it explicitly to reach the local variant
         * of the submission.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewSubmittedInspectionDetail(
                id = id,
                isLocal = isLocal
            )

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewWorkOrderDetail(
                workOrderId = workOrderId,
                workOrderNumber = workOrderNumber,
                viewComments = viewComments
            )

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewVehicleRenewalReminderDetail(
                vehicleRenewalReminderId = vehicleRenewalReminderId,
                viewComments = viewComments
            )

        fun actionGlobalViewShopDirectory(): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewShopDirectory()

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            IssueDetailDirections.Companion.actionGlobalViewShopDetails(
                shopId = shopId
            )

        /**
         * Both the url and the nullable title are forwarded without checks.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            IssueDetailDirections.Companion.actionGlobalWebViewFragment(url = url, title = title)

        fun actionGlobalNotificationsFragment(): NavDirections =
            IssueDetailDirections.Companion.actionGlobalNotificationsFragment()

        /**
         * The shop actions that follow each take a shopId and forward it unchanged. Only this one
         * and actionGlobalViewShopDetails go to the same shop through different screens.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            IssueDetailDirections.Companion.actionGlobalRateShop(
                shopId = shopId,
                shopName = shopName
            )

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            IssueDetailDirections.Companion.actionGlobalShopInstructionsBottomSheet(
                shopId = shopId
            )

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            IssueDetailDirections.Companion.actionGlobalShowVehiclePickupDialogFragment(
                shopId = shopId
            )

        /**
         * Unlike the other shop actions, this one is keyed by vehicle, with -1 forwarded when the
         * caller gives none.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            IssueDetailDirections.Companion.actionGlobalShowShopServiceInstructionsFragment(
                vehicleId = vehicleId
            )

        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
            IssueDetailDirections.Companion.actionGlobalAddVehicle(
                vehicleId = vehicleId,
                vehicleName = vehicleName,
                vehicleVinOrSn = vehicleVinOrSn,
                saveOnInit = saveOnInit
            )

        /**
         * Every one of the eight parameters has a default. A bare call forwards commentableId -1,
         * localModeAssetId -1, all flags false and the string defaults written here. Callers
         * opening local mode must set the localMode fields themselves.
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
            IssueDetailDirections.Companion.actionGlobalViewMentionComments(
                commentableId = commentableId,
                commentableType = commentableType,
                localMode = localMode,
                localCanCreate = localCanCreate,
                localModeAssetName = localModeAssetName,
                localModeAssetId = localModeAssetId,
                localModeAssetType = localModeAssetType,
                focusKeyboard = focusKeyboard
            )

        /**
         * name, assetName and assetType are nullable but default to a non-null value. An explicit
         * null is still forwarded as null, since nothing here replaces it.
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
            IssueDetailDirections.Companion.actionGlobalViewIssues(
                id = id,
                create = create,
                name = name,
                assetId = assetId,
                assetName = assetName,
                assetType = assetType,
                watchers = watchers
            )
    }
}
