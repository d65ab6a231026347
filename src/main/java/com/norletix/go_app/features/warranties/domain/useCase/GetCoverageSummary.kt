/*
 * Suspending use case mapping an asset id to a nullable coverage summary.
 */
package com.norletix.go_app.features.warranties.domain.useCase

import com.norletix.go_app.features.warranties.domain.model.CoverageSummary

interface GetCoverageSummary {
    suspend operator fun invoke(
        assetId: Int,
    ): CoverageSummary?
}
