/*
 * Hosts a Compose parts screen inside a fragment and turns the view model's one-shot events into
 * Android-side actions. The view model's uiState drives the Compose tree and the bottom-nav
 * visibility, and UI input flows back through vm::sendEvent. Events collected from partEvent are
 * dispatched in handleEvent to navigation, alert dialogs, analytics, a barcode bottom sheet, a
 * part picker or the scanner activity. Scan results return through the activity result launcher as
 * SearchForBarcode events, and part picks return through pickPartListener as UpdatePartUpc events,
 * so the view model is the only shared state.
 */
package com.norletix.go_app.features.partsv2

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.R
import com.norletix.go_app.delegate.FirebaseScreenTracker
import com.norletix.go_app.delegate.ScreenTracker
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.partsv2.data.mapper.toNewPart
import com.norletix.go_app.features.partsv2.presentation.PartsNavEvent
import com.norletix.go_app.features.partsv2.presentation.PartsNavModel
import com.norletix.go_app.features.partsv2.presentation.PartsNavigation
import com.norletix.go_app.features.partsv2.presentation.bottom_sheet.PartBarcodeBottomSheetDialog
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.services.AnalyticsService
import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go_app.views.compose.ComposeAppBar
import com.norletix.go_app.views.compose.ComposeFragmentAppBar
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.part.SelectPartDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Screen tracking and the Compose app bar behaviour are delegated to FirebaseScreenTracker and
 * ComposeFragmentAppBar instances created together with each fragment instance.
 */
@AndroidEntryPoint
class PartsFragment : Hilt_PartsFragment(), ScreenTracker by FirebaseScreenTracker(), ComposeAppBar by ComposeFragmentAppBar() {

    /**
     * Scoped to this fragment by viewModels(), so the same instance backs both the Compose tree
     * and the event collection in onViewCreated and outlives a recreated view.
     */
    private val vm: PartsNavModel by viewModels()

    /**
     * Used only by the OpenBarCodeScannerScreen branch of handleEvent.
     */
    private lateinit var scanCallback: ActivityResultLauncher<Intent>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The launcher is registered once, in the first onCreateView. It must be set before
        // any OpenBarCodeScannerScreen event is handled, and that holds because events are only
        // collected from onViewCreated onward. Any result code other than
        // NorletixConstants.BARCODE_SCANNED, including a cancelled scan, is ignored.
        if (!::scanCallback.isInitialized) scanCallback = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            when (result.resultCode) {
                // Result code returned by the scanner when a barcode was read
                NorletixConstants.BARCODE_SCANNED -> {
                    val scannedBarcode =
                        result.data?.getParcelableExtra<BarcodeScannerActivity.ScannedBarcode>("com.norletix.go_app.barcode") as BarcodeScannerActivity.ScannedBarcode
                    // Scan results are not handled here; they are forwarded to the view model as a
                    // SearchForBarcode event.
                    handleBarcode(scannedBarcode)
                }
            }
        }

        useComposeAppbarConfig(true)

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed rather than
            // on window detach, which matches a fragment whose view can be torn down and rebuilt
            // while the fragment lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorletixTheme {
                    // Collection pauses below STARTED, and every new state value recomposes the
                    // screen.
                    val state by vm.uiState.collectAsStateWithLifecycle()

                    // Keyed on the flag, so the bottom nav is shown or hidden only when
                    // showBottomNav changes, not on every recomposition; the cast requires the
                    // host activity to be a TabActivity.
                    LaunchedEffect(state.showBottomNav) {
                        if (state.showBottomNav) {
                            (requireActivity() as TabActivity).showBottomNav()
                        } else {
                            (requireActivity() as TabActivity).hideBottomNav()
                        }
                    }

                    // The screen receives the state, an event sink and the snackbar message
                    // source, so it never talks to the fragment directly.
                    PartsNavigation(state, vm::sendEvent, vm.snackBarMessage)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle and restarted on each STARTED, so dialogs and
        // navigation are only triggered while the view is at least started.
        val partEvent = vm.partEvent
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                partEvent.collect { event ->
                    handleEvent(event)
                }
            }
        }
    }

    /**
     * Maps each navigation event to a fragment action; any event type not listed falls into the
     * else branch and does nothing here.
     */
    private fun handleEvent(event: PartsNavEvent) {
        when (event) {
            is PartsNavEvent.Create -> {
                // Same form action as the barcode create path below, but with null in the barcode
                // argument.
                findNavController().safeNavigate(
                    PartsFragmentDirections.actionViewPartForm(0, null, true),
                )
            }

            is PartsNavEvent.ShowQrNotFound -> {
                // The OK button has an empty handler, so it only dismisses the dialog.
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(R.string.fragment_part_list_qr_not_found_title)
                    setMessage(R.string.fragment_part_list_qr_not_found_message)
                    setPositiveButton(android.R.string.ok) { _, _ -> }
                }.show()
            }

            is PartsNavEvent.ShowBarcodeActions -> {
                // The create and update permissions are read from the current uiState at the
                // moment the event arrives. The first lambda opens the part form with the scanned
                // barcode; the trailing one opens a part picker whose request key "KEY_PICK_PART"
                // must match the key checked in pickPartListener, filtered to unarchived parts.
                val dialog = PartBarcodeBottomSheetDialog.newInstance(
                    event.barcode,
                    vm.uiState.value.canCreatePart,
                    vm.uiState.value.canUpdatePart,
                    { scannedBarcode ->
                        val action = PartsFragmentDirections.actionViewPartForm(0, scannedBarcode, true)
                        // Example: a scan of an unknown code followed by create opens
                        // actionViewPartForm(0, thatBarcode, true).
                        findNavController().safeNavigate(action)
                    },
                ) { scannedBarcode ->
                    SelectPartDialogFragment.newInstance(
                        R.string.fragment_part_list_select_part_dialog_title,
                        "KEY_PICK_PART",
                        null,
                        Searchable.Query.SEARCHABLE_BY_NUMBER_DESCRIPTION,
                        arrayListOf(
                            Searchable.QueryMap(Searchable.Query.ARCHIVED_AT_NULL, "1"),
                            Searchable.QueryMap(Searchable.Query.SORT, "number"),
                        ),
                        arrayListOf(
                            Searchable.QueryMap(Searchable.Query.ARCHIVED_AT_NULL, "1"),
                            Searchable.QueryMap(Searchable.Query.INCLUDE_USAGE, "1"),
                        ),
                        pickPartListener(scannedBarcode),
                        true,
                    ).show(parentFragmentManager, "SelectPartDialog")
                }
                dialog.show(parentFragmentManager, "PartBarcodeBottomSheetDialog")
            }

            is PartsNavEvent.LogPartScanned -> {
                // event.key is recorded as the scan type, while the resource type and navigation
                // source are fixed for this screen.
                val params = mapOf(
                    "resource_type" to ResourceType.PART.type,
                    "scan_type" to event.key,
                    "navigation_source" to "parts_list",
                )
                // A new AnalyticsService is built for each logged scan.
                AnalyticsService(requireContext()).track("scanned_barcode", params)
            }

            is PartsNavEvent.ShowBarcodeScanFailed -> {
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(R.string.fragment_scannable_list_barcode_error)
                    setMessage(R.string.fragment_scannable_list_barcode_error_message)
                    setPositiveButton(R.string.fragment_scannable_list_ok) { _, _ -> }
                }.show()
            }

            is PartsNavEvent.ShowPartsPermissionError -> {
                // Reuses the QR-not-found title with a parts-permission specific message.
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(R.string.fragment_home_scan_qrcode_not_found_title)
                    setMessage(R.string.fragment_home_scan_qrcode_not_found_message_parts_permission_error)
                    setPositiveButton(R.string.fragment_scannable_list_ok) { _, _ -> }
                }.show()
            }

            is PartsNavEvent.OnBackFromCompose -> {
                (requireActivity() as TabActivity).onSupportNavigateUp()
            }

            is PartsNavEvent.OpenBarCodeScannerScreen -> {
                val intent = Intent(
                    requireContext(),
                    BarcodeScannerActivity::class.java,
                )
                // The result comes back to the launcher registered in onCreateView, not to this
                // method.
                scanCallback.launch(intent)
            }

            is PartsNavEvent.PartNotFoundErrorMessage -> {
                // The text is resolved here because it needs a Context, and the view model
                // receives the final string.
                val message = getString(R.string.unable_to_find_part_error_message)
                vm.onMessage(message)
            }

            is PartsNavEvent.ShowPartHasUpcAlert -> {
                // The message shows the part's current UPC followed by the new one, for example an
                // existing code and the freshly scanned code.
                MaterialAlertDialogBuilder(requireContext()).apply {
                    setTitle(R.string.fragment_part_list_confirm_upc_change_title)
                    setMessage(
                        getString(
                            R.string.fragment_part_list_confirm_upc_change_message,
                            event.part.upc,
                            event.newUpc,
                        ),
                    )
                    // Continuing resends UpdatePartUpc with true as the third argument; the call
                    // in pickPartListener leaves that argument at its default.
                    setPositiveButton(R.string.fragment_part_list_confirm_upc_change_continue) { _, _ ->
                        vm.sendEvent(
                            PartsNavEvent.UpdatePartUpc(
                                event.part,
                                event.newUpc,
                                true,
                            ),
                        )
                    }
                    // Cancelling sends no event, so the part keeps its existing UPC.
                    setNeutralButton(R.string.fragment_part_list_confirm_upc_change_cancel) { _, _ -> }
                }.show()
            }

            is PartsNavEvent.PartUpcNotUpdated -> {
                // Like the other message branches, only the string resource differs; the view
                // model decides how it is shown.
                val message = getString(R.string.fragment_part_list_toast_upc_not_updated)
                vm.onMessage(message)
            }

            is PartsNavEvent.PartUpcUpdated -> {
                val message = getString(R.string.fragment_part_list_toast_upc_updated)
                vm.onMessage(message)
            }

            is PartsNavEvent.DetailNavigate -> {
                // The detail screen receives both the id and the number from the event payload.
                findNavController().safeNavigate(
                    PartsFragmentDirections.actionViewPartDetails(event.payload.id, event.payload.number),
                )
            }

            else -> {}
        }
    }

    /**
     * Keeps the scanner callback free of view model logic by wrapping the result in an event.
     */
    private fun handleBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        vm.sendEvent(PartsNavEvent.SearchForBarcode(scannedBarcode))
    }

    /**
     * The returned listener captures the scanned barcode, so each picker dialog links the chosen
     * part to the code scanned when it was opened.
     */
    private fun pickPartListener(scannedBarcode: String): SingleSelectableItemListener {
        return object : SingleSelectableItemListener {
            override fun onItemSelected(requestKey: String, selectedItem: Selectable?) {
                // Selections for any other request key are ignored.
                when (requestKey) {
                    "KEY_PICK_PART" -> {
                        // Non-Part selections are dropped; a Part is converted with toNewPart
                        // before being sent with the scanned barcode.
                        if (selectedItem is Part) {
                            vm.sendEvent(
                                PartsNavEvent.UpdatePartUpc(
                                    selectedItem.toNewPart(),
                                    scannedBarcode,
                                ),
                            )
                        }
                    }
                }
            }
        }
    }
}
