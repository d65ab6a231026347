/*
 * A read-only detail screen for the inspection submission behind the issue held in the
 * activity-scoped IssueViewModel. onCreate builds the shared view model and a fragment-scoped
 * detail view model, which is seeded from showSubmittedInspectionForm's value at that moment.
 * onCreateView sets up the list and observes submissionDetails, and each emission replaces the
 * adapter's items. loadDetails asks the detail view model to load using the shared vehicle. Photo
 * taps go back to the shared view model, while edit and linked-issue taps do nothing.
 */
package com.norletix.go_app.features.issues.detail.inspection_submissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemSubmittedInspectionItemBinding
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionItemViewHolder
import com.norletix.go_app.features.submitted_inspection_forms.detail.SubmittedInspectionItemViewHolderListener
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.model.Image
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.inspection_submissions.IssueSourceSubmissionDetailViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.details.DetailsFragment
import com.norletix.go_app.views.list.form.ListData

class IssueSourceSubmissionDetailFragment : DetailsFragment(), SubmittedInspectionItemViewHolderListener {

    val permissionType: PermissionTypes = PermissionTypes.SUBMITTED_INSPECTION_FORMS

    /**
     * getLayoutId maps each model type to a layout id, and getViewHolder switches on those same
     * ids, so the two when blocks must stay in step. Any other ListData falls back to the plain
     * item layout and ListViewHolder.
     */
    private val submittedInspectionFormDetailAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is SubmittedInspectionItemViewHolder.Model -> R.layout.item_submitted_inspection_item
                else -> R.layout.item
            }
        }

        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                R.layout.item_section_header -> SectionHeaderViewHolder(ItemSectionHeaderBinding.bind(view))
                // The fragment is passed as the listener, so photo and linked-issue taps from
                // these rows arrive in photoSelected and linkedIssueSelected.
                R.layout.item_submitted_inspection_item -> SubmittedInspectionItemViewHolder(
                    ItemSubmittedInspectionItemBinding.bind(view),
                    this@IssueSourceSubmissionDetailFragment
                )
                else -> ListViewHolder(ItemBinding.bind(view))
            }
        }
    }

    private lateinit var sharedViewModel: IssueViewModel
    private lateinit var detailViewModel: IssueSourceSubmissionDetailViewModel

    companion object {
        fun newInstance(): IssueSourceSubmissionDetailFragment {
            return IssueSourceSubmissionDetailFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDetailBinding.inflate(inflater, container, false)
        binding.fragmentDetailRv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity) // one for each view: a view made again (back from the photo) cannot take the last one's
            adapter = this@IssueSourceSubmissionDetailFragment.submittedInspectionFormDetailAdapter
        }
        // The observer is tied to viewLifecycleOwner, so each recreated view registers a fresh
        // one, and the old observer is dropped with the old view.
        setObservers()
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Here clear runs after super, unlike in the watchers screen, so every item is removed,
        // including any the superclass adds, and the menu stays empty.
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
    }

    override fun edit() {
        // Not editable
    }

    /**
     * The edit button stays hidden, to match the empty edit().
     */
    override fun showEditButton() = false

    override val attachableType get() = Attachable.AttachableType.Issue

    /**
     * The vehicle is read from the shared view model each time details are loaded, not cached
     * here.
     */
    override fun loadDetails() {
        detailViewModel.loadDetails(sharedViewModel.vehicle())
    }

    override fun linkedIssueSelected(linkedIssue: SubmittedInspectionItem.LinkedIssue?) {
        // NOOP
    }

    // region: Photos
    override fun photoSelected(image: Image) {
        // The image is not displayed here; it is passed to the activity-scoped view model.
        sharedViewModel.showPhoto(image)
    }
    // endregion

    private fun initializeViewModels() {
        val parentActivity = requireActivity()
        sharedViewModel = ViewModelProvider(parentActivity, BaseViewModelFactory { IssueViewModel() }).get(IssueViewModel::class.java)
        // The factory runs only when this fragment has no detail view model yet, so the submission
        // is captured once. An existing instance keeps its first value even if
        // showSubmittedInspectionForm changes later.
        detailViewModel = ViewModelProvider(
            this,
            BaseViewModelFactory {
                IssueSourceSubmissionDetailViewModel(
                    SavedStateHandle(mapOf("submitted_inspection_form" to sharedViewModel.showSubmittedInspectionForm.value)),
                    SessionService(requireContext())
                )
            }
        ).get(IssueSourceSubmissionDetailViewModel::class.java)
    }

    private fun setObservers() {
        detailViewModel.submissionDetails.observe(viewLifecycleOwner, { submissionDetails ->
            submittedInspectionFormDetailAdapter.setItems(submissionDetails)
        })
    }

    override val supportActionBarTitle: String get() {
        // If the form or its id is null, Kotlin's toString on a null value yields the text "null",
        // which then appears in the title.
        val submittedInspectionForm = detailViewModel.submittedInspectionForm
        return getString(R.string.fragment_submitted_inspection_form_detail_inspections_details, submittedInspectionForm?.id.toString())
    }

    override val supportActionBarSubtitle: String get() {
        // The number comes from viewSourceSubmissions with "#" removed. A missing issue or number
        // falls back to an empty string rather than null.
        return getString(
            R.string.fragment_issue_inspection_submission_list_issue_number_format,
            sharedViewModel.viewSourceSubmissions.value?.number?.replace("#", "") ?: ""
        )
    }
}
