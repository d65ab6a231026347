/*
 * Request body for creating an axle configuration; axlesCount is optional.
 */
package com.norletix.go_app.api.request

data class CreateAxleConfigRequest(
    val vehicleId: Int,
    val axleConfigTemplateId: Int,
    val withInstalledTires: Boolean,
    val axlesCount: Int? = null
)
