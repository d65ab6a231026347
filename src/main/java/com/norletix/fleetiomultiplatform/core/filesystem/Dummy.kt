/*
 * Serializable id-and-name record that the JSON cache writes and reads back.
 */
package com.norletix.fleetiomultiplatform.core.filesystem

import kotlinx.serialization.Serializable

@Serializable
internal data class Dummy(val id: Int, val firstName: String, val lastName: String)
