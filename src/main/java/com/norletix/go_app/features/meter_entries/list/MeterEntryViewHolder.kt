/*
 * Fills one meter-entry row: a formatted date with a relative label, a value with a bold number
 * and plain unit, and an optional type label. A tap reports the entry to the listener. Holders are
 * recycled, so bind resets every view it touches on every call.
 */
package com.norletix.go_app.features.meter_entries.list

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.formatToDayOfWeekMonthDayYear
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.meter_entry.MeterEntry
import com.norletix.go_app.models.vehicle.Vehicle
import java.text.ParseException
import org.ocpsoft.prettytime.PrettyTime

class MeterEntryViewHolder(
    itemView: View,
    private val vehicle: Vehicle?,
    private val listener: MeterEntryViewHolderListener?
) : RecyclerView.ViewHolder(itemView) {

    fun bind(meterEntry: MeterEntry?) {
        try {
            // A null entry or date leaves date null, so both date fields become empty strings, not
            // stale text.
            val date = meterEntry?.date?.parseYearMonthDay()
            itemView.findViewById<TextView>(R.id.item_meter_entry_txt_date).text = date?.formatToDayOfWeekMonthDayYear() ?: ""
            itemView.findViewById<TextView>(R.id.item_meter_entry_txt_relative_date).text =
                if (date != null && DateUtils.isToday(date.time)) {
                    itemView.context.getString(R.string.fragment_meter_entry_list_today)
                } else {
                    date?.let { PrettyTime().format(it) } ?: ""
                }
        } catch (e: ParseException) {
            itemView.findViewById<TextView>(R.id.item_meter_entry_txt_date).text = ""
            itemView.findViewById<TextView>(R.id.item_meter_entry_txt_relative_date).text = ""
        }

        // A null entry or value is shown as the formatted form of 0.0.
        val formattedValue = (meterEntry?.value ?: 0.0).formatNumber()
        // The unit depends on the vehicle and may be empty, which leaves a trailing space.
        val valueText = "$formattedValue ${meterEntry?.meterUnit(vehicle).orEmpty()}"
        val spannable = SpannableString(valueText)
        // If the number formats to five characters and the unit is "mi", characters 0–4 are bold
        // and 5–7 (space and unit) are normal.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, formattedValue.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.NORMAL), formattedValue.length, valueText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        itemView.findViewById<TextView>(R.id.item_meter_entry_txt_value).text = spannable

        // GPS entries always show the type label, using the provider name or fixed fallback text.
        if (meterEntry?.type == "GpsMeterEntry") {
            itemView.findViewById<TextView>(R.id.item_meter_entry_txt_meterable_type).visibility = View.VISIBLE
            meterEntry.gpsProvider?.let {
                itemView.findViewById<TextView>(R.id.item_meter_entry_txt_meterable_type).text = it
            } ?: run {
                itemView.findViewById<TextView>(R.id.item_meter_entry_txt_meterable_type).text = "GPS Meter Entry"
            }
        } else {
            when {
                // Other entries show the label only when the title is non-empty; otherwise GONE
                // removes it from layout.
                !meterEntry?.meterableTitle().isNullOrEmpty() -> {
                    itemView.findViewById<TextView>(R.id.item_meter_entry_txt_meterable_type).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.item_meter_entry_txt_meterable_type).text = meterEntry?.meterableTitle()
                }
                else -> itemView.findViewById<TextView>(R.id.item_meter_entry_txt_meterable_type).visibility = View.GONE
            }
        }

        // The listener is re-set on every bind so it captures this row's entry; null entries send
        // no callback.
        itemView.setOnClickListener {
            meterEntry?.let { listener?.onMeterEntrySelected(it) }
        }
    }
}
