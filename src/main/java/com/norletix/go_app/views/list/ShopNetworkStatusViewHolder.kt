/*
 * Binds a shop network status row from its Model: status text, a verified-transactions label, an
 * optional tinted icon and optional detail text. Taps on the row are forwarded to the optional
 * ShopNetworkStatusViewHolderListener, and the model's clickable flag enables or disables the row.
 */
package com.norletix.go_app.views.list

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemShopNetworkStatusBinding
import com.norletix.go_app.views.list.form.ListData

class ShopNetworkStatusViewHolder(
    private val binding: ItemShopNetworkStatusBinding,
    private val listener: ShopNetworkStatusViewHolderListener?,
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<ShopNetworkStatusViewHolder.Model> {

    override fun bind(data: Model) {
        binding.itemShopStatusTxt.text = data.statusText
        binding.itemShopVerifiedTransTxt.visibility = if (data.hasVerifiedTransactions) View.VISIBLE else View.GONE

        // The icon stays visible only when a tint is also given; with an icon but no tint it is
        // set and then hidden.
        data.icon?.let {
            binding.itemShopStatusIcon.visibility = View.VISIBLE
            binding.itemShopStatusIcon.setImageResource(data.icon)
            data.iconTint?.let {
                ImageViewCompat.setImageTintList(
                    binding.itemShopStatusIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, data.iconTint)),
                )
            } ?: run {
                binding.itemShopStatusIcon.visibility = View.GONE
            }
        } ?: run {
            binding.itemShopStatusIcon.visibility = View.GONE
        }

        // A null or empty detail hides the view.
        binding.itemShopDetailsTxt.visibility =
            if (data.detailText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemShopDetailsTxt.text = data.detailText

        // A disabled root does not deliver taps to the listener set below.
        binding.root.isEnabled = data.clickable
        // With no listener the tap does nothing; each bind sets a new click handler.
        binding.root.setOnClickListener { listener?.onNetworkStatusClicked() }
    }

    data class Model(
        val statusText: String,
        val icon: Int? = null,
        val iconTint: Int? = null,
        val detailText: SpannableStringBuilder?,
        val clickable: Boolean,
        val hasVerifiedTransactions: Boolean,
    ) : ListData
}
