/*
 * Supplies the navigation actions that the equipment detail screen can fire, each as a
 * NavDirections value holding an action id and an argument Bundle. Almost every companion function
 * forwards its arguments, in the same order and with the same defaults, to the matching
 * NavGraphDirections function. The one exception is the issues action, which is built by a private
 * data class that fills its own Bundle. Because the class has a private constructor and no
 * instance members, callers use only the companion functions and pass the result to the navigation
 * controller, which reads actionId and then arguments.
 */
package com.norletix.go_app

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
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
 * The private constructor means the class is never instantiated, so it serves only as a namespace
 * for the companion factories below.
 */
@StabilityInferred(parameters = 1)
class EquipmentDetailDirections private constructor() {
    /**
     * Being a data class, two instances with the same nine values compare equal and share a hash
     * code. It is private, so the only way to build one is actionEquipmentDetailToIssues, whose
     * defaults repeat these defaults. A change to one set must be made in both places.
     */
    private data class ActionEquipmentDetailToIssues(
        val filter: String = "NONE",
        val id: Int = -1,
        val commentableId: Int = -1,
        val create: Boolean = false,
        val name: String? = "",
        val assetId: Int = -1,
        val assetName: String? = "",
        val assetType: String? = "",
        val watchers: Boolean = false,
    ) : NavDirections {
        /**
         * The navigation controller resolves this id against the current destination's actions, so
         * it must name an action defined for the equipment detail screen.
         */
        override val actionId: Int = R.id.action_equipmentDetail_to_issues

        /**
         * A new Bundle is built on each read, so changing the returned Bundle does not affect
         * later reads. The keys must match the argument names the target destination declares.
         * Null strings are stored as null entries, not replaced by the empty-string defaults. For
         * example, actionEquipmentDetailToIssues(id = 42) yields filter "NONE", id 42,
         * commentableId -1, create false, name "", asset_id -1, asset_name "", asset_type "" and
         * watchers false.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("filter", this.filter)
                result.putInt("id", this.id)
                result.putInt("commentableId", this.commentableId)
                result.putBoolean("create", this.create)
                result.putString("name", this.name)
                // These three keys are snake_case while the other keys repeat the property names.
                // Renaming the Kotlin properties therefore leaves these keys unchanged.
                result.putInt("asset_id", this.assetId)
                result.putString("asset_name", this.assetName)
                result.putString("asset_type", this.assetType)
                result.putBoolean("watchers", this.watchers)
                return result
            }
    }

    companion object {
        /**
         * This function, actionGlobalAddTreadDepths and actionGlobalSelectListItem use the same
         * literal request key by default. A caller that omits requestKey gets that shared value.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String = "SelectItemFragment.REQUEST"):
                NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST"):
                NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * This function, actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin
         * take identical parameters and defaults and differ only in the action they produce.
         * Arguments are passed positionally, so their order here must match the NavGraphDirections
         * signature.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
                    saveOnInit)

        /**
         * navigationSourceKey is nullable but has no default, so every caller must pass it, even
         * when the value is null. Only webAppUrl may be left out.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
            NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Actions without parameters, such as this one and the next few, carry whatever Bundle
         * NavGraphDirections builds for them.
         */
        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both parameters may be omitted. In that case a null part and -1 are forwarded, and -1 is
         * the default for Int ids throughout this object.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * The items array is forwarded as given, and selected defaults to -1.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
                    title)

        fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn,
                    saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        /**
         * This function takes the same parameters and defaults as actionGlobalViewContactDetails
         * and differs only in the target action.
         */
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both documents default to null, so a call with no arguments is accepted and both nulls
         * are passed on.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
            NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage and backgroundResId have no defaults and must always be given. detailsResId
         * falls back to -1, continueText to null and action to FeatureAlertActions.None.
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
        ): NavDirections =
            NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * The thirteen arguments are forwarded by position. Several are adjacent Ints or Strings,
         * such as id and issueId, and swapping them would still compile, so edits here must keep
         * the order of the NavGraphDirections signature.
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
            NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName,
                    assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

        /**
         * These parameters and defaults match the local issues action below, except that there is
         * no filter argument.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
                    assetId, assetName, assetType, watchers)

        /**
         * state defaults to LOCAL here, while the remote photos and remote documents actions
         * default to REMOTE. The other three flags must be given explicitly.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long defaulting to -1L, unlike the Int ids elsewhere. The String
         * parameters default to empty strings rather than null.
         */
        fun actionGlobalViewMentionComments(
            commentableId: Long = -1L,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode,
                    localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
            NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * Here viewComments comes before vehicleId, the reverse of
         * actionGlobalViewServiceEntryDetail. Positional callers must follow each function's own
         * order.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId,
                    vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while the other detail actions default it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId,
                    vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean =
                false): NavDirections =
            NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * The token travels as a navigation argument alongside the url and title.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * This function lacks the Global prefix in its name, yet it still delegates to
         * NavGraphDirections. Its name defaults to "" rather than null, unlike the contact detail
         * actions, which require a name.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
            NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

        /**
         * This is the only factory that does not delegate to NavGraphDirections. It builds the
         * private ActionEquipmentDetailToIssues, so its action id and Bundle keys are set in this
         * file. Any filter value is accepted as given, because no check is made against a known
         * set.
         */
        fun actionEquipmentDetailToIssues(
            filter: String = "NONE",
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false,
        ): NavDirections =
            ActionEquipmentDetailToIssues(filter, id, commentableId, create, name, assetId,
                    assetName, assetType, watchers)
    }
}
