/*
 * Shows a dialog list of service tasks with a single-select list whose selection type is always
 * SINGLE_SELECT. newInstance stores the key, queries, current selection and title in the
 * arguments, and sets the listener on the instance. The overrides supply the injected repository,
 * a two-line single-select adapter, and a two-line row model for each Selectable.
 */
package com.norletix.go_app.views.dialog.select.types.service_task

import android.os.Bundle
import androidx.annotation.StringRes
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.two_line.TwoLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleSelectViewHolderListener
import com.norletix.go_app.views.list.TwoLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectServiceTaskDialogFragment : Hilt_SelectServiceTaskDialogFragment(),
        SingleSelectViewHolderListener {

    companion object {

        const val TAG = "SelectServiceTaskDialog"

        fun newInstance(
                @StringRes titleResourceId: Int,
                key: String,
                selectedItems: ArrayList<Selectable>?,
                searchKey: Searchable.Query,
                queryMap: ArrayList<Searchable.QueryMap>,
                listener: SingleSelectableItemListener?
        ): SelectServiceTaskDialogFragment {
            val fragment = SelectServiceTaskDialogFragment()
            fragment.arguments = Bundle().apply {
                putString("com.norletix.go_app.key", key)
                putParcelableArrayList("com.norletix.go_app.query", queryMap)
                putParcelable("com.norletix.go_app.query_key", searchKey)
                // putParcelableArrayList only accepts Parcelable elements, so Selectable must be
                // Parcelable. A null selection is stored as null.
                putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
                putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            }
            fragment.singleSelectListener = listener
            return fragment
        }
    }

    @Inject
    lateinit var serviceTaskRepository: ServiceTaskRepository

    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        // The fragment itself is passed to the adapter as its SingleSelectViewHolderListener.
        return TwoLineSingleSelectRecyclerViewAdapter(this)
    }

    override val selectableRepository: SelectableRepository get() {
        return serviceTaskRepository
    }

    /**
     * Each row shows displayText() over subtitle(). It is marked selected when any item in the
     * current selection shares its id().
     */
    override val convertToListData: Selectable.(List<Selectable>) -> ListData = { selectedItems ->
        TwoLineViewHolder.Model(displayText(), subtitle(), selectedItems.any { it.id() == id() })
    }

    /**
     * No noneable flag is read here, unlike the repair priority class dialog, so
     * SINGLE_SELECT_NONEABLE is never returned.
     */
    override val selectionType: SelectableViewModel.SelectionType get() {
        return SelectableViewModel.SelectionType.SINGLE_SELECT
    }

}
