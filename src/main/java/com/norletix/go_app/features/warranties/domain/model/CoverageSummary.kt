/*
 * Three integer counts; no check ties active or expiringSoon to total.
 */
package com.norletix.go_app.features.warranties.domain.model

data class CoverageSummary(
    val active: Int,
    val expiringSoon: Int,
    val total: Int,
)
