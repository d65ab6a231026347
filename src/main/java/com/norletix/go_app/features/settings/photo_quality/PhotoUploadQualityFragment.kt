package com.norletix.go_app.features.settings.photo_quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go_app.databinding.DialogBottomSheetPhotoUploadQualityBinding
import com.norletix.go_app.services.UserPreferencesService
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PhotoUploadQualityFragment(val listener: PhotoUploadQualityListener) : BottomSheetDialogFragment() {

    /**
     * Each quality button reports its choice to the listener, then closes the sheet. Cancel closes
     * without notifying the listener.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the returned view is attached by the framework.
        val binding = DialogBottomSheetPhotoUploadQualityBinding.inflate(inflater, container, false)

        binding.dialogBottomSheetPhotoUploadQualityBtnLow.setOnClickListener {
            listener.setPhotoUploadQuality(UserPreferencesService.PhotoUploadQuality.Low)
            dismiss()
        }

        binding.dialogBottomSheetPhotoUploadQualityBtnHigh.setOnClickListener {
            listener.setPhotoUploadQuality(UserPreferencesService.PhotoUploadQuality.High)
            dismiss()
        }

        binding.dialogBottomSheetPhotoUploadQualityBtnFull.setOnClickListener {
            listener.setPhotoUploadQuality(UserPreferencesService.PhotoUploadQuality.Full)
            dismiss()
        }

        binding.dialogBottomSheetPhotoUploadQualityBtnCancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
