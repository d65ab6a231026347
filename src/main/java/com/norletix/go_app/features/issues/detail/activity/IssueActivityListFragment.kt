/*
 * Shows an issue's activity history as a refreshable list in a Hilt-injected fragment. The
 * fragment is built through newInstance, whose arguments reach IssueActivityListViewModel.
 * onCreate creates both view models and starts a load. onCreateView wires the recycler view and
 * then observes the view model's network-state LiveData, feeding successful results into the
 * adapter. Pull-to-refresh repeats the load, and a connectivity check gates every load. Thumbnail
 * taps go to an activity-scoped IssueViewModel so the host can show the photo.
 */
package com.norletix.go_app.features.issues.detail.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemIssueActivityBinding
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolder
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolderListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go.common.model.Image
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.activity.IssueActivityListViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.refreshable.RefreshableListFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment representing a list of Issue Activity.
 */
@AndroidEntryPoint
class IssueActivityListFragment : Hilt_IssueActivityListFragment(),
    IssueActivityViewHolderListener {

    companion object {
        /**
         * issueNumber may be null and is put into the bundle as given.
         */
        fun newInstance(issueId: Int, issueNumber: String?): IssueActivityListFragment {
            val fragment = IssueActivityListFragment()
            fragment.arguments = Bundle().apply {
                // These keys must match the ones IssueActivityListViewModel reads.
                putInt("issue_id", issueId)
                putString("issue_number", issueNumber)
            }

            return fragment
        }
    }

    private lateinit var viewModel: IssueActivityListViewModel

    /**
     * Scoped to the host activity, so it is the instance shared with anything else that requests
     * IssueViewModel from that activity.
     */
    private lateinit var sharedViewModel: IssueViewModel

    override fun getNoPermissionMessage(): String = getString(R.string.fragment_issue_activity_list_no_permission)
    override val permissionType: PermissionTypes get() = PermissionTypes.ISSUES
    override val offlineTitle: String get() = getString(R.string.fragment_issue_activity_list_offline_title)
    override val offlineMessage: String get() = getString(R.string.fragment_issue_activity_list_offline_message)
    override fun getEmptyListMessage(): String = getString(R.string.fragment_issue_activity_list_empty_message)

    /**
     * Created with the fragment rather than the view, so it outlives view recreation; every row
     * uses the same layout, and this fragment is each view holder's listener.
     */
    private val listAdapter = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int = R.layout.item_issue_activity
        override fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder =
            IssueActivityViewHolder(ItemIssueActivityBinding.bind(view), this@IssueActivityListFragment)
    }

    /**
     * Kept so onDestroyView can unregister it, because the observer reads binding, which belongs
     * only to the current view.
     */
    private var scrollToTopObserver: RecyclerView.AdapterDataObserver? = null

    // Lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeViewModels()
        // The load starts before any view exists; setObservers subscribes later in onCreateView,
        // and LiveData hands a new observer its latest value, so an early result is not lost.
        loadIssueActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupRefreshableListView(null)
        setupRecyclerView()
        setObservers()
        return view
    }

    override fun onDestroyView() {
        // Without this, the long-lived adapter would keep each destroyed view's observer, and a
        // new one would pile up on every onCreateView.
        scrollToTopObserver?.let { listAdapter.unregisterAdapterDataObserver(it) }
        scrollToTopObserver = null
        super.onDestroyView()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes all menu items so this screen shows none before the superclass runs.
        menu.clear()
        super.onPrepareOptionsMenu(menu)
    }

    // Init

    private fun initializeViewModels() {
        sharedViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory { IssueViewModel() })
            .get(IssueViewModel::class.java)

        // Hilt's factory hands the arguments (issue_id, issue_number) to the view model.
        viewModel = ViewModelProvider(this)
            .get(IssueActivityListViewModel::class.java)
    }

    private fun setupRecyclerView() {
        binding.fab.visibility = View.GONE

        // Scroll to top when items are inserted at the start of the list
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Only insertions at position 0 scroll back to the top; inserts further down leave
                // the scroll position unchanged.
                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        }
        listAdapter.registerAdapterDataObserver(observer)
        scrollToTopObserver = observer

        with(binding.refreshableList.recyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }
    }

    private fun setObservers() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after onDestroyView.
        viewModel.issueActivity.observe(viewLifecycleOwner, Observer { networkState ->
            binding.refreshableList.handleNetworkStateChange(networkState)
            if (networkState is NetworkState.Success) {
                val data = networkState.data
                listAdapter.setItems(data ?: listOf())
                // The blank text shows only for a non-null empty list; a null payload clears the
                // adapter but leaves the blank text hidden.
                binding.refreshableList.blankTextView.root.visibility = if (data?.isEmpty() == true) View.VISIBLE else View.GONE
            }
        })
    }

    // UI

    override val supportActionBarTitle: String get() = getString(R.string.fragment_issue_activity_list_issue_activity)

    /**
     * issueNumber() is read each time the subtitle is requested, which relies on
     * initializeViewModels having already set viewModel.
     */
    override val supportActionBarSubtitle: String? get() =
        getString(R.string.fragment_issue_activity_list_issue_number_format, viewModel.issueNumber())

    override fun getShowOfflineTryAgain(): Boolean = true

    // Actions

    override fun onRefresh() {
        super.onRefresh()
        loadIssueActivity()
    }

    /**
     * No-op: the add button is hidden in setupRecyclerView.
     */
    override fun addItem() {}

    override fun thumbnailClicked(photo: Image) {
        // Forwarding to the activity-scoped view model lets the host, rather than this fragment,
        // present the photo.
        sharedViewModel.showPhoto(photo)
    }

    // Private

    private fun loadIssueActivity() {
        // Without a context or a connection nothing is requested, so a refresh while offline
        // leaves the current items as they are.
        context?.let {
            if (NetworkService(it).hasConnection()) {
                viewModel.loadIssueActivity()
            }
        }
    }

}
