/*
 * Models each input a categorization selector view model can receive as one subtype, so a when
 * over this sealed class must cover every case; only QueryChanged and SelectedCategorizationItem
 * carry data.
 */
package com.norletix.go_app.view_models.vmrs

import com.norletix.go_app.models.vmrs.CategorizationItem

sealed class CategorizationSelectorEvent {
    data object DoneClicked : CategorizationSelectorEvent()
    data class QueryChanged(val query: String) : CategorizationSelectorEvent()
    data class SelectedCategorizationItem(val item: CategorizationItem) : CategorizationSelectorEvent()
    data object GoBack : CategorizationSelectorEvent()
    data object GoForward : CategorizationSelectorEvent()
    data object ClearSelection: CategorizationSelectorEvent()
    data object Close: CategorizationSelectorEvent()
}
