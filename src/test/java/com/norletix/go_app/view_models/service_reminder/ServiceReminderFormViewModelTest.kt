/*
 * Exercises ServiceReminderFormViewModel with a real ServiceReminderRepository over a proxy API
 * that records each call's method name and reminder. A Done call answers at once with a success
 * that echoes the reminder, filling a missing id with 99. This lets the tests see whether create
 * or update was used and what body was sent. Saves post NetworkState values that the await helper
 * polls for, while the cancel test reads canCancel after each change.
 */
package com.norletix.go_app.view_models.service_reminder

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import com.norletix.go_app.AlviVioApplication
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import com.norletix.go_app.api.ServiceReminderApi
import com.norletix.go_app.features.service_reminders.form.ServiceReminderFormBuilder
import com.norletix.go_app.globals.NetworkState
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.testing.fake
import okhttp3.Request
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Service reminder form: editing a new or existing reminder, saving it through the repository, and when cancel may discard it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceReminderFormViewModelTest {
    /**
     * A Retrofit Call that has already finished with a success. enqueue invokes the callback
     * synchronously on the calling thread, and clone hands back the same object.
     */
    private class Done<T>(private val body: T) : Call<T> {
        override fun enqueue(callback: Callback<T>) = callback.onResponse(this, Response.success(body))
        override fun execute(): Response<T> = Response.success(body)
        override fun isExecuted() = true
        override fun cancel() {}
        override fun isCanceled() = false
        override fun clone(): Call<T> = this
        override fun request(): Request = Request.Builder().url("http://localhost/").build()
        override fun timeout(): Timeout = Timeout.NONE
    }

    private val sent = mutableListOf<Pair<String, ServiceReminder>>()
    /**
     * The fake takes the reminder from the last argument, records it with the method name, and
     * echoes it back with id 99 when it has no id.
     */
    private val repo = ServiceReminderRepository(fake<ServiceReminderApi> { name, args ->
        val r = args.last() as ServiceReminder
        sent += name to r
        Done(r.copy(id = r.id ?: 99))
    })

    @Before
    fun app() { // the form builder reads AlviVioApplication.applicationContext(); back it with the test application
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(AlviVioApplication(), RuntimeEnvironment.getApplication())
    }

    /**
     * Idles the main looper and returns the first non-null value from pick. It tries up to 300
     * times, 10 ms apart, before failing with no value.
     */
    private fun <T> await(pick: () -> T?): T {
        repeat(300) { shadowOf(Looper.getMainLooper()).idle(); pick()?.let { return it }; Thread.sleep(10) }
        error("no value")
    }

    @Test
    fun newReminderTakesTheChosenTaskAndIsCreated() {
        // Passing no reminder gives a new one, which the test expects to go through create.
        val vm = ServiceReminderFormViewModel(null, Vehicle(id = 4), repo)
        vm.valueUpdated(ServiceReminderFormBuilder.FormKey.SERVICE_TASK.key, ServiceTask(id = 7, name = "Oil change"))
        vm.valueUpdated(ServiceReminderFormBuilder.FormKey.ACTIVE.key, true)
        val states = mutableListOf<NetworkState<ServiceReminder>>()
        vm.saveServiceReminderNetworkState.observeForever { states += it }
        vm.save()
        val saved = await { states.filterIsInstance<NetworkState.Success<ServiceReminder>>().firstOrNull() }
        assertEquals("create", sent.single().first)
        val body = sent.single().second
        // The vehicle id, the task id and name, and active all come from the form edits and the
        // vehicle passed in.
        assertEquals(listOf(4, 7, "Oil change", true), listOf(body.vehicleId, body.serviceTaskId, body.serviceTaskName, body.active))
        // Id 99 comes from the fake, which shows the saved result is the API's reply.
        assertEquals(99, saved.data?.id)
    }

    @Test
    fun existingReminderIsUpdatedUnderItsOwnId() {
        val vm = ServiceReminderFormViewModel(ServiceReminder(id = 12, serviceTaskId = 3), Vehicle(id = 4), repo)
        vm.saveServiceReminderNetworkState.observeForever { }
        vm.save()
        // Waits until the API has been called at least once.
        await { sent.firstOrNull() }
        assertEquals("update", sent.single().first)
        assertEquals(12, sent.single().second.id)
    }

    @Test
    fun cancelIsAllowedOnlyWhileNothingChanged() {
        val fresh = ServiceReminderFormViewModel(null, Vehicle(id = 4), repo)
        // While untouched, cancel is allowed. After any edit, even setting active to false, it is
        // not.
        fresh.cancel(); assertTrue(fresh.canCancel.value!!)
        fresh.valueUpdated(ServiceReminderFormBuilder.FormKey.ACTIVE.key, false)
        fresh.cancel(); assertFalse(fresh.canCancel.value!!)

        val original = ServiceReminder(id = 12, serviceTaskId = 3, active = true)
        val editing = ServiceReminderFormViewModel(original, Vehicle(id = 4), repo)
        editing.cancel(); assertTrue(editing.canCancel.value!!)
        editing.valueUpdated(ServiceReminderFormBuilder.FormKey.SERVICE_TASK.key, ServiceTask(id = 5))
        // The edit changes the form's own copy, not the reminder passed in.
        assertEquals(3, original.serviceTaskId)
        editing.cancel(); assertFalse(editing.canCancel.value!!)

        // A reminder with another id does not replace the one being edited.
        editing.reloadForm(ServiceReminder(id = 13, serviceTaskId = 3, active = true))
        assertEquals(5, editing.serviceReminder().serviceTaskId)
    }
}
