/*
 * Shows a pull-to-refresh list of inspection forms and, when one is tapped, stores it as the
 * selected form in an activity-scoped view model that other screens in the same activity can read.
 * List contents, loading and empty states, and network errors come from a fragment-scoped list
 * view model through LiveData observers registered in onCreateView. A swipe asks that view model
 * to refresh. updateView chooses between the online and offline panes from connectivity, a user
 * preference and the last resync date. On each resume a result listener sends a tracking event for
 * a submitted inspection.
 */
package com.norletix.go_app.features.inspections.side_nav

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norletix.go.common.services.SprigEventType
import com.norletix.go.common.services.SprigService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.inspections.InspectionsActivity
import com.norletix.go_app.features.inspections.list.InspectionFormViewHolderListener
import com.norletix.go_app.globals.LoadDataState
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.services.UserPreferencesService
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import com.norletix.go_app.view_models.inspection.select.SelectInspectionFormListViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectInspectionFormFragment : Hilt_SelectInspectionFormFragment<InspectionForm>(), SwipeRefreshLayout.OnRefreshListener, InspectionFormViewHolderListener, ComposeAppBar by ComposeFragmentAppBar() {
    
    /**
     * Scoped to the activity, so the form chosen here and the vehicle cleared below are shared
     * with other fragments in that activity.
     */
    private val    inspectionViewModel: InspectionViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so the list state is dropped when the fragment is destroyed.
     */
    private val    selectInspectionFormListViewModel: SelectInspectionFormListViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var inspectionFormAdapter: SelectInspectionFormAdapter
    @Inject
    lateinit var networkService: NetworkService
    @Inject
    lateinit var sessionService: SessionService


    @Inject
    lateinit var userPreferencesService: UserPreferencesService

    override val loadingMessage: String
        get() = getString(R.string.fragment_select_inspection_form_loading_message)

    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_select_inspection_form_empty_message)

    override val offlineTitle: String
        get() = getString(R.string.fragment_select_inspection_form_offline_title)

    override val offlineMessage: String
        get() = getString(R.string.fragment_select_inspection_form_offline_message)

    override fun getShowOfflineTryAgain(): Boolean =
        false

    override fun getNoPermissionMessage(): String =
        ""

    override val supportActionBarSubtitle: String? = null

    override val supportActionBarTitle: String
        get() = getString(R.string.fragment_select_inspection_form_title)

    /**
     * Empty on purpose here, because the list is set up without the add button (showFab = false).
     */
    override fun addItem() {}

    override fun onRefresh() {
        selectInspectionFormListViewModel.refresh()
    }

    override fun onClick(inspectionForm: InspectionForm) {
        // The form is stored before the activity check, so it is selected whether the activity or
        // the nav controller handles the next step.
        inspectionViewModel.selectInspectionForm(inspectionForm)
        // InspectionsActivity (no nav graph) opens the vehicle selection on the selection above.
        if (activity is InspectionsActivity) return
        // A form with a null id stays selected, but no navigation happens.
        inspectionForm.id?.toInt()?.let { id ->
            SelectInspectionFormFragmentDirections.actionSelectVehicleForInspection(id).let {
                findNavController().safeNavigate(it)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Called after super.onCreateView, because the list views used below belong to the binding
        // that call sets up.
        setupRefreshableListView(showFab = false)

        inspectionFormAdapter = SelectInspectionFormAdapter(this)
        val linearLayoutManager = LinearLayoutManager(activity)
        val recyclerView = binding.refreshableList.recyclerView

        // Tells RecyclerView that changes to the list contents do not change its own size.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = inspectionFormAdapter

        // Any vehicle left from an earlier pass is cleared, so choosing a new form starts with no
        // vehicle.
        if (inspectionViewModel.selectedVehicle != null) {
            inspectionViewModel.clearVehicle()
        }

        selectInspectionFormListViewModel.noDataState.observe(viewLifecycleOwner) {
            when (it) {
                LoadDataState.Loaded -> {
                    binding.refreshableList.blankTextView.root.visibility = View.GONE
                    binding.refreshableList.loadingTextView.root.visibility = View.GONE
                }
                // Only shows the loading text and leaves the blank text as it was, so after NoData
                // the empty message stays visible until Loaded hides it.
                LoadDataState.Loading -> {
                    binding.refreshableList.loadingTextView.root.visibility = View.VISIBLE
                }
                LoadDataState.NoData -> {
                    binding.refreshableList.blankTextView.root.visibility = View.VISIBLE
                    binding.refreshableList.loadingTextView.root.visibility = View.GONE
                }
            }
        }
        selectInspectionFormListViewModel.inspectionForms.observe(viewLifecycleOwner) {
            inspectionFormAdapter.submitList(it)
        }
        selectInspectionFormListViewModel.networkState.observe(viewLifecycleOwner) {
            // The !! throws if the LiveData emits null; network and refresh states are both passed
            // to the same handler with false.
            binding.refreshableList.handleNetworkStateChange(it!!, false)
        }
        selectInspectionFormListViewModel.refreshState.observe(viewLifecycleOwner) {
            binding.refreshableList.handleNetworkStateChange(it!!, false)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(false)

        // A new registration replaces the previous listener for this key, so repeated resumes do
        // not stack listeners.
        setFragmentResultListener("INSPECTION_SUBMITTED") { requestKey, bundle ->
            if (requestKey == "INSPECTION_SUBMITTED") {
                // getBoolean returns false when the key is missing, so a result without the flag
                // is tracked as completed without fail.
                val inspectionSubmittedWithFail = bundle.getBoolean("INSPECTION_COMPLETED_WITH_FAILS")
                val sprigTracking = SprigService(requireContext())

                if (inspectionSubmittedWithFail) {
                    sprigTracking.track(SprigEventType.INSPECTION_COMPLETED_WITH_FAIL, activity = requireActivity())
                } else {
                    sprigTracking.track(SprigEventType.INSPECTION_COMPLETED, activity = requireActivity())
                }
            }
        }
    }

    override fun updateView() {
        // run is skipped when the fragment has no context, so a detached fragment leaves its panes
        // unchanged.
        context?.run {
            val isConnected = networkService.hasConnection()
            val isOfflineInspectionEnabled = userPreferencesService.isOfflineInspectionsToggledOn()
            // A null or empty date counts as never resynced.
            val hasLastResyncDate = !sessionService.getLastResyncDate().isNullOrEmpty()
            // Offline, the list is still usable if offline inspections are on and data has been resynced
            val shouldDisplayOnlineView = isConnected || (isOfflineInspectionEnabled && hasLastResyncDate)
            // INVISIBLE keeps the hidden pane's layout space, unlike GONE.
            binding.onlineConstraintLayout.visibility = if (shouldDisplayOnlineView) View.VISIBLE else View.INVISIBLE
            binding.offlineConstraintLayout.root.visibility = if (shouldDisplayOnlineView) View.INVISIBLE else View.VISIBLE
        }
    }

    companion object {
        fun newInstance() = SelectInspectionFormFragment()
    }
}
