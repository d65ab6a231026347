/*
 * Calls the API, wraps the outcome in a Result, maps the response to domain models and logs any
 * failure through Timber.
 */
package com.norletix.go_app.features.partWarrantyOpportunity.domain.usecase

import com.norletix.go_app.features.partWarrantyOpportunity.data.PartWarrantyOpportunityApi
import com.norletix.go_app.features.partWarrantyOpportunity.data.toDomain
import com.norletix.go_app.features.partWarrantyOpportunity.domain.PartWarrantyOpportunity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import timber.log.Timber
import javax.inject.Inject

class GetPartWarrantyOpportunitiesImpl @Inject constructor(
    private val partWarrantyOpportunityApi: PartWarrantyOpportunityApi,
) : GetPartWarrantyOpportunities {
    override suspend fun invoke(
        partId: Int,
        vehicleId: Int,
        workOrderId: Int?,
    ): Result<List<PartWarrantyOpportunity>> {
        // Timeouts become failures; any other cancellation is rethrown.
        return try {
            Result.success(
                partWarrantyOpportunityApi.list(
                    partId,
                    vehicleId,
                    workOrderId,
                ),
            )
        } catch (e: TimeoutCancellationException) {
            // This catch must stay first: TimeoutCancellationException is a CancellationException
            // and would otherwise be rethrown.
            Result.failure(e)
        } catch (e: CancellationException) {
            // Rethrowing lets the caller's coroutine actually stop.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }.mapCatching { it.toDomain() }
            .onFailure { Timber.e(it) }
    }
}
