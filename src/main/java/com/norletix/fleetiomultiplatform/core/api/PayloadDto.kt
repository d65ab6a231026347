package com.norletix.fleetiomultiplatform.core.api

import kotlinx.serialization.Serializable

/**
 * One captured HTTP exchange, as the network inspector sends it on: request and response bodies
 * are Base64 text, their sizes counted before encoding, and the two times are epoch milliseconds
 * (request start and response received). Property names are the wire names.
 */
@Serializable
data class PayloadDto(
    val url: String,
    val method: String,
    val headers: Map<String, String> = emptyMap(),
    val body: String? = null,
    val body_size: Long = 0,
    val response_body: String? = null,
    val response_body_size: Long = 0,
    val response_headers: Map<String, String> = emptyMap(),
    val timestamp: Long,
    val received: Long,
)
