/*
 * Builds the NavDirections values used to navigate away from the part location detail screen. Five
 * private data classes each pair a fixed action id with a Bundle holding their Int fields.
 * Matching companion functions build those classes. Every other companion function passes its
 * arguments unchanged, and in the same order, to PartsGraphDirections. The caller gets only the
 * NavDirections interface, so any code that consumes directions can use a local action and a
 * graph-wide action in the same way.
 */
package com.norletix.go_app.features.parts.part_location_detail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.PartsGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor blocks any instance from being made. The companion functions are the
 * only way in, and none of them needs or keeps any state between calls.
 */
class PartLocationDetailFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same partLocationId are equal. There is no default
   * value, so the caller must always give an id.
   */
  private data class ActionViewPartLocationSets(
    val partLocationId: Int
  ) : NavDirections {
    /**
     * This id must match an action that the navigation graph defines for the current destination.
     * Otherwise the navigation library cannot resolve where to go.
     */
    override val actionId: Int = R.id.action_view_part_location_sets

    /**
     * The getter builds a new Bundle on every read. Changing one returned Bundle has no effect on
     * the next read.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        // The key string must match the argument name the destination declares. A typo here is not
        // caught at compile time and shows up only when the destination reads the argument.
        putInt("partLocationId", this@ActionViewPartLocationSets.partLocationId)
      }
  }

  /**
   * Both fields default to -1, and that value is written into the Bundle as is. For example,
   * actionEditPartLocation(partId = 7) yields partId=7 and partLocationId=-1.
   */
  private data class ActionEditPartLocation(
    val partId: Int = -1,
    val partLocationId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_edit_part_location

    override val arguments: Bundle
      get() = Bundle().apply {
        // Both keys are always put, even when a value is still the default. The destination
        // therefore always finds both arguments.
        putInt("partId", this@ActionEditPartLocation.partId)
        putInt("partLocationId", this@ActionEditPartLocation.partLocationId)
      }
  }

  /**
   * Unlike the edit and add-to-work-order directions, neither field has a default. The compiler
   * forces callers to supply both ids.
   */
  private data class ActionNewPartInventoryAdjustment(
    val partId: Int,
    val partLocationId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_new_part_inventory_adjustment

    override val arguments: Bundle
      get() = Bundle().apply {
        putInt("partId", this@ActionNewPartInventoryAdjustment.partId)
        putInt("partLocationId", this@ActionNewPartInventoryAdjustment.partLocationId)
      }
  }

  /**
   * This class and ActionAddPartToWorkOrderV2 carry the same two fields under the same keys. They
   * differ only in the action id and in whether defaults exist. So the choice between the two
   * decides which destination opens, not what data it receives.
   */
  private data class ActionAddPartToWorkOrder(
    val partId: Int = -1,
    val partLocationId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_add_part_to_work_order

    override val arguments: Bundle
      get() = Bundle().apply {
        putInt("partId", this@ActionAddPartToWorkOrder.partId)
        putInt("partLocationId", this@ActionAddPartToWorkOrder.partLocationId)
      }
  }

  private data class ActionAddPartToWorkOrderV2(
    val partId: Int,
    val partLocationId: Int
  ) : NavDirections {
    /**
     * This is the only thing that separates it from ActionAddPartToWorkOrder. A caller picking the
     * wrong factory reaches the other destination with identical arguments.
     */
    override val actionId: Int = R.id.action_add_part_to_work_order_v2

    override val arguments: Bundle
      get() = Bundle().apply {
        putInt("partId", this@ActionAddPartToWorkOrderV2.partId)
        putInt("partLocationId", this@ActionAddPartToWorkOrderV2.partLocationId)
      }
  }

  /**
   * Each function takes its parameters in the same order as the PartsGraphDirections function it
   * calls and forwards them by position. Several calls pass runs of parameters of the same type.
   * Reordering parameters here without matching the callee would silently swap values instead of
   * failing to compile.
   */
  companion object {
    /**
     * Here and in the two vehicle-update functions below, both nullable strings default to null
     * and saveOnInit defaults to false.
     */
    fun actionGlobalAddVehicle(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false
    ): NavDirections =
        PartsGraphDirections.actionGlobalAddVehicle(vehicleId,
        vehicleName,
        vehicleVinOrSn,
        saveOnInit)

    fun actionGlobalNotificationsFragment(): NavDirections =
        PartsGraphDirections.actionGlobalNotificationsFragment()

    /**
     * The default requestKey string is the same one used by actionGlobalAddLifeExpectancy and
     * actionGlobalAddTreadDepths. A selected of -1 is forwarded unchanged.
     */
    fun actionGlobalSelectListItem(
        items: Array<SelectItemFragment.Selectable>,
        selected: Int = -1,
        requestKey: String = "SelectItemFragment.REQUEST",
        title: String = "Select Item"
    ): NavDirections = PartsGraphDirections.actionGlobalSelectListItem(items,
        selected,
        requestKey,
        title)

    /**
     * This has the same signature and defaults as actionGlobalAddVehicle and
     * actionGlobalUpdateVehicleVin. Only the PartsGraphDirections target differs.
     */
    fun actionGlobalUpdateEquipmentSerialNumber(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false
    ): NavDirections =
        PartsGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName,
        vehicleVinOrSn,
        saveOnInit)

    fun actionGlobalUpdateVehicleVin(
        vehicleId: Int,
        vehicleName: String? = null,
        vehicleVinOrSn: String? = null,
        saveOnInit: Boolean = false
    ): NavDirections =
        PartsGraphDirections.actionGlobalUpdateVehicleVin(vehicleId,
        vehicleName,
        vehicleVinOrSn,
        saveOnInit)

    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        PartsGraphDirections.actionGlobalRateShop(shopId, shopName)

    /**
     * This differs from actionGlobalViewRemotePhotos only in the default state, LOCAL rather than
     * REMOTE. A caller passing state explicitly can make the two calls equal.
     */
    fun actionGlobalViewLocalPhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = PartsGraphDirections.actionGlobalViewLocalPhotos(canCreate,
        canDelete,
        showProfileOption,
        state)

    fun actionGlobalViewRemotePhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = PartsGraphDirections.actionGlobalViewRemotePhotos(canCreate,
        canDelete,
        showProfileOption,
        state)

    /**
     * Unlike the photo functions, this takes a single canUpdate flag and no create, delete or
     * profile flags.
     */
    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections =
        PartsGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Every parameter has a default. Calling this with no arguments forwards -1 ids, empty strings
     * and false flags.
     */
    fun actionGlobalViewMentionComments(
        commentableId: Long = -1,
        commentableType: String = "",
        localMode: Boolean = false,
        localCanCreate: Boolean = false,
        localModeAssetName: String = "",
        localModeAssetId: Int = -1,
        localModeAssetType: String = "",
        focusKeyboard: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType,
        localMode,
        localCanCreate,
        localModeAssetName,
        localModeAssetId,
        localModeAssetType,
        focusKeyboard)

    fun actionGlobalViewEquipmentDetail(
        id: Int,
        name: String?,
        viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewFuelEntryDetail(
        fuelEntryId: Int = -1,
        fuelEntryDate: String? = null,
        viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate,
        viewComments)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * The function takes both id and issueId, each defaulting to -1. assetName defaults to null,
     * while name and assetType default to an empty string. All thirteen values are forwarded
     * positionally, so the nullable-string parameters must stay in this exact order.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewIssue(issueName,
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
        watchers)

    /**
     * This shares the name, assetId, assetType and watchers parameters with actionGlobalViewIssue,
     * but assetName here defaults to an empty string rather than null.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewIssues(id,
        commentableId,
        create,
        name,
        assetId,
        assetName,
        assetType,
        watchers)

    /**
     * This has the same parameters and defaults as actionGlobalViewContactOverview below. The two
     * differ only in which PartsGraphDirections action they return.
     */
    fun actionGlobalViewContactDetails(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

    fun actionGlobalViewContactOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

    fun actionGlobalViewServiceEntryDetail(
        serviceEntryId: Int,
        vehicleId: Int = -1,
        viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId,
        viewComments)

    fun actionGlobalViewServiceReminderDetail(
        serviceReminderId: Int,
        viewComments: Boolean = false,
        vehicleId: Int = -1,
        vehicleName: String? = null
    ): NavDirections = PartsGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments,
        vehicleId,
        vehicleName)

    /**
     * viewComments defaults to true here, while the other detail functions in this object default
     * it to false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
        vehicleAssignmentId: Int,
        vehicleId: Int,
        vehicleName: String?,
        viewComments: Boolean = true
    ): NavDirections =
        PartsGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId,
        vehicleName,
        viewComments)

    fun actionGlobalViewVehicleOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(
        vehicleRenewalReminderId: Int,
        viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShopInstructions(): NavDirections =
        PartsGraphDirections.actionGlobalShopInstructions()

    fun actionGlobalViewShopDirectory(): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, and id has no default, so a caller must always name the
     * inspection.
     */
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = PartsGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    fun actionGlobalViewWorkOrders(): NavDirections =
        PartsGraphDirections.actionGlobalViewWorkOrders()

    fun actionGlobalViewWorkOrderDetail(
        workOrderId: Int,
        workOrderNumber: String?,
        viewComments: Boolean = false
    ): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber,
        viewComments)

    fun actionGlobalViewVehicles(): NavDirections = PartsGraphDirections.actionGlobalViewVehicles()

    fun actionGlobalSelectInspectionForm(): NavDirections =
        PartsGraphDirections.actionGlobalSelectInspectionForm()

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        PartsGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The default for webAppUrl is passed through unchanged as an empty string (no URL).
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?,
        webAppUrl: String = ""): NavDirections =
        PartsGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    /**
     * lifeExpectancy is required, and requestKey falls back to the shared default string also used
     * for list selection.
     */
    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        PartsGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        PartsGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    fun actionGlobalViewImage(image: Image): NavDirections =
        PartsGraphDirections.actionGlobalViewImage(image)

    /**
     * Both arguments are optional and nullable, so calling this with none forwards two nulls. Any
     * check that at least one is present is left to the destination.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = PartsGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    /**
     * featureImage and backgroundResId are required Ints, while detailsResId defaults to -1. The
     * action defaults to FeatureAlertActions.None, so a caller that omits it passes the None
     * action through.
     */
    fun actionGlobalViewFeatureAlert(
        featureImage: Int,
        title: String,
        details: String,
        backgroundResId: Int,
        detailsResId: Int = -1,
        continueText: String? = null,
        action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = PartsGraphDirections.actionGlobalViewFeatureAlert(featureImage,
        title,
        details,
        backgroundResId,
        detailsResId,
        continueText,
        action)

    fun actionGlobalHomeV2(): NavDirections = PartsGraphDirections.actionGlobalHomeV2()

    fun actionGlobalBrowse(): NavDirections = PartsGraphDirections.actionGlobalBrowse()

    /**
     * All three values are forwarded unchanged. title is the only nullable one.
     */
    fun actionGlobalWebAppView(
        url: String,
        token: String,
        title: String?
    ): NavDirections = PartsGraphDirections.actionGlobalWebAppView(url, token, title)

    /**
     * Both parameters default, so a call with no arguments forwards a null part and a
     * partLocationId of -1.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    /**
     * This and the next four factories return one of the private classes as NavDirections. Callers
     * cannot name or build those classes directly.
     */
    fun actionViewPartLocationSets(partLocationId: Int): NavDirections =
        ActionViewPartLocationSets(partLocationId)

    /**
     * Parameter defaults mirror the data class defaults, so omitting an argument here and there
     * gives the same -1.
     */
    fun actionEditPartLocation(partId: Int = -1, partLocationId: Int = -1): NavDirections =
        ActionEditPartLocation(partId, partLocationId)

    fun actionNewPartInventoryAdjustment(partId: Int, partLocationId: Int): NavDirections =
        ActionNewPartInventoryAdjustment(partId, partLocationId)

    /**
     * This factory targets the original action id. actionAddPartToWorkOrderV2 below targets the
     * other one with the same arguments.
     */
    fun actionAddPartToWorkOrder(partId: Int = -1, partLocationId: Int = -1): NavDirections =
        ActionAddPartToWorkOrder(partId, partLocationId)

    fun actionAddPartToWorkOrderV2(partId: Int, partLocationId: Int): NavDirections =
        ActionAddPartToWorkOrderV2(partId, partLocationId)

    /**
     * Although its name lacks "Global", this is also forwarded to PartsGraphDirections rather than
     * built locally. Defaults are -1, an empty name and two false flags.
     */
    fun actionViewContacts(
        id: Int = -1,
        name: String? = "",
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections = PartsGraphDirections.actionViewContacts(id,
        name,
        viewComments,
        viewDetails)
  }
}
