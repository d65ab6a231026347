/*
 * Gives screens in the contacts feature typed entry points to the app's global navigation actions.
 * Each companion function takes the destination's arguments, fills in Kotlin defaults for any that
 * are omitted, and forwards them unchanged to the same-named NavGraphDirections factory, returning
 * the NavDirections it builds. Nothing is stored or checked here. The private constructor and
 * companion object mean callers use the functions statically, as in
 * ContactsFragmentDirections.actionGlobalViewIssue(...). The defaults matter because they are what
 * the destination receives: an omitted Int id arrives as -1, and an omitted nullable string
 * arrives as null or as an empty string, depending on the function.
 */
package com.norletix.go_app.features.contacts

import androidx.compose.runtime.internal.StabilityInferred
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

@StabilityInferred(parameters = 1)
class ContactsFragmentDirections private constructor() {
  companion object {
    /**
     * This default request key is shared with actionGlobalAddTreadDepths and
     * actionGlobalSelectListItem. If two of these screens are opened without an explicit
     * requestKey, both use the identical key.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(
        	lifeExpectancy = lifeExpectancy,
        	requestKey = requestKey
        )

    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String = "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(
        	treadDepths = treadDepths,
        	requestKey = requestKey
        )

    /**
     * This has the same four parameters and defaults as actionGlobalUpdateEquipmentSerialNumber
     * and actionGlobalUpdateVehicleVin; only the target action differs, so keep the three aligned
     * when the arguments of one change. Only vehicleId is required, and saveOnInit is false unless
     * passed.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(
        	vehicleId = vehicleId,
        	vehicleName = vehicleName, 
        	vehicleVinOrSn = vehicleVinOrSn, 
        	saveOnInit = saveOnInit
        )

    /**
     * navigationSourceKey has no default and may be null. webAppUrl becomes an empty string (no
     * URL) when omitted.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
        NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * With no arguments, the destination gets a null part and a partLocationId of -1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    /**
     * shopName has no default, so callers must pass it explicitly even when it is null.
     */
    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * items is the only required argument. selected is sent as -1 when the caller marks no
     * preselected entry, and title falls back to the fixed English text "Select Item" rather than
     * a string resource.
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item"
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(
        	items = items,
        	selected = selected,
        	requestKey = requestKey,
        	title = title
        )

    public fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * Unlike actionGlobalShopInstructionsBottomSheet, the id here is optional and defaults to -1.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(
        	vehicleId = vehicleId,
        	vehicleName = vehicleName, 
        	vehicleVinOrSn = vehicleVinOrSn, 
        	saveOnInit = saveOnInit
        )

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(
        	vehicleId = vehicleId,
        	vehicleName = vehicleName, 
        	vehicleVinOrSn = vehicleVinOrSn, 
        	saveOnInit = saveOnInit
        )

    /**
     * This takes the same arguments as actionGlobalViewContactOverview; the two differ only in
     * which NavGraphDirections action they call. Both flags default to false.
     */
    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(
        	id = id,
        	name = name, 
        	viewComments = viewComments, 
        	viewDetails = viewDetails
        )

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(
        	id = id,
        	name = name, 
        	viewComments = viewComments, 
        	viewDetails = viewDetails
        )

    /**
     * Both arguments default to null and are forwarded by position, so a bare call sends two
     * nulls. The order, document and then aiInvoiceDoc, must match the factory's order.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    public fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * featureImage, title, details and backgroundResId are required. detailsResId defaults to -1,
     * continueText to null and action to FeatureAlertActions.None.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(
        	featureImage = featureImage,
        	title = title, 
        	details = details, 
        	backgroundResId = backgroundResId, 
        	detailsResId = detailsResId, 
        	continueText = continueText, 
        	action = action
        )

    /**
     * Every argument is optional, so a bare call forwards a fuelEntryId of -1, a null date and
     * viewComments false.
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(
        	fuelEntryId = fuelEntryId,
        	fuelEntryDate = fuelEntryDate, 
        	viewComments = viewComments
        )

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * Both ids are Int and are forwarded by position. If NavGraphDirections swapped its parameter
     * order, inspectionFormId and vehicleId would be exchanged with no compile error.
     */
    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * Only issueName and issueNumber lack defaults, and both are nullable. The defaults for a
     * missing value are mixed: assetName defaults to null, but name and assetType default to an
     * empty string, so the destination can receive either form. assetClickable is the one flag
     * here that defaults to true.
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
      watchers: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(
        	issueName = issueName,
        	issueNumber = issueNumber, 
        	id = id, 
        	issueId = issueId, 
        	assetName = assetName, 
        	assetClickable = assetClickable, 
        	viewComments = viewComments, 
        	commentableId = commentableId, 
        	create = create, 
        	name = name, 
        	assetId = assetId, 
        	assetType = assetType, 
        	watchers = watchers
        )

    /**
     * Every argument is optional. Here assetName defaults to an empty string, whereas
     * actionGlobalViewIssue defaults it to null.
     */
    public fun actionGlobalViewIssues(
      id: Int = -1,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(
        	id = id,
        	commentableId = commentableId, 
        	create = create, 
        	name = name, 
        	assetId = assetId, 
        	assetName = assetName, 
        	assetType = assetType, 
        	watchers = watchers
        )

    /**
     * This differs from actionGlobalViewRemotePhotos only in the default state, which is LOCAL
     * here and REMOTE there. Passing state explicitly overrides that difference.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(
        	canCreate = canCreate,
        	canDelete = canDelete, 
        	showProfileOption = showProfileOption, 
        	state = state
        )

    /**
     * commentableId is a Long with a default of -1L, unlike the Int ids elsewhere in this object.
     * Every parameter is non-null and each string defaults to an empty string, so the destination
     * never receives null from this function.
     */
    public fun actionGlobalViewMentionComments(
      commentableId: Long = -1L,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(
        	commentableId = commentableId,
        	commentableType = commentableType, 
        	localMode = localMode, 
        	localCanCreate = localCanCreate, 
        	localModeAssetName = localModeAssetName, 
        	localModeAssetId = localModeAssetId, 
        	localModeAssetType = localModeAssetType, 
        	focusKeyboard = focusKeyboard
        )

    /**
     * canUpdate is required and state defaults to REMOTE; both are forwarded by position.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
        NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(
        	canCreate = canCreate,
        	canDelete = canDelete, 
        	showProfileOption = showProfileOption, 
        	state = state
        )

    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(
        	serviceEntryId = serviceEntryId,
        	vehicleId = vehicleId, 
        	viewComments = viewComments
        )

    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(
        	serviceReminderId = serviceReminderId,
        	viewComments = viewComments, 
        	vehicleId = vehicleId, 
        	vehicleName = vehicleName
        )

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, the opposite of every other function in this object that
     * has a viewComments parameter. Omitting it therefore sends the flag set.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
        	vehicleAssignmentId = vehicleAssignmentId,
        	vehicleId = vehicleId, 
        	vehicleName = vehicleName, 
        	viewComments = viewComments
        )

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(
        	id = id,
        	name = name, 
        	viewComments = viewComments
        )

    public fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
        	vehicleRenewalReminderId = vehicleRenewalReminderId,
        	viewComments = viewComments
        )

    public fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(
        	workOrderId = workOrderId,
        	workOrderNumber = workOrderNumber, 
        	viewComments = viewComments
        )

    public fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * url, token and title are forwarded by position. url and token are both String, so if the
     * factory's order differed they would be swapped with no compile error.
     */
    public fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebAppView(url, token, title)

    /**
     * This takes the same arguments as actionGlobalWebAppView except for token.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This is the only function here whose name lacks the Global prefix. Every argument is
     * optional, and name defaults to an empty string, whereas the contact detail and overview
     * actions require name.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionViewContacts(
        	id = id,
        	name = name, 
        	viewComments = viewComments, 
        	viewDetails = viewDetails
        )
  }
}
