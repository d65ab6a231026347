/*
 * Hosts the Compose parts list and turns PartsNavEvent values from PartsNavModel into Android
 * work: dialogs, a bottom sheet, analytics, snackbar messages and navigation-component moves.
 * Compose callbacks, activity results and fragment results all push events into
 * navViewModel.sendEvent. onViewCreated collects navViewModel.partEvent while the view is at least
 * STARTED and hands each event to handleEvent. Results come back through three channels: the
 * barcode scanner activity result, the part form's "PartFormFragment_REQUEST" result and a
 * "refresh_request_key" result on the activity's fragment manager. A part already held by the view
 * model at creation triggers a direct move to its details, with popUpToHome set.
 */
package com.norletix.go_app.features.parts

import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go.common.ui.views.Message
import com.norletix.go_app.R
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.parts.list.data.mapper.toNewPart
import com.norletix.go_app.features.parts.list.domain.model.Part
import com.norletix.go_app.features.parts.list.presentation.PartUiState
import com.norletix.go_app.features.parts.list.presentation.PartsNavEvent
import com.norletix.go_app.features.parts.list.presentation.PartsNavModel
import com.norletix.go_app.features.parts.list.presentation.PartsNavigation
import com.norletix.go_app.features.parts.list.presentation.bottom_sheet.PartBarcodeBottomSheetDialog
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.part.SelectPartDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Holds the same text as the literal key that handleEvent passes to SelectPartDialogFragment and
 * that pickPartListener checks.
 */
const val KEY_PICK_PART = "KEY_PICK_PART"


/**
 * Screen tracking, app bar configuration and Fullstory calls such as useComposeAppbarConfig and
 * fsUnmask come from the three delegates, so this class holds only the event handling and view
 * setup. Hilt injects analyticsService.
 */
@AndroidEntryPoint
class PartsFragment :
    Hilt_PartsFragment(),
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate() {
    /**
     * Assigned in onCreateView; launching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scanCallback: ActivityResultLauncher<Intent>

    @Inject lateinit var analyticsService: AnalyticsService

    /**
     * Runs when the part form returns a result. An id of -1 is the default for a missing id and
     * means no message is shown. For example, id 42 with number "P-1" gives a snackbar whose
     * action opens the details of part 42.
     */
    private val onPartCreated: (String, Bundle) -> Unit = { _, bundle ->
        val partId = bundle.getInt("PartFormFragment_RESULT_PART_ID", -1)
        val partNum = bundle.getString("PartFormFragment_RESULT_PART_NUM", "")

        if (partId != -1) {
            // The action lambda captures partId and partNum and runs only when the user taps the
            // snackbar action, which may happen after this callback has returned.
            val message = Message(
                message = getString(R.string.fragment_part_list_snackbar_part_saved),
                actionLabel = getString(R.string.fragment_part_list_snackbar_part_saved_action),
                action = {
                    navViewModel.sendEvent(
                        PartsNavEvent.DetailNavigate(
                            PartUiState(
                                id = partId,
                                number = partNum!!,
                            ),
                        ),
                    )
                },
            )
            // The snackbar itself is shown by the Compose side, which reads
            // navViewModel.snackBarMessage.
            navViewModel.onMessage(message)
        }
    }

    /**
     * Scoped to this fragment through viewModels(), so uiState, part and partLocationId survive a
     * configuration change along with the view model.
     */
    internal val navViewModel: PartsNavModel by viewModels()

    /**
     * Only forwards the scan; the view model decides what happens next.
     */
    private fun handleBarcode(scannedBarcode: BarcodeScannerActivity.ScannedBarcode) {
        navViewModel.sendEvent(PartsNavEvent.SearchForBarcode(scannedBarcode))
    }

    /**
     * Must run with the fragment attached, because most branches call requireContext,
     * requireActivity or findNavController. Events with no branch here, such as SearchForBarcode,
     * UpdatePartUpc, RefreshList and ShowList, fall into the else branch and do nothing in this
     * method.
     */
    internal fun handleEvent(event: PartsNavEvent) {
        when (event) {
            is PartsNavEvent.OpenBarCodeScannerScreen -> {
                // The outcome comes back through the scanCallback registered in onCreateView.
                scanCallback.launch(
                    Intent(
                        requireContext(),
                        BarcodeScannerActivity::class.java,
                    ),
                )
            }

            is PartsNavEvent.OnBackFromCompose -> {
                (requireActivity() as TabActivity).onSupportNavigateUp()
            }

            is PartsNavEvent.ShowPartsPermissionError -> {
                // Informational only: the single button dismisses the dialog and sends no event.
                MaterialAlertDialogBuilder(requireContext(), R.style.NorletixAlertDialog)
                    .setTitle(R.string.fragment_home_scan_qrcode_not_found_title)
                    .setMessage(R.string.fragment_home_scan_qrcode_not_found_message_parts_permission_error)
                    .setPositiveButton(
                        R.string.ok_plain_text,
                    ) { dialogInterface: DialogInterface, _: Int -> dialogInterface.dismiss() }
                    .show()
            }

            is PartsNavEvent.ShowBarcodeScanFailed -> {
                // Like the dialog above, it only dismisses; the user has to start a new scan.
                MaterialAlertDialogBuilder(requireContext(), R.style.NorletixAlertDialog)
                    .setTitle(R.string.fragment_scannable_list_barcode_error)
                    .setMessage(R.string.fragment_scannable_list_barcode_error_message)
                    .setPositiveButton(R.string.ok_plain_text) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .show()
            }

            is PartsNavEvent.LogPartScanned ->
                analyticsService.track(
                    "scanned_barcode",
                    mapOf(
                        "resource_type" to ResourceType.PART.type,
                        "scan_type" to event.key,
                        "navigation_source" to "parts_list",
                    ),
                )

            is PartsNavEvent.ShowBarcodeActions -> {
                // canCreatePart and canUpdatePart are read from uiState when the event arrives,
                // not when the sheet is tapped. The create path opens the part form with the
                // scanned UPC but registers no form-result listener, unlike Create. The update
                // path opens a part picker filtered to unarchived parts and sorted by number. Its
                // choice comes back through pickPartListener(upc).
                PartBarcodeBottomSheetDialog.newInstance(
                    barcodeText = event.barcode,
                    canCreatePart = navViewModel.uiState.value.canCreatePart,
                    canUpdatePart = navViewModel.uiState.value.canUpdatePart,
                    createPartClicked = { upc ->
                        findNavController().safeNavigate(
                            PartsFragmentDirections.actionViewPartForm(
                                partUpc = upc,
                                isNewPart = true,
                            ),
                        )
                    },
                    updatePartClicked = { upc ->
                        SelectPartDialogFragment.newInstance(
                            R.string.fragment_part_list_select_part_dialog_title,
                            "KEY_PICK_PART",
                            null,
                            Searchable.Query.SEARCHABLE_BY_NUMBER_DESCRIPTION_MANUFACTURER_PART_NUMBER,
                            arrayListOf(Searchable.QueryMap(Searchable.Query.ARCHIVED_AT_NULL, "1"), Searchable.QueryMap(Searchable.Query.SORT, "number")),
                            arrayListOf(Searchable.QueryMap(Searchable.Query.ARCHIVED_AT_NULL, "1"), Searchable.QueryMap(Searchable.Query.INCLUDE_USAGE, "1")),
                            pickPartListener(upc),
                            true,
                        ).show(parentFragmentManager, "SelectPartDialog")
                    },
                ).show(parentFragmentManager, "PartBarcodeBottomSheetDialog")
            }

            is PartsNavEvent.ShowQrNotFound -> {
                // Same dismiss-only pattern as the other alert dialogs.
                MaterialAlertDialogBuilder(requireContext(), R.style.NorletixAlertDialog)
                    .setTitle(R.string.fragment_part_list_qr_not_found_title)
                    .setMessage(R.string.fragment_part_list_qr_not_found_message)
                    .setPositiveButton(R.string.ok_plain_text) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .show()
            }
            is PartsNavEvent.PartNotFoundErrorMessage ->
                navViewModel.onMessage(getString(R.string.unable_to_find_part_error_message))

            is PartsNavEvent.ShowPartHasUpcAlert ->
                MaterialAlertDialogBuilder(requireContext(), R.style.NorletixAlertDialog)
                    .setTitle(R.string.fragment_part_list_confirm_upc_change_title)
                    .setMessage(getString(R.string.fragment_part_list_confirm_upc_change_message, event.part.upc, event.newUpc))
                    .setPositiveButton(
                        R.string.fragment_part_list_confirm_upc_change_continue,
                    ) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Confirming here overwrites the part's existing UPC. The pick-part path
                        // leaves overwrite at its default.
                        navViewModel.sendEvent(PartsNavEvent.UpdatePartUpc(event.part, event.newUpc, overwrite = true))
                    }
                    .setNeutralButton(R.string.cancel_plain_text) { dialogInterface, _ -> dialogInterface.dismiss() }
                    .show()

            is PartsNavEvent.PartUpcUpdated ->
                navViewModel.onMessage(getString(R.string.fragment_part_list_toast_upc_updated))

            is PartsNavEvent.PartUpcNotUpdated ->
                navViewModel.onMessage(getString(R.string.fragment_part_list_toast_upc_not_updated))

            is PartsNavEvent.Create -> {
                // Registered before navigating, so the form's result reaches onPartCreated.
                // Registering again with the same key replaces the previous listener instead of
                // adding a second one.
                setFragmentResultListener(
                    "PartFormFragment_REQUEST",
                    onPartCreated,
                )
                // isNewPart = true opens the form for a new, empty part.
                findNavController().safeNavigate(
                    PartsFragmentDirections.actionViewPartForm(
                        isNewPart = true,
                    ),
                )
            }
            is PartsNavEvent.DetailNavigate ->
                findNavController().safeNavigate(
                    PartsFragmentDirections.actionViewPartDetails(
                        partId = event.payload.id,
                        partNumber = event.payload.number,
                    ),
                )
            is PartsNavEvent.Navigate ->
                navigateToDetail(event.part, event.partLocationId, event.popUpToHome)
            else -> {}
        }
    }

    /**
     * Chooses one of four detail destinations, or none. Example: part id 7, partLocationId 3, a
     * location with partLocationId 3 that is active and has id 12, and popUpToHome false gives
     * actionViewPartLocationDetails(7, 12, name). If that location is inactive or missing, the
     * result is actionViewPartDetails(7, number).
     */
    private fun navigateToDetail(
        part: Part,
        partLocationId: Int?,
        popUpToHome: Boolean = false,
    ) {
        val partId = part.id
        val partNumber = part.number
        // A null partLocationId matches no location, so the result falls back to plain part
        // details.
        val partLocationDetails =
            part.partLocations.firstOrNull { loc ->
                partLocationId != null && loc.partLocationId == partLocationId
            }
        val partLocationDetailId = partLocationDetails?.id
        val validPart = partId != -1
        // -1 is treated the same as a missing id, as it is for the part.
        val validPartLocationDetail = partLocationDetailId != null && partLocationDetailId != -1
        // Only an active location leads to the location screen; an inactive one falls through to
        // the part screen.
        val isActivePartLocationDetail = partLocationId != null && partLocationDetails?.active == true

        val directions =
            when {
                // The location branches come before the plain-part branches, so a valid, active
                // location always wins over part details.
                validPart && isActivePartLocationDetail && validPartLocationDetail && !popUpToHome ->
                    PartsFragmentDirections.actionViewPartLocationDetails(
                        partId,
                        partLocationDetailId!!,
                        partLocationDetails.partLocationName,
                    )

                validPart && isActivePartLocationDetail && validPartLocationDetail && popUpToHome ->
                    PartsFragmentDirections.actionViewPartLocationDetailsWithPopHome(
                        partId,
                        partLocationDetailId!!,
                        partLocationDetails.partLocationName,
                    )

                // popUpToHome chooses between each pair of actions; the PopHome variants are used
                // for the entry from onCreate.
                validPart && !popUpToHome -> PartsFragmentDirections.actionViewPartDetails(partId, partNumber)
                validPart && popUpToHome ->
                    PartsFragmentDirections.actionViewPartDetailsWithPopHome(
                        partId,
                        partNumber,
                    )
                else -> {
                    // Reached only when the part id is -1.
                    null
                }
            }

        // The failure case is logged and a ShowList event is sent, so the user is not left without
        // a screen.
        if (directions != null) {
            findNavController().safeNavigate(directions)
        } else {
            Timber.e("Unable to navigate to part details")
            navViewModel.sendEvent(PartsNavEvent.ShowList)
        }
    }

    /**
     * Each call captures one scanned UPC. A selection with another key, a null selection or a
     * different Selectable type is ignored.
     */
    private fun pickPartListener(upc: String) =
        object : SingleSelectableItemListener {
            override fun onItemSelected(
                key: String,
                selectedItem: Selectable?,
            ) {
                if (key == "KEY_PICK_PART" && selectedItem is com.norletix.go_app.models.part.Part) {
                    // Converts the selected model part to the domain Part. overwrite is left at
                    // its default, unlike the confirmation dialog's path.
                    navViewModel.sendEvent(PartsNavEvent.UpdatePartUpc(selectedItem.toNewPart(), upc))
                }
            }
        }

    /**
     * When the view model already holds a part at creation, a Navigate with popUpToHome = true is
     * queued. It is sent before onViewCreated starts collecting partEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navViewModel.part?.let {
            navViewModel.sendEvent(
                PartsNavEvent.Navigate(
                    part = it,
                    partLocationId = navViewModel.partLocationId,
                    popUpToHome = true,
                ),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The return value of super is discarded; the ComposeView built below is the fragment's
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        // Registered once, in the first onCreateView, which runs before the fragment reaches
        // STARTED, so scanCallback exists before any OpenBarCodeScannerScreen event can be collected.
        if (!::scanCallback.isInitialized) scanCallback =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                when (it.resultCode) {
                    // Only result code NorletixConstants.BARCODE_SCANNED is read as a scan carrying a
                    // barcode extra. Every other code, including a cancelled scan, leaves the list
                    // untouched.
                    NorletixConstants.BARCODE_SCANNED -> {
                        // Both branches read the same extra key. The outer cast expects the extra
                        // to be a ScannedBarcode.
                        handleBarcode(
                            (
                                if (Build.VERSION.SDK_INT >= 33) {
                                    // On API 33 and later, the typed overload takes the class
                                    // directly.
                                    it.data?.getParcelableExtra(
                                        "com.norletix.go_app.barcode",
                                        BarcodeScannerActivity.ScannedBarcode::class.java,
                                    )
                                } else {
                                    // On older versions, the untyped getter is used and a safe
                                    // cast narrows the result.
                                    it.data?.getParcelableExtra<Parcelable>(
                                        "com.norletix.go_app.barcode",
                                    ) as? BarcodeScannerActivity.ScannedBarcode
                                }
                            ) as BarcodeScannerActivity.ScannedBarcode,
                        )
                    }
                    else -> {
                        // Other result codes are ignored.
                    }
                }
            }

        // The view is built in code rather than inflated from a layout resource.
        val composeView = ComposeView(requireContext())
        fsUnmask(composeView)

        // Disposes the composition when the fragment's view is destroyed, not the fragment, which
        // matches a new ComposeView being built on each onCreateView.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            GoTheme {
                // Collection pauses below STARTED, so the UI reads no state updates while the
                // fragment is stopped.
                val state by navViewModel.uiState.collectAsStateWithLifecycle()

                // Keyed on showBottomNav, so the activity's bottom bar is toggled on the first
                // composition and then only when that flag changes, not on every recomposition.
                LaunchedEffect(state.showBottomNav) {
                    if (state.showBottomNav) {
                        (requireActivity() as TabActivity).showBottomNav()
                    } else {
                        (requireActivity() as TabActivity).hideBottomNav()
                    }
                }

                // When showList is false, this composition draws nothing inside the themed
                // content.
                if (state.showList) {
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(NorletixTheme.color.paper)
                                .statusBarsPadding(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Every user action in the list goes back through navViewModel.sendEvent
                        // and may return to handleEvent as a partEvent.
                        PartsNavigation(
                            navState = state,
                            navEvent = navViewModel::sendEvent,
                            snackBarMessage = navViewModel.snackBarMessage,
                            refreshList = navViewModel.refreshList,
                        )
                    }
                }
            }
        }
        return composeView
    }

    override fun onPause() {
        super.onPause()
        // Turns off the delegate's Compose app bar config while the fragment is not in the
        // foreground.
        useComposeAppbarConfig(enabled = false)
    }

    override fun onResume() {
        super.onResume()
        // Turns the delegate's Compose app bar config back on when the fragment returns to the
        // foreground.
        useComposeAppbarConfig(enabled = true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on STOP and starts again on each return to STARTED, so
            // handleEvent only runs while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                navViewModel.partEvent.collect {
                    handleEvent(it)
                }
            }
        }

        // The listener sits on the activity's fragment manager, so any fragment there can send a
        // refresh request. Tying it to viewLifecycleOwner removes it when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "refresh_request_key",
            viewLifecycleOwner,
        ) { _, bundle ->
            val shouldRefreshList = bundle.getBoolean("refresh_list_key")

            // getBoolean returns false for a missing key, so a bundle without "refresh_list_key"
            // does not trigger a refresh.
            if (shouldRefreshList) {
                navViewModel.sendEvent(
                    PartsNavEvent.RefreshList,
                )
            }
        }
    }
}
