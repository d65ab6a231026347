package com.norletix.go.core.domain.usecase.user

import com.norletix.go.common.model.User
import com.norletix.go.core.domain.repository.UserRepository
import javax.inject.Inject

/**
 * This use case sends password reset instructions for the given user through the repository.
 * Invoking it returns true if the request was successful, false otherwise.
 */
class SendPasswordResetInstructions @Inject constructor(private val userRepository: UserRepository) {
    /**
     * Callers must check the result, since an unsuccessful request is reported as false.
     */
    suspend operator fun invoke(user: User): Boolean = userRepository.sendPasswordResetInstructions(user)
}
