/*
 * Builds the NavDirections objects that the Navigation component uses to leave an equipment detail
 * screen. Most companion functions forward their arguments unchanged to EquipmentDetailDirections
 * and return its result, with their default values declared here. Three actions are instead built
 * by private data classes, each pairing a fixed action id with a Bundle of arguments stored under
 * string keys. That Bundle is created fresh every time arguments is read. The class holds no state
 * and cannot be instantiated, so every entry point is a companion function.
 */
package com.norletix.go_app.features.equipment.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.EquipmentDetailDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData
import java.io.Serializable

/**
 * The private constructor leaves the companion as the only way to get directions; callers never
 * hold an instance of this class.
 */
class EquipmentDetailFragmentDirections private constructor() {
    /**
     * Because this is a data class, equals and hashCode come from id and name, so two directions
     * built with the same values compare equal.
     */
    private data class ActionViewEquipmentAssignmentHistory(
        val id: Int,
        val name: String?,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_view_equipmentAssignmentHistory
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so a caller that changes one returned
                // Bundle does not affect the next read of arguments.
                val result = Bundle()
                result.putInt("id", this.id)
                // putString accepts null, so a null name is still written as a key with a null
                // value rather than being left out.
                result.putString("name", this.name)
                return result
            }
    }

    /**
     * The Bundle keys here are snake_case while the properties are camelCase, so renaming a
     * property changes nothing that is written; only editing the string literals does.
     */
    private data class ActionViewEquipmentWatchers(
        val isWatched: Boolean,
        val watchableId: Int,
        val watchableNumber: String?,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_view_equipmentWatchers
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("is_watched", this.isWatched)
                result.putInt("watchable_id", this.watchableId)
                result.putString("watchable_number", this.watchableNumber)
                return result
            }
    }

    /**
     * Unlike the other two private classes, this one stores typed objects. For each object, a
     * runtime class check picks whether it is written as a Parcelable or as a Serializable.
     */
    private data class ViewLastKnownLocation(
        val resourceId: Int,
        val resourceType: ResourceType,
        val locationEntry: LocationEntry?,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.view_last_known_location
        /**
         * The casts below are written against the declared types, which the compiler may flag as
         * impossible; the suppression silences that warning, and the isAssignableFrom checks
         * decide at runtime which cast is actually reached.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putInt("resourceId", this.resourceId)
                // Parcelable is checked first, so a ResourceType that implements both interfaces
                // is stored with putParcelable. A Kotlin enum is Serializable by way of
                // java.lang.Enum, so an enum that is not Parcelable takes the second branch.
                if (Parcelable::class.java.isAssignableFrom(ResourceType::class.java)) {
                    result.putParcelable("resourceType", this.resourceType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ResourceType::class.java)) {
                    result.putSerializable("resourceType", this.resourceType as Serializable)
                } else {
                    // This throws only when arguments is read, not when the directions object is
                    // created, so an unsupported type fails at navigation time.
                    throw UnsupportedOperationException(ResourceType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The check is made on the LocationEntry class, not on the value. A null
                // locationEntry therefore still goes through a branch, and the nullable casts let
                // it be stored as a null value under "locationEntry".
                if (Parcelable::class.java.isAssignableFrom(LocationEntry::class.java)) {
                    result.putParcelable("locationEntry", this.locationEntry as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(LocationEntry::class.java)) {
                    result.putSerializable("locationEntry", this.locationEntry as Serializable?)
                } else {
                    throw UnsupportedOperationException(LocationEntry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Defaults declared in these functions are what callers get when they omit a parameter.
     * Changing one here changes behaviour only for calls made through this object, even though the
     * forwarded function may declare its own defaults.
     */
    companion object {
        /**
         * With no arguments this sends filter "NONE", -1 for every id, false for both flags, and
         * empty strings, not nulls, for name, assetName and assetType.
         */
        fun actionEquipmentDetailToIssues(
            filter: String = "NONE",
            id: Int = -1,
            commentableId: Int = -1,
            create: Boolean = false,
            name: String? = "",
            assetId: Int = -1,
            assetName: String? = "",
            assetType: String? = "",
            watchers: Boolean = false,
        ): NavDirections = EquipmentDetailDirections.actionEquipmentDetailToIssues(filter, id,
            commentableId, create, name, assetId, assetName, assetType, watchers)

        /**
         * The default requestKey is the literal text "SelectItemFragment.REQUEST", not a reference
         * to a constant; it is repeated word for word in actionGlobalAddTreadDepths and
         * actionGlobalSelectListItem.
         */
        fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
                requestKey: String = "SelectItemFragment.REQUEST"):
                NavDirections = EquipmentDetailDirections.actionGlobalAddLifeExpectancy(lifeExpectancy,
                requestKey)

        fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
                requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
                EquipmentDetailDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

        /**
         * This function, actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin
         * take identical parameters and defaults. Calling the wrong one still compiles and only
         * changes which action is used.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections = EquipmentDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
            vehicleVinOrSn, saveOnInit)

        /**
         * navigationSourceKey has no default even though it is nullable, so every caller must pass
         * it explicitly, possibly as null; webAppUrl falls back to an empty string.
         */
        fun actionGlobalAppFeedback(navigationSourceKey: String?,
                webAppUrl: String = ""): NavDirections =
                EquipmentDetailDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

        fun actionGlobalBrowse(): NavDirections = EquipmentDetailDirections.actionGlobalBrowse()

        fun actionGlobalHomeV2(): NavDirections = EquipmentDetailDirections.actionGlobalHomeV2()

        fun actionGlobalNotificationsFragment(): NavDirections =
                EquipmentDetailDirections.actionGlobalNotificationsFragment()

        /**
         * Both parameters are optional, so actionGlobalPartsGraph() forwards a null part and a
         * partLocationId of -1.
         */
        fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
                EquipmentDetailDirections.actionGlobalPartsGraph(part, partLocationId)

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                EquipmentDetailDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalSelectInspectionForm(): NavDirections =
                EquipmentDetailDirections.actionGlobalSelectInspectionForm()

        /**
         * The items array is passed through as the same reference; with defaults, selected is -1
         * and the title is "Select Item".
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item",
        ): NavDirections {
            return EquipmentDetailDirections.actionGlobalSelectListItem(items, selected, requestKey,
                title)
        }

        fun actionGlobalShopInstructions(): NavDirections =
                EquipmentDetailDirections.actionGlobalShopInstructions()

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                EquipmentDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                EquipmentDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                EquipmentDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
                EquipmentDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
                    vehicleName, vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false,
        ): NavDirections =
                EquipmentDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
                    vehicleVinOrSn, saveOnInit)

        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
                EquipmentDetailDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections =
                EquipmentDetailDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        /**
         * Both attachments default to null, so a call with no arguments forwards two nulls.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
                NavDirections = EquipmentDetailDirections.actionGlobalViewDocument(document,
                aiInvoiceDoc)

        fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
                EquipmentDetailDirections.actionGlobalViewEquipment(id)

        /**
         * Only viewComments has a default; id and name must always be supplied, and name may be
         * null.
         */
        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false):
                NavDirections = EquipmentDetailDirections.actionGlobalViewEquipmentDetail(id,
                name, viewComments)

        /**
         * detailsResId defaults to -1 and action to FeatureAlertActions.None, while the image,
         * title, details and background must always be given.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None,
        ): NavDirections {
            return EquipmentDetailDirections.actionGlobalViewFeatureAlert(featureImage, title,
                details, backgroundResId, detailsResId, continueText, action)
        }

        /**
         * Every parameter is optional, so a bare call forwards fuelEntryId -1, a null date and
         * viewComments false.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false,
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
            fuelEntryDate, viewComments)

        fun actionGlobalViewImage(image: Image): NavDirections =
                EquipmentDetailDirections.actionGlobalViewImage(image)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
                EquipmentDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * The arguments are forwarded by position in the order listed. issueName and issueNumber
         * are both String?, so swapping them at a call site still compiles; named arguments avoid
         * that.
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
        ): NavDirections {
            return EquipmentDetailDirections.actionGlobalViewIssue(issueName, issueNumber, id,
                issueId, assetName, assetClickable, viewComments, commentableId, create, name,
                assetId, assetType, watchers)
        }

        /**
         * These defaults match actionEquipmentDetailToIssues except that filter is absent here.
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
        ): NavDirections {
            return EquipmentDetailDirections.actionGlobalViewIssues(id, commentableId, create, name,
                assetId, assetName, assetType, watchers)
        }

        /**
         * This function defaults state to AttachmentViewModel.State.LOCAL, while the two remote
         * attachment functions below default it to REMOTE; the state can still be overridden in
         * either case.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewLocalPhotos(canCreate,
            canDelete, showProfileOption, state)

        /**
         * commentableId is a Long defaulting to -1L, unlike the Int ids used elsewhere in this
         * object, while localModeAssetId stays an Int.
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
        ): NavDirections {
            return EquipmentDetailDirections.actionGlobalViewMentionComments(commentableId,
                commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
                localModeAssetType, focusKeyboard)
        }

        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
                NavDirections = EquipmentDetailDirections.actionGlobalViewRemoteDocuments(canUpdate,
                state)

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
        ): NavDirections {
            return EquipmentDetailDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
                showProfileOption, state)
        }

        /**
         * serviceEntryId is required; vehicleId defaults to -1 and viewComments to false.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false,
        ): NavDirections = EquipmentDetailDirections.actionGlobalViewServiceEntryDetail(
            serviceEntryId, vehicleId, viewComments)

        /**
         * Here viewComments comes before vehicleId, the reverse of
         * actionGlobalViewServiceEntryDetail, so positional calls copied between the two mismatch
         * types and will not compile.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null,
        ): NavDirections {
            return EquipmentDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
                viewComments, vehicleId, vehicleName)
        }

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
                EquipmentDetailDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalViewShopDirectory(): NavDirections =
                EquipmentDetailDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
                NavDirections = EquipmentDetailDirections.actionGlobalViewSubmittedInspectionDetail(id,
                isLocal)

        /**
         * viewComments defaults to true here, whereas the other detail actions in this object
         * default it to false.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true,
        ): NavDirections {
            return EquipmentDetailDirections.actionGlobalViewVehicleAssignmentDetail(
                vehicleAssignmentId, vehicleId, vehicleName, viewComments)
        }

        /**
         * Takes the same parameters as actionGlobalViewEquipmentDetail but forwards to the vehicle
         * overview action.
         */
        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false):
                NavDirections = EquipmentDetailDirections.actionGlobalViewVehicleOverview(id,
                name, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
                viewComments: Boolean = false): NavDirections =
                EquipmentDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        fun actionGlobalViewVehicles(): NavDirections =
                EquipmentDetailDirections.actionGlobalViewVehicles()

        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?,
                viewComments: Boolean = false): NavDirections =
                EquipmentDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId,
                workOrderNumber, viewComments)

        fun actionGlobalViewWorkOrders(): NavDirections =
                EquipmentDetailDirections.actionGlobalViewWorkOrders()

        /**
         * url and token must be non-null while title may be null; all three are forwarded as
         * given.
         */
        fun actionGlobalWebAppView(url: String, token: String, title: String?):
                NavDirections = EquipmentDetailDirections.actionGlobalWebAppView(url, token, title)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                EquipmentDetailDirections.actionGlobalWebViewFragment(url, title)

        /**
         * With defaults this forwards id -1, an empty name rather than null, and both flags false.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false,
        ): NavDirections {
            return EquipmentDetailDirections.actionViewContacts(id, name, viewComments, viewDetails)
        }

        /**
         * This function and the two that follow build the private classes declared above instead
         * of forwarding. They return the NavDirections interface so the private types never appear
         * in a public signature.
         */
        fun actionViewEquipmentAssignmentHistory(id: Int, name: String?): NavDirections =
                ActionViewEquipmentAssignmentHistory(id, name)

        /**
         * All three values are required; watchableNumber may be null and is then written as a null
         * string.
         */
        fun actionViewEquipmentWatchers(
            isWatched: Boolean,
            watchableId: Int,
            watchableNumber: String?,
        ): NavDirections = ActionViewEquipmentWatchers(isWatched, watchableId, watchableNumber)

        /**
         * resourceType must be non-null, while locationEntry may be null. Either way the
         * Parcelable or Serializable choice is made only when arguments is read.
         */
        fun viewLastKnownLocation(
            resourceId: Int,
            resourceType: ResourceType,
            locationEntry: LocationEntry?,
        ): NavDirections = ViewLastKnownLocation(resourceId, resourceType, locationEntry)
    }
}
