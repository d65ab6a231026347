/*
 * Binds a label row: the model's name becomes the text, and its two color resource ids are
 * resolved against the row's context into a background tint and a text color. Each click on the
 * row goes to ViewInstrumentation first, then to the constructor's onClick.
 */
package com.norletix.go_app.views.list

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemLabelBinding
import app.instrumentation.ViewInstrumentation

class LabelViewHolder(
    private val binding: ItemLabelBinding,
    val onClick: () -> Unit = { }
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<LabelViewHolder.Model> {

    data class Model(
        val name: String?,
        val backgroundResourceId: Int,
        val textColorResourceId: Int
    )

    override fun bind(data: Model) {
        ViewInstrumentation.setTextSafely(binding.itemLabelTxt, data.name)
        binding.itemLabelTxt.backgroundTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemView.context,
                    data.backgroundResourceId
                )
            )
        binding.itemLabelTxt.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                data.textColorResourceId
            )
        )
        binding.root.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            // onClick belongs to the holder, not to the model, so a recycled holder calls the same
            // callback whatever label it now shows.
            onClick()
        }
    }

}
