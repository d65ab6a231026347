/*
 * Base holder for selectable list rows, giving subclasses an optional listener for reporting taps.
 */
package com.norletix.go_app.views.dialog.select.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SelectViewHolder(
    itemView: View,
    protected val listener: SelectViewHolderListener? = null
) : RecyclerView.ViewHolder(itemView)
