/*
 * Binds a blank row whose height and fill colour come from resources named in the Model, giving
 * fixed gaps between list items.
 */
package com.norletix.go_app.views.list

import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.SpacerBinding
import com.norletix.go_app.views.list.form.ListData

@StabilityInferred(parameters = 0)
class SpacerViewHolder(private val binding: SpacerBinding) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<SpacerViewHolder.Model> {

    override fun bind(data: Model) {
        val resources = itemView.context.resources
        // New layout params are built on each bind: full width, with the height resolved to whole
        // pixels. For example, 8dp at density 2.0 gives 16px.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(data.dimension))
        binding.root.setBackgroundColor(ContextCompat.getColor(binding.root.context, data.backgroundColor))
    }

    @StabilityInferred(parameters = 1)
    data class Model(@DimenRes val dimension: Int, @ColorRes val backgroundColor: Int) : ListData
}
