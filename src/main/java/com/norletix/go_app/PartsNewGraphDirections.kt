/*
 * Builds navigation directions for the parts graph by forwarding each call to the matching
 * NavGraphDirections factory and returning its NavDirections unchanged. The companion object holds
 * only pure functions with no shared state, so calls can be made in any order and from any screen
 * that owns a NavController. Most functions pass their arguments through as they arrive, defaults
 * included, so a value such as -1 or null reaches NavGraphDirections unaltered. A few adapt
 * arguments first: one targets an action with a different name, one widens an Int to Long, and one
 * supplies an extra fixed argument.
 */
package com.norletix.go_app

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor blocks instances, so the companion functions are the only way to reach
 * these builders.
 */
class PartsNewGraphDirections private constructor() {
    companion object {
        fun actionGlobalHomeV2(): NavDirections {
            return NavGraphDirections.actionGlobalHomeV2()
        }

        fun actionGlobalViewImage(image: Image): NavDirections {
            return NavGraphDirections.actionGlobalViewImage(image)
        }

        /**
         * The detailsResId default of -1 and the null continueText default are passed on as they
         * are, so any handling of those values happens in
         * NavGraphDirections.actionGlobalViewFeatureAlert.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            @StringRes detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewFeatureAlert(
                featureImage,
                title,
                details,
                backgroundResId,
                detailsResId,
                continueText,
                action
            )
        }

        fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry, resourceType: String): NavDirections {
            return NavGraphDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)
        }

        fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)
        }

        /**
         * Takes the same four parameters as actionGlobalViewContactDetails but forwards to the
         * overview action, so swapping the two calls changes which destination opens.
         */
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)
        }

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)
        }

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)
        }

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections {
            return NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
        }

        /**
         * Forwards to actionGlobalPartsGraph, not to an action named after part detail, passing a
         * part that may be null along with partLocationId, which defaults to -1.
         */
        fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)
        }

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewFuelEntryDetail(
                fuelEntryId,
                fuelEntryDate,
                viewComments
            )
        }

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)
        }

        /**
         * Shares its parameter list and defaults with actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalAddVehicle; the three differ only in which NavGraphDirections action they
         * call.
         */
        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        /**
         * Matches actionGlobalViewLocalPhotos except for the state default, REMOTE here and LOCAL
         * there, and either one forwards whatever state a caller passes explicitly.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)
        }

        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)
        }

        /**
         * The state defaults to REMOTE, and a caller can pass another AttachmentViewModel.State
         * through the same argument.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
        }

        /**
         * Both arguments default to null, so a call with no arguments forwards two nulls and
         * leaves it to NavGraphDirections.actionGlobalViewDocument to handle that case.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections {
            return NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
        }

        /**
         * Only serviceEntryId is required; vehicleId defaults to -1 and viewComments to false, and
         * both are forwarded unchanged.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)
        }

        /**
         * The argument order here is serviceReminderId, viewComments, vehicleId, vehicleName,
         * which differs from actionGlobalViewServiceEntryDetail, so positional callers must follow
         * this order.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)
        }

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)
        }

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)
        }

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
                vehicleRenewalReminderId,
                viewComments
            )
        }

        fun actionGlobalViewShopDirectory(): NavDirections {
            return NavGraphDirections.actionGlobalViewShopDirectory()
        }

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalViewShopDetails(shopId)
        }

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections {
            return NavGraphDirections.actionGlobalWebViewFragment(url, title)
        }

        fun actionGlobalNotificationsFragment(): NavDirections {
            return NavGraphDirections.actionGlobalNotificationsFragment()
        }

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections {
            return NavGraphDirections.actionGlobalRateShop(shopId, shopName)
        }

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)
        }

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
        }

        /**
         * Called with no argument, this forwards a vehicleId of -1.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
        }

        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        /**
         * Every parameter has a default, so the directions can be built with no arguments, with -1
         * for the ids, empty strings for the texts and false for the flags.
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
        ): NavDirections {
            // The Int commentableId is widened to Long because that is the type NavGraphDirections
            // expects; widening never overflows, so the default -1 arrives as -1L.
            return NavGraphDirections.actionGlobalViewMentionComments(
                commentableId.toLong(),
                commentableType,
                localMode,
                localCanCreate,
                localModeAssetName,
                localModeAssetId,
                localModeAssetType,
                focusKeyboard
            )
        }

        /**
         * Unlike most builders here, the nullable strings default to an empty string rather than
         * null, and that empty string is what gets forwarded.
         */
        fun actionGlobalViewIssues(
            id: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections {
            // The named commentableId = -1 sits between positional arguments, which Kotlin allows
            // only when the name is in its own position, so it must be the second parameter of
            // NavGraphDirections.actionGlobalViewIssues. Callers of this function cannot set it.
            return NavGraphDirections.actionGlobalViewIssues(
                id,
                commentableId = -1,
                create,
                name,
                assetId,
                assetName,
                assetType,
                watchers
            )
        }
    }
}
