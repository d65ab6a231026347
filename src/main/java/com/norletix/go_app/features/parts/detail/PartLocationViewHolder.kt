package com.norletix.go_app.features.parts.detail

import android.view.View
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
    // The data binding draws the marker (ic_map_marker when active, ic_map_marker_off otherwise)
    // and its tint, the name, the aisle/row/bin (hidden when empty) and the quantity text, and
    // makes the card clickable only for an active location.
    partLocation = data.partLocation
    onClickListener = View.OnClickListener {
      listener?.onPartLocationSelected(data.partLocation)
    }
    executePendingBindings()
    // Quantity is hidden unless tracking is enabled; its text is set either way.
    itemPartLocationTvQuantity.isVisible = data.trackingEnabled
  }

  data class Model(
    val partLocation: PartLocation,
    val trackingEnabled: Boolean
  ) : ListData
}
