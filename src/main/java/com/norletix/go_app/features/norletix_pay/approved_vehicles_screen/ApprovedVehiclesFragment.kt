/*
 * Hosts the approved-vehicles Compose screen inside a fragment and turns the view model's one-off
 * events into navigation. onCreateView enables the Compose app bar config and builds a themed,
 * inset-padded ComposeView around ApprovedVehiclesScreen. onViewCreated collects events while the
 * view is started, and onDestroy disables the app bar config again.
 */
package com.norletix.go_app.features.norletix_pay.approved_vehicles_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ApprovedVehiclesFragment : Hilt_ApprovedVehiclesFragment(), ComposeAppBar by ComposeFragmentAppBar() {
    /**
     * Fragment-scoped, so the screen and the event collector below share one instance, and it
     * survives configuration changes.
     */
    private val viewModel: ApprovedVehiclesScreenViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        useComposeAppbarConfig(true)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the fragment's view lifecycle
            // rather than to the view detaching.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    Scaffold { paddingValues ->
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(color = NorletixTheme.color.white)
                                .safeDrawingPadding()
                                .padding(paddingValues)
                                .consumeWindowInsets(paddingValues),
                            contentAlignment = Alignment.TopStart
                        ) {
                            ApprovedVehiclesScreen(viewModel)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reverses the setting made in onCreateView. Because it runs in onDestroy rather than
        // onDestroyView, the setting stays on while the fragment sits on the back stack without a
        // view.
        useComposeAppbarConfig(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // no navigation is attempted while the fragment is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        is ApprovedVehiclesViewEvent.ShowVehicleDetails -> {
                            // If no controller is found the call yields null and the event is
                            // dropped without navigating.
                            findNavControllerSafely()?.navigate(
                                ApprovedVehiclesFragmentDirections.actionViewVehicleOverview(it.vehicleId, it.name),
                            )
                        }

                        is ApprovedVehiclesViewEvent.BackClicked -> {
                            findNavControllerSafely()?.popBackStack()
                        }
                    }
                }
            }
        }
    }
}
