package com.norletix.fleetiomultiplatform.core.user.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user as /api/v1/users/me returns it. [unconfirmedEmail] holds an address that was
 * changed but not yet confirmed; [confirmedAt] is null until the user confirms any address.
 */
@Serializable
data class User(
    val id: Int? = null,
    val username: String? = null,
    val email: String? = null,
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    @SerialName("confirmed_at")
    val confirmedAt: String? = null,
    @SerialName("unconfirmed_email")
    val unconfirmedEmail: String? = null,
)
