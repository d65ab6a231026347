/*
 * Reads the watched flag, watchable id and watchable number for a service reminder from the
 * SavedStateHandle, and hands the injected ServiceReminderRepository to WatchersViewModel as its
 * watchable repository; these values are set once, when the view model is built.
 */
package com.norletix.go_app.features.service_reminders.detail

import androidx.lifecycle.SavedStateHandle

import com.norletix.go_app.repositories.WatchableRepository
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.view_models.WatchersViewModel
import javax.inject.Inject

class ServiceReminderWatchersViewModel @Inject constructor(
    val repository: ServiceReminderRepository,
    val savedStateHandle: SavedStateHandle
) : WatchersViewModel() {

    /**
     * A missing key or a stored false both give false, since only an exact true passes the
     * comparison.
     */
    override var isWatched = savedStateHandle.get<Boolean>("is_watched") == true

    override val watchableId: Int? = savedStateHandle["watchable_id"]

    override val watchableNumber: String? = savedStateHandle["watchable_number"]

    override var watchableRepository: WatchableRepository = repository

}
