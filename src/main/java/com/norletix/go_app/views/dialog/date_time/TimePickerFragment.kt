package com.norletix.go_app.views.dialog.date_time

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import java.util.Calendar
import java.util.Date

class TimePickerFragment() : Hilt_TimePickerFragment() {

    /**
     * Given by the caller and never saved, so a picker the system recreates through the
     * no-argument constructor has none of them.
     */
    private var initialTime: Date = Date()
    private var onTimeSetListener: TimePickerDialog.OnTimeSetListener? = null

    constructor(
        initialTime: Date, onTimeSetListener: TimePickerDialog.OnTimeSetListener
    ) : this() {
        this.initialTime = initialTime
        this.onTimeSetListener = onTimeSetListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated picker closes rather than offer a time that reaches no one.
        if (onTimeSetListener == null) dismiss()
        val c = Calendar.getInstance()
        c.time = initialTime
        val hour = c.get(Calendar.HOUR_OF_DAY)
        val minute = c.get(Calendar.MINUTE)
        // false selects the 12-hour AM/PM display, while hour is still passed as 0–23 from
        // HOUR_OF_DAY.
        return TimePickerDialog(activity, onTimeSetListener, hour, minute, false)
    }
}
