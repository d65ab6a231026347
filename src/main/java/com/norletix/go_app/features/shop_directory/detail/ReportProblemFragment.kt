package com.norletix.go_app.features.shop_directory.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go_app.databinding.DialogBottomSheetShopDetailSupportBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReportProblemFragment() : BottomSheetDialogFragment() {

    /**
     * Given by the caller and never saved, so a sheet the system recreates through the
     * no-argument constructor has none.
     */
    private var listener: ReportProblemListener? = null

    constructor(listener: ReportProblemListener) : this() {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated sheet closes rather than show support buttons that do nothing.
        if (listener == null) dismiss()
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        val binding = DialogBottomSheetShopDetailSupportBinding.inflate(inflater, container, false)

        // Call and message only notify the listener and leave the sheet open. Only Cancel
        // dismisses it here.
        binding.dialogBottomSheetShopDetailSupportCall.setOnClickListener {
            listener?.callSupport()
        }

        binding.dialogBottomSheetShopDetailSupportMessage.setOnClickListener {
            listener?.messageSupport()
        }

        binding.dialogBottomSheetShopDetailSupportCancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

}
