/*
 * Shows the contacts watching an item and lets the user watch or unwatch it from the options menu.
 * Each subclass supplies the view model. The view model owns the watched flag and exposes the
 * watcher list, the load state and separate watch and unwatch results as LiveData. onCreateView
 * builds the list and then observes those streams. A successful watch or unwatch flips the flag,
 * reloads the watchers and calls isWatchedUpdated. Every new watcher list invalidates the options
 * menu, so the menu title is rebuilt from the flag.
 */
package com.norletix.go_app.features

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.issues_old.detail.contact.WatcherViewHolderListener
import com.norletix.go_app.features.issues_old.detail.contact.watchers.WatchersAdapter
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Watchable
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.WatchersViewModel
import com.norletix.go_app.views.list.refreshable.RefreshableListFragment

abstract class WatchersFragment<T: Watchable, VM: WatchersViewModel> : RefreshableListFragment<Contact>(),
    WatcherViewHolderListener {

    protected abstract val listViewModel: VM

    /**
     * Assigned in setupRecyclerView, which onCreateView calls before setObservers, so it must
     * exist before the watchers observer first delivers a list.
     */
    private lateinit var watchersAdapter: WatchersAdapter

    // region Abstract getters

    abstract val successfulWatchMessage: String
    /**
     * Text of the long toast shown after a successful unwatch; successfulWatchMessage plays the
     * same role for a watch.
     */
    abstract val successfulUnwatchMessage: String

    // Notifies a child class when the user has watched or unwatched the item
    // (the T: Watchable that this abstract class is extending over) being viewed/displayed.
    abstract fun isWatchedUpdated()

    // endregion

    // region Abstract Getters Overrides

    override fun getNoPermissionMessage(): String =
        getString(R.string.fragment_issue_watchers_list_no_permission)

    override fun getShowOfflineTryAgain(): Boolean = true

    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_issue_watchers_list_empty_message)

    override val offlineTitle: String
        get() = getString(2132020194)

    override val offlineMessage: String
        get() = getString(R.string.offline_message)

    override val supportActionBarTitle : String
        get() = getString(R.string.watchers_plain_text)

    override fun addItem() {
    }

    // endregion

    // region Fragment Lifecycle Methods

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops any items added before this call, so inflating menu_watch does not add a second
        // watch item.
        menu.clear()
        inflater.inflate(R.menu.menu_watch, menu)

        // The title names the opposite of the current state: when isWatched is true the item
        // offers to unwatch.
        menu.findItem(R.id.menu_item_watch).title = if (listViewModel.isWatched) {
            getString(R.string.unwatch_plain_text)
        } else {
            getString(R.string.watch_plain_text)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // super.onCreateView must run first because the list setup and the observers use the
        // binding it creates.
        setupRefreshableListView(false)
        setupRecyclerView()
        setObservers()

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true consumes the tap; every other item id is left to the superclass.
        return if (item.itemId == R.id.menu_item_watch) {
            listViewModel.watchUnwatchButtonSelected()
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        super.onRefresh()
        // Without a connection no load is requested, and only super.onRefresh runs.
        val networkService = NetworkService(context as Context)
        if (networkService.hasConnection()) {
            listViewModel.loadWatchers()
        }
    }

    // endregion

    // region Private Functions

    private fun handleWatchUnwatchNetworkState(networkState: NetworkState<Unit>, toastMessage: String) {
        // Loading shows the progress bar, and both Success and Error hide it again.
        when (networkState) {
            is NetworkState.Loading -> {
                binding.refreshableList.progressBar.visibility = View.VISIBLE
            }
            is NetworkState.Success -> {
                binding.refreshableList.progressBar.visibility = View.GONE
                Toast.makeText(context, toastMessage, Toast.LENGTH_LONG).show()
                // The flag is flipped before reloading, so the menu invalidation caused by the new
                // watcher list reads the updated state.
                listViewModel.toggleIsWatched()
                listViewModel.loadWatchers()
                isWatchedUpdated()
            }
            is NetworkState.Error -> {
                binding.refreshableList.progressBar.visibility = View.GONE
                showErrorAlert(networkState.responseBody)
            }
        }
    }

    private fun setObservers() {
        listViewModel.networkState.observe(viewLifecycleOwner) {
            // General load states of the list, such as loading or offline, are handled by the
            // shared list extension.
            binding.refreshableList.handleNetworkStateChange(it)
        }

        listViewModel.watchers.observe(viewLifecycleOwner) { watchers ->
            activity?.invalidateOptionsMenu()

            watchersAdapter.submitList(watchers)
            // The blank message appears only for a non-null empty list; a null list hides it, as a
            // non-empty one does.
            binding.refreshableList.blankTextView.root.visibility = if (watchers?.isEmpty() == true) View.VISIBLE else View.GONE
        }

        listViewModel.unwatch.observe(viewLifecycleOwner) { networkState ->
            handleWatchUnwatchNetworkState(networkState, successfulUnwatchMessage)
        }

        listViewModel.watch.observe(viewLifecycleOwner) { networkState ->
            handleWatchUnwatchNetworkState(networkState, successfulWatchMessage)
        }
    }

    private fun setupRecyclerView() {
        watchersAdapter = WatchersAdapter(this)
        // When rows are inserted at position 0, for example when a new watcher is added at the
        // head of a submitted list, the list scrolls to the top so that watcher is visible.
        watchersAdapter.registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)

                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })
        binding.refreshableList.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = watchersAdapter
        }
    }

    // endregion

    /**
     * Loads the watchers when a network connection is available.
     */
    protected fun loadWatchers() {
        // A null context, as when the fragment is detached, skips loading entirely.
        context?.let {
            val network = NetworkService(it)
            if (network.hasConnection()) {
                listViewModel.loadWatchers()
            }
        }
    }
}
