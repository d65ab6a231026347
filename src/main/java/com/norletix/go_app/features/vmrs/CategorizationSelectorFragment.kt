/*
 * Shows a full-screen dialog that hosts a Compose screen for picking a repair categorization:
 * reason for repair, system group, system, assembly and component. The secondary constructor puts
 * the starting picks, the required flags and an optional service task id into the fragment's
 * arguments. Once the view exists, the fragment collects the view model's events. A Close event
 * dismisses the dialog. A Done event returns the five picks as a fragment result under
 * "request_key_categorization" and then dismisses.
 */
package com.norletix.go_app.features.vmrs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.models.vmrs.CategorizationType
import com.norletix.go_app.models.vmrs.VmrsAssembly
import com.norletix.go_app.models.vmrs.VmrsComponent
import com.norletix.go_app.models.vmrs.VmrsReasonForRepair
import com.norletix.go_app.models.vmrs.VmrsSystem
import com.norletix.go_app.models.vmrs.VmrsSystemGroup
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorViewEvent
import com.norletix.go_app.view_models.vmrs.CategorizationSelectorViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.instrumentation.ViewInstrumentation
import app.theme.ThemeSchemes.AppTheme
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CategorizationSelectorFragment() : Hilt_CategorizationSelectorFragment() {

    /**
     * Scoped to this fragment, so the view model outlives configuration changes.
     */
    private val viewModel: CategorizationSelectorViewModel by viewModels()

    /**
     * The fragment is recreated through the no-argument constructor, so these values are kept in
     * arguments rather than fields. That way they survive recreation. Each value must be a type
     * bundleOf accepts; any other type makes it throw IllegalArgumentException.
     */
    constructor(
        start: CategorizationType,
        startVmrsReasonForRepair: VmrsReasonForRepair?,
        startVmrsSystemGroup: VmrsSystemGroup?,
        startVmrsSystem: VmrsSystem?,
        startVmrsAssembly: VmrsAssembly?,
        startVmrsComponent: VmrsComponent?,
        reasonForRepairRequired: Boolean,
        systemGroupRequired: Boolean,
        serviceTaskId: Int? = null,
    ) : this() {
        // The five selection keys match those in the Done result bundle, so one set of names
        // covers both the input and the output. Null start values and a null serviceTaskId are
        // stored as null entries.
        arguments = bundleOf(
            "categorization_start" to start,
            "selected_reason_for_repair" to startVmrsReasonForRepair,
            "selected_system_group" to startVmrsSystemGroup,
            "selected_system" to startVmrsSystem,
            "selected_assembly" to startVmrsAssembly,
            "selected_component" to startVmrsComponent,
            "reason_for_repair_required" to reasonForRepairRequired,
            "system_group_required" to systemGroupRequired,
            "com.norletix.go_app.selected_service_task_id" to serviceTaskId,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style must be set before the dialog is created, which is why it is set here
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle instead of on window
            // detach, so it does not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    CategorizationSelectorScreen()
                }
            }
        }
    }

    override fun onStart() {
        // The instrumentation hook runs before super.onStart.
        ViewInstrumentation.onFragmentStart(this)
        super.onStart()
        // Runs after super.onStart, so it acts on whatever onStart has already set up.
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val events = viewModel.events
        val owner = viewLifecycleOwner
        // Collect view events only while the view lifecycle is at least STARTED
        owner.lifecycleScope.launch {
            // When the view stops, collection is cancelled, and it starts again on each return to
            // STARTED.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { viewEvent ->
                    when (viewEvent) {
                        is CategorizationSelectorViewEvent.Close -> {
                            this@CategorizationSelectorFragment.dismiss()
                        }

                        is CategorizationSelectorViewEvent.Done -> {
                            val args = bundleOf(
                                "selected_reason_for_repair" to viewEvent.vmrsReasonForRepair,
                                "selected_system_group" to viewEvent.vmrsSystemGroup,
                                "selected_system" to viewEvent.vmrsSystem,
                                "selected_assembly" to viewEvent.vmrsAssembly,
                                "selected_component" to viewEvent.vmrsComponent,
                            )
                            // The result is set before dismiss, so it is already posted when the
                            // dialog closes.
                            setFragmentResult("request_key_categorization", args)
                            this@CategorizationSelectorFragment.dismiss()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * A fixed tag string equal to the class name.
         */
        const val TAG = "CategorizationSelectorFragment"
    }
}
