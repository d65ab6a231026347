/*
 * Drives ServiceRemindersListViewModel2 through its onEvent API, with service tasks and vehicles
 * served by proxies, and collects the one-off view events it emits. The first test selects two
 * reminders and asks for a new service entry. It checks the tasks, line items and vehicle sent,
 * then checks that select mode ends. The second test checks that a failing vehicle load during
 * construction raises no uncaught exception.
 */
package com.norletix.go_app.view_models.service_reminder

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.api.ServiceReminderApi
import com.norletix.go_app.api.ServiceTaskApi
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListEvent
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListState
import com.norletix.go_app.features.service_reminders.list.ServiceRemindersListViewEvent
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.service_task.ServiceTaskRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.testing.fake
import com.norletix.go_app.usecase.ConvertServiceRemindersToServiceEntryLineItemUseCase
import com.norletix.go_app.usecase.ConvertServiceRemindersToWorkOrderLineItemUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response

/** Service reminders list: resolving chosen reminders with a new service entry (tasks, line items with subtasks, the vehicle) and leaving select mode. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceRemindersListViewModel2Test {
    @Test
    fun addToNewServiceEntrySendsOneTaskPerReminderAndLineItemsWithSubtasks() {
        val app = RuntimeEnvironment.getApplication()
        val session = SessionService(app, app.getSharedPreferences("srl", Context.MODE_PRIVATE))
        // Task 10 has one subtask, 12, and task 11 has none. Any other call fails.
        val tasks = ServiceTaskRepository(fake<ServiceTaskApi> { name, args ->
            when {
                name == "get" && args[0] == 10 -> ServiceTask(id = 10, name = "Oil", subtasks = listOf(ServiceTask(id = 12, name = "Filter")))
                name == "get" && args[0] == 11 -> ServiceTask(id = 11, name = "Tires")
                else -> error(name)
            }
        })
        // Vehicle 3 matches the vehicle_id in the saved state handle below.
        val vehicles = fake<VehicleRepository> { name, args -> if (name == "getVehicle" && args[0] == 3) Vehicle(id = 3, name = "Truck 3") else error(name) }
        // The reminder API is a default fake, so the paths under test must not call it.
        val vm = ServiceRemindersListViewModel2(ServiceReminderRepository(fake<ServiceReminderApi>()), vehicles, session,
            ConvertServiceRemindersToWorkOrderLineItemUseCase(tasks), ConvertServiceRemindersToServiceEntryLineItemUseCase(tasks),
            SavedStateHandle(mapOf("vehicle_id" to 3)))
        val events = mutableListOf<ServiceRemindersListViewEvent>()
        // Main.immediate subscribes the collector at once, before any event is sent.
        CoroutineScope(Dispatchers.Main.immediate).launch { vm.events.collect { events += it } }

        val oil = ServiceReminder(id = 1, vehicleId = 3, serviceTaskId = 10, serviceTaskName = "Oil")
        val tires = ServiceReminder(id = 2, vehicleId = 3, serviceTaskId = 11, serviceTaskName = "Tires")
        vm.onEvent(ServiceRemindersListEvent.EnterSelectMode)
        vm.onEvent(ServiceRemindersListEvent.ServiceReminderSelected(oil))
        vm.onEvent(ServiceRemindersListEvent.ServiceReminderSelected(tires))
        // The selection keeps the order in which the reminders were picked.
        assertEquals(listOf(oil, tires), vm.state.value.selectedReminders)
        vm.onEvent(ServiceRemindersListEvent.ShowActionMenu(listOf(oil, tires)))
        vm.onEvent(ServiceRemindersListEvent.AddToNewServiceEntry())
        // Polls until an event has arrived and loading has ended, up to 300 rounds 10 ms apart.
        // Once both hold, the remaining rounds do nothing.
        repeat(300) { if (events.isEmpty() || vm.state.value.isLoading) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }

        val sent = events.single() as ServiceRemindersListViewEvent.AddToNewServiceEntry
        // There is one task per reminder, in reminder order.
        assertEquals(listOf(10 to "Oil", 11 to "Tires"), sent.serviceTasks.map { it.id to it.name })
        // Line items list each task followed by its subtasks: 10, then its subtask 12, then 11.
        assertEquals(listOf(10, 12, 11), sent.serviceEntryLineItems.map { it.serviceTaskId })
        assertEquals(3, sent.vehicle?.id)
        // After the event, the screen is back in View mode, with the selection and action lists
        // cleared and loading off.
        vm.state.value.let {
            assertEquals(ServiceRemindersListState.ScreenMode.View, it.mode)
            assertTrue(it.selectedReminders.isEmpty() && it.remindersForAction.isEmpty())
            assertFalse(it.isLoading)
        }

        // In select mode, Close only leaves select mode; the screen is not closed.
        vm.onEvent(ServiceRemindersListEvent.EnterSelectMode)
        vm.onEvent(ServiceRemindersListEvent.Close)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ServiceRemindersListState.ScreenMode.View, vm.state.value.mode)
        // There is still one event, so Close in select mode emitted nothing.
        assertEquals(1, events.size)
    }

    @Test
    fun aVehicleThatFailsToLoadDoesNotCrashTheList() {
        val app = RuntimeEnvironment.getApplication()
        val session = SessionService(app, app.getSharedPreferences("srl", Context.MODE_PRIVATE))
        val tasks = ServiceTaskRepository(fake<ServiceTaskApi>())
        // Every vehicle call throws an HTTP 503 error.
        val vehicles = fake<VehicleRepository> { _, _ -> throw HttpException(Response.error<Vehicle>(503, "".toResponseBody())) }
        val crashes = mutableListOf<Throwable>() // an exception no coroutine handled would end the app
        val thread = Thread.currentThread()
        // Swaps in a handler that collects uncaught exceptions on this thread. The finally block
        // puts the old handler back, so other tests are unaffected.
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            ServiceRemindersListViewModel2(ServiceReminderRepository(fake<ServiceReminderApi>()), vehicles, session,
                ConvertServiceRemindersToWorkOrderLineItemUseCase(tasks), ConvertServiceRemindersToServiceEntryLineItemUseCase(tasks),
                SavedStateHandle(mapOf("vehicle_id" to 3)))
            // Lets any work the constructor queued run on the main looper.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            thread.uncaughtExceptionHandler = handler
        }
        // No exception reached the thread's handler.
        assertEquals(emptyList<Throwable>(), crashes)
    }
}
