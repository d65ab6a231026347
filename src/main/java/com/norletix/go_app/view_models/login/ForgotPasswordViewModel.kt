/*
 * Sends password reset instructions for an email and reports progress as network states.
 * sendPasswordResetInstructions wraps the email in a User and sets it as the trigger; the
 * switchMap then starts a liveData block that emits Loading and afterwards either Success or
 * Error.
 */
package com.norletix.go_app.view_models.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.norletix.go.common.global.utils.coroutines.runSuspendCatching
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.user.User
import com.norletix.go_app.repositories.user.UserRepository
import com.norletix.go_app.view_models.appRepositories
import timber.log.Timber

class ForgotPasswordViewModel : ViewModel() {

    private val userRepository = UserRepository(appRepositories().userApi)
    private val sendingPasswordResetInstructions = MutableLiveData<User>()
    val passwordResetInstructionsSent: LiveData<NetworkState<Void>> =
        sendingPasswordResetInstructions.switchMap { user ->
            liveData {
                emit(NetworkState.Loading())
                // A thrown failure is logged and counted as false, so an exception and a false
                // reply from the repository both end as Error with no details.
                val sent = runSuspendCatching { userRepository.sendPasswordResetInstructions(user) }
                    .onFailure { Timber.e(it) }
                    .getOrDefault(false)
                emit(if (sent) NetworkState.Success() else NetworkState.Error(null))
            }
        }

    fun sendPasswordResetInstructions(email: String) {
        val user = User(email = email)
        sendingPasswordResetInstructions.value = user
    }

}
