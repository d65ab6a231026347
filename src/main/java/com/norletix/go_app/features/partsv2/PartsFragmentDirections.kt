/*
 * Builds the NavDirections values used to navigate away from the parts screen, each pairing an
 * action id from R.id with a Bundle of arguments. The two part-specific actions are private data
 * classes that build their Bundle in a getter. Every other factory passes its parameters unchanged
 * to PartsNewGraphDirections, so those actions are defined once for the whole graph and only
 * re-exposed here. Callers use only the companion functions and hand the result to navigation.
 * @JvmOverloads gives Java callers overloads that drop trailing defaulted parameters from the
 * right.
 */
package com.norletix.go_app.features.partsv2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go_app.PartsNewGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor means no instance can exist, so all access goes through the companion
 * object.
 */
class PartsFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same partId, partUpc and isNewPart compare equal and
     * share a hash code. The defaults match those of the companion factory, so omitted arguments
     * reach the Bundle the same way through either path.
     */
    private data class ActionViewPartForm(
        val partId: Int = -1,
        val partUpc: String? = null,
        val isNewPart: Boolean = false
    ) : NavDirections {
        /**
         * Navigation resolves this id as an action from the current destination, so this id must
         * exist as an action on the destination that navigates with these directions.
         */
        override val actionId: Int = R.id.action_view_part_form

        /**
         * Each read builds a new Bundle, so changing a returned Bundle never alters a later read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // All three keys are always written, defaults included. For example,
                // actionViewPartForm(partUpc = "ABC") yields partId = -1, partUpc = "ABC" and
                // isNewPart = false. A null partUpc is stored as a present key whose value is
                // null.
                result.putInt("partId", this.partId)
                result.putString("partUpc", this.partUpc)
                result.putBoolean("isNewPart", this.isNewPart)
                return result
            }
    }

    /**
     * Unlike the form action, neither parameter has a default, so every caller must state both.
     * partNumber may still be null.
     */
    private data class ActionViewPartDetails(
        val partId: Int,
        val partNumber: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_view_part_details

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This action uses the same "partId" key as the form action, but the two stay
                // separate because each carries its own actionId.
                result.putInt("partId", this.partId)
                result.putString("partNumber", this.partNumber)
                return result
            }
    }

    public companion object {
        /**
         * Every parameter is defaulted, so Java sees four overloads: no arguments, (int), (int,
         * String) and (int, String, boolean). Java cannot pass isNewPart alone without also giving
         * the two parameters before it.
         */
        @JvmOverloads
        public fun actionViewPartForm(
            partId: Int = -1,
            partUpc: String? = null,
            isNewPart: Boolean = false
        ): NavDirections = ActionViewPartForm(partId = partId, partUpc = partUpc, isNewPart =
                isNewPart)

        public fun actionViewPartDetails(partId: Int, partNumber: String?): NavDirections =
                ActionViewPartDetails(partId, partNumber)

        /**
         * This is a pure pass-through with no arguments. The resulting action id and Bundle come
         * entirely from PartsNewGraphDirections.
         */
        public fun actionGlobalHomeV2(): NavDirections =
                PartsNewGraphDirections.actionGlobalHomeV2()

        public fun actionGlobalViewImage(image: Image): NavDirections =
                PartsNewGraphDirections.actionGlobalViewImage(image = image)

        /**
         * Only the last three parameters are defaulted, so the shortest Java overload still needs
         * featureImage, title, details and backgroundResId. By default detailsResId is -1 and
         * action is FeatureAlertActions.None.
         */
        @JvmOverloads
        public fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewFeatureAlert(featureImage = featureImage,
                title = title, details = details, backgroundResId = backgroundResId,
                detailsResId = detailsResId, continueText = continueText, action = action)

        /**
         * Both arguments are non-null and have no defaults, so a caller without a LocationEntry
         * cannot build these directions.
         */
        public fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry,
                resourceType: String): NavDirections =
                PartsNewGraphDirections.actionGlobalViewLastKnownLocation(locationEntry =
                locationEntry, resourceType = resourceType)

        /**
         * The vehicle is required, and fuelEntryId falls back to -1 when omitted.
         */
        @JvmOverloads
        public fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1):
                NavDirections =
                PartsNewGraphDirections.actionGlobalFuelEntryFormFragment(vehicle = vehicle,
                fuelEntryId = fuelEntryId)

        /**
         * This factory takes exactly the same parameters as actionGlobalViewContactDetails below,
         * so the two differ only in the action they forward to. Because the types match, swapping
         * one call for the other still compiles.
         */
        @JvmOverloads
        public fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewContactOverview(id = id, name = name,
                viewComments = viewComments, viewDetails = viewDetails)

        @JvmOverloads
        public fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewContactDetails(id = id, name = name,
                viewComments = viewComments, viewDetails = viewDetails)

        /**
         * This has the same shape as the vehicle overview action further down, with an id, a
         * nullable name and a viewComments flag that defaults to false.
         */
        @JvmOverloads
        public fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewEquipmentDetail(id = id, name = name,
                viewComments = viewComments)

        /**
         * Both ids are required Ints with no defaults. Named arguments guard against swapping
         * inspectionFormId and vehicleId, which the compiler would otherwise accept.
         */
        public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections =
                PartsNewGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId =
                inspectionFormId, vehicleId = vehicleId)

        /**
         * This takes a whole, possibly null, Part object rather than the partId and partNumber
         * pair used by actionViewPartDetails. partLocationId defaults to -1.
         */
        @JvmOverloads
        public fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1):
                NavDirections = PartsNewGraphDirections.actionGlobalViewPartDetail(part = part,
                partLocationId = partLocationId)

        /**
         * All three parameters are defaulted, so even a call with no arguments produces directions
         * with fuelEntryId -1 and a null date.
         */
        @JvmOverloads
        public fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId = fuelEntryId,
                fuelEntryDate = fuelEntryDate, viewComments = viewComments)

        @JvmOverloads
        public fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewVehicleOverview(id = id, name = name,
                viewComments = viewComments)

        /**
         * This factory, actionGlobalUpdateEquipmentSerialNumber and actionGlobalAddVehicle share
         * the same four-parameter signature. Only the target action tells them apart.
         */
        @JvmOverloads
        public fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalUpdateVehicleVin(vehicleId = vehicleId,
                vehicleName = vehicleName, vehicleVinOrSn = vehicleVinOrSn, saveOnInit =
                saveOnInit)

        @JvmOverloads
        public fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId =
                vehicleId, vehicleName = vehicleName, vehicleVinOrSn = vehicleVinOrSn, saveOnInit
                = saveOnInit)

        /**
         * state defaults to REMOTE here, but callers can override it. The remote-photos action can
         * therefore be sent LOCAL, and the opposite holds for the local factory below.
         */
        @JvmOverloads
        public fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewRemotePhotos(canCreate = canCreate,
                canDelete = canDelete, showProfileOption = showProfileOption, state = state)

        /**
         * This mirrors the remote-photos factory, except that state defaults to LOCAL.
         */
        @JvmOverloads
        public fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewLocalPhotos(canCreate = canCreate,
                canDelete = canDelete, showProfileOption = showProfileOption, state = state)

        /**
         * canUpdate is required, and state defaults to REMOTE, the same default as the
         * remote-photos factory.
         */
        @JvmOverloads
        public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
                AttachmentViewModel.State.REMOTE): NavDirections =
                PartsNewGraphDirections.actionGlobalViewRemoteDocuments(canUpdate = canUpdate,
                state = state)

        /**
         * Both parameters are nullable and default to null, so a call with no arguments is valid.
         * Any check that at least one is set would have to happen at the destination.
         */
        @JvmOverloads
        public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? =
                null): NavDirections =
                PartsNewGraphDirections.actionGlobalViewDocument(document = document, aiInvoiceDoc
                = aiInvoiceDoc)

        /**
         * vehicleId comes before viewComments here, so the Java overloads are (int), (int, int)
         * and (int, int, boolean).
         */
        @JvmOverloads
        public fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId =
                serviceEntryId, vehicleId = vehicleId, viewComments = viewComments)

        /**
         * The order differs from the service entry factory above: viewComments comes before
         * vehicleId. Positional callers, and Java in particular with overloads such as (int,
         * boolean), must follow this order.
         */
        @JvmOverloads
        public fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId =
                serviceReminderId, viewComments = viewComments, vehicleId = vehicleId, vehicleName
                = vehicleName)

        /**
         * isLocal defaults to false, so a caller that omits it gets directions with isLocal set to
         * false.
         */
        @JvmOverloads
        public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections =
                PartsNewGraphDirections.actionGlobalViewSubmittedInspectionDetail(id = id, isLocal
                = isLocal)

        /**
         * workOrderId and workOrderNumber are both required, although the number may be null.
         */
        @JvmOverloads
        public fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId = workOrderId,
                workOrderNumber = workOrderNumber, viewComments = viewComments)

        @JvmOverloads
        public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
                viewComments: Boolean = false): NavDirections =
                PartsNewGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId
                = vehicleRenewalReminderId, viewComments = viewComments)

        /**
         * Like the home action, this forwards with no arguments.
         */
        public fun actionGlobalViewShopDirectory(): NavDirections =
                PartsNewGraphDirections.actionGlobalViewShopDirectory()

        public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                PartsNewGraphDirections.actionGlobalViewShopDetails(shopId = shopId)

        /**
         * url must be non-null, while title may be null.
         */
        public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                PartsNewGraphDirections.actionGlobalWebViewFragment(url = url, title = title)

        public fun actionGlobalNotificationsFragment(): NavDirections =
                PartsNewGraphDirections.actionGlobalNotificationsFragment()

        /**
         * shopId is required and shopName is nullable, and both are forwarded as they are.
         */
        public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                PartsNewGraphDirections.actionGlobalRateShop(shopId = shopId, shopName = shopName)

        /**
         * This and the pickup dialog factory below take only a shopId and forward it unchanged.
         */
        public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                PartsNewGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId = shopId)

        public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                PartsNewGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId = shopId)

        /**
         * This is the one shop action with a defaulted id, so it can be called with no arguments,
         * which gives vehicleId -1.
         */
        @JvmOverloads
        public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1):
                NavDirections =
                PartsNewGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId =
                vehicleId)

        @JvmOverloads
        public fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalAddVehicle(vehicleId = vehicleId, vehicleName =
                vehicleName, vehicleVinOrSn = vehicleVinOrSn, saveOnInit = saveOnInit)

        /**
         * All eight parameters are defaulted, and several share a type: three Booleans, three
         * Strings and two Ints. Named arguments are the only way for a Kotlin caller to set one of
         * the later values without also supplying every value before it in order.
         */
        @JvmOverloads
        public fun actionGlobalViewMentionComments(
            commentableId: Int = -1,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewMentionComments(commentableId =
                commentableId, commentableType = commentableType, localMode = localMode,
                localCanCreate = localCanCreate, localModeAssetName = localModeAssetName,
                localModeAssetId = localModeAssetId, localModeAssetType = localModeAssetType,
                focusKeyboard = focusKeyboard)

        /**
         * name, assetName and assetType default to an empty string yet are declared nullable, so
         * the destination can receive either an empty string or an explicit null for each.
         */
        @JvmOverloads
        public fun actionGlobalViewIssues(
            id: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections =
                PartsNewGraphDirections.actionGlobalViewIssues(id = id, create = create, name =
                name, assetId = assetId, assetName = assetName, assetType = assetType, watchers =
                watchers)
    }
}
