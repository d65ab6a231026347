package com.norletix.go.core.domain.usecase.user

import com.norletix.go.common.model.User
import com.norletix.go.core.domain.repository.UserRepository
import javax.inject.Inject

/**
 * Updates the user's password in the repository.
 * @param user The user object containing the new password.
 */
class UpdatePassword @Inject constructor(private val userRepository: UserRepository) {
    /**
     * Returns Unit, unlike SendPasswordResetInstructions, so there is no success flag.
     */
    suspend operator fun invoke(user: User) = userRepository.updatePassword(user)
}
