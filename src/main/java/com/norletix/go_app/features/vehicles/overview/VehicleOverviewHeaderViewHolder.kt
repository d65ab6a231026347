/*
 * Shows one vehicle's header row in a RecyclerView list: bind copies a Model into the bound views,
 * the Compose label strip, the meter line, status, group and assignment. Each tappable area gets a
 * click listener that calls the optional listener only when the Model's matching editable flag is
 * exactly true, so null flags behave like false. Because views are recycled, every bind replaces
 * all text, visibility, tint and listeners, so no value from an earlier row carries over.
 * setStatus and setGroup are called from bind and share its binding.
 */
package com.norletix.go_app.features.vehicles.overview

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.extensions.formatNumber
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemVehicleOverviewHeaderBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.features.vehicles.label.ui.Label
import com.norletix.go_app.features.vehicles.label.ui.VehicleLabels
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.theme.GoTheme
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import app.theme.Spacing2

class VehicleOverviewHeaderViewHolder(
    private val binding: ItemVehicleOverviewHeaderBinding,
    val listener: VehicleOverviewHeaderListener?,
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<VehicleOverviewHeaderViewHolder.Model> {

    /**
     * Called again whenever the row is recycled, so each listener is recreated and captures only
     * the current data.
     */
    override fun bind(data: Model) {
        loadImage(data.imageUrl)
        binding.itemVehicleOverviewTxtName.text = data.name
        binding.itemVehicleOverviewTxtDescription.text = data.description

        binding.vehicleLabels.apply {
            // With this strategy the composition is disposed when the view tree's lifecycle is
            // destroyed, not when the view is detached during scrolling.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                GoTheme {
                    // Labels are sorted by name, so the same set shows in the same order whatever
                    // order the Model gives.
                    VehicleLabels(
                        modifier = Modifier.padding(bottom = Spacing2.eight),
                        labels = data.labels.sortedBy { it.name }
                    )
                }
            }
        }

        // A null secondaryMeter counts as false. A null value shows as the literal 0.0 and a null
        // unit as an empty string, so meterValue null with unit "km" gives "0.0 km", and a null
        // unit leaves a trailing space.
        if (data.secondaryMeter == true) {
            val primaryMeterString = "${data.meterValue?.formatNumber() ?: 0.0} ${data.meterUnit ?: ""}"
            val secondaryMeterString = "${data.secondaryMeterValue?.formatNumber() ?: 0.0} ${data.secondaryMeterUnit ?: ""}"

            // The two readings are joined with a middle dot, for example "1,200 km · 35 h".
            binding.itemVehicleOverviewHeaderTxtMeter.text = "$primaryMeterString \u00b7 $secondaryMeterString"
        } else {
            binding.itemVehicleOverviewHeaderTxtMeter.text = "${data.meterValue?.formatNumber() ?: 0.0} ${data.meterUnit ?: ""}"
        }
        // The container and the chevron share this listener, so either one opens the meter editor,
        // and only when meterEditable is true.
        val meterClick = View.OnClickListener {
            if (data.meterEditable == true) {
                listener?.meterSelected()
            }
        }
        binding.itemVehicleOverviewHeaderClMeter.setOnClickListener(meterClick)
        binding.itemVehicleOverviewHeaderImgMeterChevron.setOnClickListener(meterClick)

        setStatus(data.statusName, data.statusColor, data.statusEditable)
        setGroup(data.groupName, data.groupDescription, data.groupEditable)

        // A null assignmentViewable hides the whole assignment block.
        if (data.assignmentViewable == true) {
            binding.itemVehicleOverviewHeaderClAssignment.visibility = View.VISIBLE
        } else {
            binding.itemVehicleOverviewHeaderClAssignment.visibility = View.GONE
        }
        // A null assignedTo falls back to the "unassigned" string resource.
        binding.itemVehicleOverviewHeaderTxtAssignment.text =
            data.assignedTo
            ?:
            binding.root.context.getString(R.string.fragment_vehicle_overview_unassigned)
        val assignmentClick = View.OnClickListener {
            if (data.assignmentEditable == true) {
                listener?.vehicleAssignmentSelected()
            }
        }
        binding.itemVehicleOverviewHeaderTxtAssignment.setOnClickListener(assignmentClick)
        binding.itemVehicleOverviewHeaderImgAssignmentChevron.setOnClickListener(assignmentClick)
        // Unlike the other areas, a tap on the photo is forwarded without checking any editable
        // flag.
        binding.itemVehicleOverviewHeaderImgVehicleImage.setOnClickListener {
            listener?.profilePhotoSelected()
        }
    }

    private fun loadImage(
        imageUrl: String?
    ) {
        binding.itemVehicleOverviewHeaderImgVehicleImage.loadImageFromUrl(imageUrl)
    }

    private fun setGroup(groupName: String?, groupDescription: String?, groupEditable: Boolean?) {

        // The "no group" text is only what is shown: groupSelected below still receives the raw
        // groupName, which may be null.
        binding.itemVehicleOverviewHeaderTxtGroup.text =
            groupName
            ?:
            binding.root.context.getString(R.string.fragment_vehicle_overview_no_group)

        binding.itemVehicleOverviewHeaderTxtGroupDescription.text = groupDescription
        // Both null and an empty description collapse the line, so no blank gap is left.
        binding.itemVehicleOverviewHeaderTxtGroupDescription.visibility = if (groupDescription.isNullOrEmpty()) View.GONE
            else View.VISIBLE

        val groupClick = View.OnClickListener {
            if (groupEditable == true) {
                listener?.groupSelected(groupName)
            }
        }
        binding.itemVehicleOverviewHeaderTxtGroup.setOnClickListener(groupClick)
        binding.itemVehicleOverviewHeaderImgGroupChevron.setOnClickListener(groupClick)
    }

    private fun setStatus(statusName: String?, statusColor: String?, statusEditable: Boolean?) {
        binding.itemVehicleOverviewHeaderTxtStatus.text = statusName
        // A null color hides the dot, but the tint on the next line is still set on every bind
        // from ColorService's mapping.
        binding.itemVehicleOverviewHeaderImgStatusColor.visibility = if (statusColor != null) View.VISIBLE else View.GONE
        DrawableCompat.setTint(binding.itemVehicleOverviewHeaderImgStatusColor.drawable,
            ContextCompat.getColor(binding.root.context, ColorService().statusColor(statusColor)))
        val statusClick = View.OnClickListener {
            if (statusEditable == true) {
                // statusName is passed as is, even when null.
                listener?.statusSelected(statusName)
            }
        }
        binding.itemVehicleOverviewHeaderTxtStatus.setOnClickListener(statusClick)
        binding.itemVehicleOverviewHeaderImgStatusChevron.setOnClickListener(statusClick)
    }

    /**
     * Every field is nullable so that partial data can still be bound. The labels field defaults
     * to empty, which gives an empty label strip.
     */
    data class Model(
        val name: String?,
        val description: String?,
        val imageUrl: String?,
        val meterEditable: Boolean?,
        val meterValue: Double?,
        val meterUnit: String?,
        val secondaryMeter: Boolean?,
        val secondaryMeterValue: Double?,
        val secondaryMeterUnit: String?,
        val statusEditable: Boolean?,
        val statusName: String?,
        val statusColor: String?,
        val groupEditable: Boolean?,
        val groupName: String?,
        val groupDescription: String?,
        val assignmentViewable: Boolean?,
        val assignmentEditable: Boolean?,
        val assignedTo: String?,
        val driver: Contact?,
        val labels: List<Label> = emptyList()
    ) : ListData
}
