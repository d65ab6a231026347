/*
 * Defines the navigation routes for the work order list and search screens.
 */
package com.norletix.go_app.features.work_ordersv2.presentation.util

sealed class Screen(val route: String) {
    object WorkOrdersScreen: Screen("work_orders_screen/vehicle_id/vehicle_name")
    object SearchScreen: Screen("work_order_search_screen/vehicle_id")
}
