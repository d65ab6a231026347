/*
 * Posts a location entry and suspends until the server returns the created LocationEntry.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.location_entry.LocationEntry
import retrofit2.http.Body
import retrofit2.http.POST

interface LocationEntryApi {
    @POST("/api/v1/location_entries")
    suspend fun create(@Body locationEntry: LocationEntry): LocationEntry
}
