package com.norletix.go_app.features.shop_directory.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go_app.databinding.DialogBottomSheetShopDetailSupportBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReportProblemFragment(
    val listener: ReportProblemListener
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        val binding = DialogBottomSheetShopDetailSupportBinding.inflate(inflater, container, false)

        // Call and message only notify the listener and leave the sheet open. Only Cancel
        // dismisses it here.
        binding.dialogBottomSheetShopDetailSupportCall.setOnClickListener {
            listener.callSupport()
        }

        binding.dialogBottomSheetShopDetailSupportMessage.setOnClickListener {
            listener.messageSupport()
        }

        binding.dialogBottomSheetShopDetailSupportCancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

}
