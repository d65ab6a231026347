/*
 * Collects navigation actions, each a one-expression function that forwards its arguments in the
 * same order to the like-named function of NavGraphDirections and returns the NavDirections built
 * there. Every wrapper passes all of its parameters explicitly, so the default values declared
 * here are the ones that take effect, never any defaults NavGraphDirections might declare. No
 * state is held between calls, so the functions can be called in any order and as often as needed.
 */
package com.norletix.go_app.features.shop_directory.select_vehicle_pickup

import androidx.navigation.NavDirections

import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor keeps the class from being instantiated, so the actions are reached only
 * through the companion, as in SelectVehiclePickupFragmentDirections.actionGlobalBrowse().
 */
class SelectVehiclePickupFragmentDirections private constructor() {
    /**
     * The functions live in the companion so Kotlin callers use them like static members; none of
     * them checks or changes an argument before forwarding it.
     */
    companion object {
        /**
         * shopId has no default, so every caller must supply one.
         */
        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * viewComments defaults to true here, unlike every other action below that takes
         * viewComments, where it defaults to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        /**
         * Both ids are required and forwarded as given, with no range check.
         */
        fun actionGlobalViewInspectionsOverview(
            inspectionFormId: Int,
            vehicleId: Int,
        ): NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * The default requestKey is the same literal that actionGlobalAddTreadDepths and
         * actionGlobalAddLifeExpectancy use, so unless a caller passes its own key, all three
         * actions carry the same requestKey value.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String =  "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        /**
         * vehicleId is optional, and its default of -1 is forwarded unchanged rather than handled
         * here.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(
            vehicleId: Int = -1
        ): NavDirections = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        /**
         * Argument-free wrapper, like actionGlobalViewVehicles and actionGlobalViewWorkOrders
         * further down.
         */
        fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * Shares its parameter list and defaults with actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalUpdateVehicleVin; only the NavGraphDirections target differs, so keeping
         * them aligned means editing all three.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * Same four parameters as actionGlobalAddVehicle; saveOnInit defaults to false and both
         * nullable strings default to null.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * The argument order vehicleId, vehicleName, vehicleVinOrSn, saveOnInit must match the
         * NavGraphDirections function because arguments are passed positionally, and the two
         * String? values could be swapped without a compile error.
         */
        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * treadDepths is required; requestKey defaults to the same literal used by
         * actionGlobalSelectListItem and actionGlobalAddLifeExpectancy.
         */
        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Mirrors actionGlobalAddTreadDepths but carries a LifeExpectancy value instead.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Every parameter has a default, so actionGlobalViewIssues() with no arguments is valid:
         * it forwards -1 for id, commentableId and assetId, false for create and watchers, and
         * empty strings for name, assetName and assetType.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(
            id, commentableId, create, name, assetId, assetName, assetType, watchers
        )

        /**
         * Only issueName and issueNumber are required. assetName defaults to null while name and
         * assetType default to empty strings, so those omitted values reach NavGraphDirections in
         * different forms. The thirteen arguments are forwarded positionally, and neighbours share
         * types (Int ids, String? names, Booleans), so a reordering here would still compile while
         * sending values to the wrong arguments.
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
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(
            issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers
        )

        /**
         * commentableId is a Long, unlike the Int ids elsewhere, so its default -1 is a Long
         * value; the string parameters here are non-null and default to empty strings.
         */
        fun actionGlobalViewMentionComments(
            commentableId: Long = -1,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(
            commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard
        )

        /**
         * id and name are required; both flags default to false.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        /**
         * Unlike its neighbours, the name lacks the Global prefix, yet it still delegates to
         * NavGraphDirections.actionViewContacts; here id and name are optional, defaulting to -1
         * and an empty string.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

        /**
         * Same signature as actionGlobalViewContactDetails; only the NavGraphDirections target
         * differs.
         */
        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * vehicleId and vehicleName are optional, defaulting to -1 and null, and are forwarded
         * after viewComments in that order.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        /**
         * Only the reminder id is required.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        /**
         * Every parameter is optional here, including the id, which defaults to -1; fuelEntryDate
         * defaults to null.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        /**
         * serviceEntryId is required while vehicleId defaults to -1.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * workOrderNumber is nullable but has no default, so callers must pass it explicitly, even
         * as null.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        /**
         * Same shape as actionGlobalViewEquipmentDetail: a required id, a required nullable name
         * and viewComments defaulting to false.
         */
        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * id defaults to -1 when omitted.
         */
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

        fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        /**
         * shopId is required; shopName may be null.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections = NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        /**
         * All three values are forwarded as given; url and token are non-null and have no
         * defaults, while title may be null.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * isLocal stays false unless the caller passes true.
         */
        fun actionGlobalViewSubmittedInspectionDetail(
            id: Int,
            isLocal: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * The four parameters match actionGlobalViewRemotePhotos; the two differ in their state
         * default, LOCAL here and REMOTE there, and in the NavGraphDirections target.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * state defaults to REMOTE, but a caller may still pass LOCAL, since the value is
         * forwarded unchecked.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * Takes only canUpdate and state, with state defaulting to REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        /**
         * Both arguments are nullable and default to null, so a call with neither is accepted here
         * and forwarded as two nulls.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * The default webAppUrl is an empty string (no URL), passed through as is.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = "",
        ): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Requires a non-null Image.
         */
        fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections = NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * url is required and non-null; title may be null.
         */
        fun actionGlobalWebViewFragment(
            url: String, title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * featureImage, title, details and backgroundResId are required; detailsResId defaults to
         * -1, continueText to null and action to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)

        /**
         * part defaults to null and partLocationId to -1, so the parts graph can be requested with
         * no arguments.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1
        ): NavDirections = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)
    }
}
