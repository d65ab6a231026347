/*
 * Runs a remote vehicle fetch and emits its outcome as a Resource on the given flow collector.
 */
package com.norletix.go_app.repositories.vehicle

import com.norletix.go_app.core.data.remote.wrapper.Resource
import com.norletix.go_app.models.vehicle.Vehicle
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun emitVehiclesFromRemote(
    fromRemote: suspend () -> List<Vehicle>?,
    flow: FlowCollector<Resource<List<Vehicle>?>>,
) {
    // A thrown error becomes Resource.Error, and a null result emits nothing at all.
    runCatching { fromRemote() }
        .onFailure { error -> flow.emit(Resource.Error(error)) }
        .onSuccess { data -> if (data != null) flow.emit(Resource.Success(data)) }
}
