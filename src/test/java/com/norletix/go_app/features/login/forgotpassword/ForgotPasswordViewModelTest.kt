/*
 * Builds the real user use cases and UserRepositoryImpl over a fake UserApi, sends
 * ForgotPasswordViewModel one Request event, idles the main looper and reads the resulting state.
 * The fake's status picks the reply: null throws an IOException, 200 succeeds and any other code
 * is an HTTP error with an empty body. Success must end in Sent. Both kinds of failure must end in
 * Error holding the typed address.
 */
package com.norletix.go_app.features.login.forgotpassword

import android.app.Application
import android.os.Looper
import com.norletix.go.core.data.remote.UserApi
import com.norletix.go.core.data.remote.dto.UserDto
import com.norletix.go.core.data.repository.UserRepositoryImpl
import com.norletix.go.core.domain.usecase.user.GetUser
import com.norletix.go.core.domain.usecase.user.SendConfirmationInstructions
import com.norletix.go.core.domain.usecase.user.SendPasswordResetInstructions
import com.norletix.go.core.domain.usecase.user.UpdatePassword
import com.norletix.go.core.domain.usecase.user.UpdateUser
import com.norletix.go.core.domain.usecase.user.UserUseCases
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/** Sign-in, forgot password: the reset request for the typed address, through the user use cases and repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForgotPasswordViewModelTest {
    private class FakeApi(val status: Int?) : UserApi {
        /**
         * Records the address of each reset request, showing that the typed text reaches the API.
         */
        val asked = mutableListOf<String?>()
        override suspend fun updatePassword(user: UserDto) = Unit
        override suspend fun updateProfile(user: UserDto) = user
        override suspend fun getMe() = UserDto(id = 1)
        override suspend fun sendConfirmationInstructions(email: String): Response<Void?> = Response.success(null)
        override suspend fun sendPasswordResetInstructions(user: UserDto): Response<Void?> {
            asked += user.email
            return when (status) {
                null -> throw java.io.IOException("offline")
                200 -> Response.success(null)
                else -> Response.error(status, "".toResponseBody())
            }
        }
    }

    /**
     * Builds a fresh stack for each call, so the cases share no state. Returns the fake for its
     * log, plus the final state.
     */
    private fun request(status: Int?): Pair<FakeApi, ForgotPasswordContract.State> {
        val api = FakeApi(status)
        val repository = UserRepositoryImpl(api)
        val useCases = UserUseCases(
            GetUser(repository), SendPasswordResetInstructions(repository), UpdateUser(repository),
            UpdatePassword(repository), SendConfirmationInstructions(repository),
        )
        val vm = ForgotPasswordViewModel(useCases)
        vm.onEvent(ForgotPasswordContract.Event.Request("driver@example.com"))
        // Runs the work queued on the main looper, so the state is read only after the request has
        // been handled.
        shadowOf(Looper.getMainLooper()).idle()
        return api to vm.state.value
    }

    @Test
    fun resetMailForTheTypedAddressEndsSent() {
        val (api, state) = request(200)
        assertEquals(listOf<String?>("driver@example.com"), api.asked)
        assertEquals(ForgotPasswordContract.State.Sent, state)
    }

    @Test
    fun refusalOrNetworkFailureKeepsTheAddressForARetry() {
        assertEquals(ForgotPasswordContract.State.Error("driver@example.com"), request(404).second)
        assertEquals(ForgotPasswordContract.State.Error("driver@example.com"), request(null).second)
    }
}
