package com.norletix.go.core.domain.usecase.user

import com.norletix.go.common.model.User
import com.norletix.go.core.domain.repository.UserRepository
import javax.inject.Inject

/**
 * Fetches the current user.
 */
class GetUser @Inject constructor(private val userRepository: UserRepository) {
    /**
     * Gets the current user from the repository.
     * @return the current user.
     */
    suspend operator fun invoke(): User = userRepository.getUser()
}
