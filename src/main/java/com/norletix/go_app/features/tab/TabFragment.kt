/*
 * Base for list tabs: it builds the tab layout, wires a subclass-made adapter into the list and
 * clears the activity-wide selected asset each time the view is created. A swipe or the try-again
 * button goes through onRefresh, which first swaps between the list and the offline panel by
 * current connectivity, then calls the subclass refresh. On resume it logs a screen view under the
 * action bar title and the concrete class name, and updates the app banner count.
 */
package com.norletix.go_app.features.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.session.tracker.delegate.DefaultScreenTracker
import com.norletix.go.common.session.tracker.delegate.LifecycleAwareScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.databinding.FragmentTabBinding
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

abstract class TabFragment<T> :
    Fragment(),
    SwipeRefreshLayout.OnRefreshListener,
    ScreenTracker by DefaultScreenTracker(),
    LifecycleAwareScreenTracker,
    ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate() {
    /**
     * Scoped to the host activity, so clearing its selection here also affects other fragments of
     * that activity.
     */
    private val assetViewModel: AssetViewModel by activityViewModels()
    protected lateinit var binding: FragmentTabBinding
    /**
     * Set in setupLayout from createListAdapter; reading it before onCreateView has run throws.
     */
    protected lateinit var listAdapter: ListItemRecyclerViewAdapter<T>

    abstract fun refresh()

    /**
     * Both the delegated tracker and LifecycleAwareScreenTracker supply this, so the
     * LifecycleAwareScreenTracker default is chosen explicitly.
     */
    override val screenClass: String
        get() = super<LifecycleAwareScreenTracker>.screenClass

    abstract fun createListAdapter(): ListItemRecyclerViewAdapter<T>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.useComposeAppbarConfig(enabled = false)
        // Must be assigned before setupLayout, which reads its views.
        binding = FragmentTabBinding.inflate(inflater, container, false)
        setupLayout()
        assetViewModel.clearSelectedAsset()
        fsUnmask(binding.root)
        return binding.root
    }

    private fun setupLayout() {
        listAdapter = createListAdapter()

        binding.apply {
            offlineConstraintLayout.tryAgainButton.setOnClickListener {
                onRefresh()
            }
            refreshableList.apply {
                swipeRefreshLayout.setOnRefreshListener(this@TabFragment)

                recyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(activity)
                    adapter = listAdapter
                }
            }
        }

        (requireActivity() as TabActivity).supportActionBar?.subtitle = null
        // Initial visibility reflects connectivity at the moment the view is built.
        updateOfflineView()
    }

    override fun onRefresh() {
        // Runs before refresh so the offline panel shows at once; refresh is still called while
        // offline.
        updateOfflineView()
        refresh()
    }

    override fun onResume() {
        super.onResume()

        val actionBarTitle = (activity as? AppCompatActivity)?.supportActionBar?.title
        // A missing title is passed as null; the simple name is the concrete subclass's, not
        // TabFragment.
        logScreenView(actionBarTitle?.toString(), this.javaClass.simpleName)
        AlviVioApplication.updateAppBannerCount()
    }

    /**
     * Same conflict as screenClass: the LifecycleAwareScreenTracker handling is picked explicitly.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super<LifecycleAwareScreenTracker>.onStateChanged(source, event)
    }

    private fun updateOfflineView() {
        // A new NetworkService is built on every check; INVISIBLE hides a view yet keeps its
        // layout space.
        if (NetworkService(this.context).hasConnection()) {
            binding.refreshableList.root.visibility = View.VISIBLE
            binding.offlineConstraintLayout.root.visibility = View.INVISIBLE
        } else {
            binding.refreshableList.root.visibility = View.INVISIBLE
            binding.offlineConstraintLayout.root.visibility = View.VISIBLE
        }
    }
}
