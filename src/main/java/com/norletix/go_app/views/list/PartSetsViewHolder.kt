/*
 * Binds a part-set quantity row in a RecyclerView: bind copies the Model count, converted to a
 * string, and the click listener given at construction into the generated binding.
 */
package com.norletix.go_app.views.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemPartSetQuantityBinding
import com.norletix.go_app.views.list.form.ListData

class PartSetsViewHolder(val binding: ItemPartSetQuantityBinding, val onClick: View.OnClickListener): RecyclerView.ViewHolder(
    binding.root
),
    ListItemRecyclerViewAdapter.Binder<PartSetsViewHolder.Model> {

    override fun bind(data: Model) {
        binding.quantity = data.count.toString()
        binding.listener = onClick
    }

    data class Model(val count: Int) : ListData
}
