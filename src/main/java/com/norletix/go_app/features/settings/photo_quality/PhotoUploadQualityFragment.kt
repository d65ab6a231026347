/*
 * Shows a bottom sheet offering Low, High and Full photo upload quality, plus Cancel. Each quality
 * button reports its choice to the listener and then dismisses the sheet. Cancel only dismisses,
 * so nothing is reported. The listener is the one passed to the secondary constructor, or else the
 * hosting activity when it implements the listener interface.
 */
package com.norletix.go_app.features.settings.photo_quality

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norletix.go_app.databinding.DialogBottomSheetPhotoUploadQualityBinding
import com.norletix.go_app.services.UserPreferencesService
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PhotoUploadQualityFragment() : BottomSheetDialogFragment() {

    /**
     * Given by the caller. A sheet the system recreates through the no-argument constructor has
     * none, so it reports to the hosting activity instead.
     */
    private var listener: PhotoUploadQualityListener? = null
        get() = field ?: activity as? PhotoUploadQualityListener

    /**
     * The listener is kept only on this instance and is not written into arguments, so a recreated
     * sheet falls back to the activity.
     */
    constructor(listener: PhotoUploadQualityListener) : this() {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the dialog fragment attaches the returned root itself.
        val binding = DialogBottomSheetPhotoUploadQualityBinding.inflate(inflater, container, false)

        binding.dialogBottomSheetPhotoUploadQualityBtnLow.setOnClickListener {
            // With neither a listener nor a listener activity, the call is skipped and the sheet
            // still dismisses.
            listener?.setPhotoUploadQuality(UserPreferencesService.PhotoUploadQuality.Low)
            dismiss()
        }

        binding.dialogBottomSheetPhotoUploadQualityBtnHigh.setOnClickListener {
            listener?.setPhotoUploadQuality(UserPreferencesService.PhotoUploadQuality.High)
            dismiss()
        }

        binding.dialogBottomSheetPhotoUploadQualityBtnFull.setOnClickListener {
            listener?.setPhotoUploadQuality(UserPreferencesService.PhotoUploadQuality.Full)
            dismiss()
        }

        binding.dialogBottomSheetPhotoUploadQualityBtnCancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }
}
