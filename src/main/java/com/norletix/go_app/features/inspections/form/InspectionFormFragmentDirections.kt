/*
 * Supplies the navigation targets that can be reached from the inspection form screen, each as a
 * NavDirections value a NavController can navigate with. Most companion factories pass their
 * arguments unchanged, in the same order, to the factory of the same name on
 * InspectionOverviewDirections, so those targets and their argument bundles are defined there.
 * Only the form-overview-with-pop-home action and the item-instructions action are built here, by
 * private data classes that pair a fixed action id with a Bundle keyed by argument name. No state
 * is kept between calls, and each call returns a new value.
 */
package com.norletix.go_app.features.inspections.form

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.InspectionOverviewDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor blocks instances of this class, so callers reach everything through the
 * companion object.
 */
class InspectionFormFragmentDirections private constructor() {
    /**
     * Holds the arguments for the form overview action. As a data class, two instances with equal
     * fields are equal. actionId is declared in the body, so it is not part of that comparison.
     */
    private data class ActionViewInspectionFormOverviewWithPopHome(
        val inspectionFormId: Int,
        val vehicleId: Int,
        val fromGlobalList: Boolean = false,
        val action: String? = null
    ) : NavDirections {
        /**
         * Set for each instance from the generated resource id, so every instance targets the same
         * navigation action whatever its fields hold.
         */
        override val actionId: Int = R.id.action_view_inspectionFormOverview_with_pop_home

        /**
         * This is a getter, not a stored value, so each read builds a new Bundle. Changing a
         * Bundle a caller got earlier does not change the next read.
         */
        override val arguments: Bundle
            get() {
                // apply returns the Bundle itself after the puts, so the getter returns exactly
                // the entries written below.
                return Bundle().apply {
                    // The qualified this refers to the data class, not to the Bundle that apply
                    // makes the receiver. The string keys must match the argument names the
                    // destination reads.
                    putInt("inspection_form_id", this@ActionViewInspectionFormOverviewWithPopHome.inspectionFormId)
                    putInt("vehicle_id", this@ActionViewInspectionFormOverviewWithPopHome.vehicleId)
                    putBoolean("from_global_list", this@ActionViewInspectionFormOverviewWithPopHome.fromGlobalList)
                    // A null action is still written, so the "action" key is present with a null
                    // value. Example: actionViewInspectionFormOverviewWithPopHome(5, 9) gives
                    // inspection_form_id 5, vehicle_id 9, from_global_list false and action null.
                    putString("action", this@ActionViewInspectionFormOverviewWithPopHome.action)
                }
            }
    }

    /**
     * Both strings are nullable but have no defaults, so callers must pass each one, even when it
     * is null.
     */
    private data class ActionViewInspectionItemInstructions(
        val label: String?,
        val instructions: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_view_inspectionItemInstructions

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // As with the action key above, a null label or null instructions is still
                    // stored under its key.
                    putString("label", this@ActionViewInspectionItemInstructions.label)
                    putString("instructions", this@ActionViewInspectionItemInstructions.instructions)
                }
            }
    }

    /**
     * Holds every public factory. Each one gives NavDirections as its return type, so callers
     * never see the concrete classes.
     */
    companion object {
        /**
         * The default requestKey text is the same as in actionGlobalAddTreadDepths and
         * actionGlobalSelectListItem, so calls that leave it out get equal keys.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = InspectionOverviewDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = InspectionOverviewDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin have the same
         * four parameters and defaults as this factory. Only the factory they forward to is
         * different.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * When omitted, webAppUrl is an empty string, read as no URL.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = ""
        ): NavDirections = InspectionOverviewDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Factories with no parameters, like this one, just return what the overview factory
         * returns.
         */
        fun actionGlobalBrowse(): NavDirections = InspectionOverviewDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = InspectionOverviewDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = InspectionOverviewDirections.actionGlobalNotificationsFragment()

        /**
         * Both parameters have defaults, so actionGlobalPartsGraph() with no arguments forwards a
         * null part and a partLocationId of -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
            InspectionOverviewDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
            InspectionOverviewDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections = InspectionOverviewDirections.actionGlobalSelectInspectionForm()

        /**
         * selected defaults to -1 and title to "Select Item". The items array is forwarded as
         * given.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = InspectionOverviewDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections = InspectionOverviewDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            InspectionOverviewDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * The only parameter is vehicleId, and it defaults to -1.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            InspectionOverviewDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            InspectionOverviewDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalUpdateEquipmentSerialNumber(
            vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalUpdateVehicleVin(
            vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewContactDetails(
            id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewContactOverview(
            id, name, viewComments, viewDetails)

        /**
         * Both parameters default to null, so a call with no arguments forwards two nulls.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = InspectionOverviewDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        /**
         * Seven values are forwarded by position. featureImage, backgroundResId and detailsResId
         * are all Int, so putting them in a different order would still compile but would send
         * each value to the wrong argument.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewFeatureAlert(
            featureImage, title, details, backgroundResId, detailsResId, continueText, action)

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewFuelEntryDetail(
            fuelEntryId, fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections = InspectionOverviewDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            InspectionOverviewDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * Thirteen values are forwarded in declaration order. Several neighbours share a type: id,
         * issueId, commentableId and assetId are Int, and issueName, issueNumber, assetName, name
         * and assetType are String?. A change in order would still compile, so it would not be
         * caught. name and assetType default to an empty string, while assetName defaults to null.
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
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewIssue(
            issueName, issueNumber, id, issueId, assetName, assetClickable, viewComments,
            commentableId, create, name, assetId, assetType, watchers)

        /**
         * Here assetName defaults to an empty string, while in actionGlobalViewIssue it defaults
         * to null.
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
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewIssues(
            id, commentableId, create, name, assetId, assetName, assetType, watchers)

        /**
         * state defaults to LOCAL here but to REMOTE in actionGlobalViewRemotePhotos, even though
         * the two take the same four parameters.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewLocalPhotos(
            canCreate, canDelete, showProfileOption, state)

        /**
         * commentableId is a Long with default -1L, while the ids elsewhere in this object are
         * Int. Every String parameter here defaults to an empty string, not null.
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
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewMentionComments(
            commentableId, commentableType, localMode, localCanCreate, localModeAssetName,
            localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * Like the photo factories, only state has a default. canUpdate must always be passed.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewRemotePhotos(
            canCreate, canDelete, showProfileOption, state)

        /**
         * vehicleId comes second here. In actionGlobalViewServiceReminderDetail it comes after
         * viewComments, so calls by position are not the same shape.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewServiceEntryDetail(
            serviceEntryId, vehicleId, viewComments)

        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewServiceReminderDetail(
            serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
            InspectionOverviewDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = InspectionOverviewDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            InspectionOverviewDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        /**
         * viewComments defaults to true here, while the other detail factories in this object
         * default it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(): NavDirections = InspectionOverviewDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionGlobalViewWorkOrderDetail(
            workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections = InspectionOverviewDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are non-null and must be given. Only title may be null.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
            InspectionOverviewDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            InspectionOverviewDirections.actionGlobalWebViewFragment(url, title)

        /**
         * localOnly defaults to false, and the Issue object is forwarded as given.
         */
        fun actionInspectionOverviewToIssueReview(
            issue: Issue,
            localOnly: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionInspectionOverviewToIssueReview(issue, localOnly)

        /**
         * The parameters match actionGlobalViewContactDetails, but here every one has a default,
         * and name defaults to an empty string.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = InspectionOverviewDirections.actionViewContacts(id, name, viewComments, viewDetails)

        /**
         * This is the public way to build the private class above. Its defaults match those of the
         * data class, so leaving out fromGlobalList or action gives the same result as passing
         * false or null.
         */
        fun actionViewInspectionFormOverviewWithPopHome(
            inspectionFormId: Int,
            vehicleId: Int,
            fromGlobalList: Boolean = false,
            action: String? = null
        ): NavDirections = ActionViewInspectionFormOverviewWithPopHome(inspectionFormId, vehicleId, fromGlobalList, action)

        /**
         * The returned value shows callers only actionId and the arguments Bundle, with label and
         * instructions stored under their own keys.
         */
        fun actionViewInspectionItemInstructions(label: String?, instructions: String?): NavDirections =
            ActionViewInspectionItemInstructions(label, instructions)
    }
}
