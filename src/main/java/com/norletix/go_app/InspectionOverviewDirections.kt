package com.norletix.go_app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData
import java.io.Serializable

/**
 * The constructor is private, so nothing creates instances; only the companion functions are used.
 */
public class InspectionOverviewDirections private constructor() {
  /**
   * This class is private, so callers obtain it only through
   * actionInspectionOverviewToIssueReview, typed as NavDirections. Being a data class, two
   * instances with an equal issue and localOnly compare equal.
   */
  private data class ActionInspectionOverviewToIssueReview(
    public val issue: Issue,
    public val localOnly: Boolean = false,
  ) : NavDirections {
    /**
     * NavController resolves this id against the current destination, so navigation fails unless
     * the current destination or the graph defines this action.
     */
    public override val actionId: Int = R.id.action_inspectionOverview_to_issueReview

    /**
     * The casts cannot be proven at compile time because the branch is chosen by a reflection
     * check, so the cast warnings are suppressed on both the property and its getter.
     */
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
      get() {
        // Each read of arguments builds a fresh Bundle, so changing a returned bundle does not
        // affect later reads.
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type implementing both is stored with
        // putParcelable. The test looks at the declared Issue class, not the runtime object, so
        // the same branch is taken on every call.
        if (Parcelable::class.java.isAssignableFrom(Issue::class.java)) {
          // The key "issue" must match the argument name the destination reads, or the issue will
          // not be found there.
          result.putParcelable("issue", this.issue as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Issue::class.java)) {
          result.putSerializable("issue", this.issue as Serializable)
        } else {
          // This throws only when arguments is read, usually at navigation time, not when the
          // directions object is built.
          throw UnsupportedOperationException(Issue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The bundle key is "local_only", not the property name. The destination must read that
        // exact key. The value is always written, so false is passed explicitly rather than left
        // out.
        result.putBoolean("local_only", this.localOnly)
        return result
      }
  }

  /**
   * Apart from the issue-review action, every function here forwards its arguments unchanged and
   * in the same order to NavGraphDirections, so defaults must be kept in step with that object.
   */
  public companion object {
    public fun actionGlobalHomeV2(): NavDirections =
        NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    public fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    /**
     * @param shopId The id of the shop
     */
    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * @param vehicleId The id of the vehicle, defaults to -1
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections
        = NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    /**
     * When the caller leaves them out, id defaults to -1 and name to an empty string, not null.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

    public fun actionGlobalViewVehicles(): NavDirections =
        NavGraphDirections.actionGlobalViewVehicles()

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * This is the only way to build ActionInspectionOverviewToIssueReview. localOnly is false
     * unless the caller sets it.
     */
    public fun actionInspectionOverviewToIssueReview(issue: Issue, localOnly: Boolean = false):
        NavDirections = ActionInspectionOverviewToIssueReview(issue, localOnly)

    /**
     * @param inspectionFormId ID of the Inspection Form to display
     * @param vehicleId Vehicle id associated with this form
     */
    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * @param localMode Set true to enable local mode
     * @param localCanCreate Set true to enable user to create and modify the comments, false otherwise
     */
    public fun actionGlobalViewMentionComments(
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

    /**
     * issueName and issueNumber have no defaults and are both String?, so they must come first and
     * in this order. id and issueId are separate Int parameters that both default to -1.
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
      watchers: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId,
        assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType,
        watchers)

    /**
     * @param create Does user has 'create' permission
     * @param assetId optional. Use to display issues for asset Id
     */
    public fun actionGlobalViewIssues(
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
     * @param title The title of the alert
     * @param details The details of the alert
     * @param backgroundResId The background of the alert
     * @param action the actions which can be taken from this alert. Refer enum
     * FeatureAlertActions for available action buttons
     */
    public fun actionGlobalViewFeatureAlert(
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
     * All three arguments are required; only title may be null.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    /**
     * @param url The full URL for the webpage
     * @param title A nullable title for the UI
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalViewWorkOrders(): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * workOrderNumber has no default even though it is nullable, so callers must pass null
     * explicitly.
     */
    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    /**
     * shopName has no default and may be null.
     */
    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    /**
     * @param serviceReminderId The id of the service reminder
     * @param viewComments Whether comments should be open on launch
     * @param vehicleId vehicle id if present
     * @param vehicleName vehicle name if present
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    /**
     *
     * @param id Id of a contact
     * @param name Name of a contact
     * @param viewComments Open comment screen by default if true, False by default
     */
    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     *
     * @param id Id of a contact
     * @param name Name of a contact
     * @param viewComments Open comment screen by default if true, False by default
     */
    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    /**
     * @param fuelEntryId Id of a fuel entry
     * @param fuelEntryDate Date of a fuel entry
     * @param viewComments Open comment screen by default if true, False by default
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
        viewComments)

    /**
     *
     * @param serviceEntryId Id of a service entry
     * @param vehicleId optional. Id of the service entry's vehicle/equipment
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * Both arguments are optional, so a call with no arguments passes two nulls on.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * @param viewComments Open comment screen by if true
     */
    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * @param vehicleAssignmentId The id of the Vehicle Assignment
     * @param viewComments Open comment screen by if true
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
        vehicleAssignmentId, vehicleId, vehicleName, viewComments)

    /**
     *
     * @param vehicleRenewalReminderId Id of a vehicle renewal reminder
     * @param viewComments Open comment screen by default if true, False by default
     */
    public fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    /**
     * Navigate to equipment screen.
     *
     * @param id id of equipment
     */
    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    /**
     * @param id id of equipment whose detail screen is required
     * @param name name of equipment whose detail screen is required
     * @param viewComments Open comment screen by if true
     */
    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * isLocal is false unless the caller sets it.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * @param state Caller State
     */
    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * @param state Caller State
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate,
        state)

    /**
     * @param state Caller State
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * @param requestKey The request key to use for setting back results
     */
    public fun actionGlobalAddTreadDepths(
      treadDepths: TreadDepthsData,
      requestKey: String = "SelectItemFragment.REQUEST",
    ): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * @param requestKey The request key to use for setting back results
     */
    public fun actionGlobalAddLifeExpectancy(
      lifeExpectancy: LifeExpectancy,
      requestKey: String = "SelectItemFragment.REQUEST",
    ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    /**
     * This function, actionGlobalUpdateEquipmentSerialNumber and actionGlobalAddVehicle share one
     * parameter list. vehicleName and vehicleVinOrSn are both String?, so swapping them
     * positionally still compiles. Named arguments avoid that.
     */
    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    /**
     * With no arguments, part is null and partLocationId is -1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    /**
     * navigationSourceKey has no default and may be null. webAppUrl defaults to an empty
     * string, which the feedback screen reads as no URL.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    /**
     * @param items The list of Selectable objects to represent the items
     * @param selected The index of the currently selected item, defaults to -1 (None Selected)
     * @param requestKey The request key to use for setting back results
     * @param title The title to show at the top of the screen, defaults to Select Item
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()
  }
}
