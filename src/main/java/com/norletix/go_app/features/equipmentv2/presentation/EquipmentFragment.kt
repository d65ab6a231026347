/*
 * Hosts the Compose equipment screen inside a ComposeView and turns its navigation events into
 * fragment, dialog and activity actions. Events come from the EquipmentNavModel's equipmentEvent
 * flow, which is collected while the view is started, and handleEquipmentEvent then toggles the
 * bottom nav, opens the form or select dialogs, navigates to detail, or launches the barcode
 * scanner. The scanner result comes back through the launcher registered in onCreate to
 * handleBarcode, which either opens a web view or hands the code to the view model. Choices made
 * in the select dialog return through onItemSelected as an equipment update. The code casts the
 * host activity to TabActivity, so it expects to run inside one.
 */
package com.norletix.go_app.features.equipmentv2.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.norletix.go_app.Environment
import com.norletix.go_app.NavGraphDirections
import com.norletix.go_app.R
import com.norletix.go_app.delegate.FirebaseScreenTracker
import com.norletix.go_app.delegate.FullstoryWrapper
import com.norletix.go_app.delegate.FullstoryWrapperDelegate
import com.norletix.go_app.delegate.ScreenTracker
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.equipment.form.EquipmentFormFragment
import com.norletix.go_app.features.equipmentv2.data.mapper.toUpdateEquipmentPayload
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.services.AnalyticsService
import com.norletix.go.common.ui.theme.NorletixTheme
import com.norletix.go_app.views.compose.ComposeAppBar
import com.norletix.go_app.views.compose.ComposeFragmentAppBar
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go.common.model.Selectable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.equipment.SelectEquipmentDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Screen tracking, the Compose app bar setup and Fullstory class tagging come from the delegates
 * named after `by`, so calls such as logScreenView and fsAddClass run on those objects.
 */
@AndroidEntryPoint
class EquipmentFragment : Hilt_EquipmentFragment(),
    SingleSelectableItemListener,
    ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate() {

    /**
     * Assigned in onCreate; launching the scanner before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var equipmentScanCallback: ActivityResultLauncher<Intent>
    /**
     * Scoped to this fragment, so the Compose shim and the event collector in onViewCreated share
     * one instance, and it survives configuration changes.
     */
    private val equipmentNavViewModel by viewModels<EquipmentNavModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Activity Result API requires registration before the fragment reaches STARTED, which
        // is why this happens in onCreate and not when the scan is requested.
        equipmentScanCallback = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when(result.resultCode) {
                // Only result code NorletixConstants.BARCODE_SCANNED carries a scanned barcode; any
                // other result, including a cancelled scan, is ignored.
                NorletixConstants.BARCODE_SCANNED -> {
                    // The scanned barcode is read from the result intent as a parcelable extra
                    // stored under this fixed key.
                    val finalBarcode =
                        result.data?.getParcelableExtra<BarcodeScannerActivity.ScannedBarcode>("com.norletix.go_app.barcode") as BarcodeScannerActivity.ScannedBarcode
                    handleBarcode(finalBarcode)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Turned on each time the view is built and turned off only in onDestroy.
        useComposeAppbarConfig(true)

        val composeView = ComposeView(requireContext()).apply {
            // Tags the whole Compose tree with the "fs-mask" class through the Fullstory delegate.
            fsAddClass(this, "fs-mask")
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                NorletixTheme {
                    // Back presses inside Compose go to the host TabActivity's up navigation, so
                    // leaving the Compose graph follows the activity's nav stack.
                    EquipmentNavigation(
                        EquipmentNavigationShim(
                            navViewModel = equipmentNavViewModel,
                            onBackFromCompose = { (activity as TabActivity).onSupportNavigateUp() }
                        )
                    )
                }
            }
        }

        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only between start and stop and is cancelled and restarted with the
            // view's lifecycle, so navigation and dialogs are never triggered while the view is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                equipmentNavViewModel.equipmentEvent.collect {
                    handleEquipmentEvent(it)
                }
            }
        }
    }

    override fun onDestroy() {
        useComposeAppbarConfig(false)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from detail or a dialog-launched activity logs the
        // screen again.
        logScreenView("Equipment", this::class.java.simpleName)
    }

    private fun handleEquipmentEvent(event: EquipmentNavEvent) {
        when(event) {
            is EquipmentNavEvent.ShowHideBottomNav -> {
                if(event.show) {
                    (activity as TabActivity).showBottomNav()
                } else {
                    (activity as TabActivity).hideBottomNav()
                }
            }
            is EquipmentNavEvent.CreateEquipmentNavigate -> {
                val manager = requireActivity().supportFragmentManager
                // A payload opens the form pre-filled; without one, an empty form opens.
                val fragment = if (event.payload != null) {
                    EquipmentFormFragment.newInstance(event.payload)
                } else {
                    EquipmentFormFragment.newInstance()
                }
                fragment.show(manager, "EquipmentForm")
            }
            is EquipmentNavEvent.EquipmentDetailNavigate -> {
                // The detail destination receives only the id and name as navigation arguments.
                val navDirections = EquipmentFragmentDirections.actionViewEquipmentDetail(event.payload.id, event.payload.name)
                findNavController().safeNavigate(navDirections)
            }
            is EquipmentNavEvent.SelectEquipmentNavigate -> {
                // The activity is null once the fragment is detached, and in that case the
                // selection dialog is silently not shown.
                val fragmentManager = this@EquipmentFragment.activity?.supportFragmentManager

                if (fragmentManager != null) {
                    // Passing this as the listener sends the user's pick back through
                    // onItemSelected; the list can be searched by name and serial number and is
                    // sorted by name.
                    val dialog = SelectEquipmentDialogFragment.newInstance(
                        R.string.fragment_equipment_list_select_equipment,
                        event.payload,
                        arrayListOf(),
                        Searchable.Query.SEARCHABLE_BY_NAME_SERIAL_NUMBER,
                        arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                        this
                    )
                    dialog.show(fragmentManager, "SelectedEquipmentDialog")
                }
            }
            // Matched without `is` because this event has no payload.
            EquipmentNavEvent.OpenBarCodeScannerScreen -> {
                val intent = Intent(requireContext(), BarcodeScannerActivity::class.java)
                equipmentScanCallback.launch(intent)
            }
            else -> {}
        }
    }

    private fun handleBarcode(barcode: BarcodeScannerActivity.ScannedBarcode) {
        // Recorded for every scan, before deciding how to handle it.
        AnalyticsService(requireContext()).track(
            "scanned_barcode",
            mapOf("resource_type" to ResourceType.EQUIPMENT.type)
        )

        val url = barcode.text
        val environment = Environment.getInstance(requireContext())
        // A code counts as a scan URL if it starts with the default API URL followed by "s/" or
        // "m/v/"; for example, base + "s/abc" matches the first prefix.
        val urlSubdomain = environment.norletixDefaultApiUrl + "s/"
        val urlInspectionSubdomain = environment.norletixDefaultApiUrl + "m/v/"

        // Norletix scan URLs open in the web view; any other code is looked up as an equipment barcode
        if (url.startsWith(urlSubdomain) || url.startsWith(urlInspectionSubdomain)) {
            AnalyticsService(requireContext()).track(
                "Scanned URL QR Code",
                mapOf(
                    "resource_type" to ResourceType.SCANNABLE.type,
                    "navigation_source" to ResourceType.EQUIPMENT_LIST.type,
                    "url" to url
                )
            )
            // The URL is used both as the page to load and as the title.
            findNavController().safeNavigate(
                NavGraphDirections.actionGlobalWebViewFragment(url = url, title = url)
            )
        } else {
            // Any other text, plain barcodes included, is passed to the view model to look up.
            equipmentNavViewModel.scannedBarCode(url)
        }
    }

    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        try {
            if(selectedItem != null) {
                // The dialog's key is passed into the payload mapper along with the chosen item.
                equipmentNavViewModel.updateEquipment(selectedItem.toUpdateEquipmentPayload(key))
            } else {
                // Thrown here and caught just below, so a null selection ends up as a snackbar
                // message and a log entry instead of a crash.
                throw IllegalArgumentException("Unable to find selected equipment")
            }
        } catch (e: IllegalArgumentException) {
            equipmentNavViewModel.showSnackBarMessage(e.message ?: "")
            e.printStackTrace()
            Timber.e(e)
        }
    }
}
