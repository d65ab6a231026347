/*
 * Shows an issue under review as one scrolling list of a header, inspection details, activity
 * entries and section headers, and drives its confirmation or rejection through dialogs. Data
 * comes from the fragment-scoped review model through three LiveData streams, registered in
 * setObservers, which fill the adapter, toggle the progress bar and open dialogs. Header buttons
 * and photo thumbnails call back into this fragment, which forwards them to the view model or to
 * navigation. A finished resolution is first put on the activity-scoped model and then returned
 * either to a listening host activity or by popping the navigation back stack.
 */
package com.norletix.go_app.features.issues_old.review

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.databinding.ItemInspectionDetailBinding
import com.norletix.go_app.databinding.ItemIssueActivityBinding
import com.norletix.go_app.databinding.ItemReviewIssueHeaderBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolder
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolderListener
import com.norletix.go_app.features.issues_old.detail.ReviewIssueHeaderViewHolder
import com.norletix.go_app.features.issues_old.detail.ReviewIssueHeaderViewHolderListener
import com.norletix.go_app.features.issues.review.IssueReviewFragmentListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.DialogData
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.issue_resolution.IssueResolution
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.resolvable_issue.IssueResolutionViewModel
import com.norletix.go_app.view_models.resolvable_issue.ReviewIssueViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

import dagger.hilt.android.AndroidEntryPoint

import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The fragment is both view holder listeners, passed to the header and activity holders as
 * this@IssueReviewFragment when they are created.
 */
@AndroidEntryPoint
class IssueReviewFragment : Hilt_IssueReviewFragment(),
    IssueActivityViewHolderListener,
    ReviewIssueHeaderViewHolderListener {
    /**
     * Assigned in onCreateView before setObservers runs, because every observer writes to
     * binding.fragmentDetailPb.
     */
    private lateinit var binding: FragmentDetailBinding
    private val reviewIssueViewModel: ReviewIssueViewModel by viewModels()
    /**
     * Activity-scoped, so a resolution stored here outlives this fragment once it is popped.
     */
    private val sharedViewModel: IssueResolutionViewModel by activityViewModels()

    /**
     * onCreateViewHolder switches on layout ids, so the view type is expected to be the id
     * returned by getLayoutId; both when blocks must name the same layouts.
     */
    private val issueReviewAdapter = object : ListItemRecyclerViewAdapter<ListData>() {

        override fun getLayoutId(position: Int, obj: ListData): Int {
            // Any ListData not matched here, including plain section headers, falls back to
            // item_section_header; for example, a ReviewIssueHeaderViewHolder.Model gives
            // item_review_issue_header.
            return when (obj) {
                is ReviewIssueHeaderViewHolder.Model -> R.layout.item_review_issue_header
                is IssueReviewInspectionDetailViewHolder.Model -> R.layout.item_inspection_detail
                is IssueActivityViewHolder.Model -> R.layout.item_issue_activity
                else -> R.layout.item_section_header
            }
        }

        // Each binding is inflated with attachToParent false because RecyclerView attaches the row
        // itself.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_review_issue_header -> {
                    ReviewIssueHeaderViewHolder(
                        ItemReviewIssueHeaderBinding.inflate(inflater, parent, false),
                        this@IssueReviewFragment
                    )
                }
                R.layout.item_inspection_detail -> {
                    // No listener is passed here, so inspection detail rows never call back into
                    // the fragment.
                    IssueReviewInspectionDetailViewHolder(
                        ItemInspectionDetailBinding.inflate(inflater, parent, false)
                    )
                }
                R.layout.item_issue_activity -> {
                    IssueActivityViewHolder(
                        ItemIssueActivityBinding.inflate(inflater, parent, false),
                        this@IssueReviewFragment
                    )
                }
                else -> SectionHeaderViewHolder(
                    ItemSectionHeaderBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    /**
     * The Elvis only falls through to navigation when the activity is not an
     * IssueReviewFragmentListener; the listener gets an app-side Image built from the fileUrl
     * alone.
     */
    override fun thumbnailClicked(photo: Image) {
        val navDirections: NavDirections = NavGraphDirections.actionGlobalViewImage(photo)
        // InspectionsActivity (no nav graph) shows the photo in its frame.
        (activity as? IssueReviewFragmentListener)?.thumbnailSelected(com.norletix.go_app.models.image.Image(fileUrl = photo.fileUrl))
            ?: findNavController().safeNavigate(navDirections)
    }

    /**
     * The header holder only reports which action was pressed; deciding what follows is left to
     * the view model.
     */
    override fun buttonPressed(action: ReviewIssueHeaderViewHolder.ButtonAction) {
        reviewIssueViewModel.headerButtonPressed(action)
    }

    override val supportActionBarTitle: String? get() {
        // A number such as "#42" becomes "42" before being formatted into the title string.
        val issueNumber: String? = reviewIssueViewModel.issue()?.number?.replace("#", "")
        val title: String = getString(R.string.fragment_issue_review_issue_number_format, issueNumber)
        return title
    }

    override val supportActionBarSubtitle: String? get() {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call onCreateOptionsMenu below would not be invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items added by other screens, so this screen shows an empty menu.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDetailBinding.inflate(inflater, container, false)

        binding.fragmentDetailRv.apply {
            // The list's size does not depend on its contents, which lets RecyclerView skip
            // relayout on item changes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = issueReviewAdapter
        }
        // Observers use viewLifecycleOwner, so each new view gets a fresh set and old ones stop
        // with the previous view.
        setObservers()

        return binding.root
    }

    private fun getOnResolvableIssueDetailsChange(): Observer<NetworkState<List<ListData>>> {
        // The progress bar is visible only while Loading; only Success with non-null data replaces
        // the list, and any other state just hides the bar and keeps the current items.
        return Observer {
            binding.fragmentDetailPb.visibility = if (it is NetworkState.Loading) View.VISIBLE else View.GONE
            if (it is NetworkState.Success) {
                it.data?.let { inspectionDetails ->
                    issueReviewAdapter.setItems(inspectionDetails)
                }
            }
        }
    }

    private fun getOnIssueResolutionUpdate(): Observer<NetworkState<IssueResolution>> {
        return Observer {
            // Same progress handling as the details observer; non-Success states leave the screen
            // in place.
            binding.fragmentDetailPb.visibility = if (it is NetworkState.Loading) View.VISIBLE else View.GONE
            if (it is NetworkState.Success) {
                it.data?.let { issueResolution ->
                    sharedViewModel.issueResolved(issueResolution)
                    // The resolution is handed to the activity-scoped model before popping, so the
                    // previous screen can still read it once this fragment is gone. InspectionsActivity
                    // (no nav graph) takes the resolution and pops its own frame.
                    (activity as? IssueReviewFragmentListener)?.issueResolved(issueResolution) ?: findNavController().popBackStack()
                }
            }
        }
    }

    private fun getOnShowDialog(): Observer<Event<DialogData>> {
        return Observer {
            // Content is read through getContentIfNotHandled keyed by this class; a null result
            // shows nothing.
            it?.getContentIfNotHandled(javaClass)
                ?.let { dialogData -> showDialog(dialogData) }
        }
    }

    private fun showDialog(dialogData: DialogData) {
        // With no context, meaning the fragment is detached, no dialog is shown.
        context?.let { context ->
            val alertDialogBuilder = MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog)
                .setTitle(dialogData.title?.build(context))
                .setMessage(dialogData.message?.build(context))
            dialogData.positiveButton?.let { alertDialogBuilder.setPositiveButton(it.build(context)) { _, _ ->
                val networkService: NetworkService = NetworkService(context)
                // Connectivity is checked at click time; with no connection the click only closes
                // the dialog, and any key other than CONFIRM or REJECT likewise does nothing.
                if (networkService.hasConnection()) {
                    when (dialogData.key) {
                        ReviewIssueViewModel.DialogKey.CONFIRM.key -> {
                            reviewIssueViewModel.confirmIssue()
                        }
                        ReviewIssueViewModel.DialogKey.REJECT.key -> {
                            reviewIssueViewModel.rejectIssue()
                        }
                    }
                }
            } }
            // A null click listener means the negative button only dismisses, which still triggers
            // the dismiss listener.
            dialogData.negativeButton?.let { alertDialogBuilder.setNegativeButton(it.build(context), null) }
            // This runs on every close, including after a positive click, so dialogDismissed
            // follows confirmIssue or rejectIssue too.
            alertDialogBuilder.setOnDismissListener { reviewIssueViewModel.dialogDismissed() }
            alertDialogBuilder.create()
            alertDialogBuilder.show()
        }
    }

    /**
     * Called from onCreateView after the binding and adapter are ready, so the first delivered
     * value can fill the list at once.
     */
    fun setObservers() {
        reviewIssueViewModel.resolvableIssueDetails.observe(viewLifecycleOwner, getOnResolvableIssueDetailsChange())
        reviewIssueViewModel.resolvingIssue.observe(viewLifecycleOwner, getOnIssueResolutionUpdate())
        reviewIssueViewModel.showDialog.observe(viewLifecycleOwner, getOnShowDialog())
    }

    companion object {
        /**
         * The activity-hosted forms of this screen (the inspections activity adds it by hand):
         * the issue under review is the required argument, as the navigation action passes it;
         * localOnly keeps the review on the device.
         */
        fun newInstanceInspectionItem(inspectionItemIssue: com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue) =
            IssueReviewFragment().apply { arguments = IssueReviewFragmentArgs(inspectionItemIssue).toBundle() }

        /**
         * Differs from newInstanceInspectionItem only by localOnly = true in the arguments.
         */
        fun newInstanceLocalInspectionItem(inspectionItemIssue: com.norletix.go_app.models.inspection_item_issue.InspectionItemIssue) =
            IssueReviewFragment().apply { arguments = IssueReviewFragmentArgs(inspectionItemIssue, localOnly = true).toBundle() }
    }
}
