/*
 * Builds the NavDirections objects that the service reminders list screen uses to navigate. One
 * action, reminder details, is defined here as a private data class that writes its four values
 * into a Bundle under fixed string keys. Every other function hands its arguments to
 * NavGraphDirections in the same positional order; only the part action converts its argument
 * first. Callers reach everything through the companion functions, because the class itself cannot
 * be instantiated. The Bundle keys and the action id have to line up with the argument names and
 * action declared for that destination in the navigation graph, or the arguments will not be
 * delivered.
 */
package com.norletix.go_app.features.service_reminders.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.features.parts.list.data.mapper.toNewPart
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor blocks instantiation, so the companion object is the only way in.
 */
public class ServiceRemindersListFragmentV2Directions private constructor() {

    /**
     * Being a data class gives value equality, so two directions built from the same four values
     * compare equal. Being private means callers only ever see the NavDirections interface.
     */
    private data class ActionViewServiceReminderDetails(
        public val serviceReminderId: Int,
        public val serviceTaskName: String?,
        public val vehicleId: Int,
        public val vehicleName: String?,
    ) : NavDirections {
        /**
         * The NavController resolves this id against the current destination's actions to find the
         * reminder details target.
         */
        public override val actionId: Int = R.id.action_view_serviceReminderDetails

        /**
         * The getter builds a new Bundle on every read, so changing a returned Bundle never
         * affects a later read of arguments.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // For example, reminder 12 on vehicle 3 with both names null gives
                // service_reminder_id=12, service_task_name=null, vehicle_id=3 and
                // vehicle_name=null. putString accepts null, so a missing name is still stored as
                // a null entry rather than left out.
                result.putInt("service_reminder_id", this.serviceReminderId)
                result.putString("service_task_name", this.serviceTaskName)
                result.putInt("vehicle_id", this.vehicleId)
                result.putString("vehicle_name", this.vehicleName)
                return result
            }
    }

    public companion object {

        /**
         * Declaring the return type as NavDirections keeps the private data class out of the
         * public API, while the call still returns a fresh instance each time.
         */
        public fun actionViewServiceReminderDetails(
            serviceReminderId: Int,
            serviceTaskName: String?,
            vehicleId: Int,
            vehicleName: String?,
        ): NavDirections = ActionViewServiceReminderDetails(
            serviceReminderId, serviceTaskName, vehicleId, vehicleName,
        )

        /**
         * This and the other global actions below build no Bundle here. The argument encoding
         * lives in NavGraphDirections, and these wrappers only pass values through.
         */
        public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        public fun actionGlobalViewImage(image: Image): NavDirections =
            NavGraphDirections.actionGlobalViewImage(image)

        /**
         * The defaults for detailsResId, continueText and action are set here, so callers may
         * leave them out. They are forwarded unchanged, with -1 passed through exactly as given.
         */
        public fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(
            featureImage, title, details, backgroundResId,
            detailsResId, continueText, action,
        )

        public fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        public fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        public fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * A null part is forwarded as null. A non-null part is first converted with toNewPart,
         * because the target is the parts graph action rather than a same-named detail action.
         */
        public fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalPartsGraph(part?.toNewPart(), partLocationId)

        public fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        public fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * This shares its parameter list with actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalAddVehicle. The three differ only in which graph action receives the values.
         */
        public fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
            saveOnInit)

        public fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
            vehicleVinOrSn, saveOnInit)

        /**
         * This matches actionGlobalViewLocalPhotos except that state defaults to REMOTE instead of
         * LOCAL. Either default can be overridden by passing state explicitly.
         */
        public fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption,
            state)

        public fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption,
            state)

        public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
            NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Both parameters default to null, so a call with no arguments forwards two nulls to the
         * document viewer action.
         */
        public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
                NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        public fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * The arguments go in the order reminder id, viewComments, vehicleId, vehicleName, which
         * is not the order used by the local reminder details action. Forwarding is positional, so
         * this order must stay aligned with NavGraphDirections.
         */
        public fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(
            serviceReminderId, viewComments, vehicleId, vehicleName)

        /**
         * isLocal defaults to false, so leaving it out sends false.
         */
        public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        public fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        public fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId, viewComments)

        public fun actionGlobalViewShopDirectory(): NavDirections =
            NavGraphDirections.actionGlobalViewShopDirectory()

        public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewShopDetails(shopId)

        /**
         * The url is non-null while the title may be null, and both are forwarded unchanged.
         */
        public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebViewFragment(url, title)

        public fun actionGlobalNotificationsFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotificationsFragment()

        public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        /**
         * Only vehicleId is required. A call with just that value forwards null for both strings
         * and false for saveOnInit.
         */
        public fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * All eight parameters have defaults and are forwarded positionally. Several of them share
         * a type, such as the four Booleans and the three Strings, so reordering them here without
         * the same change in NavGraphDirections would swap values with no compile error.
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
         * name, assetName and assetType are nullable but have non-null defaults, so a null reaches
         * the target only when a caller passes it explicitly. id, commentableId and assetId are
         * all Int, so their positional order must match the graph action exactly.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(
            id, commentableId, create, name, assetId, assetName, assetType, watchers)
    }
}
