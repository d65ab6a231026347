/*
 * Maps one universal search hit onto a list row and sends taps on that row to a listener method
 * chosen by the hit's runtime type. `bind` fills the title and description views from a `Model`,
 * hides the description when it is null, and installs a click listener for the current item. The
 * listener is nullable, so with no listener a tap does nothing.
 */
package com.norletix.go_app.features.universal_search

import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemUniversalSearchRecordBinding
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.models.fuel_entry.FuelEntry
import com.norletix.go_app.models.issue.Issue
import com.norletix.go_app.models.service_entry.ServiceEntry
import com.norletix.go_app.models.service_reminder.ServiceReminder
import com.norletix.go_app.models.submitted_inspection_form.SubmittedInspectionForm
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_renewal_reminder.VehicleRenewalReminder
import com.norletix.go_app.models.work_order.WorkOrder
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class UniversalSearchRecordViewHolder(
    private val binding: ItemUniversalSearchRecordBinding,
    val listener: UniversalSearchRecordViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<UniversalSearchRecordViewHolder.Model> {

    /**
     * Called again each time the view is reused for another item, so the click listener set here
     * replaces the one captured for the previous item.
     */
    override fun bind(data: Model) {
        binding.itemUniversalSearchRecordTvTitle.text = data.title
        binding.itemUniversalSearchRecordTvDescription.text = data.description
        // Marking the view gone rather than leaving empty text removes its space, so a title-only
        // row collapses to one line.
        binding.itemUniversalSearchRecordTvDescription.isGone = data.description == null

        binding.root.setOnClickListener {
            // The `when` has no else branch, so a null record or a type not listed here does
            // nothing when tapped.
            when (data.record) {
                is Contact -> listener?.contactClicked(data.record)
                is Equipment -> listener?.equipmentClicked(data.record)
                is FuelEntry -> listener?.fuelEntryClicked(data.record)
                is Issue -> listener?.issueClicked(data.record)
                is ServiceEntry -> listener?.serviceEntryClicked(data.record)
                is ServiceReminder -> listener?.serviceReminderClicked(data.record)
                is SubmittedInspectionForm -> listener?.submittedInspectionFormClicked(data.record)
                is Vehicle -> listener?.vehicleClicked(data.record)
                is VehicleRenewalReminder -> listener?.vehicleRenewalReminderClicked(data.record)
                is WorkOrder -> listener?.workOrderClicked(data.record)
            }
        }
    }

    /**
     * `record` is typed `Any?`, so the click dispatch in `bind` relies on runtime type checks to
     * pick a listener method.
     */
    data class Model(val title: String?, val description: String?, val record: Any?) : ListData
}
