/*
 * Returns no cached vehicle page; the function always yields null.
 */
package com.norletix.go_app.repositories.vehicle

import com.norletix.go_app.core.data.cache.CachedPage
import com.norletix.go_app.models.vehicle.Vehicle

internal suspend fun fetchCachedPage(): CachedPage<Vehicle>? {
    return null
}
