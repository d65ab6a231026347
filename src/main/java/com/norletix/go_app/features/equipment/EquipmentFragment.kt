/*
 * Hosts the Compose-based equipment screens inside a classic fragment and carries their navigation
 * events out to fragment-level actions: dialogs, nav-graph moves, the bottom bar and a barcode
 * scanner activity. The Compose tree and this fragment share one EquipmentNavModel. The UI emits
 * events into it, and onViewCreated collects them while the view is started and routes each
 * through handleEquipmentEvent. Results come back by three routes: the scanner activity's result,
 * the select dialog calling onItemSelected, and a fragment result on the activity's manager. Each
 * route is fed into the same view model.
 */
package com.norletix.go_app.features.equipment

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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import com.norletix.go.common.model.Selectable
import com.norletix.go.common.session.tracker.AnalyticsService
import com.norletix.go.common.session.tracker.delegate.FirebaseScreenTracker
import com.norletix.go.common.session.tracker.delegate.ScreenTracker
import com.norletix.go.common.ui.views.ComposeAppBar
import com.norletix.go.common.ui.views.ComposeFragmentAppBar
import com.norletix.go_app.R
import com.norletix.go_app.extensions.findNavControllerSafely
import com.norletix.go_app.extensions.safeNavigate
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity
import com.norletix.go_app.features.barcode_scanner.BarcodeScannerActivity.ScannedBarcode
import com.norletix.go_app.features.equipment.form.EquipmentFormFragment
import com.norletix.go_app.features.equipment.list.data.mapper.toUpdateEquipmentPayload
import com.norletix.go_app.features.tab.TabActivity
import com.norletix.go_app.globals.NorletixConstants
import com.norletix.go_app.models.ResourceType
import com.norletix.go_app.theme.NorletixTheme
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.dialog.select.Searchable
import com.norletix.go_app.views.dialog.select.SingleSelectableItemListener
import com.norletix.go_app.views.dialog.select.types.equipment.SelectEquipmentDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class EquipmentFragment() : Hilt_EquipmentFragment(), ScreenTracker by FirebaseScreenTracker(),
    ComposeAppBar by ComposeFragmentAppBar(),
    FullstoryWrapper by FullstoryWrapperDelegate(),
    SingleSelectableItemListener {
    /**
     * Scoped to this fragment and passed into the Compose tree through the shim, so the fragment
     * and the Compose screens see the same instance.
     */
    internal val equipmentNavViewModel: EquipmentNavModel by viewModels()

    @Inject
    lateinit var analyticsService: AnalyticsService
    /**
     * Assigned in onCreate. Launching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var equipmentScanCallback: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The Activity Result API requires registration before the fragment reaches STARTED, which
        // is why this happens in onCreate rather than when the scanner is opened.
        equipmentScanCallback = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            // Result code returned by the barcode scanner when a barcode was scanned
            if (result.resultCode == NorletixConstants.BARCODE_SCANNED) {
                // Null when the result carries no Intent.
                val scannedBarcode = result.data?.let { data ->
                    if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("com.norletix.go_app.barcode", ScannedBarcode::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        data.getParcelableExtra<Parcelable>("com.norletix.go_app.barcode") as? ScannedBarcode
                    }
                }
                handleBarcode(scannedBarcode as ScannedBarcode)
            }
        }
    }

    /**
     * A null selection is turned into an IllegalArgumentException so it takes the same path as any
     * other IllegalArgumentException raised here. Each one is shown as a snackbar, using the
     * unknown-error string when the exception has no message, and is then logged.
     */
    override fun onItemSelected(key: String, selectedItem: Selectable?) {
        try {
            if (selectedItem == null) throw IllegalArgumentException("Unable to find selected equipment")
            equipmentNavViewModel.updateEquipment(selectedItem.toUpdateEquipmentPayload(key))
        } catch (e: IllegalArgumentException) {
            equipmentNavViewModel.showSnackBarMessage(e.message ?: getString(R.string.error_unknown))
            Timber.e(e)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            fsUnmask(this)
            // Ties disposal of the composition to the fragment's view lifecycle rather than the
            // fragment's own. The composition is therefore torn down with the view when the
            // fragment goes to the back stack.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            setContent {
                GoTheme {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(NorletixTheme.color.paper)
                            .statusBarsPadding(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Back presses from Compose go to TabActivity's up navigation, so the host
                        // activity must be a TabActivity or the cast throws.
                        val navigationShim = EquipmentNavigationShim(
                            navViewModel = equipmentNavViewModel,
                            onBackFromCompose = { (activity as TabActivity).onSupportNavigateUp() },
                        )
                        EquipmentNavigation(navigationShim)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the Compose app bar configuration is active only while this
        // fragment is resumed.
        useComposeAppbarConfig(false)
    }

    override fun onResume() {
        super.onResume()
        useComposeAppbarConfig(true)
        // Runs on every resume, so returning to this screen logs another screen view.
        logScreenView("Equipment", EquipmentFragment::class.java.simpleName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val equipmentEvent = equipmentNavViewModel.equipmentEvent

        // Collection restarts each time the view reaches STARTED and is cancelled when it stops,
        // so no event is handled while the view is stopped.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                equipmentEvent.collect {
                    handleEquipmentEvent(it)
                }
            }
        }

        // Registered on the activity's fragment manager, the same one the form dialog is shown on.
        // Being bound to viewLifecycleOwner, it is removed when the view is destroyed. A missing
        // key reads as false, so only an explicit true triggers a refresh.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "refresh_request_key",
            viewLifecycleOwner
        ) { _, bundle ->
            if (bundle.getBoolean("refresh_list_key")) {
                equipmentNavViewModel.sendEvent(EquipmentNavEvent.RefreshList)
            }
        }
    }
    /**
     * The scan is counted as an equipment-resource event before its raw text is passed to the view
     * model.
     */
    private fun handleBarcode(scannedBarcode: ScannedBarcode) {
        analyticsService.track(
            "scanned_barcode",
            mapOf("resource_type" to ResourceType.EQUIPMENT.type)
        )
        equipmentNavViewModel.scannedBarCode(scannedBarcode.text)
    }

    /**
     * Events not matched below are ignored here.
     */
    private fun handleEquipmentEvent(event: EquipmentNavEvent) {
        when (event) {
            is EquipmentNavEvent.CreateEquipmentNavigate -> {
                val fragmentManager = requireActivity().supportFragmentManager
                // A payload opens a prefilled form. Without one, a blank form opens.
                val dialog = event.payload?.let { payload ->
                    EquipmentFormFragment.newInstance(payload)
                } ?: EquipmentFormFragment.newInstance()
                dialog.show(
                    fragmentManager,
                    TAG
                )
            }

            is EquipmentNavEvent.EquipmentDetailNavigate -> {
                val directions = EquipmentFragmentDirections.actionViewEquipmentDetail(
                    event.payload.id,
                    event.payload.name
                )
                // If no NavController is found, the navigation is skipped silently.
                findNavControllerSafely()?.run {
                    safeNavigate(directions)
                }
            }

            is EquipmentNavEvent.SelectEquipmentNavigate -> {
                // Nothing is shown when the fragment is detached. This fragment is passed as the
                // listener, so the chosen item comes back through onItemSelected. The list is
                // sorted by name and searchable by name or serial number.
                activity?.let {
                    val fragmentManager = it.supportFragmentManager
                    val fragment = SelectEquipmentDialogFragment.newInstance(
                        R.string.fragment_equipment_list_select_equipment,
                        event.payload,
                        arrayListOf(),
                        Searchable.Query.SEARCHABLE_BY_NAME_SERIAL_NUMBER,
                        arrayListOf(Searchable.QueryMap(Searchable.Query.SORT, "name")),
                        this
                    )
                    fragment.show(fragmentManager, ERROR_TAG)
                }
            }

            is EquipmentNavEvent.ShowHideBottomNav -> {
                // Assumes the host is a TabActivity, as the back callback above does.
                if (event.show) (activity as TabActivity).showBottomNav() else (activity as TabActivity).hideBottomNav()
            }

            EquipmentNavEvent.OpenBarCodeScannerScreen -> {
                val intent = Intent(requireContext(), BarcodeScannerActivity::class.java)
                // The result is delivered to the callback registered in onCreate.
                equipmentScanCallback.launch(intent)
            }

            else -> {}
        }
    }

    /**
     * Fragment-manager tags for the dialogs shown by handleEquipmentEvent.
     */
    companion object {
        private const val ERROR_TAG = "SelectedEquipmentDialog"
        private const val TAG = "EquipmentForm"
    }
}
