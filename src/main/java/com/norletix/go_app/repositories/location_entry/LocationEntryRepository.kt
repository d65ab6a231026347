/*
 * Creates a location entry through the API from a coroutine and returns whatever the API gives
 * back, which may be null.
 */
package com.norletix.go_app.repositories.location_entry

import com.norletix.go_app.api.LocationEntryApi
import com.norletix.go_app.models.location_entry.LocationEntry
import javax.inject.Inject

class LocationEntryRepository @Inject constructor(private val locationEntryApi: LocationEntryApi) {
    suspend fun create(locationEntry: LocationEntry): LocationEntry? {
        return locationEntryApi.create(locationEntry)
    }
}
