package com.norletix.go_app.views.compose.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.norletix.go_app.theme.GoTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AccountLimitBottomSheetDialog: BottomSheetDialogFragment() {

    /**
     * Set only by newInstance and never saved, so a sheet the system recreates has these defaults
     * and no onDismiss. Such a sheet closes in onCreateView.
     */
    private var title: String = ""
    private var current: Long = 0L
    private var max: Long = 0L
    private var isStorage = false

    private var message: String = ""
    private var color: Int = android.graphics.Color.GREEN
    private var onDismiss: (()->Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A sheet the system recreated has lost its limit and callback, so it closes rather than
        // show an empty 0 of 0 limit.
        if (onDismiss == null) dismiss()
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so each view from
            // onCreateView disposes its own composition when destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GoTheme {
                    Box {
                        // The stored Int is read as packed ARGB by Compose's Color(Int).
                        AccountLimitBottomDialog(title, current, max, isStorage, message, Color(color)) {
                            // Dismiss closes the sheet before the caller's callback runs. With no
                            // callback set, the sheet only closes.
                            dismiss()
                            onDismiss?.invoke()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * isStorage defaults to false, so callers pass it only for storage limits.
         */
        fun newInstance(
            title: String,
            current: Long,
            max: Long,
            isStorage: Boolean = false,
            message: String,
            color: Int,
            onDismiss: ()->Unit

        ): AccountLimitBottomSheetDialog = AccountLimitBottomSheetDialog().also {
            it.title = title
            it.current = current
            it.max = max
            it.isStorage = isStorage
            it.message = message
            it.color = color
            it.onDismiss = onDismiss
        }

        const val TAG = "AccountLimitBottomSheetDialog"
    }
}
