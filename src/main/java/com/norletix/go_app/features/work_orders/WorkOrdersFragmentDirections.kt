/*
 * Builds the navigation directions that the work-orders screen can use to open other destinations.
 * Nearly every factory in the companion passes its arguments unchanged to the function of the same
 * name on NavGraphDirections, so callers on this screen reach the graph-wide actions through this
 * one object. The exception is actionViewWorkOrdersDetails, which builds a private data class that
 * pairs a fixed action id with a Bundle of four values. The class holds no state and its
 * constructor is private, so only the companion functions are usable.
 */
package com.norletix.go_app.features.work_orders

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
class WorkOrdersFragmentDirections private constructor() {
    /**
     * Private, so it is reachable only through actionViewWorkOrdersDetails, which hands it back
     * typed as NavDirections. As a data class it gets equals and hashCode over its four fields, so
     * two directions built from the same values compare equal.
     */
    private data class ActionViewWorkOrdersDetails(
        val workOrderId: Int,
        val workOrderNumber: String?,
        val vehicleId: Int,
        val vehicleName: String?,
    ) : NavDirections {
        /**
         * Set once when the object is built and identical for every instance, so only the Bundle
         * contents tell two work-order detail directions apart.
         */
        override val actionId: Int = R.id.action_view_workOrdersDetails

        /**
         * Declared with a getter and no backing field, so each read builds a new Bundle from the
         * current fields; changing a Bundle that one read returned does not affect the next read.
         */
        override val arguments: Bundle
            get() {
                // The key strings below are the only link between these values and whatever reads
                // this Bundle, so renaming one here must be matched on the reading side.
                val result = Bundle()
                result.putInt("work_order_id", this.workOrderId)
                // Bundle.putString accepts null, so a null workOrderNumber is still stored under
                // its key. For example, workOrderId 42, workOrderNumber null, vehicleId 7 and
                // vehicleName "Truck" give a Bundle with all four keys, one of them holding null.
                result.putString("work_order_number", this.workOrderNumber)
                result.putInt("vehicle_id", this.vehicleId)
                result.putString("vehicle_name", this.vehicleName)
                return result
            }
    }

    /**
     * The constructor is private, so these are called as
     * WorkOrdersFragmentDirections.actionGlobalX(...), with no instance.
     */
    companion object {
        /**
         * The requestKey default is the same string used by actionGlobalAddTreadDepths and
         * actionGlobalSelectListItem, so these three share one key unless a caller overrides it.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections = NavGraphDirections.Companion.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections = NavGraphDirections.Companion.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * This function, actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin
         * take the same four parameters with the same defaults. Only the NavGraphDirections action
         * they forward to differs.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey is nullable but has no default, so every caller must pass it, even
         * when the value is null.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
            NavGraphDirections.Companion.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.Companion.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.Companion.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.Companion.actionGlobalNotificationsFragment()

        /**
         * Both parameters have defaults, so a call with no arguments forwards a null part and
         * partLocationId -1.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(
            shopId: Int,
            shopName: String?,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
            NavGraphDirections.Companion.actionGlobalSelectInspectionForm()

        /**
         * The items array is forwarded as it is, with no copy made here. The selected default of
         * -1 and the title default are passed on unchanged.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections = NavGraphDirections.Companion.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.Companion.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            NavGraphDirections.Companion.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            NavGraphDirections.Companion.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            NavGraphDirections.Companion.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both parameters are nullable with null defaults, so a call with no arguments compiles.
         * Nothing here checks that either one is set.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage and backgroundResId are plain Ints, so any Int is accepted here; nothing in
         * this function checks them.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(
            inspectionFormId: Int,
            vehicleId: Int,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Thirteen arguments are forwarded by position. Many of them share a type, such as Int,
         * Boolean or String?, so swapping two of them here would still compile and send the values
         * to the wrong parameters. assetName defaults to null here, while actionGlobalViewIssues
         * defaults it to an empty string.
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
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewIssue(
            issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments,
            commentableId, create, name, assetId, assetType, watchers,
        )

        /**
         * Same by-position forwarding as actionGlobalViewIssue, minus the issue-specific fields.
         * The order must match the NavGraphDirections signature exactly.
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
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType, watchers)

        /**
         * Identical to actionGlobalViewRemotePhotos except that state defaults to LOCAL, so a
         * caller that passes state explicitly chooses LOCAL or REMOTE, whichever function it
         * calls.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long, while the other functions here take it as an Int. An Int id
         * from elsewhere must be widened before it is passed.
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
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewMentionComments(
            commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard,
        )

        /**
         * Only canUpdate is required. state defaults to REMOTE, as in
         * actionGlobalViewRemotePhotos.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * The parameter order (id, viewComments, vehicleId, vehicleName) differs from
         * actionGlobalViewServiceEntryDetail, where vehicleId comes before viewComments. Named
         * arguments avoid mixing them up.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.Companion.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(
            id: Int,
            isLocal: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while every other function with that parameter
         * defaults it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.Companion.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.Companion.actionGlobalViewWorkOrders()

        /**
         * url, token and title go straight to NavGraphDirections with no change or check in this
         * function.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(
            url: String,
            title: String?,
        ): NavDirections = NavGraphDirections.Companion.actionGlobalWebViewFragment(url, title)

        /**
         * Despite the missing Global prefix, this function also delegates to NavGraphDirections
         * rather than building a local direction. Every parameter has a default.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.Companion.actionViewContacts(id, name, viewComments, viewDetails)

        /**
         * The only factory that does not delegate. It builds ActionViewWorkOrdersDetails, whose
         * actionId and arguments come from the private class above.
         */
        fun actionViewWorkOrdersDetails(
            workOrderId: Int,
            workOrderNumber: String?,
            vehicleId: Int,
            vehicleName: String?,
        ): NavDirections = ActionViewWorkOrdersDetails(workOrderId, workOrderNumber, vehicleId, vehicleName)
    }
}
