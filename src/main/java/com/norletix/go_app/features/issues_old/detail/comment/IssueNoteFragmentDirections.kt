/*
 * Exposes one navigation factory per global action, each returning a NavDirections built by the
 * same-named function on IssueDetailDirections. Arguments go through in their declared order and
 * untouched, so the two sets of signatures must stay in step: a parameter added, removed or
 * reordered there has to change here too. No state is held and no call order is needed, because
 * every function is a stateless one-line delegation. Callers use only the companion functions,
 * since the class itself cannot be built.
 */
package com.norletix.go_app.features.issues_old.detail.comment

import androidx.navigation.NavDirections
import com.norletix.go_app.IssueDetailDirections
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor leaves the companion functions as the only way in, so the class works
 * purely as a namespace.
 */
class IssueNoteFragmentDirections private constructor() {
    companion object {
        /**
         * Takes no arguments, so the result depends only on what IssueDetailDirections returns for
         * this action.
         */
        fun actionGlobalHomeV2(): NavDirections {
            return IssueDetailDirections.actionGlobalHomeV2()
        }

        fun actionGlobalViewImage(image: Image): NavDirections {
            return IssueDetailDirections.actionGlobalViewImage(image)
        }

        /**
         * Each default here, such as detailsResId = -1, continueText = null and
         * FeatureAlertActions.None, is passed on as an explicit argument. Callers that omit them
         * get these values, not any defaults IssueDetailDirections declares, so defaults must be
         * kept in line by hand.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections {
            return IssueDetailDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)
        }

        fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry, resourceType: String): NavDirections {
            return IssueDetailDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)
        }

        /**
         * Omitting fuelEntryId sends -1 through as a plain value. Any special handling of it
         * happens downstream, not here.
         */
        fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1): NavDirections {
            return IssueDetailDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)
        }

        /**
         * This function and actionGlobalViewContactDetails take the same four parameters and
         * defaults but forward to different target actions. Keep each one calling its own
         * counterpart when editing.
         */
        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)
        }

        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)
        }

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)
        }

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections {
            return IssueDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
        }

        /**
         * part is nullable, so a caller may pass null together with only a partLocationId, and
         * both reach IssueDetailDirections as given.
         */
        fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections {
            return IssueDetailDirections.actionGlobalViewPartDetail(part, partLocationId)
        }

        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)
        }

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)
        }

        /**
         * This function, actionGlobalUpdateEquipmentSerialNumber and actionGlobalAddVehicle share
         * one parameter shape, each forwarding to its own action. Only vehicleId is required; the
         * rest default to null or false.
         */
        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        /**
         * The state default is REMOTE here but LOCAL in actionGlobalViewLocalPhotos. Callers can
         * still override it, so a remote-photos call can carry a LOCAL state if one is passed.
         */
        fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections {
            return IssueDetailDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)
        }

        fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL): NavDirections {
            return IssueDetailDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)
        }

        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections {
            return IssueDetailDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
        }

        /**
         * Both arguments default to null, so a call with no arguments is allowed and forwards two
         * nulls. Choosing between document and aiInvoiceDoc is left to the receiving side.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections {
            return IssueDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
        }

        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)
        }

        /**
         * The parameter order differs from actionGlobalViewServiceEntryDetail: viewComments comes
         * before vehicleId here. Positional callers must follow this order, because a swap between
         * the two Int/Boolean pairs would not always fail to compile.
         */
        fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int = -1, vehicleName: String? = null): NavDirections {
            return IssueDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)
        }

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)
        }

        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)
        }

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)
        }

        fun actionGlobalViewShopDirectory(): NavDirections {
            return IssueDetailDirections.actionGlobalViewShopDirectory()
        }

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections {
            return IssueDetailDirections.actionGlobalViewShopDetails(shopId)
        }

        /**
         * url is non-null while title may be null, and both are forwarded without any checks.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections {
            return IssueDetailDirections.actionGlobalWebViewFragment(url, title)
        }

        fun actionGlobalNotificationsFragment(): NavDirections {
            return IssueDetailDirections.actionGlobalNotificationsFragment()
        }

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections {
            return IssueDetailDirections.actionGlobalRateShop(shopId, shopName)
        }

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections {
            return IssueDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)
        }

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections {
            return IssueDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
        }

        /**
         * vehicleId is optional here, unlike the shop-id actions above, and defaults to -1 when
         * omitted.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections {
            return IssueDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
        }

        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        /**
         * All eight parameters have defaults, so named arguments are the practical way to set only
         * some of them. Any value not given is sent as its default, whether an empty string, -1 or
         * false.
         */
        fun actionGlobalViewMentionComments(commentableId: Int = -1, commentableType: String = "", localMode: Boolean = false, localCanCreate: Boolean = false, localModeAssetName: String = "", localModeAssetId: Int = -1, localModeAssetType: String = "", focusKeyboard: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)
        }

        /**
         * name, assetName and assetType are nullable yet default to empty strings, so leaving them
         * out forwards empty strings rather than null. Pass null explicitly to send null.
         */
        fun actionGlobalViewIssues(id: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetName: String? = "", assetType: String? = "", watchers: Boolean = false): NavDirections {
            return IssueDetailDirections.actionGlobalViewIssues(id, create, name, assetId, assetName, assetType, watchers)
        }
    }
}
