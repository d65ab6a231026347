/*
 * Gives EquipmentWatchersFragment a set of factory functions, each of which returns the
 * NavDirections built by the EquipmentDetailDirections function of the same name. Each function
 * takes its arguments, fills in any the caller left out from its own default values, and forwards
 * every one by name without changing it. Because every argument is always passed explicitly, the
 * defaults declared here are the ones that take effect for callers of this class; changing a
 * default on EquipmentDetailDirections alone does not change what these functions send. The
 * functions keep no state and share none, so they can be called in any order. Naming every
 * argument keeps the call correct even if the delegate's parameter order differs, but a new
 * delegate parameter without a default stops this file from compiling until it is added here too.
 */
package com.norletix.go_app.features.equipment.detail.watchers

import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.EquipmentDetailDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/** Navigation directions for EquipmentWatchersFragment. Delegates to EquipmentDetailDirections. */
class EquipmentWatchersFragmentDirections private constructor() {
    companion object {
        /**
         * Only this function has a filter parameter, and it defaults to the literal "NONE". name,
         * assetName and assetType are nullable but default to empty strings, so an explicit null
         * is forwarded as null rather than replaced.
         */
        fun actionEquipmentDetailToIssues(
            filter: String = "NONE",
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionEquipmentDetailToIssues(
            filter = filter,
            id = id,
            commentableId = commentableId,
            create = create,
            name = name,
            assetId = assetId,
            assetName = assetName,
            assetType = assetType,
            watchers = watchers
        )

        /**
         * A LifeExpectancy is always required. requestKey defaults to the literal
         * "SelectItemFragment.REQUEST", which is the same text used by actionGlobalAddTreadDepths
         * and actionGlobalSelectListItem.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = EquipmentDetailDirections.actionGlobalAddLifeExpectancy(
            lifeExpectancy = lifeExpectancy,
            requestKey = requestKey
        )

        /**
         * This follows the same pattern as actionGlobalAddLifeExpectancy, with a required
         * TreadDepthsData and the same literal default for requestKey.
         */
        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = EquipmentDetailDirections.actionGlobalAddTreadDepths(
            treadDepths = treadDepths,
            requestKey = requestKey
        )

        /**
         * Only vehicleId is required. With no other arguments, the call forwards null for both
         * strings and false for saveOnInit.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalAddVehicle(
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            vehicleVinOrSn = vehicleVinOrSn,
            saveOnInit = saveOnInit
        )

        /**
         * navigationSourceKey has no default and must be passed explicitly, even when it is null.
         * webAppUrl defaults to an empty string (no URL).
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = ""
        ): NavDirections = EquipmentDetailDirections.actionGlobalAppFeedback(
            navigationSourceKey = navigationSourceKey,
            webAppUrl = webAppUrl
        )

        /**
         * Takes no arguments and returns the delegate's NavDirections without adding anything to
         * it.
         */
        fun actionGlobalBrowse(): NavDirections = EquipmentDetailDirections.actionGlobalBrowse()

        /**
         * Takes no arguments and returns the delegate's result directly.
         */
        fun actionGlobalHomeV2(): NavDirections = EquipmentDetailDirections.actionGlobalHomeV2()

        /**
         * Takes no arguments and returns the delegate's result directly.
         */
        fun actionGlobalNotificationsFragment(): NavDirections = EquipmentDetailDirections.actionGlobalNotificationsFragment()

        /**
         * Both arguments are optional. Calling with none forwards a null part and a partLocationId
         * of -1.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1
        ): NavDirections = EquipmentDetailDirections.actionGlobalPartsGraph(
            part = part,
            partLocationId = partLocationId
        )

        /**
         * Neither parameter has a default, so shopName must be passed even when it is null.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections = EquipmentDetailDirections.actionGlobalRateShop(
            shopId = shopId,
            shopName = shopName
        )

        /**
         * Takes no arguments and returns the delegate's result directly.
         */
        fun actionGlobalSelectInspectionForm(): NavDirections = EquipmentDetailDirections.actionGlobalSelectInspectionForm()

        /**
         * Only items is required. selected defaults to -1, and title defaults to the fixed English
         * text "Select Item", which does not come from a string resource.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = EquipmentDetailDirections.actionGlobalSelectListItem(
            items = items,
            selected = selected,
            requestKey = requestKey,
            title = title
        )

        /**
         * Takes no arguments and returns the delegate's result directly.
         */
        fun actionGlobalShopInstructions(): NavDirections = EquipmentDetailDirections.actionGlobalShopInstructions()

        /**
         * shopId is required and has no default.
         */
        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections = EquipmentDetailDirections.actionGlobalShopInstructionsBottomSheet(
            shopId = shopId
        )

        /**
         * vehicleId is optional and is forwarded as -1 when the caller leaves it out.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections = EquipmentDetailDirections.actionGlobalShowShopServiceInstructionsFragment(
            vehicleId = vehicleId
        )

        /**
         * shopId is required, as it is for the other shop-related functions in this class.
         */
        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections = EquipmentDetailDirections.actionGlobalShowVehiclePickupDialogFragment(
            shopId = shopId
        )

        /**
         * The parameter list and defaults match actionGlobalAddVehicle and
         * actionGlobalUpdateVehicleVin exactly. Only the delegate function called differs, so
         * calling the wrong one still compiles.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalUpdateEquipmentSerialNumber(
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            vehicleVinOrSn = vehicleVinOrSn,
            saveOnInit = saveOnInit
        )

        /**
         * This has the same signature as actionGlobalUpdateEquipmentSerialNumber and differs only
         * in the delegate function it calls.
         */
        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalUpdateVehicleVin(
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            vehicleVinOrSn = vehicleVinOrSn,
            saveOnInit = saveOnInit
        )

        /**
         * id and name are required, and name must be passed even when it is null. Both view flags
         * default to false.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewContactDetails(
            id = id,
            name = name,
            viewComments = viewComments,
            viewDetails = viewDetails
        )

        /**
         * This has the same parameters and defaults as actionGlobalViewContactDetails. Which
         * screen opens depends only on the delegate function called.
         */
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewContactOverview(
            id = id,
            name = name,
            viewComments = viewComments,
            viewDetails = viewDetails
        )

        /**
         * Both arguments default to null, so a call with no arguments forwards two nulls.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections = EquipmentDetailDirections.actionGlobalViewDocument(
            document = document,
            aiInvoiceDoc = aiInvoiceDoc
        )

        /**
         * id defaults to -1 when the caller leaves it out.
         */
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = EquipmentDetailDirections.actionGlobalViewEquipment(
            id = id
        )

        /**
         * id and name are required, and viewComments defaults to false.
         */
        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections = EquipmentDetailDirections.actionGlobalViewEquipmentDetail(
            id = id,
            name = name,
            viewComments = viewComments
        )

        /**
         * The first four parameters are required, and title and details must be non-null strings.
         * detailsResId defaults to -1, continueText to null, and action to
         * FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewFeatureAlert(
            featureImage = featureImage,
            title = title,
            details = details,
            backgroundResId = backgroundResId,
            detailsResId = detailsResId,
            continueText = continueText,
            action = action
        )

        /**
         * Every parameter has a default, so a call with no arguments forwards a fuelEntryId of -1,
         * a null date and viewComments false. fuelEntryDate is passed on as a string without being
         * parsed here.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewFuelEntryDetail(
            fuelEntryId = fuelEntryId,
            fuelEntryDate = fuelEntryDate,
            viewComments = viewComments
        )

        /**
         * image is required and non-null, and this function supplies no default.
         */
        fun actionGlobalViewImage(image: Image): NavDirections = EquipmentDetailDirections.actionGlobalViewImage(
            image = image
        )

        /**
         * Both ids are required and have no defaults.
         */
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections = EquipmentDetailDirections.actionGlobalViewInspectionsOverview(
            inspectionFormId = inspectionFormId,
            vehicleId = vehicleId
        )

        /**
         * issueName and issueNumber have no defaults even though they are nullable. assetClickable
         * defaults to true. assetName defaults to null, while name and assetType default to "",
         * which differs from actionGlobalViewIssues, where assetName defaults to "".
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
            watchers: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewIssue(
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
            watchers = watchers
        )

        /**
         * This has the same parameters and defaults as actionEquipmentDetailToIssues except for
         * filter, which this function does not have.
         */
        fun actionGlobalViewIssues(
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewIssues(
            id = id,
            commentableId = commentableId,
            create = create,
            name = name,
            assetId = assetId,
            assetName = assetName,
            assetType = assetType,
            watchers = watchers
        )

        /**
         * The three permission flags are required. state defaults to
         * AttachmentViewModel.State.LOCAL, while the two remote-attachment functions below default
         * to REMOTE.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewLocalPhotos(
            canCreate = canCreate,
            canDelete = canDelete,
            showProfileOption = showProfileOption,
            state = state
        )

        /**
         * Every parameter has a default. commentableId is a Long that defaults to -1L, so callers
         * holding an Int id must convert it. The three localMode strings default to "" and are
         * non-null.
         */
        fun actionGlobalViewMentionComments(
            commentableId: Long = -1L,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewMentionComments(
            commentableId = commentableId,
            commentableType = commentableType,
            localMode = localMode,
            localCanCreate = localCanCreate,
            localModeAssetName = localModeAssetName,
            localModeAssetId = localModeAssetId,
            localModeAssetType = localModeAssetType,
            focusKeyboard = focusKeyboard
        )

        /**
         * canUpdate is required, and state defaults to AttachmentViewModel.State.REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewRemoteDocuments(
            canUpdate = canUpdate,
            state = state
        )

        /**
         * This matches actionGlobalViewLocalPhotos except that state defaults to REMOTE instead of
         * LOCAL.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewRemotePhotos(
            canCreate = canCreate,
            canDelete = canDelete,
            showProfileOption = showProfileOption,
            state = state
        )

        /**
         * serviceEntryId is required. vehicleId defaults to -1 and viewComments to false.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewServiceEntryDetail(
            serviceEntryId = serviceEntryId,
            vehicleId = vehicleId,
            viewComments = viewComments
        )

        /**
         * viewComments comes before vehicleId in this list, which is the opposite order from
         * actionGlobalViewServiceEntryDetail. Callers using positional arguments must follow this
         * order.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewServiceReminderDetail(
            serviceReminderId = serviceReminderId,
            viewComments = viewComments,
            vehicleId = vehicleId,
            vehicleName = vehicleName
        )

        /**
         * shopId is required and has no default.
         */
        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = EquipmentDetailDirections.actionGlobalViewShopDetails(
            shopId = shopId
        )

        /**
         * Takes no arguments and returns the delegate's result directly.
         */
        fun actionGlobalViewShopDirectory(): NavDirections = EquipmentDetailDirections.actionGlobalViewShopDirectory()

        /**
         * id is required, and isLocal defaults to false.
         */
        fun actionGlobalViewSubmittedInspectionDetail(
            id: Int,
            isLocal: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewSubmittedInspectionDetail(
            id = id,
            isLocal = isLocal
        )

        /**
         * viewComments defaults to true here, whereas the other detail functions in this class
         * default it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId = vehicleAssignmentId,
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            viewComments = viewComments
        )

        /**
         * id and name are required, and viewComments defaults to false.
         */
        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections = EquipmentDetailDirections.actionGlobalViewVehicleOverview(
            id = id,
            name = name,
            viewComments = viewComments
        )

        /**
         * vehicleRenewalReminderId is required, and viewComments defaults to false.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId = vehicleRenewalReminderId,
            viewComments = viewComments
        )

        /**
         * Takes no arguments and returns the delegate's result directly.
         */
        fun actionGlobalViewVehicles(): NavDirections = EquipmentDetailDirections.actionGlobalViewVehicles()

        /**
         * workOrderId and workOrderNumber are required, and the number must be passed even when it
         * is null.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewWorkOrderDetail(
            workOrderId = workOrderId,
            workOrderNumber = workOrderNumber,
            viewComments = viewComments
        )

        /**
         * Takes no arguments and returns the delegate's result directly.
         */
        fun actionGlobalViewWorkOrders(): NavDirections = EquipmentDetailDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are required non-null strings, and title is required but may be null. All
         * three are forwarded as given.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections = EquipmentDetailDirections.actionGlobalWebAppView(
            url = url,
            token = token,
            title = title
        )

        /**
         * This is like actionGlobalWebAppView but takes no token. url is required and non-null,
         * and title may be null.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections = EquipmentDetailDirections.actionGlobalWebViewFragment(
            url = url,
            title = title
        )

        /**
         * This has the same parameters as actionGlobalViewContactDetails, but every one has a
         * default here. A call with no arguments forwards an id of -1, an empty name and both
         * flags false.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = EquipmentDetailDirections.actionViewContacts(
            id = id,
            name = name,
            viewComments = viewComments,
            viewDetails = viewDetails
        )
    }
}
