/*
 * Exposes navigation actions for the equipment assignment history screen by handing each call to
 * the same-named function of EquipmentDetailDirections. Each function takes the destination's
 * arguments and fills in its own Kotlin defaults for any the caller leaves out. It then returns
 * the NavDirections that EquipmentDetailDirections builds, which a caller passes to a
 * NavController to navigate. The class holds no state and needs no call order; its companion
 * functions are its whole interface.
 */
package com.norletix.go_app.features.equipment.detail.assignment_history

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

/**
 * The private constructor prevents instances, so callers reach the companion functions through the
 * class name, for example EquipmentAssignmentHistoryFragmentDirections.actionGlobalBrowse().
 */
class EquipmentAssignmentHistoryFragmentDirections private constructor() {
    /**
     * The defaults declared in these signatures are the ones that apply to callers of this class.
     * An omitted argument is filled in here and then passed explicitly, so a default changed only
     * in EquipmentDetailDirections does not reach code that goes through this wrapper.
     */
    companion object {
        /**
         * Differs from actionGlobalViewIssues below only by the leading filter argument, which
         * defaults to "NONE". Called with no arguments, every id receives -1 and both flags are
         * false. Arguments are passed by name, so reordering parameters in either signature cannot
         * swap two Int or two String values.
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
         * The request key defaults to "SelectItemFragment.REQUEST", the same default used by
         * actionGlobalAddTreadDepths and actionGlobalSelectListItem; only lifeExpectancy must be
         * supplied.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = EquipmentDetailDirections.actionGlobalAddLifeExpectancy(
            lifeExpectancy = lifeExpectancy,
            requestKey = requestKey
        )

        /**
         * Same shape as actionGlobalAddLifeExpectancy but carries a TreadDepthsData. The data
         * object is required and only the request key has a default.
         */
        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = EquipmentDetailDirections.actionGlobalAddTreadDepths(treadDepths = treadDepths, requestKey = requestKey)

        /**
         * vehicleId is the only required argument. The name and VIN-or-serial stay null unless
         * given, and saveOnInit defaults to false. actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalUpdateVehicleVin take exactly this parameter list, so a call can move
         * between the three by changing only the function name.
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
         * Arguments are passed by position here, so this call depends on the delegate declaring
         * navigationSourceKey before webAppUrl. navigationSourceKey has no default and must be
         * given, even when it is null.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
            EquipmentDetailDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Like the other parameterless actions in this object, this forwards no arguments; the
         * destination is fixed entirely by the delegated function.
         */
        fun actionGlobalBrowse(): NavDirections = EquipmentDetailDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = EquipmentDetailDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = EquipmentDetailDirections.actionGlobalNotificationsFragment()

        /**
         * Both arguments are optional, so actionGlobalPartsGraph() alone yields directions with a
         * null part and a partLocationId of -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
            EquipmentDetailDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * shopName is nullable but has no default, so every caller must pass it explicitly, null
         * included.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections = EquipmentDetailDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections = EquipmentDetailDirections.actionGlobalSelectInspectionForm()

        /**
         * With only items given, the directions carry selected = -1, request key
         * "SelectItemFragment.REQUEST" and title "Select Item". That title is a fixed English
         * string, not a resource.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections =
            EquipmentDetailDirections.actionGlobalSelectListItem(
                items = items,
                selected = selected,
                requestKey = requestKey,
                title = title
            )

        fun actionGlobalShopInstructions(): NavDirections = EquipmentDetailDirections.actionGlobalShopInstructions()

        /**
         * shopId is required with no default, as it is in
         * actionGlobalShowVehiclePickupDialogFragment and actionGlobalViewShopDetails.
         */
        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            EquipmentDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * The vehicleId is optional here and falls back to -1 when omitted.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            EquipmentDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            EquipmentDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * Same parameters, defaults and by-name forwarding as actionGlobalAddVehicle; only the
         * delegated function differs.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
            EquipmentDetailDirections.actionGlobalUpdateEquipmentSerialNumber(
                vehicleId = vehicleId,
                vehicleName = vehicleName,
                vehicleVinOrSn = vehicleVinOrSn,
                saveOnInit = saveOnInit
            )

        /**
         * A third copy of the actionGlobalAddVehicle parameter list, forwarded by name to the VIN
         * update action.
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
         * Forwarded by position, so the order id, name, viewComments, viewDetails must match the
         * delegate's signature. actionGlobalViewContactOverview below takes the identical
         * parameter list.
         */
        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections =
            EquipmentDetailDirections.actionGlobalViewContactDetails(
                id,
                name,
                viewComments,
                viewDetails
            )

        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections =
            EquipmentDetailDirections.actionGlobalViewContactOverview(
                id,
                name,
                viewComments,
                viewDetails
            )

        /**
         * Both sources are nullable and default to null. The caller chooses which to supply, and
         * any combination it passes, including two nulls, is forwarded as received.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
            EquipmentDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * Unlike actionGlobalViewEquipmentDetail, only an id is passed, and it defaults to -1.
         */
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = EquipmentDetailDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            EquipmentDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage, backgroundResId and detailsResId are Int values forwarded as given, and
         * only detailsResId has a default (-1). title and details must be non-null strings.
         * continueText may be null, and action falls back to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections =
            EquipmentDetailDirections.actionGlobalViewFeatureAlert(
                featureImage = featureImage,
                title = title,
                details = details,
                backgroundResId = backgroundResId,
                detailsResId = detailsResId,
                continueText = continueText,
                action = action
            )

        /**
         * All three arguments are optional, so with none given the fuel entry id is -1 and the
         * date is null.
         */
        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false): NavDirections =
            EquipmentDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections = EquipmentDetailDirections.actionGlobalViewImage(image)

        /**
         * Both ids are required and forwarded by position, inspectionFormId first.
         */
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            EquipmentDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * issueName and issueNumber are the only parameters without defaults, and both accept
         * null. assetClickable defaults to true, the reverse of the other flags. assetName
         * defaults to null here but to an empty string in actionGlobalViewIssues. All thirteen
         * values are forwarded by name.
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
        ): NavDirections =
            EquipmentDetailDirections.actionGlobalViewIssue(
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
         * All eight parameters are optional and are forwarded by name. Omitting every argument
         * gives -1 for each id and false for both flags.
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
         * The three permission flags must be given. state defaults to
         * AttachmentViewModel.State.LOCAL, and that default is the only difference between this
         * signature and actionGlobalViewRemotePhotos, which defaults to State.REMOTE.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections =
            EquipmentDetailDirections.actionGlobalViewLocalPhotos(
                canCreate = canCreate,
                canDelete = canDelete,
                showProfileOption = showProfileOption,
                state = state
            )

        /**
         * commentableId is a Long defaulting to -1, unlike the Int ids elsewhere, so a caller
         * holding an Int must widen it, for example with id.toLong(). Every String parameter is
         * non-null and defaults to an empty string, and all eight values are forwarded whatever
         * localMode is.
         */
        fun actionGlobalViewMentionComments(
            commentableId: Long = -1,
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
         * canUpdate must be supplied, and the attachment state defaults to
         * AttachmentViewModel.State.REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections =
            EquipmentDetailDirections.actionGlobalViewRemoteDocuments(
                canUpdate = canUpdate,
                state = state
            )

        /**
         * Mirrors actionGlobalViewLocalPhotos except for the State.REMOTE default.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections =
            EquipmentDetailDirections.actionGlobalViewRemotePhotos(
                canCreate = canCreate,
                canDelete = canDelete,
                showProfileOption = showProfileOption,
                state = state
            )

        /**
         * Only serviceEntryId is required. The arguments are forwarded by position in the order
         * entry id, vehicle id, comments flag.
         */
        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false): NavDirections =
            EquipmentDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * Here viewComments comes before vehicleId, the reverse of
         * actionGlobalViewServiceEntryDetail. Forwarding by name keeps the Boolean and Int values
         * matched to the right delegate parameters even so.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections =
            EquipmentDetailDirections.actionGlobalViewServiceReminderDetail(
                serviceReminderId = serviceReminderId,
                viewComments = viewComments,
                vehicleId = vehicleId,
                vehicleName = vehicleName
            )

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = EquipmentDetailDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = EquipmentDetailDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false, so the local variant is opened only when a caller asks for
         * it.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            EquipmentDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while every other action with that flag defaults it
         * to false.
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
         * Same id, name and comments parameters as actionGlobalViewEquipmentDetail, forwarded by
         * position.
         */
        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
            EquipmentDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * Only the renewal reminder id is required; the comments flag defaults to false.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false): NavDirections =
            EquipmentDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(): NavDirections = EquipmentDetailDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber is a nullable String with no default, so callers must pass it
         * explicitly.
         */
        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false): NavDirections =
            EquipmentDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections = EquipmentDetailDirections.actionGlobalViewWorkOrders()

        /**
         * Unlike actionGlobalWebViewFragment, this also requires a token, which is handed to the
         * delegate together with the url and title.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
            EquipmentDetailDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                EquipmentDetailDirections.actionGlobalWebViewFragment(url, title)

        /**
         * All four arguments are optional. name defaults to an empty string rather than null, so
         * null reaches the delegate only when a caller passes it.
         */
        fun actionViewContacts(id: Int = -1, name: String? = "", viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections =
            EquipmentDetailDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
