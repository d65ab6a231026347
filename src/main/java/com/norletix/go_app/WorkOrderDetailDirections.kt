/*
 * Builds the NavDirections objects that move the app away from the work order detail screen. Only
 * the vehicle overview action is local: a private data class holds its three arguments and packs
 * them into a Bundle under fixed keys each time its arguments are read. Every other factory in the
 * companion passes its parameters unchanged to the NavGraphDirections factory of the same name, so
 * those destinations and argument keys come from the shared graph. Callers get only the
 * NavDirections interface and hand it to a navigate call, and no state is kept between calls.
 */
package com.norletix.go_app

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor blocks instances, so the class is used only through its companion
 * factories.
 */
class WorkOrderDetailDirections private constructor() {
    /**
     * As a data class, two directions built with the same id, name and viewComments compare equal
     * and share a hash code.
     */
    private data class ActionWorkOrderDetailToVehicleOverview(
        val id: Int,
        val name: String?,
        val viewComments: Boolean = false
    ) : NavDirections {
        /**
         * With the Navigation library, navigate resolves this action id from the current
         * destination, so these directions work only where that destination declares the action.
         * Otherwise navigate throws IllegalArgumentException.
         */
        override val actionId: Int = R.id.action_workOrderDetail_to_vehicleOverview

        /**
         * The getter builds a new Bundle on every read, so changing one returned Bundle does not
         * affect the next. For example, id 42, name null and viewComments false yield "id"→42,
         * "name"→null, "viewComments"→false.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // Inside apply the receiver is the Bundle, so the labelled this makes it plain
                    // that each value is read from the action.
                    putInt("id", this@ActionWorkOrderDetailToVehicleOverview.id)
                    // putString accepts null, so a null name is stored as a null entry under
                    // "name" rather than left out.
                    putString("name", this@ActionWorkOrderDetailToVehicleOverview.name)
                    putBoolean("viewComments", this@ActionWorkOrderDetailToVehicleOverview.viewComments)
                }
            }
    }
    
    companion object {
        /**
         * The return type hides the private class, so callers cannot read the fields back and see
         * only actionId and arguments.
         */
        fun actionWorkOrderDetailToVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = ActionWorkOrderDetailToVehicleOverview(id, name, viewComments)

        /**
         * This default request key is the same literal used by actionGlobalAddTreadDepths and
         * actionGlobalSelectListItem, so all three share one key unless a caller passes its own.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * Takes the same four parameters, with the same defaults, as
         * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin. Only the
         * target action differs.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(
            vehicleId,
            vehicleName,
            vehicleVinOrSn,
            saveOnInit
        )

        /**
         * With no URL given, an empty string is forwarded.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = ""
        ): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        /**
         * Actions with no parameters only select a destination in the graph, and each call returns
         * a new object.
         */
        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections =
                NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * "- 1" is unary minus with a space, so the default is -1. With no arguments the call
         * forwards a null part and -1.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = - 1
        ): NavDirections = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
                NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * The items array is passed on as given. When no selected index is supplied, -1 is sent
         * along with the default request key and the title "Select Item".
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = - 1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected,
                requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections =
                NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * The -1 default is also what the destination receives when a caller leaves out the
         * vehicle.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(
            vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(
                vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

        /**
         * Has the same signature as actionGlobalViewContactOverview but targets a different
         * action, so swapping the two calls compiles fine and still changes the destination.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name,
                viewComments, viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name,
                viewComments, viewDetails)

        /**
         * Both parameters are nullable with null defaults, so a call with no arguments forwards
         * two nulls.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name,
                viewComments)

        /**
         * Only detailsResId, continueText and action have defaults (-1, null and
         * FeatureAlertActions.None). The image, title, details and background must always be
         * given.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = - 1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
                details, backgroundResId, detailsResId, continueText, action)

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = - 1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
                fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections =
                NavGraphDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(
                        inspectionFormId, vehicleId)

        /**
         * All thirteen values are forwarded by position, and several neighbours share a type: id
         * and issueId are both Int, and assetClickable, viewComments and create are all Boolean.
         * Reordering parameters here without matching the call would silently swap values. Note
         * that name and assetType default to "" while assetName defaults to null.
         */
        fun actionGlobalViewIssue(
            issueName: String?,
            issueNumber: String?,
            id: Int = - 1,
            issueId: Int = - 1,
            assetName: String? = null,
            assetClickable: Boolean = true,
            viewComments: Boolean = false,
            commentableId: Int = - 1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = - 1,
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber,
                id, issueId, assetName, assetClickable, viewComments, commentableId, create,
                name, assetId, assetType, watchers)

        /**
         * Unlike actionGlobalViewIssue, assetName here defaults to "" instead of null, and there
         * are no issue name, number or issue id parameters.
         */
        fun actionGlobalViewIssues(
            id: Int = - 1,
            commentableId: Int = - 1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = - 1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create,
                name, assetId, assetName, assetType, watchers)

        /**
         * The state defaults to LOCAL here, while actionGlobalViewRemotePhotos defaults to REMOTE.
         * The three Boolean flags have no defaults and must always be supplied.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * commentableId is a Long, unlike the Int ids elsewhere, so callers holding an Int must
         * widen it. Each string parameter defaults to "" and never to null.
         */
        fun actionGlobalViewMentionComments(
            commentableId: Long = - 1,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = - 1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
                commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
                localModeAssetType, focusKeyboard)

        /**
         * Only canUpdate is required, and the state defaults to REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
                showProfileOption, state)

        /**
         * serviceEntryId is required, while vehicleId falls back to -1 when not given.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = - 1,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
                vehicleId, viewComments)

        /**
         * The parameter order here (reminder id, viewComments, vehicleId, vehicleName) differs
         * from actionGlobalViewServiceEntryDetail, so named arguments are the safer way to call
         * it.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = - 1,
            vehicleName: String? = null
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(
                serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections =
                NavGraphDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(
                        id, isLocal)

        /**
         * viewComments defaults to true here, while the other detail actions in this class default
         * it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
                vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        /**
         * This global action takes the same arguments as the local vehicle overview action, but it
         * goes through NavGraphDirections and so does not depend on the current destination
         * declaring an action.
         */
        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name,
                viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
                vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

        /**
         * workOrderNumber may be null, and it is forwarded as given.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
                workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections =
                NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * All three values are forwarded as given. Only title may be null, and url and token are
         * required strings.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * Although its name has no Global prefix, this action is still built by
         * NavGraphDirections. Every parameter has a default, so a bare call forwards -1, "", false
         * and false.
         */
        fun actionViewContacts(
            id: Int = - 1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments,
                viewDetails)
    }
}
