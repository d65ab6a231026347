/*
 * Shows a single-select dialog of service tasks and hands the chosen or newly created task back to
 * a caller. The rows come from convertToListData, and the adapter picks a layout and view holder
 * for each row model. When the view model's addNewSelectableItem emits a value, the dialog opens a
 * ServiceTaskFormFragment as a child and passes itself as that form's listener. After the form
 * saves, newSelectableItemSaved forwards the new task to singleSelectListener under the view
 * model's key and then closes the dialog. newInstance puts the arguments in a Bundle, but the
 * listener goes only into a field.
 */
package com.norletix.go_app.views.dialog.select.types.service_task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemTwoLineSingleSelectBinding
import com.norletix.go_app.repositories.SelectableUsageRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SelectableUsageViewModel
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.two_line.TwoLineSingleSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.two_line.TwoLineViewHolder
import com.norletix.go_app.views.dialog.select.types.service_task.form.ServiceTaskFormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectUsageServiceTaskDialogFragment : Hilt_SelectUsageServiceTaskDialogFragment(), SelectViewHolderListener, SelectableFormListener {

    /**
     * A row counts as selected when any selected item has the same id, so an item with id 7 and
     * selected ids [3, 7] gives Model(text, subtitle, true). An empty selection list gives false
     * for every row, and duplicate ids do not change the result.
     */
    override val convertToListData: (item: Selectable, selectedItems: List<Selectable>) -> ListData =
        { item, selectedItems ->
            val displayText = item.displayText()
            val subtitle = item.subtitle()
            val existingItem = selectedItems.find { it.id() == item.id() }

            val selected = existingItem != null

            TwoLineViewHolder.Model(displayText, subtitle, selected)
        }

    /**
     * Hilt injects this field, and the selectableUsageRepository override below reads it, so
     * reading that override before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var serviceTaskRepository: ServiceTaskRepository

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {

            @LayoutRes
            override fun getLayoutId(position: Int, obj: ListData): Int {
                // Any model that is neither a section header nor a FormModel gets the two-line
                // single-select layout, including the TwoLineViewHolder.Model rows from
                // convertToListData.
                return when (obj) {
                    is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                    is ListViewHolder.FormModel -> R.layout.item
                    else -> R.layout.item_two_line_single_select
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val inflater = LayoutInflater.from(parent.context)

                // The viewType values are compared with layout ids, so they must match what
                // getLayoutId returns; any value that matches neither of the first two branches
                // gets a two-line holder.
                return when (viewType) {
                    R.layout.item_section_header -> {
                        val binding = ItemSectionHeaderBinding.inflate(inflater, parent, false)
                        SectionHeaderViewHolder(binding)
                    }
                    R.layout.item -> {
                        val binding = ItemBinding.inflate(inflater, parent, false)
                        // Passing the fragment as the listener lets row interactions reach its
                        // SelectViewHolderListener methods.
                        ListViewHolder(binding, this@SelectUsageServiceTaskDialogFragment)
                    }
                    else -> {
                        val binding = ItemTwoLineSingleSelectBinding.inflate(inflater, parent, false)
                        TwoLineSingleSelectViewHolder(binding, this@SelectUsageServiceTaskDialogFragment)
                    }
                }
            }
        }
    }

    /**
     * Supplies the injected service-task repository as the usage repository this class must
     * provide.
     */
    override val selectableUsageRepository: SelectableUsageRepository get() = serviceTaskRepository

    override val selectionType: SelectableViewModel.SelectionType get() = SelectableViewModel.SelectionType.SINGLE_SELECT

    /**
     * ServiceTaskFormFragment calls this after a successful save. If no listener is set, the item
     * goes nowhere, but the dialog still dismisses.
     */
    override fun newSelectableItemSaved(selectableItem: Selectable) {
        val listener = singleSelectListener

        if (listener != null) {
            listener.onItemSelected(selectableViewModel.key(), selectableItem)
        }

        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        // The cast throws ClassCastException if the view model is not a SelectableUsageViewModel.
        val viewModel = selectableViewModel as SelectableUsageViewModel

        // Each emission opens a new form, and the emitted value becomes the form's name argument;
        // the observer stops when the view lifecycle ends.
        viewModel.addNewSelectableItem.observe(viewLifecycleOwner) {
            val fragment = ServiceTaskFormFragment.newInstance(it, this)

            // Using childFragmentManager ties the form to this dialog instead of to the host
            // activity.
            fragment.show(childFragmentManager, ServiceTaskFormFragment.TAG)
        }

        return rootView
    }

    companion object {
        const val TAG = "SelectServiceTaskDialog"

        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            usageQueryMap: ArrayList<Searchable.QueryMap>,
            canAddNewItem: Boolean,
            listener: SingleSelectableItemListener?
        ): SelectUsageServiceTaskDialogFragment {
            val fragment = SelectUsageServiceTaskDialogFragment()

            val bundle = Bundle()
            // These keys must match the ones the reading code uses, and selectedItems may be null
            // here.
            bundle.putString("com.norletix.go_app.key", key)
            bundle.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            bundle.putParcelableArrayList("com.norletix.go_app.usage_query", usageQueryMap)
            bundle.putParcelable("com.norletix.go_app.query_key", searchKey)
            bundle.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            bundle.putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            bundle.putBoolean("com.norletix.go_app.add", canAddNewItem)

            fragment.arguments = bundle

            // The listener lives only in a field and not in the Bundle, so a dialog the system
            // recreates has no listener.
            fragment.singleSelectListener = listener

            return fragment
        }
    }
}
