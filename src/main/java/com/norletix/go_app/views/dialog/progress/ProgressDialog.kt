/*
 * Shows an AlertDialog holding an inflated progress layout. build keeps the listener in a field
 * and puts the title, button text, indeterminate flag and bounds in arguments, which
 * onCreateDialog reads back. updateProgressBar, updateTitle and updateButton need onCreateDialog
 * to have run first, since binding is assigned there.
 */
package com.norletix.go_app.views.dialog.progress

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.norletix.go_app.databinding.DialogProgressBinding

class ProgressDialog : Hilt_ProgressDialog() {

    /**
     * It is not kept in arguments, so an instance the system recreates has no listener and button
     * taps do nothing.
     */
    private var listener: ProgressDialogListener? = null
    private lateinit var binding: DialogProgressBinding

    companion object {
        fun build(title: String?, buttonText: String?, listener: ProgressDialogListener?, isIndeterminate: Boolean? = null, min: Int? = null, max: Int? = null): ProgressDialog {
            return ProgressDialog().apply {
                this.listener = listener
                arguments = bundleOf("title" to title, "buttonText" to buttonText, "isIndeterminate" to isIndeterminate, "min" to min, "max" to max)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            binding = DialogProgressBinding.inflate(inflater)
            binding.dialogProgressBtn.setOnClickListener { _ -> listener?.onButtonClick(binding.dialogProgressBtn) }
            binding.dialogProgressBtn.text = arguments?.getString("buttonText")
            binding.dialogProgressTxtTitle.text = arguments?.getString("title")
            // A null isIndeterminate from build is stored as null, which getBoolean reads as the
            // default, so the bar is indeterminate.
            binding.dialogProgressPb.isIndeterminate = arguments?.getBoolean("isIndeterminate", true) ?: true
            // getInt gives 0 for a missing or null value, so build with max 100 and no min yields
            // min 0 and max 100.
            binding.dialogProgressPb.min = arguments?.getInt("min") ?: 0
            binding.dialogProgressPb.max = arguments?.getInt("max") ?: 0
            builder.setView(binding.root)
            return builder.create()
        }
        throw IllegalStateException("Activity cannot be null")
    }

    fun updateProgressBar(show: Boolean) {
        binding.dialogProgressPb.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Progress set before the dialog is created is dropped, not kept.
     */
    fun setProgress(progress: Int) {
        if (::binding.isInitialized) {
            binding.dialogProgressPb.progress = progress
        }
    }

    fun updateTitle(title: String) {
        binding.dialogProgressTxtTitle.text = title
    }

    fun updateButton(text: String) {
        binding.dialogProgressBtn.text = text
    }
}
