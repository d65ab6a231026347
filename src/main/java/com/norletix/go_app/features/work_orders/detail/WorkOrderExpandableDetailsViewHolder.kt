/*
 * Binds a collapsible block of work-order details into one RecyclerView row. The adapter passes a
 * Model to bind, which unpacks it by position and writes each value into its view, showing a "not
 * set" string and a placeholder color for missing values. The show-more/less toggle only reports
 * its position and current state to the listener, so the row expands or collapses when a Model
 * with a flipped expanded flag is bound again. The alert section's visibility comes from a
 * constructor flag rather than from the Model.
 */
package com.norletix.go_app.features.work_orders.detail

import android.content.Context
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.ui.preference.Preference
import com.norletix.go.common.ui.preference.applyPreferences
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemWorkOrderExpandableDetailsBinding
import com.norletix.go_app.models.notifications.NotificationReminder
import com.norletix.go_app.models.notifications.RemindAtInterval
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

/**
 * The notifications flag is fixed for the life of the holder, while everything else is refreshed
 * on each bind; with a null listener, taps on the toggle and vehicle name do nothing.
 */
class WorkOrderExpandableDetailsViewHolder(
    private val binding: ItemWorkOrderExpandableDetailsBinding,
    private val scheduledWorkOrderNotificationsEnabled: Boolean,
    val listener: WorkOrderExpandableDetailsListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<WorkOrderExpandableDetailsViewHolder.Model> {
    override fun bind(data: Model) {
        val context: Context = binding.root.context
        // Destructuring follows Model's component order, and most components are String?, so
        // reordering Model's properties would silently swap displayed values without a compile
        // error.
        val (
            expanded,
            vehicleName,
            vehicleYearMakeModel,
            vehicleVin,
            meterReading,
            completionMeterReading,
            showScheduledStartDate,
            showExpectedCompletionDate,
            scheduledStartDate,
            startDate,
            expectedCompletionDate,
            completionDate,
            vendor,
            invoiceNumber,
            poNumber,
            notificationReminder,
            preferences
        ) = data

        binding.itemWorkOrderExpandableDetailsCl.isVisible = expanded
        binding.itemWorkOrderExpandableDetailsTxtShow.text = context.getString(if (expanded) R.string.fragment_work_order_details_show_less else R.string.fragment_work_order_details_show_more)
        // The lambda captures the expanded value from this bind, so the listener receives the
        // state currently shown until the row is bound again.
        binding.itemWorkOrderExpandableDetailsTxtShow.setOnClickListener {
            listener?.showButtonPressed(layoutPosition, expanded)
        }
        // Of all the texts here, only the vehicle label goes through applyPreferences with the
        // Model's preferences list.
        binding.itemWorkOrderExpandableDetailsTxtVehicle.text = context.getString(R.string.vehicle_plain_text).applyPreferences(preferences)
        binding.itemWorkOrderExpandableDetailsTxtVehicleName.text = vehicleName.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtVehicleName.setColorFor(vehicleName)
        binding.itemWorkOrderExpandableDetailsTxtVehicleName.setOnClickListener {
            listener?.viewVehicleProfile()
        }
        binding.itemWorkOrderExpandableDetailsTxtVehicleInfoValue.text = vehicleYearMakeModel.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtVehicleInfoValue.setColorFor(vehicleYearMakeModel)
        binding.itemWorkOrderExpandableDetailsTxtVehicleVinValue.text = vehicleVin.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtVehicleVinValue.setColorFor(vehicleVin)
        binding.itemWorkOrderExpandableDetailsTxtMeterReadingValue.text = meterReading.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtMeterReadingValue.setColorFor(meterReading)
        // Unlike the other fields, a null completion meter reading hides its whole row instead of
        // showing "not set", and the null text just clears the value view.
        val showCompletionMeterReading = completionMeterReading != null
        binding.itemWorkOrderExpandableDetailsLlCompletionMeterReading.isVisible = showCompletionMeterReading
        binding.itemWorkOrderExpandableDetailsTxtCompletionMeterReadingValue.text = completionMeterReading
        // Visibility follows the flag, not the date, so a shown row with a null date displays "not
        // set" in placeholder color.
        binding.itemWorkOrderExpandableDetailsLlScheduledStartDate.isVisible = showScheduledStartDate
        binding.itemWorkOrderExpandableDetailsTxtScheduledStartDateValue.text = scheduledStartDate.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtScheduledStartDateValue.setColorFor(scheduledStartDate)
        // Only visibility depends on the flag; the reminder and user-count texts below are filled
        // either way.
        binding.alertTimeLl.isVisible = scheduledWorkOrderNotificationsEnabled
        binding.alertTimeTxt.text =
            context.getString(
                when (notificationReminder?.advancedNoticeInSeconds) {
                    RemindAtInterval.AtTimeOfEvent.diffInSecs -> R.string.fragment_work_order_form_remind_at_time_of_event
                    RemindAtInterval.FiveMinutesBefore.diffInSecs -> R.string.fragment_work_order_form_remind_at_5_minutes_before
                    RemindAtInterval.ThirtyMinutesBefore.diffInSecs -> R.string.fragment_work_order_form_remind_at_30_minutes_before
                    RemindAtInterval.OneHourBefore.diffInSecs -> R.string.fragment_work_order_form_remind_at_1_hour_before
                    RemindAtInterval.TwoHoursBefore.diffInSecs -> R.string.fragment_work_order_form_remind_at_2_hours_before
                    RemindAtInterval.ThreeDaysBefore.diffInSecs -> R.string.fragment_work_order_form_remind_at_3_days_before
                    RemindAtInterval.OneWeekBefore.diffInSecs -> R.string.fragment_work_order_form_remind_at_1_week_before
                    else -> R.string.fragment_work_order_details_not_set
                }
            )
        // The color depends only on whether seconds exist, so a non-null value that matches no
        // interval shows "not set" in the normal text color.
        binding.alertTimeTxt.setColorFor(notificationReminder?.advancedNoticeInSeconds?.toString())
        // The count is the size of the membership list, so an empty list is formatted as 0, while
        // a null reminder or null list shows "not set".
        binding.alertUsersCountTxt.text = notificationReminder?.notificationReminderAccountMemberships?.size?.let {
            context.getString(R.string.work_order_detail_alert_users_count_template, it)
        } ?: context.getString(R.string.fragment_work_order_details_not_set)
        binding.itemWorkOrderExpandableDetailsTxtStartDateValue.text = startDate.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtStartDateValue.setColorFor(startDate)
        // Same pattern as the scheduled start row: the flag controls the row and the value may
        // still read "not set".
        binding.itemWorkOrderExpandableDetailsLlExpectedCompletionDate.isVisible = showExpectedCompletionDate
        binding.itemWorkOrderExpandableDetailsTxtExpectedCompletionDateValue.text = expectedCompletionDate.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtExpectedCompletionDateValue.setColorFor(expectedCompletionDate)
        binding.itemWorkOrderExpandableDetailsTxtCompletionDateValue.text = completionDate.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtCompletionDateValue.setColorFor(completionDate)
        binding.itemWorkOrderExpandableDetailsTxtVendorName.text = vendor.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtVendorName.setColorFor(vendor)
        binding.itemWorkOrderExpandableDetailsTxtInvoiceNumberValue.text = invoiceNumber.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtInvoiceNumberValue.setColorFor(invoiceNumber)
        binding.itemWorkOrderExpandableDetailsTxtPoNumberValue.text = poNumber.orNotSet(context)
        binding.itemWorkOrderExpandableDetailsTxtPoNumberValue.setColorFor(poNumber)
    }

    /**
     * Only null is replaced; an empty or blank string is shown as is, which setColorFor then
     * paints in placeholder color.
     */
    private fun String?.orNotSet(context: Context) = this ?: context.getString(R.string.fragment_work_order_details_not_set)

    /**
     * Null, empty or whitespace-only text gets the placeholder color, and anything else gets
     * fl_gray_900; both are resolved through the TextView's own context.
     */
    private fun TextView.setColorFor(string: String?) = if (string.isNullOrBlank()) {
        this.setTextColor(context.getColor(R.color.placeholder))
    } else {
        this.setTextColor(context.getColor(R.color.fl_gray_900))
    }

    /**
     * The string fields are already-formatted display text that bind shows directly; the property
     * order is what bind's positional destructuring relies on.
     */
    data class Model(
        val expanded: Boolean,
        val vehicleName: String?,
        val vehicleYearMakeModel: String?,
        val vehicleVin: String?,
        val meterReading: String?,
        val completionMeterReading: String?,
        val showScheduledStartDate: Boolean,
        val showExpectedCompletionDate: Boolean,
        val scheduledStartDate: String?,
        val startDate: String?,
        val expectedCompletionDate: String?,
        val completionDate: String?,
        val vendor: String?,
        val invoiceNumber: String?,
        val poNumber: String?,
        val notificationReminder: NotificationReminder?,
        val preferences: List<Preference<String>>
    ) : ListData
}
