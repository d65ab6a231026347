/*
 * Shows a read-only, paged history of one equipment item's assignments inside a refreshable list
 * screen. Loading starts in onCreate and again on pull-to-refresh, but only when the device has a
 * connection. The view model publishes two LiveData streams: the paged list feeds the adapter and
 * toggles the blank-list text, and the network state drives the list's loading and error display.
 * The action bar shows a fixed title and uses the equipment's name as the subtitle.
 */
package com.norletix.go_app.features.equipment.detail.assignment_history

import com.norletix.go_app.views.list.refreshable.RefreshableListFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.models.equipment_assignment.EquipmentAssignment
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.equipment.detail.assignment_history.EquipmentAssignmentHistoryViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EquipmentAssignmentHistoryFragment : Hilt_EquipmentAssignmentHistoryFragment() {

    private lateinit var assignmentHistoryAdapter: EquipmentAssignmentAdapter
    private val assignmentHistoryViewModel by viewModels<EquipmentAssignmentHistoryViewModel>()

    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_equipment_assignment_history_empty_message)

    override fun getNoPermissionMessage(): String =
        ""

    override val offlineMessage: String
        get() = getString(R.string.offline_message)

    override val offlineTitle: String
        get() = getString(R.string.offline_message_title)

    override fun getShowOfflineTryAgain(): Boolean =
        true

    override val supportActionBarSubtitle: String
        get() = assignmentHistoryViewModel.equipmentName().orEmpty()

    override val supportActionBarTitle: String
        get() = getString(R.string.fragment_equipment_assignment_history_assignments)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts here rather than in onCreateView, so recreating the view does not reload
        // the history.
        loadAssignmentHistory()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears any items already in the menu before the superclass adds its own.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The order matters: the adapter must exist before the observers run, because the list
        // observer calls submitList on the lateinit adapter. The setup steps read binding with !!,
        // so they come after the superclass call.
        setupRecyclerView()
        setupRefreshableListView(showFab = false)
        setObservers()

        return view
    }

    override fun addItem() {
        // Equipment Assignment History has no add form
    }

    override fun onRefresh() {
        super.onRefresh()
        loadAssignmentHistory()
    }

    private fun loadAssignmentHistory() {
        // When offline, the view model is not asked to load, and the list keeps whatever it
        // already shows.
        val networkService = NetworkService(context)

        if (networkService.hasConnection()) {
            assignmentHistoryViewModel.loadAssignmentHistory()
        }
    }

    private fun setObservers() {
        assignmentHistoryViewModel.assignmentHistory.observe(
            viewLifecycleOwner,
            Observer<PagedList<EquipmentAssignment>> { entries ->
                assignmentHistoryAdapter.submitList(entries)

                // An empty page list shows the blank message, and any entries hide it.
                if (entries.isNotEmpty()) {
                    binding!!.refreshableList.blankTextView.root.visibility = View.GONE
                } else {
                    binding!!.refreshableList.blankTextView.root.visibility = View.VISIBLE
                }
            },
        )

        assignmentHistoryViewModel.networkState.observe(viewLifecycleOwner) { networkState ->
            binding!!.refreshableList.handleNetworkStateChange(networkState)
        }
    }

    private fun setupRecyclerView() {
        assignmentHistoryAdapter = EquipmentAssignmentAdapter()

        with(binding!!.refreshableList.recyclerView) {
            // Row changes never resize the RecyclerView itself, so it can skip relayout on adapter
            // updates.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = assignmentHistoryAdapter
        }
    }
}
