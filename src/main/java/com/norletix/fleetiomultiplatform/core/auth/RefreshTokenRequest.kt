/*
 * Serializable body with one refresh token, written under the key refresh_token rather than
 * refreshToken.
 */
package com.norletix.fleetiomultiplatform.core.auth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RefreshTokenRequest(@SerialName("refresh_token") val refreshToken: String)
