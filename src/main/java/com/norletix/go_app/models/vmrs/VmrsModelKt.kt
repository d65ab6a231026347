/*
 * Extension setters for VmrsModel that assign each VMRS object together with its id, so the pair
 * stays in step, and passing null clears both. Each setter changes only its own level, so choosing
 * a new system leaves the assembly and component as they were.
 */
@file:JvmName("VmrsModelKt")

package com.norletix.go_app.models.vmrs

fun VmrsModel.updateReasonForRepair(vmrsReasonForRepair: VmrsReasonForRepair?) {
    vmrsReasonForRepairId = vmrsReasonForRepair?.id
    this.vmrsReasonForRepair = vmrsReasonForRepair
}

fun VmrsModel.updateVmrsAssembly(vmrsAssembly: VmrsAssembly?) {
    vmrsAssemblyId = vmrsAssembly?.id
    this.vmrsAssembly = vmrsAssembly
}

fun VmrsModel.updateVmrsComponent(vmrsComponent: VmrsComponent?) {
    vmrsComponentId = vmrsComponent?.id
    this.vmrsComponent = vmrsComponent
}

fun VmrsModel.updateVmrsSystem(vmrsSystem: VmrsSystem?) {
    vmrsSystemId = vmrsSystem?.id
    this.vmrsSystem = vmrsSystem
}

fun VmrsModel.updateVmrsSystemGroup(vmrsSystemGroup: VmrsSystemGroup?) {
    vmrsSystemGroupId = vmrsSystemGroup?.id
    this.vmrsSystemGroup = vmrsSystemGroup
}
