package com.norletix.go_app.features.shop_directory.detail.discounted_services

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemDiscountBinding
import com.norletix.go_app.models.shop.ShopDiscount
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class ShopDetailDiscountViewHolder(
    private val binding: ItemDiscountBinding
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<ShopDetailDiscountViewHolder.Model> {

    override fun bind(data: Model) {
        // When there is no discount key but there is a total, the total becomes the title. This
        // branch clears and hides the cost view.
        if((data.discount.discountKey.isNullOrEmpty()) && !data.discount.discountedTotalAmount.isNullOrEmpty()) {
            // If the discount key is missing, show the discounted total as the title
            binding.itemDiscountTxtTitle.text = data.discount.discountedTotalAmount
            binding.itemDiscountTxtCost.text = null
            binding.itemDiscountTxtCost.isVisible = false
        } else {
            binding.itemDiscountTxtTitle.text = data.discount.discountKey
            binding.itemDiscountTxtCost.text = data.discount.discountedTotalAmount
            binding.itemDiscountTxtCost.isVisible = !data.discount.discountedTotalAmount.isNullOrEmpty()
        }
        // Text and visibility are set on every bind because a recycled holder still shows the
        // previous row's values.
        binding.itemDiscountTxtSubtitle.isVisible = !data.discount.discountText.isNullOrEmpty()
        binding.itemDiscountTxtSubtitle.text = data.discount.discountText
        binding.itemDiscountTxtNotes.isVisible = !data.discount.discountNotes.isNullOrEmpty()
        binding.itemDiscountTxtNotes.text = data.discount.discountNotes
        // The divider is made invisible rather than gone, so its space stays and the row height
        // does not change.
        binding.itemDiscountDivider.isInvisible = !data.showDivider
    }

    /**
     * The divider shows unless the caller passes false.
     */
    data class Model(val discount: ShopDiscount, val showDivider: Boolean = true) : ListData
}
