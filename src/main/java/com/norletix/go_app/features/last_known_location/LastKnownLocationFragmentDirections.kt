/*
 * Gathers navigation actions in one place, each forwarding to NavGraphDirections. Every companion
 * function takes a destination's arguments, fills in Kotlin defaults for any the caller leaves
 * out, and passes them on unchanged and in the same order. It returns the NavDirections it gets
 * back. The class keeps no state and starts no navigation itself; callers must hand the returned
 * NavDirections to whatever performs the navigation.
 */
package com.norletix.go_app.features.last_known_location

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
 * The private constructor stops instances from being made, so the functions are reached only
 * through the companion object.
 */
public class LastKnownLocationFragmentDirections private constructor() {
	public companion object {
		public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

		/**
		 * The default requestKey is the literal "SelectItemFragment.REQUEST", the same default
		 * used by actionGlobalAddTreadDepths and actionGlobalSelectListItem. Callers that omit it
		 * therefore all pass one shared key value.
		 */
		public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
				requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
				NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

		public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
				requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
				NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

		/**
		 * actionGlobalAddVehicle, actionGlobalUpdateEquipmentSerialNumber and
		 * actionGlobalUpdateVehicleVin take identical parameters and defaults. For example,
		 * actionGlobalAddVehicle(7) forwards (7, null, null, false).
		 */
		public fun actionGlobalAddVehicle(
				vehicleId: Int,
				vehicleName: String? = null,
				vehicleVinOrSn: String? = null,
				saveOnInit: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
				vehicleVinOrSn, saveOnInit)

		/**
		 * When omitted, webAppUrl is an empty string (no URL), and that value is
		 * forwarded unchanged.
		 */
		public fun actionGlobalAppFeedback(navigationSourceKey: String?,
				webAppUrl: String = ""): NavDirections =
				NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

		public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

		public fun actionGlobalNotificationsFragment(): NavDirections =
				NavGraphDirections.actionGlobalNotificationsFragment()

		/**
		 * Both arguments are optional, so a call with none forwards (null, -1) unchanged.
		 */
		public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1):
				NavDirections = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

		public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
				NavGraphDirections.actionGlobalRateShop(shopId, shopName)

		public fun actionGlobalSelectInspectionForm(): NavDirections =
				NavGraphDirections.actionGlobalSelectInspectionForm()

		/**
		 * Only items is required; selected defaults to -1 and title to "Select Item".
		 */
		public fun actionGlobalSelectListItem(
			items: Array<SelectItemFragment.Selectable>,
			selected: Int = -1,
			requestKey: String = "SelectItemFragment.REQUEST",
			title: String = "Select Item",
		): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
				title)

		public fun actionGlobalShopInstructions(): NavDirections =
				NavGraphDirections.actionGlobalShopInstructions()

		public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
				NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

		public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1):
				NavDirections = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

		public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
				NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

		public fun actionGlobalUpdateEquipmentSerialNumber(
				vehicleId: Int,
				vehicleName: String? = null,
				vehicleVinOrSn: String? = null,
				saveOnInit: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
				vehicleName, vehicleVinOrSn, saveOnInit)

		public fun actionGlobalUpdateVehicleVin(
				vehicleId: Int,
				vehicleName: String? = null,
				vehicleVinOrSn: String? = null,
				saveOnInit: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
				vehicleVinOrSn, saveOnInit)

		/**
		 * Shares its parameter list and defaults with actionGlobalViewContactOverview. id and name
		 * have no default and must be passed, although name may be null, and both flags default to
		 * false.
		 */
		public fun actionGlobalViewContactDetails(
				id: Int,
				name: String?,
				viewComments: Boolean = false,
				viewDetails: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
				viewDetails)

		public fun actionGlobalViewContactOverview(
				id: Int,
				name: String?,
				viewComments: Boolean = false,
				viewDetails: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
				viewDetails)

		/**
		 * Both arguments are nullable and default to null, and nothing here checks that either is
		 * supplied. A call with no arguments forwards (null, null).
		 */
		public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? =
				null): NavDirections = NavGraphDirections.actionGlobalViewDocument(document,
				aiInvoiceDoc)

		public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
				NavGraphDirections.actionGlobalViewEquipment(id)

		public fun actionGlobalViewEquipmentDetail(
			id: Int,
			name: String?,
			viewComments: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

		/**
		 * Only featureImage, title, details and backgroundResId are required. Left out,
		 * detailsResId becomes -1, continueText null and action FeatureAlertActions.None.
		 */
		public fun actionGlobalViewFeatureAlert(
			featureImage: Int,
			title: String,
			details: String,
			backgroundResId: Int,
			detailsResId: Int = -1,
			continueText: String? = null,
			action: FeatureAlertActions = FeatureAlertActions.None,
		): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
				details, backgroundResId, detailsResId, continueText, action)

		public fun actionGlobalViewFuelEntryDetail(
				fuelEntryId: Int = -1,
				fuelEntryDate: String? = null,
				viewComments: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
				fuelEntryDate, viewComments)

		public fun actionGlobalViewImage(image: Image): NavDirections =
				NavGraphDirections.actionGlobalViewImage(image)

		public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
				NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
				vehicleId)

		/**
		 * Only issueName and issueNumber lack defaults. A call passing just those two forwards -1
		 * for id, issueId, commentableId and assetId. It also forwards null for assetName, "" for
		 * name and assetType, true for assetClickable, and false for the other flags.
		 */
		public fun actionGlobalViewIssue(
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
		 * Here assetName defaults to "", whereas actionGlobalViewIssue defaults it to null, so the
		 * two functions forward different values when it is omitted.
		 */
		public fun actionGlobalViewIssues(
			id: Int = -1,
			commentableId: Int = -1,
			create: Boolean = false,
			name: String? = "",
			assetId: Int = -1,
			assetName: String? = "",
			assetType: String? = "",
			watchers: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
				assetId, assetName, assetType, watchers)

		/**
		 * state defaults to AttachmentViewModel.State.LOCAL here, while the remote photo and
		 * document functions below default it to REMOTE.
		 */
		public fun actionGlobalViewLocalPhotos(
			canCreate: Boolean,
			canDelete: Boolean,
			showProfileOption: Boolean,
			state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
		): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
				showProfileOption, state)

		/**
		 * commentableId is a Long here, while the ids in the other functions are Int. The String
		 * parameters default to "" rather than null, so none of them is nullable.
		 */
		public fun actionGlobalViewMentionComments(
			commentableId: Long = -1,
			commentableType: String = "",
			localMode: Boolean = false,
			localCanCreate: Boolean = false,
			localModeAssetName: String = "",
			localModeAssetId: Int = -1,
			localModeAssetType: String = "",
			focusKeyboard: Boolean = false,
		): NavDirections =
				NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType,
				localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
				focusKeyboard)

		public fun actionGlobalViewRemoteDocuments(
			canUpdate: Boolean,
			state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
		): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

		public fun actionGlobalViewRemotePhotos(
			canCreate: Boolean,
			canDelete: Boolean,
			showProfileOption: Boolean,
			state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
		): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
				showProfileOption, state)

		/**
		 * Here vehicleId comes before viewComments, but actionGlobalViewServiceReminderDetail puts
		 * viewComments first. Positional calls must therefore follow each function's own order.
		 */
		public fun actionGlobalViewServiceEntryDetail(
			serviceEntryId: Int,
			vehicleId: Int = -1,
			viewComments: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
				vehicleId, viewComments)

		/**
		 * A call with only serviceReminderId = 3 forwards (3, false, -1, null).
		 */
		public fun actionGlobalViewServiceReminderDetail(
			serviceReminderId: Int,
			viewComments: Boolean = false,
			vehicleId: Int = -1,
			vehicleName: String? = null,
		): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
				viewComments, vehicleId, vehicleName)

		public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
				NavGraphDirections.actionGlobalViewShopDetails(shopId)

		public fun actionGlobalViewShopDirectory(): NavDirections =
				NavGraphDirections.actionGlobalViewShopDirectory()

		public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
				NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id,
				isLocal)

		/**
		 * viewComments defaults to true here, unlike the other detail functions, where it defaults
		 * to false.
		 */
		public fun actionGlobalViewVehicleAssignmentDetail(
				vehicleAssignmentId: Int,
				vehicleId: Int,
				vehicleName: String?,
				viewComments: Boolean = true,
		): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
				vehicleId, vehicleName, viewComments)

		public fun actionGlobalViewVehicleOverview(
			id: Int,
			name: String?,
			viewComments: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

		public fun actionGlobalViewVehicleRenewalReminderDetail(
				vehicleRenewalReminderId: Int,
				viewComments: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
				viewComments)

		public fun actionGlobalViewVehicles(): NavDirections =
				NavGraphDirections.actionGlobalViewVehicles()

		public fun actionGlobalViewWorkOrderDetail(
			workOrderId: Int,
			workOrderNumber: String?,
			viewComments: Boolean = false,
		): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
				workOrderNumber, viewComments)

		public fun actionGlobalViewWorkOrders(): NavDirections =
				NavGraphDirections.actionGlobalViewWorkOrders()

		/**
		 * All three arguments are required, though title may be null. url and token are forwarded
		 * exactly as given.
		 */
		public fun actionGlobalWebAppView(
			url: String,
			token: String,
			title: String?,
		): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

		public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
				NavGraphDirections.actionGlobalWebViewFragment(url, title)

		/**
		 * Despite lacking the Global prefix, this function delegates to NavGraphDirections like
		 * the others. Every argument has a default, so actionViewContacts() forwards (-1, "",
		 * false, false).
		 */
		public fun actionViewContacts(
			id: Int = -1,
			name: String? = "",
			viewComments: Boolean = false,
			viewDetails: Boolean = false,
		): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
	}
}
