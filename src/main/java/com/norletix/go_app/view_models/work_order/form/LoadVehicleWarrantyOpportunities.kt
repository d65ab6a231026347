/*
 * Requests vehicle warranty opportunities, based on the current editable work order.
 */
package com.norletix.go_app.view_models.work_order.form

private suspend fun WorkOrderFormViewModel.loadVehicleWarrantyOpportunities() {
    fetchVehicleWarrantyOpportunities(editableWorkOrder)
}
