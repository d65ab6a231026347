/*
 * Shows an issue's activity as a refreshable list. onCreate asks the view model to load only when
 * the device has a connection, and a pull to refresh does the same. onCreateView then sets up the
 * list and starts observing the view model's network state. Each state is passed to the list view,
 * and a success also fills the adapter. A data observer keeps the top row in view, and it is
 * registered with each new view and removed when that view is destroyed. Thumbnail taps come back
 * from each row through the listener interface and are routed by the kind of host activity.
 */
package com.norletix.go_app.features.issues_old.detail.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Image
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemIssueActivityBinding
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolder
import com.norletix.go_app.features.issues_old.detail.IssueActivityViewHolderListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.detail.activity.IssueActivityListViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IssueActivityListFragment :
    Hilt_IssueActivityListFragment<List<ListData>>(),
    IssueActivityViewHolderListener {
    companion object {
        /**
         * Stores the id and the issue number, which may be null, under fixed argument keys, and
         * anything reading them must use the same keys.
         */
        fun newInstance(
            issueId: Int,
            issueNumber: String?
        ): IssueActivityListFragment {
            val fragment = IssueActivityListFragment()
            val arguments = Bundle()
            arguments.putInt("issue_id", issueId)
            arguments.putString("issue_number", issueNumber)
            fragment.arguments = arguments
            return fragment
        }
    }

    //region Properties
    private val viewModel: IssueActivityListViewModel by viewModels()

    /**
     * Scoped to the host activity, so it is the same instance the activity holds, which is how
     * photo requests reach it.
     */
    private val sharedViewModel: IssueViewModel by activityViewModels()

    /**
     * Every row uses one layout and one holder type, and each holder is given this fragment as its
     * listener.
     */
    private val listAdapter: ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(
                position: Int,
                obj: ListData
            ): Int = R.layout.item_issue_activity

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val binding = ItemIssueActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return IssueActivityViewHolder(binding, this@IssueActivityListFragment)
            }
        }

    /**
     * Scrolls only when rows arrive at the top, for example three rows inserted at 0 scroll to 0
     * but rows inserted at 5 do not.
     */
    private val scrollToTopObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            if (positionStart == 0) {
                binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
            }
        }
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than on each view recreation, and the result is
        // picked up by the observer set in onCreateView.
        loadIssueActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class inflates the view here, and the setup calls below depend on the binding
        // it creates.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        setupRefreshableListView(false)
        setupRecyclerView()
        setObservers()
        return view
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so without this call the next
        // onCreateView would register the observer a second time.
        listAdapter.unregisterAdapterDataObserver(scrollToTopObserver)
        super.onDestroyView()
    }

    //region Private Methods
    private fun loadIssueActivity() {
        // With no connection nothing is requested, and the list keeps whatever it already shows.
        if (!NetworkService(context).hasConnection()) return
        viewModel.loadIssueActivity()
    }

    private fun setObservers() {
        viewModel.issueActivity.observe(viewLifecycleOwner) {
            // Every state goes to the list view, but only a success changes the items.
            binding.refreshableList.handleNetworkStateChange(it)
            if (it is NetworkState.Success) {
                // Null data is shown as an empty list, yet the blank text below stays hidden,
                // because null?.isEmpty() == true is false.
                listAdapter.setItems(it.data ?: emptyList())
                binding.refreshableList.blankTextView.root.run {
                    // Blank text only shows for a loaded, empty list
                    this.visibility = if (it.data?.isEmpty() == true) View.VISIBLE else View.GONE
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // Hidden because addItem does nothing on this screen.
        binding.fab.visibility = View.GONE
        listAdapter.registerAdapterDataObserver(scrollToTopObserver)
        binding.refreshableList.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }
    }
    //endregion

    //region Overrides
    override fun addItem() {}

    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_issue_activity_list_empty_message)

    override fun getNoPermissionMessage(): String =
        getString(R.string.fragment_issue_activity_list_no_permission)

    override val offlineMessage: String
        get() = getString(R.string.offline_message)

    override val offlineTitle: String
        get() = getString(R.string.offline_title)

    override fun getShowOfflineTryAgain(): Boolean =
        true

    /**
     * Puts the view model's issue number into the detail title format.
     */
    override val supportActionBarSubtitle: String?
        get() = getString(R.string.issue_detail_title, viewModel.issueNumber())

    override val supportActionBarTitle: String?
        get() = getString(R.string.fragment_issue_activity_list_issue_activity)

    /**
     * A refresh goes through the same connection check as the first load.
     */
    override fun onRefresh() {
        super.onRefresh()
        loadIssueActivity()
    }

    /**
     * Called by a row's holder when a thumbnail is tapped.
     */
    override fun thumbnailClicked(photo: Image) {
        val directions: NavDirections = NavGraphDirections.actionGlobalViewImage(photo)
        // IssuesActivity (no nav graph) shows the photo from its shared model.
        if (activity is IssuesActivity) sharedViewModel.showPhoto(photo) else findNavController().safeNavigate(directions)
    }
    //endregion

    //region Menu Methods
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Removes every item before the base class prepares the menu, so only what the base adds,
        // if anything, remains.
        menu.clear()
        super.onPrepareOptionsMenu(menu)
    }
    //endregion
}
