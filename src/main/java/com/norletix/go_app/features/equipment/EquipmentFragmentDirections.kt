/*
 * Builds the NavDirections objects used to navigate away from the equipment screen: each companion
 * function takes typed arguments, fills in defaults and returns a directions value holding an
 * action id and an argument Bundle. All but one of these functions forward their arguments
 * unchanged to the matching NavGraphDirections function. The exception is
 * actionViewEquipmentDetail, which builds the private ActionViewEquipmentDetail locally. Nothing
 * here keeps state, so the functions can be called in any order and any number of times.
 */
package com.norletix.go_app.features.equipment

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
 * The private constructor blocks instances, so every entry point goes through the companion
 * object.
 */
class EquipmentFragmentDirections private constructor() {

    /**
     * Being a data class, two instances with the same id, name and viewComments compare equal. The
     * argument Bundle is derived from these three properties on each read.
     */
    private data class ActionViewEquipmentDetail(
        val id: Int, val name: String?, val viewComments: Boolean = false
    ) : NavDirections {
        /**
         * NavController.navigate(NavDirections) looks up this action id in the current graph. It
         * must name an action reachable from the destination that navigates, or navigation fails
         * at runtime.
         */
        override val actionId: Int = R.id.action_view_equipmentDetail

        /**
         * The getter builds a fresh Bundle on every access, so changing a returned Bundle never
         * affects this object or later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // These key strings must match the argument names the destination reads. A renamed
                // key here would leave the destination without that value.
                putInt("id", id)
                // name is nullable, and putString stores the null as is, so the destination must
                // accept a null name.
                putString("name", name)
                putBoolean("viewComments", viewComments)
            }
    }

    /**
     * Every call returns a new directions value built only from its parameters. The value goes to
     * navigate(NavDirections), which reads its actionId and arguments.
     */
    companion object {

        /**
         * The default requestKey "SelectItemFragment.REQUEST" is also the default for
         * actionGlobalAddTreadDepths and actionGlobalSelectListItem. Callers that need to tell
         * these results apart must pass their own key.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST",
        ) = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST",
        ) = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take this same
         * parameter list with the same defaults: null name, null VIN or serial, and saveOnInit
         * false.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ) = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * webAppUrl defaults to an empty string, read as no URL. It is forwarded as is.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = ""
        ) = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        fun actionGlobalBrowse() = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2() = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment() = NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * With no arguments this forwards a null part and a partLocationId of -1. Across these
         * functions, -1 is the default wherever an id or index is left out.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1) = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?) = NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm() = NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * items is required and forwarded as the same array. selected defaults to -1 and title to
         * "Select Item".
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ) =
            NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions() = NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int) = NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1) = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int) = NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ) = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ) = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * Takes the same four parameters with the same defaults as
         * actionGlobalViewContactOverview. Only the NavGraphDirections target differs.
         */
        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false) = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false) = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both document and aiInvoiceDoc default to null, so a call with no arguments forwards two
         * nulls.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null) = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1) = NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * Only detailsResId, continueText and action have defaults: -1, null and
         * FeatureAlertActions.None. The other four arguments must always be given.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ) = NavGraphDirections.actionGlobalViewFeatureAlert(
            featureImage,
            title,
            details,
            backgroundResId,
            detailsResId,
            continueText,
            action
        )

        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image) = NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int) = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * issueName and issueNumber must be passed but may be null. The string defaults are mixed:
         * assetName defaults to null, while name and assetType default to "". In
         * actionGlobalViewIssues, assetName instead defaults to "".
         */
        fun actionGlobalViewIssue(
            issueName: String?,
            issueNumber: String?,
            id: Int = -1,
            issueId: Int = -1,
            assetName: String? = null,
            assetClickable: Boolean = true, viewComments: Boolean = false, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetType: String? = "", watchers: Boolean = false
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
         * Every parameter has a default, so actionGlobalViewIssues() forwards -1 ids, false flags
         * and "" strings.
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
        ) = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType, watchers)

        /**
         * state defaults to AttachmentViewModel.State.LOCAL. The two remote attachment functions
         * below default it to State.REMOTE instead.
         */
        fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL) =
            NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long here, while the other ids in this object are Int. Its default of
         * -1 is a Long literal.
         */
        fun actionGlobalViewMentionComments(
            commentableId: Long = -1, commentableType: String = "", localMode: Boolean = false,
            localCanCreate: Boolean = false, localModeAssetName: String = "", localModeAssetId: Int = -1, localModeAssetType: String = "", focusKeyboard: Boolean = false
        ) =
            NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE) =
            NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Has the same three flags as actionGlobalViewLocalPhotos. Only the default state and the
         * target action differ.
         */
        fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE) =
            NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * serviceEntryId is required, while vehicleId falls back to -1.
         */
        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * The parameter order differs from the neighbouring detail functions: viewComments comes
         * before vehicleId and vehicleName.
         */
        fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int = -1, vehicleName: String? = null) = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int) = NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory() = NavGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false) = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while the other detail functions in this object
         * default it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId: Int, vehicleId: Int, vehicleName: String?, viewComments: Boolean = true) =
            NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles() = NavGraphDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders() = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url, token and title are forwarded as is. Only title may be null.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?) = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?) = NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * The return type is declared as NavDirections, so callers see only the interface. name
         * defaults to "" rather than null.
         */
        fun actionViewContacts(id: Int = -1, name: String? = "", viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

        /**
         * Takes the same arguments as actionGlobalViewEquipmentDetail, but returns the local
         * ActionViewEquipmentDetail carrying R.id.action_view_equipmentDetail instead of going
         * through NavGraphDirections.
         */
        fun actionViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections = ActionViewEquipmentDetail(id, name, viewComments)
    }
}
