/*
 * Shows a dialog list of service tasks in which several items can be picked, and lets the user
 * create a new task from a form. newInstance stores the options in the arguments, including a
 * separate usage query list and the add flag, and sets the multi-select listener on the instance.
 * The adapter mixes section headers, form rows and two-line multi-select rows, choosing layout and
 * holder from the model type. When the view model emits a name for a new item, a
 * ServiceTaskFormFragment opens. Once the form reports a saved item through
 * newSelectableItemSaved, the item is added to the view model and the list is refreshed.
 */
package com.norletix.go_app.views.dialog.select.types.service_task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemBinding
import com.norletix.go_app.databinding.ItemSectionHeaderBinding
import com.norletix.go_app.databinding.ItemTwoLineMultiSelectBinding
import com.norletix.go_app.repositories.SelectableUsageRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableFormListener
import com.norletix.go_app.views.dialog.select.SelectableUsageViewModel
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.two_line.TwoLineMultiSelectViewHolder
import com.norletix.go_app.views.dialog.select.list.two_line.TwoLineViewHolder
import com.norletix.go_app.views.dialog.select.types.service_task.form.ServiceTaskFormFragment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.ListViewHolder
import com.norletix.go_app.views.list.SectionHeaderViewHolder
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectServiceTasksDialogFragment : Hilt_SelectServiceTasksDialogFragment(),
        SelectViewHolderListener, SelectableFormListener {

    companion object {

        const val TAG = "SelectServiceTasksDialog"

        fun newInstance(
                @StringRes titleResourceId: Int,
                key: String,
                selectedItems: ArrayList<Selectable>?,
                searchKey: Searchable.Query,
                queryMap: ArrayList<Searchable.QueryMap>,
                usageQueryMap: ArrayList<Searchable.QueryMap>,
                canAddNewItem: Boolean,
                listener: MultiSelectableItemListener?
        ): SelectServiceTasksDialogFragment {
            val fragment = SelectServiceTasksDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelableArrayList("com.norletix.go_app.usage_query", usageQueryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
                putBoolean("com.norletix.go_app.add", canAddNewItem)
            }
            fragment.multiSelectListener = listener
            return fragment
        }
    }

    @Inject
    lateinit var serviceTaskRepository: ServiceTaskRepository

    override fun createAdapter() = object : ListItemRecyclerViewAdapter<ListData>() {
        override fun getLayoutId(position: Int, obj: ListData): Int {
            // Section headers and form models each get their own layout. Any other model gets the
            // two-line multi-select row.
            return when (obj) {
                is SectionHeaderViewHolder.Model -> R.layout.item_section_header
                is ListViewHolder.FormModel -> R.layout.item
                else -> R.layout.item_two_line_multi_select
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Taking the inflater from parent.context does not depend on the fragment being
            // attached, unlike requireContext.
            val layoutInflater = LayoutInflater.from(parent.context)
            // The cases match the layout IDs from getLayoutId, so the two must stay in step. Form
            // rows and multi-select rows report back to this fragment as their listener, while
            // section headers get none.
            return when (viewType) {
                R.layout.item -> ListViewHolder(
                        ItemBinding.inflate(layoutInflater, parent, false),
                        this@SelectServiceTasksDialogFragment
                )

                R.layout.item_section_header -> SectionHeaderViewHolder(
                        ItemSectionHeaderBinding.inflate(layoutInflater, parent, false)
                )

                else -> TwoLineMultiSelectViewHolder(
                        ItemTwoLineMultiSelectBinding.inflate(layoutInflater, parent, false),
                        this@SelectServiceTasksDialogFragment
                )
            }
        }
    }

    /**
     * The same injected ServiceTaskRepository serves here as a SelectableUsageRepository, so that
     * type must implement this interface.
     */
    override val selectableUsageRepository: SelectableUsageRepository get() {
        return serviceTaskRepository
    }

    override val selectionType: SelectableViewModel.SelectionType get() {
        return SelectableViewModel.SelectionType.MULTI_SELECT
    }

    /**
     * This is the same row model as in the single-select service task dialog. The selected flag is
     * true when any selected item shares this item's id().
     */
    override val convertToListData: Selectable.(List<Selectable>) -> ListData = { selectedItems ->
        TwoLineViewHolder.Model(displayText(), subtitle(), selectedItems.any { it.id() == id() })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The base view is built first and returned unchanged. The cast below throws
        // ClassCastException if the view model is another type, and name!! throws if a null name
        // is emitted. The observer is tied to viewLifecycleOwner, so it stops when the view is
        // destroyed and is registered again whenever the view is recreated.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Opens the form for a new service task when the user asks to add one
        (selectableViewModel as SelectableUsageViewModel).addNewSelectableItem.observe(viewLifecycleOwner) { name ->
            ServiceTaskFormFragment.newInstance(name!!, this)
                    .show(childFragmentManager, "ServiceTaskFormFragment")
        }
        return view
    }

    override fun newSelectableItemSaved(selectableItem: Selectable) {
        // The saved item goes into the view model before refresh(), so the refreshed list can
        // include it.
        selectableViewModel.addItem(selectableItem)
        refresh()
    }
}
