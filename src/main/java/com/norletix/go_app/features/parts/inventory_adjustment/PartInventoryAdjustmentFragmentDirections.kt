/*
 * Gathers the navigation actions reachable from the part inventory adjustment screen behind one
 * static entry point. Each action builds its NavDirections by forwarding its arguments to the
 * matching method of PartsGraphDirections. No state is held and no call order is needed, since
 * every method is a single delegation that returns the delegate's result. Defaults declared here
 * are filled in before the call, so a caller that omits an argument gets the value written in this
 * file, not any default the delegate may declare. Nothing here performs the navigation; it only
 * builds the directions.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.PartsGraphDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor blocks instantiation, so the class serves only as a namespace. Every
 * action is reached through the companion object, for example
 * PartInventoryAdjustmentFragmentDirections.actionGlobalBrowse().
 */
class PartInventoryAdjustmentFragmentDirections private constructor() {
  companion object {
      
    /**
     * The default requestKey is a literal string repeated in actionGlobalAddTreadDepths and
     * actionGlobalSelectListItem. Each method declares its own copy, so changing one default
     * leaves the others on the old key. Whatever key is given is forwarded unchanged along with
     * lifeExpectancy.
     */
    fun actionGlobalAddLifeExpectancy(
      lifeExpectancy: LifeExpectancy,
      requestKey: String = "SelectItemFragment.REQUEST"
    ): NavDirections = PartsGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)
        
    fun actionGlobalAddTreadDepths(
      treadDepths: TreadDepthsData,
      requestKey: String = "SelectItemFragment.REQUEST"
    ): NavDirections = PartsGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)
        
    /**
     * Arguments are passed by name, so the three optional ones, two of which are String?, stay
     * matched even if the delegate reorders its parameters. With all defaults, only vehicleId is
     * required, both strings go as null and saveOnInit is false.
     */
    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalAddVehicle(vehicleId = vehicleId,
        vehicleName = vehicleName,
        vehicleVinOrSn = vehicleVinOrSn,
        saveOnInit = saveOnInit)
        
    /**
     * webAppUrl defaults to an empty string, read as no address. navigationSourceKey has
     * no default and must be given, even if only as null.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = PartsGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)
        
    fun actionGlobalBrowse(): NavDirections = PartsGraphDirections.actionGlobalBrowse()
        
    fun actionGlobalHomeV2(): NavDirections = PartsGraphDirections.actionGlobalHomeV2()
        
    fun actionGlobalNotificationsFragment(): NavDirections =
        PartsGraphDirections.actionGlobalNotificationsFragment()
        
    /**
     * Both parameters are optional. A call with no arguments forwards part as null and
     * partLocationId as -1, and the delegate receives these values explicitly.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalPartsGraph(part, partLocationId)
        
    /**
     * shopName is nullable but has no default, so callers must pass it, even if only as null.
     */
    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        PartsGraphDirections.actionGlobalRateShop(shopId, shopName)
        
    fun actionGlobalSelectInspectionForm(): NavDirections =
        PartsGraphDirections.actionGlobalSelectInspectionForm()
        
    /**
     * selected defaults to -1 and title to the literal Select Item. items has no default and is
     * forwarded as the same array reference, not a copy.
     */
    fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item"
    ): NavDirections = PartsGraphDirections.actionGlobalSelectListItem(items, selected,
        requestKey, title)
        
    fun actionGlobalShopInstructions(): NavDirections =
        PartsGraphDirections.actionGlobalShopInstructions()
        
    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)
        
    /**
     * Uses a block body with an explicit return, which behaves the same as the expression bodies
     * around it. vehicleId falls back to -1 when omitted.
     */
    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections {
      return PartsGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
    }
        
    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
        
    /**
     * Has the same parameter list and named-argument forwarding as actionGlobalAddVehicle and
     * actionGlobalUpdateVehicleVin; only the delegate method differs. The three signatures are
     * kept alike only by hand in this file.
     */
    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId =
        vehicleId, vehicleName = vehicleName, vehicleVinOrSn = vehicleVinOrSn, saveOnInit =
        saveOnInit)
        
    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalUpdateVehicleVin(vehicleId = vehicleId,
        vehicleName = vehicleName, vehicleVinOrSn = vehicleVinOrSn, saveOnInit = saveOnInit)
        
    /**
     * From here on most actions forward by position, so the argument order must match the
     * delegate's parameter order. For example, swapping viewComments and viewDetails would still
     * compile because both are Boolean.
     */
    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)
        
    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)
        
    /**
     * Both arguments default to null, so a call with no arguments is accepted here and the nulls
     * go to the delegate unchanged.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = PartsGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
        
    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalViewEquipment(id)
        
    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)
        
    /**
     * featureImage, backgroundResId and detailsResId are all plain Int values. Only detailsResId
     * is optional, defaulting to -1, and action defaults to FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = PartsGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)
        
    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)
        
    fun actionGlobalViewImage(image: Image): NavDirections =
        PartsGraphDirections.actionGlobalViewImage(image)
        
    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
        
    /**
     * This is the longest positional forward, with thirteen arguments. issueName and issueNumber
     * are required but nullable. The defaults are mixed: assetName is null while name and
     * assetType are empty strings. A receiver can therefore see either null or an empty string
     * depending on which parameter was left out.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
        issueId, assetName, assetClickable, viewComments, commentableId, create, name,
        assetId, assetType, watchers)
        
    /**
     * Unlike actionGlobalViewIssue, assetName here defaults to an empty string rather than null.
     * The order also differs: id, commentableId, create, name, assetId, assetName, assetType,
     * watchers.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewIssues(id, commentableId,
        create, name, assetId, assetName, assetType, watchers)
        
    /**
     * state defaults to AttachmentViewModel.State.LOCAL, while the remote photo and document
     * actions below default to REMOTE. The three Boolean flags have no defaults and must be given.
     */
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = PartsGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)
        
    /**
     * commentableId is a Long with default -1L, unlike the Int ids elsewhere. All eight parameters
     * have defaults, and the String ones default to empty strings, never null.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)
        
    fun actionGlobalViewRemoteDocuments(
      canUpdate: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = PartsGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
        
    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = PartsGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)
        
    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)
        
    /**
     * The parameter order here is serviceReminderId, viewComments, vehicleId, vehicleName. This
     * differs from actionGlobalViewServiceEntryDetail, where vehicleId comes before viewComments.
     */
    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = PartsGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)
        
    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDetails(shopId)
        
    fun actionGlobalViewShopDirectory(): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDirectory()
        
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
        PartsGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)
        
    /**
     * viewComments defaults to true here, while every other viewComments default in this object is
     * false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)
        
    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)
        
    /**
     * Only vehicleRenewalReminderId is required. viewComments defaults to false, and both values
     * are forwarded in the same order.
     */
    fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments:
        Boolean = false): NavDirections =
        PartsGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)
        
    fun actionGlobalViewVehicles(): NavDirections = PartsGraphDirections.actionGlobalViewVehicles()
        
    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)
        
    fun actionGlobalViewWorkOrders(): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrders()
        
    /**
     * url and token are required non-null strings passed through unchanged. Only title may be
     * null, and it has no default.
     */
    fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
        PartsGraphDirections.actionGlobalWebAppView(url, token, title)
        
    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        PartsGraphDirections.actionGlobalWebViewFragment(url, title)
        
    /**
     * This is the only action whose name lacks the Global prefix. It still delegates to
     * PartsGraphDirections like the rest, with id defaulting to -1 and name to an empty string.
     */
    fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = PartsGraphDirections.actionViewContacts(id, name, viewComments,
        viewDetails)
  }
}
