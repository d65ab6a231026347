/*
 * Builds the navigation requests that the vehicle overview screen can issue, each as a
 * NavDirections value that pairs a navigation action id with a Bundle of arguments. Actions local
 * to that screen are private data classes that copy their constructor values into a new Bundle
 * under fixed string keys each time arguments is read. The companion has one factory per action,
 * so callers never see those classes. The other factories pass their parameters, defaults
 * included, to NavGraphDirections for actions shared across the graph. A caller takes a value from
 * the companion and hands it to a navigation controller, which reads actionId and arguments.
 */
package com.norletix.go_app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData
import java.io.Serializable

/**
 * The private constructor stops instances, so every request comes from the companion factories.
 * The nested action classes are private too, so they can only be built through those factories.
 */
class VehicleOverviewDirections private constructor() {
    /**
     * Carries two required Int ids under snake_case keys, so the receiving screen must read
     * "inspection_form_id" and "vehicle_id" exactly as written here.
     */
    private data class ActionVehicleOverviewToInspectionOverview(
        val inspectionFormId: Int,
        val vehicleId: Int,
    ) : NavDirections {
        /**
         * The action id is fixed per class and sits in the body, so data class equality compares
         * only the constructor values: two requests with the same ids are equal.
         */
        override val actionId: Int = R.id.action_vehicleOverview_to_inspectionOverview

        /**
         * Computed on every read. A new Bundle is built each time, so a caller that edits one
         * returned Bundle does not change what the next read gives.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("inspection_form_id", this.inspectionFormId)
                result.putInt("vehicle_id", this.vehicleId)
                return result
            }
    }

    /**
     * Holds a single required vehicle id. The same one-key shape repeats for meter entries,
     * service entries, service reminders, assignments and renewal reminders, which differ only in
     * actionId.
     */
    private data class ActionVehicleOverviewToInspections(
        val vehicleId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_inspections

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_id", this.vehicleId)
                return result
            }
    }

    /**
     * Passes a whole Issue object instead of an id. localOnly is false when the factory call
     * leaves it out.
     */
    private data class ActionVehicleOverviewToIssueReview(
        val issue: Issue,
        val localOnly: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_issueReview

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type test runs on the declared class Issue, not on the runtime object, so
                // every call takes the same branch, and Parcelable wins if Issue implements both.
                // If Issue implements neither, reading arguments throws
                // UnsupportedOperationException when the request is used, not when it is built.
                if (Parcelable::class.java.isAssignableFrom(Issue::class.java)) {
                    // This cast cannot fail, because the check above has just shown that Issue
                    // implements Parcelable.
                    result.putParcelable("issue", this.issue as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Issue::class.java)) {
                    result.putSerializable("issue", this.issue as Serializable)
                } else {
                    throw UnsupportedOperationException(Issue::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // "local_only" is always written, even when it holds the default false.
                result.putBoolean("local_only", this.localOnly)
                return result
            }
    }

    /**
     * Every parameter has a default, so the factory can be called with no arguments. filter
     * becomes "NONE", id, commentableId and assetId become -1, and the three nullable strings
     * become "".
     */
    private data class ActionVehicleOverviewToIssues(
        val filter: String = "NONE",
        val id: Int = -1,
        val commentableId: Int = -1,
        val create: Boolean = false,
        val name: String? = "",
        val assetId: Int = -1,
        val assetName: String? = "",
        val assetType: String? = "",
        val watchers: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_issues

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The keys mix styles: "commentableId" is camelCase while the asset fields use
                // "asset_id", "asset_name" and "asset_type". The destination must read these exact
                // strings.
                result.putString("filter", this.filter)
                result.putInt("id", this.id)
                result.putInt("commentableId", this.commentableId)
                result.putBoolean("create", this.create)
                // putString accepts null, so a null name is stored under its key rather than left
                // out; the same holds for asset_name and asset_type.
                result.putString("name", this.name)
                result.putInt("asset_id", this.assetId)
                result.putString("asset_name", this.assetName)
                result.putString("asset_type", this.assetType)
                result.putBoolean("watchers", this.watchers)
                return result
            }
    }

    /**
     * Same single vehicle_id Bundle as the inspections list; only actionId tells the two apart.
     */
    private data class ActionVehicleOverviewToMeterEntries(
        val vehicleId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_meterEntries

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_id", this.vehicleId)
                return result
            }
    }

    private data class ActionVehicleOverviewToServiceEntries(
        val vehicleId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_serviceEntries

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_id", this.vehicleId)
                return result
            }
    }

    /**
     * Unlike actionGlobalViewServiceReminderDetail, this request carries the task name and needs
     * the vehicle id and name with no defaults. It has no viewComments flag.
     */
    private data class ActionVehicleOverviewToServiceReminderDetail(
        val serviceReminderId: Int,
        val serviceTaskName: String?,
        val vehicleId: Int,
        val vehicleName: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_serviceReminderDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("service_reminder_id", this.serviceReminderId)
                // serviceTaskName and vehicleName are nullable and are put as they are, so a null
                // reaches the destination as a null string value.
                result.putString("service_task_name", this.serviceTaskName)
                result.putInt("vehicle_id", this.vehicleId)
                result.putString("vehicle_name", this.vehicleName)
                return result
            }
    }

    private data class ActionVehicleOverviewToServiceReminders(
        val vehicleId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_serviceReminders

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_id", this.vehicleId)
                return result
            }
    }

    private data class ActionVehicleOverviewToVehicleAssignments(
        val vehicleId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_vehicleAssignments

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_id", this.vehicleId)
                return result
            }
    }

    /**
     * Needs the reminder id together with the id of the vehicle it belongs to; only vehicleName
     * may be null.
     */
    private data class ActionVehicleOverviewToVehicleRenewalReminderDetail(
        val vehicleRenewalReminderId: Int,
        val vehicleId: Int,
        val vehicleName: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_vehicleRenewalReminderDetail

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_renewal_reminder_id", this.vehicleRenewalReminderId)
                result.putInt("vehicle_id", this.vehicleId)
                result.putString("vehicle_name", this.vehicleName)
                return result
            }
    }

    private data class ActionVehicleOverviewToVehicleRenewalReminders(
        val vehicleId: Int,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_vehicleRenewalReminders

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_id", this.vehicleId)
                return result
            }
    }

    /**
     * Work orders are opened for one vehicle, with its name passed next to the id under
     * "vehicle_id" and "vehicle_name".
     */
    private data class ActionVehicleOverviewToWorkOrders(
        val vehicleId: Int,
        val vehicleName: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_vehicleOverview_to_workOrders

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("vehicle_id", this.vehicleId)
                result.putString("vehicle_name", this.vehicleName)
                return result
            }
    }

    /**
     * The factories return the NavDirections interface, not concrete classes, so callers can treat
     * global and local actions alike. The actionGlobal factories restate their defaults and always
     * pass every argument, so for calls made through this class the defaults written here are the
     * ones that apply. Changing a default in NavGraphDirections does not change it here.
     */
    companion object {
        /**
         * requestKey defaults to the literal "SelectItemFragment.REQUEST", the same string used by
         * actionGlobalAddTreadDepths and actionGlobalSelectListItem. A caller that needs a
         * different key must pass it.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy,
                requestKey)

        /**
         * The tread depth data is required; the request key default matches the life expectancy
         * factory above.
         */
        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                NavGraphDirections.actionGlobalAddTreadDepths(treadDepths,
                requestKey)

        /**
         * vehicleId is required. vehicleName and vehicleVinOrSn default to null and saveOnInit to
         * false. The equipment serial number and VIN update factories below take the same four
         * parameters, each passing them to its own global action.
         */
        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null,
                vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey has no default and may be null. webAppUrl defaults to "" (no URL).
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
                NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
                webAppUrl)

        /**
         * Global actions with no parameters carry no arguments; NavGraphDirections supplies the
         * action.
         */
        fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections =
                NavGraphDirections.actionGlobalNotificationsFragment()

        /**
         * Both values are optional: with neither given, a null part and a partLocationId of -1 are
         * passed on.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

        /**
         * shopId has no default; shopName may be null.
         */
        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                NavGraphDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
                NavGraphDirections.actionGlobalSelectInspectionForm()

        /**
         * Only items is required. selected defaults to -1, and the request key and the "Select
         * Item" title fill in the rest.
         */
        fun actionGlobalSelectListItem(items: Array<SelectItemFragment.Selectable>,
                selected: Int = -1, requestKey: String = "SelectItemFragment.REQUEST", title: String
                = "Select Item"): NavDirections = NavGraphDirections.actionGlobalSelectListItem(
                items, selected, requestKey, title)

        fun actionGlobalShopInstructions(): NavDirections =
                NavGraphDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        /**
         * vehicleId defaults to -1 and is passed on unchanged.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null,
                vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null,
                vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * The contact details and contact overview factories take the same four values with the
         * same defaults but call different global actions. id and name have no defaults.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
            viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name,
            viewComments, viewDetails)

        /**
         * Both document sources default to null and are passed on as given, so a call with neither
         * reaches the destination with two nulls.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
                NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        /**
         * id defaults to -1, unlike the detail factory below, where id and name are required.
         */
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
                NavGraphDirections.actionGlobalViewEquipment(id)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name,
                viewComments)

        /**
         * Arguments are passed by name, so this call stays correct even if NavGraphDirections
         * orders its parameters differently. The defaults are detailsResId -1, a null continueText
         * and FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(
            featureImage = featureImage,
            title = title,
            details = details,
            backgroundResId = backgroundResId,
            detailsResId = detailsResId,
            continueText = continueText,
            action = action,
        )

        /**
         * Every argument is optional: fuelEntryId is -1, the date is null and comments are off.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
            fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections =
                NavGraphDirections.actionGlobalViewImage(image)

        /**
         * Global counterpart of actionVehicleOverviewToInspectionOverview, with the same two
         * required ids. Which one a caller uses decides whether the move goes through the shared
         * action or the one local to this screen.
         */
        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(
                inspectionFormId, vehicleId)

        /**
         * Thirteen values are passed by position, so the order here must match
         * NavGraphDirections.actionGlobalViewIssue exactly. id and issueId are adjacent Ints and
         * several String? values sit together, so swapping same-typed neighbours would still
         * compile. assetClickable is the only flag that defaults to true.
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
            watchers: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
            issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId,
            assetType, watchers)

        /**
         * Same defaults as the local issues request, but with no filter argument.
         */
        fun actionGlobalViewIssues(
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create,
            name, assetId, assetName, assetType, watchers)

        /**
         * The three permission flags are required. state defaults to LOCAL here and to REMOTE in
         * the remote photo and document factories.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
            showProfileOption, state)

        /**
         * commentableId is a Long defaulting to -1L, unlike the Int ids elsewhere. Every
         * local-mode value has a default, so a caller can pass only commentableId and
         * commentableType.
         */
        fun actionGlobalViewMentionComments(
            commentableId: Long = -1L,
            commentableType: String = "",
            localMode: Boolean = false,
            localCanCreate: Boolean = false,
            localModeAssetName: String = "",
            localModeAssetId: Int = -1,
            localModeAssetType: String = "",
            focusKeyboard: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
            commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
            localModeAssetType, focusKeyboard)

        /**
         * Takes only canUpdate plus state, which defaults to REMOTE.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
                AttachmentViewModel.State.REMOTE): NavDirections =
                NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
            showProfileOption, state)

        /**
         * serviceEntryId is required while vehicleId defaults to -1.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
            vehicleId, viewComments)

        /**
         * The parameter order is id, viewComments, vehicleId, vehicleName, which differs from the
         * local reminder detail request; positional callers must follow this order.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(
            serviceReminderId, viewComments, vehicleId, vehicleName)

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                NavGraphDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections =
                NavGraphDirections.actionGlobalViewShopDirectory()

        /**
         * isLocal defaults to false, so a call with only an id opens the non-local entry.
         */
        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id,
                isLocal)

        /**
         * viewComments defaults to true here, while every other detail factory in this class
         * defaults it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId, vehicleId, vehicleName, viewComments)

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name,
            viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
                viewComments: Boolean = false): NavDirections =
                NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
                vehicleRenewalReminderId, viewComments)

        fun actionGlobalViewVehicles(): NavDirections =
                NavGraphDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false,
        ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
            workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections =
                NavGraphDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are required; only title may be null.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?,
        ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                NavGraphDirections.actionGlobalWebViewFragment(url, title)

        /**
         * The local factories build the private classes above. Their parameters and defaults must
         * match the constructors they call, because the class values are what fill the Bundle.
         */
        fun actionVehicleOverviewToInspectionOverview(inspectionFormId: Int, vehicleId: Int):
                NavDirections = ActionVehicleOverviewToInspectionOverview(inspectionFormId,
                vehicleId)

        fun actionVehicleOverviewToInspections(vehicleId: Int): NavDirections =
                ActionVehicleOverviewToInspections(vehicleId)

        /**
         * The returned request fails only when its arguments are read, and only if Issue is
         * neither Parcelable nor Serializable.
         */
        fun actionVehicleOverviewToIssueReview(issue: Issue, localOnly: Boolean = false):
                NavDirections = ActionVehicleOverviewToIssueReview(issue, localOnly)

        /**
         * Passes nine arguments by position to a constructor with the same nine parameters in the
         * same order, so reordering either side shifts values between same-typed keys.
         */
        fun actionVehicleOverviewToIssues(
            filter: String = "NONE",
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false,
        ): NavDirections = ActionVehicleOverviewToIssues(filter, id, commentableId, create, name,
            assetId, assetName, assetType, watchers)

        fun actionVehicleOverviewToMeterEntries(vehicleId: Int): NavDirections =
                ActionVehicleOverviewToMeterEntries(vehicleId)

        fun actionVehicleOverviewToServiceEntries(vehicleId: Int): NavDirections =
                ActionVehicleOverviewToServiceEntries(vehicleId)

        /**
         * serviceTaskName and vehicleName may be null, while both Int ids are required.
         */
        fun actionVehicleOverviewToServiceReminderDetail(
            serviceReminderId: Int,
            serviceTaskName: String?,
            vehicleId: Int,
            vehicleName: String?,
        ): NavDirections = ActionVehicleOverviewToServiceReminderDetail(serviceReminderId,
            serviceTaskName, vehicleId, vehicleName)

        fun actionVehicleOverviewToServiceReminders(vehicleId: Int): NavDirections =
                ActionVehicleOverviewToServiceReminders(vehicleId)

        fun actionVehicleOverviewToVehicleAssignments(vehicleId: Int): NavDirections =
                ActionVehicleOverviewToVehicleAssignments(vehicleId)

        /**
         * vehicleName is the only nullable value; both ids must be given.
         */
        fun actionVehicleOverviewToVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            vehicleId: Int,
            vehicleName: String?,
        ): NavDirections = ActionVehicleOverviewToVehicleRenewalReminderDetail(vehicleRenewalReminderId,
            vehicleId, vehicleName)

        fun actionVehicleOverviewToVehicleRenewalReminders(vehicleId: Int): NavDirections =
                ActionVehicleOverviewToVehicleRenewalReminders(vehicleId)

        fun actionVehicleOverviewToWorkOrders(vehicleId: Int, vehicleName: String?): NavDirections =
                ActionVehicleOverviewToWorkOrders(vehicleId, vehicleName)

        /**
         * This factory has no Global prefix but still calls NavGraphDirections.actionViewContacts.
         * All four values are optional, with id -1, an empty name and both flags off.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments,
            viewDetails)
    }
}
