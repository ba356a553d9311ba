package com.raldarel.specialistcoupons.app.common

import android.app.DatePickerDialog
import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Shows a date picker on [calendar]'s date; the picked date goes into [calendar] and, formatted as
 * the coupons' dates are (dd/MM/yyyy), into [filterBox].
 */
class DatePickerHelper(private val calendar: Calendar, private val filterBox: TextView) {
    fun show() {
        DatePickerDialog(
            filterBox.context,
            { _, year, month, day ->
                calendar.set(year, month, day)
                filterBox.text = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.time)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
