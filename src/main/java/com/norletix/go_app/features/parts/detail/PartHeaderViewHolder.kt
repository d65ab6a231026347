/*
 * Shows a part in the header row of the part details list. The adapter passes in a Model that
 * wraps the part, and bind hands that part to the generated binding.
 */
package com.norletix.go_app.features.parts.detail

import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemPartDetailHeaderBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.models.part.Part
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class PartHeaderViewHolder constructor(
  val binding: ItemPartDetailHeaderBinding
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<PartHeaderViewHolder.Model> {
  override fun bind(data: Model) = with(binding) {
    // The data binding writes the image, category, number and description from the part.
    part = data.part
    // Applies the binding at once, so the row shows this part before it is drawn.
    executePendingBindings()
  }

  data class Model(val part: Part) : ListData
}
