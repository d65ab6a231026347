/*
 * Hosts the PartBarcodeBottomSheet composable inside a bottom-sheet dialog fragment. newInstance
 * stores the barcode text, two flags and two callbacks in fields, and onCreateView builds a
 * ComposeView that passes them into the sheet. Each of the two actions first dismisses the dialog
 * and then invokes the matching callback with the string the sheet hands back, while cancel only
 * dismisses. The dialog must be created through newInstance, because the fields are not kept in
 * arguments or saved state.
 */
package com.norletix.go_app.features.partsv2.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.norletix.go.common.ui.theme.NorletixTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PartBarcodeBottomSheetDialog : BottomSheetDialogFragment() {
    /**
     * These fields are set only by newInstance, not from the arguments bundle. A fragment
     * recreated by the system therefore starts with no barcode, both flags true and no callbacks,
     * and closes itself in onCreateView.
     */
    private var barcodeText: String? = null
    private var canCreatePart: Boolean = true
    private var canUpdatePart: Boolean = true
    private var createPartClicked: ((String) -> Unit)? = null
    private var updatePartClicked: ((String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A sheet the system recreated has no callbacks, so it closes rather than show actions
        // that do nothing.
        if (createPartClicked == null) dismiss()
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, so it
            // is torn down together with the view this method returns.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NorletixTheme {
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // A null barcode reaches the sheet as an empty string. The action lambdas
                        // read the callback fields when they run, not when they are built, and a
                        // null callback is skipped after dismissing.
                        PartBarcodeBottomSheet(
                            barcodeText = barcodeText.orEmpty(),
                            canCreatePart = canCreatePart,
                            canUpdatePart = canUpdatePart,
                            createPartClicked = {
                                dismiss()
                                createPartClicked?.invoke(it)
                            },
                            updatePartClicked = {
                                dismiss()
                                updatePartClicked?.invoke(it)
                            },
                            cancel = {
                                dismiss()
                            },
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Fixed string equal to the simple class name, for use as this dialog's fragment tag.
         */
        const val TAG: String = "PartBarcodeBottomSheetDialog"

        /**
         * Returns a fragment that already holds all five values, written straight into its fields
         * without going through an arguments bundle.
         */
        fun newInstance(
            barcodeText: String,
            canCreatePart: Boolean,
            canUpdatePart: Boolean,
            createPartClicked: (String) -> Unit,
            updatePartClicked: (String) -> Unit,
        ): PartBarcodeBottomSheetDialog {
            return PartBarcodeBottomSheetDialog().apply {
                this.barcodeText = barcodeText
                this.canCreatePart = canCreatePart
                this.canUpdatePart = canUpdatePart
                this.createPartClicked = createPartClicked
                this.updatePartClicked = updatePartClicked
            }
        }
    }
}
