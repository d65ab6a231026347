/*
 * Shared base for the single-line image rows. It joins a SelectViewHolder to the adapter's Binder
 * contract over Model. It also gives subclasses loadImage, which passes the URL, placeholder and
 * transformation to the loadImageFromUrl extension on the given image view. Each subclass copies
 * the Model fields into its own bound views in bind.
 */
package com.norletix.go_app.views.dialog.select.list.single_line_circle_image

import android.view.View
import androidx.annotation.DrawableRes
import com.norletix.go_app.extensions.ImageTransformation
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.views.dialog.select.list.SelectViewHolder
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.google.android.material.imageview.ShapeableImageView

abstract class SingleLineImageViewHolder(
        itemView: View, listener: SelectViewHolderListener?
) : SelectViewHolder(itemView, listener), ListItemRecyclerViewAdapter.Binder<SingleLineImageViewHolder.Model> {

    /**
     * Protected so each subclass can pass in its own image view; imageUrl may be null.
     */
    protected fun loadImage(
            imageUrl: String?,
            placeholderImage: Int,
            transformation: ImageTransformation,
            imageView: ShapeableImageView
    ) {
        imageView.loadImageFromUrl(imageUrl, placeholderImage, transformation)
    }

    /**
     * Holds one row's data. selected sets the checked state on every bind, and placeholderImage
     * must be a drawable resource id.
     */
    data class Model(
            val imageUrl: String?,
            @DrawableRes val placeholderImage: Int,
            val transformation: ImageTransformation,
            val text: String?,
            val selected: Boolean
    ) : ListData
}
