/*
 * Callback that receives a dialog key together with the list of selected items.
 */
package com.norletix.go_app.views.dialog.select

import com.norletix.go.common.model.Selectable

interface MultiSelectableItemListener {
    fun onItemsSelected(key: String, selectedItems: List<Selectable>)
}
