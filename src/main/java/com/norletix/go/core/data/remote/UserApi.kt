/*
 * Declares Retrofit suspend endpoints for user account operations. Each path starts with a slash,
 * so Retrofit resolves it from the host root and ignores any path in the base URL.
 */
package com.norletix.go.core.data.remote

import com.norletix.go.core.data.remote.dto.UserDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The two Response-returning calls leave status checks to the caller, while the rest throw on a
 * non-2xx reply.
 */
interface UserApi {
    @PUT("/api/v1/users/me/password")
    suspend fun updatePassword(@Body user: UserDto)

    @PATCH("/api/v1/profile/update")
    suspend fun updateProfile(@Body user: UserDto): UserDto

    @GET("/api/v1/users/me")
    suspend fun getMe(): UserDto

    @POST("/api/v1/users/send_confirmation_instructions")
    suspend fun sendConfirmationInstructions(@Query("email") email: String): Response<Void?>

    @POST("/api/v1/users/send_password_reset_instructions")
    suspend fun sendPasswordResetInstructions(@Body user: UserDto): Response<Void?>
}
