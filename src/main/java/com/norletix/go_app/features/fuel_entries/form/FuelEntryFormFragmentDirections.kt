/*
 * Collects the app-wide navigation actions that the fuel entry form can trigger, so the form
 * builds NavDirections through its own class rather than the shared graph object. Every function
 * passes its arguments in the same order to the NavGraphDirections factory of the same name and
 * returns that result unchanged; the part detail action is the one exception, because it converts
 * its Part and calls a differently named factory. The class keeps no state. Defaults declared here
 * are filled in before forwarding, so a call that leaves out an argument sends these values.
 */
package com.norletix.go_app.features.fuel_entries.form

import androidx.navigation.NavDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.features.parts.list.data.mapper.toNewPart
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor means nothing can create an instance, so the companion functions are the
 * only way in.
 */
class FuelEntryFormFragmentDirections private constructor() {
  companion object {
    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()
    
    fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)
    
    /**
     * Only the first four arguments are required. By default detailsResId is -1, continueText is
     * null and action is FeatureAlertActions.None. All seven are passed on by position, so
     * reordering the parameters here changes which value lands in which slot of the factory.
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
     * Takes the same four arguments as the contact details action below and forwards them the same
     * way; only the factory called differs.
     */
    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)
    
    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)
    
    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)
    
    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)
    
    /**
     * Goes to the parts graph rather than a factory named after this action, and first turns the
     * Part into its new model with toNewPart. The safe call keeps a null part null, so a call with
     * no part still sends null along with partLocationId, which defaults to -1.
     */
    fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part?.toNewPart(), partLocationId)
    
    /**
     * Every argument is optional, so a bare call forwards fuelEntryId -1, a null date and
     * viewComments false.
     */
    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
        viewComments)
    
    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)
    
    /**
     * Uses the same parameter list as the equipment serial number and add vehicle actions. All
     * three send vehicleVinOrSn third and saveOnInit last, with saveOnInit false by default.
     */
    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)
    
    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)
    
    /**
     * The remote and local photo actions take the same three flags and differ only in the default
     * state, REMOTE here and LOCAL below. A state passed in is forwarded as given, even if it does
     * not match the function's name.
     */
    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)
    
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)
    
    /**
     * State defaults to REMOTE, the same as the remote photo action.
     */
    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
        NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)
    
    /**
     * Both arguments default to null, so the destination may get a Document, an FlFile, both or
     * neither; nothing here checks that one is set.
     */
    fun actionGlobalViewDocument(
      document: Document? = null,
      aiInvoiceDoc: FlFile? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)
    
    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
        viewComments)
    
    /**
     * Here viewComments comes before vehicleId, and the factory gets them in that order. For
     * example, a call with (7, vehicleId = 3) sends 7, false, 3, null.
     */
    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)
    
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)
    
    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
        viewComments)
    
    /**
     * viewComments defaults to false, as it does in the other detail actions.
     */
    fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean
        = false): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)
    
    fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()
    
    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)
    
    /**
     * The url and title are passed through with no checks.
     */
    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)
    
    fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()
    
    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)
    
    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)
    
    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)
    
    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)
    
    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)
    
    /**
     * Every argument has a default. A bare call sends commentableId -1L, empty strings for
     * commentableType and the two local asset text fields, localModeAssetId -1, and false for
     * localMode, localCanCreate and focusKeyboard.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType,
        localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType,
        focusKeyboard)
    
    /**
     * name, assetName and assetType are nullable but default to empty strings, so leaving one out
     * sends "" while passing null sends null. id, commentableId and assetId each default to -1 on
     * their own.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId, assetName,
        assetType, watchers)
  }
}
