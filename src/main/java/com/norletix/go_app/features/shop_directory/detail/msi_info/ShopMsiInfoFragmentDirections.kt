/*
 * Builds the navigation directions that the shop MSI info screen can use to reach the app's
 * globally defined destinations. Each function in the companion returns the `NavDirections`
 * produced by the matching `NavGraphDirections` function, passing every argument through unchanged
 * and in the same order. The class holds no state, and no function here checks or transforms its
 * input, so defaults are the only logic here. Any check on argument values belongs to the
 * receiving destination. A change to a global action's arguments must be made here as well as in
 * `NavGraphDirections`.
 */
package com.norletix.go_app.features.shop_directory.detail.msi_info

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
 * The private constructor means the class cannot be instantiated; callers reach every function
 * through the companion, for example `ShopMsiInfoFragmentDirections.actionGlobalBrowse()`.
 */
class ShopMsiInfoFragmentDirections private constructor() {
    companion object {
        /**
         * The default `requestKey` is the literal "SelectItemFragment.REQUEST", the same string
         * used by `actionGlobalAddTreadDepths` and `actionGlobalSelectListItem`. A screen that
         * opens more than one of these without passing its own key therefore gets results under
         * the same key.
         */
        fun actionGlobalAddLifeExpectancy(
            lifeExpectancy: LifeExpectancy,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections {
            return NavGraphDirections.actionGlobalAddLifeExpectancy(
                lifeExpectancy,
                requestKey
            )
        }

        fun actionGlobalAddTreadDepths(
            treadDepths: TreadDepthsData,
            requestKey: String = "SelectItemFragment.REQUEST"
        ): NavDirections {
            return NavGraphDirections.actionGlobalAddTreadDepths(
                treadDepths,
                requestKey
            )
        }

        /**
         * This function, `actionGlobalUpdateEquipmentSerialNumber` and
         * `actionGlobalUpdateVehicleVin` have identical parameter lists and defaults: only
         * `vehicleId` is required, both names default to null and `saveOnInit` defaults to false.
         * They differ only in which `NavGraphDirections` action they call.
         */
        fun actionGlobalAddVehicle(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalAddVehicle(
                vehicleId,
                vehicleName,
                vehicleVinOrSn,
                saveOnInit
            )
        }

        /**
         * navigationSourceKey has no default even though it is nullable, so every caller must name
         * a value, null included. With no webAppUrl, an empty string (no URL) is passed on.
         */
        fun actionGlobalAppFeedback(
            navigationSourceKey: String?,
            webAppUrl: String = ""
        ): NavDirections {
            // The key comes before the URL, and a non-null key is also a valid `String`, so a
            // positional call with the two swapped still compiles; named arguments avoid this.
            return NavGraphDirections.actionGlobalAppFeedback(
                navigationSourceKey,
                webAppUrl
            )
        }

        /**
         * Parameterless wrappers like this one (see also home, notifications, inspection form
         * selection, shop instructions, shop directory, vehicles and work orders) only return the
         * result of the `NavGraphDirections` call of the same name.
         */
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
         * Both parameters are optional. A call with no arguments forwards a null part and a
         * `partLocationId` of -1.
         */
        fun actionGlobalPartsGraph(
            part: Part? = null,
            partLocationId: Int = -1
        ): NavDirections {
            return NavGraphDirections.actionGlobalPartsGraph(
                part,
                partLocationId
            )
        }

        /**
         * `shopName` accepts null but has no default, so every caller must pass it explicitly.
         */
        fun actionGlobalRateShop(
            shopId: Int,
            shopName: String?
        ): NavDirections {
            return NavGraphDirections.actionGlobalRateShop(
                shopId,
                shopName
            )
        }

        fun actionGlobalSelectInspectionForm(): NavDirections {
            return NavGraphDirections.actionGlobalSelectInspectionForm()
        }

        /**
         * Only `items` is required. `selected` defaults to -1 and `title` to the literal "Select
         * Item", and both are forwarded as they are. A caller that shows this list in another
         * language must pass its own title.
         */
        fun actionGlobalSelectListItem(
            items: Array<SelectItemFragment.Selectable>,
            selected: Int = -1,
            requestKey: String = "SelectItemFragment.REQUEST",
            title: String = "Select Item"
        ): NavDirections {
            return NavGraphDirections.actionGlobalSelectListItem(
                items,
                selected,
                requestKey,
                title
            )
        }

        fun actionGlobalShopInstructions(): NavDirections {
            return NavGraphDirections.actionGlobalShopInstructions()
        }

        /**
         * `shopId` has no default here or in `actionGlobalShowVehiclePickupDialogFragment`, unlike
         * the id parameters that default to -1.
         */
        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)
        }

        /**
         * When no `vehicleId` is given, -1 is forwarded.
         */
        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
        }

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
        }

        fun actionGlobalUpdateEquipmentSerialNumber(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(
                vehicleId,
                vehicleName,
                vehicleVinOrSn,
                saveOnInit
            )
        }

        fun actionGlobalUpdateVehicleVin(
            vehicleId: Int,
            vehicleName: String? = null,
            vehicleVinOrSn: String? = null,
            saveOnInit: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalUpdateVehicleVin(
                vehicleId,
                vehicleName,
                vehicleVinOrSn,
                saveOnInit
            )
        }

        /**
         * This function and `actionGlobalViewContactOverview` have the same signature: `id` and a
         * nullable `name` are required, and both flags default to false.
         */
        fun actionGlobalViewContactDetails(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewContactDetails(
                id,
                name,
                viewComments,
                viewDetails
            )
        }

        fun actionGlobalViewContactOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewContactOverview(
                id,
                name,
                viewComments,
                viewDetails
            )
        }

        /**
         * Both arguments default to null, so a call with no arguments forwards two nulls; this
         * wrapper does not require either of them to be set.
         */
        fun actionGlobalViewDocument(
            document: Document? = null,
            aiInvoiceDoc: FlFile? = null
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewDocument(
                document,
                aiInvoiceDoc
            )
        }

        /**
         * With no argument, -1 is forwarded as the id.
         */
        fun actionGlobalViewEquipment(id: Int = -1): NavDirections {
            return NavGraphDirections.actionGlobalViewEquipment(id)
        }

        /**
         * This has the same shape as the contact functions but has no `viewDetails` flag.
         */
        fun actionGlobalViewEquipmentDetail(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewEquipmentDetail(
                id,
                name,
                viewComments
            )
        }

        /**
         * `featureImage`, `backgroundResId` and `detailsResId` are all `Int`, so swapping them in
         * a positional call still compiles. Only `detailsResId` has a default (-1), and `action`
         * defaults to `FeatureAlertActions.None`.
         */
        fun actionGlobalViewFeatureAlert(
            featureImage: Int,
            title: String,
            details: String,
            backgroundResId: Int,
            detailsResId: Int = -1,
            continueText: String? = null,
            action: FeatureAlertActions = FeatureAlertActions.None
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewFeatureAlert(
                featureImage,
                title,
                details,
                backgroundResId,
                detailsResId,
                continueText,
                action
            )
        }

        /**
         * Every parameter is optional. A call with no arguments forwards -1, null and false.
         */
        fun actionGlobalViewFuelEntryDetail(
            fuelEntryId: Int = -1,
            fuelEntryDate: String? = null,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewFuelEntryDetail(
                fuelEntryId,
                fuelEntryDate,
                viewComments
            )
        }

        /**
         * The image is required and non-nullable, so a null check belongs to the caller.
         */
        fun actionGlobalViewImage(image: Image): NavDirections {
            return NavGraphDirections.actionGlobalViewImage(image)
        }

        /**
         * Both ids are plain `Int` values with no defaults, in the order form id then vehicle id;
         * swapping them in a positional call still compiles.
         */
        fun actionGlobalViewInspectionsOverview(
            inspectionFormId: Int,
            vehicleId: Int
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewInspectionsOverview(
                inspectionFormId,
                vehicleId
            )
        }

        /**
         * Only `issueName` and `issueNumber` are required, and both may be null. The defaults are
         * mixed: `assetName` defaults to null, while `name` and `assetType` default to an empty
         * string, and `assetClickable` is the only flag that defaults to true. The argument order
         * differs from `actionGlobalViewIssues`, where `assetName` comes after `assetId`.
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
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewIssue(
                issueName,
                issueNumber,
                id,
                issueId,
                assetName,
                assetClickable,
                viewComments,
                commentableId,
                create,
                name,
                assetId,
                assetType,
                watchers
            )
        }

        /**
         * Every parameter is optional. `assetName` defaults to an empty string here, whereas
         * `actionGlobalViewIssue` defaults it to null, so the destination receives different
         * values depending on which wrapper is used.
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
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewIssues(
                id,
                commentableId,
                create,
                name,
                assetId,
                assetName,
                assetType,
                watchers
            )
        }

        /**
         * `state` defaults to `LOCAL` here but to `REMOTE` in the remote photo and document
         * wrappers. Any state can still be passed explicitly, because this layer does not restrict
         * it.
         */
        fun actionGlobalViewLocalPhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewLocalPhotos(
                canCreate,
                canDelete,
                showProfileOption,
                state
            )
        }

        /**
         * `commentableId` is a `Long` with a default of -1L, unlike the `Int` ids elsewhere. Every
         * string parameter here is non-null and defaults to an empty string rather than null.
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
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewMentionComments(
                commentableId,
                commentableType,
                localMode,
                localCanCreate,
                localModeAssetName,
                localModeAssetId,
                localModeAssetType,
                focusKeyboard
            )
        }

        /**
         * Only `canUpdate` is required; `state` defaults to `REMOTE`.
         */
        fun actionGlobalViewRemoteDocuments(
            canUpdate: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewRemoteDocuments(
                canUpdate,
                state
            )
        }

        fun actionGlobalViewRemotePhotos(
            canCreate: Boolean,
            canDelete: Boolean,
            showProfileOption: Boolean,
            state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewRemotePhotos(
                canCreate,
                canDelete,
                showProfileOption,
                state
            )
        }

        /**
         * `serviceEntryId` is required, while `vehicleId` defaults to -1 and comes before
         * `viewComments`.
         */
        fun actionGlobalViewServiceEntryDetail(
            serviceEntryId: Int,
            vehicleId: Int = -1,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewServiceEntryDetail(
                serviceEntryId,
                vehicleId,
                viewComments
            )
        }

        /**
         * The order here is `viewComments` then `vehicleId`, the reverse of
         * `actionGlobalViewServiceEntryDetail`, so positional calls must follow each function's
         * own order.
         */
        fun actionGlobalViewServiceReminderDetail(
            serviceReminderId: Int,
            viewComments: Boolean = false,
            vehicleId: Int = -1,
            vehicleName: String? = null
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewServiceReminderDetail(
                serviceReminderId,
                viewComments,
                vehicleId,
                vehicleName
            )
        }

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections {
            return NavGraphDirections.actionGlobalViewShopDetails(shopId)
        }

        fun actionGlobalViewShopDirectory(): NavDirections {
            return NavGraphDirections.actionGlobalViewShopDirectory()
        }

        /**
         * `isLocal` defaults to false when it is not given.
         */
        fun actionGlobalViewSubmittedInspectionDetail(
            id: Int,
            isLocal: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(
                id,
                isLocal
            )
        }

        /**
         * `viewComments` defaults to true here, while the other detail wrappers default it to
         * false. `vehicleName` accepts null but has no default.
         */
        fun actionGlobalViewVehicleAssignmentDetail(
            vehicleAssignmentId: Int,
            vehicleId: Int,
            vehicleName: String?,
            viewComments: Boolean = true
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
                vehicleAssignmentId,
                vehicleId,
                vehicleName,
                viewComments
            )
        }

        /**
         * `id` and a nullable `name` are required; comments are off unless requested.
         */
        fun actionGlobalViewVehicleOverview(
            id: Int,
            name: String?,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleOverview(
                id,
                name,
                viewComments
            )
        }

        /**
         * Only the reminder id is required; `viewComments` defaults to false.
         */
        fun actionGlobalViewVehicleRenewalReminderDetail(
            vehicleRenewalReminderId: Int,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
                vehicleRenewalReminderId,
                viewComments
            )
        }

        fun actionGlobalViewVehicles(): NavDirections {
            return NavGraphDirections.actionGlobalViewVehicles()
        }

        /**
         * `workOrderNumber` is a nullable `String` and must be passed explicitly even when it is
         * null.
         */
        fun actionGlobalViewWorkOrderDetail(
            workOrderId: Int,
            workOrderNumber: String?,
            viewComments: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionGlobalViewWorkOrderDetail(
                workOrderId,
                workOrderNumber,
                viewComments
            )
        }

        fun actionGlobalViewWorkOrders(): NavDirections {
            return NavGraphDirections.actionGlobalViewWorkOrders()
        }

        /**
         * `url` and `token` are both non-null `String` values with no defaults, so swapping them
         * in a positional call still compiles. `title` accepts null but has no default.
         */
        fun actionGlobalWebAppView(
            url: String,
            token: String,
            title: String?
        ): NavDirections {
            return NavGraphDirections.actionGlobalWebAppView(
                url,
                token,
                title
            )
        }

        /**
         * `url` is non-null and `title` is nullable, and both are required.
         */
        fun actionGlobalWebViewFragment(
            url: String,
            title: String?
        ): NavDirections {
            return NavGraphDirections.actionGlobalWebViewFragment(
                url,
                title
            )
        }

        /**
         * Unlike the global contact functions, every parameter is optional here. `name` defaults
         * to an empty string rather than null, and `id` defaults to -1.
         */
        fun actionViewContacts(
            id: Int = -1,
            name: String? = "",
            viewComments: Boolean = false,
            viewDetails: Boolean = false
        ): NavDirections {
            return NavGraphDirections.actionViewContacts(
                id,
                name,
                viewComments,
                viewDetails
            )
        }
    }
}
