/*
 * Provides navigation actions for the add-life-expectancy screen. Each function passes its
 * arguments unchanged and in order to the NavGraphDirections function of the same name, and
 * returns whatever that function returns. The class holds no state. Every parameter is forwarded,
 * so a caller that leaves out an argument gets the default written here, never one declared on
 * NavGraphDirections. Return types are inferred from the forwarded calls, so any change to a
 * NavGraphDirections signature or return type passes straight through these wrappers.
 */
package com.norletix.go_app.views.dialog.select.types.part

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
 * The private constructor means the class is never instantiated. The companion functions are the
 * only entry points.
 */
class AddLifeExpectancyFragmentDirections private constructor() {
    companion object {
        /**
         * The literal "SelectItemFragment.REQUEST" is also the default requestKey in
         * actionGlobalAddTreadDepths and actionGlobalSelectListItem. Results from all three
         * screens therefore share one key unless a caller passes its own.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"
        ) = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)
        /**
         * Shares its default requestKey with actionGlobalAddLifeExpectancy. Only the payload type,
         * TreadDepthsData, differs.
         */
        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"
        ) = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)
        /**
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take the same
         * four parameters with the same defaults. saveOnInit is false unless the caller sets it.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ) = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        /**
         * navigationSourceKey has no default and may be null. webAppUrl defaults to an empty
         * string (no URL), which is passed on unchanged.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = ""
        ) = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)
        /**
         * Takes no arguments, as do the next two actions, so each simply returns the
         * NavGraphDirections result.
         */
        fun actionGlobalBrowse() = NavGraphDirections.actionGlobalBrowse()
        fun actionGlobalHomeV2() = NavGraphDirections.actionGlobalHomeV2()
        fun actionGlobalNotificationsFragment() = NavGraphDirections.actionGlobalNotificationsFragment()
        /**
         * Both arguments are optional. A call with no arguments sends a null part and a
         * partLocationId of -1.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1
        ) = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)
        /**
         * shopName is nullable but has no default, so callers must pass it explicitly, even when
         * it is null.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?) = NavGraphDirections.actionGlobalRateShop(shopId,
                shopName)
        fun actionGlobalSelectInspectionForm() = NavGraphDirections.actionGlobalSelectInspectionForm()
        /**
         * The items array is handed on as the same reference, with no copy made here. The defaults
         * send selected -1 and the literal title "Select Item".
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ) = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)
        fun actionGlobalShopInstructions() = NavGraphDirections.actionGlobalShopInstructions()
        /**
         * The shopId is required here, unlike actionGlobalShopInstructions, which takes no
         * arguments.
         */
        fun actionGlobalShopInstructionsBottomSheet(shopId: Int) =
                NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)
        /**
         * vehicleId is optional and is forwarded as -1 when omitted.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1) =
                NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
        fun actionGlobalShowVehiclePickupDialogFragment(
            shopId: Int
        ) = NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ) = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn,
                saveOnInit)
        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ) = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        /**
         * Has exactly the same parameters as actionGlobalViewContactOverview. viewComments and
         * viewDetails are adjacent Booleans passed by position, so reordering either signature
         * would swap them silently rather than fail to compile.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ) = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ) = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)
        /**
         * Both arguments default to null, so the call compiles even when neither a Document nor an
         * FlFile is supplied.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null
        ) = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
        /**
         * The id defaults to -1 and is forwarded unchanged.
         */
        fun actionGlobalViewEquipment(id: Int = -1) = NavGraphDirections.actionGlobalViewEquipment(id)
        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false) =
                NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)
        /**
         * featureImage and backgroundResId are required Ints with no default. detailsResId falls
         * back to -1 and action falls back to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ) = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)
        /**
         * Every parameter has a default, so actionGlobalViewFuelEntryDetail() is a valid call. It
         * sends -1, null and false.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ) = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)
        fun actionGlobalViewImage(image: Image) = NavGraphDirections.actionGlobalViewImage(image)
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int) =
                NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
        /**
         * Only issueName and issueNumber are required, and both may be null. Note the mixed string
         * defaults: name and assetType default to "", while assetName defaults to null.
         * assetClickable is the one Boolean here that defaults to true.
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
        ) = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName, assetClickable,
                viewComments, commentableId, create, name, assetId, assetType, watchers)
        /**
         * All parameters are optional. Unlike actionGlobalViewIssue, assetName defaults to ""
         * rather than null.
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
        ) = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType,
                watchers)
        /**
         * Has the same parameters as actionGlobalViewRemotePhotos. The only difference is the
         * state default, LOCAL here versus REMOTE there.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ) = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)
        /**
         * commentableId is a Long, so its default is -1L, unlike the Int ids elsewhere in this
         * class. Every String parameter defaults to "".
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
        ) = NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode,
                localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)
        /**
         * canUpdate is required. state defaults to AttachmentViewModel.State.REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ) = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
        /**
         * Passing AttachmentViewModel.State.LOCAL explicitly makes this call forward the same
         * arguments as actionGlobalViewLocalPhotos with that state.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ) = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)
        /**
         * serviceEntryId is required. vehicleId falls back to -1.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ) = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)
        /**
         * viewComments comes before vehicleId here, while actionGlobalViewServiceEntryDetail puts
         * vehicleId first. Positional callers must follow each signature's own order.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ) = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)
        fun actionGlobalViewShopDetails(shopId: Int) = NavGraphDirections.actionGlobalViewShopDetails(shopId)
        fun actionGlobalViewShopDirectory() = NavGraphDirections.actionGlobalViewShopDirectory()
        /**
         * isLocal defaults to false and is forwarded as given.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false) =
                NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)
        /**
         * viewComments defaults to true here, while every other action in this class defaults it
         * to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ) = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName,
                viewComments)
        /**
         * id is required and name may be null. viewComments defaults to false.
         */
        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false) =
                NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)
        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false) =
                NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)
        fun actionGlobalViewVehicles() = NavGraphDirections.actionGlobalViewVehicles()
        /**
         * workOrderNumber is a nullable String with no default, so callers must always supply it.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ) = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)
        fun actionGlobalViewWorkOrders() = NavGraphDirections.actionGlobalViewWorkOrders()
        /**
         * url and token are required non-null Strings forwarded as given. Only the title may be
         * null.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?) =
                NavGraphDirections.actionGlobalWebAppView(url, token, title)
        fun actionGlobalWebViewFragment(url: String, title: String?) =
                NavGraphDirections.actionGlobalWebViewFragment(url, title)
        /**
         * Unlike the two contact actions above, both id and name are optional here, defaulting to
         * -1 and "". The forwarded function's name also lacks the Global prefix.
         */
        fun actionViewContacts(id: Int = -1, name: String? = "", viewComments: Boolean = false, viewDetails: Boolean = false) =
                NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
