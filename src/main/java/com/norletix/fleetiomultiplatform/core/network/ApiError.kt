package com.norletix.fleetiomultiplatform.core.network

/**
 * An HTTP status (or an internal code such as 8001 for a body that could not be decoded) with its text.
 */
data class ApiError(
    val code: Int,
    val message: String
)
