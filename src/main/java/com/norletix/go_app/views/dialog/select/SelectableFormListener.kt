/*
 * Callback invoked with a Selectable item after it has been saved.
 */
package com.norletix.go_app.views.dialog.select

import com.norletix.go.common.model.Selectable

interface SelectableFormListener {
    fun newSelectableItemSaved(selectableItem: Selectable)
}
