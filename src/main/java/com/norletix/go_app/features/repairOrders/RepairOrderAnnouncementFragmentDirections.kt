/*
 * Groups a set of navigation actions behind one class: each companion function forwards every
 * argument unchanged, in the same order, to the same-named function of NavGraphDirections and
 * returns the NavDirections it produces. Every argument is passed explicitly, so the defaults
 * declared here decide what an omitted argument becomes, not any defaults declared on
 * NavGraphDirections. No state is held, and the functions can be called in any order. The private
 * constructor leaves the companion functions as the only way in, called as
 * RepairOrderAnnouncementFragmentDirections.actionX(...).
 */
package com.norletix.go_app.features.repairOrders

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

class RepairOrderAnnouncementFragmentDirections private constructor() {
    companion object {
        /**
         * The requestKey default is the literal "SelectItemFragment.REQUEST", repeated as the
         * default in actionGlobalAddTreadDepths and actionGlobalSelectListItem. It is a plain
         * string, not a reference to SelectItemFragment, so renaming that class or editing one of
         * these literals leaves the others unchanged.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections {
            return NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)
        }

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections {
            return NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)
        }

        /**
         * Has the same parameter list and defaults as actionGlobalUpdateEquipmentSerialNumber and
         * actionGlobalUpdateVehicleVin. Only vehicleId is required, and saveOnInit reaches the
         * destination as false unless the caller sets it.
         */
        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        /**
         * webAppUrl defaults to an empty string rather than null, which the feedback screen reads
         * as no URL.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections {
            return NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)
        }

        fun actionGlobalBrowse(): NavDirections {
            return NavGraphDirections.actionGlobalBrowse()
        }

        fun actionGlobalHomeV2(): NavDirections {
            return NavGraphDirections.actionGlobalHomeV2()
        }

        fun actionGlobalNotificationsFragment(): NavDirections {
            return NavGraphDirections.actionGlobalNotificationsFragment()
        }

        /**
         * Both arguments are optional, so actionGlobalPartsGraph() forwards a null part and a
         * partLocationId of -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)
        }

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections {
            return NavGraphDirections.actionGlobalRateShop(shopId, shopName)
        }

        fun actionGlobalSelectInspectionForm(): NavDirections {
            return NavGraphDirections.actionGlobalSelectInspectionForm()
        }

        /**
         * Only items is required. An omitted selection forwards -1, and the title default "Select
         * Item" is fixed English text rather than a string resource.
         */
        fun actionGlobalSelectListItem(items: Array<SelectItemFragment.Selectable>, selected: Int = -1, requestKey: String = "SelectItemFragment.REQUEST", title: String = "Select Item"): NavDirections {
            return NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)
        }

        fun actionGlobalShopInstructions(): NavDirections {
            return NavGraphDirections.actionGlobalShopInstructions()
        }

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)
        }

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
        }

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
        }

        fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)
        }

        /**
         * Has the same signature and defaults as actionGlobalViewContactOverview, so one call can
         * be swapped for the other without other changes; only the NavGraphDirections function
         * reached differs.
         */
        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)
        }

        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)
        }

        /**
         * Both arguments default to null, so a bare call forwards two nulls; the caller chooses
         * whether to supply document, aiInvoiceDoc or both.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections {
            return NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
        }

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalViewEquipment(id)
        }

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)
        }

        /**
         * Four arguments are required. Omitted ones forward detailsResId -1, continueText null and
         * action FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(featureImage: Int, title: String, details: String, backgroundResId: Int, detailsResId: Int = -1, continueText: String? = null, action: FeatureAlertActions = FeatureAlertActions.None): NavDirections {
            return NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId, detailsResId, continueText, action)
        }

        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)
        }

        fun actionGlobalViewImage(image: Image): NavDirections {
            return NavGraphDirections.actionGlobalViewImage(image)
        }

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections {
            return NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
        }

        /**
         * The thirteen arguments are passed by position in exactly this order. Several
         * neighbouring parameters share the type Int or String?, so reordering here without
         * matching NavGraphDirections would still compile but would swap values. Here assetName
         * defaults to null, while name and assetType default to "".
         */
        fun actionGlobalViewIssue(issueName: String?, issueNumber: String?, id: Int = -1, issueId: Int = -1, assetName: String? = null, assetClickable: Boolean = true, viewComments: Boolean = false, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetType: String? = "", watchers: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)
        }

        /**
         * Unlike actionGlobalViewIssue, assetName here defaults to "" rather than null, so an
         * omitted assetName reaches the destination with a different value depending on which
         * action was used.
         */
        fun actionGlobalViewIssues(id: Int = -1, commentableId: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1, assetName: String? = "", assetType: String? = "", watchers: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName, assetType, watchers)
        }

        /**
         * Takes the same required flags as actionGlobalViewRemotePhotos. The two differ only in
         * the state default, LOCAL here and REMOTE there, and either can be overridden by passing
         * state.
         */
        fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL): NavDirections {
            return NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption, state)
        }

        /**
         * commentableId is a Long here, while every other id parameter in this class is an Int, so
         * callers holding an Int must widen it. Every parameter is optional, with -1, "" or false
         * as defaults.
         */
        fun actionGlobalViewMentionComments(commentableId: Long = -1, commentableType: String = "", localMode: Boolean = false, localCanCreate: Boolean = false, localModeAssetName: String = "", localModeAssetId: Int = -1, localModeAssetType: String = "", focusKeyboard: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)
        }

        /**
         * Only canUpdate is required; state defaults to REMOTE, matching
         * actionGlobalViewRemotePhotos.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections {
            return NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
        }

        fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections {
            return NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption, state)
        }

        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)
        }

        /**
         * viewComments comes before vehicleId here, the reverse of
         * actionGlobalViewServiceEntryDetail, and both are optional. Named arguments keep a call
         * from passing one where the other is meant.
         */
        fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int = -1, vehicleName: String? = null): NavDirections {
            return NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments, vehicleId, vehicleName)
        }

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalViewShopDetails(shopId)
        }

        fun actionGlobalViewShopDirectory(): NavDirections {
            return NavGraphDirections.actionGlobalViewShopDirectory()
        }

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)
        }

        /**
         * viewComments defaults to true here, whereas every other action in this class with that
         * parameter defaults it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId: Int, vehicleId: Int, vehicleName: String?, viewComments: Boolean = true): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId, vehicleName, viewComments)
        }

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)
        }

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)
        }

        fun actionGlobalViewVehicles(): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicles()
        }

        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false): NavDirections {
            return NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)
        }

        fun actionGlobalViewWorkOrders(): NavDirections {
            return NavGraphDirections.actionGlobalViewWorkOrders()
        }

        /**
         * url and token are required non-null Strings, while title may be null.
         * actionGlobalWebViewFragment takes the same url and title but no token.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections {
            return NavGraphDirections.actionGlobalWebAppView(url, token, title)
        }

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections {
            return NavGraphDirections.actionGlobalWebViewFragment(url, title)
        }

        /**
         * Lacks the Global prefix of its neighbours but still forwards to NavGraphDirections.
         * Unlike actionGlobalViewContactDetails, id defaults to -1 and name to "", so it can be
         * called with no arguments.
         */
        fun actionViewContacts(id: Int = -1, name: String? = "", viewComments: Boolean = false, viewDetails: Boolean = false): NavDirections {
            return NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
        }
    }
}
