/*
 * Shows the selected vehicle's inspection forms in a paged, pull-to-refresh list, and sends a
 * tapped form or the history menu item either to the hosting activity or through navigation. The
 * fragment-scoped list view model emits network states. These are mapped onto the shared
 * refreshable list view, and on success the adapter's items are replaced or extended according to
 * the page's action. Paginate callbacks ask that same view model for further pages. Observers on
 * the activity-scoped inspection view model send submitted forms back so that single rows can be
 * refreshed. onCreateView sets up the adapter and copies the selected vehicle before starting
 * pagination and the observers.
 */
package com.norletix.go_app.features.inspections.list

import com.paginate.Paginate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go.common.ui.preference.getPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemInspectionFormBinding
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Action
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.inspection_form.InspectionForm
import com.norletix.go_app.services.AppStoreReviewService
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.inspection.InspectionViewModel
import com.norletix.go_app.view_models.inspection.vehicle.InspectionFormListViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InspectionFormListFragment : Hilt_InspectionFormListFragment<InspectionForm>(), SwipeRefreshLayout.OnRefreshListener, InspectionFormViewHolderListener {

    @Inject
    lateinit var appStoreReviewService: AppStoreReviewService
    @Inject
    lateinit var sessionService: SessionService

    /**
     * Activity-scoped, so the selected vehicle and submission results are shared with other
     * screens in the same activity; the list view model below lives only as long as this fragment.
     */
    private val inspectionViewModel: InspectionViewModel by activityViewModels()
    private val inspectionFormListViewModel: InspectionFormListViewModel by viewModels()
    private val assetViewModel: AssetViewModel by activityViewModels()

    /**
     * Every row uses the same layout, and each view holder gets this fragment as its listener.
     */
    private val inspectionFormAdapter = object : ListItemRecyclerViewAdapter<InspectionForm>() {
        override fun getLayoutId(position: Int, obj: InspectionForm) = R.layout.item_inspection_form
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = ItemInspectionFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return InspectionFormViewHolder(binding, this@InspectionFormListFragment)
        }
    }

    private fun setObservers() {
        inspectionFormListViewModel.inspectionForms.observe(viewLifecycleOwner) { state ->
            // The list only needs the state kind, not the loaded page
            binding.refreshableList.handleNetworkStateChange<Unit>(
                when (state) {
                    is NetworkState.Loading -> NetworkState.Loading()
                    is NetworkState.Error -> NetworkState.Error(state.responseBody)
                    is NetworkState.Success -> NetworkState.Success()
                }
            )
            // A success carrying null data leaves the adapter and the blank view as they were.
            if(state is NetworkState.Success) {
                state.data?.let { paginateInspectionFormList ->
                    inspectionFormAdapter.items = when (paginateInspectionFormList.action) {
                        Action.REPLACE -> paginateInspectionFormList.list
                        // With 20 rows shown and an appended page of 20, the adapter ends up
                        // holding 40 rows in server order.
                        Action.APPEND -> inspectionFormAdapter.items + paginateInspectionFormList.list
                    }
                    // The blank view depends on the merged list, so an empty appended page after a
                    // non-empty list keeps the blank view hidden.
                    binding.refreshableList.blankTextView.root.visibility = if (inspectionFormAdapter.items.isNotEmpty()) View.GONE else View.VISIBLE
                }
            }
        }

        inspectionFormListViewModel.refreshItem.observe(viewLifecycleOwner) { item ->
            binding.refreshableList.recyclerView.post {
                // Posting to the recycler view runs the update on a later main-thread pass instead
                // of inside the observer callback.
                inspectionFormAdapter.setItem(item.position, item.inspectionForm)
            }
        }

        inspectionViewModel.submittedInspectionForm.observe(viewLifecycleOwner) { submittedInspectionForm ->
            submittedInspectionForm?.let { inspectionFormListViewModel.refreshInspectionForm(it) }
        }

        inspectionViewModel.inspectionSubmissionSuccessful.observe(viewLifecycleOwner) { inspectionFormEvent: Event<InspectionForm?> ->
            inspectionFormEvent.getContentIfNotHandled(this::class.java)?.let { this.inspectionFormListViewModel.inspectionFormSubmissionSuccessful(it) }
        }
    }

    private fun setupPaginate() {
        Paginate.with(binding.refreshableList.recyclerView, object: Paginate.Callbacks {
            override fun onLoadMore() {
                // The in-flight check is repeated here so that repeated scroll triggers do not
                // start a second page request.
                if (!inspectionFormListViewModel.isLoading()) {
                    inspectionFormListViewModel.loadNextPage()
                }
            }

            override fun isLoading(): Boolean {
                return inspectionFormListViewModel.isLoading()
            }

            override fun hasLoadedAllItems(): Boolean {
                return !inspectionFormListViewModel.hasMoreResults()
            }
        })
            .setLoadingTriggerThreshold(2)
            .addLoadingListItem(false)
            .build()
    }

    /**
     * If the activity implements the listener, the early return skips navigation even when no
     * vehicle is selected.
     */
    private fun showInspectionHistory() {
        // InspectionsActivity (no nav graph) opens the history for the selected vehicle itself.
        (activity as? InspectionFormListListener)?.let { listener -> inspectionViewModel.selectedVehicle?.let { listener.showInspectionHistory(it) }; return }
        val action = InspectionFormListFragmentDirections.actionViewInspectionHistory()
        findNavControllerSafely()?.safeNavigate(action)
    }

    override fun onRefresh() {
        super.onRefresh()
        // super.onRefresh always runs, but the view model is asked to refresh only when a
        // connection is reported.
        val networkService = NetworkService(context)
        if (networkService.hasConnection()) {
            inspectionFormListViewModel.refresh()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_inspection_form_list, menu)
    }

    // InspectionFormViewHolderListener
    override fun onClick(inspectionForm: InspectionForm) {
        inspectionViewModel.selectInspectionForm(inspectionForm)
        // InspectionsActivity (no nav graph) opens the overview on the selection above.
        if (activity is InspectionFormListListener) return
        val inspectionFormId = inspectionForm.id
        val vehicleId = inspectionViewModel.selectedVehicle?.id
        // If either id is missing, the form stays selected but nothing opens.
        if (inspectionFormId == null || vehicleId == null) {
            return
        }
        val action = InspectionFormListFragmentDirections.actionInspectionFormListFragmentToInspectionOverview(inspectionFormId, vehicleId)
        findNavControllerSafely()?.safeNavigate(action)
    }

    /**
     * Adding items is not offered from this list.
     */
    override fun addItem() {
        return
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupRefreshableListView(false)
        val layoutManager = LinearLayoutManager(activity)
        val list = binding.refreshableList.recyclerView
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size.
        list.setHasFixedSize(true)
        list.layoutManager = layoutManager
        list.adapter = inspectionFormAdapter

        // Copies the asset view model's vehicle into the inspection view model, where onClick and
        // showInspectionHistory read it. If there is no vehicle, the earlier selection stays.
        assetViewModel.selectedVehicle()?.let {
            inspectionViewModel.selectVehicle(vehicle = it)
        }

        setupPaginate()
        setObservers()

        // Runs on every view creation; the service is given the activity to decide on showing a
        // review prompt.
        appStoreReviewService.requestReviewIfAppropriate(requireActivity())

        return view
    }

    override val offlineMessage: String
        get() = getString(R.string.offline_message)

    override val offlineTitle: String
        get() = getString(2132020194)

    /**
     * The offline state always offers a try-again action.
     */
    override fun getShowOfflineTryAgain(): Boolean =
        true

    override fun getNoPermissionMessage(): String =
        ""

    override fun getEmptyListMessage(): String {
            // The permission message is used only when an asset is selected and it cannot read
            // inspections. It is passed through the account's preferences. In every other case the
            // plain empty message is returned.
            assetViewModel.selectedAsset()?.apply {
                if (!canRead(PermissionTypes.INSPECTIONS)) {
                    return getString(R.string.fragment_inspection_form_list_no_permission).applyPreferences(sessionService.account.getPreferences())
                }
            }
            return getString(R.string.fragment_inspection_form_list_completed_empty_message)
        }

    override val supportActionBarTitle: String
        get() = getString(R.string.fragment_inspection_form_list_inspections)

    override val supportActionBarSubtitle: String?
        get() = assetViewModel.selectedAsset()?.name

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the history item is handled; other items return false so that other handlers can
        // take them.
        if (item.itemId == R.id.menu_item_history) {
            showInspectionHistory()
            return true
        }

        return false
    }

    companion object {
        // The activity-hosted form: the vehicle's id is the required argument.
        fun newInstance(vehicle: com.norletix.go_app.models.vehicle.Vehicle?) =
            InspectionFormListFragment().apply {
                // With no vehicle or no id, the arguments stay unset.
                vehicle?.id?.let { arguments = InspectionFormListFragmentArgs(it).toBundle() }
            }
    }
}
