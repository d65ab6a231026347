/*
 * Shows an Image in a RecyclerView row's photo view and passes taps to an optional listener. A
 * local URI is set directly; otherwise Picasso loads a URL from fullUrlString, sized with the
 * height and width given to the holder.
 */
package com.norletix.go_app.features.attachments.photos.list

import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go_app.R
import com.norletix.go_app.models.image.Image
import com.norletix.go_app.services.FileService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter
import com.squareup.picasso.Picasso

class PhotoViewHolder(
    itemView: View,
    val height: Float?,
    val width: Float?,
    val listener: PhotoViewHolderListener?
) : RecyclerView.ViewHolder(itemView), ListItemRecyclerViewAdapter.Binder<Image> {

    override fun bind(data: Image) {
        // Cancels any pending Picasso load on this recycled view, so a previous row's request
        // cannot overwrite the new image.
        Picasso.get().cancelRequest(itemView.findViewById<ImageView>(R.id.item_photo_img))
        // A local uriString takes precedence over any remote URL.
        if (data.uriString != null) {
            itemView.findViewById<ImageView>(R.id.item_photo_img).setImageURI(Uri.parse(data.uriString))
        } else {
            // The elvis branch runs only when fullUrlString returns null, since the let block yields
            // Unit.
            data.fullUrlString(itemView.findViewById(R.id.item_photo_img), height, width, FileService.FitType.NONE)?.let(fun(urlString: String) {
                // fit() waits until the view is measured, then centerCrop fills it, and the same
                // drawable serves as placeholder and error image.
                Picasso.get()
                    .load(urlString)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.all_resourceplaceholder)
                    .error(R.drawable.all_resourceplaceholder)
                    .into(itemView.findViewById<ImageView>(R.id.item_photo_img))
            }) ?: itemView.findViewById<ImageView>(R.id.item_photo_img).setImageDrawable(
                ContextCompat.getDrawable(itemView.context, R.drawable.all_resourceplaceholder)
            )
        }

        // Set again on every bind so a tap reports this row's current Image, and nothing happens
        // when the listener is null.
        itemView.setOnClickListener {
            listener?.photoSelected(data)
        }
    }
}
