/*
 * Wraps the view model's stopInProgressWork as a zero-argument function; invoking the instance
 * calls it.
 */
package com.norletix.go_app.features.work_orders.detail

import com.norletix.go_app.view_models.work_order.detail.WorkOrderDetailViewModel

private class StopInProgressWork2(private val viewModel: WorkOrderDetailViewModel) :
    () -> Unit by viewModel::stopInProgressWork
