/*
 * Builds the NavDirections objects that a fragment passes to Android Navigation's
 * NavController.navigate to open other screens. Nearly every companion function forwards its
 * arguments unchanged to NavGraphDirections and writes out its own default values. The one action
 * that starts from this fragment is built locally by a private data class, which packs three
 * values into a Bundle under fixed keys. The class holds no state, and each call returns a new
 * NavDirections, so calls can be made in any order.
 */
package com.norletix.go_app.features.inspections.side_nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor blocks instances, so everything in this class is reached through the
 * companion object.
 */
class SelectInspectionFormVehicleFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same three values are equal and share a hashCode.
     * Being private, it can only be created by the factory at the end of the companion.
     */
    private data class ActionSelectInspectionFormVehicleFragmentToInspectionOverview(
        val inspectionFormId: Int,
        val vehicleId: Int,
        val fromGlobalList: Boolean
    ) : NavDirections {
        /**
         * The id comes from the generated R class. The navigation graph must define this action
         * for the current destination, or NavController.navigate throws IllegalArgumentException.
         */
        override val actionId: Int = R.id.action_selectInspectionFormVehicleFragment_to_inspectionOverview

        /**
         * The getter builds a new Bundle on every read, so changing a Bundle that has been handed
         * out does not change later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys must match the argument names declared on the target destination. For
                // example, values (12, 34, true) give inspection_form_id=12, vehicle_id=34 and
                // from_global_list=true.
                result.putInt("inspection_form_id", this.inspectionFormId)
                result.putInt("vehicle_id", this.vehicleId)
                // fromGlobalList has no default, so all three keys are always written.
                result.putBoolean("from_global_list", this.fromGlobalList)
                return result
            }
    }

    /**
     * This wrapper supplies its own default values before forwarding. A caller who leaves out an
     * argument gets the value written here, not any default that NavGraphDirections declares.
     */
    companion object {
        /**
         * Every argument is optional here. Calling with none forwards (-1, "", false, false).
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

        /**
         * Takes no arguments, so each call forwards an empty request to NavGraphDirections.
         */
        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        /**
         * navigationSourceKey is nullable but has no default, so callers must pass it, even as
         * null. webAppUrl falls back to "" (no URL).
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
            NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        /**
         * Unlike actionViewContacts, id and name are required here, and name must be given even
         * when it is null.
         */
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
            viewDetails)

        /**
         * The default requestKey is the literal "SelectItemFragment.REQUEST", the same text used
         * at the next function and at actionGlobalSelectListItem. Editing one literal on its own
         * makes the defaults differ.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
            NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
            NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Only vehicleId is required. actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalUpdateVehicleVin take the same four parameters with the same defaults.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
            saveOnInit)

        fun actionGlobalNotificationsFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both arguments are optional, so a call with none forwards (null, -1).
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * shopName is nullable but has no default, so callers must pass it explicitly.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
            NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * Only items is required. For example, actionGlobalSelectListItem(arr) forwards (arr, -1,
         * "SelectItemFragment.REQUEST", "Select Item").
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected,
            requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections =
            NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * If vehicleId is left out, -1 is forwarded.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
            vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
            vehicleVinOrSn, saveOnInit)

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
            viewDetails)

        /**
         * Both files are optional. A call with no arguments forwards (null, null).
         */
        fun actionGlobalViewDocument(document: Document? = null,
            aiInvoiceDoc: FlFile? = null): NavDirections =
            NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalViewEquipment(id)

        /**
         * Unlike the contact actions, this one has no viewDetails parameter. Only viewComments
         * defaults, to false.
         */
        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name,
            viewComments)

        /**
         * The first four arguments are required. If the rest are left out, this forwards
         * detailsResId -1, continueText null and FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
            backgroundResId, detailsResId, continueText, action)

        /**
         * Every argument has a default, so an empty call forwards (-1, null, false).
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
            viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections =
            NavGraphDirections.actionGlobalViewImage(image)

        /**
         * This global action takes only the two ids. It has no fromGlobalList, unlike the
         * fragment's own action to the inspection overview below.
         */
        fun actionGlobalViewInspectionsOverview(
            inspectionFormId: Int,
            vehicleId: Int
        ): NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
            vehicleId)

        /**
         * Only issueName and issueNumber lack defaults, but both are nullable. All thirteen values
         * are forwarded by position in the same order, so adding or reordering a parameter means
         * changing both lists together. The defaults are mixed: assetName is null, while name and
         * assetType are "".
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId,
            assetName, assetClickable, viewComments, commentableId, create, name,
            assetId, assetType, watchers)

        /**
         * Here assetName defaults to "", whereas actionGlobalViewIssue defaults it to null.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create,
            name, assetId, assetName, assetType, watchers)

        /**
         * state defaults to LOCAL. actionGlobalViewRemotePhotos has the same parameters but
         * defaults state to REMOTE.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
            showProfileOption, state)

        /**
         * commentableId is a Long that defaults to -1L, unlike the Int ids elsewhere. The string
         * parameters are non-null and default to "".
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
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
            commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
            focusKeyboard)

        /**
         * Only canUpdate is required. state defaults to REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
            NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
            showProfileOption, state)

        /**
         * serviceEntryId is required. vehicleId and viewComments default to -1 and false.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
            viewComments)

        /**
         * The parameter order here is viewComments before vehicleId, which differs from
         * actionGlobalViewServiceEntryDetail. Positional callers must follow this order.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
            viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections =
            NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false, so only the id is needed.
         */
        fun actionGlobalViewSubmittedInspectionDetail(
            id: Int,
            isLocal: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while the other detail actions default it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
            vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name,
            viewComments)

        /**
         * Forwards the reminder id, with viewComments defaulting to false.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
            viewComments)

        fun actionGlobalViewVehicles(): NavDirections =
            NavGraphDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
            viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections =
            NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are non-null Strings. title is nullable but must still be passed.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        /**
         * Both arguments are required. Only title may be null.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * This is the only function that does not go through NavGraphDirections. It wraps its
         * three required values in the private data class. For example, (5, 9, false) yields a
         * NavDirections whose Bundle holds inspection_form_id=5, vehicle_id=9 and
         * from_global_list=false.
         */
        fun actionSelectInspectionFormVehicleFragmentToInspectionOverview(
            inspectionFormId: Int,
            vehicleId: Int,
            fromGlobalList: Boolean
        ): NavDirections =
            ActionSelectInspectionFormVehicleFragmentToInspectionOverview(inspectionFormId, vehicleId,
            fromGlobalList)
    }
}
