/*
 * Configures the shared selection dialog for picking one group, with rows that show a title and a
 * subtitle and an optional "none" choice. Items come from an injected GroupRepository, which Hilt
 * must fill before the repository getter is read. newInstance writes a noneable flag into the
 * arguments. The selectionType getter reads that flag back to choose between plain single-select
 * and single-select that also allows none.
 */
package com.norletix.go_app.views.dialog.select.types.group

import android.os.Bundle
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.group.GroupRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.two_line.TwoLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.TwoLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectGroupDialogFragment : Hilt_SelectGroupDialogFragment(), SelectViewHolderListener {

  @Inject lateinit var groupRepository: GroupRepository

  // An item is shown as selected when an item with the same id is among the selected items
  override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems ->
    TwoLineViewHolder.Model(
      selectable.displayText(),
      selectable.subtitle(),
      selectedItems.firstOrNull { it.id() == selectable.id() } != null
    )
  }

  override val selectableRepository: SelectableRepository get() = groupRepository

  override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = TwoLineSingleSelectRecyclerViewAdapter(this)

  override val selectionType: SelectableViewModel.SelectionType get() {
    // getBoolean gives a Boolean here, and a null from missing arguments falls to the else branch.
    // Only an explicit true enables the none option; missing arguments or false give
    // SINGLE_SELECT.
    return when (arguments?.getBoolean("com.norletix.go_app.noneable")) {
      true -> SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE
      else -> SelectableViewModel.SelectionType.SINGLE_SELECT
    }
  }

  companion object {
    const val TAG = "SelectedGroupDialog"

    fun newInstance(
      titleResourceId: Int,
      key: String,
      selectedItems: List<Selectable>?,
      searchKey: Searchable.Query,
      noneable: Boolean,
      queryMap: List<Searchable.QueryMap>,
      listener: SingleSelectableItemListener?,
    ): SelectGroupDialogFragment {
      val f = SelectGroupDialogFragment()
      val args = Bundle()
      args.putString("com.norletix.go_app.key", key)
      // The Bundle call needs an ArrayList, so the List parameter is copied into one.
      args.putParcelableArrayList("com.norletix.go_app.query", ArrayList(queryMap))
      args.putParcelable("com.norletix.go_app.query_key", searchKey)
      args.putBoolean("com.norletix.go_app.noneable", noneable)
      // With no current selection, the list holds one SelectableViewModel.None item instead of
      // being null. For example, null selectedItems with noneable true stores [None()] and leads
      // to SINGLE_SELECT_NONEABLE.
      args.putParcelableArrayList(
        "com.norletix.go_app.selected_ids",
        selectedItems?.let { ArrayList(it) } ?: arrayListOf(SelectableViewModel.None())
      )
      args.putInt("com.norletix.go_app.toolbar_title", titleResourceId)
      f.arguments = args
      f.singleSelectListener = listener
      return f
    }
  }
}
