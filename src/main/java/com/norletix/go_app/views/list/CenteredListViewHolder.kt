/*
 * Binds a row of centered text whose string and color come from resource ids in the Model; a tap
 * anywhere on the row passes the Model to an optional listener.
 */
package com.norletix.go_app.views.list

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemCenteredBinding
import com.norletix.go_app.views.list.form.ListData

class CenteredListViewHolder(
	private val binding: ItemCenteredBinding,
	val listener: CenteredListViewHolderListener?
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<CenteredListViewHolder.Model> {

    override fun bind(data: Model) {
        binding.itemCenteredTxt.setTextColor(ContextCompat.getColor(itemView.context,
            data.textColorId))
        // textResourceId must name a string resource, or getString throws.
        binding.itemCenteredTxt.text = itemView.context.getString(data.textResourceId)
        binding.root.setOnClickListener {
            listener?.centeredListItemClicked(data)
        }
    }

    data class Model(val textColorId: Int,
                     val textResourceId: Int
    ) : ListData
}
