/*
 * Fills one equipment list row from an Equipment: loads its image, shows the assigned contact's
 * photo only when there is an assignment, tints the status badge, sets the name, description and
 * summary text, and reports row taps to an optional listener. Each bind sets every view it
 * touches, including visibility in both branches, so a recycled row keeps nothing from its
 * previous item.
 */
package com.norletix.go_app.features.equipment.list

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemEquipmentBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.extensions.setProfilePhoto
import com.norletix.go_app.models.equipment.Equipment
import com.norletix.go_app.services.ColorService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class EquipmentViewHolder(
    private val binding: ItemEquipmentBinding, private val listener: EquipmentViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<Equipment> {

    override fun bind(data: Equipment) {
        setupImage(data.defaultImageUrl)
        setupAssignedPhoto(data.hasAssignment(), data.assignedContact?.defaultImageUrl)
        setupStatusImage(data.statusColor)

        binding.itemEquipmentTxtName.text = data.name
        binding.itemEquipmentTxtDescription.text = data.description()
        binding.itemEquipmentTxtSummary.text = data.summary()

        // The click listener is replaced on every bind so it captures the current item; with a
        // null listener, taps do nothing.
        binding.root.setOnClickListener {
            listener?.onEquipmentSelected(data)
        }
    }

    private fun setupImage(imageUrl: String?) {
        binding.itemEquipmentImg.loadImageFromUrl(imageUrl)
    }

    private fun setupAssignedPhoto(hasAssignment: Boolean, assignedPhotoUrl: String?) {
        when {
            hasAssignment -> {
                binding.itemEquipmentImgAssigned.visibility = View.VISIBLE
                binding.itemEquipmentImgAssigned.setProfilePhoto(assignedPhotoUrl)
            }
            else -> binding.itemEquipmentImgAssigned.visibility = View.GONE
        }
    }

    private fun setupStatusImage(statusColor: String?) {
        // mutate() gives this row its own drawable state, so tinting one badge does not recolor
        // other rows sharing the same background; a null status falls back to R.color.fl_white.
        DrawableCompat.setTint(
            binding.itemEquipmentImgStatus.background.mutate(),
            ContextCompat.getColor(
                binding.root.context,
                statusColor?.let { ColorService().statusColor(it) } ?: R.color.fl_white))

    }
}
