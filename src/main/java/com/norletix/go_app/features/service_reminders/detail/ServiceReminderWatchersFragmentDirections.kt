/*
 * Builds navigation directions for the service reminder watchers screen by handing every request
 * straight to ServiceReminderDetailDirections. Each function passes its arguments unchanged and in
 * the same order, and returns the NavDirections it gets back. The class cannot be instantiated, so
 * callers use the companion functions on the class name. Default values are declared here and are
 * always passed on explicitly, so the defaults in this file, not any declared by the delegate,
 * decide what a call that leaves out an argument sends.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.navigation.NavDirections
import com.norletix.go.common.model.Document
import com.norletix.go.common.model.Image
import com.norletix.go_app.ServiceReminderDetailDirections
import com.norletix.go_app.features.SelectItemFragment
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.models.document.FlFile
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData

/**
 * The private constructor leaves the companion as the only way to use this class.
 */
class ServiceReminderWatchersFragmentDirections private constructor() {
  /**
   * No function here keeps state or checks its input; any validation belongs to the delegate.
   */
  public companion object {
    /**
     * If webAppUrl is omitted, an empty string (no URL) is forwarded.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?,
        webAppUrl: String = ""): NavDirections =
        ServiceReminderDetailDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    /**
     * Only viewComments has a default (true), unlike most of the viewComments defaults in this
     * file, which are false; leaving it out forwards true.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId: Int, vehicleId: Int,
        vehicleName: String?, viewComments: Boolean = true): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewShopDirectory()

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewShopDetails(shopId)

    /**
     * A call that passes only items forwards selected = -1, the literal
     * "SelectItemFragment.REQUEST" and "Select Item" unchanged.
     */
    public fun actionGlobalSelectListItem(items: Array<SelectItemFragment.Selectable>,
        selected: Int = -1, requestKey: String = "SelectItemFragment.REQUEST",
        title: String = "Select Item"): NavDirections =
        ServiceReminderDetailDirections.actionGlobalSelectListItem(items, selected, requestKey, title)

    /**
     * This and actionGlobalViewContactOverview share the same signature and defaults but call
     * different delegate functions, so choose by name and not by arguments.
     */
    public fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean =
        false, viewDetails: Boolean = false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false,
        viewDetails: Boolean = false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    /**
     * Every parameter is defaulted, so a call with no arguments forwards (-1, -1, false, "", -1,
     * "", "", false).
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
    ): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewIssues(
          id,
          commentableId,
          create,
          name,
          assetId,
          assetName,
          assetType,
          watchers,
        )

    /**
     * continueText defaults to null and action to FeatureAlertActions.None; only the first four
     * arguments must be given.
     */
    public fun actionGlobalViewFeatureAlert(featureImage: Int, title: String, details: String,
        backgroundResId: Int, detailsResId: Int = -1, continueText: String? = null,
        action: FeatureAlertActions = FeatureAlertActions.None): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
        backgroundResId, detailsResId, continueText, action)

    public fun actionGlobalNotificationsFragment(): NavDirections =
        ServiceReminderDetailDirections.actionGlobalNotificationsFragment()

    public fun actionGlobalViewImage(image: Image): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewImage(image)

    /**
     * commentableId is a Long with default -1L, while the other ids in this file are Int; a caller
     * holding an Int id must convert it first.
     */
    public fun actionGlobalViewMentionComments(commentableId: Long = -1L, commentableType: String =
        "", localMode: Boolean = false, localCanCreate: Boolean = false, localModeAssetName: String =
        "", localModeAssetId: Int = -1, localModeAssetType: String = "", focusKeyboard: Boolean =
        false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    public fun actionGlobalViewVehicles(): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewVehicles()

    public fun actionGlobalViewWorkOrders(): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewWorkOrders()

    public fun actionGlobalBrowse(): NavDirections =
      ServiceReminderDetailDirections.actionGlobalBrowse()

    /**
     * For example, actionGlobalViewVehicleOverview(7, "Truck") forwards (7, "Truck", false).
     */
    public fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean =
        false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    /**
     * With no argument the id sent is -1.
     */
    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewEquipment(id)

    /**
     * Unlike actionGlobalViewContactDetails, id and name are defaulted here (-1 and ""), so it can
     * be called with no arguments.
     */
    public fun actionViewContacts(
        id: Int = -1,
        name: String? = "",
        viewComments: Boolean = false,
        viewDetails: Boolean = false,
    ): NavDirections =
        ServiceReminderDetailDirections.actionViewContacts(id, name, viewComments, viewDetails)

    /**
     * Only issueName and issueNumber are required; the other eleven arguments fall back to the
     * defaults shown and are forwarded in this exact order.
     */
    public fun actionGlobalViewIssue(issueName: String?, issueNumber: String?, id: Int = -1,
        issueId: Int = -1, assetName: String? = null, assetClickable: Boolean = true, viewComments:
        Boolean = false, commentableId: Int = -1, create: Boolean = false, name: String? = "",
        assetId: Int = -1, assetType: String? = "", watchers: Boolean = false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewIssue(issueName, issueNumber, id, issueId,
        assetName, assetClickable, viewComments, commentableId, create, name, assetId, assetType,
        watchers)

    public fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean =
        false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * Matches actionGlobalViewRemotePhotos except that state defaults to
     * AttachmentViewModel.State.LOCAL instead of REMOTE.
     */
    public fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean,
        showProfileOption: Boolean, state: AttachmentViewModel.State =
        AttachmentViewModel.State.LOCAL): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    /**
     * With only an id, for example actionGlobalViewServiceEntryDetail(12), the call forwards (12,
     * -1, false).
     */
    public fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1,
        viewComments: Boolean = false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId,
        viewComments)

    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        ServiceReminderDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    /**
     * Has the same parameters and defaults as actionGlobalAddVehicle and
     * actionGlobalUpdateVehicleVin; the three differ only in which delegate function they call.
     */
    public fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null,
        vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        ServiceReminderDetailDirections.actionGlobalSelectInspectionForm()

    public fun actionGlobalShopInstructions(): NavDirections =
        ServiceReminderDetailDirections.actionGlobalShopInstructions()

    /**
     * Both fuelEntryId and fuelEntryDate are optional, so a call with no arguments forwards (-1,
     * null, false).
     */
    public fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? =
        null, viewComments: Boolean = false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    /**
     * Shares the literal default requestKey with actionGlobalSelectListItem and
     * actionGlobalAddLifeExpectancy, so two of these calls that keep the default forward identical
     * keys.
     */
    public fun actionGlobalAddTreadDepths(
      treadDepths: TreadDepthsData,
      requestKey: String = "SelectItemFragment.REQUEST",
    ): NavDirections =
        ServiceReminderDetailDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        ServiceReminderDetailDirections.actionGlobalRateShop(shopId, shopName)

    /**
     * saveOnInit defaults to false; vehicleName and vehicleVinOrSn may be left null.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = ServiceReminderDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        ServiceReminderDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * Both arguments are optional: with none, part is null and partLocationId is -1.
     */
    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        ServiceReminderDetailDirections.actionGlobalPartsGraph(part, partLocationId)

    /**
     * state defaults to AttachmentViewModel.State.REMOTE; pass a state explicitly to override it.
     */
    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = ServiceReminderDetailDirections.actionGlobalViewRemotePhotos(canCreate,
        canDelete, showProfileOption, state)

    /**
     * requestKey defaults to the same literal used by actionGlobalAddTreadDepths and
     * actionGlobalSelectListItem.
     */
    public fun actionGlobalAddLifeExpectancy(
      lifeExpectancy: LifeExpectancy,
      requestKey: String = "SelectItemFragment.REQUEST",
    ): NavDirections =
        ServiceReminderDetailDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null,
        vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * Only canUpdate is required; state defaults to AttachmentViewModel.State.REMOTE, as in
     * actionGlobalViewRemotePhotos.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state:
        AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    public fun actionGlobalHomeV2(): NavDirections =
        ServiceReminderDetailDirections.actionGlobalHomeV2()

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        ServiceReminderDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * workOrderNumber is nullable and is forwarded as given, null included.
     */
    public fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?,
        viewComments: Boolean = false): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    /**
     * Both arguments default to null, so the call can be made with neither a Document nor an
     * FlFile.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = ServiceReminderDetailDirections.actionGlobalViewDocument(document,
        aiInvoiceDoc)

    /**
     * url, token and title are forwarded unchanged; only title may be null.
     */
    public fun actionGlobalWebAppView(url: String, token: String, title: String?): NavDirections =
        ServiceReminderDetailDirections.actionGlobalWebAppView(url, token, title)

    /**
     * Unlike actionGlobalWebAppView, this takes no token, only a URL and a nullable title.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        ServiceReminderDetailDirections.actionGlobalWebViewFragment(url, title)

    /**
     * Only serviceReminderId is required; for example, actionGlobalViewServiceReminderDetail(5)
     * forwards (5, false, -1, null).
     */
    public fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean =
        false, vehicleId: Int = -1, vehicleName: String? = null): NavDirections =
        ServiceReminderDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)
  }
}
