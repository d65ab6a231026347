/*
 * Hosts a Compose screen for adjusting a part's inventory and turns the view model's navigation
 * events into UI actions. Those actions are opening a vendor or reason picker dialog, or showing
 * an optional "saved" snackbar and popping the back stack. Both pickers report back through one
 * shared listener, which uses the dialog key to pick the update event it sends to the view model.
 * The app bar configuration is switched on in onResume and off in onPause, so it is active only
 * while this fragment is resumed.
 */
package com.norletix.go_app.features.parts.inventory_adjustment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.models.inventory_adjustment_reason.InventoryAdjustmentReason
import com.norletix.go_app.models.vendor.Vendor
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.inventory_adjustment_reason.SelectInventoryAdjustmentReasonDialogFragment
import com.norletix.go_app.views.dialog.select.types.vendor.SelectVendorDialogFragment
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PartInventoryAdjustmentFragment :
    Hilt_PartInventoryAdjustmentFragment(),
    ComposeAppBar by ComposeFragmentAppBar() {
    /**
     * Scoped to this fragment through viewModels(). It emits the navigation events observed below
     * and receives the selection updates from the listener.
     */
    private val viewModel: PartInventoryAdjustmentViewModel by viewModels()

    /**
     * The constant names are passed to the dialogs as keys and parsed back with Key.valueOf. A
     * returned key that matches no constant would throw IllegalArgumentException there.
     */
    private enum class Key {
        VENDOR,
        REASON,
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view's lifecycle, not the fragment's. A
            // fragment on the back stack can outlive its view, and the composition must not
            // outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorletixTheme {
                    PartInventoryAdjustmentScreen()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the enable call in onResume, so the app bar config is off whenever the
        // fragment is not in the foreground.
        useComposeAppbarConfig(enabled = false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(enabled = true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // onViewCreated adds it again on recreation. Event types other than the three handled here
        // are ignored.
        viewModel.navigation.observe(
            viewLifecycleOwner,
        ) { event ->
            when (event) {
                is PartInventoryAdjustmentEvent.SelectVendor -> showVendorSelector(event.vendorId)
                is PartInventoryAdjustmentEvent.SelectReason -> showReasonSelector(event.reasonId)
                is PartInventoryAdjustmentEvent.NavigateBack -> {
                    // The snackbar is attached to this fragment's view and is created before the
                    // pop.
                    if (event.showSuccessToast) {
                        Snackbar.make(
                            view,
                            R.string.part_inventory_adjustment_snackbar_saved,
                            Snackbar.LENGTH_SHORT,
                        ).show()
                    }
                    findNavController().popBackStack()
                }
                else -> Unit
            }
        }
    }

    /**
     * A non-null vendorId is wrapped as a Vendor carrying only that id to mark the preselection. A
     * null id passes null, so nothing is preselected. The query limits results to parts vendors
     * sorted by name, and adding new vendors is turned off.
     */
    private fun showVendorSelector(vendorId: Int? = null) {
        SelectVendorDialogFragment
            .newInstance(
                titleResourceId = R.string.fragment_part_inventory_adjustment_form_select_vendor,
                key = Key.VENDOR.name,
                selectedItems = vendorId?.let { arrayListOf<Selectable>(Vendor(id = it)) },
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap =
                    arrayListOf(
                        Searchable.QueryMap(Searchable.Query.PARTS_EQ, "true"),
                        Searchable.QueryMap(Searchable.Query.SORT, "name"),
                    ),
                canAddNewItem = false,
                vendorClassification = Vendor.Classification.PARTS,
                listener = listener,
            ).show(parentFragmentManager, "SelectedVendorDialog")
    }

    /**
     * Same pattern as the vendor picker: a non-null reasonId becomes a one-item preselection, and
     * results are sorted by name.
     */
    private fun showReasonSelector(reasonId: Int? = null) {
        SelectInventoryAdjustmentReasonDialogFragment
            .newInstance(
                titleResourceId = R.string.fragment_part_inventory_adjustment_form_select_reason,
                key = Key.REASON.name,
                selectedItems = reasonId?.let { arrayListOf<Selectable>(InventoryAdjustmentReason(id = it)) },
                searchKey = Searchable.Query.SEARCHABLE_BY_NAME,
                queryMap = arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                listener = listener,
            ).show(parentFragmentManager, "SelectedInventoryAdjustmentReasonDialog")
    }

    /**
     * One listener instance serves both dialogs. The key it receives, not the dialog's type,
     * decides which update event is built.
     */
    private val listener =
        object : SingleSelectableItemListener {
            override fun onItemSelected(
                key: String,
                selectedItem: Selectable?,
            ) {
                val event =
                    when (Key.valueOf(key)) {
                        Key.VENDOR ->
                            (selectedItem as? Vendor).let {
                                PartInventoryAdjustmentEvent.UpdateVendor(
                                    vendorId = it?.id,
                                    vendorName = it?.name,
                                )
                            }

                        Key.REASON ->
                            (selectedItem as? InventoryAdjustmentReason).let {
                                PartInventoryAdjustmentEvent.UpdateReason(
                                    reasonId = it?.id,
                                    reasonName = it?.name,
                                )
                            }
                    }
                // The event is sent to the view model, which owns the resulting form state.
                viewModel.onEvent(event)
            }
        }
}
