/*
 * Builds the navigation actions offered from the parts graph. Each companion function passes its
 * arguments, in the same order, to the function of the same name on NavGraphDirections and returns
 * the NavDirections it gets back. Defaults are filled in here, and every argument is then passed
 * along explicitly, so any defaults declared on NavGraphDirections never apply through this path.
 * The class has no state and cannot be created, so callers only ever use the companion functions.
 */
package com.norletix.go_app

import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The constructor is private, so the class only groups the companion's factory functions and is
 * never created.
 */
class PartsGraphDirections private constructor() {
    companion object {
        /**
         * requestKey defaults to the literal "SelectItemFragment.REQUEST". The same literal
         * appears in actionGlobalAddTreadDepths and actionGlobalSelectListItem as a separate
         * string, not a shared constant, so changing it in one place leaves the others unchanged.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        /**
         * Only treadDepths is required. requestKey falls back to the same literal string used by
         * the life expectancy and select list actions.
         */
        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * This has the same parameters and defaults as actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalUpdateVehicleVin. Only the NavGraphDirections function called differs, so
         * picking the wrong one of the three still compiles.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey has no default and must be passed, even as null. webAppUrl defaults
         * to an empty string (no URL) and is forwarded as is.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = ""
        ): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Takes no arguments and returns whatever NavGraphDirections builds for this action.
         */
        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both arguments are optional, so a call with none forwards part = null and partLocationId
         * = -1.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1
        ): NavDirections = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * shopName is nullable but has no default, so callers must pass it, even as null.
         */
        fun actionGlobalRateShop(
            shopId: Int,
            shopName: String?,
        ): NavDirections = NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * With only items given, this forwards selected = -1, the shared request key literal and
         * the title "Select Item". An empty items array is passed on as is.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.actionGlobalShopInstructions()

        /**
         * shopId is required and forwarded unchanged.
         */
        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections = NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * vehicleId is the only argument and defaults to -1, so calling with no arguments is
         * allowed.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(
            vehicleId: Int = -1
        ): NavDirections = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(
            shopId: Int
        ): NavDirections = NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * All three vehicle editing actions share this signature. Here saveOnInit defaults to
         * false and both strings to null.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * This has the same parameters as actionGlobalViewContactOverview. id and name have no
         * defaults, and both flags default to false.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both arguments default to null, so a call with neither forwards two nulls.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * Without an id, -1 is forwarded.
         */
        fun actionGlobalViewEquipment(
            id: Int = -1
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * Arguments are passed by position. featureImage, backgroundResId and detailsResId are all
         * Int, so reordering parameters here without doing the same in NavGraphDirections would
         * silently swap values. action defaults to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)

        /**
         * Every argument is optional: fuelEntryId = -1, fuelEntryDate = null and viewComments =
         * false.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Thirteen arguments are forwarded by position, with several of the same type, so the
         * order must match NavGraphDirections exactly. Only issueName and issueNumber have no
         * default. Note that name and assetType default to an empty string while assetName
         * defaults to null.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

        /**
         * Unlike actionGlobalViewIssue, assetName here defaults to an empty string rather than
         * null, and there is no issueName or issueNumber.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType, watchers)

        /**
         * state defaults to AttachmentViewModel.State.LOCAL. The three Boolean flags have no
         * defaults and are forwarded by position, so their order must be kept.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long, defaulting to -1L, not an Int like the other ids. The String
         * parameters are non-null and default to an empty string.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType , focusKeyboard)

        /**
         * state defaults to AttachmentViewModel.State.REMOTE, but a caller may pass any other
         * State.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * This has the same parameters as actionGlobalViewLocalPhotos, except that state defaults
         * to AttachmentViewModel.State.REMOTE.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * serviceEntryId is required. vehicleId falls back to -1 and viewComments to false.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * The parameter order here is serviceReminderId, viewComments, vehicleId, vehicleName,
         * unlike the service entry action where vehicleId comes before viewComments. Named
         * arguments avoid mixing them up.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false and is forwarded alongside id.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while the other detail actions in this class default
         * it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        /**
         * id and name must be given. name may be null.
         */
        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber is nullable but has no default, so callers must pass it explicitly.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are non-null and required. title is nullable with no default.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        /**
         * This is like actionGlobalWebAppView but without a token.
         */
        fun actionGlobalWebViewFragment(
            url: String,
            title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * This is the only action here whose name lacks "Global". Every argument is optional, with
         * name defaulting to an empty string.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
