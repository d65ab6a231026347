package com.norletix.go_app.features.parts.list.presentation.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norletix.go_app.theme.GoTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet offering to create or update a part from a scanned barcode. All of its state comes
 * from newInstance, not from arguments, so a sheet the system recreates has none and closes itself.
 */
class PartBarcodeBottomSheetDialog : BottomSheetDialogFragment() {
    private var barcodeText: String? = null
    private var createPartClicked: ((String) -> Unit)? = null
    private var updatePartClicked: ((String) -> Unit)? = null
    /**
     * Both actions are allowed by default when the flags were never set through newInstance.
     */
    private var canCreatePart: Boolean = true
    private var canUpdatePart: Boolean = true

    companion object {
        const val TAG = "PartBarcodeBottomSheetDialog"
        fun newInstance(barcodeText: String, canCreatePart: Boolean, canUpdatePart: Boolean, createPartClicked: (String) -> Unit, updatePartClicked: (String) -> Unit): PartBarcodeBottomSheetDialog {
            val dialog = PartBarcodeBottomSheetDialog()
            dialog.barcodeText = barcodeText
            dialog.canCreatePart = canCreatePart
            dialog.canUpdatePart = canUpdatePart
            dialog.createPartClicked = createPartClicked
            dialog.updatePartClicked = updatePartClicked

            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A sheet the system recreated has lost its callbacks, so it closes rather than show actions
        // that do nothing.
        if (createPartClicked == null) dismiss()
        val composeView = ComposeView(requireContext())
        // Disposes the composition when the fragment's view lifecycle is destroyed, rather than
        // when the view detaches from the window.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            GoTheme {
                Box {
                    // Each action dismisses the sheet before invoking its callback. A null
                    // callback leaves the action only closing the sheet.
                    PartBarcodeBottomSheet(
                        barcodeText = barcodeText ?: "",
                        showCreate = canCreatePart,
                        showUpdate = canUpdatePart,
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

        return composeView
    }
}
