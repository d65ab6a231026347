/*
 * Shows a dialog list of repair priority classes from which the user picks one item. newInstance
 * puts the options into the fragment arguments and sets the listener on the instance. The
 * overrides then supply the injected repository, turn each Selectable into a row model, and pick
 * the row layout and view holder from the model type. Whether "none" may be chosen is read back
 * from the arguments each time selectionType is accessed.
 */
package com.norletix.go_app.views.dialog.select.types.repair_priority_class

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSingleLineIconSingleSelectBinding
import com.norletix.go_app.databinding.ItemSingleLineSingleSelectBinding
import com.norletix.go_app.models.repair_priority_class.RepairPriorityClass
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.repair_priority_class.RepairPriorityClassRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineIconSingleSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineSingleSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectRepairPriorityClassDialogFragment : Hilt_SelectRepairPriorityClassDialogFragment(),
    SelectViewHolderListener {

    companion object {
        // Simple name of the fragment's class
        val TAG: String? = SelectRepairPriorityClassDialogFragment::class.simpleName
        /**
         * Argument key for the noneable flag. newInstance writes it and selectionType reads it, so
         * both must use this same constant.
         */
        const val NONEABLE_KEY = "NONEABLE_KEY"

        fun newInstance(
                @StringRes titleResourceId: Int,
                key: String,
                selectedItems: ArrayList<Selectable>?,
                searchKey: Searchable.Query,
                queryMap: ArrayList<Searchable.QueryMap>,
                listener: SingleSelectableItemListener?,
                noneText: String,
                noneable: Boolean
        ): SelectRepairPriorityClassDialogFragment {
            val fragment = SelectRepairPriorityClassDialogFragment()
            // The listener is kept as a field on the instance rather than in the arguments bundle.
            // Every bundle entry below comes from the parameters.
            fragment.singleSelectListener = listener
            fragment.arguments = bundleOf(
                    "com.norletix.go_app.key" to key,
                    "com.norletix.go_app.query" to queryMap,
                    "com.norletix.go_app.query_key" to searchKey,
                    "com.norletix.go_app.selected_ids" to selectedItems,
                    "com.norletix.go_app.toolbar_title" to titleResourceId,
                    "com.norletix.go_app.none_display_title" to noneText,
                    NONEABLE_KEY to noneable
            )
            return fragment
        }
    }

    @Inject
    lateinit var repairPriorityClassRepository: RepairPriorityClassRepository

    override fun createAdapter() = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            // Rows that convertToListData builds from a RepairPriorityClass are of this icon model
            // type and get the icon layout. Any other model gets the plain single-line layout.
            if (obj is SingleLineIconSingleSelectViewHolder.Model) {
                return R.layout.item_single_line_icon_single_select
            } else {
                return R.layout.item_single_line_single_select
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // requireContext throws if the fragment is not attached when a holder is created.
            val layoutInflater = LayoutInflater.from(requireContext())
            // The branches match the same layout IDs that getLayoutId returns, so a new layout
            // there needs a matching branch here. Any unmatched value falls to the plain
            // single-line holder, and both holders get this fragment as their
            // SelectViewHolderListener.
            when (viewType) {
                R.layout.item_single_line_icon_single_select -> {
                    return SingleLineIconSingleSelectViewHolder(
                            ItemSingleLineIconSingleSelectBinding.inflate(
                                    layoutInflater,
                                    parent,
                                    false
                            ), this@SelectRepairPriorityClassDialogFragment)

                }
                else -> {
                    return SingleLineSingleSelectViewHolder(
                            ItemSingleLineSingleSelectBinding.inflate(
                                    layoutInflater,
                                    parent,
                                    false
                            ), this@SelectRepairPriorityClassDialogFragment)
                }
            }
        }
    }

    override val selectableRepository: SelectableRepository get() {
        return repairPriorityClassRepository
    }

    /**
     * Runs with a Selectable as receiver and the current selection as argument. A row is marked
     * selected when any selected item has the same id(); for example, a selection holding ids 3
     * and 7 marks only the rows with id 3 or 7.
     */
    override val convertToListData: Selectable.(List<Selectable>) -> ListData = { selectedItems ->
        if (this is RepairPriorityClass) {
            SingleLineIconSingleSelectViewHolder.Model(
                    Color.parseColor(color),
                    displayText(),
                    null,
                    selectedItems.any { it.id() == id() })
        } else {
            SingleLineViewHolder.Model(displayText(), selectedItems.any { it.id() == id() })
        }
    }

    override val selectionType: SelectableViewModel.SelectionType get() {
        // Only a stored Boolean true selects the noneable type. Missing arguments, a missing key
        // or false all give SINGLE_SELECT.
        return if (arguments?.get(NONEABLE_KEY) == true) {
            SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE
        } else {
            SelectableViewModel.SelectionType.SINGLE_SELECT
        }
    }
}
