/*
 * Passes the upstream paging flow through with entries unchanged, except that the first service
 * entry mapped while the session has not seen the repair announcement schedules a
 * ShowRepairOrderAnnouncement effect after three seconds, so data with no entries never triggers
 * it.
 */
package com.norletix.go_app.features.home

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.map
import com.norletix.go_app.models.service_entry.ServiceEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class CheckIfNotEmptyFlow constructor(
    internal val upstream: Flow<PagingData<ServiceEntry>>,
    private val viewModel: HomeViewModel

) : Flow<PagingData<ServiceEntry>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ServiceEntry>>) {
        upstream.collect(FlowCollector<PagingData<ServiceEntry>> {
            collector.emit(
                it.map { serviceEntry ->

                    if(!viewModel.session.hasSeenRepairAnnouncement) {
                        viewModel.viewModelScope.launch {
                            try {
                                delay(3000L)
                                viewModel.sendEffect(
                                    HomeScreenContract.Effect.ActivityEffect(
                                        HomeScreenContract.Event.ShowRepairOrderAnnouncement
                                    )
                                )
                            } catch (e: CancellationException) {
                                // Cancelled before the effect was sent, for example when
                                // viewModelScope ends during the delay, so the flag set after the
                                // launch is cleared and the announcement can be scheduled again
                                // later.
                                viewModel.session.hasSeenRepairAnnouncement = false
                                throw e
                            }
                        }

                        // Set at once, before the delayed effect runs, so the remaining entries in
                        // this and later pages skip this block and launch no duplicate
                        // announcements.
                        viewModel.session.hasSeenRepairAnnouncement = true
                    }

                    serviceEntry
                }
            )
        })
    }

}
