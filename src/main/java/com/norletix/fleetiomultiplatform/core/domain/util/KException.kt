/*
 * Plain data holder pairing an error code with its message.
 */
package com.norletix.fleetiomultiplatform.core.domain.util

data class KException(
    val code: Int,
    val message: String
)
