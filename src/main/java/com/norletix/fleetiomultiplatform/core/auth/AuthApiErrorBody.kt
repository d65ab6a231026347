/*
 * Serializable holder for one error string, encoded under the key error.
 */
package com.norletix.fleetiomultiplatform.core.auth

import kotlinx.serialization.Serializable

@Serializable
internal data class AuthApiErrorBody(val error: String)
