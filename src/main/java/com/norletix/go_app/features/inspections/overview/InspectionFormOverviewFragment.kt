/*
 * Shows an inspection overview and takes the user into the form or through submission. The
 * overview is loaded online, or offline from the form and vehicle already selected in the shared
 * view model, and is shown as a swipeable list of header, item, resolved-issue and section rows.
 * State is split between a fragment-scoped InspectionOverviewViewModel, which produces list data
 * and one-shot events, and an activity-scoped InspectionViewModel shared with the form screens;
 * setObservers carries events between the two. Navigation goes through a host implementing
 * InspectionFormOverviewFragmentListener when there is one, otherwise through the nav controller.
 * A successful, failed or queued submission is reported through submissionProgress and the
 * long-running alert, and the success and queued paths end in inspectionSubmitted, which closes
 * the screen.
 */
package com.norletix.go_app.features.inspections.overview

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.model.Attachment
import com.norletix.go.common.model.Comment
import com.norletix.go.common.model.Image
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go.common.ui.views.UiText
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemInspectionFormHeaderBinding
import com.norletix.go_app.databinding.ItemInspectionItemBinding
import com.norletix.go_app.databinding.ItemResolvedIssueBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.delegate.consumable
import com.norletix.go_app.extensions.addImage
import com.norletix.go_app.extensions.backgroundColor
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showAssetAttachmentSaveFailedToast
import com.norletix.go_app.features.inspections.form.RemarksDialogFragment
import com.norletix.go_app.features.inspections.form.RemarksDialogFragmentListener
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.AttachableUri
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.models.submitted_inspection_item_result.SubmittedInspectionItemResult
import com.norletix.go_app.services.AppStoreReviewService
import com.norletix.go_app.services.LocationService
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.attachments.AssetAttachmentViewModel
import com.norletix.go_app.view_models.inspection.InspectionOverviewViewModel
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import com.norletix.go_app.views.dialog.progress.ProgressDialog
import com.norletix.go_app.views.dialog.progress.ProgressDialogListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.swipe.PassFailSwipeController
import com.norletix.go_app.views.list.swipe.PassFailSwipeControllerActions

/**
 * The fragment is the listener for every row view holder, the swipe controller, the progress
 * dialog and the remarks dialog, so all user input from the list and dialogs arrives in its
 * overrides. App bar behaviour is delegated to a ComposeFragmentAppBar.
 */
@AndroidEntryPoint
class InspectionFormOverviewFragment :
    Hilt_InspectionFormOverviewFragment(),
    InspectionFormOverviewHeaderViewHolderListener,
    ListViewHolderListener,
    PassFailSwipeControllerActions,
    ProgressDialogListener,
    RemarksDialogFragmentListener,
    ResolvedIssueViewHolderListener,
    SubmittedInspectionItemViewHolderListener,
    ComposeAppBar by ComposeFragmentAppBar() {
    /**
     * Returns null when the fragment has no context, so the title is only available while
     * attached.
     */
    override val supportActionBarTitle: String?
        get() = context?.getString(R.string.fragment_inspection_form_overview_submit_an_inspection)

    /**
     * Reads the shared view model, so it stays null until a vehicle is selected; the vehicleLoaded
     * observer asks TabActivity to refresh the action bar once one is.
     */
    override val supportActionBarSubtitle: String?
        get() = sharedViewModel.selectedVehicle?.name

    /**
     * Supplies the account preferences applied to several messages, and counts submissions in
     * inspectionSubmitted.
     */
    @Inject
    lateinit var sessionService: SessionService

    /**
     * Asked after every completed or queued submission whether a store review should be requested.
     */
    @Inject
    lateinit var appStoreReviewService: AppStoreReviewService

    /**
     * The action and fromGlobalList values are read from these arguments; newInstance fills them
     * in when an activity hosts the screen without a nav graph.
     */
    private val args by navArgs<InspectionFormOverviewFragmentArgs>()
    /**
     * Because of the consumable wrapper, a later Success emission from the overview shows the list
     * instead of jumping into the form a second time.
     */
    private val navAction by consumable { args.action }
    /**
     * The layout id doubles as the view type: getLayoutId and onCreateViewHolder must list the
     * same layouts, and any model they do not recognise falls through to the generic item layout
     * and ListViewHolder.
     */
    private val inspectionFormOverviewAdapter =
        object : ListItemRecyclerViewAdapter<ListData>() {
            // Each ListData subtype maps to one layout, and the else branch covers every other
            // model.
            override fun getLayoutId(
                position: Int,
                obj: ListData,
            ): Int =
                when (obj) {
                    is InspectionFormOverviewHeaderViewHolder.Model -> R.layout.item_inspection_form_header
                    is SubmittedInspectionItemViewHolder.Model -> R.layout.item_inspection_item
                    is ResolvedIssueViewHolder.Model -> R.layout.item_resolved_issue
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    else -> R.layout.item
                }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int,
            ): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    // The header holder gets the fragment as its listener, so its buttons reach
                    // buttonPressed.
                    R.layout.item_inspection_form_header ->
                        InspectionFormOverviewHeaderViewHolder(
                            ItemInspectionFormHeaderBinding.inflate(inflater, parent, false),
                            this@InspectionFormOverviewFragment,
                        )
                    // Item rows report taps and disabled-item taps back to the fragment through
                    // SubmittedInspectionItemViewHolderListener.
                    R.layout.item_inspection_item ->
                        SubmittedInspectionItemViewHolder(
                            ItemInspectionItemBinding.inflate(inflater, parent, false),
                            this@InspectionFormOverviewFragment,
                        )
                    R.layout.item_resolved_issue ->
                        ResolvedIssueViewHolder(
                            ItemResolvedIssueBinding.inflate(inflater, parent, false),
                            this@InspectionFormOverviewFragment,
                        )
                    // Section headers are display-only and receive no listener.
                    R.layout.item_section_header ->
                        SectionHeaderViewHolder(
                            ItemSectionHeaderBinding.inflate(inflater, parent, false),
                        )
                    else ->
                        ListViewHolder(
                            ItemBinding.inflate(inflater, parent, false),
                            listModelListener = this@InspectionFormOverviewFragment,
                        )
                }
            }
        }
    /**
     * Assigned in onCreateView; the observers registered in setObservers use it, so they may only
     * run after inflation.
     */
    private lateinit var binding: FragmentDetailBinding
    /**
     * Fragment-scoped; it processes picked photos and reports the results through imageSelected
     * and saveFailed.
     */
    private val assetAttachmentViewModel: AssetAttachmentViewModel by viewModels()
    /**
     * Scoped to the activity, so the selected form, vehicle and in-progress submission outlive
     * this fragment and are visible to the form screen.
     */
    private val sharedViewModel: InspectionViewModel by activityViewModels()
    // InspectionsActivity (no nav graph) opens the form from sharedViewModel's events and closes this screen itself.
    private val inspectionsHost get() = activity as? InspectionFormOverviewFragmentListener
    /**
     * Fragment-scoped; it owns the overview list, the issue lists passed to the form, and the
     * submission call.
     */
    private val inspectionOverviewViewModel: InspectionOverviewViewModel by viewModels()
    /**
     * The same instance is the ItemTouchHelper callback and the drawer used by the item
     * decoration, so swipe state and drawing stay in step.
     */
    private val passFailSwipeController = PassFailSwipeController(this)
    /**
     * Created in setupLongRunningAlert only when a context exists; it is shown by the delayed
     * runnable and hidden when a submission finishes.
     */
    private lateinit var longRunningAlert: AlertDialog
    /**
     * Kept so the submission observer reuses one dialog and does not show a second copy while the
     * first is still added.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * These three prompts are kept to check isShowing, so repeated events never stack duplicate
     * dialogs.
     */
    private var submissionPrompt: AlertDialog? = null
    private var submissionErrorPrompt: AlertDialog? = null
    private var restartPrompt: AlertDialog? = null
    /**
     * Bound to the main looper so the delayed runnable can touch dialogs on the UI thread.
     */
    private val submissionProgressHandler = Handler(Looper.getMainLooper())
    /**
     * Also skipped when the fragment has no activity, since a null isFinishing does not equal
     * false.
     */
    private val pauseLongRunningSubmission =
        Runnable {
            if (activity?.isFinishing == false) {
                longRunningAlert.show()
            }
        }

    /**
     * The choice between online and offline loading is made once per fragment instance, not per
     * view; the offline path depends on the shared view model already holding a form and vehicle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (NetworkService(context).hasConnection()) {
            inspectionOverviewViewModel.loadOverview()
        } else {
            inspectionOverviewViewModel.loadOfflineOverview(
                sharedViewModel.selectedInspectionForm,
                sharedViewModel.selectedVehicle,
            )
        }
    }

    /**
     * The list starts INVISIBLE, so when a nav action sends the user straight into the form the
     * overview never flashes; only a Success without that jump makes it visible.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = (FragmentDetailBinding.inflate(inflater, container, false))
        // Needed for onCreateOptionsMenu to be called, which clears the menu for this screen.
        setHasOptionsMenu(true)
        binding.run {
            fragmentDetailRv.setHasFixedSize(true)
            fragmentDetailRv.layoutManager = LinearLayoutManager(activity)
            fragmentDetailRv.adapter = inspectionFormOverviewAdapter
            fragmentDetailRv.visibility = View.INVISIBLE
        }
        binding.run {
            // An item decoration's onDraw paints before the rows, so whatever the swipe controller
            // draws appears beneath the row being swiped.
            fragmentDetailRv.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun onDraw(
                        c: Canvas,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        passFailSwipeController.onDraw(c)
                    }
                },
            )
            // Attaching the controller makes it receive the swipe gestures that end in
            // onPassClicked or onFailClicked.
            ItemTouchHelper(passFailSwipeController).run {
                attachToRecyclerView(fragmentDetailRv)
            }
        }
        // The alert must exist before the observers run, because the submission observer calls
        // longRunningAlert.hide().
        setupLongRunningAlert()
        setObservers()
        return binding.root
    }

    /**
     * Paired with onPause: the app bar gets the paper colour while this screen is in front and the
     * normal background colour otherwise, only when the host is a TabActivity.
     */
    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(enabled = false)
        with(requireActivity() as? TabActivity) { this?.changeAppBarColor(ContextCompat.getColor(requireContext(), R.color.paper)) }
    }

    override fun onPause() {
        super.onPause()
        with(requireActivity() as? TabActivity) { this?.changeAppBarColor(requireContext().backgroundColor()) }
    }

    override fun onDestroyView() {
        // Removing the pending runnable stops the long-running alert from appearing after the view
        // is gone; the isInitialized check covers the case where no context existed at setup.
        submissionProgressHandler.removeCallbacks(pauseLongRunningSubmission)
        if (::longRunningAlert.isInitialized) {
            longRunningAlert.dismiss()
        }
        super.onDestroyView()
    }

    /**
     * The axle config set from axleConfigLoaded is cleared on fragment destruction rather than
     * view destruction, so it survives a recreated view.
     */
    override fun onDestroy() {
        super.onDestroy()
        sharedViewModel.clearAxleConfig()
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        // Clearing before super removes every item added so far, leaving this screen without
        // options items.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Every observer is bound to viewLifecycleOwner. Most streams carry one-shot events read
     * through getContentIfNotHandled, and each handler acts only on a non-null result.
     */
    private fun setObservers() {
        // Both casts are unchecked: this handler expects the attachment view model to report only
        // images attached to submitted inspection items, and any other type throws.
        assetAttachmentViewModel.imageSelected.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { imageContent ->
                val image = (imageContent.assetAttachment as Image)
                val item = (imageContent.attachable as SubmittedInspectionItem)
                item.addImage(image)
                sharedViewModel.updateImagesOnInspectionItem(item)
            }
        }

        // Save failures are reported only while online; offline failures produce no toast.
        assetAttachmentViewModel.saveFailed.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { saveFailedContent ->
                if (NetworkService(context).hasConnection()) {
                    showAssetAttachmentSaveFailedToast(saveFailedContent.type, saveFailedContent.attachmentType)
                }
            }
        }

        // The loaded form, vehicle and axle config are pushed into the shared view model so the
        // form screens work with the same selection.
        inspectionOverviewViewModel.inspectionFormLoaded.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(javaClass)?.let {
                sharedViewModel.selectInspectionForm(it)
            }
        }

        inspectionOverviewViewModel.vehicleLoaded.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(javaClass)?.let {
                sharedViewModel.selectVehicle(it)
                // The action bar is refreshed after the vehicle is set because the subtitle reads
                // the selected vehicle.
                with(activity as? TabActivity) { this?.updateActionBar(this@InspectionFormOverviewFragment) }
            }
        }

        inspectionOverviewViewModel.axleConfigLoaded.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(javaClass)?.let {
                sharedViewModel.setAxleConfig(it)
            }
        }

        // The progress bar is visible only while the overview is in the Loading state.
        inspectionOverviewViewModel.inspectionOverview.observe(viewLifecycleOwner) { networkState ->
            binding.fragmentDetailPb.visibility = if (networkState is NetworkState.Loading) View.VISIBLE else View.GONE

            if (networkState is NetworkState.Success) {
                // The nav action is consumed on read, so read it only once
                val action = navAction
                val hasNavAction = action != null

                // Go straight into the form when a nav action was passed, otherwise show the overview
                if (hasNavAction && !inspectionOverviewViewModel.inspectionFormOutOfDate) {
                    if (action == "start") {
                        startInspection(withPopToHome = true)
                    } else if (action == "continue") {
                        continueInspection(withPopToHome = true)
                    }
                } else {
                    binding.fragmentDetailRv.visibility = View.VISIBLE
                    // Null data leaves the adapter's current rows in place.
                    networkState.data?.let { inspectionFormOverviewAdapter.setItems(it) }
                }
            }

            // A missing axle config gets its own message; any other exception, or none at all,
            // uses the default invalid-form text.
            if (networkState is NetworkState.Error) {
                binding.fragmentDetailPb.visibility = View.GONE
                if (networkState.exception != null) {
                    val errorMessage: UiText? =
                        if (networkState.exception is InspectionOverviewViewModel.AxleConfigRequiredException) {
                            UiText.StringResource(R.string.fragment_inspection_form_axle_config_missing_message)
                        } else {
                            null
                        }
                    showInvalidInspectionAlert(msg = errorMessage)
                } else {
                    showInvalidInspectionAlert()
                }
            }
        }

        // Updates replace the rows without changing visibility; only the Success branch above
        // reveals the list.
        inspectionOverviewViewModel.inspectionOverviewUpdated.observe(viewLifecycleOwner) {
            inspectionFormOverviewAdapter.setItems(it)
        }

        inspectionOverviewViewModel.noInspectionItemsError.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled(javaClass) != null) {
                showNoInspectionItemsAlert()
            }
        }

        // The pair is passed to queueInspection in the same order the long-running alert passes
        // location and connection state. The false flag means no fragment result is posted.
        inspectionOverviewViewModel.queueInspection.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(javaClass)?.let { inspection ->
                sharedViewModel.queueInspection(
                    inspection.first,
                    inspection.second,
                )
                inspectionSubmitted(showSprigEvent = false)
            }
        }

        inspectionOverviewViewModel.submissionProgress.observe(viewLifecycleOwner) { networkState ->
            when (networkState) {
                is NetworkState.Loading -> {
                    // An existing dialog is reused, and show is called only when it is not already
                    // added. Each Loading posts the runnable again, so after 8000 ms (8 seconds)
                    // without a result the long-running alert opens.
                    if (progressDialog == null || progressDialog?.isAdded == false) {
                        if (progressDialog == null) {
                            progressDialog =
                                ProgressDialog.build(
                                    getString(R.string.fragment_inspection_form_submitting_inspection),
                                    "",
                                    null,
                                )
                        }
                        progressDialog?.isCancelable = false
                        // The dialog goes on the activity's fragment manager rather than this
                        // fragment's child manager.
                        activity?.supportFragmentManager?.let { progressDialog?.show(it, "ProgressDialog") }
                    }
                    submissionProgressHandler.postDelayed(pauseLongRunningSubmission, 8000)
                }
                is NetworkState.Success -> {
                    // removeCallbacks drops every pending post of the runnable, however many
                    // Loading states queued it.
                    submissionProgressHandler.removeCallbacks(pauseLongRunningSubmission)
                    longRunningAlert.hide()

                    if (progressDialog != null && progressDialog?.isAdded == true) {
                        progressDialog?.dismiss()
                    }

                    // Null data or a null form counts as not enabled, so the plain submitted text
                    // is used.
                    val toastMessage =
                        if (networkState.data?.inspectionForm?.workflowAssignUserToVehicleEnabled == true) {
                            R.string.activity_inspections_inspection_submitted_and_vehicle_assigned
                        } else {
                            R.string.inspection_submitted_text
                        }

                    Toast.makeText(
                        context,
                        context?.getString(toastMessage)
                            ?.applyPreferences(sessionService.account.getPreferences()),
                        Toast.LENGTH_LONG,
                    ).show()
                    // The shared view model is told first, then inspectionSubmitted posts the
                    // fragment result with the fails flag computed from the returned data and
                    // closes the screen.
                    sharedViewModel.inspectionSubmitted()
                    inspectionSubmitted(
                        showSprigEvent = true,
                        inspectionCompletedWithFails =
                            inspectionOverviewViewModel.inspectionCompletedWithFails(
                                networkState.data,
                            ),
                    )
                }
                is NetworkState.Error -> {
                    // Errors tear down the same dialogs but leave the screen open and hand the
                    // failure to the shared view model.
                    submissionProgressHandler.removeCallbacks(pauseLongRunningSubmission)
                    longRunningAlert.hide()

                    if (progressDialog != null && progressDialog?.isAdded == true) {
                        progressDialog?.dismiss()
                    }

                    Toast.makeText(
                        context,
                        R.string.activity_inspections_submission_failed,
                        Toast.LENGTH_LONG,
                    ).show()
                    sharedViewModel.submissionError()
                }
            }
        }

        // A newly created form goes into the shared view model, whose submittedInspectionForm
        // observer below reloads the overview from it.
        inspectionOverviewViewModel.submittedInspectionFormCreated.observe(viewLifecycleOwner) {
            sharedViewModel.submittedInspectionFormCreated(it)
        }

        // The result is written only after the last-location callback returns. A null passLabel
        // falls back to the localised pass text.
        inspectionOverviewViewModel.passItem.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(javaClass)?.let { submittedInspectionItem ->
                activity?.let {
                    LocationService(it).getLastLocation { location ->
                        sharedViewModel.updateSubmittedInspectionItemResult(
                            submittedInspectionItem,
                            value = submittedInspectionItem.inspectionItem?.passLabel ?: context?.getString(
                                R.string.pass_plain_text,
                            ),
                            location,
                        )
                    }
                }
            }
        }

        // Same flow as pass, using failLabel or the localised fail text.
        inspectionOverviewViewModel.failItem.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(javaClass)?.let { submittedInspectionItem ->
                activity?.let {
                    LocationService(it).getLastLocation { location ->
                        sharedViewModel.updateSubmittedInspectionItemResult(
                            submittedInspectionItem,
                            value = submittedInspectionItem.inspectionItem?.failLabel ?: context?.getString(
                                R.string.fail_plain_text,
                            ),
                            location,
                        )
                    }
                }
            }
        }

        // Out-of-date events from both view models open the same dialog.
        inspectionOverviewViewModel.inspectionOutOfDate.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(javaClass)?.let { inspectionForm ->
                showOutOfDateDialog(inspectionForm)
            }
        }

        // The value shown is the item's fail or pass label chosen by markedAsFailure, each falling
        // back to the localised plain text.
        inspectionOverviewViewModel.showRemarksDialog.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(javaClass)?.let { resultDialog ->
                this.showRemarksDialog(
                    markedAsFailure = resultDialog.markedAsFailure,
                    value =
                        if (resultDialog.markedAsFailure) {
                            resultDialog.submittedInspectionItem.inspectionItem?.failLabel
                                ?: context?.getString(R.string.fail_plain_text)
                        } else {
                            resultDialog.submittedInspectionItem.inspectionItem?.passLabel
                                ?: context?.getString(R.string.pass_plain_text)
                        },
                    submittedInspectionItem = resultDialog.submittedInspectionItem,
                )
            }
        }

        inspectionOverviewViewModel.showInvalidInspectionAlert.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled(javaClass) != null) {
                showInvalidInspectionAlert()
            }
        }

        inspectionOverviewViewModel.showInvalidInspectionFormAlert.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled(javaClass) != null) {
                showInvalidInspectionFormAlert()
            }
        }

        inspectionOverviewViewModel.showInvalidVehicleAlert.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled(javaClass) != null) {
                showInvalidVehicleAlert()
            }
        }

        // Every change to the shared submitted form, such as edits made on the form screen,
        // reloads the overview so the list stays in step.
        sharedViewModel.submittedInspectionForm.observe(viewLifecycleOwner) {
            inspectionOverviewViewModel.reload(it)
        }

        sharedViewModel.showRestartPrompt.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled(javaClass) != null) {
                showRestartDialog()
            }
        }

        sharedViewModel.inspectionOutOfDate.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(javaClass)?.let { inspectionForm ->
                showOutOfDateDialog(inspectionForm)
            }
        }

        sharedViewModel.showSubmissionPrompt.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(javaClass)?.let { submittedInspectionForm ->
                showSubmissionPrompt(submittedInspectionForm)
            }
        }

        sharedViewModel.showSubmissionErrors.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled(javaClass)?.let { error ->
                showSubmissionError(error)
            }
        }
    }

    /**
     * The alert is built here but shown only by the delayed runnable. Continue dismisses the
     * progress dialog, queues the inspection with the last location (or null without an activity)
     * and closes the screen as a queued submission; Close only dismisses the alert.
     */
    private fun setupLongRunningAlert() {
        context?.let {
            longRunningAlert =
                MaterialAlertDialogBuilder(
                    it,
                    R.style.NorletixAlertDialog,
                ).setMessage(
                    R.string.activity_inspections_long_running_submission_prompt,
                ).setPositiveButton(R.string.continue_plain_text) { _, _ ->
                    if (progressDialog != null && progressDialog?.isAdded == true) {
                        progressDialog?.dismiss()
                    }

                    // The connection state is captured when the button is tapped, before the
                    // asynchronous location lookup.
                    val hasConnection = NetworkService(it).hasConnection()

                    activity?.let { act ->
                        LocationService(act).getLastLocation { location ->
                            sharedViewModel.queueInspection(location, hasConnection)
                        }
                    } ?: run {
                        sharedViewModel.queueInspection(null, hasConnection)
                    }

                    inspectionSubmitted(showSprigEvent = false)
                }.setNegativeButton(R.string.close_plain_text, null).create()
        }
    }

    private fun showInvalidInspectionAlert(msg: UiText? = null) {
        context?.let {
            // A null message uses the default invalid-form text; either way the account
            // preferences are applied before display.
            val message = msg?.asString(it) ?: getString(R.string.fragment_inspection_form_invalid_form_message)
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setTitle(
                R.string.fragment_inspection_form_invalid_form,
            ).setMessage(
                message.applyPreferences(
                    sessionService.account.getPreferences(),
                ),
            ).setCancelable(false).setPositiveButton(R.string.ok_plain_text) { _, _ ->
                lifecycleScope.launchWhenResumed {
                }
            }.show()
        }
    }

    /**
     * The alert cannot be cancelled; OK either lets the host close the inspection or pops back to
     * selectInspectionFormFragment, keeping that destination.
     */
    private fun showInvalidInspectionFormAlert() {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setTitle(
                R.string.fragment_inspection_form_invalid_form,
            ).setMessage(R.string.fragment_inspection_form_invalid_form_no_inspection_id).setCancelable(
                false,
            ).setPositiveButton(R.string.ok_plain_text) { _, _ ->
                lifecycleScope.launchWhenResumed {
                    // launchWhenResumed defers the navigation until the fragment is resumed again.
                    inspectionsHost?.dismissInspection() ?: findNavController().popBackStack(R.id.selectInspectionFormFragment, false)
                }
            }.show()
        }
    }

    /**
     * OK either lets the host close the inspection or pops back to inspectionFormDetailFragment,
     * keeping that destination.
     */
    private fun showInvalidVehicleAlert() {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setTitle(
                R.string.fragment_inspection_form_invalid_form,
            ).setMessage(
                getString(R.string.fragment_inspection_form_invalid_form_no_vehicle_id).applyPreferences(
                    sessionService.account.getPreferences(),
                ),
            ).setCancelable(false).setPositiveButton(R.string.ok_plain_text) { _, _ ->
                lifecycleScope.launchWhenResumed {
                    inspectionsHost?.dismissInspection() ?: findNavController().popBackStack(R.id.inspectionFormDetailFragment, false)
                }
            }.show()
        }
    }

    /**
     * The same close-or-pop path as the invalid-vehicle alert, reached when the form has no
     * inspection items.
     */
    private fun showNoInspectionItemsAlert() {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setMessage(
                R.string.fragment_inspection_form_no_inspection_items,
            ).setCancelable(false).setPositiveButton(R.string.ok_plain_text) { _, _ ->
                lifecycleScope.launchWhenResumed {
                    inspectionsHost?.dismissInspection() ?: findNavController().popBackStack(R.id.inspectionFormDetailFragment, false)
                }
            }.show()
        }
    }

    /**
     * The move is recorded in the shared view model with both issue lists and the last location;
     * only without an activity host does this fragment navigate itself.
     */
    override fun onClick(submittedInspectionItem: SubmittedInspectionItem) {
        activity?.let {
            LocationService(it).getLastLocation { location ->
                sharedViewModel.moveToSubmittedInspectionItem(
                    submittedInspectionItem,
                    inspectionOverviewViewModel.resolvedInspectionItemIssues,
                    inspectionOverviewViewModel.openInspectionItemIssues,
                    location,
                )
                val directions = InspectionFormOverviewFragmentDirections.actionViewInspectionForm()
                if (inspectionsHost == null) lifecycleScope.launchWhenResumed {
                    findNavController().safeNavigate(directions)
                }
            }
        }
    }

    /**
     * Same flow as an item tap, but it moves the shared view model to the chosen issue.
     */
    override fun onClick(inspectionItemIssue: InspectionItemIssue) {
        activity?.let {
            LocationService(it).getLastLocation { location ->
                sharedViewModel.moveToInspectionItemIssue(
                    inspectionItemIssue,
                    inspectionOverviewViewModel.resolvedInspectionItemIssues,
                    inspectionOverviewViewModel.openInspectionItemIssues,
                    location,
                )
                val directions = InspectionFormOverviewFragmentDirections.actionViewInspectionForm()
                if (inspectionsHost == null) lifecycleScope.launchWhenResumed {
                    findNavController().safeNavigate(directions)
                }
            }
        }
    }

    override fun onButtonClick(button: Button) {
        // Not used here
    }

    /**
     * SUBMIT_DISABLED is ignored. RESTART and SUBMIT only notify the shared view model and open no
     * dialog here.
     */
    override fun buttonPressed(action: InspectionFormOverviewHeaderViewHolder.ButtonAction) {
        when (action) {
            InspectionFormOverviewHeaderViewHolder.ButtonAction.SUBMIT_DISABLED -> {}
            InspectionFormOverviewHeaderViewHolder.ButtonAction.START -> {
                startInspection()
            }
            InspectionFormOverviewHeaderViewHolder.ButtonAction.CONTINUE -> {
                continueInspection()
            }
            InspectionFormOverviewHeaderViewHolder.ButtonAction.RESTART -> {
                sharedViewModel.restartSelected()
            }
            InspectionFormOverviewHeaderViewHolder.ButtonAction.SUBMIT -> {
                sharedViewModel.submitSelected()
            }
        }
    }

    /**
     * Closing the remarks dialog without a remark is passed to the shared view model for this
     * item.
     */
    override fun cancel(submittedInspectionItem: SubmittedInspectionItem) {
        sharedViewModel.noRemarkSelected(submittedInspectionItem)
    }

    /**
     * The comment and selected value reach the shared view model only after the last location is
     * known.
     */
    override fun requireRemarkCommentSelected(
        comment: Comment?,
        selectedValue: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem,
    ) {
        activity?.let {
            LocationService(it).getLastLocation { location ->
                sharedViewModel.requireCommentUpdated(
                    selectedValue,
                    submittedInspectionItem,
                    comment,
                    location,
                )
            }
        }
    }

    override fun requireRemarkImageSelected(
        attachableUri: AttachableUri,
        selectedValue: SubmittedInspectionItemResult.Value?,
        submittedInspectionItem: SubmittedInspectionItem,
    ) {
        // The image is added to the item before the shared view model is updated, so the photo
        // requirement sees it at once; processAssetAttachment then handles the file separately.
        submittedInspectionItem.addImage(
            Image(
                imageableId = submittedInspectionItem.attachableIdAsLong(),
                imageableType = submittedInspectionItem.attachableType().toString(),
                uriString = attachableUri.output.toString(),
            ),
        )
        activity?.let {
            LocationService(it).getLastLocation { location ->
                sharedViewModel.requireImagesUpdated(selectedValue, submittedInspectionItem, location)
            }
        }

        assetAttachmentViewModel.processAssetAttachment(
            attachableUri,
            submittedInspectionItem,
            Attachment.AttachmentType.Photo,
        )
    }

    /**
     * A tap on an item that can no longer change only shows an explanation with an OK button.
     */
    override fun disabledItemClicked(submittedInspectionItem: SubmittedInspectionItem) {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setTitle(
                getString(R.string.activity_inspections_inspection_item_submitted_title),
            ).setMessage(
                R.string.activity_inspections_inspection_item_submitted,
            ).setPositiveButton(getString(R.string.ok_plain_text), null).show()
        }
    }

    /**
     * Swipes forward to the overview view model, and the observers of its passItem, failItem and
     * showRemarksDialog events act on the outcome.
     */
    override fun onPassClicked(inspectionItem: SubmittedInspectionItem) {
        inspectionOverviewViewModel.passItem(inspectionItem)
    }

    override fun onFailClicked(inspectionItem: SubmittedInspectionItem) {
        inspectionOverviewViewModel.failItem(inspectionItem)
    }

    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {
        // Not used here
    }

    /**
     * The shared view model is updated at once, without a location lookup. withPopToHome selects
     * the action variant with fromHomeScreen set to true.
     */
    private fun continueInspection(withPopToHome: Boolean = false) {
        sharedViewModel.continueInspection(
            inspectionOverviewViewModel.openInspectionItemIssues,
            inspectionOverviewViewModel.resolvedInspectionItemIssues,
        )
        val directions =
            if (withPopToHome) {
                InspectionFormOverviewFragmentDirections.actionViewInspectionFormWithPopHome(fromHomeScreen = true)
            } else {
                InspectionFormOverviewFragmentDirections.actionViewInspectionForm(fromHomeScreen = false)
            }
        if (inspectionsHost == null) lifecycleScope.launchWhenResumed {
            findNavController().safeNavigate(directions)
        }
    }

    /**
     * The stored progress dialog is replaced with a new, unshown one that the submission observer
     * reuses. Starting and navigating both wait for the last location.
     */
    private fun startInspection(withPopToHome: Boolean = false) {
        activity?.let {
            progressDialog =
                ProgressDialog.build(
                    getString(R.string.fragment_inspection_form_submitting_inspection),
                    "",
                    null,
                )
            LocationService(it).getLastLocation { location ->
                sharedViewModel.startInspection(
                    inspectionOverviewViewModel.resolvedInspectionItemIssues,
                    inspectionOverviewViewModel.openInspectionItemIssues,
                    location,
                )
                val directions =
                    if (withPopToHome) {
                        InspectionFormOverviewFragmentDirections.actionViewInspectionFormWithPopHome(fromHomeScreen = true)
                    } else {
                        InspectionFormOverviewFragmentDirections.actionViewInspectionForm(fromHomeScreen = false)
                    }
                if (inspectionsHost == null) lifecycleScope.launchWhenResumed {
                    findNavController().safeNavigate(directions)
                }
            }
        }
    }

    private fun showRemarksDialog(
        markedAsFailure: Boolean,
        value: String?,
        submittedInspectionItem: SubmittedInspectionItem,
    ) {
        // A missing form counts as not requiring a live photo, and a null value gives a null
        // selected value.
        val requirePhoto = sharedViewModel.selectedInspectionForm?.requireLivePhoto ?: false
        val selectedValue = if (value != null) SubmittedInspectionItemResult.Value.StringValue(value) else null
        val remarkDialog =
            RemarksDialogFragment.newInstance(
                markedAsFailure,
                requirePhoto,
                selectedValue,
                sharedViewModel.selectedVehicle?.name,
                submittedInspectionItem,
            )
        // The dialog cannot be dismissed by a back press or an outside tap; its outcome returns
        // through this fragment's RemarksDialogFragmentListener methods.
        remarkDialog.isCancelable = false
        remarkDialog.show(childFragmentManager, "remarksDialog")
    }

    /**
     * Restart passes the given form to restartInspection; Cancel closes the dialog with no other
     * effect.
     */
    private fun showOutOfDateDialog(inspectionForm: InspectionForm) {
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setTitle(
                R.string.fragment_inspection_form_outdated,
            ).setMessage(
                R.string.fragment_inspection_form_outdated_message,
            ).setPositiveButton(R.string.restart_plain_text) { _, _ ->
                sharedViewModel.restartInspection(inspectionForm)
            }.setNegativeButton(R.string.cancel_plain_text, null).show()
        }
    }

    private fun showSubmissionPrompt(submittedInspectionForm: SubmittedInspectionForm) {
        context?.let {
            // No prompt opens while one is already showing or while the progress dialog is added.
            // For example, with 8 of 10 items done and 1 failed, those three numbers are formatted
            // into the message.
            if (submissionPrompt?.isShowing != true && progressDialog?.isAdded != true) {
                submissionPrompt =
                    MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog).setTitle(
                        R.string.fragment_inspection_form_complete_form,
                    ).setMessage(
                        getString(
                            R.string.fragment_inspection_form_complete_form_message,
                            submittedInspectionForm.completedItems(),
                            submittedInspectionForm.totalItems(),
                            submittedInspectionForm.totalFailedItems(),
                        ),
                    ).setPositiveButton(R.string.submit_plain_text) { _, _ ->
                        val hasConnection = NetworkService(context).hasConnection()
                        // The submission waits for the last location and uses the connection state
                        // read when Submit was tapped.
                        activity?.let { act ->
                            LocationService(act).getLastLocation { location ->
                                inspectionOverviewViewModel.submitInspection(
                                    submittedInspectionForm,
                                    location,
                                    hasConnection,
                                )
                            }
                        }
                        // Both buttons clear the reference, so the next event builds a fresh
                        // prompt.
                        submissionPrompt = null
                    }.setNegativeButton(R.string.close_plain_text) { _, _ ->
                        submissionPrompt = null
                    }.create()
                submissionPrompt?.show()
            }
        }
    }

    /**
     * The steps run in order: count the submission, ask about a review, optionally post the
     * result, close the screen once resumed, and show an offline notice when there is no
     * connection. The notice uses the context captured before the deferred close runs.
     */
    private fun inspectionSubmitted(
        showSprigEvent: Boolean,
        inspectionCompletedWithFails: Boolean = false,
    ) {
        sessionService.incrementInspectionSubmissionCount()
        activity?.let { appStoreReviewService.requestReviewIfAppropriate(it) }
        if (showSprigEvent) {
            val bundle = Bundle()
            bundle.putBoolean(INSPECTION_COMPLETED_WITH_FAILS, inspectionCompletedWithFails)
            setFragmentResult(INSPECTION_SUBMITTED, bundle)
        }
        // Coming from the global list, the back stack pops to selectInspectionFormFragment;
        // otherwise only one entry is popped.
        if (args.fromGlobalList) {
            lifecycleScope.launchWhenResumed {
                inspectionsHost?.dismissInspection() ?: findNavController().popBackStack(R.id.selectInspectionFormFragment, false)
            }
        } else {
            lifecycleScope.launchWhenResumed {
                inspectionsHost?.dismissInspection() ?: findNavController().popBackStack()
            }
        }

        context?.let {
            if (!NetworkService(it).hasConnection()) {
                MaterialAlertDialogBuilder(
                    it,
                    R.style.NorletixAlertDialog,
                ).setTitle(
                    getString(
                        R.string.activity_inspections_offline_inspection_submitted,
                    ),
                ).setMessage(
                    R.string.activity_inspections_offline_inspection_submitted_message,
                ).setPositiveButton(
                    getString(R.string.ok_plain_text),
                    null,
                ).show()
            }
        }
    }

    /**
     * The error text is appended straight after the localised message, so any separator has to
     * come from the string resource.
     */
    private fun showSubmissionError(error: String) {
        context?.let {
            if (submissionErrorPrompt?.isShowing != true) {
                submissionErrorPrompt =
                    MaterialAlertDialogBuilder(
                        it,
                        R.style.NorletixAlertDialog,
                    ).setTitle(
                        R.string.fragment_inspection_form_incomplete_form,
                    ).setMessage(
                        getString(
                            R.string.fragment_inspection_form_incomplete_form_message,
                        ).plus(error),
                    ).setPositiveButton(
                        R.string.ok_plain_text,
                        null,
                    )
                    .create()

                submissionErrorPrompt?.show()
            }
        }
    }

    /**
     * Restart passes null to restartInspection, unlike the out-of-date dialog, which passes the
     * form.
     */
    private fun showRestartDialog() {
        context?.let {
            if (restartPrompt?.isShowing != true) {
                restartPrompt =
                    MaterialAlertDialogBuilder(
                        it,
                        R.style.NorletixAlertDialog,
                    ).setTitle(
                        R.string.fragment_inspection_form_overview_restart_inspection_prompt,
                    ).setMessage(
                        R.string.fragment_inspection_form_overview_restart_inspection_message,
                    ).setPositiveButton(
                        R.string.fragment_inspection_form_overview_restart_inspection,
                    ) { _, _ ->
                        sharedViewModel.restartInspection(null)
                    }.setNegativeButton(
                        R.string.cancel_plain_text,
                        null,
                    )
                    .create()

                restartPrompt?.show()
            }
        }
    }

    /**
     * The two constants are the fragment-result key posted by inspectionSubmitted and the boolean
     * key inside that result's bundle.
     */
    companion object {
        /**
         * The activity-hosted form of this screen: the form and vehicle ids are its required
         * arguments, as the navigation action passes them. Without both the arguments stay unset.
         */
        fun newInstance(inspectionForm: InspectionForm?, vehicle: com.norletix.go_app.models.vehicle.Vehicle?) =
            InspectionFormOverviewFragment().apply {
                val inspectionFormId = inspectionForm?.id
                val vehicleId = vehicle?.id
                if (inspectionFormId != null && vehicleId != null) {
                    arguments = InspectionFormOverviewFragmentArgs(inspectionFormId, vehicleId).toBundle()
                }
            }


        const val INSPECTION_SUBMITTED = "INSPECTION_SUBMITTED"
        const val INSPECTION_COMPLETED_WITH_FAILS = "INSPECTION_COMPLETED_WITH_FAILS"
    }
}
