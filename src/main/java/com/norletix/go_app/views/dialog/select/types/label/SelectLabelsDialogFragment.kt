/*
 * Shows labels from the injected label repository in a multi-select list. A label is marked
 * selected when its id matches one of the selected items. The adapter picks a row layout for each
 * item, and that layout id also serves as the view type that decides which view holder is built.
 * When the search view model emits a name to add, a LabelFormFragment opens as a child dialog with
 * this fragment as its listener. A saved label is then passed back through newSelectableItemSaved,
 * added to the view model and the list is refreshed. newInstance puts the setup values in the
 * arguments bundle and sets the listener directly on the instance.
 */
package com.norletix.go_app.views.dialog.select.types.label

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSingleLineMultiSelectBinding
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.label.LabelRepository
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SelectableSearchViewModel
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineMultiSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.dialog.select.types.label.form.LabelFormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectLabelsDialogFragment : Hilt_SelectLabelsDialogFragment(), SelectableFormListener,
    SingleSelectViewHolderListener {
    /**
     * Hilt injects this, and selectableRepository returns it, so the list data comes from labels.
     */
    @Inject
    lateinit var labelRepository: LabelRepository

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return object : ListItemRecyclerViewAdapter<ListData>() {
            /**
             * The layout id returned here comes back as viewType in onCreateViewHolder. For
             * example, a FormModel gives R.layout.item, which builds a ListViewHolder.
             */
            override fun getLayoutId(position: Int, obj: ListData): Int {
                return when (obj) {
                    is ListViewHolder.FormModel -> R.layout.item
                    else -> R.layout.item_single_line_multi_select
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)

                return when (viewType) {
                    // Both kinds of holder get this fragment as their listener, so row events
                    // reach this dialog.
                    R.layout.item -> ListViewHolder(ItemBinding.inflate(layoutInflater, parent, false), this@SelectLabelsDialogFragment)
                    else -> SingleLineMultiSelectViewHolder(ItemSingleLineMultiSelectBinding.inflate(layoutInflater, parent, false), this@SelectLabelsDialogFragment)
                }
            }
        }
    }

    override val selectableRepository: SelectableRepository
        get() = labelRepository

    override val selectionType: SelectableViewModel.SelectionType
        get() = SelectableViewModel.SelectionType.MULTI_SELECT

    // A label is shown as selected when its id is among the selected items.
    override val convertToListData: (label: Selectable, selectedItems: List<Selectable>) -> ListData = { label, selectedItems ->
        val selected = selectedItems.firstOrNull { it.id() == label.id() } != null
        SingleLineViewHolder.Model(label.displayText(), selected)
    }

    /**
     * LabelFormFragment calls this after a successful save. The new label is added to the view
     * model before refresh, so the redrawn list includes it.
     */
    override fun newSelectableItemSaved(selectableItem: Selectable) {
        selectableViewModel.addItem(selectableItem)
        refresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The observer below casts the view model to SelectableSearchViewModel; if it is any other
        // type, the cast throws ClassCastException.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        (selectableViewModel as SelectableSearchViewModel).addNewSelectableItem.observe(viewLifecycleOwner) { name ->
            val fragment = LabelFormFragment.newInstance(name, this)
            // Using childFragmentManager makes the form a child of this dialog. Passing this as
            // the listener is what routes the saved label back to newSelectableItemSaved.
            fragment.show(childFragmentManager, LabelFormFragment.TAG)
        }

        return view
    }

    companion object {
        const val TAG = "SelectLabelsDialog"

        /**
         * selectedItems may be null, and putParcelableArrayList then stores null. The listener
         * goes on the instance as a field and is not written into the bundle.
         */
        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            canAddNewItem: Boolean,
            listener: MultiSelectableItemListener?
        ): SelectLabelsDialogFragment {
            val fragment = SelectLabelsDialogFragment()
            val bundle = Bundle()
            bundle.putString("com.norletix.go_app.key", key)
            bundle.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            bundle.putParcelable("com.norletix.go_app.query_key", searchKey)
            // Despite the key's name, this stores the full Selectable objects, not only their ids.
            bundle.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            bundle.putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            bundle.putBoolean("com.norletix.go_app.add", canAddNewItem)

            fragment.arguments = bundle
            fragment.multiSelectListener = listener
            return fragment
        }
    }
}
