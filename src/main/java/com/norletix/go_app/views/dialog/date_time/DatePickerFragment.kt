package com.norletix.go_app.views.dialog.date_time

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import java.util.Calendar
import java.util.Date

class DatePickerFragment() : Hilt_DatePickerFragment() {

    /**
     * Given by the caller and never saved, so a picker the system recreates through the
     * no-argument constructor has none of them.
     */
    private var initialDate: Date = Date()
    private var onDateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var style: Int? = null

    constructor(
        initialDate: Date,
        onDateSetListener: DatePickerDialog.OnDateSetListener?,
        style: Int? = null
    ) : this() {
        this.initialDate = initialDate
        this.onDateSetListener = onDateSetListener
        this.style = style
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A recreated picker closes rather than offer a date that reaches no one.
        if (onDateSetListener == null) dismiss()
        val c = Calendar.getInstance()
        c.time = initialDate
        val year = c.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed without
        // adjustment.
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // A given style is used as the dialog theme; otherwise the context's theme applies.
        style?.let {
            return DatePickerDialog(requireContext(), it, onDateSetListener, year, month, day)
        }
        return DatePickerDialog(requireContext(), onDateSetListener, year, month, day)
    }
}
