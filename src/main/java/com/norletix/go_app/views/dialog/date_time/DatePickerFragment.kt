package com.norletix.go_app.views.dialog.date_time

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import java.util.Calendar
import java.util.Date

class DatePickerFragment(
    private val initialDate: Date,
    private val onDateSetListener: DatePickerDialog.OnDateSetListener?,
    private val style: Int? = null
) : Hilt_DatePickerFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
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
