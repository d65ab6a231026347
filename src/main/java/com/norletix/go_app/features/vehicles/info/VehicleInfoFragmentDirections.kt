/*
 * Builds the NavDirections objects that let the vehicle info screen navigate elsewhere, each
 * pairing an action id with the arguments for its destination. Only the vehicle info details form
 * action is assembled here, by a private data class that packs its four arguments into a Bundle
 * under fixed keys. Every other function forwards its parameters, in declared order, to
 * VehicleOverviewDirections and returns that result unchanged. The forwarding functions pass every
 * parameter explicitly, so the default values declared here are the ones callers actually get.
 * There is no shared state; each call returns a new object.
 */
package com.norletix.go_app.features.vehicles.info

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.VehicleOverviewDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor means no instance can be made; all entry points are the companion
 * functions.
 */
class VehicleInfoFragmentDirections private constructor() {
    /**
     * Being a data class, equals and hashCode come from the four constructor fields, so two
     * directions built with the same arguments compare equal. Being private, it reaches callers
     * only as a NavDirections returned by actionVehicleInfoFragmentToVehicleInfoDetailsForm.
     */
    private data class ActionVehicleInfoFragmentToVehicleInfoDetailsForm(
        val vehicleId: Int,
        val vehicleName: String? = null,
        val vehicleVinOrSn: String? = null,
        val saveOnInit: Boolean = false
    ) : NavDirections {
        /**
         * A navigation controller resolves this resource id through the navigation graph to find
         * the destination, so the id must exist as an action reachable from the current
         * destination or navigating with it fails.
         */
        override val actionId: Int = R.id.action_vehicleInfoFragment_to_vehicleInfoDetailsForm
    
        /**
         * A new Bundle is built on every read, so edits a caller makes to a returned Bundle do not
         * carry into the next read. The string keys must match the argument names the destination
         * reads; renaming one side alone makes that argument arrive missing. For vehicleId 42 with
         * other defaults the Bundle holds vehicle_id=42, vehicle_name=null,
         * vehicle_vin_or_sn=null, save_on_init=false.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // vehicleId has no default in the constructor, so this key is always given a
                // caller-supplied value.
                result.putInt("vehicle_id", this.vehicleId)
                // A null name is still put under its key as a null entry, so the key is present
                // even when there is no value; the same holds for the VIN or serial number below.
                result.putString("vehicle_name", this.vehicleName)
                result.putString("vehicle_vin_or_sn", this.vehicleVinOrSn)
                // saveOnInit is false unless the caller asks otherwise.
                result.putBoolean("save_on_init", this.saveOnInit)
                return result
            }
    }

    /**
     * All functions return the NavDirections interface, so callers cannot tell the locally built
     * action from the forwarded ones.
     */
    companion object {
        /**
         * The same literal default request key also appears in actionGlobalAddTreadDepths and
         * actionGlobalSelectListItem; changing it here leaves those two unchanged, so the three
         * must be edited together to stay alike.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                VehicleOverviewDirections.actionGlobalAddLifeExpectancy(lifeExpectancy,
                requestKey)

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                VehicleOverviewDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Takes the same four parameters, with the same defaults, as the details form action,
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalAddVehicle(
                vehicleId,
                vehicleName,
                vehicleVinOrSn,
                saveOnInit)

        /**
         * webAppUrl defaults to an empty string (no URL). navigationSourceKey has no default,
         * so callers must pass it, even as null.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String =
                ""): NavDirections = VehicleOverviewDirections.actionGlobalAppFeedback(
                navigationSourceKey,
                webAppUrl)

        fun actionGlobalBrowse(): NavDirections = VehicleOverviewDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = VehicleOverviewDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections =
                VehicleOverviewDirections.actionGlobalNotificationsFragment()

        /**
         * Calling with no arguments forwards a null part and a partLocationId of -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
                VehicleOverviewDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                VehicleOverviewDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
                VehicleOverviewDirections.actionGlobalSelectInspectionForm()

        /**
         * selected defaults to -1 and title to "Select Item"; items has no default and must be
         * given.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = VehicleOverviewDirections.actionGlobalSelectListItem(
                items,
                selected,
                requestKey,
                title)

        fun actionGlobalShopInstructions(): NavDirections =
                VehicleOverviewDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                VehicleOverviewDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * With no argument the forwarded vehicleId is -1.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                VehicleOverviewDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                VehicleOverviewDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalUpdateEquipmentSerialNumber(
                vehicleId,
                vehicleName,
                vehicleVinOrSn,
                saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalUpdateVehicleVin(
                vehicleId,
                vehicleName,
                vehicleVinOrSn,
                saveOnInit)

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewContactDetails(
                id,
                name,
                viewComments,
                viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewContactOverview(
                id,
                name,
                viewComments,
                viewDetails)

        /**
         * Both parameters are nullable and default to null, so a call with no arguments forwards
         * two nulls.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
                NavDirections = VehicleOverviewDirections.actionGlobalViewDocument(document,
                aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
                VehicleOverviewDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewEquipmentDetail(
                id,
                name,
                viewComments)

        /**
         * featureImage, title, details and backgroundResId are required; detailsResId defaults to
         * -1, continueText to null and action to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewFeatureAlert(
                featureImage,
                title,
                details,
                backgroundResId,
                detailsResId,
                continueText,
                action)

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewFuelEntryDetail(
                fuelEntryId,
                fuelEntryDate,
                viewComments)

        /**
         * image is non-null and has no default.
         */
        fun actionGlobalViewImage(image: Image): NavDirections =
                VehicleOverviewDirections.actionGlobalViewImage(image)

        /**
         * inspectionFormId comes before vehicleId and both are Int, so swapping them compiles
         * without complaint; named arguments avoid that.
         */
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections = VehicleOverviewDirections.actionGlobalViewInspectionsOverview(
                inspectionFormId,
                vehicleId)

        /**
         * issueName and issueNumber are nullable yet have no default, so callers must pass them,
         * even as null. Defaults are mixed: assetName defaults to null while name and assetType
         * default to an empty string, and assetClickable defaults to true.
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
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewIssue(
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
                watchers)

        /**
         * Unlike actionGlobalViewIssue, assetName here defaults to an empty string rather than
         * null.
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
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewIssues(
                id,
                commentableId,
                create,
                name,
                assetId,
                assetName,
                assetType,
                watchers)

        /**
         * state defaults to LOCAL, while the two remote attachment functions below default to
         * REMOTE; the three Boolean flags have no defaults.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewLocalPhotos(
                canCreate,
                canDelete,
                showProfileOption,
                state)

        /**
         * commentableId is a Long with default -1L, unlike the Int ids elsewhere here; all string
         * defaults are empty strings rather than null.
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
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewMentionComments(
                commentableId,
                commentableType,
                localMode,
                localCanCreate,
                localModeAssetName,
                localModeAssetId,
                localModeAssetType,
                focusKeyboard)

        /**
         * canUpdate is required; state defaults to REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
                AttachmentViewModel.State.REMOTE): NavDirections =
                VehicleOverviewDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Same parameters as actionGlobalViewLocalPhotos, differing only in the state default,
         * which is REMOTE here.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewRemotePhotos(
                canCreate,
                canDelete,
                showProfileOption,
                state)

        /**
         * serviceEntryId is required; vehicleId defaults to -1 and viewComments to false.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewServiceEntryDetail(
                serviceEntryId,
                vehicleId,
                viewComments)

        /**
         * Parameter order here is id, viewComments, vehicleId, vehicleName, which differs from
         * actionVehicleOverviewToServiceReminderDetail below.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewServiceReminderDetail(
                serviceReminderId,
                viewComments,
                vehicleId,
                vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                VehicleOverviewDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections =
                VehicleOverviewDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = VehicleOverviewDirections.actionGlobalViewSubmittedInspectionDetail(
                id,
                isLocal)

        /**
         * viewComments defaults to true here, whereas the other detail actions in this class
         * default it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewVehicleAssignmentDetail(
                vehicleAssignmentId,
                vehicleId,
                vehicleName,
                viewComments)

        /**
         * id and name are required; name may be null.
         */
        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewVehicleOverview(
                id,
                name,
                viewComments)

        /**
         * Only the reminder id is required; viewComments defaults to false.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewVehicleRenewalReminderDetail(
                vehicleRenewalReminderId,
                viewComments)

        fun actionGlobalViewVehicles(): NavDirections =
                VehicleOverviewDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber is a nullable String, not an Int, and has no default.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewWorkOrderDetail(
                workOrderId,
                workOrderNumber,
                viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections =
                VehicleOverviewDirections.actionGlobalViewWorkOrders()

        /**
         * url and token must be non-null; title may be null.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
                VehicleOverviewDirections.actionGlobalWebAppView(url, token, title)

        /**
         * Unlike actionGlobalWebAppView, no token is taken.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                VehicleOverviewDirections.actionGlobalWebViewFragment(url, title)

        /**
         * The only function that builds its NavDirections locally instead of forwarding; the
         * defaults match the private class's own defaults.
         */
        fun actionVehicleInfoFragmentToVehicleInfoDetailsForm(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = ActionVehicleInfoFragmentToVehicleInfoDetailsForm(
                vehicleId,
                vehicleName,
                vehicleVinOrSn,
                saveOnInit)

        /**
         * Same parameter order and types as actionGlobalViewInspectionsOverview, so the same risk
         * of swapping the two Int ids applies.
         */
        fun actionVehicleOverviewToInspectionOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToInspectionOverview(inspectionFormId,
                vehicleId)

        fun actionVehicleOverviewToInspections(vehicleId: Int): NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToInspections(vehicleId)

        /**
         * issue is required and non-null; localOnly defaults to false.
         */
        fun actionVehicleOverviewToIssueReview(issue: Issue, localOnly: Boolean = false):
                NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToIssueReview(issue, localOnly)

        /**
         * Takes the same parameters and defaults as actionGlobalViewIssues with an added filter
         * first, which defaults to the string "NONE".
         */
        fun actionVehicleOverviewToIssues(
            filter: String = "NONE",
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionVehicleOverviewToIssues(
                filter,
                id,
                commentableId,
                create,
                name,
                assetId,
                assetName,
                assetType,
                watchers)

        /**
         * Each single-id vehicle overview action here requires vehicleId with no default.
         */
        fun actionVehicleOverviewToMeterEntries(vehicleId: Int): NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToMeterEntries(vehicleId)

        fun actionVehicleOverviewToServiceEntries(vehicleId: Int): NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToServiceEntries(vehicleId)

        /**
         * All four parameters are required, and serviceTaskName is passed where
         * actionGlobalViewServiceReminderDetail takes viewComments.
         */
        fun actionVehicleOverviewToServiceReminderDetail(
            serviceReminderId: Int,
            serviceTaskName: String?,
            vehicleId: Int,
            vehicleName: String?
        ): NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToServiceReminderDetail(serviceReminderId,
                serviceTaskName, vehicleId, vehicleName)

        fun actionVehicleOverviewToServiceReminders(vehicleId: Int): NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToServiceReminders(vehicleId)

        fun actionVehicleOverviewToVehicleAssignments(vehicleId: Int): NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToVehicleAssignments(vehicleId)

        /**
         * All three parameters are required; vehicleName may be null.
         */
        fun actionVehicleOverviewToVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            vehicleId: Int,
            vehicleName: String?
        ): NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                vehicleId, vehicleName)

        fun actionVehicleOverviewToVehicleRenewalReminders(vehicleId: Int): NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToVehicleRenewalReminders(vehicleId)

        /**
         * vehicleName may be null but has no default, so it must be passed.
         */
        fun actionVehicleOverviewToWorkOrders(vehicleId: Int, vehicleName: String?): NavDirections =
                VehicleOverviewDirections.actionVehicleOverviewToWorkOrders(vehicleId, vehicleName)

        /**
         * Unlike the contact detail and overview actions, every parameter has a default, with id
         * -1 and name an empty string.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionViewContacts(
                id,
                name,
                viewComments,
                viewDetails)
    }
}
