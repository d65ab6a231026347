/*
 * Builds the NavDirections values that the vehicle renewal reminders list screen passes to the
 * Navigation library, where each value pairs an action id with an argument Bundle. Only one action
 * is defined here: a private data class that packs a reminder id, a vehicle id and a vehicle name
 * into a Bundle under fixed keys. Every other function forwards its arguments unchanged, in the
 * same order and with the same defaults, to the matching NavGraphDirections function. The private
 * constructor leaves the companion object as the only entry point, so callers build a direction
 * there and hand it to navigation.
 */
package com.norletix.go_app.features.vehicle_renewal_reminders.list

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The constructor is private and the class has no instance members, so an instance would be
 * useless; callers go through the companion functions.
 */
class VehicleRenewalRemindersListFragmentDirections private constructor() {
  private data class ActionViewVehicleRenewalReminderDetails(
    val vehicleRenewalReminderId: Int,
    val vehicleId: Int,
    val vehicleName: String?
  ) : NavDirections {
    /**
     * The Navigation library looks this id up from the current destination when navigating, so the
     * action must exist there or navigation fails at run time.
     */
    override val actionId: Int = R.id.action_view_vehicleRenewalReminderDetails

    /**
     * Rebuilt on every read, so each access yields a fresh Bundle and changes to one returned
     * Bundle do not affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // These three key strings must match the argument names the target destination reads; a
        // mismatch leaves that argument missing at the destination rather than failing here.
        result.putInt("vehicle_renewal_reminder_id", this.vehicleRenewalReminderId)
        result.putInt("vehicle_id", this.vehicleId)
        // putString accepts null, so a null vehicleName is stored under the key as a null value
        // rather than being skipped.
        result.putString("vehicle_name", this.vehicleName)
        return result
      }
  }

  companion object {
    fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * The only factory that builds a local action; each call allocates a new
     * ActionViewVehicleRenewalReminderDetails with no checks on the ids.
     */
    fun actionViewVehicleRenewalReminderDetails(
      vehicleRenewalReminderId: Int,
      vehicleId: Int,
      vehicleName: String?
    ): NavDirections = VehicleRenewalRemindersListFragmentDirections.ActionViewVehicleRenewalReminderDetails(vehicleRenewalReminderId, vehicleId, vehicleName)

    /**
     * Only webAppUrl has a default; navigationSourceKey is nullable but must still be passed
     * explicitly.
     */
    fun actionGlobalAppFeedback(
      navigationSourceKey: String?,
      webAppUrl: String = ""
    ): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths,
        requestKey)

    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy,
        requestKey)

    /**
     * A vehicleId of -1 is forwarded as is; no function in this class checks or replaces these -1
     * defaults.
     */
    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.actionGlobalShopInstructions()

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * Both arguments are optional, so a call with no arguments forwards a null part and a location
     * id of -1.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId,
        vehicleName, viewComments)

    fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * All thirteen values are forwarded by position, so the order here must match
     * NavGraphDirections exactly. Swapping two parameters of the same type, such as id and
     * issueId, would still compile and silently send wrong values. Only issueName and issueNumber
     * must be given.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName,
        assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

    fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    /**
     * Unlike its neighbours it has no Global prefix in its name, yet it still delegates to
     * NavGraphDirections rather than building a local action.
     */
    fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections = NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections = NavGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
        viewComments)

    fun actionGlobalViewRemoteDocuments(
      canUpdate: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * commentableId is a Long here, while every other commentableId in this class is an Int, so
     * callers holding an Int must convert it.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId, commentableType, localMode,
        localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

    /**
     * The three Boolean flags have no defaults and are forwarded by position, so their order at
     * the call site decides which permission each value sets.
     */
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    fun actionGlobalViewIssues(
      id: Int = -1,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate, viewComments)

    /**
     * The default title is a fixed English string, not a string resource, so it is not localized
     * unless the caller passes its own title.
     */
    fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item"
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

    fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

    /**
     * featureImage, backgroundResId and detailsResId are plain Ints forwarded unchecked;
     * detailsResId defaults to -1 and action defaults to FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details, backgroundResId,
        detailsResId, continueText, action)

    /**
     * Both arguments default to null, and nothing here requires either one to be set; a call with
     * no arguments forwards two nulls.
     */
    fun actionGlobalViewDocument(
      document: Document? = null,
      aiInvoiceDoc: FlFile? = null
    ): NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()

    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * The parameter order differs from the local renewal reminder action: viewComments comes
     * before vehicleId and vehicleName, so positional calls must follow this order.
     */
    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
        vehicleId, vehicleName)

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

    fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    /**
     * workOrderNumber is a nullable String separate from the Int workOrderId; both are forwarded
     * with viewComments defaulting to false.
     */
    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)
  }
}
