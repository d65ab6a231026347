/*
 * Shows the contacts assigned to the issue held by the activity-scoped IssueViewModel, in a
 * refreshable list with offline, empty and no-permission messages. onCreate builds both view
 * models and passes the issue to the list view model through a SavedStateHandle. onCreateView then
 * wires up the adapter, the refresh view and the LiveData observer, and it loads contacts only
 * when a connection exists. A row tap goes back through the shared view model's viewContact, and a
 * refresh reloads the list.
 */
package com.norletix.go_app.features.issues.detail.contact.assigned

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
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.features.issues.detail.contact.IssueContactViewHolder
import com.norletix.go_app.features.issues.detail.contact.IssueContactViewHolderListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.contact.assigned.AssignedToIssueListViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.refreshable.RefreshableListFragment

class AssignedToIssueListFragment : RefreshableListFragment<Contact>(), IssueContactViewHolderListener {

    companion object {
        fun newInstance(): AssignedToIssueListFragment = AssignedToIssueListFragment()
    }
    private lateinit var sharedViewModel: IssueViewModel
    private lateinit var assignedToIssueListViewModel: AssignedToIssueListViewModel
    /**
     * Kept so onDestroyView can unregister it. listAdapter is a fragment field that outlives each
     * view, and setupRecyclerView registers a new observer on every onCreateView.
     */
    private var scrollToTopObserver: RecyclerView.AdapterDataObserver? = null

    private val listAdapter = object : ListItemRecyclerViewAdapter<Contact>() {
        // Each row gets this fragment as its listener, so taps arrive in
        // onAssignedContactSelected.
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder = IssueContactViewHolder(view, this@AssignedToIssueListFragment)

        override fun getLayoutId(position: Int, obj: Contact): Int = R.layout.item_assigned_contact
    }

    override val offlineTitle: String get() = getString(R.string.fragment_assigned_to_issue_list_offline_title)
    override val offlineMessage: String get() = getString(R.string.fragment_assigned_to_issue_list_offline_message)
    override fun getEmptyListMessage(): String = getString(R.string.fragment_assigned_to_issue_list_empty_message)
    override fun getShowOfflineTryAgain(): Boolean = true
    override fun getNoPermissionMessage(): String = getString(R.string.fragment_assigned_to_issue_list_no_permission)
    override val permissionType: PermissionTypes get() = PermissionTypes.CONTACTS
    override val supportActionBarTitle: String get() = getString(R.string.fragment_assigned_to_issue_list_assigned_contacts)
    /**
     * Strips any "#" from the issue number before formatting, so "#42" becomes "42". It reads
     * sharedViewModel, so it is only usable after onCreate.
     */
    override val supportActionBarSubtitle: String get() = getString(R.string.fragment_assigned_to_issue_list_issue_number_format, sharedViewModel.viewAssignedContacts.value?.number?.replace("#", ""))

    override fun addItem() {
    }

    override fun onAssignedContactSelected(contact: Contact) = sharedViewModel.viewContact(contact)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads both view models for the vehicle, the observer
        // and the first load.
        initializeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupRecyclerView()
        setupRefreshableListView(sharedViewModel.vehicle())
        setObservers()

        // The add button is hidden for this list.
        binding.fab.visibility = View.GONE
        // With no connection no load starts here, but onRefresh still calls loadContacts without
        // checking.
        if (NetworkService(context).hasConnection()) assignedToIssueListViewModel.loadContacts()

        return view
    }

    override fun onDestroyView() {
        // Unregisters the observer from this view so the long-lived adapter does not keep a second
        // one after the view is recreated.
        scrollToTopObserver?.let { listAdapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes the items already in the menu before the base class adds its own.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    private fun initializeViewModels() {
        // Scoped to the activity, so this fragment gets the same IssueViewModel instance the
        // activity's other fragments get.
        sharedViewModel = requireActivity().run {
            ViewModelProvider(this, BaseViewModelFactory {
                IssueViewModel()
            })[IssueViewModel::class.java]
        }

        // Read once here. The factory runs only when this fragment has no
        // AssignedToIssueListViewModel yet, so a retained instance keeps the issue it was first
        // given, and the issue is null if the LiveData has no value.
        val issue = sharedViewModel.viewAssignedContacts.value
        assignedToIssueListViewModel = ViewModelProvider(this, BaseViewModelFactory {
            AssignedToIssueListViewModel(SavedStateHandle(mapOf("issue" to issue)))
        })[AssignedToIssueListViewModel::class.java]
    }

    private fun setupRecyclerView() {
        listAdapter.apply {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    // Only inserts that start at position 0 scroll back to the top, so new leading
                    // rows are visible; inserts further down keep the scroll position.
                    if (positionStart == 0) {
                        binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                    }
                }
            }.also { scrollToTopObserver = it })
        }

        binding.refreshableList.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }
    }

    private fun setObservers() {
        // Each emission counts as a successful load: the state is set to Success, the blank view
        // shows for an empty list, and the adapter gets the whole list. The observer is tied to
        // viewLifecycleOwner, so it stops with the view.
        assignedToIssueListViewModel.assignedContacts.observe(viewLifecycleOwner) { items ->
            binding.refreshableList.handleNetworkStateChange(NetworkState.Success<Contact>())

            binding.refreshableList.blankTextView.root.visibility = if (items.isNotEmpty()) View.GONE else View.VISIBLE
            listAdapter.setItems(items)
        }
    }

    override fun onRefresh() {
        // The base refresh runs first, then the contacts are reloaded.
        super.onRefresh()
        assignedToIssueListViewModel.loadContacts()
    }
}
