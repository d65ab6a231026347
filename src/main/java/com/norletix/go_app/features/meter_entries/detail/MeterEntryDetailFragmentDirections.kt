/*
 * Builds navigation directions for a set of destinations, using only stateless factory functions
 * that hold no state of their own, so they can be called in any order. Each function passes its
 * arguments unchanged and in the same order to the same-named function on
 * MeterEntryDetailDirections and returns the NavDirections that comes back. Defaults are written
 * here, so a caller that leaves out an argument gets the value shown in this signature.
 */
package com.norletix.go_app.features.meter_entries.detail

import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections

import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.MeterEntryDetailDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor means the class is never instantiated; callers reach the functions only
 * through the companion object, as in MeterEntryDetailFragmentDirections.actionGlobalBrowse().
 */
@StabilityInferred(parameters = 1)
class MeterEntryDetailFragmentDirections private constructor() {
  /**
   * Every function in this companion has a NavDirections return type, and none of them reads or
   * changes shared data.
   */
  companion object {
    /**
     * The default requestKey here is the same literal used by actionGlobalAddTreadDepths and
     * actionGlobalSelectListItem. Callers that leave it out of all three get one shared key.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        MeterEntryDetailDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        MeterEntryDetailDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * This signature is identical to actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalUpdateVehicleVin. Calling the wrong one of the three still compiles, so only the
     * function name picks the destination. With just vehicleId = 7, the call forwards (7, null,
     * null, false).
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
            saveOnInit)

    /**
     * navigationSourceKey has no default and must be passed, even as null. webAppUrl defaults to an
     * empty string, read as no URL.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?,
        webAppUrl: String = ""): NavDirections =
        MeterEntryDetailDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    /**
     * Functions with no parameters, like this one, forward an empty call and return its result
     * directly.
     */
    public fun actionGlobalBrowse(): NavDirections = MeterEntryDetailDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = MeterEntryDetailDirections.actionGlobalHomeV2()

    public
        fun actionGlobalNotificationsFragment(): NavDirections = MeterEntryDetailDirections.actionGlobalNotificationsFragment()

    /**
     * Both parameters have defaults, so a call with no arguments forwards part = null and
     * partLocationId = -1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        MeterEntryDetailDirections.actionGlobalPartsGraph(part, partLocationId)

    /**
     * shopName is nullable but has no default, so callers must pass it explicitly, even as null.
     */
    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        MeterEntryDetailDirections.actionGlobalRateShop(shopId, shopName)

    public
        fun actionGlobalSelectInspectionForm(): NavDirections = MeterEntryDetailDirections.actionGlobalSelectInspectionForm()

    /**
     * A call with only items forwards selected = -1, requestKey = "SelectItemFragment.REQUEST" and
     * title = "Select Item". The array is passed on as the same reference.
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item"
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

    public
        fun actionGlobalShopInstructions(): NavDirections = MeterEntryDetailDirections.actionGlobalShopInstructions()

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        MeterEntryDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * Leaving out vehicleId forwards -1, while actionGlobalShopInstructionsBottomSheet and
     * actionGlobalShowVehiclePickupDialogFragment require a shopId and have no default.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1):
        NavDirections =
        MeterEntryDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        MeterEntryDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
            vehicleName, vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
            vehicleVinOrSn, saveOnInit)

    /**
     * This signature is identical to actionGlobalViewContactOverview. Swapping one call for the
     * other compiles without complaint, so check the name when editing call sites.
     */
    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewContactDetails(id, name, viewComments,
            viewDetails)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewContactOverview(id, name, viewComments,
            viewDetails)

    /**
     * Both parameters default to null, so actionGlobalViewDocument() with no arguments is valid
     * and forwards (null, null).
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = MeterEntryDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    /**
     * The id defaults to -1, unlike actionGlobalViewEquipmentDetail, where id and name have no
     * default.
     */
    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewEquipment(id)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * Only detailsResId, continueText and action have defaults. They are -1, null and
     * FeatureAlertActions.None, so a four-argument call forwards exactly those three values after
     * backgroundResId.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
            backgroundResId, detailsResId, continueText, action)

    /**
     * All three parameters have defaults, so actionGlobalViewFuelEntryDetail() forwards (-1, null,
     * false).
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
            viewComments)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewImage(image)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections =
        MeterEntryDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * Only issueName and issueNumber are required. For example, actionGlobalViewIssue("a", "b")
     * forwards id = -1, issueId = -1, assetName = null, assetClickable = true, viewComments =
     * false, commentableId = -1, create = false, name = "", assetId = -1, assetType = "", watchers
     * = false. assetName defaults to null here, but name and assetType default to "".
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
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId,
            assetName, assetClickable, viewComments, commentableId, create, name, assetId,
            assetType, watchers)

    /**
     * Unlike actionGlobalViewIssue, assetName defaults to "" here rather than null, and the
     * parameter order differs. Use named arguments when moving calls between the two functions.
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
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId,
            assetName, assetType, watchers)

    /**
     * The state defaults to AttachmentViewModel.State.LOCAL. The remote photo and document
     * functions below default to State.REMOTE, so only the explicit state argument overrides that
     * split.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
            showProfileOption, state)

    /**
     * commentableId is a Long, unlike the Int ids elsewhere, so an Int variable must be converted
     * with toLong(), though a literal such as 5 is accepted directly. All defaults are -1, "" or
     * false, so a call with no arguments is valid.
     */
    public fun actionGlobalViewMentionComments(
      commentableId: Long = -1,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewMentionComments(commentableId, commentableType,
            localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
            focusKeyboard)

    /**
     * Unlike the photo functions, this one takes only canUpdate plus state, and has no separate
     * create or delete flags.
     */
    public fun actionGlobalViewRemoteDocuments(
      canUpdate: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = MeterEntryDetailDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
            showProfileOption, state)

    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
            viewComments)

    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
            viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewShopDetails(shopId)

    public
        fun actionGlobalViewShopDirectory(): NavDirections = MeterEntryDetailDirections.actionGlobalViewShopDirectory()

    /**
     * The isLocal flag defaults to false, so a call with only an id forwards (id, false).
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections =
        MeterEntryDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, while every other viewComments parameter in this object
     * defaults to false. A call that leaves it out therefore forwards true.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
            vehicleId, vehicleName, viewComments)

    /**
     * Here id and name are required, though name may be null. A call with two arguments forwards
     * viewComments = false.
     */
    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * The id is required; viewComments defaults to false.
     */
    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
            viewComments)

    public fun actionGlobalViewVehicles(): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewVehicles()

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
            viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections =
        MeterEntryDetailDirections.actionGlobalViewWorkOrders()

    /**
     * All three parameters must be passed. url and token are non-null Strings, while title accepts
     * null.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?
    ): NavDirections = MeterEntryDetailDirections.actionGlobalWebAppView(url, token, title)

    /**
     * This takes the same url and title as actionGlobalWebAppView but has no token parameter.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        MeterEntryDetailDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This is the only function without the Global prefix in its name. Every parameter has a
     * default, and name defaults to "" rather than null, so actionViewContacts() forwards (-1, "",
     * false, false).
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections =
        MeterEntryDetailDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }
}
