/*
 * Builds navigation directions for the work order detail screen: each companion function takes
 * screen arguments, fills in defaults, and returns a NavDirections that pairs a navigation action
 * id with an argument Bundle. Nearly every function forwards its arguments, in the same order, to
 * the matching function on WorkOrderDetailDirections, so a signature change there must be mirrored
 * here. Two actions, the watcher list and part warranties, are built instead by private data
 * classes below that fill their own Bundle. No state is shared between calls; each call returns a
 * fresh object for the caller to navigate with.
 */
package com.norletix.go_app.features.work_orders.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.WorkOrderDetailDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.partWarrantyOpportunity.ui.model.OpportunityLookup
import com.norletix.go_app.features.partWarrantyOpportunity.ui.partWarrantyScreen.PartWarrantyScreenMode
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor leaves the companion functions as the only entry point; nothing here
 * ever creates an instance of the outer class.
 */
class WorkOrderDetailFragmentDirections private constructor() {
    /**
     * Directions to a work order's watcher list, built here rather than delegated. Because it is a
     * data class, two instances holding the same three values compare equal.
     */
    private data class ActionViewWorkOrderWatchers(
        val isWatched: Boolean,
        val watchableId: Int,
        val watchableNumber: String?
    ) : NavDirections {
        /**
         * Evaluated once per instance from the generated resource id. The navigation graph must
         * define an action with this id that is reachable from the current destination, or
         * navigating with it fails.
         */
        override val actionId: Int = R.id.action_view_workOrderWatchers

        /**
         * The getter builds a new Bundle on every read, so changes a caller makes to one returned
         * Bundle never show up in the next. Each key string must match an argument name declared
         * on the destination.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("is_watched", this@ActionViewWorkOrderWatchers.isWatched)
                putInt("watchable_id", this@ActionViewWorkOrderWatchers.watchableId)
                // A null watchableNumber is stored as a null entry under its key rather than being
                // left out, so the key is always present.
                putString("watchable_number", this@ActionViewWorkOrderWatchers.watchableNumber)
            }
    }

    /**
     * Directions to the part warranty screen. Since parts is an array, the generated equals and
     * hashCode compare it by reference: two instances with different arrays of identical contents
     * are not equal.
     */
    private data class ViewPartWarranties(
        val parts: Array<OpportunityLookup>,
        val vehicleId: Int,
        val mode: PartWarrantyScreenMode = PartWarrantyScreenMode.SHOW,
        val workOrder: WorkOrder? = null
    ) : NavDirections {
        override val actionId: Int = R.id.viewPartWarranties

        override val arguments: Bundle
            get() = Bundle().apply {
                // The check is made at runtime against the class. If PartWarrantyScreenMode
                // implements Parcelable, the value is stored with putParcelable; otherwise, if it
                // is Serializable, it is stored with putSerializable. If it is neither, nothing is
                // stored under "mode".
                if (Parcelable::class.java.isAssignableFrom(PartWarrantyScreenMode::class.java)) {
                    putParcelable("mode", this@ViewPartWarranties.mode as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(PartWarrantyScreenMode::class.java)) {
                    putSerializable("mode", this@ViewPartWarranties.mode as java.io.Serializable)
                }
                // The cast relies on JVM array covariance: an Array<OpportunityLookup> passes as
                // Array<Parcelable> only if OpportunityLookup implements Parcelable. Otherwise
                // reading arguments throws ClassCastException.
                putParcelableArray("parts", this@ViewPartWarranties.parts as Array<Parcelable>)
                putInt("vehicleId", this@ViewPartWarranties.vehicleId)
                // Makes the same runtime choice as for mode. A null workOrder is written as a null
                // entry under "workOrder" in either branch, because both puts accept null.
                if (Parcelable::class.java.isAssignableFrom(WorkOrder::class.java)) {
                    putParcelable("workOrder", this@ViewPartWarranties.workOrder)
                } else if (java.io.Serializable::class.java.isAssignableFrom(WorkOrder::class.java)) {
                    putSerializable("workOrder", this@ViewPartWarranties.workOrder as java.io.Serializable?)
                }
            }
    }

    /**
     * Every function returns NavDirections. In the delegating ones, a caller who omits an argument
     * gets the default written here, not the delegate's, so defaults in this file must be kept in
     * step with the ones on WorkOrderDetailDirections.
     */
    companion object {
        /**
         * The request key default is the literal text "SelectItemFragment.REQUEST", not a
         * reference to a constant. Anything that matches on this key must use exactly the same
         * text.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
                "SelectItemFragment.REQUEST"): NavDirections =
            WorkOrderDetailDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
                "SelectItemFragment.REQUEST"): NavDirections =
            WorkOrderDetailDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Shares its four-parameter shape with the serial number and VIN update functions below.
         * Only vehicleId is required; omitted arguments forward null, null and false.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
            vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey has no default even though it is nullable, so callers must pass null
         * explicitly when they have no source.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
                NavDirections = WorkOrderDetailDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        fun actionGlobalBrowse(): NavDirections = WorkOrderDetailDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = WorkOrderDetailDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = WorkOrderDetailDirections.actionGlobalNotificationsFragment()

        /**
         * Both arguments can be omitted, so actionGlobalPartsGraph() forwards a null part and a
         * location id of -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
            WorkOrderDetailDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            WorkOrderDetailDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
            WorkOrderDetailDirections.actionGlobalSelectInspectionForm()

        /**
         * For example, actionGlobalSelectListItem(items) forwards selected = -1, the default
         * request key text and the title "Select Item". Because requestKey comes before title,
         * setting only the title requires a named argument.
         */
        fun actionGlobalSelectListItem(items: Array<SelectItemFragment.Selectable>, selected: Int = -1, requestKey: String =
                "SelectItemFragment.REQUEST",
            title: String = "Select Item"): NavDirections = WorkOrderDetailDirections.actionGlobalSelectListItem(items, selected,
            requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections =
            WorkOrderDetailDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            WorkOrderDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * A call with no argument forwards -1 as the vehicle id.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            WorkOrderDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            WorkOrderDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * Has the same parameters and defaults as actionGlobalAddVehicle but targets a different
         * delegate action. Swapping one call for the other compiles without error.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
            vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
            vehicleVinOrSn, saveOnInit)

        /**
         * Shares its shape with actionGlobalViewContactOverview below. Both flags default to
         * false, so only id and name are required.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewContactDetails(id,
            name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewContactOverview(id,
            name, viewComments, viewDetails)

        /**
         * Both arguments are nullable and default to null, so a call with no arguments forwards
         * two nulls.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
            WorkOrderDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
            WorkOrderDetailDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewEquipmentDetail(id, name,
            viewComments)

        /**
         * featureImage, backgroundResId and detailsResId are plain Ints passed through unchecked.
         * When omitted, detailsResId forwards -1 and action forwards FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
            backgroundResId, detailsResId, continueText, action)

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
            fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections =
            WorkOrderDetailDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            WorkOrderDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * All thirteen parameters are forwarded by position, and many share a type (Int ids,
         * nullable String names). A reordering here or in the delegate would silently swap values
         * without a compile error. Note that name and assetType default to "", while assetName
         * defaults to null.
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
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewIssue(issueName,
            issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId,
            create, name, assetId, assetType, watchers)

        /**
         * The order differs from actionGlobalViewIssue: here assetName follows assetId and
         * defaults to "" rather than null. Positional callers moving between the two functions
         * must reorder their arguments.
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
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewIssues(id, commentableId,
            create, name, assetId, assetName, assetType, watchers)

        /**
         * state defaults to LOCAL here, while the remote photo and document functions default it
         * to REMOTE. The three flags have no defaults.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
            showProfileOption, state)

        /**
         * commentableId is a Long, unlike the Int ids elsewhere in this file, so callers holding
         * an Int must convert it. Every argument has a default; with none given, the function
         * forwards -1L, empty strings, -1 and false.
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
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewMentionComments(commentableId,
            commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
            localModeAssetType, focusKeyboard)

        /**
         * Only canUpdate is required; state falls back to REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections =
            WorkOrderDetailDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
            showProfileOption, state)

        /**
         * serviceEntryId is required, while vehicleId falls back to -1 and viewComments to false.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
            viewComments)

        /**
         * The parameter order puts viewComments before vehicleId, unlike
         * actionGlobalViewServiceEntryDetail above, so positional calls are not interchangeable
         * between the two.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
            viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            WorkOrderDetailDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections =
            WorkOrderDetailDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = WorkOrderDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, unlike the false default on the other detail actions
         * in this file.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
            vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewVehicleOverview(id,
            name, viewComments)

        /**
         * Only the reminder id is required; comments are off unless requested.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
            viewComments)

        fun actionGlobalViewVehicles(): NavDirections =
            WorkOrderDetailDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber must be supplied even when it is null; only viewComments has a default.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId,
            workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections =
            WorkOrderDetailDirections.actionGlobalViewWorkOrders()

        /**
         * url, token and title are forwarded exactly as given, with no defaults and no checks.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?,
        ): NavDirections = WorkOrderDetailDirections.actionGlobalWebAppView(url, token,
            title)

        /**
         * Takes the same url and title as actionGlobalWebAppView but no token.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            WorkOrderDetailDirections.actionGlobalWebViewFragment(url, title)

        /**
         * A non-global action, yet still delegated. name defaults to "" here, while the contact
         * detail functions require name to be supplied.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionViewContacts(id, name, viewComments,
            viewDetails)

        /**
         * Built locally from ActionViewWorkOrderWatchers. All three parameters are required, with
         * no defaults.
         */
        fun actionViewWorkOrderWatchers(
            isWatched: Boolean,
            watchableId: Int,
            watchableNumber: String?,
        ): NavDirections = ActionViewWorkOrderWatchers(isWatched, watchableId, watchableNumber)

        /**
         * Has the same parameter shape as actionGlobalViewVehicleOverview but resolves to a
         * separate delegate action, so the two can lead to different graph transitions.
         */
        fun actionWorkOrderDetailToVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = WorkOrderDetailDirections.actionWorkOrderDetailToVehicleOverview(id,
            name, viewComments)

        /**
         * Built locally and always passes all four arguments. Only the defaults written here take
         * effect; the constructor's identical defaults are never reached from this call.
         */
        fun viewPartWarranties(
            parts: Array<OpportunityLookup>,
            vehicleId: Int,
            mode: PartWarrantyScreenMode = PartWarrantyScreenMode.SHOW,
            workOrder: WorkOrder? = null,
        ): NavDirections = ViewPartWarranties(parts, vehicleId, mode, workOrder)
    }
}
