/*
 * Retrofit interface that posts one feedback DTO as the request body, from a suspend call that
 * returns nothing.
 */
package com.norletix.go.appfeedback.data.api

import com.norletix.go.appfeedback.data.model.GoAppFeedbackDto
import retrofit2.http.Body
import retrofit2.http.POST

interface AppFeedbackChannelApi {

    /**
     * The leading slash resolves against the host, dropping any path in the Retrofit base URL.
     */
    @POST("/api/v1/go_app_feedback")
    suspend fun submitGoAppFeedback(@Body feedback: GoAppFeedbackDto)
}
