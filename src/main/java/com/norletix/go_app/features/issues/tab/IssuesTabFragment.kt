/*
 * Hosts the issues tab screen. onCreate gets a view model shared through the activity and a tab
 * view model scoped to this fragment. onCreateView builds the pager adapter from vehicle extras in
 * the activity's intent. setupObservers then forwards shared count, filter and vehicle events into
 * the tab view model and refreshes the action bar. The action bar title reads the tab view model,
 * so onCreate must have run first.
 */
package com.norletix.go_app.features.issues.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import com.norletix.go_app.BaseActivity
import com.norletix.go_app.BaseFragment
import com.norletix.go_app.databinding.FragmentTabLayoutBinding
import com.norletix.go_app.extensions.getIssueFilter
import com.norletix.go_app.features.issues.IssuesActivity
import com.norletix.go_app.features.issues.tab.list.IssueListFragment
import com.norletix.go_app.features.root.RootActivity
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.issue.IssueViewModel
import com.norletix.go_app.view_models.issue.tab.IssuesTabViewModel

class IssuesTabFragment : BaseFragment() {

    private lateinit var binding: FragmentTabLayoutBinding
    private lateinit var sharedViewModel: IssueViewModel
    private lateinit var issuesTabViewModel: IssuesTabViewModel
    private lateinit var issuesFragmentPagerAdapter: IssuesFragmentPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity, so other fragments of the same activity get this same instance
        // and its events.
        sharedViewModel = ViewModelProvider(requireActivity(), BaseViewModelFactory<IssueViewModel>{ IssueViewModel() })
            .get(IssueViewModel::class.java)

        // A saved issue filter is read only when the host is a RootActivity reporting isRoot; any
        // other host starts with a null filter.
        val filter = when {
            (activity as? RootActivity)?.isRoot == true ->
                SessionService(requireContext()).getIssueFilter()

            else -> null
        }

        // The factory lambda runs only when this fragment has no stored instance, so after a
        // configuration change the existing view model and its filter are kept.
        issuesTabViewModel = ViewModelProvider(this, BaseViewModelFactory<IssuesTabViewModel>{ IssuesTabViewModel(SessionService(requireContext()), SavedStateHandle(mapOf("filter" to filter))) })
            .get(IssuesTabViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentTabLayoutBinding.inflate(inflater, container, false)

        // Missing extras, or extras of another type, become null through the safe casts and are
        // passed to every page as null.
        val vehicleId = activity?.intent?.getSerializableExtra("com.norletix.go_app.vehicle_id") as? Int
        val vehicleMeterUnit = activity?.intent?.getSerializableExtra("com.norletix.go_app.meter_unit") as? String
        val vehicleSecondaryMeterUnit = activity?.intent?.getSerializableExtra("com.norletix.go_app.secondary_meter_unit") as? String

        val context = requireContext()
        // childFragmentManager makes the page fragments children of this fragment.
        issuesFragmentPagerAdapter = IssuesFragmentPagerAdapter(context, vehicleId, vehicleMeterUnit, vehicleSecondaryMeterUnit, childFragmentManager)
        binding.fragmentTabVp.adapter = issuesFragmentPagerAdapter

        setupObservers()

        return binding.root
    }

    /**
     * Reads issuesTabViewModel, so it fails if called before onCreate has initialized it.
     */
    override val supportActionBarTitle: String get() = getString(issuesTabViewModel.actionBarTitle())

    override val supportActionBarSubtitle: String? get() =
        activity?.intent?.getSerializableExtra("com.norletix.go_app.vehicle_name") as? String

    private fun setupObservers() {

        // peekContent reads the value without marking the event handled, so other observers can
        // still take it.
        sharedViewModel.issueCountsUpdate.observe(viewLifecycleOwner, Observer { counts ->
            issuesTabViewModel.updateIssueCounts(counts.peekContent())
        })

        // The filter is stored first, so the action bar rebuild that follows shows a title from
        // the updated filter.
        sharedViewModel.issueFilterUpdated.observe(viewLifecycleOwner, Observer { filter ->
            issuesTabViewModel.updateFilter(filter.peekContent())
            (activity as? BaseActivity)?.updateActionBar(this)
        })

        sharedViewModel.vehicleUpdated.observe(viewLifecycleOwner, Observer {
            // Marks the event as handled for this fragment
            it.getContentIfNotHandled(javaClass)
            // The action bar is refreshed only when the host is an IssuesActivity whose top
            // fragment is an IssueListFragment.
            if ((activity as? IssuesActivity)?.topFragment is IssueListFragment) {
                (activity as? BaseActivity)?.updateActionBar(this)
            }
        })
    }

    companion object {

        fun newInstance(): IssuesTabFragment {
            return IssuesTabFragment()
        }
    }
}
