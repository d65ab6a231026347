/*
 * Binds one header row of an inventory set in the work order detail list. The adapter calls bind
 * with a Model, and each optional field either fills and shows its view or hides it. Padding is
 * changed only when a resource is given, so when a field is null a recycled row keeps the padding
 * from an earlier bind.
 */
package com.norletix.go_app.features.work_orders.detail

import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.instrumentation.ViewInstrumentation
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemSubLineItemInventorySetHeaderBinding
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData

class SubLineItemInventorySetHeaderViewHolder(
    private val binding: ItemSubLineItemInventorySetHeaderBinding,
) : RecyclerView.ViewHolder(binding.root),
    ListItemRecyclerViewAdapter.Binder<SubLineItemInventorySetHeaderViewHolder.Model> {
    data class Model(
        val iconId: Int?,
        val title: String?,
        val subTitle: String?,
        val cost: String?,
        val categorizationText: String?,
        @DimenRes val startPaddingRes: Int? = null,
        @DimenRes val endPaddingRes: Int? = null,
    ) : ListData

    override fun bind(data: Model) {
        binding.apply {
            // Only the left edge changes, since top, right and bottom are read back from the root.
            // The dimen is turned into whole pixels, so 16dp on a 2x density screen gives 32.
            data.startPaddingRes?.let {
                root.setPadding(
                    itemView.context.resources.getDimensionPixelSize(it),
                    root.paddingTop,
                    root.paddingRight,
                    root.paddingBottom
                )
            }
            // This runs after the start padding step, so it reads back the left edge that step may
            // just have set and keeps it.
            data.endPaddingRes?.let {
                root.setPadding(
                    root.paddingLeft,
                    root.paddingTop,
                    itemView.context.resources.getDimensionPixelSize(it),
                    root.paddingBottom
                )
            }
            data.iconId?.let {
                icon.visibility = View.VISIBLE
                icon.setImageDrawable(ContextCompat.getDrawable(root.context, it))
                // The icon is always tinted the same gray, whatever drawable is passed.
                icon.setColorFilter(ContextCompat.getColor(root.context, R.color.fl_gray_600))
            } ?: run {
                icon.visibility = View.GONE
            }
            if (data.title != null) {
                titleTxtView.visibility = View.VISIBLE
                ViewInstrumentation.setTextSafely(titleTxtView, data.title)
            } else {
                titleTxtView.visibility = View.GONE
            }

            if (data.subTitle != null) {
                subTitleTxtView.visibility = View.VISIBLE
                ViewInstrumentation.setTextSafely(subTitleTxtView, data.subTitle)
            } else {
                subTitleTxtView.visibility = View.GONE
            }

            // The text goes on the inner text view, but visibility switches the enclosing layout,
            // so the null branch clears the text and hides the whole layout.
            data.categorizationText?.let {
                ViewInstrumentation.setTextSafely(itemSubLineItemCategorizationTxt, it)
                itemSubLineItemCategorizationLl.visibility = View.VISIBLE
            } ?: ViewInstrumentation.setTextSafely(itemSubLineItemCategorizationTxt, null).also {
                itemSubLineItemCategorizationLl.visibility = View.GONE
            }
            // Cost gets no visibility handling, and a null cost is passed as it is.
            ViewInstrumentation.setTextSafely(costTxtView, data.cost)
        }
    }
}
