/*
 * A dialog that lets the user pick one labor service task for a work order from a searchable,
 * paginated list, then reports the choice through a listener. onCreate builds the view model from
 * the arguments that newInstance stores. onCreateView builds the toolbar, search field and list,
 * sets up paging and starts observing. Search text, row taps and page requests go to the view
 * model, whose LiveData streams fill the list, refresh single rows and drive the cancel flow. Done
 * reads the view model's current selection, reports it and dismisses.
 */
package com.norletix.go_app.features.work_orders.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.databinding.DialogFragmentBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemTwoLineSingleSelectBinding
import com.norletix.go_app.databinding.SelectableUsageSearchBinding
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.extensions.hideKeyboard
import com.norletix.go_app.features.work_orders.form.WorkOrderFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.Action
import com.norletix.go_app.models.PaginateList
import com.norletix.go_app.models.work_order_line_item.WorkOrderLineItem
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.view_models.BaseViewModelFactory
import com.norletix.go_app.view_models.work_order.detail.SelectLaborServiceTaskViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.two_line.TwoLineSingleSelectViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.paginate.Paginate

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

/**
 * Serves as the row-tap listener for each two-line row and as the search field's query listener,
 * so both kinds of input reach the view model through this one object.
 */
@AndroidEntryPoint
class SelectLaborServiceTaskDialogFragment : Hilt_SelectLaborServiceTaskDialogFragment(),
    SelectViewHolderListener,
    SearchView.OnQueryTextListener {

    private lateinit var dialogBinding: DialogFragmentBinding
    private lateinit var viewModel: SelectLaborServiceTaskViewModel
    private lateinit var usageBinding: SelectableUsageSearchBinding

    @Inject
    lateinit var serviceTaskRepository: ServiceTaskRepository

    /**
     * Kept only on this instance, not in the arguments. When it is null, Done still dismisses but
     * nothing is reported.
     */
    var listener: SingleSelectableItemListener? = null

    /**
     * When canCancel is true the dialog closes at once. Otherwise the user must confirm: Discard
     * dismisses, and Keep editing only closes the alert. With no context attached, no alert is
     * shown.
     */
    private fun cancel(canCancel: Boolean) {
        if (canCancel) {
            dismiss()
        } else {
            context?.let {
                MaterialAlertDialogBuilder(it, R.style.NorletixAlertDialog)
                    .setMessage(getString(R.string.discard_changes_form_plain_text))
                    .setPositiveButton(R.string.discard_form_plain_text) { dialog, _ ->
                        dismiss()
                    }
                    .setNegativeButton(R.string.keep_editing_form_plain_text, null)
                    .show()
            }
        }
    }

    private fun dismissKeyboardClearFocus() {
        usageBinding.selectableUsageSearchSv.clearFocus()
        hideKeyboard()
    }

    /**
     * Reads the arguments that newInstance writes. API 33 and above use the typed lookup, and
     * older versions use the deprecated untyped one. The cast makes a missing list fail here. A
     * null work order number becomes an empty string before it is formatted into the label. An
     * absent vehicle_id gives null.
     */
    private fun initializeViewModels() {
        val lineItems = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(LINE_ITEM, WorkOrderLineItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelableArrayList<WorkOrderLineItem>(LINE_ITEM)
        }) as ArrayList<WorkOrderLineItem>
        val workOrderNumber = requireArguments().getString(WORK_ORDER)
        val workOrderLabel = (workOrderNumber ?: "").let {
            requireContext().getString(R.string.fragment_dialog_select_labor_service_work_order_format, it)
        }
        val vehicleId = requireArguments().getIntOrNull("vehicle_id")

        // The factory runs only when this owner has no view model yet, so a recreated fragment
        // keeps the existing one and its state.
        viewModel = ViewModelProvider(this, BaseViewModelFactory {
            SelectLaborServiceTaskViewModel(lineItems, workOrderLabel, vehicleId, serviceTaskRepository)
        })[SelectLaborServiceTaskViewModel::class.java]
    }

    /**
     * Done passes null instead of the None placeholder, so the listener gets null when nothing was
     * picked. Unknown ids return false, which leaves them unhandled.
     */
    private fun onMenuItemClicked(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.menu_item_selectable_done -> {
                val selectedItem = viewModel.selectedItem()
                listener?.onItemSelected(
                    WorkOrderFormBuilder.FormKey.LINE_ITEMS.key,
                    if (selectedItem !is SelectLaborServiceTaskViewModel.None) selectedItem else null
                )
                dismiss()
            }

            else -> return false
        }
        return true
    }

    private fun setObservers() {
        // The navigation button only asks the view model to cancel. The value it emits decides
        // whether to close at once or ask for confirmation.
        viewModel.canCancel.observe(viewLifecycleOwner) {
            cancel(it)
        }
        // The progress bar shows only while Loading. A Success page either appends or replaces:
        // with 20 rows shown, an APPEND of 20 gives 40, while a new search's REPLACE of 5 leaves
        // 5. Null data and any other state leave the list unchanged.
        viewModel.combinedListData.observe(viewLifecycleOwner) { state ->
            usageBinding.selectableUsageSearchPb.visibility =
                if(state is NetworkState.Loading) View.VISIBLE else View.GONE
            when (state) {
                is NetworkState.Success<*> -> {
                    (state.data as PaginateList<ListData>?)?.let {
                        listAdapter.items =
                            when (it.action) {
                                Action.APPEND -> listAdapter.items.plus(it.list)
                                Action.REPLACE -> it.list
                            }
                    }
                }
                else -> {}
            }
        }
        // Posted to the list's view, so a single row is replaced after the current UI work, such
        // as the tap that caused it, has finished.
        viewModel.reloadItem.observe(viewLifecycleOwner) {
            usageBinding.selectableUsageSearchRvMostUsed.post {
                listAdapter.setItem(it.position, it.listData)
            }
        }
    }

    /**
     * Paginate calls onLoadMore as the user scrolls near the end of the list. The isLoading check
     * stops a second request while a page is still loading. Loading stops once the view model
     * reports no more results. No loading row is added because the progress bar already shows
     * loading.
     */
    private fun setupPaginate() {
        val paginate = object : Paginate.Callbacks {
            override fun onLoadMore() {
                if (!viewModel.isLoading()) {
                    viewModel.loadNextPage()
                }
            }

            override fun isLoading() = viewModel.isLoading()
            override fun hasLoadedAllItems() = !viewModel.hasMoreResults()
        }
        Paginate.with(usageBinding.selectableUsageSearchRvMostUsed, paginate)
            .addLoadingListItem(false)
            .build()
    }

    /**
     * A property initializer, so it exists before onCreateView attaches it. The layout id doubles
     * as the view type: section-header models use the header layout and every other item uses the
     * two-line selectable row.
     */
    private val listAdapter = object : ListItemRecyclerViewAdapter<ListData>() {

        override fun getLayoutId(position: Int, obj: ListData): Int {
            return when (obj) {
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                else -> R.layout.item_two_line_single_select
            }
        }

        // Matches the ids returned by getLayoutId. Rows get this fragment as their listener so
        // taps come back to onItemSelected.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return when (viewType) {
                R.layout.item_section_header -> SectionHeaderViewHolder(
                    ItemSectionHeaderBinding.inflate(inflater, parent, false)
                )

                else -> TwoLineSingleSelectViewHolder(
                    ItemTwoLineSingleSelectBinding.inflate(inflater, parent, false),
                    this@SelectLaborServiceTaskDialogFragment
                )
            }
        }
    }

    companion object {

        /**
         * Bundle keys shared by newInstance and initializeViewModels.
         */
        private const val LINE_ITEM = "com.norletix.go_app.line_item"
        private const val WORK_ORDER = "com.norletix.go_app.work_order"

        /**
         * Builds the dialog with its arguments. vehicle_id is written only when it is non-null, so
         * the reader can tell that it is absent and get null.
         */
        fun newInstance(
            lineItems: ArrayList<WorkOrderLineItem>,
            workOrderNumber: String?,
            vehicleId: Int?,
            listener: SingleSelectableItemListener?
        ): SelectLaborServiceTaskDialogFragment {
            val fragment = SelectLaborServiceTaskDialogFragment().apply {
                this.listener = listener
            }
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(LINE_ITEM, lineItems)
                putString(WORK_ORDER, workOrderNumber)
                vehicleId?.let {
                    putInt("vehicle_id", vehicleId)
                }
            }
            return fragment
        }

        const val TAG = "SelectLaborServiceTaskDialog"
    }

    /**
     * The view model must exist before onCreateView, because toolbar handlers and observers use it
     * there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initializeViewModels()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogBinding = DialogFragmentBinding.inflate(inflater, container, false)

        // Places the search layout inside the dialog's frame. usageBinding then binds against the
        // whole dialog root and finds its views by id within that tree.
        dialogBinding.frameLayout.addView(
            View.inflate(
                requireContext(),
                R.layout.selectable_usage_search,
                container
            )
        )

        usageBinding = SelectableUsageSearchBinding.bind(dialogBinding.root)

        // ToolBar
        dialogBinding.toolbar.apply {
            title = getString(R.string.fragment_dialog_select_labor_service_task_select)
            inflateMenu(R.menu.menu_selectable)
            setNavigationOnClickListener {
                viewModel.cancel()
            }
            setOnMenuItemClickListener {
                onMenuItemClicked(it)
            }
        }

        // Search View
        usageBinding.selectableUsageSearchSv.setOnQueryTextListener(this)

        // Recycler View
        usageBinding.selectableUsageSearchRvMostUsed.apply {
            // The list's own size does not change with its contents, so adapter updates need not
            // trigger a layout of the RecyclerView itself.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = listAdapter
        }
        // Paging and observers are set up only after the adapter and layout manager are attached.
        setupPaginate()

        setObservers()

        return dialogBinding.root
    }

    /**
     * Forwards the tapped row's position, and the view model decides what becomes selected.
     */
    override fun onItemSelected(isSelected: Boolean, position: Int) {
        viewModel.onItemSelected(isSelected, position)
    }

    /**
     * Every text change starts a search. Returning true marks the event as handled.
     */
    override fun onQueryTextChange(newText: String?) = true.also {
        viewModel.search(newText)
    }

    /**
     * Submitting also clears focus and hides the keyboard before searching, so the results are not
     * hidden behind the keyboard.
     */
    override fun onQueryTextSubmit(query: String?) = true.also {
        dismissKeyboardClearFocus()
        viewModel.search(query)
    }
}
