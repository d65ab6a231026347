/*
 * Holds the optional tire checks for an inspection item: whether pressure and tread are required,
 * and the minimum and maximum allowed for each.
 */
package com.norletix.go_app.models.inspection_item

import java.io.Serializable

data class RequirementSettings(
    val tirePressure: Boolean?,
    val tirePressureRangeMax: Double?,
    val tirePressureRangeMin: Double?,
    val tireTread: Boolean?,
    val tireTreadDepthRangeMax: Double?,
    val tireTreadDepthRangeMin: Double?
): Serializable
