/*
 * A single-select picker dialog over ownership values, with the search field hidden. newInstance
 * stores the title, key, search query, query map and preselected items under the same argument
 * keys as the other select dialogs and sets the listener on the instance. The overrides choose the
 * repository, single-select mode, the adapter and the row converter for the inherited dialog
 * logic. onCreateView then takes the view built by the superclass and changes only the visibility
 * of the search view.
 */
package com.norletix.go_app.views.dialog.select.types.ownership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.ownership.OwnershipRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectOwnershipDialogFragment : Hilt_SelectOwnershipDialogFragment() {

    companion object {

        /**
         * The tag text differs from the class name ("Selected" rather than "Select").
         */
        const val TAG = "SelectedOwnershipDialog"

        fun newInstance(
            titleResourceId: Int,
            key: String,
            selectedItems: ArrayList<Selectable>?,
            searchKey: Searchable.Query,
            queryMap: ArrayList<Searchable.QueryMap>,
            listener: SingleSelectableItemListener?
        ): SelectOwnershipDialogFragment {
            val fragment = SelectOwnershipDialogFragment()
            val bundle = Bundle()
            // These key strings must stay identical to those used by the other select dialogs for
            // the same arguments.
            bundle.putString("com.norletix.go_app.key", key)
            bundle.putParcelableArrayList("com.norletix.go_app.query", queryMap)
            bundle.putParcelable("com.norletix.go_app.query_key", searchKey)
            bundle.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
            bundle.putInt("com.norletix.go_app.toolbar_title", titleResourceId)
            fragment.arguments = bundle
            // The listener is assigned directly to the instance field and is not stored in the
            // bundle.
            fragment.singleSelectListener = listener

            return fragment
        }

    }

    /**
     * A custom getter, so each read creates a new OwnershipRepository.
     */
    override val selectableRepository: SelectableRepository get() {
        return OwnershipRepository()
    }

    override val selectionType: SelectableViewModel.SelectionType get() {
        return SelectableViewModel.SelectionType.SINGLE_SELECT
    }

    /**
     * The same single-select adapter the meter unit dialog uses, built with this fragment.
     */
    override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> {
        return SingleLineSingleSelectRecyclerViewAdapter(this)
    }

    /**
     * A row is marked selected when any selected item has the same id, for example id 7 among
     * selected ids 2 and 7; if no ids match, nothing is marked.
     */
    override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems ->
        SingleLineViewHolder.Model(
            text = selectable.displayText(),
            selected = selectedItems.firstOrNull { it.id() == selectable.id() } != null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The superclass builds the whole view first; the search view is reached through
        // searchBinding only after that call, and the view is returned unchanged apart from its
        // visibility.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Hide the search field
        searchBinding.selectableSearchSv.visibility = View.GONE
        return view
    }
}
