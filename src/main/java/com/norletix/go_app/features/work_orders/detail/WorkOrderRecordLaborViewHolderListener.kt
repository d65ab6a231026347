/*
 * Receives the start and stop clicks from the labor row's buttons.
 */
package com.norletix.go_app.features.work_orders.detail

interface WorkOrderRecordLaborViewHolderListener {
    fun startWork()

    fun stopWork()
}
