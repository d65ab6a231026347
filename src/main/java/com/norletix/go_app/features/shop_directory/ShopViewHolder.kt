/*
 * Fills one shop row from a possibly null Shop: its name, an out-of-network banner, address,
 * formatted distance and logo. A tap on the row is sent to the listener. A null shop, such as a
 * paging placeholder, leaves the texts empty, hides the banner, shows the building icon and makes
 * taps do nothing. All views are looked up again with findViewById on each bind.
 */
package com.norletix.go_app.features.shop_directory

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.extensions.formatNumber
import com.norletix.go_app.extensions.roundTwoDecimalPlaces
import com.norletix.go_app.models.shop.Shop
import com.norletix.go_app.services.FilepickerService
import com.squareup.picasso.Picasso

class ShopViewHolder(itemView: View, private val listener: ShopViewHolderListener?) : RecyclerView.ViewHolder(itemView) {

    fun bind(shop: Shop?) {
        itemView.findViewById<TextView>(R.id.item_shop_txt_name).text = shop?.name

        // Only OUT_OF_NETWORK shows the banner; any other status, or a null shop, hides it.
        itemView.findViewById<ConstraintLayout>(R.id.item_shop_cl_out_of_network).visibility = when (shop?.status()) {
            Shop.Status.OUT_OF_NETWORK -> View.VISIBLE
            else -> View.GONE
        }

        itemView.findViewById<TextView>(R.id.item_shop_txt_address).text = shop?.address()

        itemView.findViewById<TextView>(R.id.item_shop_txt_distance).text = itemView.context.getString(
                R.string.fragment_shop_directory_distance_format,
                shop?.distance?.let { it.roundTwoDecimalPlaces().formatNumber() }
        )

        // A non-empty logo loads through Picasso from its Filepicker URL, with a placeholder while
        // it loads; an empty or null logo shows the building icon at once.
        shop?.logo?.let {
            if (!it.isEmpty()) {
                Picasso.get().load(
                        FilepickerService.get(itemView.context).getFilepickerUrl(it)
                ).placeholder(R.drawable.all_resourceplaceholder)
                        .into((itemView.findViewById(R.id.item_shop_img) as ImageView))
            } else {
                (itemView.findViewById(R.id.item_shop_img) as ImageView).setImageResource(R.drawable.ic_building)
            }
        } ?: run {
            (itemView.findViewById(R.id.item_shop_img) as ImageView).setImageResource(R.drawable.ic_building)
        }

        // The click listener is set again on each bind, so a recycled row reports the shop it
        // currently shows.
        itemView.setOnClickListener {
            shop?.let {
                listener?.onShopSelected(shop)
            }
        }
    }
}
