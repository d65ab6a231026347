/*
 * Provides navigation actions for the fuel entry detail screen, each returning a NavDirections
 * object by forwarding its arguments unchanged, and in the same order, to the matching function on
 * NavGraphDirections. No logic, validation or state lives here. Defaults declared on these
 * parameters are applied before the call, so a caller that omits an argument gets the default
 * written in this file. Nothing here navigates by itself; the caller must hand the result to the
 * navigation controller. Any change to a signature or default must be kept in step with
 * NavGraphDirections.
 */
package com.norletix.go_app.features.fuel_entries.detail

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
 * The private constructor blocks instances, so each action is reached only through the companion,
 * as in FuelEntryDetailFragmentDirections.actionGlobalBrowse().
 */
class FuelEntryDetailFragmentDirections private constructor() {
  companion object {
    /**
     * requestKey defaults to the literal "SelectItemFragment.REQUEST". actionGlobalAddTreadDepths
     * and actionGlobalSelectListItem use the same text, so changing one default without the others
     * makes them disagree.
     */
    fun actionGlobalAddLifeExpectancy(
      lifeExpectancy: LifeExpectancy,
      requestKey: String = "SelectItemFragment.REQUEST",
    ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy,
        requestKey)
    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths,
        requestKey)

    /**
     * Only vehicleId is required; the name and VIN or serial number default to null, and
     * saveOnInit defaults to false. actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalUpdateVehicleVin take the same four parameters with the same defaults.
     */
    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)
    /**
     * navigationSourceKey has no default and must be given, even as null. webAppUrl falls back to
     * an empty string, read as no URL.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    /**
     * Actions with no parameters, like this one, simply return the matching NavGraphDirections
     * result.
     */
    fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()
    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()
    fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()
    /**
     * Both arguments are optional, so actionGlobalPartsGraph() forwards a null part and -1 as the
     * location id.
     */
    fun actionGlobalPartsGraph(
      part: Part? = null,
      partLocationId: Int = -1,
    ): NavDirections = NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)
    fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()
    /**
     * items is the only required argument. selected defaults to -1, the request key to the shared
     * literal, and title to the fixed English text "Select Item", which is written here rather
     * than taken from resources.
     */
    fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()
    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)
    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)
    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)
    /**
     * Contact details and contact overview share this signature, with both flags false by default,
     * so actionGlobalViewContactDetails(7, "A") forwards (7, "A", false, false).
     */
    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name,
        viewComments, viewDetails)
    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name,
        viewComments, viewDetails)
    /**
     * Both arguments are nullable and default to null, so a call with no arguments passes neither
     * a Document nor an FlFile.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)
    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name,
        viewComments)
    /**
     * Four arguments are required. detailsResId defaults to -1, continueText to null and action to
     * FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
        backgroundResId, detailsResId, continueText, action)
    /**
     * Every argument is optional here: fuelEntryId falls back to -1, the date to null and
     * viewComments to false.
     */
    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)
    fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)
    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
    /**
     * issueName and issueNumber come first and have no default, though both are nullable; the
     * other eleven parameters take defaults. name and assetType default to an empty string, while
     * assetName defaults to null, so the target can see either form for an absent value. With this
     * many trailing Int, Boolean and String? values, named arguments keep a positional call from
     * landing a value in the wrong slot of the same type.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId,
        assetName, assetClickable, viewComments, commentableId, create, name,
        assetId, assetType, watchers)
    /**
     * Unlike actionGlobalViewIssue, assetName here defaults to an empty string, matching name and
     * assetType.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId,
        create, name, assetId, assetName, assetType, watchers)
    /**
     * The three flags have no default, and state defaults to LOCAL. actionGlobalViewRemotePhotos
     * takes the same flags but defaults to REMOTE.
     */
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)
    /**
     * commentableId is a Long rather than an Int like the other ids in this file. The String
     * parameters are non-nullable, so they default to an empty string instead of null.
     */
    fun actionGlobalViewMentionComments(
      commentableId: Long = -1,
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
     * canUpdate is required and state defaults to REMOTE. There are no create or delete flags as
     * on the photo actions.
     */
    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections =
        NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate,
        canDelete, showProfileOption, state)
    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)
    /**
     * viewComments comes before vehicleId here, the reverse of actionGlobalViewServiceEntryDetail.
     * A positional call copied between the two is rejected by the compiler, because the Int and
     * Boolean slots differ.
     */
    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)
    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)
    fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()
    /**
     * isLocal defaults to false, so the local flag reaches the target only when true is passed
     * explicitly.
     */
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id,
        isLocal)
    /**
     * viewComments defaults to true here, whereas every other action in this file with that
     * parameter defaults it to false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)
    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name,
        viewComments)
    fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments:
        Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()
    /**
     * workOrderNumber is a nullable String, not an Int, and is forwarded as given.
     */
    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
        viewComments)
    fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()
    /**
     * url and token are required non-null Strings, and only title may be null.
     */
    fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)
    /**
     * Differs from actionGlobalWebAppView only in taking no token.
     */
    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)
    /**
     * This is the only action without the Global prefix, yet it still forwards to
     * NavGraphDirections. Every parameter is optional, and name defaults to an empty string,
     * whereas the other contact actions require name.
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
