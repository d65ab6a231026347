/*
 * Shows the paged service history of the asset selected in the activity-scoped asset view model,
 * and sends taps and edits through the activity-scoped service-entry view model. onCreate starts a
 * load. onCreateView then sets up the refreshable list, builds the adapter and only then attaches
 * observers, so the adapter exists before any page is submitted. All observers are bound to the
 * view lifecycle. Saving an entry or updating its attachments reloads the list, and selecting an
 * entry navigates to its detail.
 */
package com.norletix.go_app.features.service_entries.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.PermissionTypes
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.R
import com.norletix.go_app.extensions.handleNetworkStateChange
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.service_entries.ServiceEntriesActivity
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Event
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.services.NetworkService
import com.norletix.go_app.view_models.service_entry.ServiceEntryListViewModel
import com.norletix.go_app.view_models.service_entry.ServiceEntryViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ServiceEntryListFragment : Hilt_ServiceEntryListFragment<ServiceEntry>() {

    @Inject
    lateinit var sessionService: SessionService

    /**
     * Scoped to this fragment, so list and network state live only as long as this fragment does.
     */
    private val serviceEntryListViewModel: ServiceEntryListViewModel by viewModels()
    /**
     * Activity-scoped, so other screens of the same activity can post saved, selected and
     * attachment events that this list reacts to.
     */
    private val sharedViewModel: ServiceEntryViewModel by activityViewModels()
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    private lateinit var serviceEntryAdapter: ServiceEntryAdapter

    /**
     * With no selected asset, selectedAsset() gives null and the elvis falls back to false.
     */
    private val canCreateServiceEntry: Boolean
        get() = sharedAssetViewModel.selectedAsset()?.canCreate(PermissionTypes.SERVICE_ENTRIES) ?: false

    /**
     * Each read of these getters builds a new Observer. Each one is read only in setObservers,
     * which attaches it once per view.
     */
    private val onNetworkStateChange: Observer<NetworkState<ServiceEntry>>
        get() = Observer {
            binding.refreshableList.handleNetworkStateChange(it)
        }

    private val onServiceEntriesChange: Observer<PagedList<ServiceEntry>>
        get() = Observer {
            serviceEntryAdapter.submitList(it)
            // An empty page list shows the blank-state view and any other size hides it. For
            // example, 0 entries gives VISIBLE and 3 entries gives GONE.
            binding.refreshableList.blankTextView.root.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }

    private val onServiceEntrySelected: Observer<Event<ServiceEntry>>
        get() = Observer {
            // A null result means there is nothing to act on, so no navigation happens.
            val serviceEntry = it.getContentIfNotHandled(javaClass)
            // ServiceEntriesActivity (no nav graph) opens the detail itself from the same event.
            if (serviceEntry != null && activity !is ServiceEntriesActivity) {
                val serviceEntryId = serviceEntry.id
                val assetId = sharedAssetViewModel.selectedAsset()?.id
                // Both ids must be non-null or the tap is ignored. The asset name is passed even
                // when it is null.
                if (serviceEntryId != null && assetId != null) {
                    val directions =
                        ServiceEntryListFragmentDirections.actionViewServiceEntryDetail(
                            serviceEntryId,
                            assetId,
                            sharedAssetViewModel.selectedAsset()?.name
                        )
                    findNavController().safeNavigate(directions)
                }
            }
        }

    private val onServiceEntryUpdated: Observer<Event<ServiceEntry>>
        get() = Observer {
            // One observer serves both the saved and the attachments-updated events, and either
            // one triggers a full reload.
            val serviceEntry = it.getContentIfNotHandled(javaClass)
            if (serviceEntry != null) {
                loadServiceEntries()
            }
        }

    override val supportActionBarTitle: String
        get() = getString(R.string.fragment_service_entry_list_service_history)

    override val supportActionBarSubtitle: String?
        get() = sharedAssetViewModel.selectedAsset()?.name

    override fun getNoPermissionMessage(): String =
        getString(R.string.fragment_service_entry_list_no_permission_message)

    override fun getEmptyListMessage(): String =
        getString(R.string.fragment_service_entry_list_empty_message)

    override val offlineTitle: String
        get() = getString(R.string.offline_alert_title)

    override val offlineMessage: String
        get() = getString(R.string.offline_message)

    override fun getShowOfflineTryAgain(): Boolean = true

    private fun loadServiceEntries() {
        // When there is no connection no request is made, and the list keeps whatever it last
        // showed.
        if (NetworkService(context).hasConnection()) {
            serviceEntryListViewModel.loadServiceEntries()
        }
    }

    private fun setObservers() {
        // The five subscriptions can be attached only after setupRecyclerView, because
        // onServiceEntriesChange uses serviceEntryAdapter, which is lateinit.
        serviceEntryListViewModel.networkState.observe(viewLifecycleOwner, onNetworkStateChange)
        serviceEntryListViewModel.serviceEntries.observe(viewLifecycleOwner, onServiceEntriesChange)
        sharedViewModel.serviceEntrySaved.observe(viewLifecycleOwner, onServiceEntryUpdated)
        sharedViewModel.serviceEntrySelected.observe(viewLifecycleOwner, onServiceEntrySelected)
        sharedViewModel.serviceEntryAttachmentsUpdated.observe(viewLifecycleOwner, onServiceEntryUpdated)
    }

    private fun setupRecyclerView() {
        serviceEntryAdapter = ServiceEntryAdapter(
            vehicle = sharedAssetViewModel.selectedVehicle(),
            currencySymbol = sessionService.account.currencySymbol,
            listener = object : ServiceEntryViewHolderListener {
                override fun onServiceEntrySelected(serviceEntry: ServiceEntry) {
                    sharedViewModel.serviceEntrySelected(serviceEntry)
                }
            }
        )
        // Inserts at position 0, such as newer entries arriving at the top after a reload, scroll
        // the list back to the top. Inserts further down, such as later pages, leave the scroll
        // position unchanged.
        serviceEntryAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                if (positionStart == 0) {
                    binding.refreshableList.recyclerView.layoutManager?.scrollToPosition(0)
                }
            }
        })
        val recyclerView = binding.refreshableList.recyclerView
        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = serviceEntryAdapter
    }

    override fun addItem() {
        // When the fragment is not attached to an activity, the let block does not run and no form
        // opens.
        activity?.supportFragmentManager?.let { fragmentManager ->
            val fragment = ServiceEntryFormFragment.newInstance(null)
            fragment.show(fragmentManager, ServiceEntryFormFragment.TAG)
        }
    }

    override fun onRefresh() {
        super.onRefresh()

        // Pull-to-refresh goes through the same connection check as every other load.
        loadServiceEntries()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The load starts before a view exists. Results reach the adapter through LiveData once
        // onCreateView attaches the observers.
        loadServiceEntries()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupRefreshableListView(canCreateServiceEntry)
        // This has to run before setObservers so that serviceEntryAdapter is initialized when the
        // first page arrives.
        setupRecyclerView()
        setObservers()

        return view
    }
}
