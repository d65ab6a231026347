package com.norletix.go_app.views.list

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Item callback for list adapters whose items compare by equality: the same item and the same
 * contents both mean equal.
 */
class DiffUtilCallback<T : Any> : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
