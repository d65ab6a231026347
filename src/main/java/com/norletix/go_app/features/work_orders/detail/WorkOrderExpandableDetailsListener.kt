/*
 * Extends the expandable details callbacks with a request to view the vehicle profile.
 */
package com.norletix.go_app.features.work_orders.detail

import com.norletix.go_app.views.list.details.expandable.ExpandableDetailsListener

interface WorkOrderExpandableDetailsListener : ExpandableDetailsListener {
    fun viewVehicleProfile()
}
