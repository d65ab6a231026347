/*
 * Builds the navigation directions that the service-entry list screen uses to reach other
 * destinations. One action, to a service-entry detail, is built here as a private NavDirections
 * that packs its three values into a Bundle. Every other factory forwards its arguments by name to
 * the matching NavGraphDirections function and returns that result. Each factory passes every
 * argument explicitly, so the defaults declared here are the ones that take effect. A caller hands
 * the returned NavDirections to the navigation controller, which reads actionId and arguments from
 * it.
 */
package com.norletix.go_app.features.service_entries.list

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
 * The private constructor blocks instances, so every factory is reached through the companion
 * object.
 */
class ServiceEntryListFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same service entry id, vehicle id and vehicle
     * name compare equal and share a hash code. It stays private, so callers only see it as the
     * NavDirections returned by actionViewServiceEntryDetail.
     */
    private data class ActionViewServiceEntryDetail(
        val serviceEntryId: Int,
        val vehicleId: Int,
        val vehicleName: String?,
    ) : NavDirections {
        /**
         * The navigation library finds the action to run by this id, so it must refer to an action
         * that exists in the graph from the current destination.
         */
        override val actionId = R.id.action_view_serviceEntryDetail

        /**
         * The getter builds a new Bundle on every read, so changes made to one returned Bundle
         * never reach later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These string keys must match the argument names the receiving destination reads.
                // Renaming one on only one side loses that value there.
                result.putInt("service_entry_id", this.serviceEntryId)
                result.putInt("vehicle_id", this.vehicleId)
                // A null vehicleName is stored as a null entry under the key rather than being
                // left out.
                result.putString("vehicle_name", this.vehicleName)
                return result
            }
    }

    /**
     * Only actionViewServiceEntryDetail builds its directions locally. Every other function here
     * delegates to NavGraphDirections.
     */
    companion object {
        /**
         * Unlike actionGlobalViewContactOverview, which requires a name, this one defaults name to
         * an empty string and id to -1, so it can be called with no arguments.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionViewContacts(
            id = id,
            name = name,
            viewComments = viewComments,
            viewDetails = viewDetails,
        )

        /**
         * This is the only factory that returns the local ActionViewServiceEntryDetail. It takes a
         * vehicle name but no viewComments flag, while actionGlobalViewServiceEntryDetail takes
         * viewComments and no vehicle name and defaults vehicleId to -1.
         */
        fun actionViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int,
            vehicleName: String?,
        ): NavDirections = ActionViewServiceEntryDetail(
            serviceEntryId = serviceEntryId,
            vehicleId = vehicleId,
            vehicleName = vehicleName,
        )

        /**
         * webAppUrl defaults to an empty string (no URL) when the caller gives none.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = "",
        ): NavDirections = NavGraphDirections.actionGlobalAppFeedback(
            navigationSourceKey = navigationSourceKey,
            webAppUrl = webAppUrl,
        )

        /**
         * Factories with no parameters simply return whatever NavGraphDirections builds for the
         * matching global action.
         */
        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalSelectInspectionForm(): NavDirections =
            NavGraphDirections.actionGlobalSelectInspectionForm()

        fun actionGlobalNotificationsFragment(): NavDirections =
            NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * shopId has no default here, so every caller must supply one.
         */
        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShopInstructions(): NavDirections =
            NavGraphDirections.actionGlobalShopInstructions()

        /**
         * The default requestKey string is also the default used by actionGlobalAddLifeExpectancy
         * and actionGlobalAddTreadDepths. Two screens opened with defaults therefore share one key
         * unless the caller passes its own. selected defaults to -1 and title to a fixed English
         * label.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(
            items = items,
            selected = selected,
            requestKey = requestKey,
            title = title,
        )

        /**
         * viewComments defaults to false here, as in most factories in this object.
         */
        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(
            id = id,
            name = name,
            viewComments = viewComments,
        )

        /**
         * This is one of the few factories whose viewComments flag defaults to true. A caller that
         * wants the plain detail view must pass false explicitly.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId = vehicleAssignmentId,
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            viewComments = viewComments,
        )

        /**
         * Only the reminder id is required. viewComments defaults to false.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId = vehicleRenewalReminderId,
            viewComments = viewComments,
        )

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        /**
         * commentableId is a Long with a -1L default, while the issue factories use Int
         * commentable ids. Values from those callers must be widened before they are passed here.
         * The localMode fields default to false, empty strings and -1.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(
            commentableId = commentableId,
            commentableType = commentableType,
            localMode = localMode,
            localCanCreate = localCanCreate,
            localModeAssetName = localModeAssetName,
            localModeAssetId = localModeAssetId,
            localModeAssetType = localModeAssetType,
            focusKeyboard = focusKeyboard,
        )

        /**
         * This has the same parameter list as actionGlobalViewContactDetails but targets a
         * different graph action. Choosing the wrong one reaches a different screen with identical
         * arguments.
         */
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(
            id = id,
            name = name,
            viewComments = viewComments,
            viewDetails = viewDetails,
        )

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(
            id = id,
            name = name,
            viewComments = viewComments,
            viewDetails = viewDetails,
        )

        /**
         * This shares its parameter list with actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalAddVehicle. Only the NavGraphDirections function called differs. Name and
         * VIN or serial number default to null, and saveOnInit defaults to false.
         */
        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            vehicleVinOrSn = vehicleVinOrSn,
            saveOnInit = saveOnInit,
        )

        /**
         * The parameter is still named vehicleId and vehicleVinOrSn even for equipment, so callers
         * pass the equipment's values under those names.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            vehicleVinOrSn = vehicleVinOrSn,
            saveOnInit = saveOnInit,
        )

        /**
         * Defaults id to -1, so it can be called without arguments.
         */
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalViewEquipment(id = id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(
            id = id,
            name = name,
            viewComments = viewComments,
        )

        /**
         * Both arguments are nullable and default to null, so a call with neither is accepted
         * here. Which one the destination shows is decided outside this object.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewDocument(
            document = document,
            aiInvoiceDoc = aiInvoiceDoc,
        )

        /**
         * Every parameter has a default, so this can be called with no arguments.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(
            fuelEntryId = fuelEntryId,
            fuelEntryDate = fuelEntryDate,
            viewComments = viewComments,
        )

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(
            workOrderId = workOrderId,
            workOrderNumber = workOrderNumber,
            viewComments = viewComments,
        )

        fun actionGlobalViewWorkOrders(): NavDirections =
            NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * Only issueName and issueNumber lack defaults. Ids default to -1, name and assetType
         * default to empty strings while assetName defaults to null, and assetClickable is the
         * only flag that defaults to true.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(
            issueName = issueName,
            issueNumber = issueNumber,
            id = id,
            issueId = issueId,
            assetName = assetName,
            assetClickable = assetClickable,
            viewComments = viewComments,
            commentableId = commentableId,
            create = create,
            name = name,
            assetId = assetId,
            assetType = assetType,
            watchers = watchers,
        )

        /**
         * This takes the same asset fields as actionGlobalViewIssue but defaults assetName to an
         * empty string rather than null.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(
            id = id,
            commentableId = commentableId,
            create = create,
            name = name,
            assetId = assetId,
            assetName = assetName,
            assetType = assetType,
            watchers = watchers,
        )

        /**
         * This matches actionGlobalViewLocalPhotos except that state defaults to REMOTE. Passing
         * state explicitly can make either factory carry the other's mode.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(
            canCreate = canCreate,
            canDelete = canDelete,
            showProfileOption = showProfileOption,
            state = state,
        )

        /**
         * state defaults to LOCAL. The three permission flags have no defaults and must be given.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(
            canCreate = canCreate,
            canDelete = canDelete,
            showProfileOption = showProfileOption,
            state = state,
        )

        /**
         * vehicleId defaults to -1 and vehicleName to null, so a reminder can be opened with only
         * its id.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(
            serviceReminderId = serviceReminderId,
            viewComments = viewComments,
            vehicleId = vehicleId,
            vehicleName = vehicleName,
        )

        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(
            serviceEntryId = serviceEntryId,
            vehicleId = vehicleId,
            viewComments = viewComments,
        )

        fun actionGlobalViewShopDirectory(): NavDirections =
            NavGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        /**
         * Forwarded positionally, so the argument order here must match the NavGraphDirections
         * signature.
         */
        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalViewShopDetails(shopId)

        /**
         * shopId and shopName are passed by position. Swapping parameters in the graph function
         * would still compile only if the types also line up.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * vehicleId defaults to -1 before being forwarded by position.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        /**
         * url, token and title are all forwarded by position with no defaults. Only title may be
         * null.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?,
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        /**
         * state defaults to REMOTE, and canUpdate must be supplied.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(
            canUpdate = canUpdate,
            state = state,
        )

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Same parameter shape as the VIN and serial-number update factories, routed to the
         * add-vehicle action instead.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            vehicleVinOrSn = vehicleVinOrSn,
            saveOnInit = saveOnInit,
        )

        /**
         * The first argument is passed by position and requestKey by name, with the same default
         * key as actionGlobalSelectListItem.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy,
            requestKey = requestKey)

        /**
         * Same argument pattern and default key as actionGlobalAddLifeExpectancy, but carrying
         * tread depth data.
         */
        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST",
        ): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths,
            requestKey = requestKey)

        /**
         * featureImage, title, details and backgroundResId are required. detailsResId defaults to
         * -1, continueText to null and action to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(
            featureImage = featureImage,
            title = title,
            details = details,
            backgroundResId = backgroundResId,
            detailsResId = detailsResId,
            continueText = continueText,
            action = action,
        )

        /**
         * Both ids are required and forwarded by position, form id first.
         */
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
            NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
            vehicleId)

        /**
         * part defaults to null and partLocationId to -1, so this can be called with no arguments.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1,
        ): NavDirections = NavGraphDirections.actionGlobalPartsGraph(
            part = part,
            partLocationId = partLocationId,
        )

        /**
         * image is required and non-null.
         */
        fun actionGlobalViewImage(image: Image): NavDirections =
            NavGraphDirections.actionGlobalViewImage(image)

        /**
         * isLocal defaults to false and is forwarded by position after the id.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
            NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id,
            isLocal)
    }
}
