package com.norletix.go_app.features.shop_directory

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go_app.models.shop.Shop

/**
 * Diffs the shop directory's paged list: a shop keeps its row while its id stays the same, and the
 * row is rebound when any field of the (data class) Shop changes.
 */
class ShopDirectoryDiffUtilCallback : DiffUtil.ItemCallback<Shop>() {
    override fun areItemsTheSame(oldItem: Shop, newItem: Shop): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Shop, newItem: Shop): Boolean {
        return oldItem == newItem
    }
}
