/*
 * Implements GetCoverageSummary by fetching an asset's warranty stats and mapping the response
 * body to a domain CoverageSummary. If the feature flag is off, it returns null without calling
 * the API. Errors are logged and also give null.
 */
package com.norletix.go_app.features.warranties.data

import com.norletix.go_app.features.warranties.domain.model.CoverageSummary
import com.norletix.go_app.features.warranties.domain.useCase.GetCoverageSummary
import kotlinx.coroutines.TimeoutCancellationException
import timber.log.Timber
import java.util.concurrent.CancellationException

class GetApiCoverageSummary(
    val api: RetrofitWarrantyApi,
    val isFeatureEnabled: () -> Boolean = { false },
) : GetCoverageSummary {
    override suspend operator fun invoke(assetId: Int): CoverageSummary? {
        if (!isFeatureEnabled()) return null
        // Timeouts are reported as failures; other cancellations propagate.
        val result = try {
            // A response with no body yields a successful null.
            Result.success(api.getWarrantyStats(assetId).body()?.toDomain())
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.exceptionOrNull()?.let { Timber.e(it) }
        return result.getOrNull()
    }
}
