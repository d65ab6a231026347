/*
 * Events for adding a part to a work order, sealed into work-order list, service-task list and
 * form families, so a when over any level can be exhaustive.
 */
package com.norletix.go_app.features.parts.addPartToWorkOrder

sealed class Event {
    sealed class WorkOrderList: Event() {
        data class Search(val query: String?) : WorkOrderList()
        data class Selected(val workOrder: DisplayWorkOrder) : WorkOrderList()
        data class Done(val workOrder: DisplayWorkOrder?) : WorkOrderList()
        object Back : WorkOrderList()
    }

    sealed class ServiceTaskList: Event() {
        data class Search(val query: String?) : ServiceTaskList()
        data class Selected(val serviceTask: DisplayServiceTask?) : ServiceTaskList()
        data class Done(val serviceTask: DisplayServiceTask?) : ServiceTaskList()
        object Back : ServiceTaskList()
    }

    sealed class Form : Event() {
        data class UpdateQuantity(val quantity: Double) : Form()
        data class UpdateInventoryAdjustment(val enabled: Boolean) : Form()
        /**
         * Cost is in whole cents; as a plain class it compares by identity, unlike its data-class
         * siblings.
         */
        class UpdateUnitCost(val unitCostCents: Int) : Form()
        object TappedServiceTask : Form()
        object TappedWorkOrder : Form()
        object Save : Form()
        object DismissAlert : Form()
    }

    /**
     * Sits outside Form, so it matches none of the Form branches.
     */
    object Saved : Event()
}
