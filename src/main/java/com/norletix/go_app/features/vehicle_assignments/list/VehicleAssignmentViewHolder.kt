/*
 * Renders one row of the vehicle assignments list: an optional section header, the date range,
 * elapsed duration, operator name and avatar, distance with unit, and comment count. bind is the
 * only public entry and runs each configure step in turn. Every step writes its view on each call,
 * so a recycled holder does not keep the previous row's content. The header depends on the
 * assignment displayed directly above, so the caller must pass that item as
 * previousVehicleAssignment.
 */
package com.norletix.go_app.features.vehicle_assignments.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemVehicleAssignmentBinding
import com.norletix.go_app.extensions.formatToMonthDayYear
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.models.vehicle_assignment.VehicleAssignment
import org.ocpsoft.prettytime.PrettyTime

class VehicleAssignmentViewHolder(private val binding: ItemVehicleAssignmentBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * A header appears only where the group changes: a future row after a non-future one, a
     * current row after a non-current one, or a past row after a current or future one. The future
     * check runs first, so an item flagged both future and current is grouped as future. A past
     * row with a null previous item (the top row) gets no header. Two consecutive current rows
     * hide the second header.
     */
    private fun configureSectionHeader(vehicleAssignment: VehicleAssignment?, previousVehicleAssignment: VehicleAssignment?) {
        if (vehicleAssignment?.future == true) {
            if (previousVehicleAssignment?.future != true) {
                binding.itemSectionHeader.listItemSectionHeaderLayout.visibility = View.VISIBLE
                binding.itemSectionHeader.itemSectionHeaderTxt.text = binding.root.context.getString(R.string.fragment_vehicle_assignments_list_future_assignments)
            } else {
                binding.itemSectionHeader.listItemSectionHeaderLayout.visibility = View.GONE
            }
        } else if (vehicleAssignment?.current == true) {
            if (previousVehicleAssignment?.current != true) {
                binding.itemSectionHeader.listItemSectionHeaderLayout.visibility = View.VISIBLE
                binding.itemSectionHeader.itemSectionHeaderTxt.text = binding.root.context.getString(R.string.fragment_vehicle_assignments_list_current_assignments)
            } else {
                binding.itemSectionHeader.listItemSectionHeaderLayout.visibility = View.GONE
            }
        } else {
            if (previousVehicleAssignment?.current == true || previousVehicleAssignment?.future == true) {
                binding.itemSectionHeader.listItemSectionHeaderLayout.visibility = View.VISIBLE
                binding.itemSectionHeader.itemSectionHeaderTxt.text = binding.root.context.getString(R.string.fragment_vehicle_assignments_list_past_assignments)
            } else {
                binding.itemSectionHeader.listItemSectionHeaderLayout.visibility = View.GONE
            }
        }
    }

    private fun configureDateRange(startedAt: String?, endedAt: String?) {
        // Each missing date is replaced by its own placeholder string. For example, an assignment
        // with only a start shows the formatted start, " - ", then the no-end-date text.
        val from = startedAt?.parseTimeStamp()?.formatToMonthDayYear() ?: binding.root.context.getString(R.string.fragment_vehicle_assignments_list_no_start_date)
        val to = endedAt?.parseTimeStamp()?.formatToMonthDayYear() ?: binding.root.context.getString(R.string.fragment_vehicle_assignments_list_no_end_date)

        binding.itemVehicleAssignmentTxtDateRange.text = "$from - $to"
    }

    /**
     * The start is formatted relative to the end date. The text is cleared unless both dates are
     * present.
     */
    private fun configureElapsedTime(startedAt: String?, endedAt: String?) {
        val endDate = endedAt?.parseTimeStamp()
        val startDate = startedAt?.parseTimeStamp()

        // If either timestamp is missing or fails to parse, the text is cleared rather than left
        // from an earlier bind.
        if (startDate != null && endDate != null) {
            binding.itemVehicleAssignmentTxtElapsedTime.text = PrettyTime(endDate).format(startDate)
        } else {
            binding.itemVehicleAssignmentTxtElapsedTime.text = ""
        }
    }

    private fun configueContactName(contactName: String?) {
        binding.itemVehicleAssignmentTxtContactName.text = contactName
    }

    private fun configureContactAvatar(contactImageUrl: String?) {
        binding.itemVehicleAssignmentIvAvatar.setProfilePhoto(contactImageUrl)
    }

    private fun configureDistance(distance: Double?, meterUnit: String?) {
        // A null distance is shown as "--" followed by the unit.
        val distanceStr = distance?.formatNumber() ?: "--"
        binding.itemVehicleAssignmentTxtDistance.text = "$distanceStr $meterUnit"
    }

    private fun configureCommentsCount(commentsCount: Int?) {
        // The icon and its gray tint are set on every bind instead of relying on the layout's
        // defaults.
        binding.itemVehicleAssignmentIvCommentIcon.setImageResource(R.drawable.ic_line_comment)
        binding.itemVehicleAssignmentIvCommentIcon.setColorFilter(binding.root.context.getColor(R.color.fl_gray_400))
        binding.itemVehicleAssignmentTxtCommentCount.text = commentsCount.toString()
    }

    fun bind(
        vehicleAssignment: VehicleAssignment,
        previousVehicleAssignment: VehicleAssignment?,
        vehicle: Vehicle?,
        showDateAndMeter: Boolean,
        clickListener: (VehicleAssignment) -> Unit
    ) {
        configureSectionHeader(vehicleAssignment, previousVehicleAssignment)
        configureDateRange(vehicleAssignment.startedAt, vehicleAssignment.endedAt)
        configureElapsedTime(vehicleAssignment.startedAt, vehicleAssignment.endedAt)
        configueContactName(vehicleAssignment.contactFullName)
        configureContactAvatar(vehicleAssignment.contactImageUrl)
        configureDistance(vehicleAssignment.distance(), vehicle?.meterUnit)
        configureCommentsCount(vehicleAssignment.commentsCount)
        // The listener is replaced on each bind, so a click reports the assignment currently bound
        // to this recycled view.
        binding.root.setOnClickListener { clickListener(vehicleAssignment) }
    }
}
