/*
 * Runs the UpdateUser and SendPasswordResetInstructions use cases over the real
 * UserRepositoryImpl, with a test UserApi as the only outside piece. The API records every DTO it
 * is sent and answers a profile update with that DTO carrying a fixed updatedAt, so a returned
 * value can be told apart from the input. The reset answer is set per instance: 200 gives a
 * successful Retrofit response, and any other code gives an error response with an empty body.
 */
package com.norletix.go.core.domain.usecase.user

import com.norletix.go.common.model.User
import com.norletix.go.core.data.remote.UserApi
import com.norletix.go.core.data.remote.dto.UserDto
import com.norletix.go.core.data.repository.UserRepositoryImpl
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Response

/** Settings / profile: updating the user and asking for a password reset through the real repository. */
class UserUseCasesTest {
    /** Outer boundary: the user API. The server answers a profile update with its stored copy. */
    private class FakeApi(val resetStatus: Int = 200) : UserApi {
        val sent = mutableListOf<UserDto>()
        override suspend fun updatePassword(user: UserDto) { sent += user }
        override suspend fun updateProfile(user: UserDto) = user.copy(updatedAt = "2026-12-17").also { sent += user }
        override suspend fun getMe() = UserDto(id = 1, email = "a@b.c")
        override suspend fun sendConfirmationInstructions(email: String): Response<Void?> = Response.success(null)
        override suspend fun sendPasswordResetInstructions(user: UserDto): Response<Void?> =
            if (resetStatus == 200) Response.success(null) else Response.error(resetStatus, "".toResponseBody())
    }

    @Test
    fun updateUserSendsProfileAndReturnsServerCopy() = runBlocking {
        val api = FakeApi()
        val user = User(id = 4, firstName = "Ana", timeZoneName = "UTC", timeZoneOffsetInSeconds = 3600, fuelEconomyUnits = "mpg_us")
        val stored = UpdateUser(UserRepositoryImpl(api))(user)
        // single() also fails if the update sent zero DTOs or several.
        val sent = api.sent.single()
        assertEquals("Ana", sent.firstName)
        assertEquals(3600, sent.timeZoneOffsetInSeconds)
        assertEquals("mpg_us", sent.fuelEconomyUnits)
        // Equality with the input plus the server's updatedAt shows that the use case returns the
        // mapped reply, not the user it was given.
        assertEquals(user.copy(updatedAt = "2026-12-17"), stored)
    }

    @Test
    fun passwordResetReportsServerOutcome() = runBlocking {
        assertTrue(SendPasswordResetInstructions(UserRepositoryImpl(FakeApi()))(User(email = "a@b.c")))
        // A 422 reply is reported as false instead of being thrown.
        assertFalse(SendPasswordResetInstructions(UserRepositoryImpl(FakeApi(422)))(User(email = "a@b.c")))
    }
}
