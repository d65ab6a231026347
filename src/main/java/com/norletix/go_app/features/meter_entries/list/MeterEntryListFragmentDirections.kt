/*
 * Builds the NavDirections values used to leave the meter-entry list screen. Only
 * ActionViewMeterEntryDetails builds its own argument Bundle. It writes its four values under
 * fixed string keys. Every other companion factory passes its arguments unchanged to the matching
 * NavGraphDirections factory and returns what that call gives. The class keeps no state, so its
 * factories can be called in any order. The AndroidX Navigation library reads each result through
 * its actionId and arguments properties.
 */
package com.norletix.go_app.features.meter_entries.list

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
 * The private constructor means no instance can be created, so callers use only the companion
 * factories and never hold an object of this class.
 */
class MeterEntryListFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same id, date, vehicle id and vehicle name compare
     * equal and hash alike. Nothing here checks the ids, so negative or zero values pass through
     * to the Bundle unchanged.
     */
    private data class ActionViewMeterEntryDetails(
        val meterEntryId: Int,
        val meterEntryDate: String?,
        val vehicleId: Int,
        val vehicleName: String?
    ) : NavDirections {
        /**
         * This resource id selects the navigation action when the directions are used. It is fixed
         * for every instance, whatever the argument values are.
         */
        override val actionId: Int = R.id.action_view_meterEntryDetails

        /**
         * The getter creates a new Bundle on every read, so changes a caller makes to one returned
         * Bundle do not show up in the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key strings must match the argument names the destination reads. Renaming a
                // key here without renaming it there makes that argument arrive missing. A null
                // meterEntryDate or vehicleName is stored under its key as null.
                result.putInt("meter_entry_id", this.meterEntryId)
                result.putString("meter_entry_date", this.meterEntryDate)
                result.putInt("vehicle_id", this.vehicleId)
                result.putString("vehicle_name", this.vehicleName)
                return result
            }
    }

    companion object {
        /**
         * This is the only factory that does not pass through to NavGraphDirections. All four
         * parameters are required, and only the two strings accept null. The declared return type
         * is the NavDirections interface, so the private data class stays hidden from callers.
         */
        fun actionViewMeterEntryDetails(
            meterEntryId: Int,
            meterEntryDate: String?,
            vehicleId: Int,
            vehicleName: String?
        ): NavDirections = ActionViewMeterEntryDetails(meterEntryId, meterEntryDate, vehicleId,
                vehicleName)

        /**
         * The requestKey default is a plain string literal. The same literal is written again in
         * actionGlobalAddTreadDepths and actionGlobalSelectListItem, so changing one default
         * leaves the others as they were.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
                "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
                "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Only vehicleId is required. If the other parameters are left out, two nulls and false
         * are forwarded. For example, actionGlobalAddVehicle(7) passes 7, null, null, false.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * When omitted, webAppUrl is an empty string, read as no URL.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String =
                ""): NavDirections =
                NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * This factory and the other parameterless ones carry no arguments and only choose the
         * destination.
         */
        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections =
                NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * With no arguments, this forwards part as null and partLocationId as -1. Nothing here
         * checks either value.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
                NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * If left out, selected is -1, the request key is the shared literal, and the title is the
         * English text "Select Item". The items array is passed on as given, and nothing here
         * checks that selected falls inside its bounds.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
                title)

        fun actionGlobalShopInstructions(): NavDirections =
                NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * The parameter list and defaults match actionGlobalAddVehicle and
         * actionGlobalUpdateVehicleVin. The only difference is which NavGraphDirections action is
         * called.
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
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * This has the same parameters and defaults as actionGlobalViewContactOverview below and
         * actionViewContacts. Each one forwards to a different NavGraphDirections action.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
                viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name,
                viewComments, viewDetails)

        /**
         * Both parameters are nullable and default to null. Calling this with no arguments
         * forwards two nulls, and nothing here requires that either one be set.
         */
        fun actionGlobalViewDocument(document: Document? = null,
                aiInvoiceDoc: FlFile? = null): NavDirections =
                NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name,
                viewComments)

        /**
         * featureImage and backgroundResId are plain Ints with no default. detailsResId defaults
         * to -1, continueText to null, and action to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
                details, backgroundResId, detailsResId, continueText, action)

        /**
         * Every parameter has a default, so a call with no arguments forwards -1, null and false.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
                fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections =
                NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
                vehicleId)

        /**
         * Only issueName and issueNumber are required, and both may be null. Note that name and
         * assetType default to an empty string, while assetName defaults to null. For example,
         * actionGlobalViewIssue(null, "12") forwards ids of -1, assetClickable true, and false for
         * every other flag.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
                issueId, assetName, assetClickable, viewComments, commentableId, create, name,
                assetId, assetType, watchers)

        /**
         * Here assetName defaults to an empty string rather than null. This is the reverse of
         * actionGlobalViewIssue, so the two screens can receive different values for an omitted
         * asset name.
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
         * The state defaults to LOCAL, while the remote photo and document factories below default
         * to REMOTE. The caller can override either default.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * commentableId is a Long, defaulting to -1, where the other factories in this object use
         * Int ids. Every String parameter here defaults to an empty string rather than null.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
                commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
                localModeAssetType, focusKeyboard)

        /**
         * Only canUpdate is required. If state is left out, it is
         * AttachmentViewModel.State.REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
                AttachmentViewModel.State.REMOTE): NavDirections =
                NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * serviceEntryId has no default. vehicleId falls back to -1 and viewComments to false.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
                vehicleId, viewComments)

        /**
         * The parameter order differs from the service entry factory above: viewComments comes
         * before vehicleId. Positional calls must follow this order.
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
         * isLocal defaults to false, so a call with only an id forwards false for it.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id,
                isLocal)

        /**
         * viewComments defaults to true here, while every other factory in this object with that
         * parameter defaults it to false.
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
         * The renewal reminder id is required, and comments are off unless requested.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
                viewComments: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        /**
         * The work order number is a nullable String, separate from the Int workOrderId. Both are
         * forwarded as given.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
                workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections =
                NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * All three values are required parameters, and only title accepts null. The url and token
         * are forwarded unchanged as navigation arguments.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        /**
         * This takes the same url and title as actionGlobalWebAppView, but without a token.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * This name has no Global prefix, yet it still forwards to NavGraphDirections like the
         * other factories. Every parameter has a default, so a call with no arguments forwards -1,
         * "", false and false.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments,
                viewDetails)
    }
}
