/*
 * Shows a view pager of issue lists and keeps its state in step with events posted on the
 * activity-scoped issue view model. onCreateView inflates the layout, builds the pager adapter
 * from the tab view model's filter with the child fragment manager, and then registers the
 * observers. Count events go to the tab view model. Filter events update the filter, ask a hosting
 * TabActivity to redraw its action bar, and refresh the pager. Each event is read through
 * getContentIfNotHandled with this fragment's class as the key.
 */
package com.norletix.go_app.features.issues_old.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.norletix.go.common.session.services.SessionService
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.databinding.FragmentTabLayoutBinding
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.models.Counts
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.Filter
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.tab.IssuesTabViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class IssuesTabFragment : Hilt_IssuesTabFragment(), ComposeAppBar by ComposeFragmentAppBar() {
    @Inject
    lateinit var sessionService: SessionService

    private val issuesTabViewModel: IssuesTabViewModel by viewModels()
    /**
     * Scoped to the activity, so this instance is shared with every other fragment in the same
     * activity that asks for it.
     */
    private val sharedViewModel: IssueViewModel by activityViewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * Set in onCreateView; reading it before then throws, which is why the observers are
     * registered only after it is assigned.
     */
    private lateinit var issuesFragmentPagerAdapter: IssuesFragmentPagerAdapter
    private lateinit var binding: FragmentTabLayoutBinding

    /**
     * Resolves the string resource id from the tab view model; it is null while the fragment is
     * detached from a context.
     */
    override val supportActionBarTitle: String?
        get() = context?.getString(issuesTabViewModel.actionBarTitle())

    /**
     * Null when no asset is selected, so the action bar then shows no subtitle.
     */
    override val supportActionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the setting is applied again after returning from other screens.
        this.useComposeAppbarConfig(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabLayoutBinding.inflate(inflater, container, false)
        // The filter is read once here, when the view is created.
        issuesFragmentPagerAdapter = IssuesFragmentPagerAdapter(
            context = requireContext(),
            filter = issuesTabViewModel.filter(),
            fragmentManager = childFragmentManager
        )
        binding.fragmentTabVp.adapter = issuesFragmentPagerAdapter
        setupObservers()
        return binding.root
    }

    private fun setupObservers() {
        // Tied to the view lifecycle, so the observers are removed when the view is destroyed and
        // are not stacked when it is created again.
        sharedViewModel.issueCountsUpdate.observe(viewLifecycleOwner, onIssueCountsUpdate)
        sharedViewModel.issueFilterUpdated.observe(viewLifecycleOwner, onIssueFilterUpdated)
        sharedViewModel.showIssueDetails.observe(viewLifecycleOwner, onIssueSelected)
    }

    private val onIssueCountsUpdate: Observer<Event<Counts>>
        get() {
            // The getter builds a new Observer on each read; it is read only once, in
            // setupObservers.
            return Observer { event: Event<Counts> ->
                event.getContentIfNotHandled(this::class.java)?.let { counts: Counts ->
                    issuesTabViewModel.updateIssueCounts(counts)
                }
            }
        }

    private val onIssueFilterUpdated: Observer<Event<Filter>>
        get() = Observer { event: Event<Filter> ->
            event.getContentIfNotHandled(this::class.java)?.let { filter: Filter ->
                issuesTabViewModel.updateFilter(filter)
                (activity as? TabActivity)?.updateActionBar(this@IssuesTabFragment)
                // Makes the pager rebuild its pages after the filter has changed.
                issuesFragmentPagerAdapter.notifyDataSetChanged()
            }
        }

    private val onIssueSelected: Observer<Event<Issue?>>
        get() = Observer { event: Event<Issue?> ->
            event.getContentIfNotHandled(this::class.java)?.let { issue: Issue? ->
                // Only an issue with both an id and an asset id is handled
                if (issue?.id != null && issue.assetId() != null) {
                    issuesTabViewModel.filter()
                    Filter.Companion
                }
            }
        }

    companion object {
        // The activity-hosted form of this screen: the default filter, as the navigation graph gives.
        fun newInstance() = IssuesTabFragment().apply { arguments = IssuesTabFragmentArgs().toBundle() }
    }
}
