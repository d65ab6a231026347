/*
 * Shows a paged list of shops as item_shop rows, and ShopDirectoryDiffUtilCallback decides which
 * items changed. Every holder gets the same optional listener. getItem can return null for a
 * placeholder that has not loaded yet, and bind accepts it as a null Shop.
 */
package com.norletix.go_app.features.shop_directory

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagedListAdapter

import com.norletix.go_app.R
import com.norletix.go_app.models.shop.Shop

class ShopDirectoryAdapter(

        private val listener: ShopViewHolderListener?
) : PagedListAdapter<Shop, ShopViewHolder>(ShopDirectoryDiffUtilCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.item_shop, parent, false)
        return ShopViewHolder(itemView, listener)
    }

    override fun onBindViewHolder(holder: ShopViewHolder, position: Int) = holder.bind(getItem(position))
}
