package com.norletix.go.core.data.repository

import com.norletix.go.common.model.User
import com.norletix.go.core.data.mapper.toDto
import com.norletix.go.core.data.mapper.toUser
import com.norletix.go.core.data.remote.UserApi
import com.norletix.go.core.domain.repository.UserRepository
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Responsible for getting and updating user-related data through the remote API.
 */
class UserRepositoryImpl @Inject constructor(private val userApi: UserApi) : UserRepository {
    /**
     * Gets the user data from the remote API.
     */
    override suspend fun getUser(): User = userApi.getMe().toUser()

    /**
     * Resends the confirmation instructions to the given email. A response that is not successful
     * throws HttpException, so callers do not report the instructions as sent.
     */
    override suspend fun sendConfirmationInstructions(email: String) {
        val response = userApi.sendConfirmationInstructions(email)
        if (!response.isSuccessful) throw HttpException(response)
    }

    override suspend fun sendPasswordResetInstructions(user: User): Boolean {
        // Only this call reports the outcome; a response that is not successful gives false.
        val response = userApi.sendPasswordResetInstructions(user.toDto())
        return response.isSuccessful
    }

    /**
     * The API's reply is discarded, so callers get no success flag here.
     */
    override suspend fun updatePassword(user: User) {
        userApi.updatePassword(user.toDto())
    }

    /**
     * Returns the user built from the API's reply rather than the argument, so callers see the
     * stored values.
     */
    override suspend fun updateUser(user: User): User {
        val userDto = user.toDto()
        return userApi.updateProfile(userDto).toUser()
    }
}
