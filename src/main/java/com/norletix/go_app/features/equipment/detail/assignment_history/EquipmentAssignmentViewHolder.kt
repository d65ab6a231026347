/*
 * Shows one equipment assignment row in a list: the assigned contact's photo and name, when the
 * equipment was assigned, and either when it was unassigned or that it is still current. The list
 * adapter calls bind for each row. bind fills the contact fields and then passes the same
 * assignment to setTimestamps, which sets the date labels and their styling. Dates in the current
 * year are shown without the year, and older dates include it.
 */
package com.norletix.go_app.features.equipment.detail.assignment_history

import android.graphics.Typeface
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.parseTimeStamp
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemEquipmentAssignmentBinding
import com.norletix.go_app.extensions.formatToMonthDayTime
import com.norletix.go_app.extensions.formatToMonthDayYearTime
import com.norletix.go_app.extensions.isCurrentYear
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.models.equipment_assignment.EquipmentAssignment
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

@StabilityInferred(parameters = 0)
class EquipmentAssignmentViewHolder(
    private val binding: ItemEquipmentAssignmentBinding
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<EquipmentAssignment> {

    /**
     * A null assignedContact passes a null image URL to setProfilePhoto and sets a null name on
     * the text view.
     */
    override fun bind(data: EquipmentAssignment) {
        binding.itemEquipmentAssignmentImg.setProfilePhoto(data.assignedContact?.defaultImageUrl)
        binding.itemEquipmentAssignmentTxtName.text = data.assignedContact?.displayName()
        setTimestamps(data)
    }

    private fun setTimestamps(assignment: EquipmentAssignment) {
        // Each timestamp is parsed before formatting, and a null createdAt or deletedAt stays null
        // through the safe calls.
        val createdAtDate = assignment.createdAt?.parseTimeStamp()
        val deletedAtDate = assignment.deletedAt?.parseTimeStamp()

        // Whichever branch is taken, a null date ends as an empty string through orEmpty, so the
        // assigned label is still filled in with a blank date.
        val createdDate =
            if (isCurrentYear(createdAtDate)) createdAtDate?.formatToMonthDayTime()
                .orEmpty() else createdAtDate?.formatToMonthDayYearTime().orEmpty()
        binding.itemEquipmentAssignmentTxtAssigned.text =
            binding.root.context.getString(R.string.fragment_equipment_assignment_history_assigned, createdDate)

        // This is computed even for open assignments but is only read in the unassigned branch
        // below.
        val deletedDate =
            if (isCurrentYear(deletedAtDate)) deletedAtDate?.formatToMonthDayTime()
                .orEmpty() else deletedAtDate?.formatToMonthDayYearTime().orEmpty()
        with(binding.itemEquipmentAssignmentTxtUnassigned) {
            // A missing unassignment date means the assignment is still current
            text = when (deletedAtDate) {
                null -> binding.root.context.getString(R.string.fragment_equipment_assignment_history_current)
                else -> binding.root.context.getString(R.string.fragment_equipment_assignment_history_unassigned, deletedDate)
            }
            // The color and typeface use the same null check as the text, so an open assignment
            // stands out in brand green and bold.
            setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    when (deletedAtDate) {
                        null -> R.color.brandGreen
                        else -> R.color.fl_gray_600
                    }
                )
            )
            // Rows are recycled, so NORMAL and gray have to be set again for unassigned entries,
            // or a row reused from a current assignment would stay bold and green.
            setTypeface(
                null,
                when (deletedAtDate) {
                    null -> Typeface.BOLD
                    else -> Typeface.NORMAL
                }
            )
        }
    }
}
