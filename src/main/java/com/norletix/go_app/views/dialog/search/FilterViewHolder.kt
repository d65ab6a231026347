/*
 * Row view holder for a filter list. bind paints a Model into the row and forwards taps to the
 * listener. The selected flag switches the icon tint, name colour and count colour together to
 * brand green. Otherwise they take three gray shades.
 */
package com.norletix.go_app.views.dialog.search

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemFilterBinding
import com.norletix.go_app.models.Filter
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class FilterViewHolder(
    private val binding: ItemFilterBinding,
    private val listener: FilterViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<FilterViewHolder.Model> {

    /**
     * count is shown exactly as given. When showDivider is false the divider is hidden but keeps
     * its space.
     */
    data class Model(val isSelected: Boolean, val filter: Filter, val count: String, val showDivider: Boolean)

    override fun bind(data: Model) {
        binding.itemFilterImg.setImageResource(data.filter.iconId)
        binding.itemFilterImg.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(itemView.context, if (data.isSelected) R.color.brandGreen else R.color.fl_gray_200))
        binding.itemFilterTxtName.text = binding.root.context.getString(data.filter.textResource)
        binding.itemFilterTxtName.setTextColor(ContextCompat.getColor(binding.root.context, if (data.isSelected) R.color.brandGreen else R.color.fl_gray_900))
        binding.itemFilterTxtCount.text = data.count
        binding.itemFilterTxtCount.setTextColor(ContextCompat.getColor(binding.root.context, if (data.isSelected) R.color.brandGreen else R.color.fl_gray_600))
        binding.itemFilterDivider.visibility = if (data.showDivider) View.VISIBLE else View.INVISIBLE
        /**
         * Each bind replaces the click listener, so a recycled row reports the model it last
         * bound. With a null listener, taps do nothing.
         */
        binding.root.setOnClickListener {
            listener?.onFilterClicked(data)
        }
    }
}
