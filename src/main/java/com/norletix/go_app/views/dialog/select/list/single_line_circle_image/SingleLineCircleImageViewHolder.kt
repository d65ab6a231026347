/*
 * Shared base for the circle-image select rows. Subclasses bind a Model, which holds an optional
 * image URL, optional text and a selected flag, and pass their own ImageView to loadImage.
 * loadImage either uses the bundled avatar placeholder or asks FilepickerService for a URL sized
 * 40 by 40. Picasso fetches either one and crops it to a circle.
 */
package com.norletix.go_app.views.dialog.select.list.single_line_circle_image

import android.view.View
import android.widget.ImageView

import com.norletix.go_app.R
import com.norletix.go_app.services.FilepickerService
import com.norletix.go_app.views.dialog.select.list.SelectViewHolder
import com.norletix.go_app.views.dialog.select.list.SelectViewHolderListener
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.norletix.go_app.views.list.form.ListData
import com.squareup.picasso.Picasso

import jp.wasabeef.picasso.transformations.CropCircleTransformation

/**
 * Left abstract so each layout variant supplies bind. The listener is passed to SelectViewHolder,
 * and subclasses read it from there.
 */
abstract class SingleLineCircleImageViewHolder(itemView: View, listener: SelectViewHolderListener?) :
    SelectViewHolder(itemView, listener), ListItemRecyclerViewAdapter.Binder<SingleLineCircleImageViewHolder.Model> {

    // region Instance Methods
    protected fun loadImage(imageUrl: String?, imageView: ImageView) {
        // Null and empty URLs both take this branch, so no Filepicker URL is built and the row
        // shows the placeholder, cropped like a loaded image.
        if (imageUrl.isNullOrEmpty()) {
            Picasso.get()
                .load(R.drawable.all_avatarplaceholder)
                .transform(CropCircleTransformation())
                .into(imageView)
        } else {
            // The placeholder fills the view while Picasso loads, so a recycled row does not keep
            // showing the previous row's image during the fetch.
            Picasso.get()
                .load(
                    FilepickerService.get(itemView.context)
                        .getFilepickerUrl(imageUrl, width = 40, height = 40)
                )
                .placeholder(R.drawable.all_avatarplaceholder)
                .transform(CropCircleTransformation())
                .into(imageView)
        }
    }
    // endregion

    // region Model
    data class Model(val imageUrl: String?, val text: String?, val selected: Boolean) : ListData
    // endregion
}
