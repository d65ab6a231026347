package com.norletix.go.core.domain.usecase.user

import com.norletix.go.common.model.User
import com.norletix.go.core.domain.repository.UserRepository
import javax.inject.Inject

/**
 * This use case is responsible for updating the user's information in the repository.
 * It takes a [User] object as a parameter and delegates the update operation to the [UserRepository].
 */
class UpdateUser @Inject constructor(private val userRepository: UserRepository) {
    /**
     * Use the returned user rather than the argument, as it reflects what the repository stored.
     */
    suspend operator fun invoke(user: User): User = userRepository.updateUser(user)
}
