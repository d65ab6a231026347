/*
 * Builds the navigation requests that the inspection-form selection screen can hand to an Android
 * NavController. The NavController reads each request's action id and argument Bundle. All but one
 * of the companion functions forward their arguments unchanged, and in the same order, to the
 * matching NavGraphDirections function, keeping the same defaults.
 * actionSelectVehicleForInspection instead builds the private ActionSelectVehicleForInspection,
 * which puts the form id into a fresh Bundle. No state is kept between calls, so each call returns
 * an independent request.
 */
package com.norletix.go_app.features.inspections.side_nav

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
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions, much like static factories.
 */
class SelectInspectionFormFragmentDirections private constructor() {

    companion object {

        /**
         * The default requestKey is the same literal used by actionGlobalAddTreadDepths and
         * actionGlobalSelectListItem. These screens therefore share one key unless a caller passes
         * its own.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Only vehicleId is required; name and VIN/SN default to null and saveOnInit to false.
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take exactly
         * this parameter list and forward it the same way.
         */
        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey is nullable but has no default, so every caller must pass it
         * explicitly, even if only as null. webAppUrl defaults to the empty string.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
                NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both arguments are optional, so actionGlobalPartsGraph() with no arguments sends part =
         * null and partLocationId = -1. -1 is the default for most Int ids in this companion.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * The items array is forwarded as the same reference. selected = -1, the shared request
         * key and the literal title "Select Item" are used unless the caller overrides them.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both sources are nullable with null defaults, so a call may pass one, both or neither.
         * Choosing between them is left to NavGraphDirections and the destination.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
                NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * featureImage and backgroundResId are plain Ints passed straight through; the compiler
         * does not check that they are resource ids. detailsResId defaults to -1, continueText to
         * null and action to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(featureImage: Int, title: String, details: String, backgroundResId: Int, detailsResId: Int = -1, continueText: String? = null, action: FeatureAlertActions = FeatureAlertActions.None): NavDirections =
                NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)

        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Thirteen arguments are forwarded by position. id, issueId, commentableId and assetId are
         * all Int, so swapping two of them still compiles and would send the wrong value. name and
         * assetType default to "" rather than null.
         */
        fun actionGlobalViewIssue(issueName: String?, issueNumber: String?, id: Int = -1, issueId: Int = -1, assetName: String? = null, assetClickable: Boolean = true, viewComments: Boolean = false, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetType: String? = "", watchers: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

        /**
         * Uses the same defaults as the asset-related tail of actionGlobalViewIssue, but here
         * assetName also defaults to "" instead of null.
         */
        fun actionGlobalViewIssues(id: Int = -1, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetName: String? = "", assetType: String? = "", watchers: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType, watchers)

        /**
         * state defaults to AttachmentViewModel.State.LOCAL here, while the remote photo and
         * document actions default to State.REMOTE. Callers may still pass either value to any of
         * the three.
         */
        fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL): NavDirections =
                NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long here, whereas the issue actions take commentableId as an Int. A
         * value from those actions must be widened before it is passed.
         */
        fun actionGlobalViewMentionComments(commentableId: Long = -1, commentableType: String = "", localMode: Boolean = false, localCanCreate: Boolean = false, localModeAssetName: String = "", localModeAssetId: Int = -1, localModeAssetType: String = "", focusKeyboard: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * Only canUpdate is required; state falls back to REMOTE unless the caller supplies
         * another State.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
                NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
                NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * serviceEntryId is required; vehicleId = -1 and viewComments = false are sent unless
         * overridden.
         */
        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * The parameter order here (id, viewComments, vehicleId, vehicleName) differs from
         * actionGlobalViewServiceEntryDetail. Named arguments avoid mixing them up.
         */
        fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int = -1, vehicleName: String? = null): NavDirections =
                NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false, so a caller passing only an id gets the non-local variant.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, unlike every other detail action in this companion,
         * which defaults it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId: Int, vehicleId: Int, vehicleName: String?, viewComments: Boolean = true): NavDirections =
                NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * The token is forwarded like any other argument and ends up in the navigation arguments
         * together with url and title.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * This is the only function whose action is built in this file rather than in
         * NavGraphDirections. It returns the private data class, so its action id and Bundle key
         * are fixed below.
         */
        fun actionSelectVehicleForInspection(inspectionFormId: Int): NavDirections =
                ActionSelectVehicleForInspection(inspectionFormId)

        /**
         * Despite lacking the Global prefix, this still delegates to NavGraphDirections. name
         * defaults to "" rather than null.
         */
        fun actionViewContacts(id: Int = -1, name: String? = "", viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections =
                NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }

    /**
     * As a data class it gets equals and hashCode from inspectionFormId alone. Two requests for
     * the same form id therefore compare equal.
     */
    private data class ActionSelectVehicleForInspection(val inspectionFormId: Int) : NavDirections {
        /**
         * The action id comes from the generated R class, so it must exist as an action in the
         * navigation resources for this to compile.
         */
        override val actionId: Int = R.id.action_selectVehicleForInspection

        /**
         * The getter builds a new Bundle on every access, so changes a caller makes to one
         * returned Bundle never show up in later reads. For example, inspectionFormId = 42 yields
         * a Bundle holding the Int 42 under "inspection_form_id".
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The key string is the only link to the argument name the destination reads.
                // Renaming either side alone means the destination will not find this Int under
                // the expected key.
                putInt("inspection_form_id", inspectionFormId)
            }
    }
}
