/*
 * Shows the details of a submitted inspection form linked to an issue as a read-only list. When
 * the view is created, it asks the screen's own view model to load details for the vehicle
 * selected in the activity-wide asset view model. It then observes the resulting list and hands
 * each update to an adapter that picks a row layout per item type. Edit, linked-issue taps and the
 * options menu are all inert, so the only interaction left is tapping a photo.
 */
package com.norletix.go_app.features.issues_old.detail.inspection_submissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.view_models.issue.IssueViewModel
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemSubmittedInspectionItemBinding
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionItemViewHolder
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionItemViewHolderListener
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionDetailViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IssueSourceSubmissionDetailFragment : Hilt_IssueSourceSubmissionDetailFragment(), SubmittedInspectionItemViewHolderListener {

    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(activity)
    }

    private val submittedInspectionFormDetailAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        // The layout resource id doubles as the view type, and onCreateViewHolder switches on the
        // same ids. For example, a SectionHeaderViewHolder.Model maps to item_section_header and
        // is bound by a SectionHeaderViewHolder. Any other ListData falls back to the plain item
        // layout and ListViewHolder.
        override fun getLayoutId(position: Int, obj: ListData) = when (obj) {
            is SectionHeaderViewHolder.Model -> R.layout.item_section_header
            is SubmittedInspectionItemViewHolder.Model -> R.layout.item_submitted_inspection_item
            else -> R.layout.item
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_section_header -> {
                    val binding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
                    SectionHeaderViewHolder(binding)
                }
                R.layout.item_submitted_inspection_item -> {
                    val binding = ItemSubmittedInspectionItemBinding.inflate(inflater, parent, false)
                    // The fragment is passed as the listener, so photo and linked-issue taps in a
                    // row land in photoSelected and linkedIssueSelected below.
                    SubmittedInspectionItemViewHolder(binding, this@IssueSourceSubmissionDetailFragment)
                }
                else -> {
                    val binding = ItemBinding.inflate(inflater, parent, false)
                    ListViewHolder(binding)
                }
            }
        }
    }

    private val detailViewModel: IssueSourceSubmissionDetailViewModel by viewModels()

    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /* NorletixDetailFragment */

    override val attachableType: Attachable.AttachableType get() {
        return Attachable.AttachableType.Issue
    }

    override val supportActionBarSubtitle: String get() {
        // A null issue number becomes an empty string, and every "#" is stripped before
        // formatting, so "#42" is shown as "42".
        return getString(R.string.issue_detail_title, detailViewModel.issueNumber.orEmpty().replace("#", ""))
    }

    override val supportActionBarTitle: String get() {
        return getString(
            R.string.fragment_submitted_inspection_form_detail_inspections_details,
            detailViewModel.submittedInspectionForm?.id?.toString().orEmpty(),
        )
    }

    override fun edit() {
        // NOOP
    }

    override fun linkedIssueSelected(linkedIssue: SubmittedInspectionItem.LinkedIssue?) {
        // NOOP
    }

    override fun loadDetails() {
        // The result depends on the host having already set a selected vehicle in the
        // activity-scoped AssetViewModel, which is shared with the other fragments of that
        // activity.
        detailViewModel.loadDetails(sharedAssetViewModel.selectedVehicle())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing after the super call removes whatever the base class added, leaving this screen
        // with no menu actions.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The base class inflates the layout and sets up binding, so this call must come before
        // binding.fragmentDetailRv is touched.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding.fragmentDetailRv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = submittedInspectionFormDetailAdapter
        }

        // Observers are attached right after the load starts; because LiveData hands an active
        // observer its current value, a result that is already available is not missed.
        loadDetails()
        setObservers()

        return view
    }

    override fun photoSelected(image: Image) {
        // When the host is not an IssuesActivity, the safe cast yields null and this global
        // view-image action is navigated to instead.
        val directions: NavDirections = NavGraphDirections.actionGlobalViewImage(image)
        // IssuesActivity (no nav graph) shows the photo from its shared model.
        (activity as? IssuesActivity)?.let { ViewModelProvider(it)[IssueViewModel::class.java].showPhoto(image) } ?: findNavController().safeNavigate(directions)
    }

    /**
     * Matches edit() doing nothing, so there is no edit entry point on this screen.
     */
    override fun showEditButton() = false

    /* /NorletixDetailFragment */

    private fun setObservers() {
        // Using viewLifecycleOwner stops updates once the view is destroyed; each emission
        // replaces the adapter's whole item list.
        detailViewModel.submissionDetails.observe(viewLifecycleOwner) { submissionDetails ->
            submittedInspectionFormDetailAdapter.setItems(submissionDetails!!)
        }
    }

    companion object {
        // The activity-hosted form of this screen: the submission shown and its issue's number.
        fun newInstance(
            submittedInspectionForm: com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm?,
            issueNumber: String?,
        ) = IssueSourceSubmissionDetailFragment().apply {
            // Both values go into the arguments bundle through the generated Args class, in the
            // same form a navigation action would deliver them.
            arguments = IssueSourceSubmissionDetailFragmentArgs(submittedInspectionForm, issueNumber).toBundle()
        }
    }
}
