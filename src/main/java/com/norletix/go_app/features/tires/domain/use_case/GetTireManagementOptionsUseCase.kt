/*
 * Wraps the repository's options request in a Result, so the caller gets a success or failure
 * value.
 */
package com.norletix.go_app.features.tires.domain.use_case

import com.norletix.go_app.features.tires.domain.model.TireManagementOptions
import com.norletix.go_app.features.tires.domain.repository.TireRepository
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import javax.inject.Inject

class GetTireManagementOptionsUseCase @Inject constructor(private val repository: TireRepository) {

    suspend operator fun invoke(): Result<TireManagementOptions> {
        // Timeouts become failures; other cancellations propagate to the caller
        return try {
            Result.success(repository.getTiresManagementOptions())
        } catch (e: TimeoutCancellationException) {
            Result.failure(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
