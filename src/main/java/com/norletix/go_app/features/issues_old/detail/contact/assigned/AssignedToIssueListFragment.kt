package com.norletix.go_app.features.issues_old.detail.contact.assigned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemWatcherBinding
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.features.issues_old.detail.contact.WatcherViewHolder
import com.norletix.go_app.features.issues_old.detail.contact.WatcherViewHolderListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.view_models.issue.detail.contact.assigned.AssignedToIssueListViewModel
import com.norletix.go_app.views.list.ListFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssignedToIssueListFragment : Hilt_AssignedToIssueListFragment<Contact>(), WatcherViewHolderListener {

    private val assignedToIssueListViewModel: AssignedToIssueListViewModel by viewModels()

    private var scrollObserverRegistered = false

    override fun addItem() {
    }

    override fun onRefresh() {
        super.onRefresh()
        assignedToIssueListViewModel.loadContacts()
    }

    override fun onWatcherSelected(contact: Contact) {
        // Nothing when clicked
    }

    /**
     * Create the view and return the view
     *
     * @param inflater The inflater used to inflate the view
     * @param container The container with the view
     * @param savedInstanceState The saved instance state
     *
     * @return The inflated view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass builds the layout that the setup calls below go through, so it must come
        // first.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Setup views
        setupRecyclerView()
        setupRefreshableListView(false)

        // Setup the observers
        setObservers()

        // Initial data load
        assignedToIssueListViewModel.loadContacts()

        return view
    }

    /**
     * Create the menu options
     *
     * @param menu The menu to inflate into
     * @param inflater The inflater to inflate the menu with
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing before the super call drops items left by other screens, so only what the
        // superclass adds will show.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Return the empty list message
     * @return The message to show when the list is empty
     */
    override fun getEmptyListMessage(): String {
        return getString(R.string.fragment_assigned_to_issue_list_empty_message)
    }

    /**
     * The message for no permissions
     *
     * @return The message to show when no permission
     */
    override fun getNoPermissionMessage(): String {
        return getString(R.string.fragment_assigned_to_issue_list_no_permission)
    }

    override val offlineMessage: String get() = getString(R.string.offline_message)

    override val offlineTitle: String get() = getString(R.string.offline_title)

    override fun getShowOfflineTryAgain(): Boolean {
        return true
    }

    /**
     * Get the subtitle for the support action bar
     *
     * @return The subtitle
     */
    override val supportActionBarSubtitle: String get() {
        // Strips the leading '#', so "#42" becomes "42". If the issue or its number is null, null
        // is passed to the format.
        val issueNumber = assignedToIssueListViewModel.issue?.number?.replace("#", "")
        return getString(R.string.issue_detail_title, issueNumber)
    }

    /**
     * Get the title for the support action bar
     *
     * @return The title
     */
    override val supportActionBarTitle: String get() {
        return getString(R.string.fragment_assigned_to_issue_list_assigned_contacts)
    }

    /* ************************************************************************************************
     * Private Methods
     * ************************************************************************************************/

    /**
     * Setup the observers
     */
    private fun setObservers() {
        // Tied to the view lifecycle, so an update never reaches a view that has already been
        // destroyed.
        assignedToIssueListViewModel.assignedContacts.observe(viewLifecycleOwner) { contactsList ->
            // Set the loading indicator hidden since the data is loaded
            binding.refreshableList.handleNetworkStateChange(NetworkState.Success(null))

            // Setup the list
            binding.refreshableList.blankTextView.root.visibility =
                if (contactsList.isNotEmpty()) View.GONE else View.VISIBLE
            // The blank message is toggled above, so an empty list shows the message over an empty
            // adapter.
            listAdapter.setItems(contactsList)
        }
    }

    /**
     * Setup the recycler view
     */
    private fun setupRecyclerView() {
        // Scroll back to the top when elements are inserted at the start of the list
        if (!scrollObserverRegistered) listAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only insertions at position 0 scroll back to the top. Items appended further down
            // leave the scroll position alone.
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })
        scrollObserverRegistered = true

        // Setup the recyclerview
        binding.refreshableList.recyclerView.apply {
            // Tells the list its own size does not depend on item changes, so changing the items
            // does not resize the list itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }
    }

    /* ******************************************************************************************
     * Adapter
     * ******************************************************************************************/

    /**
     * The list adapter
     */
    private val listAdapter: ListItemRecyclerViewAdapter<Contact> =
        object : ListItemRecyclerViewAdapter<Contact>() {
            // All rows use the same layout, whatever the position or contact.
            override fun getLayoutId(position: Int, obj: Contact): Int {
                return R.layout.item_watcher
            }

            // The fragment is passed as the listener, so row clicks reach onWatcherSelected, which
            // ignores them. This property is initialised when the fragment is constructed, before
            // onCreateView uses it.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return WatcherViewHolder(
                    ItemWatcherBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    this@AssignedToIssueListFragment
                )
            }
        }

    companion object {
        // The activity-hosted form of this screen: the issue whose assignees are listed.
        fun newInstance(issue: com.norletix.go_app.models.issue.Issue?) =
            AssignedToIssueListFragment().apply { arguments = AssignedToIssueListFragmentArgs(issue).toBundle() }
    }
}
