/*
 * Runs the inspection flow: picking a form and a vehicle, the overview, filling in the form, and
 * submitting it. A launching intent from one of the companion factories carries a State, which
 * onCreate reads before super.onCreate; super.onCreate then calls createFragment, which builds the
 * view models, seeds them from the intent extras and picks the root fragment. setupObservers then
 * turns LiveData changes from InspectionViewModel and VehicleViewModel into fragment navigation
 * through addFragment. Fragments call back through the listener methods, which mostly forward to
 * InspectionViewModel, often after fetching the last known location. Submission progress drives a
 * progress dialog and a delayed prompt, and inspectionSubmitted unwinds the back stack or
 * finishes.
 */
package com.norletix.go_app.features.inspections

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.norletix.go_app.BaseFragment
import com.norletix.go_app.R
import com.norletix.go_app.features.attachments.AssetPickerFragment
import com.norletix.go_app.features.attachments.ImageViewerFragment
import com.norletix.go_app.features.attachments.photos.local.LocalPhotoListDialogFragment
import com.norletix.go_app.features.attachments.photos.local.LocalPhotoListDialogFragmentArgs
import com.norletix.go_app.features.inspections.form.InspectionFormFragment
import com.norletix.go_app.features.inspections.form.InspectionFormFragmentListener
import com.norletix.go_app.features.inspections.form.InspectionItemFragmentListener
import com.norletix.go_app.features.inspections.form.RemarksDialogFragment
import com.norletix.go_app.features.inspections.form.RemarksDialogFragmentListener
import com.norletix.go_app.features.inspections.form.comment.InspectionItemCommentFormFragment
import com.norletix.go_app.features.inspections.form.comment.InspectionItemCommentFormFragmentListener
import com.norletix.go_app.features.inspections.form.dropdown.DropdownListFragment
import com.norletix.go_app.features.inspections.form.dropdown.DropdownListFragmentListener
import com.norletix.go_app.features.inspections.form.instruction.InstructionsInspectionItemFragment
import com.norletix.go_app.features.inspections.list.InspectionFormListFragment
import com.norletix.go_app.features.inspections.list.InspectionFormListListener
import com.norletix.go_app.features.inspections.overview.InspectionFormOverviewFragment
import com.norletix.go_app.features.inspections.overview.InspectionFormOverviewFragmentListener
import com.norletix.go_app.features.inspections.side_nav.SelectInspectionFormFragment
import com.norletix.go_app.features.inspections.side_nav.SelectInspectionFormVehicleFragment
import com.norletix.go_app.features.issues_old.review.IssueReviewFragment
import com.norletix.go_app.features.issues.review.IssueReviewFragmentListener
import com.norletix.go_app.features.submitted_inspection_forms.SubmittedInspectionFormsActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go.common.model.Attachable
import com.norletix.go_app.models.AttachableUri
import com.norletix.go.common.model.Attachment
import com.norletix.go_app.models.Event
import com.norletix.go.common.model.Comment
import com.norletix.go_app.models.image.Image
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item.InspectionItem
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.AppStoreReviewService
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.services.NetworkService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import com.norletix.go_app.view_models.vehicle.VehicleViewModel
import com.norletix.go_app.views.dialog.progress.ProgressDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.norletix.go_app.extensions.addFragment

/**
 * All functions relating to creating, viewing deficiencies with, and completing inspections
 * gets handled starting in this activity.
 */
@AndroidEntryPoint
class InspectionsActivity : Hilt_InspectionsActivity(),
    InspectionFormFragmentListener,
    InspectionFormListListener,
    InspectionFormOverviewFragmentListener,
    InspectionItemFragmentListener,
    InspectionItemCommentFormFragmentListener,
    IssueReviewFragmentListener,
    RemarksDialogFragmentListener {

    /**
     * The launch mode, passed as a Serializable intent extra; it picks the root fragment, decides
     * how a selected form leads to the next screen, and decides whether inspectionSubmitted
     * finishes the activity or pops fragments.
     */
    enum class State {
        LISTING,
        SELECT_INSPECTION_FORM,
        OVERVIEW
    }

    /**
     * The start-inspection menu entry is reported as the selected side navigation item while this
     * activity is shown.
     */
    override var selectedMenuItemId: Int = R.id.menu_side_navigation_start_inspection

    /**
     * Assigned only in initializeViewModels, which createFragment runs during super.onCreate;
     * touching it before then throws.
     */
    private lateinit var inspectionViewModel: InspectionViewModel

    /**
     * Hilt injects this during super.onCreate; it is used only in inspectionSubmitted.
     */
    @Inject
    lateinit var appStoreReviewService: AppStoreReviewService

    /**
     * Replaced by a new instance each time showRemarksDialog runs.
     */
    private lateinit var remarksDialogFragment: RemarksDialogFragment
    /**
     * Bound to the main looper, so the delayed runnable runs on the UI thread and can show a
     * dialog.
     */
    private val submissionProgressHandler: Handler =
        Handler(Looper.getMainLooper())
    /**
     * Posted 8000 ms after each Loading state and removed on Success or Error; if the submission
     * is still pending when it fires, the user is offered to queue the inspection.
     */
    private val pauseLongRunningSubmission = Runnable {
        longRunningAlert.show()
    }
    /**
     * Built in onCreate before setupObservers, so it exists before any Loading state can post the
     * runnable that shows it.
     */
    private lateinit var longRunningAlert: AlertDialog
    /**
     * A single dialog instance reused for every submission; show and dismiss are guarded by
     * isAdded.
     */
    val progressDialog: ProgressDialog =
        ProgressDialog.build("Submitting inspection", "", null)

    /**
     * Set from the intent at the top of onCreate; a missing extra makes the non-null cast throw.
     */
    private lateinit var state: State
    private lateinit var vehicleViewModel: VehicleViewModel

    companion object {

        /**
         * No vehicle or form is passed, so the user picks a form first and then a vehicle.
         */
        fun newIntentSelect(packageContext: Context): Intent {
            val i = Intent(packageContext, InspectionsActivity::class.java)
            i.putExtra("com.norletix.go_app.state", State.SELECT_INSPECTION_FORM)
            return i
        }

        /**
         * Set the vehicle for the activity before the inspection form list
         *
         * @param packageContext Context used to build the intent
         * @param vehicle the vehicle being inspected
         */
        fun newIntentVehicleListing(packageContext: Context, vehicle: Vehicle?): Intent {
            // The extra keys must match the ones read in onCreate and initializeViewModels.
            val i = Intent(packageContext, InspectionsActivity::class.java)
            i.putExtra("com.norletix.go_app.state", State.LISTING)
            i.putExtra("com.norletix.go_app.vehicle", vehicle)
            return i
        }


        /**
         * Set form and vehicle for the inspection overview screen
         *
         * @param packageContext Context used to build the intent
         * @param inspectionForm the inspection form about to be performed
         * @param vehicle the vehicle being inspected
         */
        fun newIntentOverview(
            packageContext: Context,
            inspectionForm: InspectionForm,
            vehicle: Vehicle
        ): Intent {
            // Both form and vehicle are known, so the activity opens straight on the overview.
            val i = Intent(packageContext, InspectionsActivity::class.java)
            i.putExtra("com.norletix.go_app.inspection_form", inspectionForm)
            i.putExtra("com.norletix.go_app.state", State.OVERVIEW)
            i.putExtra("com.norletix.go_app.vehicle", vehicle)
            return i
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate because createFragment, called from there, switches on state.
        state = intent?.getSerializableExtra("com.norletix.go_app.state") as State

        // The view models need the restored saved state, so they are made in createFragment,
        // which super.onCreate calls once it is restored.
        super.onCreate(savedInstanceState)

        // On Continue, the progress dialog is dropped and the inspection is queued with the online
        // flag taken at tap time and the last location. inspectionSubmitted is called right after
        // the location request, without waiting for its callback.
        longRunningAlert = MaterialAlertDialogBuilder(this)
            .setMessage(R.string.activity_inspections_long_running_submission_prompt)
            .setPositiveButton(
                R.string.activity_inspections_continue
            ) { _, _ ->
                if (progressDialog.isAdded) {
                    progressDialog.dismiss()
                }
                val isOnline = NetworkService(this).hasConnection()
                LocationService(this).getLastLocation { lastLocation: Location? ->
                    inspectionViewModel.queueInspection(lastLocation, isOnline)
                }
                inspectionSubmitted()
            }
            .setNegativeButton(R.string.activity_inspections_close, null)
            .create()

        // Called after longRunningAlert is built, because the Loading observer schedules a
        // runnable that shows it.
        setupObservers()
    }

    /**
     * Going back to either selection screen clears the selected vehicle, so the next pick starts
     * without one.
     */
    override fun onBackStackChanged() {
        super.onBackStackChanged()
        val topFragment = topFragment
        if (inspectionViewModel.selectedVehicle != null && (topFragment is SelectInspectionFormFragment || topFragment is SelectInspectionFormVehicleFragment)) {
            inspectionViewModel.clearVehicle()
        }
    }

    /**
     * InspectionViewModel uses the default provider factory, while VehicleViewModel is built
     * through BaseViewModelFactory with a no-argument constructor. Both are tied to this
     * activity's ViewModelStore, and the seeding below runs each time createFragment runs.
     */
    private fun initializeViewModels() {
        inspectionViewModel =
            ViewModelProvider(this)
                .get(
                    InspectionViewModel::class.java
                )
        vehicleViewModel =
            ViewModelProvider(
                this,
                BaseViewModelFactory { VehicleViewModel() }).get(
                VehicleViewModel::class.java
            )

        when (state) {
            State.LISTING -> {
                inspectionViewModel.fromVehicle
                // LISTING needs the vehicle extra; the cast throws if it is absent.
                val vehicle = intent.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as Vehicle
                inspectionViewModel.selectVehicle(vehicle)
            }
            State.OVERVIEW -> {
                val inspectionForm =
                    intent.getParcelableExtra<InspectionForm>("com.norletix.go_app.inspection_form") as InspectionForm
                val vehicle = intent.getParcelableExtra<Vehicle>("com.norletix.go_app.vehicle") as Vehicle

                // The form is selected here before any observer exists; the inspectionFormSelected
                // observer later sees it with the overview on top and does not navigate again.
                inspectionViewModel.selectInspectionForm(inspectionForm)
                inspectionViewModel.selectVehicle(vehicle)
            }
            // Nothing is seeded; the user picks the form and then the vehicle.
            State.SELECT_INSPECTION_FORM -> {
            }
        }
    }

    private fun setupObservers() {

        inspectionViewModel.inspectionFormSelected.observe(this,
            Observer<InspectionForm?> { inspectionForm ->
                // Only a pick on a form list goes on; the overview also selects the form it loads.
                if (inspectionForm != null && (topFragment is SelectInspectionFormFragment || topFragment is InspectionFormListFragment)) when (state) {
                    // In LISTING the vehicle is already chosen, so a picked form goes straight to
                    // the overview.
                    State.LISTING -> addFragment(InspectionFormOverviewFragment.newInstance(inspectionForm, inspectionViewModel.selectedVehicle))
                    // In SELECT_INSPECTION_FORM a vehicle is still needed, so the vehicle picker
                    // opens for the picked form.
                    State.SELECT_INSPECTION_FORM -> addFragment(
                        SelectInspectionFormVehicleFragment.newInstance(inspectionForm)
                    )
                    else -> {
                    }
                }
            })

        // Only non-null content from getContentIfNotHandled opens the review; a null result does
        // nothing.
        inspectionViewModel.reviewResolvedIssue.observe(this,
            Observer<Event<InspectionItemIssue>> { event ->
                event.getContentIfNotHandled(javaClass)?.let {
                    addFragment(IssueReviewFragment.newInstanceLocalInspectionItem(it))
                }
            })

        // Acts only in SELECT_INSPECTION_FORM. It copies the vehicle into InspectionViewModel and
        // then opens the overview for the form picked earlier.
        vehicleViewModel.vehicleSelected.observe(this,
            Observer<Vehicle?> { vehicle ->
                if (state == State.SELECT_INSPECTION_FORM && vehicle != null) {
                    inspectionViewModel.selectVehicle(vehicle)
                    addFragment(InspectionFormOverviewFragment.newInstance(inspectionViewModel.selectedInspectionForm, vehicle))
                }
            })

        // Continuing, starting, and moving to an issue or to a submitted item (this observer and
        // the next three) all open the same form fragment with the Inspection carried by the
        // event.
        inspectionViewModel.inspectionContinued.observe(this,
            Observer<Event<InspectionViewModel.Inspection>> { event ->
                event.getContentIfNotHandled(javaClass)?.let { inspection ->
                    addFragment(
                        InspectionFormFragment.newInstance(inspection)
                    )
                }
            })

        inspectionViewModel.inspectionStarted.observe(this,
            Observer<Event<InspectionViewModel.Inspection>> { event ->
                event.getContentIfNotHandled(javaClass)?.let { inspection ->
                    addFragment(
                        InspectionFormFragment.newInstance(inspection)
                    )
                }
            })

        inspectionViewModel.moveToInspectionItemIssue.observe(this,
            Observer<Event<InspectionViewModel.Inspection>> { event ->
                event.getContentIfNotHandled(javaClass)?.let { inspection ->
                    addFragment(
                        InspectionFormFragment.newInstance(inspection)
                    )
                }
            })

        inspectionViewModel.moveToSubmittedInspectionItem.observe(this,
            Observer<Event<InspectionViewModel.Inspection>> { event ->
                event.getContentIfNotHandled(javaClass)?.let { inspection ->
                    addFragment(
                        InspectionFormFragment.newInstance(inspection)
                    )
                }
            })

        // A restart pops the form fragment when it is on top, returning to the screen beneath it.
        inspectionViewModel.inspectionRestarted.observe(this,
            Observer<Event<Unit>> { event ->
                event.getContentIfNotHandled(javaClass) ?: return@Observer
                if (topFragment is InspectionFormFragment){
                    supportFragmentManager.popBackStack()
                }
            })

        // Inside this observer, state names the NetworkState argument and not the activity's State
        // field.
        inspectionViewModel.submissionProgress.observe(this,
            Observer<NetworkState<SubmittedInspectionForm?>> { state: NetworkState<SubmittedInspectionForm?> ->
                if (state is NetworkState.Loading) {
                    // The isAdded check keeps a repeated Loading from showing the dialog twice; it
                    // cannot be cancelled while the submission runs.
                    if (!progressDialog.isAdded) {
                        progressDialog.isCancelable = false
                        progressDialog.show(supportFragmentManager, "ProgressDialog")
                    }
                    // Each Loading posts the runnable again; removeCallbacks below removes every
                    // pending post of it.
                    submissionProgressHandler.postDelayed(
                        pauseLongRunningSubmission,
                        8000
                    )
                } else if (state is NetworkState.Success<*>) {
                    submissionProgressHandler.removeCallbacks(
                        pauseLongRunningSubmission
                    )
                    // Hides the prompt in case the 8 second runnable had already shown it.
                    longRunningAlert.hide()
                    if (progressDialog.isAdded) {
                        progressDialog.dismiss()
                    }
                    Toast.makeText(
                        this,
                        R.string.activity_inspections_inspection_submitted,
                        Toast.LENGTH_LONG
                    ).show()
                    // The view model is told first; then the activity unwinds or finishes.
                    inspectionViewModel.inspectionSubmitted()
                    inspectionSubmitted()
                } else if (state is NetworkState.Error) {
                    submissionProgressHandler.removeCallbacks(
                        pauseLongRunningSubmission
                    )
                    longRunningAlert.hide()
                    if (progressDialog.isAdded) {
                        progressDialog.dismiss()
                    }
                    Toast.makeText(
                        this,
                        R.string.activity_inspections_submission_failed,
                        Toast.LENGTH_LONG
                    ).show()
                    // After the view model is told, the form fragment is popped so the user leaves
                    // the failed form.
                    inspectionViewModel.submissionError()
                    if (topFragment is InspectionFormFragment){
                        supportFragmentManager.popBackStack()
                    }
                }
            })
    }

    /**
     * Runs inside super.onCreate. The view models are set up first because the root fragments read
     * the selected vehicle and form from InspectionViewModel. isRoot is true only for
     * SELECT_INSPECTION_FORM.
     */
    public override fun createFragment(): BaseFragment {
        initializeViewModels()
        return when (state) {
            State.LISTING -> {
                isRoot = false

                InspectionFormListFragment.newInstance(
                    inspectionViewModel.selectedVehicle
                )
            }
            State.SELECT_INSPECTION_FORM -> {
                isRoot = true
                SelectInspectionFormFragment.newInstance()
            }
            State.OVERVIEW -> {
                isRoot = false
                InspectionFormOverviewFragment.newInstance(
                    inspectionViewModel.selectedInspectionForm,
                    inspectionViewModel.selectedVehicle
                )
            }
        }
    }

    // AssetAttachments fragment callback OVERRIDE
    override fun updateViews(attachable: Attachable, resultCode: Int) {
        // Only submitted items with result code NorletixConstants.PHOTOS_COMPONENT_FINISHED are
        // updated, and imageSelected passes NorletixConstants.PHOTOS_COMPONENT_FINISHED.
        // PHOTO-type items are skipped here.
        if (attachable is SubmittedInspectionItem
            && resultCode == NorletixConstants.PHOTOS_COMPONENT_FINISHED
        ) {
            // With no linked InspectionItem, nothing is updated.
            val inspectionItem = attachable.inspectionItem
            if (inspectionItem != null
                && inspectionItem.isInspectionItemType(InspectionItem.InspectionItemType.PHOTO).not()) {
                inspectionViewModel.updateImagesOnInspectionItem(attachable)
            }
        }
    }

    /**
     * Pops one back stack entry.
     */
    override fun returnToList() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Opens the history in another activity; this one stays underneath.
     */
    override fun showInspectionHistory(vehicle: Vehicle) {
        startActivity(SubmittedInspectionFormsActivity.newIntent(this, vehicle))
    }

    override fun showForm(attachable: Attachable, vehicle: Vehicle?) {
        // Not used
    }

    /**
     * Pops one back stack entry.
     */
    override fun dismissInspection() {
        supportFragmentManager.popBackStack()
    }

    /**
     * Reached from the Success observer and from Continue on the long-running prompt; either way
     * the session's submission count goes up by one. In OVERVIEW the activity was launched
     * straight onto the overview, so it finishes.
     */
    override fun inspectionSubmitted() {
        val sessionService = SessionService(this)
        sessionService.incrementInspectionSubmissionCount()

        when (state) {
            State.OVERVIEW -> {
                appStoreReviewService.requestReviewIfAppropriate(this)
                finish()
            }
            State.LISTING, State.SELECT_INSPECTION_FORM -> {
                // Walks fragments from the topmost down, popping once and requesting a review for
                // each, and returns right after visiting an InspectionFormListFragment, which also
                // skips the offline dialog. Example: list, overview and form give three pops,
                // three review requests, and then a return.
                supportFragmentManager.fragments
                    .apply { reverse() }
                    .forEach {
                        supportFragmentManager.popBackStack()
                        appStoreReviewService.requestReviewIfAppropriate(this)
                        if (it is InspectionFormListFragment) return
                    }

                // Reached only when no list fragment was found; if offline, the user is told the
                // inspection was stored.
                if (!NetworkService(this).hasConnection()) {
                    MaterialAlertDialogBuilder(this)
                        .setTitle(this.getString(R.string.activity_inspections_offline_inspection_submitted))
                        .setMessage(R.string.activity_inspections_offline_inspection_submitted_message)
                        .setPositiveButton(
                            this.getString(R.string.activity_inspections_ok),
                            null
                        )
                        .show()
                }
            }
        }
    }

    // InspectionItemComment callback OVERRIDE
    fun addRemark(submittedInspectionFormId: Int?, inspectionItemId: Int?) {
        // The vehicle id is null when no vehicle is selected.
        val vehicle = inspectionViewModel.selectedVehicle
        val fragment = InspectionItemCommentFormFragment.newInstance(
            submittedInspectionFormId,
            inspectionItemId,
            vehicle?.id
        )
        fragment.show(supportFragmentManager, "InspectionItemCommentForm")
    }

    fun addPhotoRemarks(submittedInspectionItem: SubmittedInspectionItem) {
        // A null imagesCount counts as not required: 2 gives true, while 0 or null gives false.
        val requireImages = submittedInspectionItem.imagesCount?.let { it > 0 } ?: false

        // Assigns the asset picker field declared outside this class. launchCamera is true only
        // when the selected form requires a live photo; a null form gives false.
        assetPickerFragment = AssetPickerFragment.newInstance(
            submittedInspectionItem,
            inspectionViewModel.selectedVehicle?.name,
            requireImages,
            Attachment.AttachmentType.Photo,
            launchCamera = inspectionViewModel.selectedInspectionForm?.requireLivePhoto == true
        )
        assetPickerFragment.show(supportFragmentManager, "assetPicker")
    }

    fun selectDropdownOption(submittedInspectionItem: SubmittedInspectionItem) {
        // Does nothing when the item or its dropdown options are null.
        submittedInspectionItem.inspectionItem?.dropdownOptions?.let { options ->
            val listener: DropdownListFragmentListener =
                object : DropdownListFragmentListener {
                    // The list is popped right away, and the label is saved once the location
                    // callback fires.
                    override fun optionSelected(label: String?) {
                        supportFragmentManager.popBackStack()
                        LocationService(this@InspectionsActivity).getLastLocation { lastLocation: Location? ->
                            inspectionViewModel.updateSubmittedInspectionItemResult(
                                submittedInspectionItem,
                                label,
                                lastLocation
                            )
                        }
                    }
                }
            addFragment(
                DropdownListFragment.newInstance(
                    submittedInspectionItem.result?.label,
                    options,
                    listener
                )
            )
        }
    }

    override fun showRemarksDialog(
        markedAsFailure: Boolean,
        value: String,
        submittedInspectionItem: SubmittedInspectionItem
    ) {
        // The current value is wrapped as a StringValue. The dialog cannot be cancelled, so it
        // ends only through cancel or one of the requireRemark callbacks.
        remarksDialogFragment = RemarksDialogFragment.newInstance(
            markedAsFailure,
            inspectionViewModel.selectedInspectionForm?.requireLivePhoto == true,
            SubmittedInspectionItemResult.Value.StringValue(value),
            inspectionViewModel.selectedVehicle?.name,
            submittedInspectionItem
        )
        remarksDialogFragment.isCancelable = false
        remarksDialogFragment.show(supportFragmentManager, "remarksDialog")
    }

    // The vehicle picked for the selected form (SelectInspectionFormVehicleFragment) opens the overview.
    fun showInspectionOverview(vehicle: Vehicle) {
        addFragment(InspectionFormOverviewFragment.newInstance(inspectionViewModel.selectedInspectionForm, vehicle))
    }

    // The photos of the attachable selected on the shared attachment model, kept locally until the
    // inspection is submitted.
    fun viewLocalPhotos(canCreate: Boolean, canDelete: Boolean) {
        // The dialog reads its flags from a generated args bundle.
        LocalPhotoListDialogFragment().apply { arguments = LocalPhotoListDialogFragmentArgs(canCreate, canDelete, false).toBundle() }
            .show(supportFragmentManager, "LocalPhotoList")
    }

    fun viewInstructions(inspectionItem: InspectionItem?) {
        // A null item is passed through unchanged.
        addFragment(InstructionsInspectionItemFragment.newInstance(inspectionItem))
    }

    fun viewOpenIssue(inspectionItemIssue: InspectionItemIssue) {
        // Uses a different factory from the resolved-issue observer, which opens a local item's
        // issue.
        addFragment(IssueReviewFragment.newInstanceInspectionItem(inspectionItemIssue))
    }

    override fun viewPhoto(image: com.norletix.go.common.model.Image?) {
        // No image, nothing to show.
        image?.let { addFragment(ImageViewerFragment(it)) }
    }

    override fun commentSaved(comment: Comment) {
        // Passes the comment saved in the comment form on to the view model.
        inspectionViewModel.updateComment(comment)
    }

    /**
     * Pops one back stack entry.
     */
    override fun dismissForm() {
        supportFragmentManager.popBackStack()
    }

    override fun issueResolved(issueResolution: IssueResolution) {
        // The resolution is stored before the review screen is popped.
        inspectionViewModel.updateIssueResolution(issueResolution)
        supportFragmentManager.popBackStack()
    }

    override fun thumbnailSelected(photo: Image) {
        // The viewer shows the photo by its file URL.
        addFragment(ImageViewerFragment(com.norletix.go.common.model.Image(fileUrl = photo.fileUrl)))
    }

    fun imageSelected(attachable: Attachable, image: Image, state: AssetPickerFragment.State) {
        // The image and state are not used; each pick reruns updateViews with the finished code,
        // so its filters decide whether anything changes.
        updateViews(attachable, NorletixConstants.PHOTOS_COMPONENT_FINISHED)
    }

    fun saveFailed(attachable: Attachable, state: AssetPickerFragment.State) {
        // Not used
    }

    override fun cancel(submittedInspectionItem: SubmittedInspectionItem) {
        // Closing the remarks dialog without a remark is reported to the view model for that item.
        inspectionViewModel.noRemarkSelected(submittedInspectionItem)
    }

    override fun requireRemarkCommentSelected(
        comment: Comment?,
        selectedValue: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem
    ) {
        // The comment and value are forwarded only when the location callback fires.
        LocationService(this).getLastLocation { lastLocation: Location? ->
            inspectionViewModel.requireCommentUpdated(
                selectedValue,
                submittedInspectionItem,
                comment,
                lastLocation
            )
        }
    }

    override fun requireRemarkImageSelected(
        attachableUri: AttachableUri,
        selectedValue: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem
    ) {
        // attachableUri is not forwarded; only the value, the item and the location reach the view
        // model.
        LocationService(this).getLastLocation { lastLocation: Location? ->
            inspectionViewModel.requireImagesUpdated(
                selectedValue,
                submittedInspectionItem,
                lastLocation
            )
        }
    }
}
