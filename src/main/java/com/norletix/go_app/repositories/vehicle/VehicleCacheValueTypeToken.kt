/*
 * Gson type token for the cached vehicle list, so the generic type survives erasure during
 * deserialization.
 */
package com.norletix.go_app.repositories.vehicle

import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.models.vehicle.Vehicle
import com.google.gson.reflect.TypeToken

internal class VehicleCacheValueTypeToken : TypeToken<CacheRepository.CacheValue<List<Vehicle>>>()
