/*
 * Remote vehicle fetch that always returns null, so emitVehiclesFromRemote emits nothing.
 */
package com.norletix.go_app.repositories.vehicle

import com.norletix.go_app.models.vehicle.Vehicle

internal suspend fun emptyVehiclesRemote(): List<Vehicle>? = null
