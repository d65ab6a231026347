/*
 * Wraps a vehicle network state in a SingularEvent; as a function object it can be passed directly
 * wherever a mapping function is expected.
 */
package com.norletix.go_app.view_models.home

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.SingularEvent
import com.norletix.go_app.models.vehicle.Vehicle

internal object VehicleUpdatedEvent : (NetworkState<Vehicle>) -> SingularEvent<NetworkState<Vehicle>> {
    override fun invoke(networkState: NetworkState<Vehicle>) = SingularEvent(networkState)
}
