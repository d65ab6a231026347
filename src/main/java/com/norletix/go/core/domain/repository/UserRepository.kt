package com.norletix.go.core.domain.repository

import com.norletix.go.common.model.User

interface UserRepository {
    /**
     * Gets the current user's data.
     */
    suspend fun getUser(): User

    /**
     * Resends the confirmation instructions to the given email.
     */
    suspend fun sendConfirmationInstructions(email: String)

    /**
     * Sends password reset instructions for the given user.
     * @return true if the request was successful
    */
    suspend fun sendPasswordResetInstructions(user: User): Boolean

    /**
     * Updates the user's password.
     */
    suspend fun updatePassword(user: User)

    /**
     * Updates the user's profile and returns the user as given back by the data source.
     */
    suspend fun updateUser(user: User): User
}
