/*
 * Adapts an event sink into a callback that takes a selector sheet option. It wraps each chosen
 * option in OnOptionClicked before sending it on.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.list

import com.norletix.go_app.views.compose.selection.SelectorSheetOption

internal class OptionSelectedHandler(
    private val event: (WorkOrdersListEvent) -> Unit,
) : (SelectorSheetOption) -> Unit {

    override fun invoke(option: SelectorSheetOption) {
        event(WorkOrdersListEvent.OnOptionClicked(option))
    }
}
