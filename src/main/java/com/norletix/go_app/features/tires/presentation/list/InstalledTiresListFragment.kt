/*
 * Hosts the installed-tires Compose screen and turns one-shot effects from its view model into
 * navigation, dialogs and snackbars. While the view is at least STARTED it collects the effect
 * flow and, for each dialog it opens, first registers a fragment result listener on the child
 * fragment manager. Those listeners feed results back to the view model as events, such as a
 * chosen axle configuration, a data refresh or a tire restore. The Compose app bar config is
 * switched on only between onResume and onPause.
 */
package com.norletix.go_app.features.tires.presentation.list

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.getIntOrNull
import com.norletix.go_app.features.tires.domain.model.AxleConfigTemplate
import com.norletix.go_app.features.tires.domain.model.Tire
import com.norletix.go_app.features.tires.domain.model.TirePosition
import com.norletix.go_app.features.tires.presentation.axle_config_selector.AxleConfigurationSelectorDialog
import com.norletix.go_app.features.tires.presentation.form.TireFormFragment
import com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenContract.Effect
import com.norletix.go_app.features.tires.presentation.list.InstalledTiresScreenContract.Event
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class InstalledTiresListFragment : Hilt_InstalledTiresListFragment(), ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Scoped to this fragment. The effect collector and every result listener below send their
     * events to this same instance.
     */
    private val viewModel: InstalledTiresScreenViewModel by viewModels()

    override fun onPause() {
        super.onPause()
        // Switched off here and back on in onResume, so this fragment's Compose app bar config
        // applies only while it is in the foreground.
        useComposeAppbarConfig(false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val effectFlow = viewModel.effect
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, so effects are only acted on while the screen is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effectFlow.collect {
                    when (it) {
                        is Effect.GoBack -> {
                            val navController = findNavControllerSafely()
                            navController?.popBackStack()
                        }
                        is Effect.NavigateToTire -> {
                            // Registered before the dialog is shown so the removal and save
                            // results from the tire form have a listener. Setting a listener again
                            // for the same key replaces the old one, so repeated taps do not stack
                            // listeners.
                            listenForTireChanges()
                            TireFormFragment(
                                vehicleId = it.vehicleId,
                                isInstallingTires = false,
                                tireId = it.tireId
                            ).show(childFragmentManager, TireFormFragment.TAG)
                        }
                        is Effect.ChooseAxleConfig -> {
                            childFragmentManager.setFragmentResultListener(
                                "FRAGMENT_RESULT_REQUEST_KEY_AXLE_CONFIGURATION",
                                viewLifecycleOwner
                            ) { _, bundle ->
                                val axleCount = bundle.getIntOrNull("com.norletix.go_app.axle_configuration_axle_count")
                                val template =
                                    bundle.getParcelable<AxleConfigTemplate>(
                                        "com.norletix.go_app.axle_configuration"
                                    )
                                if (template != null) {
                                    viewModel.onEvent(Event.SetVehicleConfig(
                                        axleConfigTemplate = template,
                                        axleCount = axleCount
                                    ))
                                }
                            }
                            // The selector reports back through the request key registered just
                            // above.
                            AxleConfigurationSelectorDialog()
                                .show(
                                    childFragmentManager,
                                    AxleConfigurationSelectorDialog.TAG
                                )
                        }
                        is Effect.InstallTiresForPositions -> {
                            // This uses the same key as the save listener in listenForTireChanges.
                            // Whichever effect registered last owns the key, and both of them only
                            // trigger RefreshData.
                            childFragmentManager.setFragmentResultListener(
                                "REQUEST_KEY_FORM_SAVED",
                                viewLifecycleOwner
                            ) { _, _ ->
                                viewModel.onEvent(Event.RefreshData)
                            }
                            TireFormFragment(
                                vehicleId = it.vehicleId,
                                isInstallingTires = true,
                                positions = it.positions.toList(),
                            ).show(childFragmentManager, TireFormFragment.TAG)
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Wires up the results of a tire form opened for an existing tire. A removal triggers a
     * refresh and an undo snackbar, and a save triggers a refresh.
     */
    private fun listenForTireChanges() {
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_TIRE_REMOVED",
            viewLifecycleOwner
        ) { _, bundle ->
            viewModel.onEvent(Event.RefreshData)
            // API 33 and above use the typed getParcelable. Older versions read an untyped
            // Parcelable and safe-cast it. A missing or wrong-typed value returns early, after
            // RefreshData has already been sent but before any snackbar is shown.
            val removedTire = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(
                    "ARG_KEY_REMOVED_TIRE",
                    Tire::class.java
                )
            } else {
                bundle.getParcelable<Parcelable>("ARG_KEY_REMOVED_TIRE") as? Tire
            }) ?: return@setFragmentResultListener
            val removedTirePosition =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        "ARG_KEY_REMOVED_TIRE_POSITION",
                        TirePosition::class.java
                    )
                } else {
                    bundle.getParcelable<Parcelable>("ARG_KEY_REMOVED_TIRE_POSITION") as? TirePosition
                }) ?: return@setFragmentResultListener
            // Because the listener is bound to viewLifecycleOwner, the view should exist when it
            // fires. A null view throws instead of silently skipping the snackbar.
            view?.let {
                Snackbar.make(
                    it,
                    getString(
                        R.string.tire_removed_from_snack_bar_text,
                        removedTirePosition.displayName
                    ),
                    Snackbar.LENGTH_SHORT
                ).setAction(R.string.undo_plain_text) {
                    // Undo sends back the exact tire object read from the result bundle.
                    viewModel.onEvent(Event.RestoreTire(removedTire))
                }.show()
            } ?: throw IllegalStateException("view is null")
        }

        // Refresh data when the tire form is saved
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY_FORM_SAVED",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.onEvent(Event.RefreshData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // The screen composable is built inside a ComposeView that content creates, and no
        // arguments are passed to it here.
        InstalledTiresScreen()
    }
}
