/*
 * Drives VehicleAssignmentsListViewModel with a hand-written VehicleAssignmentApi fake, handed to
 * both the repository and the view model itself. unassign() loads vehicle 3, calls unassignCurrent
 * and idles the main looper so the suspend calls run. The calls go in this order: the vehicle's
 * current assignment, the full record of that assignment, then an update. The fake logs each call
 * in order and keeps every update body. A variant throws from update so the test can check that no
 * event follows a refused unassign.
 */
package com.norletix.go_app.view_models.vehicle_assignments

import android.app.Application
import android.os.Looper
import com.norletix.go_app.api.VehicleAssignmentApi
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import com.norletix.go_app.repositories.vehicle_assignment.VehicleAssignmentRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Call

/** Vehicle assignments: unassigning a vehicle's current operator from the assignments list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleAssignmentsListViewModelTest {
    /** Outer boundary: the Retrofit service. */
    private class FakeApi(val failUpdate: Boolean = false) : VehicleAssignmentApi {
        /**
         * Each entry is the method name followed by its arguments, as the assertion strings show.
         */
        val calls = mutableListOf<String>()
        val updated = mutableListOf<VehicleAssignment>()
        override fun query(vehicleId: String, page: String, per: String): Call<List<VehicleAssignment>> = TODO()
        override suspend fun get(id: Int, params: Map<String, String>) =
            VehicleAssignment(id = id, vehicleId = 3, contactFullName = "Ann Lee", current = true).also { calls += "get $id $params" }
        /**
         * Returns only an id, so the view model has to fetch assignment 41 by get to have its
         * other fields.
         */
        override suspend fun getCurrent(id: Int) = VehicleAssignment(id = 41).also { calls += "current $id" }
        override suspend fun create(vehicleAssignment: VehicleAssignment) = TODO()
        override suspend fun update(id: Int, vehicleAssignment: VehicleAssignment): VehicleAssignment {
            calls += "update $id"
            // Throws before anything is recorded, so updated stays empty for a refused update.
            if (failUpdate) throw IllegalStateException("422")
            updated += vehicleAssignment
            return vehicleAssignment
        }
        override suspend fun delete(id: Int) = TODO()
    }

    private fun unassign(api: FakeApi): VehicleAssignmentsListViewModel {
        val vm = VehicleAssignmentsListViewModel(VehicleAssignmentRepository(api), api)
        vm.loadVehicleAssignments(Vehicle(id = 3))
        vm.unassignCurrent()
        shadowOf(Looper.getMainLooper()).idle()
        return vm
    }

    @Test
    fun unassignEndsTheCurrentAssignmentAndTellsTheScreen() {
        val api = FakeApi()
        val vm = unassign(api)
        // The call order: the current assignment of vehicle 3, then assignment 41 with an empty
        // parameter map, then the update of 41.
        assertEquals(listOf("current 3", "get 41 {}", "update 41"), api.calls)
        // Exactly one assignment was sent. It is the fetched record, now not current and with an
        // end time, and it keeps its contact name.
        val ended = api.updated.single()
        assertEquals(false, ended.current)
        assertNotNull(ended.endedAt)
        assertEquals("Ann Lee", ended.contactFullName)
        // Only a successful update gives this output a value.
        assertNotNull(vm.vehicleAssignmentUnassigned.value)
    }

    @Test
    fun aRefusedUnassignSendsNoEvent() {
        val api = FakeApi(failUpdate = true)
        val vm = unassign(api)
        // The chain ran, and the update threw; that exception leaves the event unset and does not
        // fail the test.
        assertFalse(api.calls.isEmpty())
        assertNull(vm.vehicleAssignmentUnassigned.value)
    }
}
