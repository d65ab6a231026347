/*
 * Builds the NavDirections used to navigate away from the shop directory screen. The private
 * constructor means callers use only the companion object. actionViewShopDetail builds the one
 * action defined locally, putting the shop id into a fresh Bundle. Every other function passes its
 * arguments, unchanged and in declared order, to the function of the same name on
 * NavGraphDirections and returns that result. Default values are applied here, so a caller that
 * omits an argument sends these values rather than any default NavGraphDirections declares.
 */
package com.norletix.go_app.features.shop_directory

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 1)
class ShopDirectoryFragmentDirections private constructor() {
    /**
     * A data class, so two instances with the same shopId are equal and hash alike. It is private,
     * so callers only ever see it as NavDirections, through actionViewShopDetail.
     */
    private data class ActionViewShopDetail(
        val shopId: Int,
    ) : NavDirections {
        /**
         * The NavController looks up this action id when navigating, so it must name an action
         * reachable from the current destination.
         */
        override val actionId: Int = R.id.action_view_shopDetail
        
        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle does not
         * change what later reads return.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving destination must read the id under this same key; renaming either
                // side breaks the lookup.
                result.putInt("shop_id", this.shopId)
                return result
            }
    }

    companion object {
        /**
         * actionViewShopDetail(42) yields actionId R.id.action_view_shopDetail with arguments
         * {shop_id=42}.
         */
        fun actionViewShopDetail(shopId: Int): NavDirections = ActionViewShopDetail(shopId = shopId)
        
        /**
         * The same request-key literal is also the default in actionGlobalAddTreadDepths and
         * actionGlobalSelectListItem. Callers that omit it all share one key, so a screen waiting
         * on more than one of these results should pass its own key.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
            "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy,
            requestKey)
        
        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
            "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)
        
        /**
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin have the same
         * four parameters with the same defaults; only the NavGraphDirections target differs. A
         * call with only vehicleId = 7 forwards (7, null, null, false).
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
            saveOnInit)
        
        /**
         * navigationSourceKey has no default, so it must be passed even when null. webAppUrl
         * defaults to "" (no URL).
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
                NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)
        
        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()
        
        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()
        
        fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()
        
        /**
         * Both arguments are optional; calling with none forwards (null, -1).
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)
        
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                NavGraphDirections.actionGlobalRateShop(shopId, shopName)
        
        fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()
        
        /**
         * Only items is required. Omitting the rest forwards selected = -1, the shared request key
         * and the title "Select Item".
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
         * With no argument this forwards vehicleId = -1.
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
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
            vehicleVinOrSn, saveOnInit)
        
        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
            saveOnInit)
        
        /**
         * actionGlobalViewContactOverview has the identical parameter list and defaults; only the
         * target differs.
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
         * Both arguments default to null, so a bare call forwards two nulls and leaves the
         * receiving screen to handle that case.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
                NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
        
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)
        
        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)
        
        /**
         * featureImage and backgroundResId are required Ints. detailsResId falls back to -1 and
         * action to FeatureAlertActions.None when omitted.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
            backgroundResId, detailsResId, continueText, action)
        
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)
        
        fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)
        
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
        
        /**
         * Thirteen parameters are forwarded positionally in this exact order, so any reordering
         * must be mirrored in the call below. name and assetType default to "" while assetName
         * defaults to null. For example, actionGlobalViewIssue("Leak", "12") forwards id, issueId,
         * commentableId and assetId as -1, and assetClickable as true.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName,
            assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)
        
        /**
         * Unlike actionGlobalViewIssue, assetName here defaults to "" rather than null. Code
         * reading it downstream may therefore get either value depending on which action was used.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId,
            assetName, assetType, watchers)
        
        /**
         * The state defaults to AttachmentViewModel.State.LOCAL. actionGlobalViewRemotePhotos has
         * the same parameters but defaults state to REMOTE.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption,
            state)
        
        /**
         * commentableId is a Long here, unlike the Int ids elsewhere. Every argument is optional:
         * a bare call forwards -1L, empty strings for the type and local-mode asset fields, -1 for
         * localModeAssetId and false for the flags.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType,
            localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)
        
        /**
         * Only canUpdate is required; state defaults to AttachmentViewModel.State.REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
                NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
        
        /**
         * This matches actionGlobalViewLocalPhotos except for the REMOTE default state. Passing
         * state explicitly overrides that difference.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption,
            state)
        
        /**
         * vehicleId comes before viewComments here. actionGlobalViewServiceReminderDetail lists
         * them in the reverse order, so positional calls must follow each signature.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
            viewComments)
        
        /**
         * viewComments precedes vehicleId. A positional call (5, true, 9) means reminder 5,
         * comments shown, vehicle 9, with vehicleName null.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
            vehicleId, vehicleName)
        
        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewShopDetails(shopId)
        
        fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()
        
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)
        
        /**
         * viewComments defaults to true here, while the other detail actions in this object
         * default it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId,
            vehicleName, viewComments)
        
        /**
         * Omitting viewComments forwards false. name has no default, so it must be passed even
         * when null.
         */
        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)
        
        /**
         * Only the reminder id is required; viewComments falls back to false.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
            viewComments)
        
        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()
        
        /**
         * workOrderNumber is required but nullable, so callers must pass it explicitly even when
         * null.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
            viewComments)
        
        fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()
        
        /**
         * All three are required; only title may be null. The token is forwarded unchanged
         * alongside the url.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?,
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)
        
        /**
         * Like actionGlobalWebAppView but without a token; title must still be passed, possibly as
         * null.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalWebViewFragment(url, title)
        
        /**
         * Despite lacking the Global prefix, this also delegates to NavGraphDirections. A bare
         * call forwards (-1, "", false, false).
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
