/*
 * Contact list screen built on a searchable, refreshable list base. One view model is scoped to
 * the activity and shared with other screens for selecting, adding and update notices. The other
 * is scoped to this fragment and supplies paged contacts and network state. Contacts load in
 * onCreate and again whenever the shared model reports an update. Search queries go to the list
 * model. Loading and searching both happen only while NetworkService reports a connection.
 */
package com.norletix.go_app.features.contacts.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.models.contact.Contact
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.services.NetworkService
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.contacts.ContactListViewModel
import com.norletix.go_app.view_models.contacts.ContactViewModel
import com.norletix.go_app.views.list.refreshable.SearchableRefreshableListFragment

class ContactListFragment : SearchableRefreshableListFragment<Contact>() {

    private lateinit var contactListViewModel: ContactListViewModel
    private lateinit var sharedViewModel: ContactViewModel
    private lateinit var contactAdapter: ContactAdapter

    companion object {
        fun newInstance(): ContactListFragment {
            return ContactListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Initializing shared ViewModel
        sharedViewModel = activity?.let {
            // Scoping to the activity means other fragments of the same activity get this same
            // instance. A fragment without an activity fails here with an exception.
            ViewModelProvider(it, BaseViewModelFactory { ContactViewModel() })
                .get(ContactViewModel::class.java)
        } ?: throw Exception("Invalid Activity")
        // Initializing ViewModel
        contactListViewModel =
            ViewModelProvider(this, BaseViewModelFactory { ContactListViewModel() })
                .get(ContactListViewModel::class.java)
        // Loading starts before any view exists. Results arrive later through the LiveData
        // observed in onCreateView.
        loadContacts()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the layout, and the binding used below relies on that.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val adapterLayoutManager = LinearLayoutManager(activity)
        // With no vehicle, the FAB shows when the session's account may create contacts.
        setupRefreshableListView(null)
        // Initializing adapter
        contactAdapter = ContactAdapter {
            // A tap first drops search focus and then publishes the selected contact through the
            // shared model.
            dismissSearchViewFocus()
            sharedViewModel.selectContact(it)
        }
        // When items are inserted at position 0, for example when the first page of a new search
        // or reload arrives, the list scrolls back to the top instead of keeping an old offset.
        contactAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })
        // Setting up the RecyclerView
        binding.refreshableList.recyclerView.setHasFixedSize(true)
        binding.refreshableList.recyclerView.layoutManager = adapterLayoutManager
        binding.refreshableList.recyclerView.adapter = contactAdapter
        // Subscribing to the contacts list data
        contactListViewModel.contacts.observe(
            viewLifecycleOwner,
            { pagedContactList: PagedList<Contact>? ->
                contactAdapter.submitList(pagedContactList)
                // The empty message appears only for a non-null list with no items. A null list
                // hides it.
                binding.refreshableList.blankTextView.root.visibility = if (pagedContactList?.isEmpty() == true) View.VISIBLE else View.GONE
            }
        )
        sharedViewModel.contactUpdated.observe(
            viewLifecycleOwner,
            {
                // Any update notice reloads the whole list, still subject to the connection check.
                loadContacts()
            }
        )
        contactListViewModel.networkState.observe(
            viewLifecycleOwner,
            {
                binding.refreshableList.handleNetworkStateChange(it)
            }
        )
        return view
    }

    override val permissionType: PermissionTypes? = PermissionTypes.CONTACTS

    override fun getEmptyListMessage(): String {
        return getString(R.string.fragment_contact_list_empty_message)
    }

    override fun getNoPermissionMessage(): String {
        return getString(R.string.fragment_contact_list_no_permission)
    }

    override val supportActionBarTitle: String?
        get() = getString(R.string.fragment_contact_list_action_bar_title)
    override val supportActionBarSubtitle: String?
        get() = null

    override val offlineTitle: String get() {
        return getString(R.string.fragment_contact_list_offline_title)
    }

    override val offlineMessage: String get() {
        return getString(R.string.fragment_contact_list_offline_message)
    }

    override fun getShowOfflineTryAgain(): Boolean {
        return true
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Each text change searches while online. Offline, the query is ignored and the list keeps
        // its previous results.
        if (NetworkService(context).hasConnection()) {
            contactListViewModel.searchContacts(newText)
        }
        // Returning true tells the SearchView that the change was handled here.
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        if (NetworkService(context).hasConnection()) {
            contactListViewModel.searchContacts(query)
        }
        // Submitting also drops search focus, which a plain text change does not.
        dismissSearchViewFocus()
        return true
    }

    private fun loadContacts() {
        // Context is null before attach and after detach, and then nothing loads. This matters
        // because the update observer can call this method too.
        if (context != null && NetworkService(context).hasConnection()) {
            contactListViewModel.loadContacts()
        }
    }

    override fun addItem() {
        dismissSearchViewFocus()
        // The base class's add action is handed to the shared model, so the activity's other
        // screens can respond to it.
        sharedViewModel.addContact()
    }

    override fun getSearchViewHint(): String {
        return getString(R.string.fragment_contact_list_search_placeholder)
    }
}
