/*
 * Builds the navigation directions that the part list screen hands to the Navigation component,
 * each pairing an action resource id with a Bundle of named arguments. Actions local to this
 * screen are private data classes that return a fixed action id and build their Bundle from
 * constructor values. Global actions are forwarded unchanged to PartsGraphDirections, and the
 * filter action carries no arguments. Callers use only the companion factory methods, and each
 * argument key string must match the argument name declared for the destination in the navigation
 * graph, because the destination reads its values back by key.
 */
package com.norletix.go_app.features.parts.list

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norletix.go_app.PartsGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.features.parts.list.data.mapper.toNewPart
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor blocks instances, so the companion factories are the only way to get
 * directions from this class.
 */
class PartListFragmentDirections private constructor() {
    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument Bundle, so the
         * filter destination gets nothing from here.
         */
        fun actionViewPartListFilter(): NavDirections =
            ActionOnlyNavDirections(R.id.action_view_part_list_filter)
        /**
         * partNumber may be null; putString stores a null value under the key rather than leaving
         * the key out.
         */
        fun actionViewPartDetails(partId: Int, partNumber: String?): NavDirections = ActionViewPartDetails(partId, partNumber)
        /**
         * Takes the same arguments as actionViewPartDetails and differs only in the action id. Any
         * difference in back-stack handling therefore comes from how that action is defined in the
         * graph, not from this code.
         */
        fun actionViewPartDetailsWithPopHome(partId: Int, partNumber: String?): NavDirections = ActionViewPartDetailsWithPopHome(partId,
                partNumber)
        /**
         * All three values go into the Bundle as given, with no check that the location belongs to
         * the part.
         */
        fun actionViewPartLocationDetails(partId: Int, partLocationId: Int, partLocationName: String?): NavDirections = ActionViewPartLocationDetails(partId, partLocationId, partLocationName)
        fun actionViewPartLocationDetailsWithPopHome(partId: Int, partLocationId: Int,
                partLocationName: String?): NavDirections = ActionViewPartLocationDetailsWithPopHome(partId, partLocationId,
                partLocationName)
        /**
         * Every parameter has a default, so callers name only what they need. For example,
         * actionViewPartForm(partUpc = "X") yields partId -1, partUpc "X" and isNewPart false. A
         * partId of -1 is written to the Bundle unchanged.
         */
        fun actionViewPartForm(
            partId: Int = -1,
            partUpc: String? = null,
            isNewPart: Boolean = false
        ): NavDirections = ActionViewPartForm(partId, partUpc, isNewPart)
        /**
         * Both ids default to -1, and those values go into the Bundle as-is when the caller omits
         * them.
         */
        fun actionPartListFragmentToPartLocationFormFragment(partId: Int = -1, partLocationId: Int = -1): NavDirections = ActionPartListFragmentToPartLocationFormFragment(partId, partLocationId)
        /**
         * The global factories from here down only delegate to PartsGraphDirections. They keep the
         * same parameter order and defaults, so this screen can reach global destinations through
         * its own directions class.
         */
        fun actionGlobalHomeV2(): NavDirections = PartsGraphDirections.actionGlobalHomeV2()
        fun actionGlobalViewImage(image: Image): NavDirections = PartsGraphDirections.actionGlobalViewImage(image)
        /**
         * detailsResId defaults to -1, continueText to null and action to
         * FeatureAlertActions.None; all are passed through untouched.
         */
        fun actionGlobalViewFeatureAlert(
                featureImage: Int,
                title: String,
                details: String,
                backgroundResId: Int,
                detailsResId: Int = -1,
                continueText: String? = null,
                action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = PartsGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId,
                continueText, action)
        fun actionGlobalViewContactOverview(
                id: Int,
                name: String?,
                viewComments: Boolean = false,
                viewDetails: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)
        fun actionGlobalViewContactDetails(
                id: Int,
                name: String?,
                viewComments: Boolean = false,
                viewDetails: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)
        fun actionGlobalViewEquipmentDetail(
                id: Int,
                name: String?,
                viewComments: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)
        fun actionGlobalViewInspectionsOverview(
                inspectionFormId: Int,
                vehicleId: Int,
        ): NavDirections = PartsGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
        /**
         * The part is converted with toNewPart before forwarding to actionGlobalPartsGraph. With a
         * null part the safe call skips the conversion and forwards null, so the target receives
         * no part alongside partLocationId, which defaults to -1.
         */
        fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections = PartsGraphDirections.actionGlobalPartsGraph(part?.toNewPart(),
                partLocationId)
        fun actionGlobalViewFuelEntryDetail(
                fuelEntryId: Int = -1,
                fuelEntryDate: String? = null,
                viewComments: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)
        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections = PartsGraphDirections.actionGlobalViewVehicleOverview(id,
                name, viewComments)
        fun actionGlobalUpdateVehicleVin(
                vehicleId: Int,
                vehicleName: String? = null,
                vehicleVinOrSn: String? = null,
                saveOnInit: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        fun actionGlobalUpdateEquipmentSerialNumber(
                vehicleId: Int,
                vehicleName: String? = null,
                vehicleVinOrSn: String? = null,
                saveOnInit: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * This and actionGlobalViewLocalPhotos take identical parameters and differ only in their
         * default state, REMOTE here and LOCAL there. An explicit state argument overrides that
         * default.
         */
        fun actionGlobalViewRemotePhotos(
                canCreate: Boolean,
                canDelete: Boolean,
                showProfileOption: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = PartsGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)
        fun actionGlobalViewLocalPhotos(
                canCreate: Boolean,
                canDelete: Boolean,
                showProfileOption: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = PartsGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)
        /**
         * The state defaults to REMOTE, the same as for remote photos.
         */
        fun actionGlobalViewRemoteDocuments(
                canUpdate: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = PartsGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
        /**
         * Both values default to null, so a caller may supply either one, both or neither.
         */
        fun actionGlobalViewDocument(
                document: Document? = null,
                aiInvoiceDoc: FlFile? = null
        ): NavDirections = PartsGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
        fun actionGlobalViewServiceEntryDetail(
                serviceEntryId: Int,
                vehicleId: Int = -1,
                viewComments: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)
        fun actionGlobalViewServiceReminderDetail(
                serviceReminderId: Int,
                viewComments: Boolean = false,
                vehicleId: Int = -1,
                vehicleName: String? = null
        ): NavDirections = PartsGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)
        fun actionGlobalViewSubmittedInspectionDetail(
                id: Int,
                isLocal: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)
        fun actionGlobalViewWorkOrderDetail(
                workOrderId: Int,
                workOrderNumber: String?,
                viewComments: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)
        fun actionGlobalViewVehicleRenewalReminderDetail(
                vehicleRenewalReminderId: Int,
                viewComments: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)
        fun actionGlobalViewShopDirectory(): NavDirections = PartsGraphDirections.actionGlobalViewShopDirectory()
        fun actionGlobalViewShopDetails(
            shopId: Int,
        ): NavDirections = PartsGraphDirections.actionGlobalViewShopDetails(shopId)
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections = PartsGraphDirections.actionGlobalWebViewFragment(url, title)
        fun actionGlobalNotificationsFragment(): NavDirections = PartsGraphDirections.actionGlobalNotificationsFragment()
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections = PartsGraphDirections.actionGlobalRateShop(shopId, shopName)
        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections = PartsGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)
        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections = PartsGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections = PartsGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
        /**
         * Takes the same parameters and defaults as actionGlobalUpdateVehicleVin but forwards to a
         * different global action.
         */
        fun actionGlobalAddVehicle(
                vehicleId: Int,
                vehicleName: String? = null,
                vehicleVinOrSn: String? = null,
                saveOnInit: Boolean = false,
        ): NavDirections = PartsGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        /**
         * commentableId is a Long defaulting to -1L, unlike the Int ids elsewhere. The string
         * parameters default to empty strings rather than null, so they are never null when
         * forwarded.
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
        ): NavDirections = PartsGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate,
                localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)
        /**
         * name, assetName and assetType are nullable but default to empty strings, so null reaches
         * the target only when a caller passes it explicitly.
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
        ): NavDirections = PartsGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType, watchers)
    }

    /**
     * As a data class, two instances with the same partId and partNumber are equal and share a
     * hash code.
     */
    private data class ActionViewPartDetails(val partId: Int, val partNumber: String?) :
            NavDirections {
        /**
         * The id is fixed per class; the graph's action definition decides which destination it
         * leads to.
         */
        override val actionId: Int = R.id.action_view_part_details

        /**
         * The getter builds a new Bundle on every read, so changes a caller makes to one returned
         * Bundle do not show up in later reads. The labelled this@ActionViewPartDetails is needed
         * because inside apply the plain this refers to the Bundle.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putInt("partId", this@ActionViewPartDetails.partId)
                this.putString("partNumber", this@ActionViewPartDetails.partNumber)
            }
    }

    /**
     * Writes the same keys as ActionViewPartDetails, so the destination reads its arguments the
     * same way whichever action was used.
     */
    private data class ActionViewPartDetailsWithPopHome(val partId: Int, val partNumber: String?) :
            NavDirections {
        override val actionId: Int = R.id.action_view_part_details_with_pop_home

        override val arguments: Bundle
            get() = Bundle().apply {
                this.putInt("partId", this@ActionViewPartDetailsWithPopHome.partId)
                this.putString("partNumber", this@ActionViewPartDetailsWithPopHome.partNumber)
            }
    }

    /**
     * Both ids are stored with putInt and the name with putString, so a destination must read them
     * with the matching typed getters.
     */
    private data class ActionViewPartLocationDetails(
        val partId: Int,
        val partLocationId: Int,
        val partLocationName: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_view_part_location_details

        override val arguments: Bundle
            get() = Bundle().apply {
                this.putInt("partId", this@ActionViewPartLocationDetails.partId)
                this.putInt("partLocationId", this@ActionViewPartLocationDetails.partLocationId)
                this.putString("partLocationName", this@ActionViewPartLocationDetails.partLocationName)
            }
    }

    /**
     * Writes the same three keys as ActionViewPartLocationDetails and differs only in its action
     * id.
     */
    private data class ActionViewPartLocationDetailsWithPopHome(
        val partId: Int,
        val partLocationId: Int,
        val partLocationName: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_view_part_location_details_with_pop_home

        override val arguments: Bundle
            get() = Bundle().apply {
                this.putInt("partId", this@ActionViewPartLocationDetailsWithPopHome.partId)
                this.putInt("partLocationId", this@ActionViewPartLocationDetailsWithPopHome.partLocationId)
                this.putString("partLocationName",
                        this@ActionViewPartLocationDetailsWithPopHome.partLocationName)
            }
    }

    /**
     * The constructor defaults repeat those of actionViewPartForm. The factory always passes all
     * three values, so these defaults only apply if the class is built directly.
     */
    private data class ActionViewPartForm(
        val partId: Int = -1,
        val partUpc: String? = null,
        val isNewPart: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_view_part_form

        override val arguments: Bundle
            get() = Bundle().apply {
                this.putInt("partId", this@ActionViewPartForm.partId)
                this.putString("partUpc", this@ActionViewPartForm.partUpc)
                // isNewPart is always written, so the destination gets an explicit false rather
                // than a missing key.
                this.putBoolean("isNewPart", this@ActionViewPartForm.isNewPart)
            }
    }

    /**
     * The field defaults match the factory's, so omitted ids reach the Bundle as -1.
     */
    private data class ActionPartListFragmentToPartLocationFormFragment(
        val partId: Int = -1,
        val partLocationId: Int = -1
    ) : NavDirections {
        /**
         * The action id names its source and target fragments, unlike the action_view ids used
         * above.
         */
        override val actionId: Int = R.id.action_partListFragment_to_partLocationFormFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                this.putInt("partId", this@ActionPartListFragmentToPartLocationFormFragment.partId)
                this.putInt("partLocationId", this@ActionPartListFragmentToPartLocationFormFragment.partLocationId)
            }
    }
}
