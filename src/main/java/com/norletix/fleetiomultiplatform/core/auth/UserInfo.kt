/*
 * Serializable login and password pair, which Credentials nests under the key user.
 */
package com.norletix.fleetiomultiplatform.core.auth

import kotlinx.serialization.Serializable

@Serializable
data class UserInfo(val login: String, val password: String)
