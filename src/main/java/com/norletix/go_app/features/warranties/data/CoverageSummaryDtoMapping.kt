/*
 * Copies each CoverageSummaryDto field unchanged into a domain CoverageSummary, with no checks.
 */
@file:JvmName("CoverageSummaryDtoKt")

package com.norletix.go_app.features.warranties.data

import com.norletix.go_app.features.warranties.domain.model.CoverageSummary

fun CoverageSummaryDto.toDomain(): CoverageSummary = CoverageSummary(
    active = active,
    expiringSoon = expiringSoon,
    total = total
)
