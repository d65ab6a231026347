/*
 * Builds the NavDirections values, each an action id paired with an argument Bundle, that send the
 * user from the home screen to other destinations. Each companion factory returns one of three
 * shapes: an ActionOnlyNavDirections for actions with no arguments, a private data class that
 * writes its fields into a Bundle under fixed keys, or whatever the matching NavGraphDirections
 * factory returns for a global action. No state is shared: every factory call makes a new object,
 * and every read of arguments builds a new Bundle. Because the wrappers are data classes, two
 * directions with equal fields compare equal.
 */
package com.norletix.go_app.features.home

import android.os.Bundle
import android.os.Parcelable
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
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import com.norletix.go_app.view_models.parts.LifeExpectancy
import com.norletix.go_app.view_models.parts.TreadDepthsData
import java.io.Serializable

/**
 * The private constructor means no instance can be made, so callers reach every factory through
 * the companion object only.
 */
public class HomeFragmentDirections private constructor() {
  /**
   * Carries one ServiceEntry and writes it into the Bundle under the key "serviceEntry", using
   * whichever Bundle method the ServiceEntry class supports.
   */
  private data class ActionViewRepairOrderDetailsFragment(
    public val serviceEntry: ServiceEntry,
  ) : NavDirections {
    /**
     * The action id comes from the generated R class, so it is tied to the navigation resource
     * that declares this action.
     */
    public override val actionId: Int = R.id.action_viewRepairOrderDetailsFragment

    /**
     * The annotation silences the cast warning, because a cast runs only inside the branch whose
     * isAssignableFrom check proved it will succeed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A fresh Bundle on every read means a caller that changes the returned Bundle cannot
        // affect any later read.
        val result = Bundle()
        // The check is made on the declared class, not on the instance, so the branch is fixed for
        // the type. If ServiceEntry implemented both interfaces, Parcelable would win because it
        // is tested first.
        if (Parcelable::class.java.isAssignableFrom(ServiceEntry::class.java)) {
          result.putParcelable("serviceEntry", this.serviceEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceEntry::class.java)) {
          result.putSerializable("serviceEntry", this.serviceEntry as Serializable)
        } else {
          // The exception is raised only when arguments is read, not when the object is built, so
          // an unsupported type passes construction and fails later, at navigation time.
          throw UnsupportedOperationException(ServiceEntry::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Writes four values under snake_case keys. Each key must match, letter for letter, the argument
   * name the destination reads, or that destination gets a default instead.
   */
  private data class ActionWorkOrderDetails(
    public val workOrderId: Int,
    public val workOrderNumber: String?,
    public val vehicleId: Int,
    public val vehicleName: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionWorkOrderDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("work_order_id", this.workOrderId)
        // A null workOrderNumber is stored as a null entry under the key, so the key is still
        // present in the Bundle.
        result.putString("work_order_number", this.workOrderNumber)
        result.putInt("vehicle_id", this.vehicleId)
        result.putString("vehicle_name", this.vehicleName)
        return result
      }
  }

  /**
   * Like the work order wrapper, this stores two Ints and one nullable String, with vehicle_id
   * spelled the same way so destinations read it with one key.
   */
  private data class ActionHomeToMeterEntryDetails(
    public val meterEntryId: Int,
    public val meterEntryDate: String?,
    public val vehicleId: Int,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_home_to_meterEntryDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("meter_entry_id", this.meterEntryId)
        result.putString("meter_entry_date", this.meterEntryDate)
        result.putInt("vehicle_id", this.vehicleId)
        return result
      }
  }

  /**
   * When the caller leaves id out, -1 is still written under "id", so the destination always finds
   * the key.
   */
  private data class ActionEquipmentFragment(
    public val id: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.actionEquipmentFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("id", this.id)
        return result
      }
  }

  /**
   * The part may be null. A null part is still written through the Parcelable or Serializable
   * branch, because the casts keep the nullable type.
   */
  private data class ActionHomeFragmentToPartsDetail(
    public val part: Part?,
    public val partLocationId: Int = -1,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_partsDetail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends only on the Part class, so a null part with an unsupported class
        // still reaches the exception branch.
        if (Parcelable::class.java.isAssignableFrom(Part::class.java)) {
          result.putParcelable("part", this.part as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Part::class.java)) {
          result.putSerializable("part", this.part as Serializable?)
        } else {
          throw UnsupportedOperationException(Part::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The location id is written whether or not part is null, with -1 when the caller gives no
        // value.
        result.putInt("partLocationId", this.partLocationId)
        return result
      }
  }

  /**
   * The optional action string defaults to null. It is stored as a null entry next to the two
   * required Int ids.
   */
  private data class ActionHomeFragmentToInspectionOverview(
    public val inspectionFormId: Int,
    public val vehicleId: Int,
    public val action: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_homeFragment_to_inspectionOverview

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("inspection_form_id", this.inspectionFormId)
        result.putInt("vehicle_id", this.vehicleId)
        result.putString("action", this.action)
        return result
      }
  }

  /**
   * Factories here are the only way to get these directions, because the data classes are private.
   * Several local and global actions lead to similar screens, for example the equipment, parts and
   * inspection overview pairs.
   */
  public companion object {
    /**
     * ActionOnlyNavDirections carries only the action id, with an empty argument Bundle.
     */
    public fun actionSelectInspectionForm(): NavDirections =
        ActionOnlyNavDirections(R.id.action_selectInspectionForm)

    /**
     * Global actions forward straight to NavGraphDirections, so their keys and Bundle layout are
     * defined there, not here.
     */
    public fun actionGlobalBrowse(): NavDirections = NavGraphDirections.actionGlobalBrowse()

    public fun actionGlobalNotificationsFragment(): NavDirections =
        NavGraphDirections.actionGlobalNotificationsFragment()

    /**
     * All thirteen parameters are passed by position. Several neighbours share a type (id,
     * issueId, commentableId and assetId are all Int), so reordering parameters on either side
     * would still compile but would send values to the wrong arguments. Defaults mix -1 for ids,
     * "" for the nullable strings name and assetType, and null for assetName.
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

    public fun actionGlobalSelectInspectionForm(): NavDirections =
        NavGraphDirections.actionGlobalSelectInspectionForm()

    /**
     * url is non-null while title may be null, and both are forwarded unchanged.
     */
    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        NavGraphDirections.actionGlobalWebViewFragment(url, title)

    /**
     * The local equipment action builds its own Bundle through ActionEquipmentFragment.
     * actionGlobalViewEquipment further down takes the same id and default but forwards to
     * NavGraphDirections.
     */
    public fun actionEquipmentFragment(id: Int = -1): NavDirections = ActionEquipmentFragment(id)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        NavGraphDirections.actionGlobalViewShopDirectory()

    public fun actionViewRepairOrderAnnouncementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_viewRepairOrderAnnouncementFragment)

    /**
     * viewComments defaults to false, so callers turn on the comments view only by passing true.
     */
    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    /**
     * This has the same four parameters and defaults as actionGlobalUpdateVehicleVin and
     * actionGlobalAddVehicle, but forwards to its own global action.
     */
    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    public fun actionGlobalViewImage(image: Image): NavDirections =
        NavGraphDirections.actionGlobalViewImage(image)

    /**
     * The state defaults to LOCAL here, while the remote photo and document factories default to
     * REMOTE. A caller that omits state therefore gets a mode that depends on which factory it
     * picked.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = NavGraphDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * Both arguments default to null, so a call with no arguments forwards two nulls and leaves
     * the destination to deal with the empty case.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = NavGraphDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    public fun actionGlobalViewVehicles(): NavDirections =
        NavGraphDirections.actionGlobalViewVehicles()

    public fun actionGlobalViewWorkOrders(): NavDirections =
        NavGraphDirections.actionGlobalViewWorkOrders()

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalViewShopDetails(shopId)

    /**
     * An empty webAppUrl (no URL) is passed through whenever the caller gives no value.
     */
    public fun actionGlobalAppFeedback(navigationSourceKey: String?, webAppUrl: String = ""):
        NavDirections = NavGraphDirections.actionGlobalAppFeedback(navigationSourceKey, webAppUrl)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * The token is a required non-null String and is passed on unchanged together with the url.
     */
    public fun actionGlobalWebAppView(
      url: String,
      token: String,
      title: String?,
    ): NavDirections = NavGraphDirections.actionGlobalWebAppView(url, token, title)

    /**
     * The ServiceEntry is held as given, so whether it can be written into a Bundle is decided
     * only when arguments is read.
     */
    public fun actionViewRepairOrderDetailsFragment(serviceEntry: ServiceEntry): NavDirections =
        ActionViewRepairOrderDetailsFragment(serviceEntry)

    /**
     * Every parameter has a default, so the call with no arguments forwards fuelEntryId -1 and a
     * null date.
     */
    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
        viewComments)

    /**
     * commentableId is a Long here, while other factories in this object take commentableId as an
     * Int. A value from those callers must be widened before it is passed.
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
    ): NavDirections = NavGraphDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * serviceEntryId is required, while vehicleId falls back to -1.
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    public fun actionGlobalViewEquipment(id: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalViewEquipment(id)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    /**
     * This has the same ids, flags and string defaults as actionGlobalViewIssue apart from the
     * issue-specific fields, which are dropped, and assetName, which defaults to "" here instead
     * of null.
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
     * The requestKey default is a plain string literal, repeated in actionGlobalSelectListItem and
     * actionGlobalAddLifeExpectancy. Changing the key means editing each copy and the listener
     * that waits on it.
     */
    public fun actionGlobalAddTreadDepths(treadDepths: TreadDepthsData,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddTreadDepths(treadDepths, requestKey)

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    /**
     * Although it has no Global prefix, this still forwards to NavGraphDirections rather than to a
     * local wrapper.
     */
    public fun actionViewContacts(
      id: Int = -1,
      name: String? = "",
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = NavGraphDirections.actionViewContacts(id, name, viewComments, viewDetails)

    /**
     * This is an argument-free local action, so the destination receives an empty Bundle.
     */
    public fun actionShopDirectory(): NavDirections = ActionOnlyNavDirections(R.id.action_shopDirectory)

    public fun actionVehicleList(): NavDirections = ActionOnlyNavDirections(R.id.actionVehicleList)

    /**
     * The two ids are required Ints and the two names are nullable. All four are always written,
     * with null names kept as null entries.
     */
    public fun actionWorkOrderDetails(
      workOrderId: Int,
      workOrderNumber: String?,
      vehicleId: Int,
      vehicleName: String?,
    ): NavDirections = ActionWorkOrderDetails(workOrderId, workOrderNumber, vehicleId, vehicleName)

    /**
     * meterEntryDate is a nullable String and is stored as given, with no parsing or formatting
     * here.
     */
    public fun actionHomeToMeterEntryDetails(
      meterEntryId: Int,
      meterEntryDate: String?,
      vehicleId: Int,
    ): NavDirections = ActionHomeToMeterEntryDetails(meterEntryId, meterEntryDate, vehicleId)

    public fun actionWorkOrderFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.actionWorkOrderFragment)

    /**
     * This name carries no action prefix but builds the same argument-free directions as the other
     * ActionOnlyNavDirections factories.
     */
    public fun viewInspections(): NavDirections = ActionOnlyNavDirections(R.id.viewInspections)

    /**
     * The two optional values follow viewComments in the parameter order: vehicleId (default -1)
     * and vehicleName (default null).
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = NavGraphDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    public fun actionGlobalViewVehicleRenewalReminderDetail(
      vehicleRenewalReminderId: Int,
      viewComments: Boolean = false,
    ): NavDirections =
        NavGraphDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    /**
     * The global inspection overview takes only the two ids. The local
     * actionHomeFragmentToInspectionOverview adds an optional action string.
     */
    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections = NavGraphDirections.actionGlobalViewInspectionsOverview(inspectionFormId,
        vehicleId)

    /**
     * The local parts detail action. actionGlobalPartsGraph below takes the same two arguments but
     * also lets part default to null.
     */
    public fun actionHomeFragmentToPartsDetail(part: Part?, partLocationId: Int = -1): NavDirections
        = ActionHomeFragmentToPartsDetail(part, partLocationId)

    public fun actionFeatureFlags(): NavDirections =
        ActionOnlyNavDirections(R.id.action_FeatureFlags)

    /**
     * vehicleId defaults to -1 when the caller has no vehicle to pass.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    public fun actionHomeFragmentToInspectionOverview(
      inspectionFormId: Int,
      vehicleId: Int,
      action: String? = null,
    ): NavDirections = ActionHomeFragmentToInspectionOverview(inspectionFormId, vehicleId, action)

    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * This takes no arguments and simply forwards to the matching global action.
     */
    public fun actionGlobalHomeV2(): NavDirections = NavGraphDirections.actionGlobalHomeV2()

    /**
     * items is required. selected defaults to -1, and title to the literal "Select Item" when the
     * caller gives none.
     */
    public fun actionGlobalSelectListItem(
      items: Array<SelectItemFragment.Selectable>,
      selected: Int = -1,
      requestKey: String = "SelectItemFragment.REQUEST",
      title: String = "Select Item",
    ): NavDirections = NavGraphDirections.actionGlobalSelectListItem(items, selected, requestKey,
        title)

    /**
     * canUpdate is required, and state defaults to REMOTE for remote documents.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state:
        AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
        NavGraphDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * viewComments defaults to true here, unlike the other detail factories in this object, where
     * it defaults to false.
     */
    public fun actionGlobalViewVehicleAssignmentDetail(
      vehicleAssignmentId: Int,
      vehicleId: Int,
      vehicleName: String?,
      viewComments: Boolean = true,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleAssignmentDetail(vehicleAssignmentId,
        vehicleId, vehicleName, viewComments)

    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = NavGraphDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        NavGraphDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * Like actionGlobalAddTreadDepths, the request key falls back to the shared literal, so
     * results from both screens come back on the same key unless callers pass another.
     */
    public fun actionGlobalAddLifeExpectancy(lifeExpectancy: LifeExpectancy,
        requestKey: String = "SelectItemFragment.REQUEST"): NavDirections =
        NavGraphDirections.actionGlobalAddLifeExpectancy(lifeExpectancy, requestKey)

    public fun actionGlobalPartsGraph(part: Part? = null, partLocationId: Int = -1): NavDirections =
        NavGraphDirections.actionGlobalPartsGraph(part, partLocationId)

    /**
     * isLocal defaults to false, so the id is treated as non-local unless the caller says
     * otherwise.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = NavGraphDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = NavGraphDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    /**
     * featureImage and backgroundResId are required Ints. detailsResId defaults to -1,
     * continueText to null and action to FeatureAlertActions.None.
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
     * The contact details and contact overview factories take identical parameters and defaults,
     * and differ only in which global action they forward to.
     */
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

    public fun actionGlobalShopInstructions(): NavDirections =
        NavGraphDirections.actionGlobalShopInstructions()

    /**
     * shopName may be null, while shopId is required.
     */
    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        NavGraphDirections.actionGlobalRateShop(shopId, shopName)
  }
}
