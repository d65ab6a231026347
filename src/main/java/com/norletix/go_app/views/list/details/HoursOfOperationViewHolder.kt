/*
 * Shows a shop's hours of operation in a list row: a coloured status for today, a line saying when
 * the shop closes or next opens, and seven per-day rows with today's row highlighted. bind
 * refreshes the clock and weekday, then fills the status, the day rows, the see-more text and the
 * list visibility in turn. Tapping the row flips showAllHours and redoes only the see-more text
 * and the list visibility. The expanded state stays on the holder rather than in the Model, so it
 * carries over when the holder is bound to new data.
 */
package com.norletix.go_app.views.list.details

import org.threeten.bp.LocalTime
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemHoursOfOperationBinding
import com.norletix.go_app.extensions.closeTimeLocalized
import com.norletix.go_app.extensions.hoursForNextOpenDay
import com.norletix.go_app.extensions.openTimeLocalized
import com.norletix.go_app.extensions.parseLocalTime
import com.norletix.go_app.extensions.toCalendarDayOfWeek
import com.norletix.go_app.models.shop.HoursOfOperation
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import java.util.Calendar

class HoursOfOperationViewHolder(
    private val binding: ItemHoursOfOperationBinding,
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<HoursOfOperationViewHolder.Model> {
        /**
         * Both values are refreshed at the start of each bind().
         * today uses Calendar numbering, SUNDAY = 1 to SATURDAY = 7.
         */
        private var localTime = LocalTime.now()
        /**
         * Not reset in bind, so a recycled holder keeps its expanded or collapsed state.
         */
        private var showAllHours = false
        private var today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        /**
         * Taken once from the layout, so the not-set case can restore the original colours after
         * an earlier bind set a custom colour.
         */
        private val defaultStatusColors = binding.statusTxt.textColors

    override fun bind(data: Model) {
        localTime = LocalTime.now()
        today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        configureOpenStatus(data)
        configureHoursList(data)
        configureSeeMoreBtn()
        configureHoursListVisibility()

        // Replaced on each bind; a tap leaves the status lines unchanged.
        itemView.setOnClickListener {
            showAllHours = !showAllHours
            configureSeeMoreBtn()
            configureHoursListVisibility()
        }
    }

    private fun configureOpenStatus(data: Model) {
        // Picks the first entry whose day maps to today's Calendar number; if none does, the else
        // branch shows the shop as closed today.
        val todaysHours = data.hoursOfOperation.openingHours.firstOrNull { dayData ->
            dayData.toCalendarDayOfWeek() == today
        }

        if (todaysHours != null) {
            val openTime = todaysHours.openTime?.parseLocalTime()
            val closeTime = todaysHours.closeTime?.parseLocalTime()

            // Checked before the times, so an all-day entry shows as open even when its times are
            // null.
            if (todaysHours.isAllDay) {
                binding.statusTxt.text = itemView.context.getString(R.string.fragment_shop_detail_open)
                binding.statusTxt.setTextColor(ContextCompat.getColor(itemView.context, R.color.fl_green_700))
                binding.openCloseTxt.text = itemView.context.getString(R.string.fragment_shop_detail_open_all_day)
            } else if (openTime != null && closeTime != null) {
                // The comparisons are strict. Example with hours 09:00–17:00: at 16:30 isOpen is
                // true, and 17:00 falls between 16:30 and 17:30, so isClosingSoon is true too. At
                // 08:00 isUpcoming holds, and at 18:00 neither does.
                val isOpen = openTime.isBefore(localTime) && closeTime.isAfter(localTime)
                // The day test always passes here because todaysHours was chosen by the same
                // match, so only the time test matters.
                val isUpcoming = today == todaysHours.toCalendarDayOfWeek() && localTime.isBefore(openTime)
                val isClosingSoon = closeTime.isBefore(localTime.plusHours(1)) && closeTime.isAfter(localTime)

                // Closing-soon is checked first because in the last hour isOpen is also true, and
                // it takes both the text and the yellow colour.
                binding.statusTxt.text = itemView.context.getString(
                    if (isClosingSoon) {
                        R.string.fragment_shop_detail_closing_soon
                    } else if (isOpen) {
                        R.string.fragment_shop_detail_open
                    } else {
                        R.string.fragment_shop_detail_closed
                    }
                )
                binding.statusTxt.setTextColor(ContextCompat.getColor(itemView.context, if (isClosingSoon) R.color.fl_yellow_700 else if (isOpen) R.color.fl_green_700 else R.color.fl_red_700))

                // Goes by isOpen, so a shop closing soon still shows its closing time here.
                binding.openCloseTxt.text = if (isOpen) {
                    itemView.context.getString(R.string.fragment_shop_detail_closes_at, todaysHours.closeTimeLocalized())
                } else if (isUpcoming) {
                    itemView.context.getString(R.string.fragment_shop_detail_opens_at, todaysHours.openTimeLocalized())
                } else {
                    // After today's closing time, or when the times do not fall into the open or
                    // upcoming cases, it looks ahead to the next open day; if none is found the
                    // text becomes null.
                    val nextOpenHours = data.hoursOfOperation.hoursForNextOpenDay(todaysHours.day)
                    if (nextOpenHours != null) {
                        if (nextOpenHours.hasOpenHours) {
                            itemView.context.getString(R.string.fragment_shop_detail_opens_on_at, nextOpenHours.day, nextOpenHours.openTimeLocalized())
                        } else {
                            itemView.context.getString(R.string.fragment_shop_detail_opens_on, nextOpenHours.day)
                        }
                    } else {
                        null
                    }
                }
            } else {
                // Reached when the entry is not all-day and one or both times are missing or fail
                // to parse.
                binding.statusTxt.text = itemView.context.getString(R.string.fragment_shop_detail_not_set)
                binding.statusTxt.setTextColor(defaultStatusColors)
                binding.openCloseTxt.text = itemView.context.getString(R.string.fragment_shop_detail_not_set)
            }
        } else {
            binding.statusTxt.text = itemView.context.getString(R.string.fragment_shop_detail_closed)
            binding.statusTxt.setTextColor(ContextCompat.getColor(itemView.context, R.color.fl_red_700))
            val nextOpenHours = data.hoursOfOperation.hoursForNextOpenDay(today)
            // Cleared first so that text from an earlier bind does not stay when no next open day
            // is found.
            binding.openCloseTxt.text = null
            nextOpenHours?.let {
                binding.openCloseTxt.text = if (it.hasOpenHours) {
                    itemView.context.getString(R.string.fragment_shop_detail_opens_on_at, it.day, it.openTimeLocalized())
                } else {
                    itemView.context.getString(R.string.fragment_shop_detail_opens_on, it.day)
                }
            }
        }
    }

    private fun configureHoursList(data: Model) {
        // Only days in the list are written; a day with no entry keeps whatever text its row
        // already had.
        for (day in data.hoursOfOperation.openingHours) {
            when (day.toCalendarDayOfWeek()) {
                Calendar.SUNDAY -> binding.sundayHoursTxt
                Calendar.MONDAY -> binding.mondayHoursTxt
                Calendar.TUESDAY -> binding.tuesdayHoursTxt
                Calendar.WEDNESDAY -> binding.wednesdayHoursTxt
                Calendar.THURSDAY -> binding.thursdayHoursTxt
                Calendar.FRIDAY -> binding.fridayHoursTxt
                Calendar.SATURDAY -> binding.saturdayHoursTxt
                else -> null
            }?.text = if (day.isAllDay) {
                itemView.context.getString(R.string.fragment_shop_detail_open_all_day)
            } else if (day.hasOpenHours) {
                itemView.context.getString(R.string.fragment_shop_detail_hours_format, day.openTimeLocalized(), day.closeTimeLocalized())
            } else {
                itemView.context.getString(R.string.fragment_shop_detail_closed)
            }
        }

        // Highlights the row for the current day
        val todayView: LinearLayout? = when (today) {
            Calendar.SUNDAY -> binding.sundayLl
            Calendar.MONDAY -> binding.mondayLl
            Calendar.TUESDAY -> binding.tuesdayLl
            Calendar.WEDNESDAY -> binding.wednesdayLl
            Calendar.THURSDAY -> binding.thursdayLl
            Calendar.FRIDAY -> binding.fridayLl
            Calendar.SATURDAY -> binding.saturdayLl
            else -> null
        }
        // Only direct TextView children of the row are restyled.
        todayView?.children?.filterIsInstance<TextView>()?.forEach { textView ->
            textView.setTypeface(null, Typeface.BOLD)
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.fl_gray_900))
        }
    }

    private fun configureSeeMoreBtn() {
        binding.seeMoreLessTxt.text = itemView.context.getString(if (showAllHours) {
            R.string.fragment_shop_detail_see_less_hours
        } else {
            R.string.fragment_shop_detail_see_more_hours
        })
    }

    private fun configureHoursListVisibility() {
        binding.hoursList.visibility = if (showAllHours) View.VISIBLE else View.GONE
    }

    /**
     * Wraps HoursOfOperation so it can serve as a ListData item for the list adapter.
     */
    data class Model(val hoursOfOperation: HoursOfOperation) : ListData
}
