/*
 * Builds the NavDirections objects that move the app out of the browse screen, each pairing an
 * action id with the arguments that action carries. Five private data classes hold browse-local
 * actions with arguments and pack their fields into a Bundle whenever `arguments` is read. Local
 * actions with no arguments use ActionOnlyNavDirections, and every global action is passed
 * unchanged to NavGraphDirections. Callers reach all of this through the companion functions only,
 * since the outer constructor and the data classes are private. The receiving destination reads
 * arguments by Bundle key, and some keys differ from their Kotlin property names.
 */
package com.norletix.go_app.features.browse

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.ActionOnlyNavDirections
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
import java.io.Serializable

/**
 * The private constructor means this class is never created; it only groups the companion factory
 * functions under one name.
 */
@StabilityInferred(parameters = 1)
class BrowseFragmentDirections private constructor() {
  /**
   * The id defaults to -1, and that value is written into the bundle as-is, so the destination
   * gets -1 under "id" rather than a missing key.
   */
  private data class ActionBrowseEquipment(
    val id: Int = -1
  ) : NavDirections {
    /**
     * Each data class has one fixed action id, so the action to follow depends only on which
     * factory built the object.
     */
    override val actionId: Int = R.id.action_browse_equipment

    /**
     * This is a getter, so every read builds a new Bundle from the current fields; changing a
     * returned bundle does not change this object, and data class equality still compares only the
     * constructor fields.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  /**
   * `name` is nullable and defaults to "", so the bundle can hold an empty string or, if a caller
   * passes null, a null string under "name".
   */
  private data class ActionBrowseContacts(
    val id: Int = -1,
    val name: String? = "",
    val viewComments: Boolean = false,
    val viewDetails: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_browse_contacts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("name", this.name)
        result.putBoolean("viewComments", this.viewComments)
        result.putBoolean("viewDetails", this.viewDetails)
        return result
      }
  }

  /**
   * The property names are camelCase, but the asset values are stored under snake_case keys
   * ("asset_id", "asset_name", "asset_type"); renaming a property must leave its key as written.
   */
  private data class ActionBrowseIssues(
    val id: Int = -1,
    val commentableId: Int = -1,
    val create: Boolean = false,
    val name: String? = "",
    val assetId: Int = -1,
    val assetName: String? = "",
    val assetType: String? = "",
    val watchers: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_browse_issues

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putInt("commentableId", this.commentableId)
        result.putBoolean("create", this.create)
        result.putString("name", this.name)
        // Stored as "asset_id", not "assetId", which matches the key used for the same value
        // elsewhere in this group.
        result.putInt("asset_id", this.assetId)
        result.putString("asset_name", this.assetName)
        result.putString("asset_type", this.assetType)
        result.putBoolean("watchers", this.watchers)
        return result
      }
  }

  /**
   * `part` is nullable and defaults to null, so a parts action can be built with only a location
   * id.
   */
  private data class ActionBrowseParts(
    val part: Part? = null,
    val partLocationId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_browse_parts

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Checks at runtime which interface the Part class implements. Parcelable is tested first,
        // so a type implementing both is stored as a parcelable. If Part implements neither,
        // nothing is put under "part" and the key is absent rather than null.
        if (Parcelable::class.java.isAssignableFrom(Part::class.java)) {
          result.putParcelable("part", this.part as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Part::class.java)) {
          // This branch is reached only when Part is not Parcelable. A null `part` is cast to a
          // nullable type, so null is stored under the key without error.
          result.putSerializable("part", this.part as Serializable?)
        }

        // Written after the part branches and outside them, so "partLocationId" is present
        // whichever way `part` was handled.
        result.putInt("partLocationId", this.partLocationId)
        return result
      }
  }

  /**
   * `vehicleId` is stored under the key "vehicle_id", not under its property name.
   */
  private data class ActionBrowseServiceReminders(
    val vehicleId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_browse_service_reminders

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("vehicle_id", this.vehicleId)
        return result
      }
  }

  /**
   * Each factory returns the NavDirections interface, which hides the private classes. The default
   * values here repeat the data class defaults, so leaving an argument out gives the same bundle
   * either way.
   */
  companion object {
    fun actionBrowseContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = ActionBrowseContacts(id, name, viewComments, viewDetails)

    /**
     * Takes the same four arguments as actionBrowseContacts but follows the global view-contacts
     * action in NavGraphDirections instead of the local browse action.
     */
    fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
     */
    fun actionBrowseWorkOrders(): NavDirections = ActionOnlyNavDirections(R.id.action_browse_workOrders)

    fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * `workOrderId` and `workOrderNumber` have no defaults, so every caller must give both;
     * `workOrderNumber` may still be null.
     */
    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
        viewComments)

    fun actionBrowseInspections(): NavDirections = ActionOnlyNavDirections(R.id.action_browse_inspections)

    fun actionBrowseInspectionsList(): NavDirections = ActionOnlyNavDirections(R.id.action_browse_inspections_list)

    /**
     * The local equipment action, built from the private class above; actionGlobalViewEquipment
     * below takes the same id but uses the global action.
     */
    fun actionBrowseEquipment(id: Int = -1): NavDirections = ActionBrowseEquipment(id)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections = NavGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

    fun actionBrowseShopDirectory(): NavDirections = ActionOnlyNavDirections(R.id.action_browse_shopDirectory)

    fun actionGlobalViewShopDirectory(): NavDirections = NavGraphDirections.actionGlobalViewShopDirectory()

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections = NavGraphDirections.actionGlobalViewShopDetails(shopId)

    /**
     * Arguments are passed to the constructor by position, so their order must match the data
     * class. For example, actionBrowseIssues(assetId = 7) yields id=-1, commentableId=-1,
     * create=false, name="", asset_id=7, asset_name="", asset_type="", watchers=false.
     */
    fun actionBrowseIssues(
      id: Int = -1,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false,
    ): NavDirections = ActionBrowseIssues(id, commentableId, create, name, assetId, assetName, assetType,
        watchers)

    /**
     * For example, actionBrowseParts(null, 3) stores null under "part" (if Part is Parcelable or
     * Serializable) and 3 under "partLocationId".
     */
    fun actionBrowseParts(part: Part? = null, partLocationId: Int = -1): NavDirections =
        ActionBrowseParts(part, partLocationId)

    /**
     * Only `issueName` and `issueNumber` are required. Note the mixed defaults: `assetName` is
     * null, `name` and `assetType` are "", and `assetClickable` is true.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId, assetName,
        assetClickable, viewComments, commentableId, create, name, assetId, assetType, watchers)

    fun actionGlobalViewIssues(
      id: Int = -1,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name, assetId,
        assetName, assetType, watchers)

    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    fun actionGlobalShopInstructions(): NavDirections = NavGraphDirections.actionGlobalShopInstructions()

    /**
     * `url` and `token` are non-null and required; only `title` may be null.
     */
    fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    /**
     * The first four arguments are required; `detailsResId` defaults to -1, `continueText` to null
     * and `action` to FeatureAlertActions.None.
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
     * Both arguments default to null, so the action can be built with neither, either or both set.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
        NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    /**
     * `commentableId` is a Long with a -1L default, unlike the Int ids used by the other
     * factories; string arguments here are non-null and default to "".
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
        localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

    /**
     * Only the action and the default `state` (LOCAL here, REMOTE for remote photos) tell this
     * apart from actionGlobalViewRemotePhotos; passing `state` explicitly overrides the default.
     */
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete, showProfileOption,
        state)

    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete, showProfileOption,
        state)

    /**
     * `canUpdate` is required, and `state` defaults to REMOTE.
     */
    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections =
        NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * For example, actionBrowseServiceReminders(12) produces a bundle with 12 under "vehicle_id".
     */
    fun actionBrowseServiceReminders(vehicleId: Int = -1): NavDirections = ActionBrowseServiceReminders(vehicleId)

    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
        vehicleId, vehicleName)

    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * Another local action with no arguments, built the same way as the other
     * ActionOnlyNavDirections factories.
     */
    fun actionTestFeatures(): NavDirections = ActionOnlyNavDirections(R.id.action_test_features)

    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
        viewComments)

    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
        viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean =
        false): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId, viewComments)

    fun actionBrowseFragmentToVehicleListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_browseFragment_to_vehicleListFragment)

    /**
     * `viewComments` defaults to true here, while the other detail factories in this group default
     * it to false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId,
        vehicleName, viewComments)

    fun actionGlobalViewImage(image: Image): NavDirections = NavGraphDirections.actionGlobalViewImage(image)

    fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)

    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    fun actionGlobalSelectInspectionForm(): NavDirections = NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * Takes the same arguments and defaults as actionBrowseParts but follows the global
     * parts-graph action rather than the local one.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    /**
     * webAppUrl defaults to "" (no URL), which is forwarded unchanged. navigationSourceKey has no
     * default and must be passed, even as null.
     */
    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""): NavDirections =
        NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    fun actionGlobalNotificationsFragment(): NavDirections = NavGraphDirections.actionGlobalNotificationsFragment()

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * `requestKey` defaults to "SelectItemFragment.REQUEST", the same default used by the tread
     * depth and life expectancy actions below. Pass a different key when results from these
     * screens need to be told apart.
     */
    fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    /**
     * `treadDepths` is required; the request key uses the same shared default as
     * actionGlobalSelectListItem.
     */
    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths,
        requestKey)

    /**
     * Same pattern as actionGlobalAddTreadDepths: a required data object and the shared default
     * request key.
     */
    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    /**
     * Takes the same four arguments and defaults as actionGlobalUpdateVehicleVin and
     * actionGlobalUpdateEquipmentSerialNumber; only the global action it targets differs.
     */
    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)
  }
}
