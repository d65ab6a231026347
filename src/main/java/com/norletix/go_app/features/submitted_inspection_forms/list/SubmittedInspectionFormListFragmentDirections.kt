/*
 * Supplies the navigation actions available from the submitted inspection form list screen, each
 * returned as a NavDirections that pairs an action id with an argument Bundle. Two actions are
 * built here by private data classes, and every other companion function forwards to
 * NavGraphDirections. Those forwarding functions pass every argument by position and never leave
 * one out, so the default values declared in this file are the ones that take effect. The private
 * constructor means nothing creates an instance, so callers reach everything through the companion
 * object.
 */
package com.norletix.go_app.features.submitted_inspection_forms.list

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
class SubmittedInspectionFormListFragmentDirections private constructor() {
    /**
     * Private, so callers only get it as a NavDirections from
     * actionViewSubmittedInspectionFormDetail. Because it is a data class, two instances with the
     * same id and isLocal compare equal.
     */
    private data class ActionViewSubmittedInspectionFormDetail(
        public val id: Int,
        public val isLocal: Boolean = false
    ) : NavDirections {
        public override val actionId: Int = R.id.action_view_submittedInspectionFormDetail

        /**
         * Builds a new Bundle on every read, so changes a caller makes to a returned Bundle never
         * reach this object or later reads. For example,
         * ActionViewSubmittedInspectionFormDetail(42) gives a Bundle with "id" = 42 and "is_local"
         * = false. The key "is_local" is spelled differently from the property isLocal, and
         * readers must use the string keys written here.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putBoolean("is_local", this.isLocal)
                return result
            }
    }

    /**
     * Carries only an id, so its Bundle has no "is_local" entry at all. Its action id differs from
     * the first action's, so the two lead to separate navigation actions even for the same id.
     */
    private data class ActionViewSubmittedInspectionFormDetailV2(
        public val id: Int
    ) : NavDirections {
        public override val actionId: Int = R.id.action_view_submittedInspectionFormDetailV2

        public override val arguments: Bundle
            get() {
                // A fresh Bundle per read, holding just the "id" key. For example, id 7 gives a
                // single entry, "id" = 7.
                val result = Bundle()
                result.putInt("id", this.id)
                return result
            }
    }

    /**
     * All but the last two functions only forward to NavGraphDirections with their arguments in
     * the same order. The last two construct the private action classes declared above.
     */
    public companion object {
        /**
         * Unlike the actionGlobal functions, the name has no Global prefix, yet it still forwards
         * to NavGraphDirections. The id defaults to -1 and name defaults to an empty string, not
         * null.
         */
        public fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

        /**
         * The default requestKey is a string literal, not a reference to a constant. Any result
         * listener that depends on it has to be kept in step with this literal by hand.
         */
        public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        /**
         * Uses the same literal default request key as actionGlobalAddLifeExpectancy and
         * actionGlobalSelectListItem.
         */
        public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
                "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths,
                requestKey)

        /**
         * Has the same four parameters and defaults as actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalUpdateVehicleVin. Only the chosen function decides which action the result
         * carries.
         */
        public fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey has no default and may be null; webAppUrl defaults to an empty
         * string (no URL).
         */
        public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String =
                ""): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
                webAppUrl)

        public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        public fun actionGlobalNotificationsFragment(): NavDirections =
                NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both parameters have defaults, so a call with no arguments passes a null part and a
         * partLocationId of -1.
         */
        public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        public fun actionGlobalSelectInspectionForm(): NavDirections =
                NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * The items array is passed along as given, not copied here. The title default is a fixed
         * English literal rather than a string resource, and selected defaults to -1.
         */
        public fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        public fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.actionGlobalShopInstructions()

        public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * Same signature as actionGlobalAddVehicle. The destination depends only on which of these
         * functions is called.
         */
        public fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
                NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn,
                saveOnInit)

        public fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
                NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        public fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        public fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both arguments are nullable and default to null, so this can be called with no
         * arguments. The result then carries neither a document nor an aiInvoiceDoc.
         */
        public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
                NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        public fun actionGlobalViewEquipment(id: Int = -1): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)

        public fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage and backgroundResId must be supplied by the caller, while detailsResId
         * defaults to -1. The action defaults to FeatureAlertActions.None and continueText
         * defaults to null.
         */
        public fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId,
                detailsResId, continueText, action)

        /**
         * Every parameter has a default, so a call with no arguments passes fuelEntryId -1, a null
         * date and viewComments false.
         */
        public fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        public fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

        public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Takes thirteen arguments and forwards them by position. Many are neighbouring Ints,
         * Booleans or nullable Strings, so reordering parameters here or in NavGraphDirections
         * would compile but silently swap values. issueName and issueNumber have no default, but
         * null is allowed for both.
         */
        public fun actionGlobalViewIssue(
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
        ): NavDirections =
                NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName, assetClickable,
                viewComments, commentableId, create, name, assetId, assetType, watchers)

        /**
         * Has the same defaults as the matching parameters of actionGlobalViewIssue. The one
         * difference is that assetName defaults to an empty string here, whereas there it defaults
         * to null.
         */
        public fun actionGlobalViewIssues(
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections =
                NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType,
                watchers)

        /**
         * The state defaults to LOCAL, while the remote photo and document actions default to
         * REMOTE. A caller that omits state therefore gets a different mode depending on which
         * function it calls.
         */
        public fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long, unlike the Int ids elsewhere in this file. All the String
         * parameters default to an empty string rather than null.
         */
        public fun actionGlobalViewMentionComments(
            commentableId: Long = -1,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false
        ): NavDirections =
                NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode,
                localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * Only canUpdate is required, and state falls back to REMOTE.
         */
        public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
                NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Same parameters as actionGlobalViewLocalPhotos, except that the default state is REMOTE
         * instead of LOCAL.
         */
        public fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections =
                NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        public fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * The parameter order is id, viewComments, vehicleId, vehicleName. This differs from
         * actionGlobalViewServiceEntryDetail, where vehicleId comes before viewComments, so
         * positional calls are not interchangeable between the two.
         */
        public fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections =
                NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId,
                vehicleName)

        public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewShopDetails(shopId)

        public fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * Takes the same id and isLocal as actionViewSubmittedInspectionFormDetail, but forwards
         * to a global action instead of building the local one. The two results carry different
         * action ids.
         */
        public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * This is the only viewComments parameter in the file that defaults to true; all the
         * others default to false.
         */
        public fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections =
                NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName,
                viewComments)

        public fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean =
                false): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        public fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        public fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        public fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are required non-null Strings, and only title may be null.
         */
        public fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Builds the private data class directly, so its Bundle contains both "id" and "is_local".
         * With the default, isLocal is false.
         */
        public fun actionViewSubmittedInspectionFormDetail(id: Int, isLocal: Boolean = false): NavDirections =
                ActionViewSubmittedInspectionFormDetail(id, isLocal)

        /**
         * Produces the V2 action, whose Bundle contains only "id". There is no local flag to pass
         * here.
         */
        public fun actionViewSubmittedInspectionFormDetailV2(id: Int): NavDirections =
                ActionViewSubmittedInspectionFormDetailV2(id)
    }
}
