/*
 * Provides the navigation actions available from the vehicle info details form, as companion
 * functions that each return a NavDirections value from androidx.navigation. Every function passes
 * its arguments, in the same order and with Kotlin defaults filled in, to the function of the same
 * name on NavGraphDirections and returns that result unchanged. The destination and argument
 * bundle are therefore decided entirely in NavGraphDirections. No state is held, nothing is
 * validated here, and the functions can be called in any order.
 */
package com.norletix.go_app.features.vehicles.info.details.form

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
 * The private constructor blocks instances, so the class is used only through its companion
 * object, as VehicleInfoDetailsFormFragmentDirections.actionGlobalViewVehicles() and so on.
 */
@StabilityInferred(parameters = 1)
class VehicleInfoDetailsFormFragmentDirections private constructor() {
    /**
     * Each member here is a single forwarding call. Changing a default value here changes what
     * callers who omit that argument send, without any change to NavGraphDirections.
     */
    companion object {
        /**
         * The same requestKey literal is the default here, in actionGlobalAddTreadDepths and in
         * actionGlobalSelectListItem. Callers that omit it in any of the three get the same key,
         * and editing one default makes them differ.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections {
            return NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)
        }

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections {
            return NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)
        }

        /**
         * actionGlobalAddVehicle, actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalUpdateVehicleVin share one parameter list and set of defaults, so picking
         * the wrong one still compiles. For example, actionGlobalAddVehicle(12) forwards (12,
         * null, null, false).
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        /**
         * The fallback for webAppUrl is an empty string, read as no address, and it is
         * passed on unchanged.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections {
            return NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)
        }

        /**
         * Actions with no parameters forward nothing, so their result depends only on
         * NavGraphDirections.
         */
        fun actionGlobalBrowse(): NavDirections {
            return NavGraphDirections.actionGlobalBrowse()
        }

        fun actionGlobalHomeV2(): NavDirections {
            return NavGraphDirections.actionGlobalHomeV2()
        }

        fun actionGlobalNotificationsFragment(): NavDirections {
            return NavGraphDirections.actionGlobalNotificationsFragment()
        }

        /**
         * Both arguments are optional. actionGlobalPartsGraph() forwards (null, -1), and no check
         * is made that part and partLocationId agree.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)
        }

        /**
         * shopName is nullable but has no default, so callers must pass it explicitly even when it
         * is null.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections {
            return NavGraphDirections.actionGlobalRateShop(shopId, shopName)
        }

        fun actionGlobalSelectInspectionForm(): NavDirections {
            return NavGraphDirections.actionGlobalSelectInspectionForm()
        }

        /**
         * Only items is required. actionGlobalSelectListItem(items) forwards (items, -1,
         * "SelectItemFragment.REQUEST", "Select Item"), and selected is not checked against the
         * array bounds here.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections {
            return NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)
        }

        fun actionGlobalShopInstructions(): NavDirections {
            return NavGraphDirections.actionGlobalShopInstructions()
        }

        /**
         * shopId has no default, unlike most id parameters in this object, so every caller must
         * supply it.
         */
        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)
        }

        /**
         * When vehicleId is omitted, -1 is forwarded as is.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
        }

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
        }

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        /**
         * This has the same signature as actionGlobalViewContactOverview. Arguments stay
         * positional: id, name, viewComments, viewDetails.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)
        }

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)
        }

        /**
         * Both arguments default to null, so actionGlobalViewDocument() forwards (null, null).
         * Nothing here requires either one to be set.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections {
            return NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
        }

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalViewEquipment(id)
        }

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)
        }

        /**
         * featureImage and backgroundResId are both Int and sit next to detailsResId, so swapping
         * them compiles silently. Omitting the last three arguments forwards (-1, null,
         * FeatureAlertActions.None).
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewFeatureAlert(
                featureImage,
                title,
                details,
                backgroundResId,
                detailsResId,
                continueText,
                action
            )
        }

        /**
         * Every argument is optional. actionGlobalViewFuelEntryDetail() forwards (-1, null,
         * false).
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)
        }

        fun actionGlobalViewImage(image: Image): NavDirections {
            return NavGraphDirections.actionGlobalViewImage(image)
        }

        /**
         * The order is inspectionFormId then vehicleId. Both are Int, so a swap is not caught by
         * the compiler.
         */
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections {
            return NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
        }

        /**
         * Thirteen arguments are forwarded positionally, and the order must match
         * NavGraphDirections exactly. With defaults, assetName is null while name and assetType
         * are the empty string, and id, issueId, commentableId and assetId all become -1.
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
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewIssue(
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
        }

        /**
         * Unlike actionGlobalViewIssue, assetName defaults to the empty string here rather than
         * null. The remaining defaults match that function's shared parameters.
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
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewIssues(
                id,
                commentableId,
                create,
                name,
                assetId,
                assetName,
                assetType,
                watchers
            )
        }

        /**
         * The only difference from actionGlobalViewRemotePhotos is the default state. Here it is
         * LOCAL, there it is REMOTE, so a caller that omits state picks the source through the
         * function name alone.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)
        }

        /**
         * commentableId is a Long with default -1L, unlike the Int ids elsewhere in this object,
         * and all string parameters are non-null.
         */
        fun actionGlobalViewMentionComments(
            commentableId: Long = -1L,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewMentionComments(
                commentableId,
                commentableType,
                localMode,
                localCanCreate,
                localModeAssetName,
                localModeAssetId,
                localModeAssetType,
                focusKeyboard
            )
        }

        /**
         * canUpdate is required, and state falls back to AttachmentViewModel.State.REMOTE when
         * omitted.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections {
            return NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
        }

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)
        }

        /**
         * Here viewComments comes last, but in actionGlobalViewServiceReminderDetail it comes
         * second, so the two signatures are not interchangeable.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)
        }

        /**
         * The order is serviceReminderId, viewComments, vehicleId, vehicleName.
         * actionGlobalViewServiceReminderDetail(5) forwards (5, false, -1, null).
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)
        }

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalViewShopDetails(shopId)
        }

        fun actionGlobalViewShopDirectory(): NavDirections {
            return NavGraphDirections.actionGlobalViewShopDirectory()
        }

        /**
         * isLocal defaults to false, so only callers that pass true get the local variant of this
         * action.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)
        }

        /**
         * viewComments defaults to true here, while every other viewComments default in this
         * object is false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)
        }

        /**
         * id and name are required, and name may be null.
         */
        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)
        }

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)
        }

        fun actionGlobalViewVehicles(): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicles()
        }

        /**
         * workOrderNumber is a nullable String and has no default.
         */
        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)
        }

        fun actionGlobalViewWorkOrders(): NavDirections {
            return NavGraphDirections.actionGlobalViewWorkOrders()
        }

        /**
         * url and token are both non-null Strings in adjacent positions, so passing them in the
         * wrong order compiles. title may be null.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections {
            return NavGraphDirections.actionGlobalWebAppView(url, token, title)
        }

        /**
         * Unlike actionGlobalWebAppView, no token is taken. Only url and a nullable title are
         * forwarded.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections {
            return NavGraphDirections.actionGlobalWebViewFragment(url, title)
        }

        /**
         * Every argument is optional. actionViewContacts() forwards (-1, "", false, false),
         * whereas the contact details and overview actions require id and name.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
        }
    }
}
