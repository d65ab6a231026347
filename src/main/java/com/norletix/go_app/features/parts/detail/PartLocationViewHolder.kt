package com.norletix.go_app.features.parts.detail

import android.graphics.PorterDuff
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.PartLocation
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemPartLocationBinding
import com.norletix.go_app.extensions.displayQuantity
import com.norletix.go_app.extensions.iconTint
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class PartLocationViewHolder constructor(
  val binding: ItemPartLocationBinding,
  private val listener: PartLocationViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<PartLocationViewHolder.Model> {
  override fun bind(data: Model) = with(binding) {
    // Null active counts as inactive.
    itemPartLocationCardView.isClickable = data.partLocation.active ?: false
    itemPartLocationCardView.setOnClickListener {
      listener?.onPartLocationSelected(data.partLocation)
    }
    // Null or false active shows the "off" marker.
    itemPartLocationImgIcon.setImageResource(
      if (data.partLocation.active == true) R.drawable.ic_map_marker else R.drawable.ic_map_marker_off
    )
    itemPartLocationImgIcon.setColorFilter(
      itemPartLocationImgIcon.context.getColor(data.partLocation.iconTint()),
      PorterDuff.Mode.SRC_IN
    )
    itemPartLocationTvName.text = data.partLocation.name
    itemPartLocationTvAisleRowBin.text = data.partLocation.aisleRowBin()
    // The text is always set, but the view is hidden when aisle, row and bin give null or empty.
    itemPartLocationTvAisleRowBin.isVisible = !data.partLocation.aisleRowBin().isNullOrEmpty()
    // Quantity is hidden unless tracking is enabled; its text is set either way.
    itemPartLocationTvQuantity.isVisible = data.trackingEnabled
    itemPartLocationTvQuantity.text = data.partLocation.displayQuantity()
  }

  data class Model(
    val partLocation: PartLocation,
    val trackingEnabled: Boolean
  ) : ListData
}
