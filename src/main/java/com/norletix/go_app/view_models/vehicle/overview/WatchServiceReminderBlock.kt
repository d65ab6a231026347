/*
 * When invoked with a scope, asks the view model's service reminder repository to watch the
 * reminder with the stored id.
 */
package com.norletix.go_app.view_models.vehicle.overview

import kotlinx.coroutines.CoroutineScope

class WatchServiceReminderBlock(
    private val viewModel: VehicleOverviewViewModel,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.serviceReminderRepository.watch(id)
    }
}
