package com.norletix.go.core.domain.usecase.user

import javax.inject.Inject

/**
 * This data class bundles all user-related use cases into a single unit.
 */
data class UserUseCases @Inject constructor(
    val getUser: GetUser,
    val sendPasswordResetInstructions: SendPasswordResetInstructions,
    val updateUser: UpdateUser,
    val updatePassword: UpdatePassword,
    val sendConfirmationInstructions: SendConfirmationInstructions
)
