/*
 * Gives the service entry detail screen a fixed set of navigation actions. Each is a companion
 * function that passes its arguments unchanged and in the same order to the function of the same
 * name on ServiceEntryDetailDirections, and returns the NavDirections that call builds. No state
 * is held and the calls need no order; each one stands alone. Default values are filled in here,
 * so a caller that omits an argument gets the value written in this file, and any default the
 * target function declares is never reached through these wrappers.
 */
package com.norletix.go_app.features.service_entries.detail

import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.ServiceEntryDetailDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor means no instance can be made, so the actions are reached only through
 * the companion object, for example ServiceEntryDetailFragmentDirections.actionGlobalBrowse().
 */
class ServiceEntryDetailFragmentDirections private constructor() {
    /**
     * Every member is a one-line forwarder, so adding or renaming an argument here must match the
     * parameter order of the target function, because arguments are passed by position.
     */
    companion object {

        /**
         * The default requestKey is a plain string literal, repeated in the tread depth and list
         * selection actions below; changing it in one function leaves the others as they are.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections = ServiceEntryDetailDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        /**
         * Shares the same literal default requestKey as the life expectancy action above.
         */
        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections = ServiceEntryDetailDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * The vehicle, serial number and VIN actions below take the same four parameters with the
         * same defaults, so the compiler cannot catch a call to the wrong one; only the function
         * name chooses the target.
         */
        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * When no webAppUrl is given, an empty string (no URL) is forwarded. navigationSourceKey
         * has no default and may be null.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections = ServiceEntryDetailDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Actions with no parameters pass nothing and return whatever the target builds.
         */
        fun actionGlobalBrowse(): NavDirections = ServiceEntryDetailDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = ServiceEntryDetailDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = ServiceEntryDetailDirections.actionGlobalNotificationsFragment()

        /**
         * Both arguments are optional: part defaults to null and partLocationId to -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections = ServiceEntryDetailDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * shopId is required, and shopName must be passed explicitly even though it may be null,
         * since it has no default.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections = ServiceEntryDetailDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections = ServiceEntryDetailDirections.actionGlobalSelectInspectionForm()

        /**
         * Omitting everything but items gives selected -1, the shared request key literal and the
         * title Select Item.
         */
        fun actionGlobalSelectListItem(items: Array<SelectItemFragment.Selectable>, selected: Int = -1, requestKey: String = "SelectItemFragment.REQUEST", title: String = "Select Item"): NavDirections = ServiceEntryDetailDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections = ServiceEntryDetailDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections = ServiceEntryDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * vehicleId defaults to -1 when omitted.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections = ServiceEntryDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections = ServiceEntryDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        /**
         * Same parameters and defaults as actionGlobalAddVehicle; only the target action differs.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * The contact details and contact overview actions have identical signatures; name has no
         * default here, unlike actionViewContacts at the end, where it defaults to an empty
         * string.
         */
        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both arguments default to null, so a call with none forwards two nulls.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections = ServiceEntryDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = ServiceEntryDetailDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * The first four arguments are required; detailsResId defaults to -1, continueText to null
         * and action to FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(featureImage: Int, title: String, details: String, backgroundResId: Int, detailsResId: Int = -1, continueText: String? = null, action: FeatureAlertActions = FeatureAlertActions.None): NavDirections = ServiceEntryDetailDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)

        /**
         * Every argument is optional, so an empty call forwards -1, null and false.
         */
        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections = ServiceEntryDetailDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections = ServiceEntryDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Only issueName and issueNumber are required, and both accept null. The defaults are
         * mixed: assetName defaults to null while name and assetType default to an empty string,
         * and assetClickable is the only flag that defaults to true.
         */
        fun actionGlobalViewIssue(issueName: String?, issueNumber: String?, id: Int = -1, issueId: Int = -1, assetName: String? = null, assetClickable: Boolean = true, viewComments: Boolean = false, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetType: String? = "", watchers: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

        /**
         * Unlike actionGlobalViewIssue, assetName here defaults to an empty string rather than
         * null.
         */
        fun actionGlobalViewIssues(id: Int = -1, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetName: String? = "", assetType: String? = "", watchers: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType, watchers)

        /**
         * The three flags are required; state defaults to LOCAL here, while the remote photo and
         * document actions default it to REMOTE.
         */
        fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL): NavDirections = ServiceEntryDetailDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long, so its default is -1L, while localModeAssetId stays an Int with
         * default -1. All string defaults are empty strings rather than null.
         */
        fun actionGlobalViewMentionComments(commentableId: Long = -1L, commentableType: String = "", localMode: Boolean = false, localCanCreate: Boolean = false, localModeAssetName: String = "", localModeAssetId: Int = -1, localModeAssetType: String = "", focusKeyboard: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * Only canUpdate is required; state defaults to REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections = ServiceEntryDetailDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections = ServiceEntryDetailDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)

        /**
         * serviceEntryId must be given; vehicleId falls back to -1 and viewComments to false.
         */
        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        /**
         * Parameter order differs from the service entry action: viewComments comes before
         * vehicleId, so positional calls must follow this order.
         */
        fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int = -1, vehicleName: String? = null): NavDirections = ServiceEntryDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = ServiceEntryDetailDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = ServiceEntryDetailDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while the other detail actions default it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId: Int, vehicleId: Int, vehicleName: String?, viewComments: Boolean = true): NavDirections = ServiceEntryDetailDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(): NavDirections = ServiceEntryDetailDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections = ServiceEntryDetailDirections.actionGlobalViewWorkOrders()

        /**
         * url, token and title have no defaults, so all three must be passed on each call, with
         * title allowed to be null.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections = ServiceEntryDetailDirections.actionGlobalWebAppView(url, token, title)

        /**
         * Same as the web app action but without a token argument.
         */
        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections = ServiceEntryDetailDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Every argument is optional; name defaults to an empty string rather than null.
         */
        fun actionViewContacts(id: Int = -1, name: String? = "", viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections = ServiceEntryDetailDirections.actionViewContacts(id, name, viewComments, viewDetails)
    }
}
