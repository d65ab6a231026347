/*
 * Binds one list row that shows an optional icon and a text, and reports taps by the row's key.
 * The adapter calls bind with a Model. The click listener captures that Model's key, so each
 * rebind replaces the listener and later taps report the new key.
 */
package com.norletix.go_app.views.list

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemSingleLineIconBinding
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.form.ListData
import com.fullstory.FS
import app.instrumentation.ViewInstrumentation

@StabilityInferred(parameters = 0)
class SingleLineIconViewHolder(private val binding: ItemSingleLineIconBinding, private val listener: SingleLineIconViewHolderListener?) :
    RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<SingleLineIconViewHolder.Model> {

    override fun bind(data: Model) {
        // The image is set only when iconId is non-null. With null, the image view keeps whatever
        // it already shows.
        data.iconId?.let { FS.Resources_setImageResource(binding.itemSingleLineIconImg, it) }
        ViewInstrumentation.setTextSafely(binding.itemSingleLineIconTxt, data.text.build(itemView.context))
        binding.root.setOnClickListener { view ->
            ViewInstrumentation.onViewClick(view)
            listener?.onItemSelected(data.key)
        }
    }

    @StabilityInferred(parameters = 1)
    data class Model(
        val key: String,
        val iconId: Int?,
        val text: Text
    ) : ListData
}
