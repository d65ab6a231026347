package com.norletix.go_app.view_models.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.user.User
import com.norletix.go_app.repositories.user.UserRepository

class ForgotPasswordViewModel : ViewModel() {

    private val userRepository = UserRepository()
    private val sendingPasswordResetInstructions = MutableLiveData<User>()
    /**
     * Each posted User starts a new request. switchMap stops relaying the previous request's
     * result.
     */
    val passwordResetInstructionsSent: LiveData<NetworkState<Void>> =
        sendingPasswordResetInstructions.switchMap { user ->
            userRepository.sendPasswordResetInstructions(user)
        }

    fun sendPasswordResetInstructions(email: String) {
        val user = User(email = email)
        sendingPasswordResetInstructions.value = user
    }

}
