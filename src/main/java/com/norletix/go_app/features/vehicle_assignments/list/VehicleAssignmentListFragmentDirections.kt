/*
 * Builds the navigation actions that the vehicle assignment list screen can fire, each returned as
 * a NavDirections for a NavController to execute. Only the assignment-details action is built
 * here, by a private data class that packs its five values into a Bundle under fixed string keys.
 * Every other method passes its arguments unchanged to the NavGraphDirections factory of the same
 * name, so callers get the same result from either entry point. The constructor is private and the
 * class has no fields, so it is used only through its companion object.
 */
package com.norletix.go_app.features.vehicle_assignments.list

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
public class VehicleAssignmentListFragmentDirections private constructor() {
    /**
     * The destination reads these values back by the string keys in arguments, so a key renamed on
     * one side only is no longer found. As a data class, two instances built from equal values
     * compare equal.
     */
    private data class ActionViewVehicleAssignmentDetails(
        val vehicleAssignmentId: Int,
        val contactFullName: String,
        val vehicleId: Int,
        val vehicleName: String?,
        val viewComments: Boolean = false,
    ) : NavDirections {
        /**
         * Navigation looks up this action id from the destination that is current when navigate is
         * called. If neither that destination nor an enclosing graph declares the action,
         * navigation fails, so this action must be used from the list screen's graph.
         */
        public override val actionId: Int = R.id.action_view_vehicleAssignmentDetails

        /**
         * The getter builds a new Bundle on every read, so editing a returned Bundle changes
         * neither this object nor later reads.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key and the next two use snake_case, which the receiving argument names
                // must match exactly.
                result.putInt("vehicle_assignment_id", this.vehicleAssignmentId)
                result.putString("contact_full_name", this.contactFullName)
                result.putInt("vehicle_id", this.vehicleId)
                // vehicleName may be null. putString then stores a null value under the key, so
                // the key is present even when there is no name.
                result.putString("vehicle_name", this.vehicleName)
                // Unlike the other keys, this one is camelCase, so the receiver must use this
                // exact spelling.
                result.putBoolean("viewComments", this.viewComments)
                return result
            }
    }

    /**
     * Each factory returns a new NavDirections and keeps nothing between calls.
     */
    public companion object {
        /**
         * The default requestKey is the same literal that actionGlobalSelectListItem uses. Screens
         * opened with the defaults therefore share one key unless the caller passes its own.
         */
        public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
                "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
                "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin have this same
         * signature and the same defaults. The three differ only in which graph action they
         * forward to.
         */
        public fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
                saveOnInit)

        /**
         * navigationSourceKey has no default and may be null, while webAppUrl defaults to an empty
         * string rather than null.
         */
        public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
                NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Takes no arguments, so it needs no Bundle values from the caller. The same holds for the
         * other no-argument methods below.
         */
        public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        public fun actionGlobalNotificationsFragment(): NavDirections =
                NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * When no values are passed, null and -1 are forwarded as they are. Nothing here rejects
         * other negative location ids.
         */
        public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        public fun actionGlobalSelectInspectionForm(): NavDirections =
                NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * selected defaults to -1, which is outside any array index. It is not checked against
         * items.size here, so the receiver must handle out-of-range values.
         */
        public fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        public fun actionGlobalShopInstructions(): NavDirections =
                NavGraphDirections.actionGlobalShopInstructions()

        public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        public fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        public fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
                saveOnInit)

        /**
         * actionGlobalViewContactOverview takes identical parameters and defaults and differs only
         * in the target action.
         */
        public fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        public fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both arguments default to null, so a call with no arguments forwards two nulls. Nothing
         * here requires either one to be set.
         */
        public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
                NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalViewEquipment(id)

        /**
         * viewComments defaults to false here, as it does in most methods.
         * actionGlobalViewVehicleAssignmentDetail is the exception.
         */
        public fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * Only detailsResId, continueText and action have defaults. The four leading values must
         * always be supplied, and the two resource ids are passed on without being checked.
         */
        public fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
                backgroundResId, detailsResId, continueText, action)

        /**
         * Every parameter has a default, so calling with no arguments forwards fuelEntryId -1, a
         * null date and viewComments false.
         */
        public fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        public fun actionGlobalViewImage(image: Image): NavDirections =
                NavGraphDirections.actionGlobalViewImage(image)

        public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * All thirteen values are forwarded in this exact order. For example,
         * actionGlobalViewIssue("Leak", "7") forwards id -1, issueId -1, assetName null,
         * assetClickable true, name "" and assetType "". Both name and assetType default to an
         * empty string, while assetName defaults to null.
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
            watchers: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName,
                assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

        /**
         * Unlike actionGlobalViewIssue, assetName here defaults to an empty string, so the two
         * issue actions send different values when the asset name is omitted.
         */
        public fun actionGlobalViewIssues(
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName,
                assetType, watchers)

        /**
         * This matches actionGlobalViewRemotePhotos except for the target action and the default
         * state, which is LOCAL here and REMOTE there.
         */
        public fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption,
                state)

        /**
         * commentableId is a Long defaulting to -1L, while ids elsewhere in this class are Int.
         * Every parameter has a default, so a call with no arguments is accepted.
         */
        public fun actionGlobalViewMentionComments(
            commentableId: Long = -1L,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode,
                localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * Only state has a default, which is REMOTE, so canUpdate must always be given.
         */
        public fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        public fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption,
                state)

        /**
         * vehicleId comes before viewComments here, but actionGlobalViewServiceReminderDetail puts
         * viewComments first. Positional calls must follow each method's own order.
         */
        public fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        public fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
                vehicleId, vehicleName)

        public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewShopDetails(shopId)

        public fun actionGlobalViewShopDirectory(): NavDirections =
                NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false, so the same id is forwarded with a different flag when the
         * caller marks the inspection as local.
         */
        public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while actionViewVehicleAssignmentDetails and most
         * other actions default it to false. This action also takes no contact name.
         */
        public fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId,
                vehicleName, viewComments)

        public fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * Only viewComments has a default. The reminder id is forwarded without any range check.
         */
        public fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        public fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber is a nullable String, separate from the Int workOrderId, and both are
         * forwarded unchanged.
         */
        public fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
                viewComments)

        public fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url, token and title are forwarded unchanged. The token travels in the navigation
         * arguments along with the other values.
         */
        public fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalWebAppView(url, token, title)

        /**
         * Unlike actionGlobalWebAppView, this action takes no token, only url and an optional
         * title.
         */
        public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * There is no Global in the name, yet the call still forwards to NavGraphDirections, and
         * all four parameters have defaults.
         */
        public fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

        /**
         * This is the only method that builds the local class instead of forwarding. For example,
         * actionViewVehicleAssignmentDetails(12, "X", 5, null) yields a Bundle with
         * vehicle_assignment_id 12, contact_full_name "X", vehicle_id 5, vehicle_name null and
         * viewComments false. contactFullName cannot be null, but vehicleName can.
         */
        public fun actionViewVehicleAssignmentDetails(
            vehicleAssignmentId: Int,
            contactFullName: String,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = false,
        ): NavDirections = ActionViewVehicleAssignmentDetails(vehicleAssignmentId, contactFullName, vehicleId,
                vehicleName, viewComments)
    }
}
