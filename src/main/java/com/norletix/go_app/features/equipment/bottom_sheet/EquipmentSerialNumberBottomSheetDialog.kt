/*
 * Shows the equipment serial-number options as a Material bottom-sheet dialog fragment whose body
 * is drawn with Compose. newInstance stores the serial number, two visibility flags and two
 * callbacks on a new instance. onCreateView then passes them to the
 * EquipmentSerialNumberBottomSheet composable inside GoTheme. Each option, cancel included, first
 * dismisses the sheet, and create or update then runs its stored callback.
 */
package com.norletix.go_app.features.equipment.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norletix.go_app.theme.GoTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EquipmentSerialNumberBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance and never saved, so a fragment the system recreates gets these
     * defaults: null serial, both flags true, no callbacks. Such a sheet closes in onCreateView.
     */
    private var serialNumber: String? = null
    private var canCreateEquipment = true
    private var canUpdateEquipment = true
    private var createEquipmentClicked: (() -> Unit)? = null
    private var updateEquipmentClicked: (() -> Unit)? = null

    companion object {
        const val TAG = "EquipmentSerialNumberBottomSheetDialog"

        /**
         * The serial number is non-null here, so only a recreated sheet ever sees the null
         * default.
         */
        fun newInstance(
            serialNumber: String,
            canCreateEquipment: Boolean,
            canUpdateEquipment: Boolean,
            createEquipmentClicked: () -> Unit,
            updateEquipmentClicked: () -> Unit
        ) =
            EquipmentSerialNumberBottomSheetDialog().apply {
                this.serialNumber = serialNumber
                this.canCreateEquipment = canCreateEquipment
                this.canUpdateEquipment = canUpdateEquipment
                this.createEquipmentClicked = createEquipmentClicked
                this.updateEquipmentClicked = updateEquipmentClicked
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A sheet the system recreated has no callbacks, so it closes rather than show options
        // that do nothing.
        if (createEquipmentClicked == null) dismiss()
        // dismiss() does not end this method, so a view is still built and returned even for a
        // sheet that is closing.
        return ComposeView(requireContext()).apply {
            // Ends the composition when the view-tree lifecycle owner, the fragment's view
            // lifecycle, is destroyed, not when the ComposeView leaves the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    Box {
                        // Each handler dismisses before it invokes its callback; invoke through ?.
                        // does nothing when the stored callback is null.
                        EquipmentSerialNumberBottomSheet(
                            serialNumber = serialNumber.orEmpty(),
                            showCreateItem = canCreateEquipment,
                            showUpdateItem = canUpdateEquipment,
                            createEquipmentClicked = {
                                dismiss()
                                createEquipmentClicked?.invoke()
                            },
                            updateEquipmentClicked = {
                                dismiss()
                                updateEquipmentClicked?.invoke()
                            },
                            cancel = { dismiss() }
                        )
                    }
                }
            }
        }
    }
}
