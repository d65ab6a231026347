/*
 * Property delegates that turn an optional VMRS model into one display string. The session account
 * is read on every access, so its feature flags at that moment decide the text.
 */
package com.norletix.go_app.delegate

import com.norletix.go.common.model.Account
import com.norletix.go.common.session.services.SessionService
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.models.vmrs.VmrsModel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class CategorizationText(
    val vmrsModel: VmrsModel?,
    val sessionService: SessionService = SessionService(AlviVioApplication.applicationContext())
) : ReadOnlyProperty<Any?, String?> {
    class Separator(vmrsModel: VmrsModel?, private val separator: String) : CategorizationText(vmrsModel) {
        override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
            // Without the VMRS beta feature on the account, no text is shown at all.
            return if (!sessionService.account.hasFeature(Account.AccountFeatures.VMRS_BETA)) {
                null
            } else {
                val reasonForRepair = vmrsModel?.vmrsReasonForRepair?.name
                val systemGroup = vmrsModel?.vmrsSystemGroup?.systemGroupName
                // System, assembly and component names appear only when the account enables that
                // level. Reason and system group are used whenever present.
                val systemAndAssemblyCode = if (sessionService.account.vmrsSystemEnabled) vmrsModel?.vmrsSystem?.systemName else null
                val systemAndAssemblyCodeAndAssembly = if (sessionService.account.vmrsAssemblyEnabled) vmrsModel?.vmrsAssembly?.assemblyName else null
                val component = if (sessionService.account.vmrsComponentEnabled) vmrsModel?.vmrsComponent?.componentName else null
                // Missing names are dropped before joining. For example, reason "Wear" and group
                // "Brakes" with separator " / " give "Wear / Brakes". With no names the result is
                // null, not an empty string.
                listOfNotNull(reasonForRepair, systemGroup, systemAndAssemblyCode, systemAndAssemblyCodeAndAssembly, component).joinToString(separator).ifEmpty { null }
            }
        }
    }
}
