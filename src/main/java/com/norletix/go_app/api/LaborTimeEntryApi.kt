/*
 * Sends one bodiless PUT to stop in-progress labor time entries.
 */
package com.norletix.go_app.api

import retrofit2.http.PUT

interface LaborTimeEntryApi {
    @PUT("/api/v1/labor_time_entries/stop_in_progress")
    suspend fun put()
}
