package com.raldarel.specialistcoupons.app.common

import android.view.View
import android.widget.TextView
import java.util.Calendar
import java.util.Date

/**
 * Opens the date picker of the filters' date field, on the picked date or else on [date].
 */
class DateClickListener(
    private val dateField: TextView,
    private val datePicker: DatePickerHelper,
    private val calendar: Calendar,
    private val date: Date
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (dateField.text.isNullOrEmpty()) calendar.time = date
        datePicker.show()
    }
}
