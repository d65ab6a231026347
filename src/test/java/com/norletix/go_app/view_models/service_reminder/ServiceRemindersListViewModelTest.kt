/*
 * Loads vehicle 3's reminders through the paged list view model, backed by a repository over a
 * fake API whose every call fails. The fake records the third argument of each
 * getServiceRemindersByStatusCall. Both LiveData outputs get permanent observers before the load,
 * so each becomes active and its values are kept in a list. The test then polls the main looper
 * until a list and an Error state have both arrived, and checks the recorded arguments.
 */
package com.norletix.go_app.view_models.service_reminder

import android.app.Application
import android.os.Looper
import androidx.paging.PagedList
import com.norletix.go_app.api.ServiceReminderApi
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList

/** The older paged service reminders list: a vehicle's reminders are asked for and both outputs report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceRemindersListViewModelTest {
    @Test
    fun loadingAVehiclesRemindersAsksTheApiAndBothOutputsEmit() {
        // A thread-safe list, because the fake may be called on a paging worker thread while the
        // test thread reads the list.
        val askedFor = CopyOnWriteArrayList<Any?>()
        // The server is out of reach: the call fails, and the list reports the error.
        val vm = ServiceRemindersListViewModel(ServiceReminderRepository(fake<ServiceReminderApi> { name, args ->
            if (name == "getServiceRemindersByStatusCall") askedFor += args[2]
            // Every call throws after recording, so the only result the list can report is a
            // failure.
            error("offline")
        }))
        val lists = mutableListOf<PagedList<ServiceReminder>>()
        val states = mutableListOf<NetworkState<ServiceReminder>>()
        vm.serviceReminders.observeForever { lists += it }
        vm.networkState.observeForever { states += it }

        vm.loadServiceReminders(3)
        // Polls at most 300 rounds, each idling the main looper and sleeping 10 ms, which is about
        // 3 s. Once a list and an Error state are both present, the remaining rounds do nothing.
        repeat(300) { if (lists.isEmpty() || states.none { it is NetworkState.Error }) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        // One recorded call with vehicle id 3 in that argument. A second load or a retry would
        // record [3, 3] and fail here.
        assertEquals(listOf<Any?>(3), askedFor.toList())
        assertTrue("a list is shown", lists.isNotEmpty())
        assertTrue("the failure is reported: $states", states.any { it is NetworkState.Error })
    }
}
