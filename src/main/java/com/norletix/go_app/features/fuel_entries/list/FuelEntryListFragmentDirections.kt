/*
 * Builds the NavDirections objects that the fuel entry list screen passes to the Navigation
 * component's NavController to leave for another destination. One action, to the fuel entry detail
 * screen, is built here as a private data class. It holds its three values and packs them into a
 * Bundle under fixed keys. Every other function forwards its arguments, positionally and
 * unchanged, to the function of the same name on NavGraphDirections. The class keeps no state and
 * has no instances, so callers only ever use the companion functions.
 */
package com.norletix.go_app.features.fuel_entries.list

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
 * The private constructor means no instance can be created; every entry point sits in the
 * companion object.
 */
class FuelEntryListFragmentDirections private constructor() {
  companion object {
    /**
     * Returns the local data class rather than delegating, so its action id is the list-to-detail
     * action. With no arguments the result carries fuel_entry_id -1, a null fuel_entry_date and
     * viewComments false. Two results built from equal values compare equal because the class is a
     * data class.
     */
    fun actionFuelEntryListFragmentToFuelEntryDetailFragment(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = ActionFuelEntryListFragmentToFuelEntryDetailFragment(fuelEntryId,
        fuelEntryDate, viewComments)

    /**
     * The default requestKey literal "SelectItemFragment.REQUEST" is repeated on this function,
     * actionGlobalAddTreadDepths and actionGlobalSelectListItem, so changing it in one place
     * leaves the others on the old value.
     */
    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * actionGlobalAddVehicle, actionGlobalUpdateEquipmentSerialNumber and
     * actionGlobalUpdateVehicleVin take identical parameters and defaults but forward to three
     * different NavGraphDirections functions, so picking the wrong one gives no compile error.
     */
    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * navigationSourceKey has no default and may be null. webAppUrl falls back to an empty
     * string (no URL) when omitted.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    /**
     * Functions with no parameters, like this one, simply return whatever NavGraphDirections
     * builds for that action.
     */
    fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both arguments are optional, so a call with no arguments forwards a null part and a
     * partLocationId of -1.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * The items array is forwarded as the same reference, not copied. If omitted, selected is -1
     * and title is the fixed English text "Select Item", not a string resource.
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
     * actionGlobalViewContactDetails and actionGlobalViewContactOverview share one parameter list
     * and forward to different NavGraphDirections functions.
     */
    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both parameters are nullable and default to null, so a call with neither compiles and
     * forwards two nulls.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * Only detailsResId, continueText and action have defaults (-1, null and
     * FeatureAlertActions.None); the first four must always be given.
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
     * Same parameters and defaults as actionFuelEntryListFragmentToFuelEntryDetailFragment, but
     * this one goes through NavGraphDirections instead of the local action id.
     */
    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * Thirteen values are forwarded by position, so the order here must stay the same as in
     * NavGraphDirections.actionGlobalViewIssue. assetName defaults to null, while name and
     * assetType default to an empty string.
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
        assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType,
        watchers)

    /**
     * Unlike actionGlobalViewIssue, assetName here defaults to an empty string rather than null,
     * so the two functions send different values when it is omitted.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    /**
     * state defaults to AttachmentViewModel.State.LOCAL here, but to REMOTE in
     * actionGlobalViewRemotePhotos and actionGlobalViewRemoteDocuments. The remaining arguments
     * have no defaults.
     */
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long defaulting to -1L, unlike the Int ids used elsewhere here. Every
     * string parameter defaults to an empty string, not null.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
        NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * Parameter order is serviceEntryId, vehicleId, viewComments.
     * actionGlobalViewServiceReminderDetail puts viewComments before vehicleId, so positional
     * calls are not interchangeable.
     */
    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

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

    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, while every other function in this class defaults it to
     * false.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * All three parameters are required; only title may be null.
     */
    fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * Despite lacking the Global prefix, this also forwards to NavGraphDirections. name defaults
     * to an empty string.
     */
    fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }

  /**
   * Private, so callers only see it as NavDirections through
   * actionFuelEntryListFragmentToFuelEntryDetailFragment. Equality and hashCode come from the
   * three properties.
   */
  private data class ActionFuelEntryListFragmentToFuelEntryDetailFragment(
    val fuelEntryId: Int = -1,
    val fuelEntryDate: String? = null,
    val viewComments: Boolean = false,
  ) : NavDirections {
    /**
     * NavController resolves this id from the current destination when navigating; if no matching
     * action or destination is reachable there, navigate throws IllegalArgumentException.
     */
    override val actionId: Int = R.id.action_fuelEntryListFragment_to_fuelEntryDetailFragment

    /**
     * The getter builds a new Bundle on every read, so changes a caller makes to one returned
     * Bundle do not appear in the next.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The keys mix styles, with fuel_entry_id and fuel_entry_date in snake case and
        // viewComments in camel case. Each must match exactly the name the detail destination
        // reads.
        result.putInt("fuel_entry_id", this.fuelEntryId)
        // A null date is still written, so the Bundle always holds all three keys. For example,
        // the default values give fuel_entry_id -1, fuel_entry_date null and viewComments false.
        result.putString("fuel_entry_date", this.fuelEntryDate)
        result.putBoolean("viewComments", this.viewComments)
        return result
      }
  }
}
