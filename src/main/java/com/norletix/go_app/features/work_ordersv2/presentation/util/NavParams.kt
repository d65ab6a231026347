/*
 * Holds the names of the vehicle id and vehicle name navigation arguments.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.util

object NavParams {
    const val VEHICLE_ID = "vehicle_id"
    const val VEHICLE_NAME = "vehicle_name"
}
