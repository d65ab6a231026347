/*
 * Supplies NavDirections factories for the equipment list screen, each returning an object that a
 * NavController can navigate with. Every global action forwards its arguments, defaults included,
 * to the matching NavGraphDirections factory, mostly by position, so argument order must stay in
 * step with that factory. The one local action, equipment detail, is built by the private
 * ActionViewEquipmentDetail class. That class carries its own action id and packs its fields into
 * a Bundle when the arguments are read. The outer class cannot be instantiated, so callers reach
 * every factory through the companion.
 */
package com.norletix.go_app.features.equipment.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.actionGlobalViewLastKnownLocation
import com.norletix.go_app.R
import com.norletix.go_app.actionGlobalFuelEntryFormFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

class EquipmentListFragmentDirections private constructor() {
    companion object {
        /**
         * Unlike the global variant further down, which takes the same parameters, this returns a
         * local action tied to R.id.action_view_equipmentDetail instead of delegating to
         * NavGraphDirections.
         */
        fun actionViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = ActionViewEquipmentDetail(id, name, viewComments)

        fun actionGlobalHomeV2(): NavDirections =
            NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalViewImage(image: Image): NavDirections =
            NavGraphDirections.actionGlobalViewImage(image)

        /**
         * Seven arguments are forwarded by position; only detailsResId, continueText and action
         * have defaults, so omitting them sends -1, null and FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(
            featureImage, title, details, backgroundResId, detailsResId, continueText, action
        )

        /**
         * Both arguments are required, and resourceType is passed on as given with no check.
         */
        fun actionGlobalViewLastKnownLocation(
            locationEntry: LocationEntry,
            resourceType: String
        ): NavDirections = NavGraphDirections.actionGlobalViewLastKnownLocation(
            locationEntry, resourceType
        )

        /**
         * fuelEntryId falls back to -1 when the caller gives none, and the vehicle is forwarded
         * alongside it.
         */
        fun actionGlobalFuelEntryFormFragment(
            vehicle: Vehicle,
            fuelEntryId: Int = -1
        ): NavDirections = NavGraphDirections.actionGlobalFuelEntryFormFragment(
            vehicle, fuelEntryId
        )

        /**
         * Takes the same four parameters and defaults as actionGlobalViewContactDetails below but
         * produces the overview action, so choosing the wrong one changes the destination and not
         * the arguments.
         */
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(
            id, name, viewComments, viewDetails
        )

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(
            id, name, viewComments, viewDetails
        )

        /**
         * Global counterpart of actionViewEquipmentDetail with identical parameters, produced by
         * NavGraphDirections rather than by the local data class.
         */
        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(
            id, name, viewComments
        )

        fun actionGlobalViewInspectionsOverview(
            inspectionFormId: Int,
            vehicleId: Int
        ): NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(
            inspectionFormId, vehicleId
        )

        /**
         * Despite the part-detail name, the direction produced is the parts graph action;
         * arguments go by name, so a nullable part and a partLocationId defaulting to -1 reach it
         * whatever order that factory declares.
         */
        fun actionGlobalViewPartDetail(
            part: Part?,
            partLocationId: Int = -1
        ): NavDirections = NavGraphDirections.actionGlobalPartsGraph(
            part = part, partLocationId = partLocationId
        )

        /**
         * Every parameter has a default, so a call with no arguments forwards -1, null and false.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(
            fuelEntryId, fuelEntryDate, viewComments
        )

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(
            id, name, viewComments
        )

        /**
         * Same four parameters and defaults as actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalAddVehicle; the three differ only in the action they produce.
         */
        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(
            vehicleId, vehicleName, vehicleVinOrSn, saveOnInit
        )

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(
            vehicleId, vehicleName, vehicleVinOrSn, saveOnInit
        )

        /**
         * state defaults to AttachmentViewModel.State.REMOTE here, whereas
         * actionGlobalViewLocalPhotos below defaults it to LOCAL, and a caller may still pass
         * either one explicitly.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(
            canCreate, canDelete, showProfileOption, state
        )

        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(
            canCreate, canDelete, showProfileOption, state
        )

        /**
         * Only canUpdate is required, and state falls back to REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Both arguments may be omitted, in which case two nulls are forwarded, since nothing here
         * requires either of them to be set.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * serviceEntryId is required, while vehicleId falls back to -1 and viewComments to false.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(
            serviceEntryId, vehicleId, viewComments
        )

        /**
         * Arguments are forwarded in declaration order, with viewComments ahead of vehicleId, and
         * only serviceReminderId lacks a default.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(
            serviceReminderId, viewComments, vehicleId, vehicleName
        )

        /**
         * isLocal defaults to false, and id is forwarded unchanged.
         */
        fun actionGlobalViewSubmittedInspectionDetail(
            id: Int,
            isLocal: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(
            id, isLocal
        )

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(
            workOrderId, workOrderNumber, viewComments
        )

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId, viewComments
        )

        fun actionGlobalViewShopDirectory(): NavDirections =
            NavGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewShopDetails(shopId)

        /**
         * url must be non-null, while title may be null.
         */
        fun actionGlobalWebViewFragment(
            url: String,
            title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebViewFragment(url, title)

        fun actionGlobalNotificationsFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotificationsFragment()

        fun actionGlobalRateShop(
            shopId: Int,
            shopName: String?
        ): NavDirections = NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * vehicleId is the only argument and defaults to -1.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(
            vehicleId, vehicleName, vehicleVinOrSn, saveOnInit
        )

        /**
         * commentableId is accepted as an Int and widened with toLong() before forwarding, so the
         * default -1 arrives as -1L; the other arguments and their defaults pass through
         * unchanged.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(
            commentableId.toLong(), commentableType, localMode, localCanCreate, localModeAssetName,
            localModeAssetId, localModeAssetType, focusKeyboard
        )

        /**
         * Forwards by name; name, assetName and assetType are nullable yet default to empty
         * strings, so omitting them sends empty strings rather than null.
         */
        fun actionGlobalViewIssues(
            id: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(
            id = id, create = create, name = name, assetId = assetId, assetName = assetName,
            assetType = assetType, watchers = watchers
        )
    }

    /**
     * Because this is a data class, two instances with equal id, name and viewComments compare as
     * equal.
     */
    private data class ActionViewEquipmentDetail(
        val id: Int,
        val name: String?,
        val viewComments: Boolean = false
    ) : NavDirections {
        /**
         * The NavController resolves this id from the current destination, and navigating fails if
         * the graph does not define it there.
         */
        override val actionId = R.id.action_view_equipmentDetail

        /**
         * Builds a fresh Bundle from the current field values on every read; the string keys are
         * the argument names the detail destination reads, so they must match its declared
         * arguments.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("id", id)
                // A null name is stored under the key as a null value rather than left out.
                putString("name", name)
                putBoolean("viewComments", viewComments)            }
    }
}
