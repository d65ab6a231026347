/*
 * Creates the NavDirections used to leave the submitted inspection form detail screen. The
 * companion object holds one factory per destination. Every factory except actionShowItemDetail
 * passes its arguments, in the same order, to the matching NavGraphDirections function. That means
 * the default values written here are the ones callers get when they leave an argument out.
 * actionShowItemDetail instead returns a private ActionShowItemDetail, which carries three ids and
 * packs them into a Bundle. Nothing is stored between calls, and each call returns a new object.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail.v2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R.id as ViewIds
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor stops anyone from creating an instance, so callers only use the
 * companion functions.
 */
class SubmittedInspectionFormDetailFragmentV2Directions private constructor() {
  /**
   * Being a data class gives this type equals and hashCode over the three ids, so two instances
   * built from the same ids compare equal. It is private, so callers only ever see it as
   * NavDirections.
   */
  private data class ActionShowItemDetail(
    val inspectionFormId: Int,
    val inspectionItemId: Long,
    val vehicleId: Int,
  ) : NavDirections {
    /**
     * This id comes from R.id through the ViewIds alias. Navigation uses it to find the action, so
     * it has to name an action that the current destination can reach.
     */
    override val actionId: Int = ViewIds.action_showItemDetail

    /**
     * A new Bundle is built on every read of arguments, so changing it has no effect on later
     * reads. For example, actionShowItemDetail(12, 345L, 7) gives inspection_form_id=12,
     * inspection_item_id=345L and vehicle_id=7.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The receiving screen looks arguments up by these exact key strings, so renaming a key
        // here without also renaming it there leaves that argument missing on arrival.
        result.putInt("inspection_form_id", this.inspectionFormId)
        // The item id is stored with putLong because it is a Long, so the receiver has to read it
        // with getLong. Reading it as an Int would not return the stored value.
        result.putLong("inspection_item_id", this.inspectionItemId)
        result.putInt("vehicle_id", this.vehicleId)
        return result
      }
  }

  companion object {
    /**
     * The default requestKey is the same literal as in actionGlobalAddTreadDepths and
     * actionGlobalSelectListItem, so changing it in only one place makes the defaults differ.
     */
    fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    /**
     * actionGlobalUpdateEquipmentSerialNumber and actionGlobalUpdateVehicleVin take the same
     * parameters. vehicleName and vehicleVinOrSn are both String?, so swapping them still
     * compiles, and named arguments prevent that mix-up.
     */
    fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null,
        vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn, saveOnInit)

    fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey,
        webAppUrl)

    fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * When called with no arguments, this passes a null part and a partLocationId of -1. As
     * elsewhere in this object, -1 is just the default for an omitted id, and the destination
     * decides how to treat it.
     */
    fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)

    fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * The items array is forwarded without copying. selected defaults to -1, and title defaults to
     * "Select Item" unless the caller gives one.
     */
    fun actionGlobalSelectListItem(items: Array<SelectItemFragment.Selectable>, selected: Int = -1,
        requestKey: String = "SelectItemFragment.REQUEST", title: String = "Select Item"):
        NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected,
        requestKey, title)

    fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null,
        vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null,
        vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
        NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName, vehicleVinOrSn,
        saveOnInit)

    /**
     * This has the same parameters and defaults as actionGlobalViewContactOverview below and
     * differs only in the NavGraphDirections action it calls.
     */
    fun actionGlobalViewContactDetails(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    fun actionGlobalViewContactOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Both parameters are nullable and default to null, so this can be called with no arguments,
     * and the destination receives two nulls.
     */
    fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * featureImage, backgroundResId and detailsResId are all Int, so passing them in the wrong
     * order still compiles. detailsResId defaults to -1 and action defaults to
     * FeatureAlertActions.None.
     */
    fun actionGlobalViewFeatureAlert(
        featureImage: Int,
        title: String,
        details: String,
        backgroundResId: Int,
        detailsResId: Int = -1,
        continueText: String? = null,
        action: FeatureAlertActions = FeatureAlertActions.None
    ): NavDirections = NavGraphDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
        backgroundResId, detailsResId, continueText, action)

    fun actionGlobalViewFuelEntryDetail(
        fuelEntryId: Int = -1,
        fuelEntryDate: String? = null,
        viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * With thirteen parameters, several sharing a type (five Int ids, four String?, four Boolean),
     * positional calls are easy to misorder. Here assetName defaults to null, while
     * actionGlobalViewIssues defaults it to "".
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId,
        assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType,
        watchers)

    /**
     * Every parameter has a default, so actionGlobalViewIssues() is valid. The ids default to -1
     * and the flags default to false.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewIssues(id, commentableId, create, name,
        assetId, assetName, assetType, watchers)

    /**
     * The parameters match actionGlobalViewRemotePhotos, but the default state is
     * AttachmentViewModel.State.LOCAL instead of REMOTE, so leaving out state picks the local
     * variant.
     */
    fun actionGlobalViewLocalPhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * commentableId is a Long defaulting to -1L, while localModeAssetId is an Int defaulting to
     * -1. The String parameters default to "".
     */
    fun actionGlobalViewMentionComments(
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
     * Only canUpdate is required. state defaults to AttachmentViewModel.State.REMOTE.
     */
    fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE):
        NavDirections = NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    fun actionGlobalViewRemotePhotos(
        canCreate: Boolean,
        canDelete: Boolean,
        showProfileOption: Boolean,
        state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * serviceEntryId is required. vehicleId defaults to -1 and viewComments defaults to false.
     */
    fun actionGlobalViewServiceEntryDetail(
        serviceEntryId: Int,
        vehicleId: Int = -1,
        viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * The parameter order here is serviceReminderId, viewComments, vehicleId, vehicleName. This
     * differs from actionGlobalViewServiceEntryDetail, where vehicleId comes before viewComments.
     */
    fun actionGlobalViewServiceReminderDetail(
        serviceReminderId: Int,
        viewComments: Boolean = false,
        vehicleId: Int = -1,
        vehicleName: String? = null
    ): NavDirections =
        NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId, viewComments,
        vehicleId, vehicleName)

    fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    /**
     * isLocal defaults to false, so callers have to set it explicitly when opening a local
     * submission.
     */
    fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections
        = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * Unlike the other factories with a viewComments parameter, this one defaults viewComments to
     * true.
     */
    fun actionGlobalViewVehicleAssignmentDetail(
        vehicleAssignmentId: Int,
        vehicleId: Int,
        vehicleName: String?,
        viewComments: Boolean = true
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId, vehicleId,
        vehicleName, viewComments)

    fun actionGlobalViewVehicleOverview(
        id: Int,
        name: String?,
        viewComments: Boolean = false
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    fun actionGlobalViewVehicleRenewalReminderDetail(
        vehicleRenewalReminderId: Int,
        viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    fun actionGlobalViewVehicles(): NavDirections = NavGraphDirections.actionGlobalViewVehicles()

    fun actionGlobalViewWorkOrderDetail(
        workOrderId: Int,
        workOrderNumber: String?,
        viewComments: Boolean = false
    ): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber,
        viewComments)

    fun actionGlobalViewWorkOrders(): NavDirections = NavGraphDirections.actionGlobalViewWorkOrders()

    fun actionGlobalWebAppView(
        url: String,
        token: String,
        title: String?
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * This is the only factory that does not go through NavGraphDirections. It wraps the ids in
     * ActionShowItemDetail. inspectionItemId is a Long here, while the other two ids are Int.
     */
    fun actionShowItemDetail(
        inspectionFormId: Int,
        inspectionItemId: Long,
        vehicleId: Int
    ): NavDirections = ActionShowItemDetail(inspectionFormId, inspectionItemId, vehicleId)

    /**
     * Despite lacking the Global prefix, this still forwards to NavGraphDirections. name defaults
     * to "" and id defaults to -1.
     */
    fun actionViewContacts(
        id: Int = -1,
        name: String? = "",
        viewComments: Boolean = false,
        viewDetails: Boolean = false
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)
  }
}
