package com.norletix.go.core.domain.usecase.user

import com.norletix.go.core.domain.repository.UserRepository
import javax.inject.Inject

/**
 * Use case to resend confirmation instructions.
 * It retrieves the user's unconfirmed email and sends the confirmation instructions to that email.
 */
class SendConfirmationInstructions @Inject constructor(private val userRepository: UserRepository) {
    /**
     * Resends confirmation instructions to the user's unconfirmed email.
     * @throws IllegalStateException if the unconfirmed email is not available.
     */
    suspend operator fun invoke() {
        // The user is fetched on every call so the current unconfirmed email is used; if it is
        // null, nothing is sent.
        val user = userRepository.getUser()
        userRepository.sendConfirmationInstructions(
            email = user.unconfirmedEmail ?: error("User unconfirmed email is null")
        )
    }
}
