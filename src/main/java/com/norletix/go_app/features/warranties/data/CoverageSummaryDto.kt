/*
 * Holds active, expiring-soon and total coverage counts for the data layer.
 */
package com.norletix.go_app.features.warranties.data

data class CoverageSummaryDto(
    val active: Int,
    val expiringSoon: Int,
    val total: Int,
)
