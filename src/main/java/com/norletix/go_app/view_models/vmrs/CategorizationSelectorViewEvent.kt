/*
 * Describes what the categorization selector tells its view: either Close, or Done with the chosen
 * VMRS reason, system group, system, assembly and component, each of which may be null when that
 * level was not chosen.
 */
package com.norletix.go_app.view_models.vmrs

import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup

sealed class CategorizationSelectorViewEvent {
    data class Done(
        val vmrsReasonForRepair: VmrsReasonForRepair?,
        val vmrsSystemGroup: VmrsSystemGroup?,
        val vmrsSystem: VmrsSystem?,
        val vmrsAssembly: VmrsAssembly?,
        val vmrsComponent: VmrsComponent?
    ) : CategorizationSelectorViewEvent()

    data object Close : CategorizationSelectorViewEvent()
}
