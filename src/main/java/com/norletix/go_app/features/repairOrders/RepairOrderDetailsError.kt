/*
 * Closed set of three singleton error cases, matchable exhaustively in a when expression.
 */
package com.norletix.go_app.features.repairOrders

sealed class RepairOrderDetailsError {
    data object DetailsError : RepairOrderDetailsError()
    data object RepairOrderError : RepairOrderDetailsError()
    data object ShopError : RepairOrderDetailsError()
}
