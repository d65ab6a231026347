/*
 * Shows a full-screen dialog that hosts the Compose service-reminder picker and sends the chosen
 * reminder IDs back to its caller. Its arguments carry a select context and an optional vehicle
 * ID. The view model's event stream drives the dialog: Close only dismisses it, and
 * SelectServiceReminders publishes the IDs under the result key before dismissing.
 */
package com.norletix.go_app.features.service_reminders.selector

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
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.view_models.service_reminder.selector.SelectServiceReminderScreenViewModel
import app.instrumentation.ViewInstrumentation
import kotlinx.coroutines.launch

class SelectServiceReminderDialog() : Hilt_SelectServiceReminderDialog(), FullstoryWrapper by FullstoryWrapperDelegate() {
    private val viewModel by viewModels<SelectServiceReminderScreenViewModel>()

    companion object {
        val TAG: String = SelectServiceReminderDialog::class.java.simpleName
        // Callers listen for this key and read the IDs from the "service_reminder_ids" entry of
        // the result bundle.
        const val FRAGMENT_RESULT_SERVICE_REMINDERS_SELECTED =
            "FRAGMENT_RESULT_SERVICE_REMINDERS_SELECTED"
    }

    /**
     * Stores the inputs in arguments rather than fields so they survive when the framework
     * recreates the fragment through the no-argument constructor; a null vehicleId is kept as a
     * null entry.
     */
    constructor(context: ServiceReminderSelectContext, vehicleId: Int?) : this() {
        arguments = bundleOf(
            "select_service_reminder_context" to context,
            "vehicle_id" to vehicleId,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, or it is not applied.
        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so it is released
            // when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorletixTheme {
                    SelectServiceReminderScreen()
                }
            }
        }
    }

    override fun onStart() {
        ViewInstrumentation.onFragmentStart(this)
        super.onStart()

        // Runs after super.onStart, by which point the dialog has been shown.
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val events = viewModel.events
        val lifecycleOwner = viewLifecycleOwner
        // Collect events only while the view is at least started
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and starts again when it
            // returns.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    when (event) {
                        is SelectServiceReminderScreenViewEvent.Close -> {
                            dismiss()
                        }
                        is SelectServiceReminderScreenViewEvent.SelectServiceReminders -> {
                            setFragmentResult(
                                FRAGMENT_RESULT_SERVICE_REMINDERS_SELECTED,
                                bundleOf("service_reminder_ids" to event.remindersIds.toList()),
                            )
                            // The result is set first so the caller receives it before this dialog
                            // closes.
                            dismiss()
                        }
                    }
                }
            }
        }
    }
}
