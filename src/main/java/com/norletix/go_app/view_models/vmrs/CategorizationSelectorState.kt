/*
 * Immutable UI state for a step-by-step VMRS categorization picker: the current Screen, a search
 * query per categorization type, a paging flow of items, and the chosen reason for repair, system
 * group, system, assembly and component. Derived properties switch on the current Screen subtype
 * to decide whether the previous and next buttons are enabled and which selection belongs to the
 * screen being shown. Each Screen reaches its neighbours through prev and next lambdas, so the
 * adjacent screen is worked out only when the lambda is called.
 */
package com.norletix.go_app.view_models.vmrs

import android.os.Parcelable

import androidx.paging.PagingData

import com.norletix.go_app.models.service_task.ServiceTask
import com.norletix.go_app.models.vmrs.CategorizationItem
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.parcelize.Parcelize

/**
 * Only screen lacks a default, so a state can be built from the current screen alone; queries
 * start with an empty string for each of the five types.
 */
data class CategorizationSelectorState(
    val screen: Screen,
    val screens: List<Screen> = emptyList(),
    val queries: Map<CategorizationType, String> = mapOf(
        CategorizationType.ReasonForRepair to "",
        CategorizationType.SystemGroup to "",
        CategorizationType.System to "",
        CategorizationType.Assembly to "",
        CategorizationType.Component to ""
    ),
    val categorizationItemFlow: Flow<PagingData<CategorizationItem>> = flowOf(),
    val vmrsReasonForRepair: VmrsReasonForRepair? = null,
    val vmrsSystemGroup: VmrsSystemGroup? = null,
    val vmrsSystem: VmrsSystem? = null,
    val vmrsAssembly: VmrsAssembly? = null,
    val vmrsComponent: VmrsComponent? = null,
    val vmrsSystemEnabled: Boolean = false,
    val vmrsAssemblyEnabled: Boolean = false,
    val vmrsComponentEnabled: Boolean = false,
    val disableReasonForRepairEditing: Boolean = false,
    val disableSystemAssemblyComponentEditing: Boolean = false,
    val reasonForRepairIsRequired: Boolean = false,
    val systemGroupIsRequired: Boolean = false,
    val serviceTask: ServiceTask? = null
) {

    val nextButtonEnabled: Boolean
        get() {
            // On the reason-for-repair screen, moving forward is open whenever system, assembly
            // and component editing is allowed; with that editing disabled, it stays open only
            // when a system group is required and either none is chosen yet or the chosen one is
            // not the service task's default.
            return when (screen) {
                is Screen.ReasonForRepair -> {
                    if (!disableSystemAssemblyComponentEditing) {
                        true
                    } else {
                        if (systemGroupIsRequired) {
                            if (vmrsSystemGroup != null) {
                                // Example: editing disabled, group required, chosen group id equal
                                // to the default's id gives false, so the user cannot step into a
                                // locked default; with no service task, the right side is null.
                                vmrsSystemGroup.id != serviceTask?.defaultVmrsSystemGroup?.id
                            } else {
                                true
                            }
                        } else {
                            false
                        }
                    }
                }
                is Screen.SystemGroup -> {
                    // Each selection screen needs its own value chosen, and editing enabled,
                    // before forward is allowed.
                    vmrsSystemGroup != null && !disableSystemAssemblyComponentEditing
                }
                is Screen.System -> {
                    vmrsSystem != null && !disableSystemAssemblyComponentEditing
                }
                is Screen.Assembly -> {
                    vmrsAssembly != null && !disableSystemAssemblyComponentEditing
                }
                is Screen.Component -> {
                    // Component is the last step, so forward is never enabled here.
                    false
                }
            }
        }

    /**
     * Finishing is allowed from any screen whatever has been selected.
     */
    val doneEnabled: Boolean
        get() = true

    val prevButtonEnabled: Boolean
        get() {
            // Back from the system group screen follows the same pattern as forward from reason
            // for repair, checked against the default reason for repair; reason for repair is the
            // first screen, so it never has back.
            return when (screen) {
                is Screen.ReasonForRepair -> {
                    false
                }
                is Screen.SystemGroup -> {
                    if (!disableReasonForRepairEditing) {
                        true
                    } else {
                        if (reasonForRepairIsRequired) {
                            if (vmrsReasonForRepair != null) {
                                // A chosen reason whose id matches the service task's default
                                // keeps the button disabled while reason editing is off.
                                vmrsReasonForRepair.id !=
                                        serviceTask?.defaultVmrsReasonForRepair?.id
                            } else {
                                true
                            }
                        } else {
                            false
                        }
                    }
                }
                else -> {
                    // System, assembly and component screens can always step back.
                    true
                }
            }
        }

    /**
     * Gives the selection matching the current screen, or null when nothing is chosen at that
     * step.
     */
    val selectedCategorizationItem: CategorizationItem?
        get() {
            return when (screen) {
                is Screen.ReasonForRepair -> {
                    vmrsReasonForRepair
                }
                is Screen.SystemGroup -> {
                    vmrsSystemGroup
                }
                is Screen.System -> {
                    vmrsSystem
                }
                is Screen.Assembly -> {
                    vmrsAssembly
                }
                is Screen.Component -> {
                    vmrsComponent
                }
            }
        }

    /**
     * Same branches as selectedCategorizationItem, reduced to whether the current step has a
     * value.
     */
    fun isValueSelected(): Boolean {
        return when (screen) {
            is Screen.ReasonForRepair -> {
                vmrsReasonForRepair != null
            }
            is Screen.SystemGroup -> {
                vmrsSystemGroup != null
            }
            is Screen.System -> {
                vmrsSystem != null
            }
            is Screen.Assembly -> {
                vmrsAssembly != null
            }
            is Screen.Component -> {
                vmrsComponent != null
            }
        }
    }

    /**
     * type links a screen to its entry in queries; prev and next are vars so they can be
     * reassigned after construction, and both default to lambdas returning null.
     */
    sealed class Screen(
        val type: CategorizationType,
        open var prev: () -> Screen?,
        open var next: () -> Screen?
    ) : Parcelable {

        /**
         * The five subclasses differ only in the CategorizationType they pass up.
         */
        @Parcelize
        class ReasonForRepair(
            override var prev: () -> Screen? = { null },
            override var next: () -> Screen? = { null }
        ) : Screen(CategorizationType.ReasonForRepair, prev, next)

        @Parcelize
        class SystemGroup(
            override var prev: () -> Screen? = { null },
            override var next: () -> Screen? = { null }
        ) : Screen(CategorizationType.SystemGroup, prev, next)

        @Parcelize
        class System(
            override var prev: () -> Screen? = { null },
            override var next: () -> Screen? = { null }
        ) : Screen(CategorizationType.System, prev, next)

        @Parcelize
        class Assembly(
            override var prev: () -> Screen? = { null },
            override var next: () -> Screen? = { null }
        ) : Screen(CategorizationType.Assembly, prev, next)

        @Parcelize
        class Component(
            override var prev: () -> Screen? = { null },
            override var next: () -> Screen? = { null }
        ) : Screen(CategorizationType.Component, prev, next)
    }
}
