package com.norletix.go_app.views.dialog.date_time

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import java.util.Calendar
import java.util.Date

class TimePickerFragment(
    private val initialTime: Date, private val onTimeSetListener: TimePickerDialog.OnTimeSetListener
) : Hilt_TimePickerFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val c = Calendar.getInstance()
        c.time = initialTime
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        // false selects the 12-hour AM/PM display, while hour is still passed as 0–23 from
        // HOUR_OF_DAY.
        return TimePickerDialog(activity, onTimeSetListener, hour, minute, false)
    }
}
