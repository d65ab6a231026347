/*
 * Configures the shared selection dialog for picking one fuel unit. It supplies the repository the
 * items come from, a single-line row model for each item, a single-select adapter and the
 * selection mode, all as overrides that the Hilt-injected base class reads. newInstance is the
 * entry point: it packs the title, key, search query and current selection into the arguments
 * bundle before the dialog is shown.
 */
package com.norletix.go_app.views.dialog.select.types.fuel_unit

import android.os.Bundle
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.fuel_unit.FuelUnitRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SelectFuelUnitDialogFragment : Hilt_SelectFuelUnitDialogFragment() {

  // An item is shown as selected when an item with the same id is among the selected items
  override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems ->
    SingleLineViewHolder.Model(
      selectable.displayText(),
      selectedItems.firstOrNull { it.id() == selectable.id() } != null
    )
  }

  /**
   * This getter has no backing field, so each read builds a new FuelUnitRepository instead of
   * reusing one instance.
   */
  override val selectableRepository: SelectableRepository get() = FuelUnitRepository()

  override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = SingleLineSingleSelectRecyclerViewAdapter(this)

  override val selectionType get() = SelectableViewModel.SelectionType.SINGLE_SELECT

  companion object {
    const val TAG = "SelectFuelUnitDialog"

    /**
     * The lists are taken as ArrayList because the Bundle put calls need that type. A null
     * selectedItems is stored as given, with no placeholder item.
     */
    fun newInstance(
      titleResourceId: Int,
      key: String,
      selectedItems: ArrayList<Selectable>?,
      searchKey: Searchable.Query,
      queryMap: ArrayList<Searchable.QueryMap>,
      listener: SingleSelectableItemListener?
    ): SelectFuelUnitDialogFragment {
      val f = SelectFuelUnitDialogFragment()
      val args = Bundle()
      args.putString("com.norletix.go_app.key", key)
      args.putParcelableArrayList("com.norletix.go_app.query", queryMap)
      args.putParcelable("com.norletix.go_app.query_key", searchKey)
      args.putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
      args.putInt("com.norletix.go_app.toolbar_title", titleResourceId)
      f.arguments = args
      // The listener is kept in a field, not in the bundle, so only this instance carries it.
      f.singleSelectListener = listener
      return f
    }
  }
}
