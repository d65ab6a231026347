/*
 * Configures the shared selection dialog for picking one inventory adjustment reason, shown as
 * single-line rows, where choosing none is always allowed. Items come from an injected repository,
 * so Hilt must set the lateinit field before the base class reads selectableRepository.
 * newInstance builds the arguments bundle inside apply, using the same keys as the fuel unit and
 * group dialogs, and then attaches the listener.
 */
package com.norletix.go_app.views.dialog.select.types.inventory_adjustment_reason

import android.os.Bundle
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.repositories.SelectableRepository
import com.norletix.go_app.repositories.inventory_adjustment_reason.InventoryAdjustmentReasonRepository
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SelectableViewModel
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.dialog.select.list.single_line.SingleLineViewHolder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.SingleLineSingleSelectRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SelectInventoryAdjustmentReasonDialogFragment :
  Hilt_SelectInventoryAdjustmentReasonDialogFragment(), SelectViewHolderListener {

  @Inject
  lateinit var inventoryAdjustmentReasonRepository: InventoryAdjustmentReasonRepository

  // An item is shown as selected when an item with the same id is among the selected items
  override val convertToListData: (Selectable, List<Selectable>) -> ListData = { selectable, selectedItems ->
    SingleLineViewHolder.Model(
      selectable.displayText(),
      selectedItems.firstOrNull { it.id() == selectable.id() } != null
    )
  }

  override val selectableRepository: SelectableRepository get() = inventoryAdjustmentReasonRepository

  override fun createAdapter(): ListItemRecyclerViewAdapter<ListData> = SingleLineSingleSelectRecyclerViewAdapter(this)

  /**
   * This is fixed at SINGLE_SELECT_NONEABLE, unlike the group dialog, where the caller's noneable
   * argument decides.
   */
  override val selectionType get() = SelectableViewModel.SelectionType.SINGLE_SELECT_NONEABLE

  companion object {
    const val TAG = "SelectedInventoryAdjustmentReasonDialog"

    fun newInstance(
      titleResourceId: Int,
      key: String,
      selectedItems: ArrayList<Selectable>?,
      searchKey: Searchable.Query,
      queryMap: ArrayList<Searchable.QueryMap>,
      listener: SingleSelectableItemListener?
    ): SelectInventoryAdjustmentReasonDialogFragment {
      val f = SelectInventoryAdjustmentReasonDialogFragment()
      f.arguments = Bundle().apply {
        putString("com.norletix.go_app.key", key)
        putParcelableArrayList("com.norletix.go_app.query", queryMap)
        putParcelable("com.norletix.go_app.query_key", searchKey)
        // The caller's list is stored as given, null included, without the None placeholder that
        // the group dialog adds.
        putParcelableArrayList("com.norletix.go_app.selected_ids", selectedItems)
        putInt("com.norletix.go_app.toolbar_title", titleResourceId)
      }
      // The listener is set after the arguments and only as a field, so it is not part of what the
      // bundle carries.
      f.singleSelectListener = listener
      return f
    }
  }
}
