/*
 * Shows the inspection forms submitted for the currently selected vehicle and opens one when it is
 * tapped. onCreate first makes the vehicle from newInstance the selected asset and then requests
 * the forms, but only when a connection is available. onCreateView builds the list and its adapter
 * and then registers observers for the list view model's network state and forms. A tap goes
 * through the activity-scoped SubmittedInspectionFormViewModel, and its submissionSelected
 * observer either hands the vehicle to a host activity or navigates to a detail screen picked by a
 * feature flag.
 */
package com.norletix.go_app.features.submitted_inspection_forms.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.submitted_inspection_form.SubmittedInspectionFormViewModel
import com.norletix.go_app.view_models.submitted_inspection_form.list.SubmittedInspectionFormListViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SubmittedInspectionFormListFragment : Hilt_SubmittedInspectionFormListFragment<SubmittedInspectionForm>(), SubmittedInspectionFormViewHolderListener {

    /**
     * Fragment-scoped, so the loaded list lives with this fragment, while the two view models
     * below come from the host activity and hold the selection that other fragments there also
     * read.
     */
    private val listViewModel: SubmittedInspectionFormListViewModel by viewModels()
    private val sharedViewModel: SubmittedInspectionFormViewModel by activityViewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Assigned in onCreateView before setObservers runs, because the forms observer submits lists
     * to it.
     */
    private lateinit var submittedInspectionFormAdapter: SubmittedInspectionFormAdapter

    // The vehicle an activity host hands over (newInstance); it becomes the selected asset.
    private var hostVehicle: Vehicle? = null

    @Inject
    lateinit var featureFlags: FeatureFlags

    // Support action bar
    override val supportActionBarTitle: String?
        get() = getString(R.string.fragment_submitted_inspection_form_list_inspections_history)

    /**
     * Null when no asset is selected, which leaves the action bar without a subtitle.
     */
    override val supportActionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    // List page strings
    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_submitted_inspection_form_list_empty_message)

    override fun getNoPermissionMessage(): String =
        getString(R.string.fragment_submitted_inspection_form_list_no_permission)

    override fun addItem() {
        return
    }

    // Handle item selection
    override fun onClick(submittedInspectionForm: SubmittedInspectionForm) {
        // No navigation happens here; the selection is posted to the shared view model and the
        // submissionSelected observer in setObservers reacts to it.
        sharedViewModel.selectSubmission(submittedInspectionForm)
    }

    override val offlineTitle: String
        get() = getString(R.string.offline_title)

    override val offlineMessage: String
        get() = getString(R.string.offline_message)

    override fun getShowOfflineTryAgain(): Boolean =
        true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the load because loadSubmittedInspectionForms reads the selected vehicle;
        // when hostVehicle is null, whatever asset is already selected is kept.
        hostVehicle?.let { sharedAssetViewModel.assetSelected(it) }

        loadSubmittedInspectionForms()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupRefreshableListView(false)

        submittedInspectionFormAdapter =
            SubmittedInspectionFormAdapter(this@SubmittedInspectionFormListFragment)

        binding.refreshableList.recyclerView.setHasFixedSize(true)
        binding.refreshableList.recyclerView.layoutManager = LinearLayoutManager(activity)
        // The adapter was created just above with this fragment as its listener, so row taps
        // arrive in onClick.
        binding.refreshableList.recyclerView.adapter = submittedInspectionFormAdapter

        // Observers use viewLifecycleOwner, so they are removed with the view and registered again
        // each time the view is recreated.
        setObservers()

        return view
    }

    override fun onRefresh() {
        super.onRefresh()
        loadSubmittedInspectionForms()
    }

    private fun loadSubmittedInspectionForms() {
        // Without a connection, or with no selected vehicle or id, no request is made and the list
        // keeps its current content.
        if (NetworkService(context).hasConnection()) {
            sharedAssetViewModel.selectedVehicle()?.id()?.let {
                listViewModel.loadSubmittedInspectionForms(
                    it.toInt()
                )
            }
        }
    }

    private fun setObservers() {
        listViewModel.networkState.observe(viewLifecycleOwner) {
            binding.refreshableList.handleNetworkStateChange(it)
        }
        listViewModel.submittedInspectionForms.observe(viewLifecycleOwner) { submittedInspectionForms ->
            submittedInspectionFormAdapter.submitList(submittedInspectionForms)
            // The blank message shows only for an emitted empty list, e.g. zero forms gives
            // VISIBLE and three forms gives GONE.
            binding.refreshableList.blankTextView.root.visibility =
                if (submittedInspectionForms.isEmpty()) View.VISIBLE else View.GONE
        }
        // Only an event whose content getContentIfNotHandled still returns for this class, and
        // which has a non-null id, leads to opening a detail screen.
        sharedViewModel.submissionSelected.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(javaClass)?.id?.let {
                // SubmittedInspectionFormsActivity (no nav graph) opens the detail of this selection.
                (activity as? SubmittedInspectionFormListListener)?.let { host -> host.showSubmittedInspectionForm(sharedAssetViewModel.selectedVehicle()); return@observe }
                // Reached only when the activity is not a SubmittedInspectionFormListListener,
                // because that branch returns first; the redesign flag then picks the V2 or the
                // original detail destination, and both take the id as an Int.
                val action = if (featureFlags.submittedInspectionFormRedesign.enabled) {
                    SubmittedInspectionFormListFragmentDirections.actionViewSubmittedInspectionFormDetailV2(it.toInt())
                } else {
                    SubmittedInspectionFormListFragmentDirections.actionViewSubmittedInspectionFormDetail(it.toInt())
                }
                findNavController().safeNavigate(action)
            }
        }
    }

    companion object {
        /**
         * The vehicle is only stored in a field here and is applied later, in onCreate.
         */
        fun newInstance(vehicle: Vehicle?): SubmittedInspectionFormListFragment =
            SubmittedInspectionFormListFragment().apply { hostVehicle = vehicle }
    }
}
