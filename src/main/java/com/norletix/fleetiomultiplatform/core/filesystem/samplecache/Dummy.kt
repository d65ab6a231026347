/*
 * Holds an integer id plus first and last name as an immutable value.
 */
package com.norletix.fleetiomultiplatform.core.filesystem.samplecache

import kotlinx.serialization.Serializable

/**
 * Makes kotlinx.serialization generate a serializer for encoding and decoding instances.
 */
@Serializable
data class Dummy(
    val id: Int,
    val firstName: String,
    val lastName: String
)
