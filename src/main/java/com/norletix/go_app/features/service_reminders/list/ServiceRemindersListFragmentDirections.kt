/*
 * Builds the navigation directions available from the service reminders list screen. Almost every
 * companion function forwards its arguments unchanged to the matching NavGraphDirections function
 * and repeats that function's defaults. The exception is actionViewServiceReminderDetails, which
 * builds a private data class whose action id and argument Bundle are produced here. The class
 * holds no state. Each result is a NavDirections value that carries an action id and a Bundle,
 * which the androidx navigation library reads when navigating.
 */
package com.norletix.go_app.features.service_reminders.list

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
 * The private constructor blocks instances, so callers only ever use the companion functions.
 */
class ServiceRemindersListFragmentDirections private constructor() {
    companion object {
        /**
         * The default requestKey is the literal "SelectItemFragment.REQUEST".
         * actionGlobalAddTreadDepths and actionGlobalSelectListItem repeat the same literal, so
         * changing it in one place leaves the others on the old value.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String = "SelectItemFragment.REQUEST") = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        /**
         * The default name is an empty string rather than null, even though the type allows null.
         * An id of -1 is the default when no contact id is given.
         */
        fun actionViewContacts(id: Int = -1, name: String? = "", viewComments: Boolean = false, viewDetails: Boolean = false) = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

        /**
         * This is the only action built here rather than taken from NavGraphDirections. The
         * declared NavDirections return type hides the private class from callers. It has no
         * defaults, so all four values must be passed, although either name may be null.
         */
        fun actionViewServiceReminderDetails(serviceReminderId: Int, serviceTaskName: String?, vehicleId: Int, vehicleName: String?): NavDirections = ActionViewServiceReminderDetails(serviceReminderId, serviceTaskName, vehicleId, vehicleName)

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST") = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Takes the same four parameters, with the same defaults, as
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin, so calls to
         * the three are easy to swap by mistake.
         */
        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false) = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = "") = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        fun actionGlobalBrowse() = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2() = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment() = NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * With no arguments this passes a null part and a partLocationId of -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1) = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?) = NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm() = NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * With only items given, selected is -1, the result is sent back under the shared request
         * key, and the title is "Select Item".
         */
        fun actionGlobalSelectListItem(items: Array<SelectItemFragment.Selectable>, selected: Int = -1, requestKey: String = "SelectItemFragment.REQUEST", title: String = "Select Item") = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions() = NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int) = NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1) = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int) = NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false) = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false) = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false) = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false) = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both arguments default to null, so a call with no arguments forwards two nulls.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null) = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1) = NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * The optional values default to -1 for detailsResId, null for continueText and
         * FeatureAlertActions.None for action. Only the image, title, details and background must
         * be supplied.
         */
        fun actionGlobalViewFeatureAlert(featureImage: Int, title: String, details: String, backgroundResId: Int, detailsResId: Int = -1, continueText: String? = null, action: FeatureAlertActions = FeatureAlertActions.None) = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)

        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image) = NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int) = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * The thirteen arguments are forwarded by position. Several neighbours share a type: id,
         * issueId, commentableId and assetId are all Int, and the Booleans sit next to each other
         * too. Reordering the parameters on either side would silently swap values instead of
         * failing to compile.
         */
        fun actionGlobalViewIssue(issueName: String?, issueNumber: String?, id: Int = -1, issueId: Int = -1, assetName: String? = null, assetClickable: Boolean = true, viewComments: Boolean = false, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetType: String? = "", watchers: Boolean = false) = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

        fun actionGlobalViewIssues(id: Int = -1, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetName: String? = "", assetType: String? = "", watchers: Boolean = false) = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType, watchers)

        fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL) = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long here, unlike the Int ids elsewhere in this file, and it defaults
         * to -1.
         */
        fun actionGlobalViewMentionComments(commentableId: Long = -1, commentableType: String = "", localMode: Boolean = false, localCanCreate: Boolean = false, localModeAssetName: String = "", localModeAssetId: Int = -1, localModeAssetType: String = "", focusKeyboard: Boolean = false) = NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE) = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE) = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * This is a second route to reminder details. Unlike actionViewServiceReminderDetails it
         * takes viewComments and has defaults, but it has no serviceTaskName.
         */
        fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int = -1, vehicleName: String? = null) = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int) = NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory() = NavGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false) = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while every other function in this file that has the
         * flag defaults it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId: Int, vehicleId: Int, vehicleName: String?, viewComments: Boolean = true) = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles() = NavGraphDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false) = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders() = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * The token is forwarded as an ordinary navigation argument together with the url and
         * title. None of the three has a default.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?) = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?) = NavGraphDirections.actionGlobalWebViewFragment(url, title)
    }

    /**
     * As a data class it gets equals and hashCode over the four values, so two actions built from
     * equal arguments compare equal.
     */
    private data class ActionViewServiceReminderDetails(
            val serviceReminderId: Int,
            val serviceTaskName: String?,
            val vehicleId: Int,
            val vehicleName: String?
    ) : NavDirections {
        /**
         * Set once at construction from a generated resource id. The id is the same for every
         * instance, whatever the arguments.
         */
        override val actionId: Int = R.id.action_view_serviceReminderDetails

        /**
         * A getter rather than a stored value, so each read builds a fresh Bundle. Changing one
         * returned Bundle does not affect later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving destination must read these exact key strings, since a renamed key
                // here would leave the receiver without that value. For example,
                // actionViewServiceReminderDetails(42, null, 7, "Truck") yields
                // service_reminder_id=42, service_task_name=null, vehicle_id=7 and
                // vehicle_name="Truck".
                result.putInt("service_reminder_id", this.serviceReminderId)
                // putString accepts null, so a missing task name is stored under its key as null
                // rather than being left out.
                result.putString("service_task_name", this.serviceTaskName)
                result.putInt("vehicle_id", this.vehicleId)
                // vehicle_name follows the same rule, so a null vehicle name is stored explicitly.
                result.putString("vehicle_name", this.vehicleName)
                // All four keys are present in every Bundle returned, whether or not the names are
                // null.
                return result
            }
    }
}
