package com.norletix.go_app.views.dialog.select.types.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.norletix.go_app.models.notifications.RemindAtInterval
import java.util.Date

/**
 * The dialog's content, joined to the dialog: the picked interval is kept in remindAtInterval,
 * Cancel dismisses, and Remind hands the reminder time and its notice in seconds back under
 * REQUEST_KEY before dismissing.
 */
@Composable
internal fun SelectTimeToRemindAtDialogContent(
    scheduledAt: Date,
    remindAtInterval: MutableState<RemindAtInterval>,
    dialog: SelectTimeToRemindAtDialog,
) {
    SelectTimeToRemindAtContent(
        scheduledAt = scheduledAt,
        remindAtInterval = remindAtInterval.value,
        onRemindAtIntervalChange = { remindAtInterval.value = it },
        onDismiss = { dialog.dismiss() },
        onResult = { remindAt, diffInSecs ->
            dialog.setFragmentResult(
                SelectTimeToRemindAtDialog.REQUEST_KEY,
                bundleOf(
                    SelectTimeToRemindAtDialog.RESULT_REMIND_AT to remindAt,
                    SelectTimeToRemindAtDialog.RESULT_ADVANCED_NOTICE_IN_SECONDS to diffInSecs,
                ),
            )
            dialog.dismiss()
        },
        optionEnabled = dialog::optionEnabled,
    )
}
