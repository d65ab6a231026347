/*
 * Builds the reminder selector view model from a SavedStateHandle holding vehicle_id 3, a reminder
 * repository over a fake API with no answers, and a fake vehicle repository. After the main looper
 * is idled, the state must hold vehicle 3 and must no longer be loading.
 */
package com.norletix.go_app.view_models.service_reminder.selector

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.norletix.go_app.api.ServiceReminderApi
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.repositories.service_reminder.ServiceReminderRepository
import com.norletix.go_app.repositories.vehicle.VehicleRepository
import com.norletix.go_app.testing.fake
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Choosing service reminders for a vehicle: the screen leaves its loading state once the vehicle has loaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectServiceReminderScreenViewModelTest {
    @Test
    fun theScreenStopsLoadingOnceTheVehicleHasLoaded() {
        // Answers only getVehicle with id 3. Any other method or id throws with the method name.
        val vehicles = fake<VehicleRepository> { name, args -> if (name == "getVehicle" && args[0] == 3) Vehicle(id = 3, name = "Truck 3") else error(name) }
        val vm = SelectServiceReminderScreenViewModel(SavedStateHandle(mapOf("vehicle_id" to 3)), ServiceReminderRepository(fake<ServiceReminderApi>()), vehicles)
        // Runs the work posted to the main looper, so the vehicle load has finished before the
        // state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, vm.state.value.vehicle?.id)
        assertFalse(vm.state.value.isLoading)
    }
}
