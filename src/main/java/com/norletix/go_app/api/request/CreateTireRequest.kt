/*
 * Request body for creating a tire; only tirePositionId is required.
 */
package com.norletix.go_app.api.request

data class CreateTireRequest(
    val partId: Int?,
    val tirePositionId: Int,
    val pressure: Double?,
    val treadDepth: Double?,
    val installedAt: String?,
    val currentMeter: Double?
)
