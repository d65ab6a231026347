/*
 * Builds the navigation requests (NavDirections) used to leave the parts list screen and to reach
 * destinations shared across the parts graph. Six private data classes each pair one fixed action
 * resource id with a Bundle built from their constructor fields. The companion object is the only
 * way callers get them. Its factories either construct one of those private classes or hand their
 * arguments straight to PartsGraphDirections and return its result unchanged. No state is shared
 * between calls, and nothing needs to be called in any order; each factory returns a new value
 * built only from its parameters.
 */
package com.norletix.go_app.features.parts

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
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
 * The class holds no instance state, and its private constructor means it is never instantiated,
 * so callers use only the companion factories.
 */
@StabilityInferred(parameters = 1)
class PartsFragmentDirections private constructor() {
  /**
   * This class is private, so outside code sees it only as the NavDirections returned by
   * actionPartListFragmentToPartLocationFormFragment. Both ids default to -1 and are written into
   * the Bundle as-is. For example, calling the factory with no arguments yields partId=-1 and
   * partLocationId=-1.
   */
  private data class ActionPartListFragmentToPartLocationFormFragment(
    public val partId: Int = -1,
    public val partLocationId: Int = -1,
  ) : NavDirections {
    /**
     * Each class carries a constant action id, and NavController uses it to find the matching
     * action in the navigation graph. The Bundle keys below are the argument names that action
     * passes on.
     */
    public override val actionId: Int =
        R.id.action_partListFragment_to_partLocationFormFragment

    /**
     * The getter builds a fresh Bundle on every read, so editing one returned Bundle does not
     * change later reads or the data class fields.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("partId", this.partId)
        result.putInt("partLocationId", this.partLocationId)
        return result
      }
  }

  /**
   * Neither parameter has a default, so callers must pass both. A null partNumber is stored with
   * putString as a null entry under "partNumber" rather than being left out.
   */
  private data class ActionViewPartDetails(
    public val partId: Int,
    public val partNumber: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_view_part_details

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("partId", this.partId)
        result.putString("partNumber", this.partNumber)
        return result
      }
  }

  /**
   * This class has the same fields and Bundle keys as ActionViewPartDetails and differs only in
   * its action id. Because they are separate data classes, instances of the two with equal fields
   * are still not equal to each other.
   */
  private data class ActionViewPartDetailsWithPopHome(
    public val partId: Int,
    public val partNumber: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_view_part_details_with_pop_home

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("partId", this.partId)
        result.putString("partNumber", this.partNumber)
        return result
      }
  }

  /**
   * Every field has a default. For example, actionViewPartForm() produces partId=-1, partUpc=null
   * and isNewPart=false, and all three keys are still written to the Bundle.
   */
  private data class ActionViewPartForm(
    public val partId: Int = -1,
    public val partUpc: String? = null,
    public val isNewPart: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_view_part_form

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("partId", this.partId)
        result.putString("partUpc", this.partUpc)
        result.putBoolean("isNewPart", this.isNewPart)
        return result
      }
  }

  /**
   * All three values are required and go into the Bundle under their own names. A null
   * partLocationName is stored as a null string entry.
   */
  private data class ActionViewPartLocationDetails(
    public val partId: Int,
    public val partLocationId: Int,
    public val partLocationName: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_view_part_location_details

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("partId", this.partId)
        result.putInt("partLocationId", this.partLocationId)
        result.putString("partLocationName", this.partLocationName)
        return result
      }
  }

  /**
   * This is the same argument set as ActionViewPartLocationDetails, sent under the separate
   * pop-home action id.
   */
  private data class ActionViewPartLocationDetailsWithPopHome(
    public val partId: Int,
    public val partLocationId: Int,
    public val partLocationName: String?,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_view_part_location_details_with_pop_home

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("partId", this.partId)
        result.putInt("partLocationId", this.partLocationId)
        result.putString("partLocationName", this.partLocationName)
        return result
      }
  }

  /**
   * The factories fall into two groups. The action* part factories build the private classes
   * above. The actionGlobal* factories and actionViewContacts only forward their parameters, in
   * the same order, to PartsGraphDirections.
   */
  public companion object {
    /**
     * requestKey defaults to the literal "SelectItemFragment.REQUEST", the same default used by
     * actionGlobalAddTreadDepths and actionGlobalSelectListItem. Results from all three therefore
     * share one key unless the caller passes another.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        PartsGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData, requestKey: String =
        "SelectItemFragment.REQUEST"): NavDirections =
        PartsGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * vehicleName and vehicleVinOrSn default to null and saveOnInit to false. Only vehicleId is
     * required.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * webAppUrl defaults to "" (no URL) and is forwarded as given.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = PartsGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    /**
     * This factory and the next two take no arguments, so each call forwards to the matching
     * PartsGraphDirections factory with nothing to pass.
     */
    public fun actionGlobalBrowse(): NavDirections = PartsGraphDirections.actionGlobalBrowse()

    public fun actionGlobalHomeV2(): NavDirections = PartsGraphDirections.actionGlobalHomeV2()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        PartsGraphDirections.actionGlobalNotificationsFragment()

    /**
     * With no arguments this forwards part=null and partLocationId=-1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        PartsGraphDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        PartsGraphDirections.actionGlobalSelectInspectionForm()

    public
        /**
         * When called with only items, the forwarded values are selected=-1, requestKey
         * "SelectItemFragment.REQUEST" and title "Select Item".
         */
        fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = PartsGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    public fun actionGlobalShopInstructions(): NavDirections =
        PartsGraphDirections.actionGlobalShopInstructions()

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * vehicleId is optional here and forwards as -1 when omitted, while the shop-based factories
     * around it require their shopId.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * The parameter list and defaults are identical to actionGlobalAddVehicle and
     * actionGlobalUpdateVehicleVin. The three differ only in which PartsGraphDirections factory
     * they call.
     */
    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * Only id and name are required. Both flags default to false, the same as
     * actionGlobalViewContactOverview.
     */
    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both arguments default to null, so a call with neither forwards two nulls.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = PartsGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        PartsGraphDirections.actionGlobalViewEquipment(id)

    public
        fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewEquipmentDetail(id, name,
        viewComments)

    /**
     * Four values are required. detailsResId defaults to -1, continueText to null and action to
     * FeatureAlertActions.None.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = PartsGraphDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)

    /**
     * Every parameter is optional. The defaults are fuelEntryId=-1, fuelEntryDate=null and
     * viewComments=false.
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        PartsGraphDirections.actionGlobalViewImage(image)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = PartsGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    public
        /**
         * Only issueName and issueNumber lack defaults. Note that name and assetType default to an
         * empty string while assetName defaults to null. For example, actionGlobalViewIssue(null,
         * null) forwards id=-1, issueId=-1, assetName=null, assetClickable=true, name="" and
         * assetType="".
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id,
        issueId, assetName, assetClickable, viewComments, commentableId, create, name, assetId,
        assetType, watchers)

    public
        /**
         * Unlike actionGlobalViewIssue, assetName here defaults to "" rather than null, and all
         * eight parameters are optional.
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
    ): NavDirections = PartsGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    /**
     * state defaults to AttachmentViewModel.State.LOCAL, while the remote photo and document
     * factories default to State.REMOTE.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = PartsGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long defaulting to -1, unlike the Int ids elsewhere. The string
     * parameters are non-null and default to "".
     */
    public fun actionGlobalViewMentionComments(
      commentableId: Long = -1,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * Only canUpdate is required. state falls back to AttachmentViewModel.State.REMOTE.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.REMOTE): NavDirections =
        PartsGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = PartsGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * serviceEntryId is required. vehicleId forwards as -1 and viewComments as false when omitted.
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * Note the parameter order: viewComments comes before vehicleId here. Callers passing values
     * by position must follow this order.
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = PartsGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        PartsGraphDirections.actionGlobalViewShopDirectory()

    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = PartsGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * viewComments defaults to true here, where the other detail factories in this object default
     * it to false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * Only the reminder id is required, and viewComments defaults to false.
     */
    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        PartsGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewVehicles(): NavDirections =
        PartsGraphDirections.actionGlobalViewVehicles()

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    public fun actionGlobalViewWorkOrders(): NavDirections =
        PartsGraphDirections.actionGlobalViewWorkOrders()

    /**
     * All three values are forwarded unchanged, including token, and title may be null.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = PartsGraphDirections.actionGlobalWebAppView(url, token, title)

    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        PartsGraphDirections.actionGlobalWebViewFragment(url, title)

    public
        /**
         * This is the only factory building a private class where every parameter is optional.
         */
        fun actionPartListFragmentToPartLocationFormFragment(partId: Int = -1, partLocationId: Int =
        -1): NavDirections = ActionPartListFragmentToPartLocationFormFragment(partId,
        partLocationId)

    /**
     * Despite its name, this factory is a pass-through to PartsGraphDirections, like the
     * actionGlobal* ones. name defaults to "" rather than null.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = PartsGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

    /**
     * This factory constructs ActionViewPartDetails directly. The result is sent under
     * R.id.action_view_part_details.
     */
    public fun actionViewPartDetails(partId: Int, partNumber: String?): NavDirections =
        ActionViewPartDetails(partId, partNumber)

    /**
     * This takes the same inputs as actionViewPartDetails but returns the pop-home variant, so the
     * only difference is the action id.
     */
    public fun actionViewPartDetailsWithPopHome(partId: Int, partNumber: String?): NavDirections =
        ActionViewPartDetailsWithPopHome(partId, partNumber)

    /**
     * The defaults match those of ActionViewPartForm, so omitting an argument here gives the same
     * value as omitting it in the class constructor.
     */
    public fun actionViewPartForm(
      partId: Int = -1,
      partUpc: String? = null,
      isNewPart: Boolean = false,
    ): NavDirections = ActionViewPartForm(partId, partUpc, isNewPart)

    /**
     * All three values are required and copied into ActionViewPartLocationDetails.
     */
    public fun actionViewPartLocationDetails(
      partId: Int,
      partLocationId: Int,
      partLocationName: String?,
    ): NavDirections = ActionViewPartLocationDetails(partId, partLocationId, partLocationName)

    /**
     * This takes the same inputs as actionViewPartLocationDetails, but the result uses
     * R.id.action_view_part_location_details_with_pop_home.
     */
    public fun actionViewPartLocationDetailsWithPopHome(
      partId: Int,
      partLocationId: Int,
      partLocationName: String?,
    ): NavDirections = ActionViewPartLocationDetailsWithPopHome(partId, partLocationId,
        partLocationName)
  }
}
