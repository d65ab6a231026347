/*
 * Builds the navigation directions used to leave the notifications screen. Each direction is a
 * NavDirections value: an action id plus a Bundle of arguments, which the Navigation component
 * reads when it navigates. Most companion functions pass their arguments, in the same order, to
 * the matching function on NavGraphDirections. Five comment-screen actions are built here from
 * private data classes whose `arguments` getter packs each field into a Bundle under a fixed
 * string key. No instance state is shared, and no call order is needed, because every function
 * returns a fresh value.
 */
package com.norletix.go_app.features.notification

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
 * The private constructor means this class is never instantiated; every direction comes from a
 * companion function.
 */
class NotificationsFragmentDirections private constructor() {
  /**
   * Direction to the equipment comments screen. `id` and `name` have no defaults and must be
   * supplied, while `viewComments` defaults to true, so the Bundle for (7, null) holds id 7, a
   * null name and viewComments true.
   */
  private data class ActionNotificationsToEquipmentComments(
    val id: Int,
    val name: String?,
    val viewComments: Boolean = true
  ) : NavDirections {
    /**
     * This id comes from the generated R class, and the navigation graph must define it as an
     * action reachable from the current destination, or navigating with this direction fails.
     */
    override val actionId: Int = R.id.action_notifications_to_equipment_comments

    /**
     * The getter builds a new Bundle on each read, so changes a caller makes to one returned
     * Bundle never reach a later read. The keys written here are what the destination has to read
     * back.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("name", this.name)
        result.putBoolean("viewComments", this.viewComments)
        return result
      }
  }

  /**
   * Every field has a default, so the factory can be called with no arguments. That yields id -1,
   * viewComments true, commentableId -1, create false, name "", assetId -1, assetName "",
   * assetType "" and watchers false.
   */
  private data class ActionNotificationsToIssueComments(
    val id: Int = -1,
    val viewComments: Boolean = true,
    val commentableId: Int = -1,
    val create: Boolean = false,
    val name: String? = "",
    val assetId: Int = -1,
    val assetName: String? = "",
    val assetType: String? = "",
    val watchers: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_notifications_to_issue_comments

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Keys mix styles: "id", "viewComments" and "commentableId" are camelCase, while the asset
        // fields below use snake_case such as "asset_id". Each key must match the destination's
        // argument name exactly.
        result.putInt("id", this.id)
        result.putBoolean("viewComments", this.viewComments)
        result.putInt("commentableId", this.commentableId)
        result.putBoolean("create", this.create)
        result.putString("name", this.name)
        result.putInt("asset_id", this.assetId)
        result.putString("asset_name", this.assetName)
        result.putString("asset_type", this.assetType)
        result.putBoolean("watchers", this.watchers)
        return result
      }
  }

  /**
   * Direction to the vehicle assignment comments screen. `contactFullName` is a non-null String
   * here, while `vehicleName` may be null and is stored as null in the Bundle.
   */
  private data class ActionNotificationsToVehicleAssignmentComments(
    val vehicleAssignmentId: Int,
    val contactFullName: String,
    val vehicleId: Int,
    val vehicleName: String?,
    val viewComments: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_notifications_to_vehicle_assignment_comments

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Every key in this Bundle except "viewComments" is snake_case.
        result.putInt("vehicle_assignment_id", this.vehicleAssignmentId)
        result.putString("contact_full_name", this.contactFullName)
        result.putInt("vehicle_id", this.vehicleId)
        result.putString("vehicle_name", this.vehicleName)
        result.putBoolean("viewComments", this.viewComments)
        return result
      }
  }

  /**
   * Has the same fields and keys as the equipment comments direction and differs only in
   * `actionId`. Because data class equality also compares the class, the two never compare equal
   * even when their fields match.
   */
  private data class ActionNotificationsToVehicleComments(
    val id: Int,
    val name: String?,
    val viewComments: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_notifications_to_vehicle_comments

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        result.putString("name", this.name)
        result.putBoolean("viewComments", this.viewComments)
        return result
      }
  }

  /**
   * Direction to the work order comments screen. It carries the order's id and number plus a
   * nullable vehicle name, and `viewComments` defaults to true.
   */
  private data class ActionNotificationsToWorkOrderComments(
    val workOrderId: Int,
    val workOrderNumber: String?,
    val vehicleName: String?,
    val viewComments: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_notifications_to_workOrder_comments

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("work_order_id", this.workOrderId)
        result.putString("work_order_number", this.workOrderNumber)
        result.putString("vehicle_name", this.vehicleName)
        result.putBoolean("viewComments", this.viewComments)
        return result
      }
  }

  /**
   * The functions from here down to actionGlobalAddLifeExpectancy hand off to NavGraphDirections.
   * The functions after them build this file's private direction classes.
   */
  companion object {
    /**
     * Unlike actionGlobalViewContactDetails, this function gives `id` a default of -1 and `name` a
     * default of "", so it can be called with no arguments.
     */
    fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionViewContacts(
          id,
          name,
          viewComments,
          viewDetails
        )

    fun actionGlobalBrowse(): NavDirections =
        NavGraphDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2(): NavDirections =
        NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * `part` defaults to null and `partLocationId` to -1, and both are forwarded unchanged.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(
          part,
          partLocationId
        )

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(
          shopId,
          shopName
        )

    fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * The default `requestKey` is the same string that actionGlobalAddTreadDepths and
     * actionGlobalAddLifeExpectancy use, so passing a different key is the only way to give this
     * screen a key of its own. `title` defaults to "Select Item".
     */
    fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(
        items,
        selected,
        requestKey,
        title
    )

    fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections
        = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * Has the same signature as actionGlobalUpdateVehicleVin and actionGlobalAddVehicle. Each of
     * the three forwards to its own NavGraphDirections function, so identical arguments still
     * produce different actions.
     */
    fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(
        vehicleId,
        vehicleName,
        vehicleVinOrSn,
        saveOnInit
    )

    fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(
        vehicleId,
        vehicleName,
        vehicleVinOrSn,
        saveOnInit
    )

    fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(
        id,
        name,
        viewComments,
        viewDetails
    )

    fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(
        id,
        name,
        viewComments,
        viewDetails
    )

    /**
     * Both arguments are nullable with a null default, so a call with no arguments forwards two
     * nulls.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(
        document,
        aiInvoiceDoc
    )

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(
        id,
        name,
        viewComments
    )

    /**
     * Only the first four arguments are required. `detailsResId` defaults to -1, `continueText` to
     * null and `action` to FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(
        featureImage,
        title,
        details,
        backgroundResId,
        detailsResId,
        continueText,
        action
    )

    /**
     * All three arguments have defaults, giving fuelEntryId -1, a null date and viewComments false
     * when omitted.
     */
    fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(
        fuelEntryId,
        fuelEntryDate,
        viewComments
    )

    fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(
          inspectionFormId,
          vehicleId
        )

    /**
     * Thirteen arguments are passed by position, and several neighbouring parameters share a type
     * (`id`/`issueId`, and the Boolean run around `viewComments`). Swapping two of them in this
     * list still compiles, so the order must follow the NavGraphDirections signature.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(
        issueName,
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
        watchers
    )

    /**
     * Has the same parameters as the local issue comments direction, minus `viewComments`, and
     * with the same defaults.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(
        id,
        commentableId,
        create,
        name,
        assetId,
        assetName,
        assetType,
        watchers
    )

    /**
     * Identical to actionGlobalViewRemotePhotos except that `state` defaults to
     * AttachmentViewModel.State.LOCAL instead of REMOTE.
     */
    fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(
        canCreate,
        canDelete,
        showProfileOption,
        state
    )

    /**
     * `commentableId` is a Long with a default of -1L, while ids elsewhere in this file are Int.
     * The String parameters are non-null and default to "".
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
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(
        commentableId,
        commentableType,
        localMode,
        localCanCreate,
        localModeAssetName,
        localModeAssetId,
        localModeAssetType,
        focusKeyboard
    )

    /**
     * `canUpdate` is required, and `state` defaults to AttachmentViewModel.State.REMOTE.
     */
    fun actionGlobalViewRemoteDocuments(
      canUpdate: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(
        canUpdate,
        state
    )

    fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(
        canCreate,
        canDelete,
        showProfileOption,
        state
    )

    /**
     * `vehicleId` comes before `viewComments` here, while actionGlobalViewServiceReminderDetail
     * takes `viewComments` first, so callers passing these by position must check which function
     * they are calling.
     */
    fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(
        serviceEntryId,
        vehicleId,
        viewComments
    )

    fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(
        serviceReminderId,
        viewComments,
        vehicleId,
        vehicleName
    )

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(
        id,
        isLocal
    )

    /**
     * `viewComments` defaults to true here, while most other detail actions in this companion
     * default it to false.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
        vehicleAssignmentId,
        vehicleId,
        vehicleName,
        viewComments
    )

    /**
     * `name` is nullable but has no default, so callers must pass it explicitly, even as null.
     */
    fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(
        id,
        name,
        viewComments
    )

    fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
        vehicleRenewalReminderId,
        viewComments
    )

    fun actionGlobalViewVehicles(): NavDirections =
        NavGraphDirections.actionGlobalViewVehicles()

    fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(
        workOrderId,
        workOrderNumber,
        viewComments
    )

    fun actionGlobalViewWorkOrders(): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * All three values are forwarded unchanged, and only `title` may be null.
     */
    fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebAppView(
          url,
          token,
          title
        )

    /**
     * webAppUrl defaults to an empty string (no URL), forwarded as is.
     */
    fun actionGlobalAppFeedback(
      navigationSourceKey: String?,
      webAppUrl: String = "",
    ): NavDirections = NavGraphDirections.actionGlobalAppFeedback(
        navigationSourceKey,
        webAppUrl
    )

    fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(
        vehicleId,
        vehicleName,
        vehicleVinOrSn,
        saveOnInit
    )

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * `requestKey` defaults to the same string used by actionGlobalSelectListItem.
     */
    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * Same shape as actionGlobalAddTreadDepths, with a LifeExpectancy value in place of the tread
     * depth data.
     */
    fun actionGlobalAddLifeExpectancy(
      lifeExpectancy: LifeExpectancy,
      requestKey: String = "SelectItemFragment.REQUEST",
    ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(
        lifeExpectancy,
        requestKey
    )

    /**
     * From here on, each function builds one of this file's private data classes. The declared
     * return type NavDirections keeps that class out of the callers' view.
     */
    fun actionNotificationsToVehicleAssignmentComments(
      vehicleAssignmentId: Int,
      contactFullName: String,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = ActionNotificationsToVehicleAssignmentComments(
        vehicleAssignmentId,
        contactFullName,
        vehicleId,
        vehicleName,
        viewComments
    )

    /**
     * Arguments reach the constructor by position, in the same order as its fields. Reordering
     * either list without the other would send values under the wrong Bundle keys wherever the
     * types line up.
     */
    fun actionNotificationsToIssueComments(
      id: Int = -1,
      viewComments: Boolean = true,
      commentableId: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false,
    ): NavDirections = ActionNotificationsToIssueComments(
        id,
        viewComments,
        commentableId,
        create,
        name,
        assetId,
        assetName,
        assetType,
        watchers
    )

    /**
     * Builds the equipment comments direction. `id` and `name` must be given, and `viewComments`
     * defaults to true.
     */
    fun actionNotificationsToEquipmentComments(
      id: Int,
      name: String?,
      viewComments: Boolean = true,
    ): NavDirections = ActionNotificationsToEquipmentComments(
        id,
        name,
        viewComments
    )

    /**
     * Has the same parameters as actionNotificationsToEquipmentComments, but the result carries
     * the vehicle comments action id.
     */
    fun actionNotificationsToVehicleComments(
      id: Int,
      name: String?,
      viewComments: Boolean = true,
    ): NavDirections = ActionNotificationsToVehicleComments(
        id,
        name,
        viewComments
    )

    /**
     * `workOrderNumber` and `vehicleName` are both nullable with no default, and the direction
     * stores them under "work_order_number" and "vehicle_name".
     */
    fun actionNotificationsToWorkOrderComments(
      workOrderId: Int,
      workOrderNumber: String?,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = ActionNotificationsToWorkOrderComments(
        workOrderId,
        workOrderNumber,
        vehicleName,
        viewComments
    )
  }
}
