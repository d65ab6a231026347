/*
 * Binds a detail row with a header, a detail text, up to two images, an optional overflow label
 * and a divider. bind fills each view from the model, and loadImageView handles both image slots
 * the same way. A click on the row reports the model's key to the listener.
 */
package com.norletix.go_app.views.list.details.icon

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.databinding.ItemDetailMultiIconBinding
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.models.Text
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.details.DetailViewHolderListener
import com.norletix.go_app.views.list.form.ListData

class DetailMultiIconViewHolder(
    private val binding: ItemDetailMultiIconBinding,
    private val listener: DetailViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<DetailMultiIconViewHolder.Model> {

    /**
     * header is a string resource id. headerFontColor and bodyFontColor are color resource ids
     * that are applied only when set. key identifies the row in click callbacks.
     */
    data class Model(
        val key: String,
        @StringRes val header: Int,
        val detail: Text,
        val showFirstImage: Boolean,
        val firstImageUrl: String?,
        val showSecondImage: Boolean,
        val secondImageUrl: String?,
        @DrawableRes val placeholderImage: Int,
        val overflowText: String?,
        val clickable: Boolean,
        val showDivider: Boolean = true,
        val headerFontColor: Int? = null,
        val bodyFontColor: Int? = null
    ) : ListData

    override fun bind(data: Model) {
        binding.itemDetailMultiIconTxtHeader.text = binding.root.context.getString(data.header)
        data.headerFontColor?.let {
            binding.itemDetailMultiIconTxtHeader.setTextColor(ContextCompat.getColor(binding.root.context, it))
        }
        binding.itemDetailMultiIconTxt.text = data.detail.build(binding.root.context)
        data.bodyFontColor?.let {
            binding.itemDetailMultiIconTxt.setTextColor(ContextCompat.getColor(binding.root.context, it))
        }

        loadImageView(binding.itemDetailMultiIconImgFirst, binding.itemDetailMutliIconFlFirst, data.firstImageUrl, data.showFirstImage, data.placeholderImage)
        loadImageView(binding.itemDetailMultiIconImgSecond, binding.itemDetailMutliIconFlSecond, data.secondImageUrl, data.showSecondImage, data.placeholderImage)

        // Null or empty overflow text hides the label, and any other value shows it.
        binding.itemDetailMutliIconTxtOverflow.visibility = if (data.overflowText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.itemDetailMutliIconTxtOverflow.text = data.overflowText

        // INVISIBLE rather than GONE keeps the divider's space, so the row height stays the same
        // with or without it.
        binding.itemDetailMultiIconDivider.visibility = if (data.showDivider) View.VISIBLE else View.INVISIBLE

        // setOnClickListener marks the root clickable, so the enabled flag taken from clickable
        // decides whether the row reacts. The key is read from the model bound at that time.
        binding.root.isEnabled = data.clickable
        binding.root.setOnClickListener {
            listener?.onDetailItemClicked(data.key)
        }
    }

    /**
     * Visibility is set on the frame holding the image, not on the image itself. The load call
     * runs whether or not the frame is shown.
     */
    private fun loadImageView(imageView: ImageView, layout: FrameLayout, url: String?, showImage: Boolean, placeholderImage: Int) {
        if (showImage) {
            layout.visibility = View.VISIBLE
        } else {
            layout.visibility = View.GONE
        }
        imageView.loadImageFromUrl(url, placeholderImage)
    }
}
