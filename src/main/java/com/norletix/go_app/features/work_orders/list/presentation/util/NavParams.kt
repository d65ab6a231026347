/*
 * Keys for the vehicle arguments that Screen builds into its navigation route strings.
 */
package com.norletix.go_app.features.work_orders.list.presentation.util

object NavParams {
    const val VEHICLE_NAME = "vehicle_name"
    const val VEHICLE_ID = "vehicle_id"
}
