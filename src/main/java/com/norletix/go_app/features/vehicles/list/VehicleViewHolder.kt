/*
 * Fills one vehicle row from a Model whose vehicle may be null. bind sets the name and
 * description, loads the vehicle and driver images, tints the status badge and builds the summary
 * line, then sets or clears the row's click handler. Every step accepts a null vehicle, so a
 * reused row gets null text and loses its old click handler instead of keeping them.
 */
package com.norletix.go_app.features.vehicles.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemVehicleBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.models.contact.Contact
import com.norletix.go_app.models.vehicle.Vehicle
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class VehicleViewHolder(
    private val binding: ItemVehicleBinding,
    val listener: VehicleViewHolderListener?
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<VehicleViewHolder.Model> {

    /**
     * The vehicle is nullable because the adapter passes unloaded paged items through unchanged.
     */
    data class Model(val vehicle: Vehicle?) : ListData

    override fun bind(data: Model) {
        binding.itemVehicleTxtName.text = data.vehicle?.name

        configureDefaultImage(data.vehicle)
        configureDriverImage(data.vehicle?.driver)
        binding.itemVehicleTxtDescription.text = data.vehicle?.description()
        configureSummary(data.vehicle)

        // The click listener is set only when a vehicle is present, and cleared otherwise.
        data.vehicle?.let { vehicle ->
            binding.root.setOnClickListener {
                listener?.onVehicleSelected(vehicle)
            }
        } ?: binding.root.setOnClickListener(null)
    }

    private fun configureDefaultImage(vehicle: Vehicle?) {
        binding.itemVehicleImg.loadImageFromUrl(vehicle?.defaultImageUrl)
    }

    // ---------------------------------------------------
    // region: Configure Driver Image
    // ---------------------------------------------------
    private fun configureDriverImage(driver: Contact?) {
        // The driver photo is hidden when its URL is null or empty, but setProfilePhoto is still
        // called with that value.
        binding.itemVehicleImgDriver.visibility = if (driver?.defaultImageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemVehicleImgDriver.setProfilePhoto(driver?.defaultImageUrl)
    }
    // endregion

    private fun configureSummary(vehicle: Vehicle?) {
        // mutate() gives this view its own drawable state, so tinting one row's badge does not
        // recolour other badges that share the same background.
        val color = binding.itemVehicleImgStatus.background.mutate()
        val context = binding.root.context
        // The status is mapped to a colour resource through ColorService; with no vehicle or no
        // status, the badge is tinted white.
        val statusColor = vehicle?.vehicleStatusColor?.let { status ->
            vehicle.let { ColorService().statusColor(status) }
        } ?: R.color.fl_white

        DrawableCompat.setTint(color, ContextCompat.getColor(context, statusColor))

        val summaryComponents = mutableListOf<String>()

        vehicle?.vehicleStatusName?.let { summaryComponents.add(it) }
        vehicle?.typeName?.let { summaryComponents.add(it) }
        // A missing group adds the literal "No Group", so the summary always has at least one
        // part.
        vehicle?.groupName?.let { summaryComponents.add(it) } ?: summaryComponents.add("No Group")

        // For example, status Active, type Truck and no group give "Active · Truck · No Group".
        val summary = summaryComponents.joinToString(" \u00b7 ")

        binding.itemVehicleTxtSummary.text = summary
    }
}
