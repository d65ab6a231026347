/*
 * Plain JVM tests of CategorizationSelectorState, built with a Screen and optional flags, with
 * copy used to change one field at a time. The first test checks when next and previous are
 * enabled across the steps. The other two cover the locked modes, where a required group or reason
 * equal to the service task's default keeps the button off.
 */
package com.norletix.go_app.view_models.vmrs

import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorState.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** VMRS: stepping through reason for repair, system group, system, assembly and component when coding a service task. */
class CategorizationSelectorStateTest {
    /**
     * Two groups that differ in id, code and name. Brakes and breakdown are the task's defaults.
     */
    private val brakes = VmrsSystemGroup(1, "013", "Brakes", true)
    private val engine = VmrsSystemGroup(2, "045", "Engine", true)
    private val breakdown = VmrsReasonForRepair(7, "01", "Breakdown", null, true)
    private val task = ServiceTask(defaultVmrsSystemGroup = brakes, defaultVmrsReasonForRepair = breakdown)

    @Test
    fun middleStepsMoveOnOnlyOnceSomethingIsPickedAndTheLastStepNever() {
        val onSystem = CategorizationSelectorState(Screen.System())
        // On the System step with nothing picked, next stays off and isValueSelected is false.
        assertFalse(onSystem.nextButtonEnabled)
        assertFalse(onSystem.isValueSelected())
        val picked = onSystem.copy(vmrsSystem = VmrsSystem(3, "013-001", "Brake pads", true))
        assertTrue(picked.nextButtonEnabled)
        // A picked system both enables next and becomes the selected item.
        assertEquals(picked.vmrsSystem, picked.selectedCategorizationItem)
        // Locking system, assembly and component editing turns next off even after a pick.
        assertFalse(picked.copy(disableSystemAssemblyComponentEditing = true).nextButtonEnabled)
        // Component is the last step, so next is off there even with nothing locked.
        assertFalse(CategorizationSelectorState(Screen.Component()).nextButtonEnabled)
        // The first step, ReasonForRepair, has no previous; Assembly has one.
        assertEquals(listOf(false, true), listOf(Screen.ReasonForRepair(), Screen.Assembly()).map { CategorizationSelectorState(it).prevButtonEnabled })
    }

    @Test
    fun lockedSystemsLetTheFirstStepMoveOnOnlyWhenARequiredGroupDiffersFromTheTaskDefault() {
        val locked = CategorizationSelectorState(Screen.ReasonForRepair(), disableSystemAssemblyComponentEditing = true, serviceTask = task)
        assertTrue(CategorizationSelectorState(Screen.ReasonForRepair()).nextButtonEnabled)
        // Worked: locked and group not required gives off. Required with no group gives on.
        // Required with brakes, the task default, gives off. Required with engine gives on.
        assertFalse(locked.nextButtonEnabled)
        assertTrue(locked.copy(systemGroupIsRequired = true).nextButtonEnabled)
        assertFalse(locked.copy(systemGroupIsRequired = true, vmrsSystemGroup = brakes).nextButtonEnabled)
        assertTrue(locked.copy(systemGroupIsRequired = true, vmrsSystemGroup = engine).nextButtonEnabled)
    }

    @Test
    fun lockedReasonsLetTheGroupStepGoBackOnlyWhenARequiredReasonDiffersFromTheTaskDefault() {
        val locked = CategorizationSelectorState(Screen.SystemGroup(), disableReasonForRepairEditing = true, serviceTask = task)
        // The same rule, mirrored for going back from the group step when reasons are locked.
        assertTrue(CategorizationSelectorState(Screen.SystemGroup()).prevButtonEnabled)
        assertFalse(locked.prevButtonEnabled)
        assertTrue(locked.copy(reasonForRepairIsRequired = true).prevButtonEnabled)
        assertFalse(locked.copy(reasonForRepairIsRequired = true, vmrsReasonForRepair = breakdown).prevButtonEnabled)
        // A reason equal to the default except for its id counts as different, so going back is
        // enabled.
        assertTrue(locked.copy(reasonForRepairIsRequired = true, vmrsReasonForRepair = breakdown.copy(id = 8)).prevButtonEnabled)
    }
}
