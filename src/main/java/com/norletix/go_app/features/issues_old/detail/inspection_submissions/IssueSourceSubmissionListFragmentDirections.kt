/*
 * Builds navigation directions for leaving the issue source submission list. Only one action has
 * its own type: a private data class whose arguments getter packs the submitted form and issue
 * number into a Bundle under fixed keys. The companion object is the only way in: its first
 * factory wraps that class, and every other factory forwards its arguments, in order, to the
 * same-named function of IssueDetailDirections. Callers get a NavDirections from a factory and
 * hand it to the navigation controller, which reads actionId and arguments.
 */
package com.norletix.go_app.features.issues_old.detail.inspection_submissions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.norletix.go_app.IssueDetailDirections
import com.norletix.go_app.R
import com.norletix.go_app.features.feature_alert.FeatureAlertActions
import com.norletix.go.common.model.Document
import com.norletix.go_app.models.document.FlFile
import com.norletix.go.common.model.Image
import com.norletix.go_app.models.location_entry.LocationEntry
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.view_models.attachments.AttachmentViewModel
import java.io.Serializable

/**
 * The private constructor means no instance is ever made, so callers reach every action through
 * the companion object and never see the concrete direction types.
 */
class IssueSourceSubmissionListFragmentDirections private constructor() {
    /**
     * As a data class, two instances built from equal form and issue number values compare equal
     * and share a hash code, which matters if directions are compared or deduplicated.
     */
    private data class ActionViewIssueSourceSubmissionDetail(
        val submittedInspectionForm: SubmittedInspectionForm?,
        val issueNumber: String?,
    ) : NavDirections {
        /**
         * Fixed per action, so every instance of this class targets the same navigation action no
         * matter which form or issue number it carries.
         */
        override val actionId: Int = R.id.action_view_issueSourceSubmissionDetail

        /**
         * A new Bundle is built on every read of this property, so changes made to a returned
         * Bundle never affect a later read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs against the declared class, not the runtime value, so the branch
                // taken is the same for every call, including when the form is null. Parcelable is
                // tested first, so a type implementing both interfaces is stored with
                // putParcelable.
                if (Parcelable::class.java.isAssignableFrom(
                        SubmittedInspectionForm::class.java
                    )
                ) {
                    // The nullable cast lets a null form through, and it is stored as null under
                    // the "submitted_inspection_form" key rather than being left out.
                    result.putParcelable(
                        "submitted_inspection_form",
                        this.submittedInspectionForm as Parcelable?
                    )
                } else if (Serializable::class.java.isAssignableFrom(
                        SubmittedInspectionForm::class.java
                    )
                ) {
                    // Reached only when the form type is not Parcelable but is Serializable; it
                    // uses the same key, so the receiving screen reads one name whichever branch
                    // wrote it.
                    result.putSerializable(
                        "submitted_inspection_form",
                        this.submittedInspectionForm as Serializable?
                    )
                } else {
                    // Thrown when arguments is read, not when the direction is built, so a bad
                    // form type only shows up at navigation time.
                    throw UnsupportedOperationException(
                        SubmittedInspectionForm::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The issue number is written after the form and may be null; putString stores the
                // null under the "issue_number" key.
                result.putString("issue_number", issueNumber)
                return result
            }
    }

    companion object {
        /**
         * The only factory that builds a local type; both parameters are nullable and passed
         * straight into the data class without checks.
         */
        fun actionViewIssueSourceSubmissionDetail(submittedInspectionForm: SubmittedInspectionForm?,
                issueNumber: String?): NavDirections = ActionViewIssueSourceSubmissionDetail(submittedInspectionForm,
                issueNumber)

        /**
         * This and every factory below return whatever IssueDetailDirections returns for the same
         * action. Because of that, these global actions share its action ids and argument handling
         * instead of defining their own here.
         */
        fun actionGlobalHomeV2(): NavDirections = IssueDetailDirections.actionGlobalHomeV2()

        fun actionGlobalViewImage(image: Image): NavDirections =
                IssueDetailDirections.actionGlobalViewImage(image)

        /**
         * The defaults (detailsResId -1, continueText null, action None) sit on this signature, so
         * a caller that leaves them out sends these exact values to IssueDetailDirections.
         */
        fun actionGlobalViewFeatureAlert(featureImage: Int, title: String, details: String, backgroundResId: Int,
                detailsResId: Int = -1, continueText: String? = null,
                action: FeatureAlertActions = FeatureAlertActions.None): NavDirections =
            IssueDetailDirections.actionGlobalViewFeatureAlert(featureImage, title, details,
                backgroundResId, detailsResId, continueText, action)

        fun actionGlobalViewLastKnownLocation(locationEntry: LocationEntry, resourceType: String): NavDirections =
                IssueDetailDirections.actionGlobalViewLastKnownLocation(locationEntry, resourceType)

        /**
         * When no fuel entry id is given, the default of -1 is forwarded unchanged. It is not
         * checked or converted here.
         */
        fun actionGlobalFuelEntryFormFragment(vehicle: Vehicle, fuelEntryId: Int = -1): NavDirections =
                IssueDetailDirections.actionGlobalFuelEntryFormFragment(vehicle, fuelEntryId)

        fun actionGlobalViewContactOverview(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean =
                false): NavDirections = IssueDetailDirections.actionGlobalViewContactOverview(id, name, viewComments, viewDetails)

        fun actionGlobalViewContactDetails(id: Int, name: String?, viewComments: Boolean = false, viewDetails: Boolean =
                false): NavDirections = IssueDetailDirections.actionGlobalViewContactDetails(id, name, viewComments, viewDetails)

        fun actionGlobalViewEquipmentDetail(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
                IssueDetailDirections.actionGlobalViewEquipmentDetail(id, name, viewComments)

        fun actionGlobalViewInspectionsOverview(inspectionFormId: Int, vehicleId: Int): NavDirections =
                IssueDetailDirections.actionGlobalViewInspectionsOverview(inspectionFormId, vehicleId)

        /**
         * The part is nullable and forwarded as given; partLocationId defaults to -1 in the same
         * way.
         */
        fun actionGlobalViewPartDetail(part: Part?, partLocationId: Int = -1): NavDirections =
                IssueDetailDirections.actionGlobalViewPartDetail(part, partLocationId)

        fun actionGlobalViewFuelEntryDetail(fuelEntryId: Int = -1, fuelEntryDate: String? = null,
                viewComments: Boolean = false): NavDirections = IssueDetailDirections.actionGlobalViewFuelEntryDetail(fuelEntryId, fuelEntryDate,
                viewComments)

        fun actionGlobalViewVehicleOverview(id: Int, name: String?, viewComments: Boolean = false): NavDirections =
                IssueDetailDirections.actionGlobalViewVehicleOverview(id, name, viewComments)

        fun actionGlobalUpdateVehicleVin(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null,
                saveOnInit: Boolean = false): NavDirections = IssueDetailDirections.actionGlobalUpdateVehicleVin(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        fun actionGlobalUpdateEquipmentSerialNumber(vehicleId: Int, vehicleName: String? = null,
                vehicleVinOrSn: String? = null, saveOnInit: Boolean = false): NavDirections = IssueDetailDirections.actionGlobalUpdateEquipmentSerialNumber(vehicleId, vehicleName,
                vehicleVinOrSn, saveOnInit)

        /**
         * The state defaults to REMOTE here and to LOCAL in actionGlobalViewLocalPhotos below. The
         * two otherwise take identical flags, so the default state and the target action are what
         * set them apart.
         */
        fun actionGlobalViewRemotePhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections = IssueDetailDirections.actionGlobalViewRemotePhotos(canCreate,
                canDelete, showProfileOption, state)

        fun actionGlobalViewLocalPhotos(canCreate: Boolean, canDelete: Boolean, showProfileOption: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.LOCAL): NavDirections = IssueDetailDirections.actionGlobalViewLocalPhotos(canCreate,
                canDelete, showProfileOption, state)

        fun actionGlobalViewRemoteDocuments(canUpdate: Boolean,
                state: AttachmentViewModel.State = AttachmentViewModel.State.REMOTE): NavDirections = IssueDetailDirections.actionGlobalViewRemoteDocuments(canUpdate,
                state)

        /**
         * Both arguments default to null, so a call with no arguments forwards two nulls. Any
         * check that at least one is present is left to IssueDetailDirections.
         */
        fun actionGlobalViewDocument(document: Document? = null, aiInvoiceDoc: FlFile? = null): NavDirections =
                IssueDetailDirections.actionGlobalViewDocument(document, aiInvoiceDoc)

        fun actionGlobalViewServiceEntryDetail(serviceEntryId: Int, vehicleId: Int = -1, viewComments: Boolean = false):
                NavDirections = IssueDetailDirections.actionGlobalViewServiceEntryDetail(serviceEntryId, vehicleId, viewComments)

        fun actionGlobalViewServiceReminderDetail(serviceReminderId: Int, viewComments: Boolean = false, vehicleId: Int
                = -1, vehicleName: String? = null): NavDirections = IssueDetailDirections.actionGlobalViewServiceReminderDetail(serviceReminderId,
                viewComments, vehicleId, vehicleName)

        fun actionGlobalViewSubmittedInspectionDetail(id: Int, isLocal: Boolean = false): NavDirections =
                IssueDetailDirections.actionGlobalViewSubmittedInspectionDetail(id, isLocal)

        fun actionGlobalViewWorkOrderDetail(workOrderId: Int, workOrderNumber: String?, viewComments: Boolean = false):
                NavDirections = IssueDetailDirections.actionGlobalViewWorkOrderDetail(workOrderId, workOrderNumber, viewComments)

        fun actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId: Int, viewComments: Boolean = false):
                NavDirections = IssueDetailDirections.actionGlobalViewVehicleRenewalReminderDetail(vehicleRenewalReminderId,
                viewComments)

        fun actionGlobalViewShopDirectory(): NavDirections = IssueDetailDirections.actionGlobalViewShopDirectory()

        fun actionGlobalViewShopDetails(shopId: Int): NavDirections = IssueDetailDirections.actionGlobalViewShopDetails(shopId)

        fun actionGlobalWebViewFragment(url: String, title: String?): NavDirections =
                IssueDetailDirections.actionGlobalWebViewFragment(url, title)

        fun actionGlobalNotificationsFragment(): NavDirections = IssueDetailDirections.actionGlobalNotificationsFragment()

        fun actionGlobalRateShop(shopId: Int, shopName: String?): NavDirections =
                IssueDetailDirections.actionGlobalRateShop(shopId, shopName)

        fun actionGlobalShopInstructionsBottomSheet(shopId: Int): NavDirections =
                IssueDetailDirections.actionGlobalShopInstructionsBottomSheet(shopId)

        fun actionGlobalShowVehiclePickupDialogFragment(shopId: Int): NavDirections =
                IssueDetailDirections.actionGlobalShowVehiclePickupDialogFragment(shopId)

        fun actionGlobalShowShopServiceInstructionsFragment(vehicleId: Int = -1): NavDirections =
                IssueDetailDirections.actionGlobalShowShopServiceInstructionsFragment(vehicleId)

        fun actionGlobalAddVehicle(vehicleId: Int, vehicleName: String? = null, vehicleVinOrSn: String? = null,
                saveOnInit: Boolean = false): NavDirections = IssueDetailDirections.actionGlobalAddVehicle(vehicleId, vehicleName, vehicleVinOrSn,
                saveOnInit)

        /**
         * Every parameter has a default, so this can be called with no arguments. The string
         * defaults are empty strings and the int defaults are -1, all forwarded in declared order.
         */
        fun actionGlobalViewMentionComments(commentableId: Int = -1, commentableType: String = "", localMode: Boolean =
                false, localCanCreate: Boolean = false, localModeAssetName: String = "", localModeAssetId: Int = -1,
                localModeAssetType: String = "", focusKeyboard: Boolean = false): NavDirections =
            IssueDetailDirections.actionGlobalViewMentionComments(commentableId, commentableType,
                localMode, localCanCreate, localModeAssetName, localModeAssetId, localModeAssetType, focusKeyboard)

        /**
         * name, assetName and assetType default to empty strings rather than null even though
         * their types are nullable. A caller must pass null on purpose to forward null.
         */
        fun actionGlobalViewIssues(id: Int = -1, create: Boolean = false, name: String? = "", assetId: Int = -1,
                assetName: String? = "", assetType: String? = "", watchers: Boolean = false): NavDirections = IssueDetailDirections.actionGlobalViewIssues(id, create, name, assetId, assetName,
                assetType, watchers)
    }
}
