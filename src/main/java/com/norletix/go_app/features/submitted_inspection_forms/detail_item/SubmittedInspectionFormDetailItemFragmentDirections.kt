/*
 * Builds the navigation requests that the submitted inspection item detail screen hands to a
 * NavController. The companion object is the only entry point, because the outer class has a
 * private constructor and holds no state. Only actionViewIssue has a local implementation: the
 * private ActionViewIssue class packs its fields into a Bundle when the navigation component reads
 * its arguments. Every other factory forwards all of its parameters, by position or by name, to
 * the matching NavGraphDirections factory. Because nothing is left to that call's own defaults,
 * the defaults declared here decide what reaches the destination.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail_item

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

public class SubmittedInspectionFormDetailItemFragmentDirections private constructor() {
  /**
   * The issue-view request keeps its arguments as data-class properties, so two requests built
   * with the same values compare equal. issueName and issueNumber are the only fields without
   * defaults. The -1, empty-string and null defaults are not left out of the request: the
   * arguments getter writes every one of them into the Bundle as an ordinary value.
   */
  private data class ActionViewIssue(
    public val issueName: String?,
    public val issueNumber: String?,
    public val id: Int = -1,
    public val issueId: Int = -1,
    public val assetName: String? = null,
    public val assetClickable: Boolean = true,
    public val viewComments: Boolean = false,
    public val commentableId: Int = -1,
    public val create: Boolean = false,
    public val name: String? = "",
    public val assetId: Int = -1,
    public val assetType: String? = "",
    public val watchers: Boolean = false,
  ) : NavDirections {
    /**
     * A NavController accepts this request only when the current destination, or the graph,
     * declares R.id.action_viewIssue. Otherwise navigate throws IllegalArgumentException.
     */
    public override val actionId: Int = R.id.action_viewIssue

    /**
     * A fresh Bundle is built on every read. Changing a Bundle that was already handed out does
     * not change this object or any later read.
     */
    public override val arguments: Bundle
      get() {
        val __result = Bundle()
        // These keys mix snake_case ("issue_id") and camelCase ("viewComments", "commentableId"),
        // and each must match its argument name in the navigation graph exactly. If a key is
        // renamed on one side only, the destination silently gets its own default for that
        // argument.
        __result.putInt("id", this.id)
        __result.putInt("issue_id", this.issueId)
        // putString stores the key even when the value is null, so the destination finds the key
        // with a null value rather than no key at all.
        __result.putString("issue_name", this.issueName)
        __result.putString("issue_number", this.issueNumber)
        __result.putString("asset_name", this.assetName)
        __result.putBoolean("asset_clickable", this.assetClickable)
        __result.putBoolean("viewComments", this.viewComments)
        __result.putInt("commentableId", this.commentableId)
        __result.putBoolean("create", this.create)
        // For example, actionViewIssue("Brake", "12") yields a Bundle with id -1, issue_id -1,
        // asset_clickable true, viewComments false, name "", asset_type "" and watchers false.
        __result.putString("name", this.name)
        __result.putInt("asset_id", this.assetId)
        __result.putString("asset_type", this.assetType)
        __result.putBoolean("watchers", this.watchers)
        return __result
      }
  }

  public companion object {
    /**
     * With no arguments, this passes a null part and a partLocationId of -1 on to the parts graph.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections
        = NavGraphDirections.actionGlobalPartsGraph(part,
        partLocationId)

    /**
     * Builds the request locally through ActionViewIssue and the screen-specific action id. The
     * arguments are passed by position, so the parameter order here must stay in step with the
     * constructor's property order.
     */
    public fun actionViewIssue(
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
    ): NavDirections = ActionViewIssue(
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
      watchers)

    /**
     * Takes the same parameters and defaults as actionViewIssue, but returns the graph-wide action
     * from NavGraphDirections. That request can be used from any destination, not only from those
     * that declare the local action. Every argument is passed by name, so reordering the
     * parameters here cannot mix them up.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName = issueName,
        issueNumber = issueNumber, id = id, issueId = issueId, assetName = assetName,
        assetClickable = assetClickable, viewComments = viewComments, commentableId = commentableId,
        create = create, name = name, assetId = assetId, assetType = assetType, watchers = watchers)

    /**
     * Has the same four parameters as the equipment serial-number and VIN update factories below;
     * only the target action differs. vehicleId is the only one of the four that must be given.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * The default requestKey is a string literal, not a reference to a constant, so the screen
     * listening for the result must register under the same text.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    /**
     * Shares the literal default request key with the life-expectancy and list-selection
     * factories. If all three screens are left on the default, their results arrive under one key.
     */
    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * The empty default is forwarded unchanged as webAppUrl, which the feedback screen reads as
     * no URL.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String =
        ""): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * With only items given, the request marks index -1 as selected and uses the title "Select
     * Item".
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    public fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * vehicleId is the only argument and defaults to -1, so this can be called with no arguments.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both attachments are optional and default to null, so a caller passes whichever of the two
     * it has.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * The feature image and background are Int values, as are detailsResId, which defaults to -1,
     * and action, which defaults to FeatureAlertActions.None.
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

    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * Unlike the issue-view factories, assetName defaults to an empty string here, not null.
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
     * The same three flags are used by actionGlobalViewRemotePhotos. The two differ only in their
     * state default, LOCAL here and REMOTE there, and in the action they forward to.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long that defaults to -1L, while every other id in this class is an Int.
     * A caller holding an Int must widen it first.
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
     * Takes a single permission flag, and its state defaults to REMOTE.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
        NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * viewComments comes before vehicleId here, the reverse of actionGlobalViewServiceEntryDetail.
     * Callers that pass arguments by position must follow each signature.
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, so a call that gives only an id opens the detail view with that
     * flag off.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, while every other factory that takes it defaults to
     * false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * Forwards only the reminder id and the comment flag. There is no vehicle parameter, unlike
     * actionGlobalViewServiceReminderDetail.
     */
    public fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewVehicles(): NavDirections =
        NavGraphDirections.actionGlobalViewVehicles()

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * url and token are required non-null strings, and only title may be null. All three are
     * forwarded by position.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * Despite having no "Global" prefix, this forwards to NavGraphDirections rather than building
     * a local request. With no arguments, it passes id -1 and an empty name.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }
}
