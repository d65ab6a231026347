/*
 * Builds the NavDirections objects used to navigate away from the service reminder detail screen.
 * Almost every factory in the companion passes its arguments straight to the matching function on
 * ServiceReminderDetailDirections. A caller who leaves out an argument therefore gets the default
 * declared here, because every value is passed on explicitly. The one exception is viewWatchers,
 * which builds a private ViewWatchers whose Bundle carries three values under fixed string keys.
 * Nothing is cached or shared between calls, and each call returns a new object that the caller
 * hands to a NavController.
 */
package com.norletix.go_app.features.service_reminders.detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.ServiceReminderDetailDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor means the class can never be instantiated. It holds no state, and
 * callers reach all of its behaviour through companion functions such as
 * ServiceReminderDetailFragmentDirections.viewWatchers(...).
 */
class ServiceReminderDetailFragmentDirections private constructor() {
    /**
     * This is the only NavDirections built in this file rather than obtained from
     * ServiceReminderDetailDirections. Because it is a data class, two instances with the same
     * three values are equal and hash alike. Because it is private, callers only ever see it typed
     * as NavDirections.
     */
    private data class ViewWatchers(
        val isWatched: Boolean,
        val watchableId: Int,
        val watchableNumber: String?
    ) : NavDirections {
        /**
         * NavController resolves this id against the current destination's actions or the graph
         * when navigating. The id must therefore exist in the navigation resources reachable from
         * wherever this object is used.
         */
        override val actionId: Int = R.id.view_watchers

        /**
         * A fresh Bundle is built on every read, so a receiver that changes the Bundle it gets
         * cannot alter later reads from the same directions object.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These key strings must match the argument names the target destination reads. If
                // one key is renamed without the other, the destination silently falls back to its
                // own default for that value.
                result.putBoolean("is_watched", this.isWatched)
                result.putInt("watchable_id", this.watchableId)
                // watchableNumber may be null, and putString stores the null as is, so the
                // receiving side must accept a missing number.
                result.putString("watchable_number", this.watchableNumber)
                return result
            }
    }

    /**
     * Each function here is stateless and returns a new NavDirections. Most use named arguments,
     * so reordering the callee's parameters cannot swap values. The ones that forward positionally
     * are noted below.
     */
    companion object {
        public fun actionGlobalBrowse(): NavDirections =
            ServiceReminderDetailDirections.actionGlobalBrowse()

        /**
         * Omitting both arguments forwards part = null and partLocationId = -1 unchanged.
         */
        public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1):
                NavDirections = ServiceReminderDetailDirections.actionGlobalPartsGraph(part =
                part, partLocationId = partLocationId)

        /**
         * All four values are forwarded by name. actionGlobalUpdateVehicleVin and
         * actionGlobalUpdateEquipmentSerialNumber take the identical parameter list and defaults,
         * and differ only in which action they target.
         */
        public fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalAddVehicle(
                vehicleId = vehicleId,
                vehicleName = vehicleName,
                vehicleVinOrSn = vehicleVinOrSn,
                saveOnInit = saveOnInit)

        /**
         * Arguments are forwarded by position. requestKey and title are both String, so a change
         * in the callee's parameter order would still compile but swap the two values.
         */
        public fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalSelectListItem(
                items,
                selected,
                requestKey,
                title)

        /**
         * name, assetName and assetType are nullable but default to an empty string, so a caller
         * that omits them sends "" rather than null.
         */
        public fun actionGlobalViewIssues(
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalViewIssues(id = id,
                commentableId = commentableId, create = create, name = name, assetId = assetId,
                assetName = assetName, assetType = assetType, watchers = watchers)

        public fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalUpdateVehicleVin(
                vehicleId = vehicleId,
                vehicleName = vehicleName,
                vehicleVinOrSn = vehicleVinOrSn,
                saveOnInit = saveOnInit)

        public fun actionGlobalShopInstructions(): NavDirections =
            ServiceReminderDetailDirections.actionGlobalShopInstructions()

        public fun actionGlobalHomeV2(): NavDirections =
            ServiceReminderDetailDirections.actionGlobalHomeV2()

        /**
         * This one has no Global prefix in its name, yet it still forwards to
         * ServiceReminderDetailDirections with the same named-argument pattern as the others.
         */
        public fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = ServiceReminderDetailDirections.actionViewContacts(id = id, name =
                name, viewComments = viewComments, viewDetails = viewDetails)

        /**
         * This forwards positionally. Both values are required, and shopName may be null.
         */
        public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            ServiceReminderDetailDirections.actionGlobalRateShop(shopId, shopName)

        /**
         * navigationSourceKey and webAppUrl are both Strings passed by position, so their order
         * must match the callee's. webAppUrl defaults to an empty string.
         */
        public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String =
                ""): NavDirections =
            ServiceReminderDetailDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        public fun actionGlobalNotificationsFragment(): NavDirections =
            ServiceReminderDetailDirections.actionGlobalNotificationsFragment()

        public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewShopDetails(shopId)

        public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            ServiceReminderDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        public fun actionGlobalViewVehicles(): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewVehicles()

        public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            ServiceReminderDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * The tread depth data is required. The default requestKey is the shared literal noted on
         * actionGlobalSelectListItem.
         */
        public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
                "SelectItemFragment.REQUEST"): NavDirections =
            ServiceReminderDetailDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        public fun actionGlobalViewWorkOrders(): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewWorkOrders()

        public fun actionGlobalViewImage(image: Image): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewImage(image)

        /**
         * Calling with no arguments forwards fuelEntryId = -1, fuelEntryDate = null and
         * viewComments = false.
         */
        public fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalViewFuelEntryDetail(
                fuelEntryId = fuelEntryId,
                fuelEntryDate = fuelEntryDate,
                viewComments = viewComments)

        /**
         * url, token and title are forwarded by position, and url and token are both String. A
         * reordering on the receiving side would swap them without a compile error.
         */
        public fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalWebAppView(url, token,
                title)

        public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1):
                NavDirections =
            ServiceReminderDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId = vehicleId)

        /**
         * commentableId is a Long here while the other ids in this file are Int, so callers
         * holding an Int must widen it first. Every String parameter defaults to "" rather than
         * null.
         */
        public fun actionGlobalViewMentionComments(
            commentableId: Long = -1L,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalViewMentionComments(
                commentableId = commentableId,
                commentableType = commentableType,
                localMode = localMode,
                localCanCreate = localCanCreate,
                localModeAssetName = localModeAssetName,
                localModeAssetId = localModeAssetId,
                localModeAssetType = localModeAssetType,
                focusKeyboard = focusKeyboard)

        /**
         * Both arguments are optional and nullable, so calling with neither forwards two nulls.
         */
        public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? =
                null): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewDocument(document = document,
                    aiInvoiceDoc = aiInvoiceDoc)

        /**
         * This has no defaults, so all three values must be supplied. It wraps them in
         * ViewWatchers instead of delegating, so its action id and argument keys are the ones
         * fixed in that class above.
         */
        public fun viewWatchers(
            isWatched: Boolean,
            watchableId: Int,
            watchableNumber: String?
        ): NavDirections = ViewWatchers(isWatched = isWatched, watchableId = watchableId,
                watchableNumber = watchableNumber)

        /**
         * This has the same parameters as actionGlobalViewRemotePhotos and differs only in the
         * default state, which is LOCAL here. A caller may still pass REMOTE explicitly.
         */
        public fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalViewLocalPhotos(canCreate =
                canCreate, canDelete = canDelete, showProfileOption = showProfileOption, state =
                state)

        /**
         * url and title are forwarded by position, and title may be null.
         */
        public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            ServiceReminderDetailDirections.actionGlobalWebViewFragment(url, title)

        /**
         * inspectionFormId and vehicleId are both Int and forwarded by position, so their relative
         * order must match the callee's exactly or the ids swap silently.
         */
        public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewSubmittedInspectionDetail(id = id,
                    isLocal = isLocal)

        /**
         * issueName and issueNumber are required but nullable. Every other value has a default:
         * ids default to -1, assetClickable defaults to true, and name and assetType default to
         * "".
         */
        public fun actionGlobalViewIssue(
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
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalViewIssue(issueName =
                issueName, issueNumber = issueNumber, id = id, issueId = issueId,
                assetName = assetName, assetClickable = assetClickable, viewComments = viewComments,
                commentableId = commentableId, create = create, name = name, assetId = assetId,
                assetType = assetType, watchers = watchers)

        /**
         * Only serviceReminderId is required. Omitting the rest forwards viewComments = false,
         * vehicleId = -1 and vehicleName = null.
         */
        public fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId
                    = serviceReminderId, viewComments = viewComments, vehicleId = vehicleId,
                    vehicleName = vehicleName)

        public fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId =
                    serviceEntryId, vehicleId = vehicleId, viewComments = viewComments)

        public fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalUpdateEquipmentSerialNumber(
                vehicleId = vehicleId,
                vehicleName = vehicleName,
                vehicleVinOrSn = vehicleVinOrSn,
                saveOnInit = saveOnInit)

        /**
         * This forwards positionally. name may be null, and viewComments defaults to false.
         */
        public fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean =
                false): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * This is identical to actionGlobalViewLocalPhotos except that state defaults to REMOTE.
         */
        public fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalViewRemotePhotos(canCreate =
                canCreate, canDelete = canDelete, showProfileOption = showProfileOption, state =
                state)

        /**
         * This forwards positionally with the shared default requestKey. A caller running it
         * alongside actionGlobalAddTreadDepths should give each its own key.
         */
        public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
                "SelectItemFragment.REQUEST"): NavDirections =
            ServiceReminderDetailDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        public fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId =
                    workOrderId, workOrderNumber = workOrderNumber, viewComments = viewComments)

        public fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean =
                false, viewDetails: Boolean = false): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewContactOverview(id = id, name =
                    name, viewComments = viewComments, viewDetails = viewDetails)

        /**
         * Only canUpdate is required, and state defaults to REMOTE as in
         * actionGlobalViewRemotePhotos.
         */
        public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state:
                AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewRemoteDocuments(canUpdate = canUpdate,
                    state = state)

        public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
                viewComments: Boolean = false): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId
                    = vehicleRenewalReminderId, viewComments = viewComments)

        /**
         * id defaults to -1 and is forwarded by position as the sole argument.
         */
        public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewEquipment(id)

        /**
         * viewComments defaults to true here, while every other viewComments in this file defaults
         * to false.
         */
        public fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId
                    = vehicleAssignmentId, vehicleId = vehicleId, vehicleName = vehicleName,
                    viewComments = viewComments)

        public fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalViewEquipmentDetail(id =
                id, name = name, viewComments = viewComments)

        public fun actionGlobalSelectInspectionForm(): NavDirections =
            ServiceReminderDetailDirections.actionGlobalSelectInspectionForm()

        public fun actionGlobalViewShopDirectory(): NavDirections =
            ServiceReminderDetailDirections.actionGlobalViewShopDirectory()

        /**
         * featureImage, backgroundResId and detailsResId are plain Ints, so nothing checks that
         * they refer to real resources. detailsResId defaults to -1 and action defaults to
         * FeatureAlertActions.None.
         */
        public fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalViewFeatureAlert(featureImage
                = featureImage, title = title, details = details, backgroundResId = backgroundResId,
                detailsResId = detailsResId, continueText = continueText, action = action)

        /**
         * This takes the same parameters and defaults as actionGlobalViewContactOverview but
         * targets a different action, so picking the wrong one still compiles.
         */
        public fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = ServiceReminderDetailDirections.actionGlobalViewContactDetails(id = id,
                name = name, viewComments = viewComments, viewDetails = viewDetails)
    }
}
