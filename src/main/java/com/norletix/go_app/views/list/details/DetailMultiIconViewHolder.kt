/*
 * Fills a detail row with a header from a string resource, detail text built from a Text using the
 * item's context, two image slots and an optional overflow text. Both image slots go through
 * loadImageView, which sets the slot frame's visibility and loads either the placeholder resource
 * or an address from FilepickerService through Picasso with a circular crop. A click reports
 * Model.key to the optional DetailViewHolderListener.
 */
package com.norletix.go_app.views.list.details

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norletix.go_app.R
import com.norletix.go_app.models.Text
import com.norletix.go_app.services.FilepickerService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.CropCircleTransformation

/**
 * A [RecyclerView.ViewHolder] used for displaying detail data (that can include images) within a [RecyclerView].
 * [bind] supports 2 icons and 1 overflow text string
 * To determine whether to show the icons, set the [Model.showFirstImage]
 * and [Model.showSecondImage] fields accordingly
 */
class DetailMultiIconViewHolder(
    itemView: View,
    private val listener: DetailViewHolderListener?
) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<DetailMultiIconViewHolder.Model> {

    override fun bind(data: Model) {
        itemView.findViewById<TextView>(R.id.item_detail_multi_icon_txt_header).text = itemView.context.getString(data.header)
        itemView.findViewById<TextView>(R.id.item_detail_multi_icon_txt).text = data.detail.build(itemView.context)
        // Both slots share one placeholder resource; each slot's show flag sets only its frame's
        // visibility.
        loadImageView(
            itemView.findViewById<ImageView>(R.id.item_detail_multi_icon_img_first),
            itemView.findViewById<FrameLayout>(R.id.item_detail_mutli_icon_fl_first),
            data.firstImageUrl,
            data.showFirstImage,
            data.placeholderImage
        )
        loadImageView(
            itemView.findViewById<ImageView>(R.id.item_detail_multi_icon_img_second),
            itemView.findViewById<FrameLayout>(R.id.item_detail_mutli_icon_fl_second),
            data.secondImageUrl,
            data.showSecondImage,
            data.placeholderImage
        )
        itemView.findViewById<TextView>(R.id.item_detail_mutli_icon_txt_overflow).apply {
            // Null and empty overflow text both hide the view.
            visibility = if (data.overflowText.isNullOrEmpty()) View.GONE else View.VISIBLE
            text = data.overflowText
        }
        // INVISIBLE rather than GONE keeps the divider's space in the layout when it is not shown.
        itemView.findViewById<View>(R.id.item_detail_multi_icon_divider).visibility = if (data.showDivider) View.VISIBLE else View.INVISIBLE
        // A disabled view does not perform clicks, so clickable = false stops the listener below
        // from firing even though it is still attached.
        itemView.isEnabled = data.clickable
        itemView.setOnClickListener {
            // With no listener supplied, a click does nothing; only the key is passed on, not the
            // whole model.
            listener?.onDetailItemClicked(data.key)
        }
    }

    /**
     * Frame visibility and image loading are independent: the image is requested whether or not
     * the slot is shown, and a null or empty URL loads placeholderRes instead.
     */
    private fun loadImageView(imageView: ImageView,
                              frameLayoutView: FrameLayout,
                              imageUrl: String?,
                              showImage: Boolean,
                              placeholderRes: Int) {
        frameLayoutView.visibility = if (showImage) View.VISIBLE else View.GONE
        if (imageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(placeholderRes)
                .transform(CropCircleTransformation())
                .into(imageView)
        } else {
            // A new FilepickerService is built from the item's context on each load to turn
            // imageUrl into the address Picasso loads.
            Picasso.get()
                .load(FilepickerService(itemView.context).getFilepickerUrl(imageUrl))
                .transform(CropCircleTransformation())
                .into(imageView)
        }
    }

    /**
     * showDivider defaults to true; header is passed to getString and placeholderImage to
     * Picasso.load, so both must be resource ids.
     */
    data class Model(
        val key: String,
        val header: Int,
        val detail: Text,
        val showFirstImage: Boolean,
        val firstImageUrl: String?,
        val showSecondImage: Boolean,
        val secondImageUrl: String?,
        val placeholderImage: Int,
        val overflowText: String?,
        val clickable: Boolean,
        val showDivider: Boolean = true

    ) : ListData
}
