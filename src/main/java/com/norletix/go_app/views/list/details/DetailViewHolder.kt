/*
 * Renders one detail row of a RecyclerView list from an immutable Model: a header, a styled detail
 * text, optional icons, an info line, a footer and a divider. The adapter calls bind for a
 * position, and bind rewrites the visibility and content of every view it touches, so nothing from
 * an earlier Model carries over when the holder is recycled. Taps go to the optional listener,
 * tagged with the row's key.
 */
package com.norletix.go_app.views.list.details

import android.content.res.ColorStateList
import android.text.SpannableStringBuilder
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemDetailBinding
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.fullstory.FS

/**
 * Holds the row binding and an optional click listener, and is rebound to different Models as the
 * list scrolls.
 */
@StabilityInferred(parameters = 0)
class DetailViewHolder(
    private val binding: ItemDetailBinding,
    private val listener: DetailViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<DetailViewHolder.Model> {

    /**
     * Each branch sets both the shown and the hidden state, because a recycled holder keeps
     * whatever the previous Model left.
     */
    override fun bind(data: Model) {
        data.header?.let { header ->
            binding.itemDetailTxtHeader.text = binding.root.context.getString(header)
            binding.itemDetailTxtHeader.visibility = VISIBLE
        } ?: run {
            binding.itemDetailTxtHeader.visibility = GONE
        }

        binding.itemDetailTxt.text = data.detail.build(binding.root.context)
        binding.itemDetailTxt.setTextColor(ContextCompat.getColor(binding.root.context, data.detailColor))

        // With an icon set, both images stay visible only when iconTint is also set. For example,
        // an icon with a null iconTint hides both images. The tint is applied to the center image
        // only.
        data.icon?.let {
            binding.itemDetailImgIcon.visibility = VISIBLE
            FS.Resources_setImageResource(binding.itemDetailImgIcon, data.icon)

            binding.itemCenterImgIcon.visibility = VISIBLE
            FS.Resources_setImageResource(binding.itemCenterImgIcon, data.icon)

            data.iconTint?.let {
                ImageViewCompat.setImageTintList(
                    binding.itemCenterImgIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, it))
                )
            } ?: run {
                binding.itemCenterImgIcon.visibility = GONE
                binding.itemDetailImgIcon.visibility = GONE
            }
        } ?: run {
            binding.itemCenterImgIcon.visibility = GONE
            binding.itemDetailImgIcon.visibility = GONE
        }

        // This block runs after the icon block and, in every branch, sets the final visibility of
        // itemDetailImgIcon. A null detailIcon therefore hides that image even when the icon block
        // just showed it.
        data.detailIcon?.let {
            binding.itemDetailImgIcon.visibility = VISIBLE
            FS.Resources_setImageResource(binding.itemDetailImgIcon, data.detailIcon)

            data.detailIconTint?.let {
                ImageViewCompat.setImageTintList(
                    binding.itemDetailImgIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(itemView.context, it))
                )
            } ?: run {
                binding.itemDetailImgIcon.visibility = GONE
            }
        } ?: run {
            binding.itemDetailImgIcon.visibility = GONE
        }

        // The footer icon follows the same rule: it is shown only when both the drawable and its
        // tint are present.
        data.footerIcon?.let {
            binding.itemFooterImgIcon.visibility = VISIBLE
            FS.Resources_setImageResource(binding.itemFooterImgIcon, data.footerIcon)

            data.footerIconTint?.let {
                ImageViewCompat.setImageTintList(
                    binding.itemFooterImgIcon,
                    ColorStateList.valueOf(ContextCompat.getColor(binding.root.context, it))
                )
            } ?: run {
                binding.itemFooterImgIcon.visibility = GONE
            }
        } ?: run {
            binding.itemFooterImgIcon.visibility = GONE
        }

        // An empty footer text hides the footer, the same as null.
        binding.itemDetailTxtFooter.visibility = if (data.footerText.isNullOrEmpty()) GONE else VISIBLE
        binding.itemDetailTxtFooter.text = data.footerText

        binding.itemDetailTxtInfo.visibility = if (data.info == null) GONE else VISIBLE
        // When info is absent the text is set to null, which clears any text left from an earlier
        // bind.
        binding.itemDetailTxtInfo.text = data.info?.build(binding.root.context)
        binding.itemDetailTxtInfo.setTextColor(ContextCompat.getColor(binding.root.context, data.infoColor))

        // INVISIBLE rather than GONE keeps the divider's layout space, so rows lay out the same
        // whether or not it is drawn.
        binding.itemDetailDivider.visibility = if (data.showDivider) VISIBLE else INVISIBLE
        
        binding.root.isEnabled = data.clickable
        
        // The listener is replaced on every bind, so a tap reports the key of the Model currently
        // shown. A null listener makes taps do nothing.
        binding.root.setOnClickListener { listener?.onDetailItemClicked(data.key) }
    }

    /**
     * Stores resource ids rather than resolved values. detailColor and infoColor are color
     * resource ids resolved through ContextCompat.getColor, and infoColor defaults to a gray. As
     * ListData, a Model can sit in the adapter's list with other row types.
     */
    @StabilityInferred(parameters = 0)
    data class Model(
        val key: String,
        @StringRes val header: Int?,
        val detail: Text,
        val detailColor: Int,
        @DrawableRes val icon: Int? = null,
        @ColorRes val iconTint: Int? = null,
        @DrawableRes val detailIcon: Int? = null,
        @ColorRes val detailIconTint: Int? = null,
        val info: Text?,
        val infoColor: Int = R.color.fl_gray_400,
        val footerText: SpannableStringBuilder?,
        @DrawableRes val footerIcon: Int? = null,
        @ColorRes val footerIconTint: Int? = null,
        val clickable: Boolean,
        val showDivider: Boolean = true
    ) : ListData
}
