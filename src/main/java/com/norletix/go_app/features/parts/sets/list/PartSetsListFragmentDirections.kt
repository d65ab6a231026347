/*
 * Builds the navigation actions that the part sets list screen can trigger, each one returning a
 * NavDirections object. Every function passes all of its arguments, in the same order, to the
 * function of the same name on PartsGraphDirections and returns that result unchanged. Nothing is
 * stored between calls, so the functions can be called in any order and as often as needed.
 * Because every argument is always passed explicitly, the default values declared here are the
 * ones that take effect, whatever defaults PartsGraphDirections itself declares.
 */
package com.norletix.go_app.features.parts.sets.list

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

/**
 * The private constructor blocks instantiation, so the functions can only be reached through the
 * companion object below.
 */
class PartSetsListFragmentDirections private constructor() {
    /**
     * The companion object lets callers write
     * PartSetsListFragmentDirections.actionGlobalAddLifeExpectancy(...) without an instance.
     */
    companion object {
        /**
         * The requestKey default "SelectItemFragment.REQUEST" is the same literal used in
         * actionGlobalAddTreadDepths and actionGlobalSelectListItem. A caller that leaves out the
         * key in any of these three therefore passes an identical key.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = PartsGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        /**
         * Has the same shape as actionGlobalAddLifeExpectancy. Only the payload type changes, to
         * TreadDepthsData, and the requestKey default is the same.
         */
        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = PartsGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Only vehicleId is required. Omitting the rest passes null, null and false.
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take exactly
         * these four parameters with the same defaults.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey accepts null but has no default, so it must always be given.
         * webAppUrl falls back to an empty string.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = ""
        ): NavDirections = PartsGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * This and the other empty-parameter actions forward nothing, so their results carry no
         * arguments from this class.
         */
        fun actionGlobalBrowse(
        ): NavDirections = PartsGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(
        ): NavDirections = PartsGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(
        ): NavDirections = PartsGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both parameters have defaults. Calling actionGlobalPartsGraph() with no arguments
         * therefore passes part = null and partLocationId = -1.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1
        ): NavDirections = PartsGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(
            shopId: Int,
            shopName: String?
        ): NavDirections = PartsGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(
        ): NavDirections = PartsGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * Only items is required. For example, actionGlobalSelectListItem(arrayOf(a, b)) passes
         * selected = -1, requestKey = "SelectItemFragment.REQUEST" and title = "Select Item" along
         * with the two-element array.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = PartsGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions(
        ): NavDirections = PartsGraphDirections.actionGlobalShopInstructions()

        /**
         * Takes the same single required shopId as actionGlobalShowVehiclePickupDialogFragment and
         * actionGlobalViewShopDetails, so each of these three forwards just one Int.
         */
        fun actionGlobalShopInstructionsBottomSheet(
            shopId: Int
        ): NavDirections = PartsGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * vehicleId is the only parameter and it defaults to -1, so a call with no arguments
         * forwards -1.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(
            vehicleId: Int = -1
        ): NavDirections = PartsGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(
            shopId: Int
        ): NavDirections = PartsGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * Has the same four parameters and defaults as actionGlobalViewContactOverview.
         * actionViewContacts also uses these four, but gives id and name defaults (-1 and an empty
         * string) where this function makes them required.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both parameters default to null, so a caller passes whichever of document or
         * aiInvoiceDoc it has and the other is forwarded as null.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null
        ): NavDirections = PartsGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(
            id: Int = -1
        ): NavDirections = PartsGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * The first four parameters are required. detailsResId, continueText and action fall back
         * to -1, null and FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = PartsGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)

        /**
         * Every parameter has a default, so a call with no arguments forwards -1, null and false.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(
            image: Image
        ): NavDirections = PartsGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(
            inspectionFormId: Int,
            vehicleId: Int
        ): NavDirections = PartsGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Of the thirteen parameters, only issueName and issueNumber have no default, although
         * both accept null. assetName defaults to null here, while name and assetType default to
         * empty strings.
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
        ): NavDirections = PartsGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

        /**
         * Every parameter is optional. Unlike actionGlobalViewIssue, assetName here defaults to an
         * empty string rather than null, so the two actions forward different values when it is
         * left out.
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
        ): NavDirections = PartsGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType, watchers)

        /**
         * The three flags are required. state defaults to AttachmentViewModel.State.LOCAL, whereas
         * actionGlobalViewRemotePhotos takes the same parameters but defaults state to REMOTE.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = PartsGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long, while the other ids in this class are Int. All eight parameters
         * are optional, so a call with no arguments forwards -1L, empty strings, -1 and false
         * values.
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
        ): NavDirections = PartsGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * canUpdate is the only required flag. state defaults to AttachmentViewModel.State.REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = PartsGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = PartsGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * Here vehicleId comes before viewComments. In actionGlobalViewServiceReminderDetail the
         * order is reversed, so callers passing arguments by position must follow each signature's
         * own order.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * viewComments comes second and vehicleId third. A positional call such as (5, true) sets
         * viewComments, not vehicleId, which stays -1.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = PartsGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(
            shopId: Int
        ): NavDirections = PartsGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(
        ): NavDirections = PartsGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(
            id: Int,
            isLocal: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while the other detail actions in this class default
         * it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * Takes only the required id plus a viewComments flag that defaults to false.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(
        ): NavDirections = PartsGraphDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber accepts null but has no default, so it must be passed explicitly even
         * when absent.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(
        ): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url, token and title are forwarded unchanged. Only title may be null.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = PartsGraphDirections.actionGlobalWebAppView(url, token, title)

        /**
         * Same as actionGlobalWebAppView but without the token parameter.
         */
        fun actionGlobalWebViewFragment(
            url: String,
            title: String?
        ): NavDirections = PartsGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Unlike the other functions, the name lacks the Global segment. It still forwards to
         * PartsGraphDirections.actionViewContacts in the same way.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = PartsGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
