/*
 * Shows a Compose screen for picking vehicles and turns the view model's one-off effects into
 * navigation. onCreateView returns a ComposeView that renders VehiclesToSyncSelectorFragmentTheme.
 * onViewCreated then collects the effect stream. GoBack pops the back stack. SelectVehicle opens a
 * multi-select vehicle dialog seeded with the current list, and the vehicles picked there go back
 * to the view model as an AddVehicleToCustomList event.
 */
package com.norletix.go_app.features.settings.offline_inspections.vehicles_to_sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.R
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.views.dialog.select.MultiSelectableItemListener
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.types.vehicle.SelectMultiVehicleDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VehiclesToSyncSelectorFragment : Hilt_VehiclesToSyncSelectorFragment() {
    /**
     * Scoped to this fragment, so the same instance and its state outlive configuration changes.
     */
    private val viewModel: VehiclesToSyncSelectorViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than window
            // detachment, so a view destroyed while the fragment sits on the back stack releases
            // its composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                VehiclesToSyncSelectorFragmentTheme()
            }
        }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val effect = viewModel.effect
        val owner = viewLifecycleOwner
        // Collect effects only while the view lifecycle is at least STARTED
        owner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below STARTED and restarts on each
            // return, so no dialog is shown and no pop runs while the screen is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                effect.collect {
                    when (it) {
                        VehiclesToSyncSelectorContract.Effect.GoBack -> parentFragmentManager.popBackStack()
                        is VehiclesToSyncSelectorContract.Effect.SelectVehicle -> {
                            // The current list is copied into an ArrayList of Selectable so the
                            // dialog opens with those vehicles already selected.
                            val currentList = it.current
                            SelectMultiVehicleDialogFragment
                                .newInstance(
                                    titleResourceId = R.string.select_vehicles,
                                    key = "",
                                    selectedItems = ArrayList<Selectable>(currentList),
                                    searchKey = Searchable.Query.SEARCHABLE_BY_NAME_VIN_LICENSE_PLATE,
                                    queryMap = ArrayList(),
                                    listener =
                                        object : MultiSelectableItemListener {
                                            override fun onItemsSelected(
                                                key: String,
                                                selectedItems: List<Selectable>
                                            ) {
                                                // Only Vehicle instances are forwarded. Any other
                                                // Selectable is dropped, and an empty pick still
                                                // sends an event with an empty list.
                                                viewModel.onEvent(
                                                    VehiclesToSyncSelectorContract.Event.AddVehicleToCustomList(
                                                        selectedItems.mapNotNull { it as? Vehicle }
                                                    )
                                                )
                                            }
                                        }
                                ).show(parentFragmentManager, "SelectVehicleDialog")
                        }
                    }
                }
            }
        }
    }
}
