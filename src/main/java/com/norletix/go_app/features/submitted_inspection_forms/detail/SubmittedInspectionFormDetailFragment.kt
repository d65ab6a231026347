/*
 * Shows one submitted inspection form as a list of section headers and inspection items, loaded
 * through a fragment-scoped view model. onCreateView builds the list, starts the load and then
 * observes the result. A successful load also selects the form's vehicle in the activity-scoped
 * asset view model, so the action bar subtitle can read its name. Photo and linked-issue taps from
 * item rows come back through the view holder listener. Each tap is handed to a host activity that
 * implements the fragment listener, or else is handled by navigation in the nav graph.
 */
package com.norletix.go_app.features.submitted_inspection_forms.detail

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.FragmentDetailBinding
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemSubmittedInspectionItemBinding
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.submitted_inspection_item.SubmittedInspectionItem
import com.norletix.go_app.view_models.submitted_inspection_form.detail.SubmittedInspectionFormDetailViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubmittedInspectionFormDetailFragment : Hilt_SubmittedInspectionFormDetailFragment(),
    SubmittedInspectionItemViewHolderListener {
    private val detailViewModel: SubmittedInspectionFormDetailViewModel by viewModels()
    /**
     * Scoped to the activity, so the vehicle selected here is shared with the activity's other
     * fragments.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Assigned in onCreateView, and the observer reads it, so observers must be registered only
     * after this assignment.
     */
    private lateinit var binding: FragmentDetailBinding

    private val submittedInspectionFormDetailAdapter: ListItemRecyclerViewAdapter<ListData> = object : ListItemRecyclerViewAdapter<ListData>() {
        // Returns the layout for each model kind; onCreateViewHolder branches on these same layout
        // ids, so a new kind needs a case in both places.
        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is SubmittedInspectionItemViewHolder.Model -> R.layout.item_submitted_inspection_item
                else -> R.layout.item
            }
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
                    // The fragment is passed as the listener, so photo and linked-issue taps reach
                    // photoSelected and linkedIssueSelected.
                    SubmittedInspectionItemViewHolder(binding, this@SubmittedInspectionFormDetailFragment)
                }
                else -> {
                    val binding = ItemBinding.inflate(inflater, parent, false)
                    ListViewHolder(binding)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentDetailBinding.inflate(inflater, container, false).apply {
            fragmentDetailRv.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
                adapter = submittedInspectionFormDetailAdapter
            }
        }

        // Starts the load with the view model's own vehicle before observing; because observation
        // uses viewLifecycleOwner, updates stop once the view is destroyed.
        detailViewModel.loadSubmittedInspectionForm(detailViewModel.vehicle())
        setObservers()
        return binding.root
    }

    private fun setObservers() {
        detailViewModel.submissionDetails.observe(viewLifecycleOwner, onSubmissionDetailsChange)
    }

    private val onSubmissionDetailsChange = Observer<NetworkState<List<ListData>>> { networkState ->
        binding.fragmentDetailPb.isVisible = networkState is NetworkState.Loading
        // On success the vehicle is selected first, so the action bar refresh below can read its
        // name as the subtitle; a null data payload leaves the list unchanged.
        if (networkState is NetworkState.Success) {
            sharedAssetViewModel.assetSelected(detailViewModel.vehicle())
            (activity as? TabActivity)?.updateActionBar(this)
            activity?.invalidateOptionsMenu()
            networkState.data?.let { data ->
                submittedInspectionFormDetailAdapter.setItems(data)
            }

        }
        if (networkState is NetworkState.Error) {
            // Loading only toggles the progress bar. An error keeps whatever list is already shown
            // and raises an alert with the response body.
            showErrorAlert(networkState.responseBody)
        }
    }

    /**
     * Built from the loaded form's id; for example, id 42 is formatted into the inspection-details
     * string as "42".
     */
    override val supportActionBarTitle: String
        get() = getString(
            R.string.fragment_submitted_inspection_form_detail_inspections_details,
            detailViewModel.submittedInspectionForm().id.toString(),
        )


    override val supportActionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    /**
     * A host activity implementing the fragment listener gets the photo, converted to the app's
     * image model with only its file URL, and navigation is skipped; otherwise the global image
     * viewer opens.
     */
    override fun photoSelected(image: Image) {
        // SubmittedInspectionFormsActivity (no nav graph) shows the photo in its frame.
        (activity as? SubmittedInspectionFormDetailFragmentListener)?.let { it.showPhoto(com.norletix.go_app.models.image.Image(fileUrl = image.fileUrl)); return }
        findNavController().safeNavigate(
            NavGraphDirections.actionGlobalViewImage(image)
        )
    }

    override fun linkedIssueSelected(linkedIssue: SubmittedInspectionItem.LinkedIssue?){
        // Nothing happens when the issue or its id is null. Otherwise the same host-activity check
        // as in photoSelected decides between showIssue and navigating to the issues screen by
        // integer id.
        linkedIssue?.id?.toInt()?.let { issueId ->
            // SubmittedInspectionFormsActivity (no nav graph) opens the issue in IssuesActivity.
            (activity as? SubmittedInspectionFormDetailFragmentListener)?.let { it.showIssue(linkedIssue); return }
            findNavController().safeNavigate(
                SubmittedInspectionFormDetailFragmentDirections.actionGlobalViewIssues(
                    issueId
                )
            )
        }
    }

    companion object {
        // The detail selects its vehicle itself once the form loads (see setObservers); its view
        // model reads the form id from the arguments.
        @Suppress("UNUSED_PARAMETER")
        fun newInstance(vehicle: Vehicle?, id: Int): SubmittedInspectionFormDetailFragment =
            SubmittedInspectionFormDetailFragment().apply { arguments = SubmittedInspectionFormDetailFragmentArgs(id).toBundle() }
    }
}
