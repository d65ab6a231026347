/*
 * Thin suspend wrappers over UserApi for the signed-in user. A password-reset request reports only
 * whether the response succeeded, and updatePassword returns nothing to its caller.
 */
package com.norletix.go_app.repositories.user

import com.norletix.go_app.api.UserApi
import com.norletix.go_app.models.user.User
import javax.inject.Inject

class UserRepository @Inject constructor(private val api: UserApi) {
    suspend fun getMe() = api.getMe()

    suspend fun sendPasswordResetInstructions(user: User) = api.sendPasswordResetInstructions(user).isSuccessful

    suspend fun updateUser(user: User) = api.updateProfile(user)

    suspend fun updatePassword(user: User) {
        api.updatePassword(user)
    }
}
