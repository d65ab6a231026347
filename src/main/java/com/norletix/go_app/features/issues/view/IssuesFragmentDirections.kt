/*
 * Gives the issues screen one place to build navigation actions that are defined for the whole
 * graph. Each function forwards its arguments, in the same order, to the function of the same name
 * on NavGraphDirections and returns that NavDirections unchanged, so the argument list and
 * defaults are the only logic here. The class holds no state, and the functions need no particular
 * call order. A caller typically passes the result to a NavController to navigate.
 */
package com.norletix.go_app.features.issues.view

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
 * The private constructor stops anyone from creating an instance, so the companion functions are
 * the only way to use this type. Any new action should follow the same pattern: copy the signature
 * from NavGraphDirections and forward every parameter by position.
 */
class IssuesFragmentDirections private constructor() {
    /**
     * Kotlin callers call these as IssuesFragmentDirections.actionGlobalX(...). Parameters are
     * forwarded by position, not by name, so if a parameter list in NavGraphDirections is
     * reordered, the matching line here must be reordered too. Otherwise two values of the same
     * type, such as two Int ids, could swap without any compile error.
     */
    companion object {
        /**
         * The default requestKey is a string literal written here, not a reference to a constant.
         * A caller that omits it gets exactly this text, so the listener on the other side must
         * register under the same key.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)
        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)
        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        /**
         * navigationSourceKey is nullable but has no default, so every caller must pass it
         * explicitly, even when the value is null. Only webAppUrl can be left out.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)
        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()
        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()
        fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()
        /**
         * Calling this with no arguments forwards a null part and a partLocationId of -1 to
         * NavGraphDirections.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections = NavGraphDirections.actionGlobalRateShop(shopId, shopName)
        fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()
        /**
         * The items are passed as an array of Selectable entries, and selected defaults to -1. The
         * requestKey default matches the literal used by the life-expectancy and tread-depth
         * actions. Results from all three therefore arrive under the same key unless a caller
         * passes a different one.
         */
        fun actionGlobalSelectListItem(items: Array<SelectItemFragment.Selectable>, selected: Int = -1, requestKey: String = "SelectItemFragment.REQUEST", title: String = "Select Item"): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)
        fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.actionGlobalShopInstructions()
        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections = NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections = NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
        fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)
        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)
        /**
         * Both arguments default to null, so calling this with no arguments is allowed and
         * forwards two nulls. Nothing here checks that at least one of them is set.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)
        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)
        /**
         * featureImage, backgroundResId and detailsResId are plain Int values with no resource
         * annotation here, so the compiler will not catch a wrong kind of id. action defaults to
         * FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(featureImage: Int, title: String, details: String, backgroundResId: Int, detailsResId: Int = -1, continueText: String? = null, action: FeatureAlertActions = FeatureAlertActions.None): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)
        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)
        fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
        /**
         * This function has thirteen parameters, and several are Int or nullable String values
         * that sit next to each other: id, issueId, commentableId and assetId, and assetName, name
         * and assetType. Positional calls can silently swap them, so named arguments are the safer
         * way to call it. assetClickable is the only Boolean here that defaults to true.
         */
        fun actionGlobalViewIssue(issueName: String?, issueNumber: String?, id: Int = -1, issueId: Int = -1, assetName: String? = null, assetClickable: Boolean = true, viewComments: Boolean = false, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetType: String? = "", watchers: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)
        /**
         * The defaults here differ from actionGlobalViewIssue: assetName defaults to an empty
         * string instead of null, and there are no issueName, issueNumber or issueId parameters.
         */
        fun actionGlobalViewIssues(id: Int = -1, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetName: String? = "", assetType: String? = "", watchers: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType, watchers)
        /**
         * The photo and document actions differ only in their flags and in the default
         * AttachmentViewModel.State: local photos default to LOCAL, while remote photos and remote
         * documents default to REMOTE. Passing a different state overrides this.
         */
        fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)
        /**
         * commentableId is a Long here, while the other actions in this file use Int ids, so a
         * caller holding an Int id must convert it. All eight parameters have defaults, so calling
         * this with no arguments is valid.
         */
        fun actionGlobalViewMentionComments(commentableId: Long = -1, commentableType: String = "", localMode: Boolean = false, localCanCreate: Boolean = false, localModeAssetName: String = "", localModeAssetId: Int = -1, localModeAssetType: String = "", focusKeyboard: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
        fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)
        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)
        fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int = -1, vehicleName: String? = null): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)
        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = NavGraphDirections.actionGlobalViewShopDetails(shopId)
        fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)
        /**
         * viewComments defaults to true here, while the other actions with a viewComments
         * parameter default it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId: Int, vehicleId: Int, vehicleName: String?, viewComments: Boolean = true): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)
        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)
        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)
        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()
        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)
        fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()
        /**
         * token is a required plain String, passed straight through along with url.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections = NavGraphDirections.actionGlobalWebViewFragment(url, title)
        /**
         * This is the only action in this file without the Global prefix. Unlike
         * actionGlobalViewContactDetails and actionGlobalViewContactOverview, every parameter has
         * a default, so it can be called with no arguments.
         */
        fun actionViewContacts(id: Int = -1, name: String? = "", viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
