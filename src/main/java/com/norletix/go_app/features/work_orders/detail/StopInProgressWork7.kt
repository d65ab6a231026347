/*
 * Exposes stopInProgressWork on the view model given at construction as a zero-argument function.
 */
package com.norletix.go_app.features.work_orders.detail

import com.norletix.go_app.view_models.work_order.detail.WorkOrderDetailViewModel

private class StopInProgressWork7(private val viewModel: WorkOrderDetailViewModel) :
    () -> Unit by viewModel::stopInProgressWork
