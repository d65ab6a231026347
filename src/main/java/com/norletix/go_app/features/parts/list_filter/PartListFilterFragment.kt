/*
 * Shows the part-list sort and availability choices as a dialog form. On start, the
 * fragment-scoped PartListFilterViewModel is loaded with the selections held by the graph-scoped
 * PartViewModel, and its list data is observed into the adapter. Taps on single-select rows reach
 * onItemSelected, which maps the adapter position back to an enum value and records it locally.
 * Only save copies the local choices into the shared model; cancel just dismisses.
 */
package com.norletix.go_app.features.parts.list_filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemSingleSelectBinding
import com.norletix.go_app.view_models.parts.PartListFilterViewModel
import com.norletix.go_app.view_models.parts.PartViewModel
import com.norletix.go_app.views.form.ListDataDialogFormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.SingleSelectViewHolder
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import com.norletix.go_app.views.list.form.ListData

class PartListFilterFragment : ListDataDialogFormFragment(), SingleSelectViewHolderListener {
    override val actionBarTitle: String
        get() = getString(R.string.fragment_part_list_filter_title)
    override val actionBarSubtitle: String?
        get() = null

    /**
     * Holds the in-progress choices and is scoped to this dialog alone.
     */
    val viewModel: PartListFilterViewModel by viewModels()
    /**
     * Scoped to parts_graph, so it outlives this dialog and is the same instance for every
     * destination in that graph that requests it.
     */
    val sharedViewModel: PartViewModel by navGraphViewModels(R.id.parts_graph)

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The adapter is created before observers are registered, since onListDataChanged writes
        // to formAdapter.
        this.formAdapter = this.createAdapter()
        this.setupRecyclerView()
        this.setupObservers()
        return view
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, each time seeding the form from the committed selections in the
        // shared model.
        this.viewModel.load(
            this.sharedViewModel.selectedSortBy,
            this.sharedViewModel.selectedAvailabilityFilter
        )
    }

    // endregion

    // region Setup

    private fun setupObservers() {
        this.viewModel.listData.observe(this, this.onListDataChanged)
    }

    // endregion

    // region Observers

    private val onListDataChanged: Observer<List<ListData>>
        get() = Observer {
            // Assigning the items is posted to the RecyclerView, so it runs after this callback
            // returns.
            this.formBinding.fragmentFormRv.post {
                this.formAdapter.items = it
            }
            this.formAdapter.notifyDataSetChanged()
        }

    // endregion

    // region ListDataDialogFormFragment

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            override fun getLayoutId(position: Int, obj: ListData): Int {
                // The layout id doubles as the view type, so this mapping and the cases in
                // onCreateViewHolder must stay in step.
                return when (obj) {
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    is SingleSelectViewHolder.Model -> R.layout.item_single_select
                    else -> R.layout.item
                }
            }

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): RecyclerView.ViewHolder {
                val context = parent.context
                val inflater = LayoutInflater.from(context)
                return when (viewType) {
                    R.layout.item_section_header ->
                        SectionHeaderViewHolder(
                            ItemSectionHeaderBinding.inflate(
                                inflater,
                                parent, false
                            )
                        )
                    // The fragment is passed as the listener so that taps on these rows reach
                    // onItemSelected.
                    R.layout.item_single_select ->
                        SingleSelectViewHolder(
                            ItemSingleSelectBinding.inflate(
                                inflater,
                                parent, false
                            ), this@PartListFilterFragment
                        )
                    else ->
                        ListViewHolder(
                            ItemBinding.inflate(
                                inflater,
                                parent, false
                            )
                        )
                }
            }
        }
    }

    override fun cancel() {
        this.dismiss()
    }

    /**
     * The shared model is updated before dismissing, so the committed filters are in place when
     * the dialog closes.
     */
    override fun save() {
        this.sharedViewModel.updateFilters(
            this.viewModel.selectedSortBy(),
            this.viewModel.selectedAvailibilityFilter()
        )
        this.dismiss()
    }

    // endregion

    // region SingleSelectViewHolderListener

    override fun onItemSelected(isSelected: Boolean, position: Int) {
        // isSelected is not read; each call selects the tapped row. Position 0 is the sort header,
        // so sort rows 1 to n map to index position - 1. The availability rows follow the second
        // header at n+1. For example, position n+2 gives index 2, and subtracting 2 yields 0
        // (ALL); position n+5 gives 3 (LOW_STOCK_AND_OUT_OF_STOCK).
        if (position <= PartListSortOption.values().size) {
            val sortByOption = PartListSortOption.values()[position - 1]
            this.viewModel.updateSortBy(sortByOption)
        } else {
            val index = position - PartListSortOption.values().size
            val availabilityFilterOption =
                PartListAvailabilityFilterOption.values()[index - 2]
            this.viewModel.updateSelectedAvailibilityFilter(availabilityFilterOption)
        }
    }

    // endregion
}
