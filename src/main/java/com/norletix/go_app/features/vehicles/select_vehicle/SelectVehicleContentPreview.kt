/*
 * Renders SelectVehicleContent with fixed sample data for a preview. It passes two assigned
 * vehicles as a loaded NetworkState, twenty vehicles as one static PagingData page, an empty query
 * and an event handler that does nothing.
 */
package com.norletix.go_app.features.vehicles.select_vehicle

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.vehicle.Vehicle

import kotlinx.coroutines.flow.flowOf

object SelectVehicleContentPreview {
    /**
     * The invoke operator lets callers write SelectVehicleContentPreview() as if it were a
     * composable function.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke() {
        // Every sample vehicle is identical. The paged list goes through collectAsLazyPagingItems,
        // which is itself composable, so it is built during composition.
        SelectVehicleContent(
            query = "",
            assignedVehicles = NetworkState.Success(
                (1..2).map { Vehicle(
                    make = "Ford",
                    model = "F-150",
                    name = "Utility Truck 498290",
                    vehicleTypeName = "Truck",
                    year = 2019,
                    driver = Contact()
                ) }
            ),
            vehicles = (1..20)
                .map { Vehicle(
                    make = "Ford",
                    model = "F-150",
                    name = "Utility Truck 498290",
                    vehicleTypeName = "Truck",
                    year = 2019,
                    driver = Contact()
                ) }
                .let { flowOf(PagingData.from(it)).collectAsLazyPagingItems() },
            onEvent = { }
        )
    }
}
