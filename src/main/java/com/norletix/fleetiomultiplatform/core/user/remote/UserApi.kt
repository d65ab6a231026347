/*
 * Ktor type-safe resource mapping requests to the /api/v1/users/me path.
 */
package com.norletix.fleetiomultiplatform.core.user.remote

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

object UserApi {
    @Serializable
    @Resource("/api/v1/users/me")
    class Me
}
