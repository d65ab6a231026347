/*
 * Loads paged service reminders for a vehicle. loadServiceReminders feeds the id into repoTrigger,
 * map turns each id into a repository listing, and switchMap exposes that listing's paged list and
 * network state.
 */
package com.norletix.go_app.view_models.service_reminder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.RemotePagedListing
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import javax.inject.Inject

class ServiceRemindersListViewModel @Inject constructor(
    private val serviceReminderRepository: ServiceReminderRepository
) : ViewModel() {

    /**
     * Each vehicle id set here by loadServiceReminders triggers a new repository listing.
     */
    private val repoTrigger = MutableLiveData<Int>()

    /**
     * A new listing is built for every value set, even if the id is the same as before.
     */
    private val repoResult: LiveData<RemotePagedListing<ServiceReminder>> = repoTrigger.map {
        serviceReminderRepository.getServiceRemindersByStatus(it)
    }

    /**
     * switchMap drops the previous listing's sources, so observers see only the pages and state of
     * the latest id.
     */
    val serviceReminders: LiveData<PagedList<ServiceReminder>> =
        repoResult.switchMap { it.pagedList }

    val networkState: LiveData<NetworkState<ServiceReminder>> =
        repoResult.switchMap { it.networkState }

    /**
     * A null id is passed to the repository unchanged. This must be called on the main thread,
     * because it sets value directly.
     */
    fun loadServiceReminders(vehicleId: Int?) {
        repoTrigger.value = vehicleId
    }
}
