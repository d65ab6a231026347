/*
 * Binds one styled line of text into a recycler row and reports taps back by key. On each bind,
 * the model's alignment, color resource, size, typeface and optional background are applied to the
 * row, and its text is built from the row's context. A tap passes the model's key to the optional
 * listener.
 */
package com.norletix.go_app.views.list

import android.graphics.Typeface
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemTextBinding
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.form.ListData
import app.instrumentation.ViewInstrumentation

@StabilityInferred(parameters = 0)
class TextViewHolder(
    private val binding: ItemTextBinding,
    val listener: TextViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<TextViewHolder.Model> {

    override fun bind(data: Model) {
        with(binding) {
            itemTextTxt.textAlignment = data.textAlignment
            itemTextTxt.setTextColor(ContextCompat.getColor(itemView.context, data.textColor))
            itemTextTxt.textSize = data.textSize
            ViewInstrumentation.setTextSafely(itemTextTxt, data.text.build(itemView.context))
            itemTextTxt.typeface = data.typeFace

            // Holders are recycled, so the background must be cleared when no color is given, or
            // the row would keep the previous item's color.
            data.backgroundColor?.let {
                itemView.setBackgroundColor(ContextCompat.getColor(itemView.context, it))
            } ?: run { itemView.background = null }

            // The click listener is replaced on every bind, so it always reads the current item's
            // key; a tap does nothing when the key or listener is null.
            root.setOnClickListener { view ->
                ViewInstrumentation.onViewClick(view)
                data.key?.let { key ->
                    listener?.onItemSelected(key)
                }
            }
        }
    }

    /**
     * textColor and backgroundColor hold color resource ids, which bind resolves through
     * ContextCompat.getColor; they are not packed color values.
     */
    data class Model(
        val key: String? = null,
        val text: Text,
        val textAlignment: Int,
        val textColor: Int,
        val textSize: Float,
        val typeFace: Typeface = Typeface.DEFAULT,
        val backgroundColor: Int? = null
    ) : ListData
}
