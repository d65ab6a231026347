/*
 * Serializable wrapper that nests a single UserInfo under the key user.
 */
package com.norletix.fleetiomultiplatform.core.auth

import kotlinx.serialization.Serializable

@Serializable
data class Credentials(val user: UserInfo)
