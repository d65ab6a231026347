/*
 * Holds one service task as a serializable record with a required id and an optional name and
 * description.
 */
package com.norletix.fleetiomultiplatform.deeplinking.records

import kotlinx.serialization.Serializable
import app.meter.HasId

@Serializable
data class ServiceTaskRecord(
    override val id: Long,
    internal val name: String? = null,
    val description: String? = null,
) : HasId {

    /**
     * Exposes the internal name for reading outside the module.
     */
    fun getName(): String? {
        return name
    }
}
