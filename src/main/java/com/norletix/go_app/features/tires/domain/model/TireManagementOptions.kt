/*
 * Holds the choice lists for tire editing, as sets of allowed values and maps keyed by string or
 * integer codes; every field defaults to empty, so TireManagementOptions() offers no choices.
 */
package com.norletix.go_app.features.tires.domain.model

data class TireManagementOptions(
    val axleConfigDriveType: Set<DriveType> = setOf(),
    val configMetric: Map<String, String> = mapOf(),
    val aspectRatio: Set<Int> = setOf(),
    val rimDiameter: Set<Double> = setOf(),
    val speedRating: Map<String, Speed> = mapOf(),
    val width: Set<Int> = setOf(),
    val imperialWidth: Set<Int> = setOf(),
    val metricWidth: Set<Int> = setOf(),
    val construction: Map<String, String> = mapOf(),
    val loadIndexToLbs: Map<Int, Int> = mapOf(),
    val typeCode: Map<String, String> = mapOf(),
)
