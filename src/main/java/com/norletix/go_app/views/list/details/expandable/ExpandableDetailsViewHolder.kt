/*
 * Base holder for expandable detail rows, giving subclasses one shared way to fill a text view
 * with either a value or a placeholder string.
 */
package com.norletix.go_app.views.list.details.expandable

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

abstract class ExpandableDetailsViewHolder<T>(
    itemView: View,
    private val listener: ExpandableDetailsListener?
) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<T> {

    /**
     * Null or empty text shows the placeholder string in fl_gray_200, and any other text shows
     * unchanged in fl_gray_900. For example, "" becomes the placeholder, while "A" stays "A".
     */
    protected fun setTextView(textView: TextView, text: String?, placeholderResourceId: Int) {
        val displayStr = if (text.isNullOrEmpty()) itemView.context.getString(placeholderResourceId) else text
        textView.text = displayStr

        val color = if (text.isNullOrEmpty()) R.color.fl_gray_200 else R.color.fl_gray_900
        textView.setTextColor(ContextCompat.getColor(itemView.context, color))
    }
}
