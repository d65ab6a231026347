/*
 * Defines the route strings for the work orders list and search screens, built from the NavParams
 * names.
 */
package com.norletix.go_app.features.work_orders.list.presentation.util

sealed class Screen(val route: String) {

    object WorkOrdersScreen: Screen("work_orders_screen/${NavParams.VEHICLE_ID}/${NavParams.VEHICLE_NAME}")

    object SearchScreen: Screen("work_order_search_screen/${NavParams.VEHICLE_ID}")
}
