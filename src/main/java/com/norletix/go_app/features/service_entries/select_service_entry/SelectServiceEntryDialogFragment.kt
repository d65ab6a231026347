/*
 * Shows a full-screen Compose dialog for picking a service entry and turns the view model's
 * one-off events into fragment results. The vehicle id travels in the fragment arguments, so it is
 * restored when the framework re-creates the fragment. Events are collected only while the view is
 * at least STARTED. A selection posts a result under the companion key and then dismisses the
 * dialog, while a close event only dismisses it.
 */
package com.norletix.go_app.features.service_entries.select_service_entry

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
import app.instrumentation.ViewInstrumentation
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go_app.R
import com.norletix.go_app.extensions.setFullScreen
import com.norletix.go_app.view_models.service_entry.select_service_entry.SelectServiceEntryViewModel
import kotlinx.coroutines.launch

class SelectServiceEntryDialogFragment() : Hilt_SelectServiceEntryDialogFragment(), FullstoryWrapper by FullstoryWrapperDelegate() {
    companion object {
        val TAG: String = SelectServiceEntryDialogFragment::class.java.simpleName

        /**
         * Request key that a listener registers to receive the chosen entry.
         */
        const val FRAGMENT_RESULT_SERVICE_ENTRY_SELECTED = "FRAGMENT_RESULT_SERVICE_ENTRY_SELECTED"
    }

    private val viewModel: SelectServiceEntryViewModel by viewModels()

    /**
     * The no-argument constructor stays available for the framework to re-create the fragment.
     */
    constructor(vehicleId: Int) : this() {
        arguments = bundleOf("vehicle_id" to vehicleId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.Theme_App_NorletixDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle rather than on window
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorletixTheme {
                    SelectServiceEntryScreen()
                }
            }
        }

    override fun onStart() {
        ViewInstrumentation.onFragmentResumed(this)
        super.onStart()
        // This call runs after super.onStart because DialogFragment shows its dialog there, so the
        // window exists by now.
        setFullScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val events = viewModel.events

        viewLifecycleOwner.apply {
            lifecycleScope.launch {
                // Collection stops below STARTED and restarts when the view returns, so no event
                // is handled while the view is stopped.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    events.collect {
                        when (it) {
                            is SelectServiceEntryScreenViewEvent.SelectServiceEntry -> {
                                // The result is set before dismiss so that it is posted to the
                                // listener before the dialog goes away.
                                setFragmentResult(FRAGMENT_RESULT_SERVICE_ENTRY_SELECTED, bundleOf("com.norletix.go_app.service_entry" to it.serviceEntry))
                                dismiss()
                            }
                            is SelectServiceEntryScreenViewEvent.Close -> dismiss()
                        }
                    }
                }
            }
        }
    }
}
