/*
 * Collects, for the issues tab, factory functions that each return a NavDirections value, pairing
 * a navigation action id with an argument Bundle for a navigation controller to follow. Only the
 * issue-detail directions are built here, by the private ActionViewIssueDetail class. The
 * part-detail function hands its arguments to IssueDetailDirections, and every other function
 * hands them to NavGraphDirections. Callers pick a function, pass the fields and give the result
 * to navigation. No state is held between calls, so the functions can be called in any order.
 */
package com.norletix.go_app.features.issues_old.tab

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go_app.IssueDetailDirections
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.actionGlobalFuelEntryFormFragment
import com.norletix.go_app.actionGlobalViewLastKnownLocation
import com.norletix.go_app.R
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel

/**
 * The private constructor blocks instances, so callers reach every function through the companion
 * object, as in IssuesTabFragmentDirections.actionViewIssueDetail(...).
 */
class IssuesTabFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding the same six values are equal and hash alike. Because
   * the class is private, the companion factory is the only way to get one, and it is returned
   * typed as NavDirections.
   */
  private data class ActionViewIssueDetail(
    val issueId: Int,
    val issueName: String?,
    val issueNumber: String?,
    val assetId: Int,
    val assetClickable: Boolean,
    val assetName: String? = null
  ) : NavDirections {
    /**
     * This id tells the controller which action, and so which destination, to follow for issue
     * detail.
     */
    override val actionId: Int get() = R.id.action_view_issueDetail

    /**
     * This is a getter, not a stored property, so each read builds a fresh Bundle from the fields.
     * Changing a Bundle that was returned earlier has no effect on later reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("issue_id", this.issueId)
      // Nullable strings are still put, so a null issueName leaves the issue_name key present with
      // a null value rather than missing.
      result.putString("issue_name", this.issueName)
      result.putString("issue_number", this.issueNumber)
      // The receiving destination must read these exact snake_case keys, so renaming a key string
      // on only one side silently drops that argument.
      result.putInt("asset_id", this.assetId)
      // assetName defaults to null, so callers that leave it out still send the asset_name key,
      // holding null.
      result.putString("asset_name", this.assetName)
      result.putBoolean("asset_clickable", this.assetClickable)
      return result
    }
  }

  companion object {
    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    /**
     * This is the only function whose Bundle is built in this file. For example,
     * actionViewIssueDetail(7, "Flat tire", "12", 3, true) gives issue_id 7, issue_name "Flat
     * tire", issue_number "12", asset_id 3, asset_clickable true and asset_name null.
     */
    fun actionViewIssueDetail(
      issueId: Int,
      issueName: String?,
      issueNumber: String?,
      assetId: Int,
      assetClickable: Boolean,
      assetName: String? = null
    ): NavDirections = ActionViewIssueDetail(issueId, issueName, issueNumber, assetId,
        assetClickable, assetName)

    fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * The defaults are applied here, so omitting the last three arguments passes -1, null and
     * FeatureAlertActions.None on to NavGraphDirections.
     */
    fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)

    fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry, resourceType: String):
        NavDirections = NavGraphDirections.actionGlobalViewLastKnownLocation(locationEntry,
        resourceType)

    fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * This is the only function routed through IssueDetailDirections. part may be null and is
     * passed on as given, with partLocationId defaulting to -1.
     */
    fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
        IssueDetailDirections.actionGlobalViewPartDetail(part, partLocationId)

    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * This function, actionGlobalUpdateEquipmentSerialNumber and actionGlobalAddVehicle share the
     * same four parameters and defaults. They differ only in which NavGraphDirections function
     * receives them.
     */
    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * The two photo functions differ only in the default state: REMOTE here and LOCAL in
     * actionGlobalViewLocalPhotos. A caller can still pass either state explicitly to both.
     */
    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    fun actionGlobalViewRemoteDocuments(
      canUpdate: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Both parameters default to null, so a call with no arguments forwards two nulls.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    /**
     * Here vehicleId comes before viewComments. In actionGlobalViewServiceReminderDetail below,
     * the order is reversed, so positional callers must follow each signature's own order.
     */
    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections
        = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    /**
     * The shop functions below take only ids and optional names. Each one forwards to the
     * NavGraphDirections function of the same name.
     */
    fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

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
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * commentableId is taken as an Int and widened with toLong for the delegate. Widening never
     * changes the value, so an id of 42 arrives as 42L. Every parameter has a default, so a call
     * with no arguments is valid.
     */
    fun actionGlobalViewMentionComments(
      commentableId: Int = -1,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId.toLong(),
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * The arguments are passed by name, so this call does not depend on the delegate's parameter
     * order. name, assetName and assetType are nullable but default to empty strings rather than
     * null, so leaving them out is not the same as passing null.
     */
    fun actionGlobalViewIssues(
      id: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id = id, create = create, name = name,
        assetId = assetId, assetName = assetName, assetType = assetType, watchers = watchers)
  }
}
