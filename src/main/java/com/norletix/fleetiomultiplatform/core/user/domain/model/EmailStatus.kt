package com.norletix.fleetiomultiplatform.core.user.domain.model

/**
 * What the email notification toggle can show for the signed-in user: the confirmed address
 * ([ToggleWithMessage]), an address still waiting for confirmation ([ToggleWithError]), no address
 * yet loaded ([ToggleLoading]), or no user at all ([ToggleEmpty]).
 */
sealed class EmailStatus {
    data class ToggleWithMessage(val message: String) : EmailStatus()

    data class ToggleWithError(val error: String) : EmailStatus()

    data object ToggleLoading : EmailStatus()

    data object ToggleEmpty : EmailStatus()
}
