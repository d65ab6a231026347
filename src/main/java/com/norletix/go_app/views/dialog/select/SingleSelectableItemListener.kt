/*
 * Callback that receives the single selection chosen in a dialog, keyed.
 */
package com.norletix.go_app.views.dialog.select

import com.norletix.go.common.model.Selectable

interface SingleSelectableItemListener {
    fun onItemSelected(key: String, selectedItem: Selectable?)
}
