/*
 * Builds the navigation requests the pay screen hands to the Navigation component, each returned
 * as a NavDirections object that pairs an action id with a Bundle of arguments. Two private data
 * classes cover the actions this screen owns, and they write their fields into a Bundle under
 * fixed string keys. Most companion functions instead forward every argument to
 * NavGraphDirections, so the argument packing for those actions lives there. Nothing is cached or
 * shared: each call returns a new object, and building one has no effect until a caller passes it
 * to a NavController.
 */
package com.norletix.go_app.features.norletix_pay.pay_screen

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
 * The private constructor stops anyone creating an instance, so callers reach everything through
 * the companion functions.
 */
class PayFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same cardId are equal. Callers only ever see it
     * as NavDirections, because it is private and is built only by actionViewApprovedVehicles.
     */
    private data class ActionViewApprovedVehicles(
        val cardId: Int
    ) : NavDirections {
        /**
         * NavController.navigate looks up this id among the actions available from the current
         * destination, so the id must exist in the navigation graph reachable from the pay screen.
         */
        override val actionId: Int = R.id.action_viewApprovedVehicles

        /**
         * A new Bundle is built on every read and holds just one entry. For example, cardId 42
         * gives a Bundle mapping "card_id" to 42, and the receiving side must read that exact key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("card_id", this.cardId)
                return result
            }
    }

    /**
     * The name is nullable and the two flags default to false, which matches the defaults of the
     * public actionViewContactOverview that builds it.
     */
    private data class ActionViewContactOverview(
        public val id: Int,
        public val name: String?,
        public val viewComments: Boolean = false,
        public val viewDetails: Boolean = false
    ) : NavDirections {
        public override val actionId: Int = R.id.action_viewContactOverview

        /**
         * All four keys are written every time, even when a flag is false or name is null.
         * Bundle.putString accepts null, so a null name is stored as a null value under "name"
         * rather than being left out.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("id", this.id)
                result.putString("name", this.name)
                result.putBoolean("viewComments", this.viewComments)
                result.putBoolean("viewDetails", this.viewDetails)
                return result
            }
    }

    /**
     * Every global function passes all of its parameters explicitly, including the ones left at
     * their defaults. So the defaults declared here, not those in NavGraphDirections, decide what
     * a caller gets when it omits an argument.
     */
    public companion object {
        /**
         * The default requestKey literal also appears in actionGlobalAddTreadDepths and
         * actionGlobalSelectListItem. Changing it means changing each copy, and whatever reads the
         * result has to use the same string.
         */
        public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.Companion.actionGlobalAddLifeExpectancy(lifeExpectancy,
                requestKey)

        public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.Companion.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Only vehicleId is required. This shape is repeated exactly by
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin, and only the
         * forwarded action differs.
         */
        public fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalAddVehicle(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey has no default, so callers must pass it even when it is null, while
         * webAppUrl falls back to an empty string.
         */
        public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String =
                ""): NavDirections =
                NavGraphDirections.Companion.actionGlobalAppFeedback(navigationSourceKey,
                webAppUrl)

        public fun actionGlobalBrowse(): NavDirections =
                NavGraphDirections.Companion.actionGlobalBrowse()

        public fun actionGlobalHomeV2(): NavDirections =
                NavGraphDirections.Companion.actionGlobalHomeV2()

        public fun actionGlobalNotificationsFragment(): NavDirections =
                NavGraphDirections.Companion.actionGlobalNotificationsFragment()

        /**
         * With no arguments, part is null and partLocationId is -1.
         */
        public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
                NavGraphDirections.Companion.actionGlobalPartsGraph(part, partLocationId)

        public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                NavGraphDirections.Companion.actionGlobalRateShop(shopId, shopName)

        public fun actionGlobalSelectInspectionForm(): NavDirections =
                NavGraphDirections.Companion.actionGlobalSelectInspectionForm()

        /**
         * The items array is forwarded as the same reference. selected defaults to -1, and the
         * title defaults to the literal "Select Item".
         */
        public fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalSelectListItem(items, selected, requestKey,
                title)

        public fun actionGlobalShopInstructions(): NavDirections =
                NavGraphDirections.Companion.actionGlobalShopInstructions()

        public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                NavGraphDirections.Companion.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * vehicleId defaults to -1 when the caller has no vehicle to pass.
         */
        public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                NavGraphDirections.Companion.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                NavGraphDirections.Companion.actionGlobalShowVehiclePickupDialogFragment(shopId)

        public fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
                vehicleName, vehicleVinOrSn, saveOnInit)

        public fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        public fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewContactDetails(id, name, viewComments,
                viewDetails)

        public fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewContactOverview(id, name, viewComments,
                viewDetails)

        /**
         * Both arguments are optional, so calling it with none forwards two nulls.
         */
        public fun actionGlobalViewDocument(document: Document? = null,
                aiInvoiceDoc: FlFile? = null): NavDirections =
                NavGraphDirections.Companion.actionGlobalViewDocument(document, aiInvoiceDoc)

        public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
                NavGraphDirections.Companion.actionGlobalViewEquipment(id)

        public fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * Only the image, title, details and background arguments are required. If the caller
         * gives no extras, detailsResId is -1, continueText is null and action is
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
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewFeatureAlert(featureImage, title, details,
                backgroundResId, detailsResId, continueText, action)

        /**
         * Every parameter has a default, so a bare call forwards -1, null and false.
         */
        public fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
                viewComments)

        public fun actionGlobalViewImage(image: Image): NavDirections =
                NavGraphDirections.Companion.actionGlobalViewImage(image)

        public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections = NavGraphDirections.Companion.actionGlobalViewInspectionsOverview(inspectionFormId,
                vehicleId)

        /**
         * The thirteen values are forwarded by position, and several neighbours share a type: id
         * and issueId are both Int, and issueName and issueNumber are both String?. A swapped
         * order would still compile and would quietly send values to the wrong arguments.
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
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewIssue(issueName, issueNumber, id, issueId,
                assetName, assetClickable, viewComments, commentableId, create, name, assetId,
                assetType, watchers)

        /**
         * The assetName default here is an empty string, while actionGlobalViewIssue defaults its
         * assetName to null. Callers switching between the two may see different values.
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
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewIssues(id, commentableId, create, name,
                assetId, assetName, assetType, watchers)

        /**
         * The state defaults to LOCAL here, while both remote variants below default it to REMOTE.
         */
        public fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewLocalPhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * commentableId is a Long defaulting to -1L, unlike the Int ids used elsewhere in this
         * object. The local-mode strings default to empty strings rather than null.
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
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewMentionComments(commentableId,
                commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
                localModeAssetType, focusKeyboard)

        /**
         * canUpdate is required, and state defaults to REMOTE.
         */
        public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
                NavDirections = NavGraphDirections.Companion.actionGlobalViewRemoteDocuments(canUpdate,
                state)

        /**
         * This takes the same parameters as actionGlobalViewLocalPhotos, and only the default
         * state and the forwarded action differ.
         */
        public fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewRemotePhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * Only serviceEntryId is required. vehicleId defaults to -1 and viewComments defaults to
         * false.
         */
        public fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewServiceEntryDetail(serviceEntryId,
                vehicleId, viewComments)

        /**
         * Here viewComments comes before vehicleId, which is the reverse of
         * actionGlobalViewServiceEntryDetail. Named arguments avoid mixing the two up.
         */
        public fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewServiceReminderDetail(serviceReminderId,
                viewComments, vehicleId, vehicleName)

        public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                NavGraphDirections.Companion.actionGlobalViewShopDetails(shopId)

        public fun actionGlobalViewShopDirectory(): NavDirections =
                NavGraphDirections.Companion.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false, so a caller must set it to open a locally stored inspection.
         */
        public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = NavGraphDirections.Companion.actionGlobalViewSubmittedInspectionDetail(id,
                isLocal)

        /**
         * This is the only function here whose viewComments defaults to true.
         */
        public fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
                vehicleId, vehicleName, viewComments)

        /**
         * Only viewComments has a default. id and name must both be given, though name may be
         * null.
         */
        public fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewVehicleOverview(id, name, viewComments)

        /**
         * Only the reminder id is required, and viewComments defaults to false.
         */
        public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
                viewComments: Boolean = false): NavDirections =
                NavGraphDirections.Companion.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        public fun actionGlobalViewVehicles(): NavDirections =
                NavGraphDirections.Companion.actionGlobalViewVehicles()

        /**
         * workOrderNumber has no default but accepts null.
         */
        public fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionGlobalViewWorkOrderDetail(workOrderId,
                workOrderNumber, viewComments)

        public fun actionGlobalViewWorkOrders(): NavDirections =
                NavGraphDirections.Companion.actionGlobalViewWorkOrders()

        /**
         * All three parameters are required; only title may be null. The token is forwarded
         * unchanged.
         */
        public fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = NavGraphDirections.Companion.actionGlobalWebAppView(url, token, title)

        /**
         * Unlike actionGlobalWebAppView, this takes no token, and the title may be null.
         */
        public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                NavGraphDirections.Companion.actionGlobalWebViewFragment(url, title)

        /**
         * This builds the local action directly instead of delegating, so its arguments come from
         * ActionViewApprovedVehicles above.
         */
        public fun actionViewApprovedVehicles(cardId: Int): NavDirections =
                ActionViewApprovedVehicles(cardId)

        /**
         * It takes the same parameters as actionGlobalViewContactOverview, but it produces this
         * screen's own action id rather than the global one, so which function a caller picks
         * decides which action the NavController looks up.
         */
        public fun actionViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = ActionViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Although its name has no Global prefix, this forwards to NavGraphDirections. Its
         * defaults are -1 and an empty-string name, so it can be called without arguments.
         */
        public fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections =
            NavGraphDirections.Companion.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
