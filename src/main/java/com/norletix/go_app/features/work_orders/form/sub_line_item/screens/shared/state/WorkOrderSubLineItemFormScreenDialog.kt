/*
 * A closed set of four dialog kinds; each is a stateless data object, so callers can match them
 * exhaustively with when and compare by equality.
 */
package com.norletix.go_app.features.work_orders.form.sub_line_item.screens.shared.state

sealed class WorkOrderSubLineItemFormScreenDialog {
    data object CancelDialog : WorkOrderSubLineItemFormScreenDialog()
    data object HoursDisabled : WorkOrderSubLineItemFormScreenDialog()
    data object ConfirmDelete : WorkOrderSubLineItemFormScreenDialog()
    data object DeleteDisabled : WorkOrderSubLineItemFormScreenDialog()
}
