/*
 * Binds one vehicle alert row: the alert's name, one text line joining the due date with the
 * remaining or overdue distance on the vehicle's meters, and a chip group with a status chip and a
 * type chip. bind drives all of it and hands the date and meter work to setDateMeterValue. That
 * method calls formatMeterValue once for the primary meter, and once more for the secondary meter
 * only when the vehicle has one. A row tap passes the alert to the optional listener.
 */
package com.norletix.go_app.features.vehicles.overview

import app.instrumentation.ViewInstrumentation
import android.text.format.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemVehicleAlertBinding
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.pixelsFromDp
import com.norletix.go_app.extensions.parseYearMonthDay
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_alert.VehicleAlert
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.chip.Chip
import org.ocpsoft.prettytime.PrettyTime
import java.text.ParseException

class VehicleAlertViewHolder(
    private val binding: ItemVehicleAlertBinding,
    private val listener: VehicleAlertViewHolderListener?
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<VehicleAlertViewHolder.Model> {

    /**
     * Each call replaces the click listener and rebuilds the chips, so a recycled holder keeps
     * nothing from the item it showed before.
     */
    override fun bind(data: VehicleAlertViewHolder.Model) {

        val context = binding.root.context

        binding.root.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            listener?.onAlertClicked(data.vehicleAlert)
        }

        ViewInstrumentation.setTextSafely(binding.itemVehicleAlertTxtTitle, data.vehicleAlert.name)

        setDateMeterValue(data.vehicleAlert, data.vehicle)

        val chipGroup = binding.chipGroup
        // Chips are created in code, so without clearing the group a reused row would keep the
        // previous item's chips and add two more.
        chipGroup.removeAllViews()
        val statusChip = Chip(context)
        statusChip.chipBackgroundColor =
            ContextCompat.getColorStateList(context, R.color.clipboard)
        statusChip.chipIcon = ContextCompat.getDrawable(context, R.drawable.circle_shape)
        statusChip.chipIconSize = 12.pixelsFromDp.toFloat()
        statusChip.chipStartPadding = 8.pixelsFromDp.toFloat()

        // Any due type other than the three named gets a green icon here and empty chip text
        // below, so the status chip still appears.
        val color = when (data.vehicleAlert.dueType()) {
            VehicleAlert.DueType.OPEN -> ContextCompat.getColorStateList(context, R.color.brandGreen)
            VehicleAlert.DueType.DUE_SOON -> ContextCompat.getColorStateList(context, R.color.fl_yellow_600)
            VehicleAlert.DueType.OVERDUE -> ContextCompat.getColorStateList(context, R.color.fl_red_500)
            else -> ContextCompat.getColorStateList(context, R.color.brandGreen)
        }
        statusChip.chipIconTint = color

        ViewInstrumentation.setTextSafely(statusChip, when (data.vehicleAlert.dueType()) {
            VehicleAlert.DueType.OPEN -> context.getText(R.string.fragment_vehicle_overview_open)
            VehicleAlert.DueType.DUE_SOON -> context.getText(R.string.fragment_vehicle_overview_due_soon)
            VehicleAlert.DueType.OVERDUE -> context.getText(R.string.fragment_vehicle_overview_overdue)
            else ->  ""
        })
        chipGroup.addView(statusChip)

        // This when has no else branch, so its cases must cover every AlertType value, and a new
        // value will not compile until it gets a string here.
        val typeName = when (data.vehicleAlert.alertType()) {
            VehicleAlert.AlertType.SERVICE_REMINDER -> binding.root.context.getString(R.string.fragment_vehicle_overview_service_reminder)
            VehicleAlert.AlertType.VEHICLE_RENEWAL_REMINDER -> binding.root.context.getString(R.string.fragment_vehicle_overview_renewal_reminder)
            VehicleAlert.AlertType.INSPECTION_FORM -> binding.root.context.getString(R.string.fragment_vehicle_overview_inspection_form)
            VehicleAlert.AlertType.ISSUE -> binding.root.context.getString(R.string.fragment_vehicle_overview_issue)
            VehicleAlert.AlertType.UNDEFINED -> binding.root.context.getString(R.string.fragment_vehicle_overview_not_available)
        }

        val typeChip = Chip(context)
        typeChip.chipBackgroundColor = ContextCompat.getColorStateList(context, R.color.clipboard)
        ViewInstrumentation.setTextSafely(typeChip, typeName)
        chipGroup.addView(typeChip)
    }

    /**
     * For an overdue alert the distance is how far the current reading has passed the due value:
     * current 10500 and due 10000 give 500 in the ago format, and a difference of zero or less
     * gives null. Otherwise the distance is the due value minus the current one: due 12000 and
     * current 10500 give 1500 in the due-soon format. A missing current reading counts as 0, toInt
     * drops any fraction, and a null due value returns null.
     */
    private fun formatMeterValue(dueValue: Double?, isOverdue: Boolean, currentVehicleValue: Double?, vehicleUnit: String?): String? {
        val string: String?
        if (dueValue != null && isOverdue) {
            val diff = (currentVehicleValue ?: 0.0) - dueValue
            string = if (diff > 0.0) {
                val diffString = binding.root.context.getString(R.string.fragment_vehicle_overview_due_ago_format, diff.toInt().formatNumber(), vehicleUnit)
                diffString
            } else {
                null
            }
        } else if (dueValue != null) {
            val diff = dueValue - (currentVehicleValue ?: 0.0)
            val diffString = binding.root.context.getString(R.string.fragment_vehicle_overview_due_soon_format, diff.toInt().formatNumber(), vehicleUnit)
            string = diffString
        } else {
            string = null
        }
        return string
    }

    private fun setDateMeterValue(vehicleAlert: VehicleAlert, vehicle: Vehicle?) {

        // If the date fails to parse or parses to null, the date part is left out. A parsed date
        // is followed by the today string when it falls on today, and otherwise by a PrettyTime
        // relative phrase.
        val formattedDueDate = vehicleAlert.dueAt?.let {
            try {
                val dueDate = it.parseYearMonthDay()
                dueDate?.let {
                    binding.root.context.getString(R.string.string_concatenation_format, dueDate.formatToMonthDayYear(), if (DateUtils.isToday(dueDate.time)) {
                        binding.root.context.getString(R.string.today)
                    } else {
                        PrettyTime().format(dueDate)
                    })
                }
            } catch (e: ParseException) {
                null
            }
        }

        val formattedMeterValue = formatMeterValue(vehicleAlert.dueMeterValue, vehicleAlert.dueType() == VehicleAlert.DueType.OVERDUE, vehicle?.currentMeterValue, vehicle?.meterUnit)

        // A null vehicle makes this test false, so the secondary part is skipped.
        val formattedSecondaryMeterValue = if (vehicle?.secondaryMeter == true) {
            formatMeterValue(vehicleAlert.dueSecondaryMeterValue, vehicleAlert.dueType() == VehicleAlert.DueType.OVERDUE, vehicle.secondaryMeterValue, vehicle.secondaryMeterUnit)
        } else {
            null
        }

        // Parts join in the order date, primary meter, secondary meter, with " / " only between
        // parts that are present: with no date and both meters, the line is the primary text, then
        // " / ", then the secondary text.
        var allValues = formattedDueDate ?: ""
        if (formattedMeterValue != null) {
            allValues += if (allValues.isNotEmpty()) " / $formattedMeterValue" else formattedMeterValue
        }
        if (formattedSecondaryMeterValue != null && vehicle?.secondaryMeter == true) {
            allValues += if (allValues.isNotEmpty()) " / $formattedSecondaryMeterValue" else formattedSecondaryMeterValue
        }

        ViewInstrumentation.setTextSafely(binding.itemVehicleAlertTxtDateMeterValue, allValues)
        // An empty result sets the line to GONE, so the row takes no space for it.
        binding.itemVehicleAlertTxtDateMeterValue.visibility = if (allValues.isEmpty()) View.GONE else View.VISIBLE
    }

    data class Model(
        val vehicleAlert: VehicleAlert,
        val vehicle: Vehicle?
    ) : ListData
}
