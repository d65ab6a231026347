/*
 * Fills one row of the service reminder list with the task name, a status drawn by
 * renderStatusFor, a due line and a click callback on the whole row. The holder is built with a
 * showVehicleInfo flag. When that flag is set, bind first reveals the vehicle group and fills in
 * the vehicle's name and thumbnail.
 */
package com.norletix.go_app.features.service_reminders.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemServiceReminderBinding
import com.norletix.go_app.extensions.formatToRelativeDate
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.extensions.formatMeter
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.extensions.renderStatusFor
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.google.android.material.textview.MaterialTextView

class ServiceReminderViewHolder(
    private val binding: ItemServiceReminderBinding,
    private val showVehicleInfo: Boolean = false,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        serviceReminder: ServiceReminder,
        clickListener: (ServiceReminder) -> Unit,
    ) = binding.run {
        // This call only ever makes the vehicle group visible, because nothing in bind hides it
        // again. Holders built without the flag therefore keep whatever visibility the layout
        // gives the group.
        if (showVehicleInfo) showVehicleInfo(serviceReminder)

        serviceTaskName.text = serviceReminder.serviceTaskName

        status.renderStatusFor(serviceReminder)
        due.setupDueAt(serviceReminder)

        root.setOnClickListener {
            clickListener(serviceReminder)
        }
    }

    private fun showVehicleInfo(serviceReminder: ServiceReminder) = binding.run {
        groupVehicleInfo.visibility = View.VISIBLE
        // The thumbnail shows the placeholder drawable while the vehicle image loads.
        vehicleName.text = serviceReminder.vehicleName
        vehicleThumbnail.loadImageFromUrl(
            url = serviceReminder.vehicleDefaultImageUrl,
            placeholder = R.drawable.all_resourceplaceholder
        )
    }

    // Joins the due date and remaining meter values that are present with a middle dot
    private fun MaterialTextView.setupDueAt(serviceReminder: ServiceReminder) {
        // A forecasted due timestamp takes priority over nextDueAt. If both are null, the date
        // part is left out.
        val forecastedNextDueAt = serviceReminder.forecastedNextDueAt
            ?: serviceReminder.nextDueAt

        // listOfNotNull drops the parts that are missing. A date plus a primary meter gives "date
        // · meter", a single part has no separator, and no parts give empty text.
        text = listOfNotNull(
            forecastedNextDueAt?.parseTimeStamp()?.formatToRelativeDate(),
            serviceReminder.meterRemainingUntilDue?.formatMeter(
                context,
                serviceReminder.vehicleMeterUnit,
            ),
            serviceReminder.secondaryMeterRemainingUntilDue?.formatMeter(
                context,
                serviceReminder.vehicleSecondaryMeterUnit,
            )
        ).joinToString(" \u00b7 ")
    }
}
