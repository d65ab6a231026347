package com.norletix.go_app.repositories.vehicle

import com.norletix.go_app.core.data.cache.CachedPage
import com.norletix.go_app.core.data.repository.CacheRepository
import com.norletix.go_app.models.vehicle.Vehicle
import com.google.gson.reflect.TypeToken

// Helper for GSON type token
internal class VehiclePageCacheTypeToken :
    TypeToken<CacheRepository.CacheValue<CachedPage<Vehicle>?>>()
