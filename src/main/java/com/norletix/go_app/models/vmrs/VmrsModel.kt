package com.norletix.go_app.models.vmrs

/**
 * Pairs an id with its loaded object for each of five VMRS levels; the update extensions in
 * VmrsModelKt set each pair together.
 */
interface VmrsModel {
    var vmrsReasonForRepairId: Int?
    var vmrsReasonForRepair: VmrsReasonForRepair?

    var vmrsSystemGroupId: Int?
    var vmrsSystemGroup: VmrsSystemGroup?

    var vmrsSystemId: Int?
    var vmrsSystem: VmrsSystem?

    var vmrsAssemblyId: Int?
    var vmrsAssembly: VmrsAssembly?

    var vmrsComponentId: Int?
    var vmrsComponent: VmrsComponent?
}
