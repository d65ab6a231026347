/*
 * Builds the NavDirections values (an action id plus an argument Bundle) that the home screen
 * hands to a NavController when it navigates away. Three routes are private data classes, and
 * their arguments getters write each field into a Bundle under fixed string keys. The companion's
 * functions are the only way to create them, because the outer class cannot be instantiated. The
 * other companion functions pass their parameters and defaults straight on to NavGraphDirections
 * or IssueDetailDirections, so callers reach the global actions through this one type. Nothing is
 * shared between calls, and each call returns a new value.
 */
package com.norletix.go_app.features.homev2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norletix.go_app.IssueDetailDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.models.Filter
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; every route is reached through
 * the companion object.
 */
class HomeFragmentDirections private constructor() {
    /**
     * The filter defaults to Filter.ALL. As a data class, two instances with the same filter
     * compare equal and share a hash code.
     */
    private data class ActionWorkOrderList(val filter: Filter = Filter.ALL) : NavDirections {
        override val actionId = R.id.actionWorkOrderList
        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read of arguments, so changes a caller makes to
                // one returned Bundle do not show up in later reads.
                val result = Bundle()
                // The type test runs at runtime on Filter's class, and Parcelable is checked
                // first, so a Filter that implements both interfaces is stored as Parcelable. If
                // it implements neither, the Bundle is returned with no "filter" key.
                if (Parcelable::class.java.isAssignableFrom(Filter::class.java)) {
                    result.putParcelable("filter", filter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Filter::class.java)) {
                    result.putSerializable("filter", filter as Serializable)
                }
                return result
            }
    }

    /**
     * All four values are always written. The two nullable strings may be stored as null under
     * their keys.
     */
    private data class ActionWorkOrderDetails(
            val workOrderId: Int,
            val workOrderNumber: String?,
            val vehicleId: Int,
            val vehicleName: String?
    ) : NavDirections {
        override val actionId = R.id.actionWorkOrderDetails
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving side looks these values up by these exact snake_case keys and
                // types. A key or type changed here must change there too.
                result.putInt("work_order_id", workOrderId)
                result.putString("work_order_number", workOrderNumber)
                result.putInt("vehicle_id", vehicleId)
                result.putString("vehicle_name", vehicleName)
                return result
            }
    }

    /**
     * The action string defaults to null. It is still written, so the Bundle holds the key
     * "action" with a null value.
     */
    private data class ActionHomeFragmentToInspectionOverview(
            val inspectionFormId: Int,
            val vehicleId: Int,
            val action: String? = null
    ) : NavDirections {
        override val actionId = R.id.action_homeFragment_to_inspectionOverview
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("inspection_form_id", inspectionFormId)
                result.putInt("vehicle_id", vehicleId)
                result.putString("action", action)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id, so these four routes send an empty
         * argument Bundle.
         */
        fun actionSelectInspectionForm(): NavDirections =
                ActionOnlyNavDirections(R.id.action_selectInspectionForm)

        fun actionFeatureFlags(): NavDirections =
                ActionOnlyNavDirections(R.id.action_FeatureFlags)

        fun actionShopDirectory(): NavDirections =
            ActionOnlyNavDirections(R.id.action_shopDirectory)

        fun actionVehicleList(): NavDirections =
            ActionOnlyNavDirections(R.id.actionVehicleList)

        /**
         * This returns the NavDirections interface, so callers never see the private class.
         * Calling it with no argument gives the same value as passing Filter.ALL.
         */
        fun actionWorkOrderList(filter: Filter = Filter.ALL): NavDirections = ActionWorkOrderList(filter)

        /**
         * No parameter has a default here, so callers must supply both ids and both names, though
         * the names may be null.
         */
        fun actionWorkOrderDetails(
            workOrderId: Int,
            workOrderNumber: String?,
            vehicleId: Int,
            vehicleName: String?
        ): NavDirections = ActionWorkOrderDetails(workOrderId, workOrderNumber, vehicleId, vehicleName)

        /**
         * This is the only place that can build the private inspection route. It keeps the action
         * default of null.
         */
        fun actionHomeFragmentToInspectionOverview(
                inspectionFormId: Int,
                vehicleId: Int,
                action: String? = null
        ): NavDirections = ActionHomeFragmentToInspectionOverview(inspectionFormId, vehicleId, action)

        /**
         * From here on, each function forwards to another directions object, and its return type
         * is whatever that object's function returns.
         */
        fun actionGlobalHomeV2() = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalViewImage(image: Image) = NavGraphDirections.actionGlobalViewImage(image)

        /**
         * Defaults: -1 for detailsResId, null for continueText and FeatureAlertActions.None for
         * action. A caller passing only the four required values gets all three.
         */
        fun actionGlobalViewFeatureAlert(featureImage: Int, title: String, details: String, backgroundResId: Int, detailsResId: Int = -1, continueText: String? = null, action: FeatureAlertActions = FeatureAlertActions.None) =
                NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)

        /**
         * This function and the fuel-entry and part-detail ones below forward to
         * IssueDetailDirections rather than NavGraphDirections.
         */
        fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry, resourceType: String) =
                IssueDetailDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)

        /**
         * A fuelEntryId of -1 is the default when the caller passes none.
         */
        fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1) =
                IssueDetailDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false) =
                NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false) =
                NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false) =
            NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int) =
                NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * The part may be null, and partLocationId defaults to -1; both are passed on unchanged.
         */
        fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1) =
                IssueDetailDirections.actionGlobalViewPartDetail(part, partLocationId)

        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false) =
                NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false) =
                NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * The VIN update, the equipment serial-number update and actionGlobalAddVehicle share the
         * same four parameters and defaults, and each forwards them in the same order.
         */
        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false) =
                NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false) =
            NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * The remote and local photo routes differ only in the default state, REMOTE here and
         * LOCAL below. A caller may still pass any state explicitly.
         */
        fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE) =
                NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL) =
                NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * The state defaults to REMOTE, as in the remote photo route.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE) =
                NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Both arguments are nullable and default to null, so a caller can supply a Document, a
         * FlFile, both or neither.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null) =
                NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * The vehicleId defaults to -1, and viewComments defaults to false.
         */
        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false) =
                NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * The parameter order here puts viewComments before vehicleId, unlike the service-entry
         * route above. Positional callers must follow this order.
         */
        fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int = -1, vehicleName: String? = null) =
                NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false) =
                NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false) =
                NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false) =
                NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewShopDirectory() = NavGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewShopDetails(shopId: Int) = NavGraphDirections.actionGlobalViewShopDetails(shopId)

        /**
         * The url must be non-null; the title may be null.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?) = NavGraphDirections.actionGlobalWebViewFragment(url, title)

        fun actionGlobalNotificationsFragment() = NavGraphDirections.actionGlobalNotificationsFragment()

        fun actionGlobalRateShop(shopId: Int, shopName: String?) = NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int) = NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int) =
                NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * A vehicleId of -1 is used when none is given.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1) =
                NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false) =
                NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * Only commentableId changes type on the way through: it is widened with toLong, so the
         * default -1 arrives as -1L. Widening an Int never loses value. The string parameters
         * default to empty strings rather than null.
         */
        fun actionGlobalViewMentionComments(
                commentableId: Int = -1,
                commentableType: String = "",
                localMode: Boolean = false,
                localCanCreate: Boolean = false,
                localModeAssetName: String = "",
                localModeAssetId: Int = -1,
                localModeAssetType: String = "",
                focusKeyboard: Boolean = false
        ) = NavGraphDirections.actionGlobalViewMentionComments(commentableId.toLong(), commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * Everything after id is passed by name, so this call does not depend on the order of
         * NavGraphDirections' parameters. The nullable strings name, assetName and assetType
         * default to "" rather than null, so an omitted value arrives as an empty string.
         */
        fun actionGlobalViewIssues(
                id: Int = -1,
                create: Boolean = false,
                name: String? = "",
                assetId: Int = -1,
                assetName: String? = "",
                assetType: String? = "",
                watchers: Boolean = false
        ) = NavGraphDirections.actionGlobalViewIssues(id, create = create, name = name, assetId = assetId, assetName = assetName, assetType = assetType, watchers = watchers)
    }
}
