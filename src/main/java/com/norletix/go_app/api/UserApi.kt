/*
 * Retrofit endpoints for the current user's account: fetching it, changing the password,
 * requesting reset instructions and updating the profile.
 */
package com.norletix.go_app.api

import com.norletix.go_app.models.user.User
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT

interface UserApi {

    @GET("/api/v1/users/me")
    suspend fun getMe(): User

    @PUT("/api/v1/users/me/password")
    suspend fun updatePassword(@Body user: User)

    /**
     * Response<Void> lets callers check the status of this request without parsing any body.
     */
    @POST("/api/v1/users/send_password_reset_instructions")
    suspend fun sendPasswordResetInstructions(@Body user: User): Response<Void>

    @PATCH("/api/v1/profile/update")
    suspend fun updateProfile(@Body user: User): User
}
