/*
 * Builds navigation directions for the app's global destinations through static factory functions.
 * Each function forwards its arguments in the same order to the matching function on
 * NavGraphDirections and returns that NavDirections unchanged. Nothing is stored and no call
 * depends on another, so the functions can be called in any order and any number of times. Every
 * argument is passed on explicitly, so the default values declared here are the ones that take
 * effect, whatever defaults NavGraphDirections declares for the same action.
 */
package com.norletix.go_app.features.mobile_feature_flags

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
 * The private constructor leaves the companion as the only entry point, so callers write
 * MobileFeatureFlagFragmentDirections.actionX(...) and never hold an instance.
 */
class MobileFeatureFlagFragmentDirections private constructor() {
    companion object {
        /**
         * This function, actionGlobalAddTreadDepths and actionGlobalSelectListItem all default
         * requestKey to the same literal "SelectItemFragment.REQUEST". A screen waiting for the
         * result must listen on the key passed here, so callers that need to tell the results
         * apart must pass their own key.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Takes the same four parameters with the same defaults as
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin, and only the
         * target action differs. Calling the wrong one of the three still compiles.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(
            vehicleId,
            vehicleName,
            vehicleVinOrSn,
            saveOnInit,
        )

        /**
         * webAppUrl defaults to an empty string, read as no URL, and is forwarded
         * unchanged.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = "",
        ): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Argument-free actions like this one only return what NavGraphDirections builds, with
         * nothing to default or check.
         */
        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * A call with no arguments forwards part = null and partLocationId = -1. Neither value is
         * checked here.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1,
        ): NavDirections = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * shopName has no default, so callers without a name must pass null explicitly.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * Only items is required, and it is forwarded without any check for an empty array.
         * selected defaults to -1 and title defaults to "Select Item".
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

        /**
         * vehicleId is optional here, while the shop bottom sheet and vehicle pickup functions
         * require their shopId.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(
            vehicleId,
            vehicleName,
            vehicleVinOrSn,
            saveOnInit,
        )

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(
            vehicleId,
            vehicleName,
            vehicleVinOrSn,
            saveOnInit,
        )

        /**
         * actionGlobalViewContactDetails, actionGlobalViewContactOverview and actionViewContacts
         * take the same four values. Only actionViewContacts gives id a default (-1), and it
         * defaults name to "" rather than leaving it required.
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

        /**
         * Both arguments default to null, so a call with no arguments builds directions that carry
         * neither a Document nor an FlFile. The caller decides which one, if any, is set.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * id defaults to -1, whereas actionGlobalViewEquipmentDetail requires its id.
         */
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage, backgroundResId and detailsResId are plain Ints, and none of them is
         * checked here. detailsResId defaults to -1 while the required details string is still
         * passed, and action defaults to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(
            featureImage, title, details, backgroundResId, detailsResId, continueText, action,
        )

        /**
         * Every parameter has a default, so a call with no arguments yields fuelEntryId -1, a null
         * date and viewComments false.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Thirteen parameters are forwarded by position in exactly this order, and only issueName
         * and issueNumber are required. assetClickable defaults to true, name and assetType
         * default to "", and assetName defaults to null.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(
            issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId,
            create, name, assetId, assetType, watchers,
        )

        /**
         * assetName defaults to "" here but to null in actionGlobalViewIssue. When a caller omits
         * it, the two actions therefore receive different values.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(
            id, commentableId, create, name, assetId, assetName, assetType, watchers,
        )

        /**
         * canCreate, canDelete and showProfileOption are required. state defaults to LOCAL here
         * but to REMOTE in the remote photo and document functions, and any caller may override
         * it.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long here, while the other functions take Int ids. All string
         * parameters are non-null and default to "", and the localMode values are forwarded even
         * when localMode is false.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(
            commentableId, commentableType, localMode, localCanCreate,
            localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard,
        )

        /**
         * Only canUpdate is required, and a caller can override the REMOTE default for state.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * Here vehicleId comes before viewComments, but in actionGlobalViewServiceReminderDetail
         * it comes after. Positional calls copied between the two functions will not compile, and
         * named arguments avoid the mismatch.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(
            serviceReminderId,
            viewComments,
            vehicleId,
            vehicleName,
        )

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false and is forwarded as given, alongside the required id.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, unlike the other detail functions, where it defaults
         * to false. It is forwarded as a named argument and the other three by position.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId,
            vehicleId,
            vehicleName,
            viewComments = viewComments,
        )

        /**
         * id and name are required, and name may be null. viewComments defaults to false.
         */
        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId,
            viewComments,
        )

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber is a nullable String with no default, separate from the Int workOrderId.
         */
        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are required non-null Strings and travel in the directions together with
         * the optional title. actionGlobalWebViewFragment takes the same url and title but no
         * token.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * The name lacks the Global prefix, but the function is built the same way as the others,
         * by forwarding all four values to NavGraphDirections.actionViewContacts.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
