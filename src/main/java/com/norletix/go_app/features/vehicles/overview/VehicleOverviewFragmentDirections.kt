/*
 * Builds the navigation requests that the vehicle overview screen can follow. Each companion
 * function returns a NavDirections, which is an action id paired with an argument Bundle. Five of
 * these actions are built here by private data classes that copy their fields into a fresh Bundle
 * under fixed string keys. Every other function passes its arguments by name to
 * VehicleOverviewDirections and returns that result unchanged. The outer class holds no state, and
 * each returned object carries every value it needs, so the key strings written here must match
 * the ones the destination screens read.
 */
package com.norletix.go_app.features.vehicles.overview

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.VehicleOverviewDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData
import java.io.Serializable

/**
 * Its private constructor means it can't be created, so it only groups the companion factories and
 * the private NavDirections types they return.
 */
class VehicleOverviewFragmentDirections private constructor() {
    /**
     * Holds the four values for the vehicle info details form. As a data class, two instances with
     * equal fields compare equal and hash alike. Its defaults match those of
     * actionVehicleOverviewFragmentToVehicleInfoDetailsForm, so leaving out an argument in either
     * place gives the same Bundle.
     */
    private data class ActionVehicleOverviewFragmentToVehicleInfoDetailsForm(
        val vehicleId: Int,
        val vehicleName: String? = null,
        val vehicleVinOrSn: String? = null,
        val saveOnInit: Boolean = false
    ) : NavDirections {
        /**
         * A getter with no backing field, so the id is read again from the generated R class on
         * each access.
         */
        override val actionId: Int get() = R.id.action_vehicleOverviewFragment_to_vehicleInfoDetailsForm

        /**
         * A new Bundle is built on every read, so changes a caller makes to one returned Bundle
         * never reach later reads. Example: vehicleId 42 with the other defaults gives
         * vehicle_id=42, vehicle_name=null, vehicle_vin_or_sn=null and save_on_init=false.
         */
        override val arguments: Bundle get() = Bundle().apply {
            // Inside apply the receiver is the Bundle, so the labelled this is what reaches the
            // data class field. These keys are snake_case, unlike the vehicleId key of
            // ActionViewFuelEntries, so the receiving screen must read these exact strings.
            putInt("vehicle_id", this@ActionVehicleOverviewFragmentToVehicleInfoDetailsForm.vehicleId)
            // A null name is still written, so the key is present and holds null rather than being
            // absent.
            putString("vehicle_name", this@ActionVehicleOverviewFragmentToVehicleInfoDetailsForm.vehicleName)
            putString("vehicle_vin_or_sn", this@ActionVehicleOverviewFragmentToVehicleInfoDetailsForm.vehicleVinOrSn)
            putBoolean("save_on_init", this@ActionVehicleOverviewFragmentToVehicleInfoDetailsForm.saveOnInit)
        }
    }

    /**
     * Carries a resource id, its ResourceType and an optional LocationEntry; only locationEntry
     * may be null.
     */
    private data class ViewLastKnownLocation(
        val resourceId: Int,
        val resourceType: ResourceType,
        val locationEntry: LocationEntry?
    ) : NavDirections {
        override val actionId: Int get() = R.id.view_last_known_location

        /**
         * Chooses how each typed value goes into the Bundle by checking the declared class through
         * reflection rather than the value itself. Because of that, the same branch is taken on
         * every read. When a type is neither Parcelable nor Serializable, reading arguments throws
         * UnsupportedOperationException and no Bundle is returned.
         */
        override val arguments: Bundle get() = Bundle().apply {
            putInt("resourceId", this@ViewLastKnownLocation.resourceId)
            // Parcelable is tested first, so a type that implements both interfaces goes through
            // putParcelable. Every enum class is Serializable, which is why the error text names
            // enums next to the two interfaces.
            if (Parcelable::class.java.isAssignableFrom(ResourceType::class.java)) {
                // The cast is needed because the compile-time type is ResourceType. It cannot fail
                // here, since this branch runs only when the class is Parcelable.
                putParcelable("resourceType", this@ViewLastKnownLocation.resourceType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ResourceType::class.java)) {
                putSerializable("resourceType", this@ViewLastKnownLocation.resourceType as Serializable)
            } else {
                // Reached only when ResourceType implements neither interface. resourceId has
                // already been put at that point, but the partly filled Bundle is lost with the
                // exception.
                throw UnsupportedOperationException(ResourceType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Same type check for the nullable entry. A null locationEntry is stored as a null
            // value under the locationEntry key in either branch.
            if (Parcelable::class.java.isAssignableFrom(LocationEntry::class.java)) {
                // No cast is written here, so this call compiles only because LocationEntry is a
                // Parcelable. That also makes this the branch taken at run time.
                putParcelable("locationEntry", this@ViewLastKnownLocation.locationEntry)
            } else if (Serializable::class.java.isAssignableFrom(LocationEntry::class.java)) {
                // Casting to the nullable Serializable? lets a null entry pass through as null
                // instead of throwing.
                putSerializable("locationEntry", this@ViewLastKnownLocation.locationEntry as Serializable?)
            } else {
                // Mirrors the ResourceType failure; resourceId and resourceType have already been
                // written when this throws.
                throw UnsupportedOperationException(LocationEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    }

    /**
     * Defaults vehicleId to -1, as actionViewFuelEntries does. Calling that factory with no
     * argument therefore gives a Bundle whose vehicleId is -1.
     */
    private data class ActionViewFuelEntries(
        val vehicleId: Int = -1
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_view_fuel_entries

        override val arguments: Bundle get() = Bundle().apply {
            // The camelCase key here differs from the vehicle_id key used by the details form and
            // installed tires actions. The fuel entries destination must read exactly vehicleId.
            putInt("vehicleId", this@ActionViewFuelEntries.vehicleId)
        }
    }

    /**
     * Both constructor parameters are required, but name may be null. Example: id 5 with a null
     * name gives id=5 and a name key holding null.
     */
    private data class ActionVehicleOverviewFragmentToVehicleInfoFragment(
        val id: Int,
        val name: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_vehicleOverviewFragment_to_vehicleInfoFragment

        override val arguments: Bundle get() = Bundle().apply {
            putInt("id", this@ActionVehicleOverviewFragmentToVehicleInfoFragment.id)
            putString("name", this@ActionVehicleOverviewFragmentToVehicleInfoFragment.name)
        }
    }

    /**
     * Writes the snake_case vehicle_id key, the same key the details form uses and not the
     * camelCase key of ActionViewFuelEntries.
     */
    private data class ActionViewInstalledTires(
        val vehicleId: Int
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_view_installed_tires

        override val arguments: Bundle get() = Bundle().apply {
            putInt("vehicle_id", this@ActionViewInstalledTires.vehicleId)
        }
    }

    /**
     * Every factory is typed to return the NavDirections interface, so callers can't tell local
     * actions from forwarded ones. The forwarding factories name each argument, so a change in
     * parameter order on VehicleOverviewDirections can't silently swap two values of the same
     * type.
     */
    companion object {
        /**
         * The default requestKey string is shared with actionGlobalAddTreadDepths and
         * actionGlobalSelectListItem. Callers that leave it out all pass that same key.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = VehicleOverviewDirections.actionGlobalAddLifeExpectancy(lifeExpectancy = lifeExpectancy, requestKey = requestKey)

        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections = VehicleOverviewDirections.actionGlobalAddTreadDepths(treadDepths = treadDepths, requestKey = requestKey)

        /**
         * Has the same four parameters and defaults as the local details form action, but the
         * action is built by VehicleOverviewDirections instead of by
         * ActionVehicleOverviewFragmentToVehicleInfoDetailsForm.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalAddVehicle(
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            vehicleVinOrSn = vehicleVinOrSn,
            saveOnInit = saveOnInit
        )

        /**
         * navigationSourceKey has no default, so every caller must pass it, though null is
         * accepted.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = ""
        ): NavDirections = VehicleOverviewDirections.actionGlobalAppFeedback(navigationSourceKey = navigationSourceKey, webAppUrl = webAppUrl)

        /**
         * Takes no arguments, so the action it returns depends only on VehicleOverviewDirections.
         */
        fun actionGlobalBrowse(): NavDirections = VehicleOverviewDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = VehicleOverviewDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections = VehicleOverviewDirections.actionGlobalNotificationsFragment()

        /**
         * Both parameters have defaults, so a call with no arguments forwards part = null and
         * partLocationId = -1.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1
        ): NavDirections = VehicleOverviewDirections.actionGlobalPartsGraph(part = part, partLocationId = partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections = VehicleOverviewDirections.actionGlobalRateShop(shopId = shopId,
                shopName = shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections = VehicleOverviewDirections.actionGlobalSelectInspectionForm()

        /**
         * items has no default and must be supplied. When left out, selected becomes -1 and title
         * becomes "Select Item".
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections = VehicleOverviewDirections.actionGlobalSelectListItem(
            items = items,
            selected = selected,
            requestKey = requestKey, title = title,
        )

        fun actionGlobalShopInstructions(): NavDirections = VehicleOverviewDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
            VehicleOverviewDirections.actionGlobalShopInstructionsBottomSheet(shopId = shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
            VehicleOverviewDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId = vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
            VehicleOverviewDirections.actionGlobalShowVehiclePickupDialogFragment(shopId = shopId)

        /**
         * Takes the same parameter list and defaults as actionGlobalAddVehicle and
         * actionGlobalUpdateVehicleVin; only the function it forwards to differs.
         */
        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalUpdateEquipmentSerialNumber(
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            vehicleVinOrSn = vehicleVinOrSn,
            saveOnInit = saveOnInit
        )

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalUpdateVehicleVin(
            vehicleId = vehicleId,
            vehicleName = vehicleName,
            vehicleVinOrSn = vehicleVinOrSn,
            saveOnInit = saveOnInit
        )

        /**
         * Takes the same four parameters as actionGlobalViewContactOverview and
         * actionViewContacts. viewComments and viewDetails both default to false.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewContactDetails(
            id = id,
            name = name, viewComments = viewComments, viewDetails = viewDetails,
        )

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewContactOverview(
            id = id,
            name = name,
            viewComments = viewComments,
            viewDetails = viewDetails
        )

        /**
         * Both arguments are nullable and default to null, so a call with none forwards two nulls.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewDocument(document = document,
                aiInvoiceDoc = aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections = VehicleOverviewDirections.actionGlobalViewEquipment(id = id)

        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewEquipmentDetail(id = id,
                name = name, viewComments = viewComments)

        /**
         * featureImage, title, details and backgroundResId are required. When not passed,
         * detailsResId is -1, continueText is null and action is FeatureAlertActions.None.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewFeatureAlert(
            featureImage = featureImage,
            title = title, details = details, backgroundResId = backgroundResId,
            detailsResId = detailsResId, continueText = continueText,
            action = action
        )

        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewFuelEntryDetail(
            fuelEntryId = fuelEntryId,
            fuelEntryDate = fuelEntryDate, viewComments = viewComments,
        )

        fun actionGlobalViewImage(image: Image): NavDirections = VehicleOverviewDirections.actionGlobalViewImage(image = image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            VehicleOverviewDirections.actionGlobalViewInspectionsOverview(inspectionFormId = inspectionFormId, vehicleId = vehicleId)

        /**
         * Forwards thirteen parameters one to one. Naming each argument matters most for the four
         * Int ids (id, issueId, commentableId, assetId), which would otherwise be easy to mix up
         * by position.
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
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewIssue(
            issueName = issueName,
            issueNumber = issueNumber, id = id, issueId = issueId, assetName = assetName,
            assetClickable = assetClickable, viewComments = viewComments,
            commentableId = commentableId, create = create, name = name, assetId = assetId,
            assetType = assetType, watchers = watchers
        )

        /**
         * Takes the same parameters as actionVehicleOverviewToIssues except filter, and forwards
         * them in the same named way.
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
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewIssues(
            id = id,
            commentableId = commentableId, create = create, name = name, assetId = assetId,
            assetName = assetName, assetType = assetType, watchers = watchers
        )

        /**
         * state defaults to AttachmentViewModel.State.LOCAL, while the remote photo and document
         * factories below default to REMOTE.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewLocalPhotos(
            canCreate = canCreate,
            canDelete = canDelete, showProfileOption = showProfileOption, state = state,
        )

        /**
         * commentableId is a Long defaulting to -1L, unlike the Int ids taken by the other
         * factories in this companion.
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
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewMentionComments(
            commentableId = commentableId,
            commentableType = commentableType, localMode = localMode,
            localCanCreate = localCanCreate, localModeAssetName = localModeAssetName,
            localModeAssetId = localModeAssetId, localModeAssetType = localModeAssetType,
            focusKeyboard = focusKeyboard,
        )

        /**
         * state defaults to REMOTE; canUpdate has no default.
         */
        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
            VehicleOverviewDirections.actionGlobalViewRemoteDocuments(canUpdate = canUpdate, state = state)

        /**
         * Takes the same parameters as actionGlobalViewLocalPhotos; only the default state
         * (REMOTE) and the forwarded function differ.
         */
        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewRemotePhotos(
            canCreate = canCreate,
            canDelete = canDelete, showProfileOption = showProfileOption, state = state,
        )

        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewServiceEntryDetail(serviceEntryId = serviceEntryId,
                vehicleId = vehicleId, viewComments = viewComments)

        /**
         * Only serviceReminderId is required. vehicleId defaults to -1 and vehicleName to null.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewServiceReminderDetail(
            serviceReminderId = serviceReminderId,
            viewComments = viewComments, vehicleId = vehicleId,
            vehicleName = vehicleName,
        )

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = VehicleOverviewDirections.actionGlobalViewShopDetails(shopId = shopId)

        fun actionGlobalViewShopDirectory(): NavDirections = VehicleOverviewDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
            VehicleOverviewDirections.actionGlobalViewSubmittedInspectionDetail(id = id, isLocal = isLocal)

        /**
         * viewComments defaults to true here, while every other factory in this companion with
         * that parameter defaults it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId = vehicleAssignmentId,
            vehicleId = vehicleId, vehicleName = vehicleName, viewComments = viewComments,
        )

        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewVehicleOverview(id = id, name = name,
                viewComments = viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections =
            VehicleOverviewDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId = vehicleRenewalReminderId,
                    viewComments = viewComments)

        fun actionGlobalViewVehicles(): NavDirections = VehicleOverviewDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionGlobalViewWorkOrderDetail(
            workOrderId = workOrderId,
            workOrderNumber = workOrderNumber, viewComments = viewComments,
        )

        fun actionGlobalViewWorkOrders(): NavDirections = VehicleOverviewDirections.actionGlobalViewWorkOrders()

        /**
         * url and token are required non-null Strings; only title may be null.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections = VehicleOverviewDirections.actionGlobalWebAppView(url = url, token = token,
                title = title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
            VehicleOverviewDirections.actionGlobalWebViewFragment(url = url, title = title)

        /**
         * One of five factories that build a local private class instead of forwarding. Example:
         * calling it with 10 and saveOnInit = true returns a direction whose Bundle holds
         * vehicle_id=10, save_on_init=true and null vehicle_name and vehicle_vin_or_sn.
         */
        fun actionVehicleOverviewFragmentToVehicleInfoDetailsForm(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections = ActionVehicleOverviewFragmentToVehicleInfoDetailsForm(
            vehicleId = vehicleId,
            vehicleName = vehicleName, vehicleVinOrSn = vehicleVinOrSn,
            saveOnInit = saveOnInit, 
        )

        /**
         * Builds the local class, whose Bundle uses the plain keys id and name.
         */
        fun actionVehicleOverviewFragmentToVehicleInfoFragment(id: Int, name: String?): NavDirections =
            ActionVehicleOverviewFragmentToVehicleInfoFragment(id = id, name = name)

        fun actionVehicleOverviewToInspectionOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
            VehicleOverviewDirections.actionVehicleOverviewToInspectionOverview(inspectionFormId = inspectionFormId,
                    vehicleId = vehicleId)

        fun actionVehicleOverviewToInspections(vehicleId: Int): NavDirections =
            VehicleOverviewDirections.actionVehicleOverviewToInspections(vehicleId = vehicleId)

        fun actionVehicleOverviewToIssueReview(issue: Issue, localOnly: Boolean = false): NavDirections =
            VehicleOverviewDirections.actionVehicleOverviewToIssueReview(issue = issue, localOnly = localOnly)

        /**
         * filter is the only parameter beyond those of actionGlobalViewIssues, and it defaults to
         * the string "NONE".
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
            watchers: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionVehicleOverviewToIssues(
            filter = filter, 
            id = id,
            commentableId = commentableId, create = create, name = name, assetId = assetId,
            assetName = assetName, assetType = assetType, watchers = watchers
        )

        fun actionVehicleOverviewToMeterEntries(vehicleId: Int): NavDirections =
            VehicleOverviewDirections.actionVehicleOverviewToMeterEntries(vehicleId = vehicleId)

        fun actionVehicleOverviewToServiceEntries(vehicleId: Int): NavDirections =
            VehicleOverviewDirections.actionVehicleOverviewToServiceEntries(vehicleId = vehicleId)

        /**
         * All four parameters are required; serviceTaskName and vehicleName may be null.
         */
        fun actionVehicleOverviewToServiceReminderDetail(
            serviceReminderId: Int,
            serviceTaskName: String?,
            vehicleId: Int,
            vehicleName: String?
        ): NavDirections = VehicleOverviewDirections.actionVehicleOverviewToServiceReminderDetail(
            serviceReminderId = serviceReminderId,
            serviceTaskName = serviceTaskName,
            vehicleId = vehicleId, vehicleName = vehicleName,
        )

        fun actionVehicleOverviewToServiceReminders(vehicleId: Int): NavDirections =
            VehicleOverviewDirections.actionVehicleOverviewToServiceReminders(vehicleId = vehicleId)

        fun actionVehicleOverviewToVehicleAssignments(vehicleId: Int): NavDirections =
            VehicleOverviewDirections.actionVehicleOverviewToVehicleAssignments(vehicleId = vehicleId)

        fun actionVehicleOverviewToVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            vehicleId: Int,
            vehicleName: String?
        ): NavDirections = VehicleOverviewDirections.actionVehicleOverviewToVehicleRenewalReminderDetail(
            vehicleRenewalReminderId = vehicleRenewalReminderId,
            vehicleId = vehicleId, vehicleName = vehicleName,
        )

        fun actionVehicleOverviewToVehicleRenewalReminders(vehicleId: Int): NavDirections =
            VehicleOverviewDirections.actionVehicleOverviewToVehicleRenewalReminders(vehicleId = vehicleId)

        fun actionVehicleOverviewToWorkOrders(vehicleId: Int, vehicleName: String?): NavDirections =
            VehicleOverviewDirections.actionVehicleOverviewToWorkOrders(vehicleId = vehicleId,
                    vehicleName = vehicleName)

        /**
         * Every parameter has a default, so actionViewContacts() with no arguments forwards id -1
         * and both flags false.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections = VehicleOverviewDirections.actionViewContacts(id = id, name = name,
                viewComments = viewComments, viewDetails = viewDetails)

        /**
         * Builds the local ActionViewFuelEntries, whose Bundle writes the value under the
         * camelCase vehicleId key.
         */
        fun actionViewFuelEntries(vehicleId: Int = -1): NavDirections {
            return ActionViewFuelEntries(vehicleId)
        }

        /**
         * Builds the local ActionViewInstalledTires, whose Bundle writes the value under
         * vehicle_id.
         */
        fun actionViewInstalledTires(vehicleId: Int): NavDirections {
            return ActionViewInstalledTires(vehicleId)
        }

        /**
         * Creating the object never throws. Any UnsupportedOperationException from an unsupported
         * type comes later, when the navigation code reads arguments.
         */
        fun viewLastKnownLocation(
            resourceId: Int,
            resourceType: ResourceType,
            locationEntry: LocationEntry?
        ): NavDirections {
            // The arguments are passed by position in constructor order: resourceId, resourceType,
            // then locationEntry.
            return ViewLastKnownLocation(resourceId, resourceType, locationEntry)
        }
    }
}
