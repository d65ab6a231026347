/*
 * Shows one service entry's details as a single RecyclerView list. Each row is a ListData model
 * that is mapped by its type to a layout and view holder, and row callbacks come back to this
 * fragment. The fragment-scoped detail view model loads and refreshes the entry and emits network
 * states and events. Observers registered in onCreateView turn these into list updates,
 * progress-bar visibility, error dialogs, the edit form and action-bar refreshes. Two
 * activity-scoped models are shared with sibling screens: the asset model holds the selected
 * vehicle, and the service-entry model carries saves and attachment changes that refresh this
 * screen. Taps on issues, work orders, repair-order links and categorization chips either navigate
 * with the nav controller or, inside ServiceEntriesActivity, go through the shared model or an
 * added fragment.
 */
package com.norletix.go_app.features.service_entries.detail

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.featureflag.FeatureFlags
import com.norletix.go.common.model.Attachable
import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R
import com.norletix.go_app.ServiceEntryDetailDirections
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemCalloutBinding
import com.norletix.go_app.databinding.ItemCostSummaryBinding
import com.norletix.go_app.databinding.ItemLineItemBinding
import com.norletix.go_app.databinding.ItemResolvedIssuesBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemServiceEntryDetailHeaderBinding
import com.norletix.go_app.databinding.ItemServiceEntryDetailLineItemsBinding
import com.norletix.go_app.databinding.ItemServiceEntryExpandableDetailsBinding
import com.norletix.go_app.databinding.ItemServiceEntryWorkOrderBinding
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.extensions.addFragment
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.WebViewFragment
import com.norletix.go_app.extensions.showErrorAlert
import com.norletix.go_app.features.service_entries.form.ServiceEntryFormFragment
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.features.vmrs.CategorizationSelectorFragment
import com.norletix.go_app.features.work_orders.detail.LineItemViewHolder
import com.norletix.go_app.features.work_orders.detail.LineItemViewHolderListener
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.getSanitizedErrorWithKeys
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.features.service_entries.ServiceEntriesActivity
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_entry_line_item.requireSystemGroup
import com.norletix.go_app.models.service_entry_line_item.requiresReasonForRepair
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.util.sanitize.CategoryKeyErrorSanitizer
import com.norletix.go_app.util.singularevent.SingularEventObserver
import com.norletix.go_app.view_models.service_entry.ServiceEntryViewModel
import com.norletix.go_app.view_models.service_entry.detail.ServiceEntryDetailViewModel
import com.norletix.go_app.view_models.vehicle.AssetViewModel
import com.norletix.go_app.views.Link
import com.norletix.go_app.views.LinkListener
import com.norletix.go_app.views.list.CalloutViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.ListViewHolderListener
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SpacerViewHolder
import com.norletix.go_app.views.list.details.cost_summary.CostSummaryViewHolder
import com.norletix.go_app.views.list.details.expandable.ExpandableDetailsListener
import com.norletix.go_app.views.list.form.ListData
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesDetailsListener
import com.norletix.go_app.views.list.resolved_issues.ResolvedIssuesViewHolder
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject

/**
 * Hilt-injected detail screen that implements every row listener interface itself, so each view
 * holder that takes a listener is handed this fragment. This keeps the click handling for the
 * whole list in one place.
 */
@AndroidEntryPoint
class ServiceEntryDetailFragment :
    Hilt_ServiceEntryDetailFragment(),
    ExpandableDetailsListener,
    ListViewHolderListener,
    ResolvedIssuesDetailsListener,
    ServiceEntryWorkOrderViewHolderListener,
    LinkListener,
    LineItemViewHolderListener,
    ServiceEntryDetailLineItemViewHolder.Listener {

    /**
     * Scoped to this fragment, so the loaded entry and its list models are dropped when the
     * fragment is destroyed.
     */
    private val serviceEntryDetailViewModel: ServiceEntryDetailViewModel by viewModels()
    /**
     * Activity-scoped, so saves and attachment updates made by other fragments of the same
     * activity reach this screen, and issue or work-order selections made here reach the activity.
     */
    private val sharedViewModel: ServiceEntryViewModel by activityViewModels()
    /**
     * Activity-scoped selected asset. It is set from the loaded entry's vehicle and read back for
     * the action-bar subtitle.
     */
    private val sharedAssetViewModel: AssetViewModel by activityViewModels()

    /**
     * The adapter is created with the fragment rather than with the view, so it keeps its items
     * across view recreation. Both comparison lambdas passed in return false for every pair of
     * items.
     */
    private val serviceEntryDetailAdapter: ListItemRecyclerViewAdapter<ListData> =
        object : ListItemRecyclerViewAdapter<ListData>(
            { _, _ -> false },
            { _, _ -> false },
        ) {
            // Picks the layout for a row purely from the model's class. Any model not listed here
            // falls back to the generic item layout and its ListViewHolder.
            @LayoutRes
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return when (obj) {
                    is ServiceEntryDetailHeaderViewHolder.Model -> R.layout.item_service_entry_detail_header
                    is ServiceEntryExpandableDetailsViewHolder.Model -> R.layout.item_service_entry_expandable_details
                    is ServiceEntryWorkOrderViewHolder.Model -> R.layout.item_service_entry_work_order
                    is ResolvedIssuesViewHolder.Model -> R.layout.item_resolved_issues
                    is ServiceEntryDetailLineItemViewHolder.Model -> R.layout.item_service_entry_detail_line_items
                    is CostSummaryViewHolder.Model -> R.layout.item_cost_summary
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    is CalloutViewHolder.Model -> R.layout.item_callout
                    is LineItemViewHolder.Model -> R.layout.item_line_item
                    is SpacerViewHolder.Model -> R.layout.spacer
                    else -> R.layout.item
                }
            }

            // The viewType values matched here are the layout ids returned by getLayoutId. A new
            // row type must therefore be added to both methods, or it falls through to the generic
            // ListViewHolder.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                return when (viewType) {
                    R.layout.item_service_entry_detail_header -> {
                        val binding = ItemServiceEntryDetailHeaderBinding.inflate(inflater, parent, false)
                        ServiceEntryDetailHeaderViewHolder(binding)
                    }
                    R.layout.item_service_entry_expandable_details -> {
                        val binding = ItemServiceEntryExpandableDetailsBinding.inflate(inflater, parent, false)
                        ServiceEntryExpandableDetailsViewHolder(binding, this@ServiceEntryDetailFragment)
                    }
                    R.layout.item_service_entry_work_order -> {
                        val binding = ItemServiceEntryWorkOrderBinding.inflate(inflater, parent, false)
                        ServiceEntryWorkOrderViewHolder(binding, this@ServiceEntryDetailFragment)
                    }
                    R.layout.item_resolved_issues -> {
                        val binding = ItemResolvedIssuesBinding.inflate(inflater, parent, false)
                        ResolvedIssuesViewHolder(binding, this@ServiceEntryDetailFragment)
                    }
                    R.layout.item_service_entry_detail_line_items -> {
                        val binding = ItemServiceEntryDetailLineItemsBinding.inflate(inflater, parent, false)
                        ServiceEntryDetailLineItemViewHolder(binding, this@ServiceEntryDetailFragment)
                    }
                    R.layout.item_cost_summary -> {
                        val binding = ItemCostSummaryBinding.inflate(inflater, parent, false)
                        // The markup feature flag is read each time a cost-summary holder is
                        // created, not once per list. featureFlags is already injected by then,
                        // because Hilt injects fragments when they attach.
                        CostSummaryViewHolder(binding, featureFlags.partsLaborMarkupMvp.enabled)
                    }
                    R.layout.item_section_header -> {
                        val binding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
                        SectionHeaderViewHolder(binding)
                    }
                    R.layout.item_callout -> {
                        val binding = ItemCalloutBinding.inflate(inflater, parent, false)
                        CalloutViewHolder(binding, this@ServiceEntryDetailFragment)
                    }
                    R.layout.item_line_item -> {
                        val binding = ItemLineItemBinding.inflate(inflater, parent, false)
                        // Line-item rows get this fragment as their LineItemViewHolderListener,
                        // passed as the third argument.
                        LineItemViewHolder(binding, null, this@ServiceEntryDetailFragment)
                    }
                    R.layout.spacer -> {
                        val binding = SpacerBinding.inflate(inflater, parent, false)
                        SpacerViewHolder(binding)
                    }
                    else -> {
                        val binding = ItemBinding.inflate(inflater, parent, false)
                        // Generic rows such as photos, documents and comments report clicks to
                        // onListViewHolderClick.
                        ListViewHolder(binding, listModelListener = this@ServiceEntryDetailFragment)
                    }
                }
            }
        }

    @Inject
    lateinit var featureFlags: FeatureFlags

    /**
     * Every observer is bound to viewLifecycleOwner. They are removed when the view is destroyed
     * and registered again on the next onCreateView, so a recreated view never gets duplicate
     * callbacks.
     */
    private fun setObservers() {

        serviceEntryDetailViewModel.details.observe(
            viewLifecycleOwner,
            { networkState ->
                binding.fragmentDetailPb.isVisible = networkState is NetworkState.Loading

                // A failed load only shows the alert and leaves the current list in place.
                if (networkState is NetworkState.Error) {
                    showErrorAlert(networkState.responseBody)
                }

                if (networkState is NetworkState.Success) {
                    // The selected asset must be set before updateActionBar, because the subtitle
                    // getter reads it back from sharedAssetViewModel.
                    sharedAssetViewModel.assetSelected(serviceEntryDetailViewModel.vehicle())

                    (activity as? TabActivity)?.updateActionBar(this)
                    // Rebuilding the options menu makes showEditButton read canEdit again now that
                    // the entry is loaded.
                    activity?.invalidateOptionsMenu()

                    val data = networkState.data
                    // A success state with null data updates the asset and the action bar, but
                    // keeps the list as it is.
                    if (data != null) {
                        serviceEntryDetailAdapter.setItems(data)
                    }
                }
            },
        )

        // A refresh replaces the whole list and rebuilds the menu, because the edit permission may
        // have changed.
        serviceEntryDetailViewModel.detailsRefreshed.observe(
            viewLifecycleOwner,
            { data ->
                serviceEntryDetailAdapter.setItems(data)
                activity?.invalidateOptionsMenu()
            },
        )

        // The form dialog is shown on the activity's fragment manager. Without an attached
        // activity the edit request is dropped.
        serviceEntryDetailViewModel.editServiceEntry.observe(
            viewLifecycleOwner,
            { event ->
                event.getContentIfNotHandled(javaClass)?.let { serviceEntry ->
                    val fragmentManager = activity?.supportFragmentManager
                    if (fragmentManager != null) {
                        val dialog = ServiceEntryFormFragment.newInstance(serviceEntry)
                        dialog.show(fragmentManager, ServiceEntryFormFragment.TAG)
                    }
                }
            },
        )

        // onShowComments is a getter, so this call creates one new observer for each view.
        serviceEntryDetailViewModel.showComments.observe(viewLifecycleOwner, onShowComments)

        // Only the row at pair.position is replaced, so the other rows keep their state. For
        // example, position 0 replaces just the first row.
        serviceEntryDetailViewModel.updateDetailsHeader.observe(
            viewLifecycleOwner,
            { pair ->
                serviceEntryDetailAdapter.setItem(pair.position, pair.listData)
                activity?.invalidateOptionsMenu()
            },
        )

        // Tracks saving a line item's categorization. The progress bar is shown while the save is
        // loading and hidden once it succeeds or fails.
        serviceEntryDetailViewModel.saveServiceEntryLineItemNetworkState.observe(
            viewLifecycleOwner,
            { networkState ->
                when (networkState) {
                    is NetworkState.Loading -> {
                        binding.fragmentDetailPb.isVisible = true
                    }
                    is NetworkState.Error -> {
                        binding.fragmentDetailPb.isVisible = false
                        // Failures are passed back to the view model rather than shown here. The
                        // dialog comes from the categorizationUpdateFailed observer below.
                        serviceEntryDetailViewModel.categorizationUpdateFailed(networkState.responseBody)
                    }
                    is NetworkState.Success -> {
                        binding.fragmentDetailPb.isVisible = false
                        // A successful save with a null payload only hides the progress bar.
                        networkState.data?.let { sharedViewModel.serviceEntrySaved(it) }
                    }
                }
            },
        )

        // The sanitized error lines are joined one per line. An already handled event shows
        // nothing; the generic save failure text is used when sanitizing returns null. Nothing is
        // shown if the fragment has no context.
        serviceEntryDetailViewModel.categorizationUpdateFailed.observe(
            viewLifecycleOwner,
            { event ->
                context?.let { context ->
                    val content = event.contentIfNotHandled ?: return@let
                    // Each key error from the response is turned into a readable line by
                    // CategoryKeyErrorSanitizer. For example, two failing fields produce a
                    // two-line message.
                    val sanitizedMessage = content.getSanitizedErrorWithKeys(
                        CategoryKeyErrorSanitizer(context),
                    )?.joinToString("\n") ?: getString(R.string.fragment_service_entry_failed_to_save)

                    MaterialAlertDialogBuilder(context, R.style.NorletixAlertDialog).run {
                        setTitle(R.string.error_plain_text)
                        setMessage(sanitizedMessage)
                        setPositiveButton(R.string.ok_plain_text, null)
                        show()
                    }
                }
            },
        )

        // A save reported through the shared model, from this screen or another one, makes this
        // screen reload the entry. A null result from getContentIfNotHandled skips the reload.
        sharedViewModel.serviceEntrySaved.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(javaClass)?.also {
                serviceEntryDetailViewModel.refreshServiceEntry(it)
            }
        }

        // An attachment change also reloads the entry, so the photo and document rows show the new
        // contents.
        sharedViewModel.serviceEntryAttachmentsUpdated.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled(javaClass)?.also {
                serviceEntryDetailViewModel.refreshServiceEntry(it)
            }
        }
    }

    // region Event handlers

    private val onShowComments: SingularEventObserver<ServiceEntry>
        get() = SingularEventObserver { entry ->
            viewComments(entry)
        }

    /**
     * Only forwards to the view model. The form itself opens when editServiceEntry emits.
     */
    override fun edit() {
        serviceEntryDetailViewModel.edit()
    }

    /**
     * Adds no behavior of its own and defers to the interface's default implementation.
     */
    override fun lineItemSelected(position: Int) {
        super.lineItemSelected(position)
    }

    // endregion

    // region Actions

    override fun loadDetails() {
        // Asks the view model to load the entry. The result arrives through the details observer.
        serviceEntryDetailViewModel.loadServiceEntry()
    }

    /**
     * Tells the attachment handling that attachments on this screen belong to a service entry.
     */
    override val attachableType = Attachable.AttachableType.ServiceEntry

    /**
     * The expanded flag from the tapped row is passed on with its position. The view model then
     * answers through updateDetailsHeader.
     */
    override fun showButtonPressed(position: Int, expanded: Boolean) {
        serviceEntryDetailViewModel.showButtonPressed(position, expanded)
    }

    // endregion

    // region ActionBar

    override val supportActionBarTitle: String get() = getString(R.string.details_plain_text)

    /**
     * Null when no asset is selected yet, for example before the first successful load.
     */
    override val supportActionBarSubtitle: String? get() {
        val asset = sharedAssetViewModel.selectedAsset()
        return asset?.name
    }

    /**
     * Read whenever the options menu is rebuilt, which is why each update of the details calls
     * invalidateOptionsMenu.
     */
    override fun showEditButton(): Boolean {
        return serviceEntryDetailViewModel.canEdit
    }

    // endregion

    // region LifeCycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is used only after super.onCreateView has returned the view.
        val createdView = super.onCreateView(inflater, container, savedInstanceState)

        with(binding.fragmentDetailRv) {
            // Fixed size lets RecyclerView skip re-measuring itself when items change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = serviceEntryDetailAdapter
        }

        // Observers are registered here, after the adapter is attached. Any LiveData value that is
        // already set is delivered to a list that is ready to show it.
        setObservers()

        return createdView
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached from the old list here and attached
        // again in onCreateView.
        binding.fragmentDetailRv.adapter = null
        super.onDestroyView()
    }

    // endregion

    // region ListViewHolderListener

    override fun onListViewHolderClick(model: ListViewHolder.ListModel) {

        // The entry is read before dispatching, so every branch below gets the same current entry.
        val serviceEntry = serviceEntryDetailViewModel.serviceEntry()

        when (sharedAssetViewModel.selectedAsset()) {
            else -> when ((model.title as? UiText.StringResource)?.resId) {
                R.string.photos_plain_text -> viewPhotos(serviceEntry)
                R.string.document_plain_text -> viewDocuments(serviceEntry)
                R.string.comments_plain_text -> viewComments(serviceEntry)
                else -> Unit
            }
        }
    }

    // endregion

    // region LinkListener

    override fun onClick(view: View, link: Link) {
        // A link without a URL shows a short toast instead of opening a page.
        val ref = link.url
        if (ref != null) {
            val title = getString(
                R.string.fragment_web_view_title_repair_order,
                serviceEntryDetailViewModel.vehicle().name,
            )
            // The page title is formatted with the name of the entry's vehicle.
            val directions = ServiceEntryDetailFragmentDirections.actionGlobalWebViewFragment(ref, title)
            // ServiceEntriesActivity (no nav graph) shows the repair order's page in its frame.
            (activity as? ServiceEntriesActivity)?.addFragment(WebViewFragment().apply { arguments = directions.arguments })
                ?: findNavController().safeNavigate(directions)
        } else {
            Toast.makeText(context, R.string.no_ro_link, Toast.LENGTH_SHORT).show()
        }
    }

    // endregion

    // region ServiceEntryDetailLineItemViewHolder.Listener

    override fun reasonForRepairChipClicked(position: Int) {
        // A position outside the current line items returns before any listener or dialog is set
        // up.
        val lineItem = serviceEntryDetailViewModel.serviceEntry().lineItems().getOrNull(position) ?: return
        // Registered before the selector is shown, so the listener is in place when the result
        // arrives. Registering again with the same key replaces the previous listener. Both this
        // listener and the dialog use parentFragmentManager.
        setFragmentResultListener("request_key_categorization") { _, bundle ->
            val reasonForRepair = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_reason_for_repair", VmrsReasonForRepair::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_reason_for_repair") as? VmrsReasonForRepair
            }
            val systemGroup = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_system_group", VmrsSystemGroup::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_system_group") as? VmrsSystemGroup
            }
            val system = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_system", VmrsSystem::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_system") as? VmrsSystem
            }
            val assembly = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_assembly", VmrsAssembly::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_assembly") as? VmrsAssembly
            }
            val component = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_component", VmrsComponent::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_component") as? VmrsComponent
            }
            // The position captured at click time is sent back with all five selections. Any of
            // them may be null, for example when the bundle has no selected_component.
            serviceEntryDetailViewModel.onCategorizationSelected(
                position,
                reasonForRepair,
                systemGroup,
                system,
                assembly,
                component,
            )
        }

        // Opens on the reason-for-repair step, prefilled with the line item's current values. The
        // requirement flags are computed against the current account.
        val fragment = CategorizationSelectorFragment(
            CategorizationType.ReasonForRepair,
            lineItem.vmrsReasonForRepair,
            lineItem.vmrsSystemGroup,
            lineItem.vmrsSystem,
            lineItem.vmrsAssembly,
            lineItem.vmrsComponent,
            lineItem.requiresReasonForRepair(serviceEntryDetailViewModel.account()),
            lineItem.requireSystemGroup(serviceEntryDetailViewModel.account()),
            lineItem.serviceTask?.id,
        )
        fragment.show(parentFragmentManager, "CategorizationSelectorFragment")
    }

    /**
     * Same flow as reasonForRepairChipClicked, including the same request key and bundle keys. The
     * only difference is that the selector opens on the system-group step.
     */
    override fun categorizationChipClicked(position: Int) {
        val lineItem = serviceEntryDetailViewModel.serviceEntry().lineItems().getOrNull(position) ?: return
        setFragmentResultListener("request_key_categorization") { _, bundle ->
            val reasonForRepair = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_reason_for_repair", VmrsReasonForRepair::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_reason_for_repair") as? VmrsReasonForRepair
            }
            val systemGroup = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_system_group", VmrsSystemGroup::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_system_group") as? VmrsSystemGroup
            }
            val system = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_system", VmrsSystem::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_system") as? VmrsSystem
            }
            val assembly = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_assembly", VmrsAssembly::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_assembly") as? VmrsAssembly
            }
            val component = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("selected_component", VmrsComponent::class.java)
            } else {
                bundle.getParcelable<Parcelable>("selected_component") as? VmrsComponent
            }
            serviceEntryDetailViewModel.onCategorizationSelected(
                position,
                reasonForRepair,
                systemGroup,
                system,
                assembly,
                component,
            )
        }

        // The only argument that differs from the reason-for-repair chip is the SystemGroup
        // starting type.
        val fragment = CategorizationSelectorFragment(
            CategorizationType.SystemGroup,
            lineItem.vmrsReasonForRepair,
            lineItem.vmrsSystemGroup,
            lineItem.vmrsSystem,
            lineItem.vmrsAssembly,
            lineItem.vmrsComponent,
            lineItem.requiresReasonForRepair(serviceEntryDetailViewModel.account()),
            lineItem.requireSystemGroup(serviceEntryDetailViewModel.account()),
            lineItem.serviceTask?.id,
        )
        fragment.show(parentFragmentManager, "CategorizationSelectorFragment")
    }

    // endregion

    // region ResolvedIssuesDetailsListener

    override fun issueSelected(issue: Issue) {
        // An issue without an id does not navigate.
        // ServiceEntriesActivity (no nav graph) opens the issue from the shared model.
        if (activity is ServiceEntriesActivity) { sharedViewModel.issueSelected(issue); return }
        // On the nav-graph path the id is converted to Int for the issue screen's argument.
        issue.id?.let {
            val directions = ServiceEntryDetailDirections.actionGlobalViewIssues(it.toInt())
            findNavController().safeNavigate(directions)
        }
    }

    // endregion

    // region ServiceEntryWorkOrderViewHolderListener

    override fun onWorkOrderSelected(number: String) {
        // Built from the loaded entry's work-order fields, not from the tapped row. Only the
        // number passed in by the row is used for navigation.
        val workOrder = WorkOrder(
            id = serviceEntryDetailViewModel.serviceEntry().workOrderId,
            number = serviceEntryDetailViewModel.serviceEntry().workOrderNumber,
        )

        // ServiceEntriesActivity (no nav graph) opens the work order from the shared model.
        if (activity is ServiceEntriesActivity) { sharedViewModel.workOrderSelected(workOrder); return }
        workOrder.id?.let {
            // The destination receives the entry's work-order id together with the number that the
            // row reported.
            val directions = ServiceEntryDetailDirections.actionGlobalViewWorkOrderDetail(it, number)
            findNavController().safeNavigate(directions)
        }
    }

    // endregion
}
