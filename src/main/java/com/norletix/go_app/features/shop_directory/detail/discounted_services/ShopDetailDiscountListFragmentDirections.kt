/*
 * Gives the shop discount list screen a set of navigation actions by forwarding every call,
 * unchanged and in the same order, to the matching factory in NavGraphDirections and returning its
 * result. Nothing is held between calls, so the methods can be called in any order. Defaults
 * declared here fill in any argument a caller leaves out, and every argument is then passed on
 * explicitly. Because arguments are passed by position rather than by name, a parameter reordered
 * in NavGraphDirections has to be reordered here as well.
 */
package com.norletix.go_app.features.shop_directory.detail.discounted_services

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
 * The private constructor means no instance can be made, so callers use only the companion
 * functions, as in ShopDetailDiscountListFragmentDirections.actionGlobalViewShopDetails(shopId).
 */
class ShopDetailDiscountListFragmentDirections private constructor() {
    companion object {
        /**
         * requestKey defaults to a string literal rather than a shared constant, so renaming a key
         * elsewhere does not change this default, and whoever reads the result must use the same
         * text.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST",
        ) = NavGraphDirections.actionGlobalAddLifeExpectancy(
            lifeExpectancy,
            requestKey
        )

        /**
         * Uses the same literal default requestKey as the life expectancy and list selection
         * actions, so results from all three share one key unless a caller passes its own.
         */
        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST",
        ) = NavGraphDirections.actionGlobalAddTreadDepths(
            treadDepths,
            requestKey
        )

        /**
         * Has the same four parameters and defaults as the VIN and serial number actions below.
         * Only the NavGraphDirections function called differs, so passing (42, null, null, true)
         * here and to actionGlobalUpdateVehicleVin sends the same values to different actions.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ) = NavGraphDirections.actionGlobalAddVehicle(
            vehicleId,
            vehicleName,
            vehicleVinOrSn,
            saveOnInit
        )

        /**
         * navigationSourceKey is nullable but has no default, so every caller must pass it, even
         * if only as null. webAppUrl falls back to an empty string.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = "",
        ) = NavGraphDirections.actionGlobalAppFeedback(
            navigationSourceKey,
            webAppUrl
        )

        fun actionGlobalBrowse() = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2() = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment() =
            NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * With no arguments this forwards (null, -1), so the parts action gets no part and -1 as
         * the location id.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1,
        ) = NavGraphDirections.actionGlobalPartsGraph(
            part,
            partLocationId
        )

        /**
         * Both arguments are required; a null shopName is still passed on as null.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?) =
            NavGraphDirections.actionGlobalRateShop(shopId,shopName)

        fun actionGlobalSelectInspectionForm() =
            NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * selected defaults to -1 and title to the fixed literal "Select Item" rather than a
         * resource. The items array is passed on as the same array object.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ) = NavGraphDirections.actionGlobalSelectListItem(
            items,
            selected,
            requestKey,
            title
        )

        fun actionGlobalShopInstructions() = NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(
            shopId: Int
        ) = NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * vehicleId is the only argument and defaults to -1, so a call with no arguments still
         * produces an action.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(
            vehicleId: Int = -1
        ) = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(
            shopId: Int
        ) = NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ) = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(
            vehicleId,
            vehicleName,
            vehicleVinOrSn,
            saveOnInit
        )

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ) = NavGraphDirections.actionGlobalUpdateVehicleVin(
            vehicleId,
            vehicleName,
            vehicleVinOrSn,
            saveOnInit
        )

        /**
         * Takes the same parameters and defaults as actionGlobalViewContactOverview and differs
         * only in which NavGraphDirections function it calls.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ) = NavGraphDirections.actionGlobalViewContactDetails(
            id,
            name,
            viewComments,
            viewDetails
        )

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ) = NavGraphDirections.actionGlobalViewContactOverview(
            id,
            name,
            viewComments,
            viewDetails
        )

        /**
         * Both arguments default to null, so a call with no arguments forwards two nulls.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null,
        ) = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(
            id: Int = -1,
        ) = NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ) = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage and backgroundResId are plain Ints passed through as given. detailsResId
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
        ) = NavGraphDirections.actionGlobalViewFeatureAlert(
            featureImage,
            title,
            details,
            backgroundResId,
            detailsResId,
            continueText,
            action
        )

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ) = NavGraphDirections.actionGlobalViewFuelEntryDetail(
            fuelEntryId,
            fuelEntryDate,
            viewComments
        )

        fun actionGlobalViewImage(
            image: Image,
        ) = NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(
            inspectionFormId: Int,
            vehicleId: Int
        ) = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Thirteen arguments are forwarded by position, so the order here must match
         * NavGraphDirections exactly. assetName defaults to null here, while
         * actionGlobalViewIssues defaults it to an empty string, so callers that rely on defaults
         * get different values from the two actions.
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
        ) = NavGraphDirections.actionGlobalViewIssue(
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
            watchers
        )

        /**
         * Every parameter has a default, so a call with no arguments forwards (-1, -1, false, "",
         * -1, "", "", false).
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
        ) = NavGraphDirections.actionGlobalViewIssues(
            id,
            commentableId,
            create,
            name,
            assetId,
            assetName,
            assetType,
            watchers
        )

        /**
         * state defaults to AttachmentViewModel.State.LOCAL, while the remote photo and document
         * actions default to REMOTE. The state chosen follows only from which of these functions
         * is called, unless the caller passes one.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ) = NavGraphDirections.actionGlobalViewLocalPhotos(
            canCreate,
            canDelete,
            showProfileOption,
            state
        )

        /**
         * commentableId is a Long defaulting to -1, unlike the Int ids elsewhere in this class.
         * The string parameters default to empty strings rather than null.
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
        ) = NavGraphDirections.actionGlobalViewMentionComments(
            commentableId,
            commentableType,
            localMode,
            localCanCreate,
            localModeAssetName,
            localModeAssetId,
            localModeAssetType,
            focusKeyboard
        )

        /**
         * state defaults to REMOTE, so callers normally pass only canUpdate.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ) = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Has the same parameter list as actionGlobalViewLocalPhotos, and only the default state
         * (REMOTE instead of LOCAL) and the target function differ.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ) = NavGraphDirections.actionGlobalViewRemotePhotos(
            canCreate,
            canDelete,
            showProfileOption,
            state
        )

        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ) = NavGraphDirections.actionGlobalViewServiceEntryDetail(
            serviceEntryId,
            vehicleId,
            viewComments
        )

        /**
         * viewComments comes before vehicleId here, while actionGlobalViewServiceEntryDetail puts
         * vehicleId first, so positional callers must check the order of each function.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ) = NavGraphDirections.actionGlobalViewServiceReminderDetail(
            serviceReminderId,
            viewComments,
            vehicleId,
            vehicleName
        )

        fun actionGlobalViewShopDetails(shopId: Int) =
            NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory() = NavGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(
            id: Int,
            isLocal: Boolean = false,
        ) = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true, where the other detail actions in this class default it
         * to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ) = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId,
            vehicleId,
            vehicleName,
            viewComments
        )

        /**
         * id and name are required, and viewComments defaults to false.
         */
        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false) =
            NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ) = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId,
            viewComments
        )

        fun actionGlobalViewVehicles() = NavGraphDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber is a nullable String and has no default, so callers pass it explicitly.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ) = NavGraphDirections.actionGlobalViewWorkOrderDetail(
            workOrderId,
            workOrderNumber,
            viewComments
        )

        fun actionGlobalViewWorkOrders() = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url, token and title are forwarded as given; title may be null, while url and token may
         * not.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?) =
            NavGraphDirections.actionGlobalWebAppView(url, token, title)

        /**
         * Differs from actionGlobalWebAppView only in taking no token.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?) =
            NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Unlike the others, this forwards to a non-global action name. With no arguments it
         * passes (-1, "", false, false), so name is an empty string rather than null.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ) = NavGraphDirections.actionViewContacts(
            id,
            name,
            viewComments,
            viewDetails
        )

    }
}
