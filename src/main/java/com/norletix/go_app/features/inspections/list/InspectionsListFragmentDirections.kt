/*
 * Builds the `NavDirections` objects used to leave the inspections list screen; callers never hold
 * a concrete type, only `NavDirections`. Three private data classes cover this screen's own
 * argument-carrying actions. Each pairs a fixed action id with a `Bundle` that is rebuilt from its
 * fields every time `arguments` is read. The companion object's factories are the only way to get
 * any of them. Most factories forward their arguments unchanged to `NavGraphDirections`, and
 * `actionSelectInspectionForm` wraps a bare action id. No state is shared, and every call returns
 * a new object.
 */
package com.norletix.go_app.features.inspections.list

import android.os.Bundle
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

/**
 * The private constructor means no instance of this class can exist, so everything is reached
 * through the companion object, much like static members.
 */
@Suppress("ClassName", "PrivatePropertyName", "RedundantVisibilityModifier", "LocalVariableName")
public class InspectionsListFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same form id and vehicle id are equal and print
   * their field values.
   */
  private data class ActionViewInspectionOverview(
    public val inspectionFormId: Int,
    public val vehicleId: Int
  ) : NavDirections {
    /**
     * The action id is a resource id fixed per class; only the argument values differ between
     * instances.
     */
    public override val actionId: Int = R.id.action_view_InspectionOverview

    /**
     * A new `Bundle` is made on each read, so changing a returned bundle never affects the object
     * or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The keys are string literals and must match what the receiving side reads; for example,
        // form 12 and vehicle 7 give {inspection_form_id=12, vehicle_id=7}.
        result.putInt("inspection_form_id", this.inspectionFormId)
        result.putInt("vehicle_id", this.vehicleId)
        return result
      }
  }

  /**
   * `isLocal` defaults to false here and in `actionViewSubmittedInspectionFormDetail`, so either
   * path yields the same default.
   */
  private data class ActionViewSubmittedInspectionFormDetail(
    public val id: Int,
    public val isLocal: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_view_submittedInspectionFormDetail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        // `is_local` is always written, even when false, so the bundle always holds both keys
        // rather than leaving the flag absent.
        result.putBoolean("is_local", this.isLocal)
        return result
      }
  }

  /**
   * Unlike the class above, this one writes only the `id` key and never an `is_local` entry, under
   * a separate action id.
   */
  private data class ActionViewSubmittedInspectionFormDetailV2(
    public val id: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_view_submittedInspectionFormDetailV2

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  /**
   * Every factory returns the `NavDirections` interface, so callers cannot depend on which class,
   * local or from `NavGraphDirections`, backs the result.
   */
  public companion object {
    /**
     * The default `requestKey` is the literal "SelectItemFragment.REQUEST", the same literal used
     * by `actionGlobalAddTreadDepths` and `actionGlobalSelectListItem`.
     */
    public fun actionGlobalAddLifeExpectancy(
      lifeExpectancy: LifeExpectancy,
      requestKey: String = "SelectItemFragment.REQUEST"
    ): NavDirections = NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections = NavGraphDirections.actionGlobalAddTreadDepths(
        treadDepths, requestKey)

    /**
     * `vehicleName` and `vehicleVinOrSn` default to null and `saveOnInit` to false, and all four
     * values are passed on as given.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * `navigationSourceKey` has no default, so callers must pass it explicitly even when it is
     * null, while `webAppUrl` defaults to the empty string.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String =
        ""): NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * When omitted, `part` is passed on as null and `partLocationId` as -1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * The `items` array is handed on as is, with `selected` defaulting to -1 and `title` to
     * "Select Item".
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item"
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    public fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * Takes the same four parameters and defaults as `actionGlobalAddVehicle` and
     * `actionGlobalUpdateVehicleVin`; only the `NavGraphDirections` call it makes differs.
     */
    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both parameters are optional and nullable, so a call with no arguments passes null for each.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * Only `detailsResId`, `continueText` and `action` have defaults (-1, null and
     * `FeatureAlertActions.None`); the first four values are required.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
        backgroundResId, detailsResId, continueText, action)

    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * Takes the same two ints as `actionViewInspectionOverview` but delegates to
     * `NavGraphDirections` instead of building the local `ActionViewInspectionOverview`.
     */
    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * The defaults are mixed: `assetName` defaults to null, but `name` and `assetType` default to
     * the empty string, and `assetClickable` is the only flag that defaults to true.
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
      watchers: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId,
        assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType,
        watchers)

    /**
     * Unlike `actionGlobalViewIssue`, `assetName` here defaults to the empty string rather than
     * null.
     */
    public fun actionGlobalViewIssues(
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

    /**
     * `state` defaults to `AttachmentViewModel.State.LOCAL`, whereas the remote photo and document
     * factories default to `REMOTE`.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * `commentableId` is a `Long` with default -1L, unlike the `Int` ids elsewhere; every other
     * parameter defaults to empty or false, except `localModeAssetId`, which defaults to -1.
     */
    public fun actionGlobalViewMentionComments(
      commentableId: Long = -1L,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * Only `canUpdate` is required; `state` falls back to `REMOTE`.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections =
        NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * `serviceEntryId` is required, while `vehicleId` defaults to -1 and `viewComments` to false.
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    /**
     * Takes the same arguments and defaults as `actionViewSubmittedInspectionFormDetail` but
     * delegates to `NavGraphDirections` instead of the local class.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * `viewComments` defaults to true here, while the other detail factories default it to false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(
        vehicleAssignmentId, vehicleId, vehicleName, viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    public fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(
        vehicleRenewalReminderId, viewComments)

    public fun actionGlobalViewVehicles(): NavDirections =
        NavGraphDirections.actionGlobalViewVehicles()

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrders()

    /**
     * The `token` string is passed on unchanged, alongside the URL and an optional title.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * Carries no arguments at all, only the local `action_selectInspectionForm` id, which is
     * distinct from the global factory `actionGlobalSelectInspectionForm`.
     */
    public fun actionSelectInspectionForm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectInspectionForm)

    /**
     * Despite lacking the "Global" prefix, this factory forwards to `NavGraphDirections` rather
     * than using a local action.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

    /**
     * Builds the private `ActionViewInspectionOverview`, whose arguments carry the two ids under
     * `inspection_form_id` and `vehicle_id`.
     */
    public fun actionViewInspectionOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        ActionViewInspectionOverview(inspectionFormId, vehicleId)

    /**
     * Builds the private class that always writes both `id` and `is_local`.
     */
    public fun actionViewSubmittedInspectionFormDetail(id: Int, isLocal: Boolean = false):
        NavDirections = ActionViewSubmittedInspectionFormDetail(id, isLocal)

    /**
     * Builds the private V2 class, which carries only `id`.
     */
    public fun actionViewSubmittedInspectionFormDetailV2(id: Int): NavDirections =
        ActionViewSubmittedInspectionFormDetailV2(id)
  }
}
