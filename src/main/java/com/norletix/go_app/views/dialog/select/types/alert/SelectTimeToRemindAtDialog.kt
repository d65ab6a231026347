/*
 * Shows a dialog for choosing how long before a scheduled time a reminder should fire, with the UI
 * built in Compose. The scheduled time and the current advance notice travel in the fragment
 * arguments. On view creation the time string is parsed, the selected interval is kept in saveable
 * state, and both are handed to SelectTimeToRemindAtDialogContent together with the fragment.
 * optionEnabled tells whether a given interval still yields a reminder time in the future.
 */
package com.norletix.go_app.views.dialog.select.types.alert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.models.notifications.RemindAtInterval
import com.norletix.go_app.theme.GoTheme
import dagger.hilt.android.AndroidEntryPoint
import com.norletix.go_app.extensions.addMillis
import java.util.Date

@AndroidEntryPoint
class SelectTimeToRemindAtDialog() : Hilt_SelectTimeToRemindAtDialog() {

    companion object {
        /**
         * The fully qualified class name serves as a prefix, so every key below is unique to this
         * dialog.
         */
        val TAG = SelectTimeToRemindAtDialog::class.java.name
        val REQUEST_KEY = "$TAG.REQUEST_KEY"
        val ARG_SCHEDULED_AT = "$TAG.ARG_SCHEDULED_AT"
        val ARG_ADVANCED_NOTICE_IN_SECONDS = "$TAG.ARG_ADVANCED_NOTICE_IN_SECONDS"
        val RESULT_REMIND_AT = "$TAG.RESULT_REMIND_AT"
        val RESULT_ADVANCED_NOTICE_IN_SECONDS = "$TAG.RESULT_ADVANCED_NOTICE_IN_SECONDS"
    }

    /**
     * Values go into arguments rather than fields, so they survive when the framework recreates
     * the fragment through the no-arg constructor; a null notice is stored as null.
     */
    constructor(scheduledAt: String, advancedNoticeInSeconds: Int? = null) : this() {
        arguments = bundleOf(
            ARG_SCHEDULED_AT to scheduledAt,
            ARG_ADVANCED_NOTICE_IN_SECONDS to advancedNoticeInSeconds
        )
    }

    internal fun optionEnabled(scheduledAt: Date, remindAtInterval: RemindAtInterval): Boolean {
        // The interval offset is passed negated to addMillis. An option stays enabled only
        // while the resulting time is still after now.
        val scheduled = scheduledAt.addMillis(-remindAtInterval.diffInMilli.toLong())
        // For example, a diffInMilli of 900000 makes addMillis receive -900000, and that option is
        // enabled only if the result is after the current Date().
        return scheduled.after(Date())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the dialog window's background to the rounded-corner drawable before the Compose
        // view is returned.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.rounded_corners)

        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // When the argument is absent or parseTimeStamp gives null, the elvis below
                // throws, so the dialog cannot render without a scheduled time.
                val scheduledAt = arguments?.getString(ARG_SCHEDULED_AT)?.parseTimeStamp()
                scheduledAt?.let { scheduledDate ->
                    val remindAtInterval = rememberSaveable {
                        mutableStateOf(
                            RemindAtInterval.fromDiffInSecs(
                                arguments?.getInt(ARG_ADVANCED_NOTICE_IN_SECONDS) ?: 0
                            )
                        )
                    }
                    GoTheme {
                        SelectTimeToRemindAtDialogContent(
                            scheduledDate,
                            remindAtInterval,
                            this@SelectTimeToRemindAtDialog
                        )
                    }
                } ?: throw IllegalStateException("Scheduled at is required")
            }
        }
    }
}
