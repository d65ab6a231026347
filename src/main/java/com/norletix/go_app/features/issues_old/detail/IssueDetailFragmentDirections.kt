/*
 * Builds the navigation directions used to leave the issue detail screen: each companion factory
 * returns a NavDirections that pairs an action id with a Bundle of named arguments. Five actions
 * are private data classes declared here, and each builds its Bundle on every read of arguments.
 * Every actionGlobal factory forwards its parameters unchanged to IssueDetailDirections and
 * returns that result. Bundle keys must match the argument names the destination reads, so
 * renaming a key here without changing the destination breaks the hand-off. Since the direction
 * types are data classes, two directions built from equal arguments compare equal and hash alike.
 */
package com.norletix.go_app.features.issues_old.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norletix.go_app.IssueDetailDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.issue.IssueNote
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; callers reach everything through the
 * companion object, and the five direction classes stay hidden behind the NavDirections interface.
 */
@Suppress("unused", "UNCHECKED_CAST", "RedundantSuppression")
class IssueDetailFragmentDirections private constructor() {
  /**
   * Carries the issue id and the note action to the add-note destination; the action value is the
   * only argument needing a runtime type check.
   */
  private data class ActionAddIssueNote(
    public val issueId: Int,
    public val action: IssueNote.Action,
  ) : NavDirections {
    /**
     * Each direction class fixes its action id at construction, so the id never depends on the
     * argument values.
     */
    public override val actionId: Int = R.id.action_add_issueNote

    /**
     * A fresh Bundle is built on every read, so a caller that mutates the returned Bundle does not
     * change what a later read returns.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("issueId", this.issueId)
        // The check runs on the declared class, not the instance, so the same branch is taken for
        // every value. Parcelable is tried first, so a type implementing both interfaces is stored
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(IssueNote.Action::class.java)) {
          result.putParcelable("action", this.action as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(IssueNote.Action::class.java)) {
          // A Kotlin enum class is a Java enum and so implements Serializable, which is why the
          // error text treats an enum as acceptable: it lands in this branch.
          result.putSerializable("action", this.action as Serializable)
        } else {
          // The failure surfaces when arguments is read, not when the direction is created by
          // actionAddIssueNote.
          throw UnsupportedOperationException(IssueNote.Action::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The issue may be null; the nullable casts below let a null reference pass, storing a null
   * value under the "issue" key instead of throwing.
   */
  private data class ActionViewAssignedToIssueList(
    public val issue: Issue?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_view_assignedToIssueList

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same Parcelable-before-Serializable order as ActionAddIssueNote, decided from the Issue
        // class alone.
        if (Parcelable::class.java.isAssignableFrom(Issue::class.java)) {
          result.putParcelable("issue", this.issue as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Issue::class.java)) {
          result.putSerializable("issue", this.issue as Serializable?)
        } else {
          // Reached only when Issue implements neither interface, and then on every read of
          // arguments, even when issue is null.
          throw UnsupportedOperationException(Issue::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Passes the issue id and its display number to the issue activity destination.
   */
  private data class ActionViewIssueActivity(
    public val issueId: Int,
    public val issueNumber: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_view_issueActivity

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys use snake_case ("issue_id"), unlike "issueId" in ActionAddIssueNote, so each
        // destination must read the exact spelling used by its own direction.
        result.putInt("issue_id", this.issueId)
        // A null issueNumber is stored as a null string value rather than being left out of the
        // Bundle.
        result.putString("issue_number", this.issueNumber)
        return result
      }
  }

  /**
   * Same two arguments and keys as ActionViewIssueActivity; only the action id differs, so the two
   * reach different destinations with identical Bundles.
   */
  private data class ActionViewIssueSourceSubmissions(
    public val issueId: Int,
    public val issueNumber: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_view_issueSourceSubmissions

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("issue_id", this.issueId)
        result.putString("issue_number", this.issueNumber)
        return result
      }
  }

  /**
   * Describes the watchers view: whether the item is already watched, plus the id and number of
   * the watched item.
   */
  private data class ActionViewIssueWatchers(
    public val isWatched: Boolean,
    public val watchableId: Int,
    public val watchableNumber: String?,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_view_issueWatchers

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Primitive Boolean and Int values need no type check, so this getter cannot throw.
        result.putBoolean("is_watched", this.isWatched)
        result.putInt("watchable_id", this.watchableId)
        result.putString("watchable_number", this.watchableNumber)
        return result
      }
  }

  /**
   * The public entry points; each returns the NavDirections interface, so callers never depend on
   * the concrete classes.
   */
  public companion object {
    /**
     * Example: actionViewIssueActivity(42, null) yields a Bundle holding issue_id = 42 and
     * issue_number = null.
     */
    public fun actionViewIssueActivity(issueId: Int, issueNumber: String?): NavDirections =
        ActionViewIssueActivity(issueId, issueNumber)

    public fun actionViewIssueWatchers(
      isWatched: Boolean,
      watchableId: Int,
      watchableNumber: String?,
    ): NavDirections = ActionViewIssueWatchers(isWatched, watchableId, watchableNumber)

    public fun actionViewIssueSourceSubmissions(issueId: Int, issueNumber: String?): NavDirections =
        ActionViewIssueSourceSubmissions(issueId, issueNumber)

    public fun actionViewAssignedToIssueList(issue: Issue?): NavDirections =
        ActionViewAssignedToIssueList(issue)

    /**
     * Unlike the other local factories, the action argument is non-null; a bad IssueNote.Action
     * type is reported only when arguments is read.
     */
    public fun actionAddIssueNote(issueId: Int, action: IssueNote.Action): NavDirections =
        ActionAddIssueNote(issueId, action)

    /**
     * This and every following factory forward to IssueDetailDirections, so their action ids and
     * Bundle contents come from there.
     */
    public fun actionGlobalHomeV2(): NavDirections = IssueDetailDirections.actionGlobalHomeV2()

    public fun actionGlobalViewImage(image: Image): NavDirections =
        IssueDetailDirections.actionGlobalViewImage(image)

    /**
     * The defaults declared here (detailsResId = -1, continueText = null, action = None) are
     * forwarded explicitly, so a caller who omits them still passes these exact values on.
     */
    public fun actionGlobalViewFeatureAlert(
      featureImage: Int,
      title: String,
      details: String,
      backgroundResId: Int,
      detailsResId: Int = -1,
      continueText: String? = null,
      action: FeatureAlertActions = FeatureAlertActions.None,
    ): NavDirections = IssueDetailDirections.actionGlobalViewFeatureAlert(featureImage, title,
        details, backgroundResId, detailsResId, continueText, action)

    public fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry, resourceType: String):
        NavDirections = IssueDetailDirections.actionGlobalViewLastKnownLocation(locationEntry,
        resourceType)

    /**
     * When fuelEntryId is omitted, -1 is forwarded as the id.
     */
    public fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1):
        NavDirections = IssueDetailDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

    public fun actionGlobalViewContactOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewContactOverview(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewContactDetails(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
      viewDetails: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewContactDetails(id, name, viewComments,
        viewDetails)

    public fun actionGlobalViewEquipmentDetail(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

    public fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int):
        NavDirections =
        IssueDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

    /**
     * part may be null; it and partLocationId (default -1) are passed on as given.
     */
    public fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
        IssueDetailDirections.actionGlobalViewPartDetail(part, partLocationId)

    public fun actionGlobalViewFuelEntryDetail(
      fuelEntryId: Int = -1,
      fuelEntryDate: String? = null,
      viewComments: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId,
        fuelEntryDate, viewComments)

    public fun actionGlobalViewVehicleOverview(
      id: Int,
      name: String?,
      viewComments: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

    public fun actionGlobalUpdateVehicleVin(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    public fun actionGlobalUpdateEquipmentSerialNumber(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId,
        vehicleName, vehicleVinOrSn, saveOnInit)

    /**
     * Defaults state to REMOTE; a caller may still pass any other state, so the factory name alone
     * does not fix the mode.
     */
    public fun actionGlobalViewRemotePhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE,
    ): NavDirections = IssueDetailDirections.actionGlobalViewRemotePhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * Same parameters as actionGlobalViewRemotePhotos, but state defaults to LOCAL; omitting state
     * is what separates the two calls.
     */
    public fun actionGlobalViewLocalPhotos(
      canCreate: Boolean,
      canDelete: Boolean,
      showProfileOption: Boolean,
      state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL,
    ): NavDirections = IssueDetailDirections.actionGlobalViewLocalPhotos(canCreate, canDelete,
        showProfileOption, state)

    /**
     * state defaults to REMOTE, matching actionGlobalViewRemotePhotos.
     */
    public fun actionGlobalViewRemoteDocuments(canUpdate: Boolean, state:
        AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections =
        IssueDetailDirections.actionGlobalViewRemoteDocuments(canUpdate, state)

    /**
     * Both arguments default to null, so a call with no arguments forwards two nulls and leaves
     * handling of that case to the destination.
     */
    public fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null):
        NavDirections = IssueDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

    /**
     * vehicleId defaults to -1 and viewComments to false when only the service entry id is given.
     */
    public fun actionGlobalViewServiceEntryDetail(
      serviceEntryId: Int,
      vehicleId: Int = -1,
      viewComments: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId,
        vehicleId, viewComments)

    /**
     * Parameter order differs from actionGlobalViewServiceEntryDetail: viewComments comes before
     * vehicleId, so positional callers must follow this order.
     */
    public fun actionGlobalViewServiceReminderDetail(
      serviceReminderId: Int,
      viewComments: Boolean = false,
      vehicleId: Int = -1,
      vehicleName: String? = null,
    ): NavDirections = IssueDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
        viewComments, vehicleId, vehicleName)

    /**
     * isLocal defaults to false, so only the id is needed for the default case.
     */
    public fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false):
        NavDirections = IssueDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

    public fun actionGlobalViewWorkOrderDetail(
      workOrderId: Int,
      workOrderNumber: String?,
      viewComments: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId,
        workOrderNumber, viewComments)

    public fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int,
        viewComments: Boolean = false): NavDirections =
        IssueDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
        viewComments)

    public fun actionGlobalViewShopDirectory(): NavDirections =
        IssueDetailDirections.actionGlobalViewShopDirectory()

    public fun actionGlobalViewShopDetails(shopId: Int): NavDirections =
        IssueDetailDirections.actionGlobalViewShopDetails(shopId)

    public fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
        IssueDetailDirections.actionGlobalWebViewFragment(url, title)

    public fun actionGlobalNotificationsFragment(): NavDirections =
        IssueDetailDirections.actionGlobalNotificationsFragment()

    public fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
        IssueDetailDirections.actionGlobalRateShop(shopId, shopName)

    public fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
        IssueDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

    public fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
        IssueDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

    /**
     * vehicleId is optional here, defaulting to -1.
     */
    public fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
        IssueDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

    /**
     * Same parameters and defaults as actionGlobalUpdateVehicleVin, forwarded to a different
     * global action.
     */
    public fun actionGlobalAddVehicle(
      vehicleId: Int,
      vehicleName: String? = null,
      vehicleVinOrSn: String? = null,
      saveOnInit: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName,
        vehicleVinOrSn, saveOnInit)

    /**
     * Every parameter has a default, so a call with no arguments forwards all eight defaults;
     * named arguments are the practical way to set a single one.
     */
    public fun actionGlobalViewMentionComments(
      commentableId: Int = -1,
      commentableType: String = "",
      localMode: Boolean = false,
      localCanCreate: Boolean = false,
      localModeAssetName: String = "",
      localModeAssetId: Int = -1,
      localModeAssetType: String = "",
      focusKeyboard: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewMentionComments(commentableId,
        commentableType, localMode, localCanCreate, localModeAssetName, localModeAssetId,
        localModeAssetType, focusKeyboard)

    /**
     * name, assetName and assetType are nullable but default to a value rather than null, so
     * omitting them and passing null forward different values.
     */
    public fun actionGlobalViewIssues(
      id: Int = -1,
      create: Boolean = false,
      name: String? = "",
      assetId: Int = -1,
      assetName: String? = "",
      assetType: String? = "",
      watchers: Boolean = false,
    ): NavDirections = IssueDetailDirections.actionGlobalViewIssues(id, create, name, assetId,
        assetName, assetType, watchers)
  }
}
