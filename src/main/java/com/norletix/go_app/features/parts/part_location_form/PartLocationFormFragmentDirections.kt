/*
 * Supplies the navigation actions for the part location form screen. Each action builds a
 * NavDirections by calling the same-named method of PartsGraphDirections with its own arguments,
 * unchanged. The class holds no state and its constructor is private, so callers reach every
 * action through the companion object. Defaults declared here are always passed on explicitly, so
 * a caller that omits an argument gets this file's default even where PartsGraphDirections
 * declares a different one. Most actions that take arguments forward them by name, but some
 * forward them by position, and those must keep their parameter order matched to the target.
 */
package com.norletix.go_app.features.parts.part_location_form

import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.PartsGraphDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

class PartLocationFormFragmentDirections private constructor() {
    companion object {
        /**
         * Every parameter except issueName and issueNumber has a default, so callers usually pass
         * only those two. name and assetType default to an empty string, while assetName defaults
         * to null, and the target receives whichever of these the caller leaves in place.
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
            PartsGraphDirections.actionGlobalViewIssue(
                issueName = issueName,
                issueNumber = issueNumber,
                id = id,
                issueId = issueId,
                assetName = assetName,
                assetClickable = assetClickable,
                viewComments = viewComments,
                commentableId = commentableId,
                create = create,
                name = name,
                assetId = assetId,
                assetType = assetType,
                watchers = watchers
            )

        /**
         * Unlike actionGlobalViewIssue, assetName here defaults to an empty string rather than
         * null. Every parameter is optional, so a bare call forwards -1 for id, commentableId and
         * assetId and false for both flags.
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
            PartsGraphDirections.actionGlobalViewIssues(
                id = id,
                commentableId = commentableId,
                create = create,
                name = name,
                assetId = assetId,
                assetName = assetName,
                assetType = assetType,
                watchers = watchers
            )

        /**
         * Differs from actionGlobalViewRemotePhotos only in its default state, LOCAL here. A
         * caller may still pass REMOTE explicitly, so the method name alone does not fix which
         * state the target receives.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewLocalPhotos(
                canCreate = canCreate,
                canDelete = canDelete,
                showProfileOption = showProfileOption,
                state = state
            )

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewEquipmentDetail(
                id = id,
                name = name,
                viewComments = viewComments
            )

        fun actionGlobalHomeV2(): NavDirections =
            PartsGraphDirections.actionGlobalHomeV2()

        /**
         * Same signature as the local variant. The REMOTE default is the only thing separating the
         * two when the caller omits state.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewRemotePhotos(
                canCreate = canCreate,
                canDelete = canDelete,
                showProfileOption = showProfileOption,
                state = state
            )

        /**
         * canUpdate is required, while state defaults to REMOTE, matching the remote photos
         * action.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewRemoteDocuments(canUpdate = canUpdate, state = state)

        /**
         * Only the first four arguments are required. detailsResId defaults to -1, continueText to
         * null and action to FeatureAlertActions.None.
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
            PartsGraphDirections.actionGlobalViewFeatureAlert(
                featureImage = featureImage,
                title = title,
                details = details,
                backgroundResId = backgroundResId,
                detailsResId = detailsResId,
                continueText = continueText,
                action = action
            )

        fun actionGlobalNotificationsFragment(): NavDirections =
            PartsGraphDirections.actionGlobalNotificationsFragment()

        fun actionGlobalViewWorkOrders(): NavDirections =
            PartsGraphDirections.actionGlobalViewWorkOrders()

        /**
         * Shares its exact parameter list and defaults with actionGlobalUpdateVehicleVin and
         * actionGlobalAddVehicle, so a call compiles against any of the three and only the method
         * name picks the destination.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalUpdateEquipmentSerialNumber(
                vehicleId = vehicleId,
                vehicleName = vehicleName,
                vehicleVinOrSn = vehicleVinOrSn,
                saveOnInit = saveOnInit
            )

        fun actionGlobalSelectInspectionForm(): NavDirections =
            PartsGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * Only serviceReminderId is required. vehicleId defaults to -1 and vehicleName to null,
         * and the named forwarding keeps the two Int ids from being swapped if the target's
         * parameter order changes.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewServiceReminderDetail(
                serviceReminderId = serviceReminderId,
                viewComments = viewComments,
                vehicleId = vehicleId,
                vehicleName = vehicleName
            )

        /**
         * commentableId is a Long here, unlike the Int ids elsewhere in this file. Every argument
         * is optional, so a bare call forwards -1, empty strings, -1 for localModeAssetId and
         * false for all three flags.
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
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewMentionComments(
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
         * Forwards by name, so reordering these parameters is harmless, unlike
         * actionGlobalAddVehicle, which forwards the same four values by position.
         */
        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalUpdateVehicleVin(
                vehicleId = vehicleId,
                vehicleName = vehicleName,
                vehicleVinOrSn = vehicleVinOrSn,
                saveOnInit = saveOnInit
            )

        /**
         * Arguments are forwarded by position, so the parameter order must stay matched with
         * PartsGraphDirections.actionGlobalAppFeedback. webAppUrl defaults to an empty
         * string (no URL).
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = "",
        ): NavDirections =
            PartsGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Both ids are required Ints. Forwarding them by name means a change in the target's
         * parameter order cannot silently swap these two same-typed values.
         */
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            PartsGraphDirections.actionGlobalViewInspectionsOverview(
                inspectionFormId = inspectionFormId,
                vehicleId = vehicleId
            )

        /**
         * isLocal defaults to false, so callers opening a locally stored inspection must pass true
         * themselves.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            PartsGraphDirections.actionGlobalViewSubmittedInspectionDetail(id = id, isLocal = isLocal)

        fun actionGlobalShopInstructions(): NavDirections =
            PartsGraphDirections.actionGlobalShopInstructions()

        /**
         * Every argument is optional, so a bare call forwards -1 for fuelEntryId, a null date and
         * false for viewComments.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewFuelEntryDetail(
                fuelEntryId = fuelEntryId,
                fuelEntryDate = fuelEntryDate,
                viewComments = viewComments
            )

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewContactDetails(
                id = id,
                name = name,
                viewComments = viewComments,
                viewDetails = viewDetails
            )

        fun actionGlobalBrowse(): NavDirections =
            PartsGraphDirections.actionGlobalBrowse()

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            PartsGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId = vehicleId)

        /**
         * Forwards by position. vehicleName and vehicleVinOrSn are both String?, so if the target
         * swapped those two parameters, this call would still compile and pass each value into the
         * other's slot.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * requestKey defaults to the literal "SelectItemFragment.REQUEST", repeated verbatim in
         * actionGlobalAddTreadDepths and actionGlobalSelectListItem. Editing one of these defaults
         * leaves the other two unchanged.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections =
            PartsGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            PartsGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * Both arguments are nullable and default to null, so this action accepts a call with
         * neither a Document nor an FlFile.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
            PartsGraphDirections.actionGlobalViewDocument(document = document, aiInvoiceDoc = aiInvoiceDoc)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            PartsGraphDirections.actionGlobalRateShop(shopId = shopId, shopName = shopName)

        /**
         * Forwards by position: url is non-null, while title may be null.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            PartsGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Forwards in the order items, selected, requestKey, title. requestKey and title are both
         * String, so a reordered target would compile and swap them silently. selected defaults to
         * -1.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections =
            PartsGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        /**
         * Identical parameters and defaults to actionGlobalViewContactDetails; only the
         * destination differs.
         */
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewContactOverview(
                id = id,
                name = name,
                viewComments = viewComments,
                viewDetails = viewDetails
            )

        /**
         * All three arguments are Strings (title nullable) forwarded by position, so url and token
         * must keep the target's order; swapping them would still compile.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
            PartsGraphDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
                vehicleRenewalReminderId = vehicleRenewalReminderId,
                viewComments = viewComments
            )

        /**
         * id defaults to -1 and is forwarded by position.
         */
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
            PartsGraphDirections.actionGlobalViewEquipment(id)

        /**
         * Forwards by position. TreadDepthsData and String differ in type, so a reordered target
         * would fail to compile rather than mix them up.
         */
        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections =
            PartsGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * With no arguments, this forwards a null part and a partLocationId of -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
            PartsGraphDirections.actionGlobalPartsGraph(part = part, partLocationId = partLocationId)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            PartsGraphDirections.actionGlobalViewShopDetails(shopId)

        /**
         * The only action here without the Global prefix. It forwards to
         * PartsGraphDirections.actionViewContacts, every argument is optional, and name defaults
         * to an empty string.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionViewContacts(
                id = id,
                name = name,
                viewComments = viewComments,
                viewDetails = viewDetails
            )

        /**
         * id and name are required. Only viewComments has a default, false.
         */
        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewVehicleOverview(
                id = id,
                name = name,
                viewComments = viewComments
            )

        fun actionGlobalViewShopDirectory(): NavDirections =
            PartsGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            PartsGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * vehicleId comes before viewComments here but after it in
         * actionGlobalViewServiceReminderDetail. This is harmless because both forward by name.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewServiceEntryDetail(
                serviceEntryId = serviceEntryId,
                vehicleId = vehicleId,
                viewComments = viewComments
            )

        /**
         * image is required and non-null, forwarded by position as the only argument.
         */
        fun actionGlobalViewImage(image: Image): NavDirections =
            PartsGraphDirections.actionGlobalViewImage(image)

        /**
         * viewComments defaults to true here, unlike every other viewComments default in this
         * file. All four arguments forward by position, and the two leading ids are both Int, so
         * their order must match the target's.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewVehicleAssignmentDetail(
                vehicleAssignmentId, vehicleId, vehicleName, viewComments
            )

        /**
         * Only viewComments has a default. workOrderNumber must be passed, though it may be null.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections =
            PartsGraphDirections.actionGlobalViewWorkOrderDetail(
                workOrderId = workOrderId,
                workOrderNumber = workOrderNumber,
                viewComments = viewComments
            )

        /**
         * Takes no arguments. The returned NavDirections comes straight from PartsGraphDirections.
         */
        fun actionGlobalViewVehicles(): NavDirections =
            PartsGraphDirections.actionGlobalViewVehicles()
    }
}
