/*
 * Binds one Image into a photo cell. It tries the image's local URI first, then a remote URL built
 * for the cell's size and fit, and falls back to a placeholder drawable when neither exists.
 */
package com.norletix.go_app.features.attachments.photos

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.norletix.go.common.model.Image
import com.norletix.go_app.R
import com.norletix.go_app.databinding.ItemPhotoBinding
import com.norletix.go_app.extensions.fullUrlString
import com.norletix.go_app.extensions.loadImageFromUri
import com.norletix.go_app.extensions.loadImageFromUrl
import com.norletix.go_app.services.FileService
import com.norletix.go_app.views.list.ListItemRecyclerViewAdapter

class PhotoViewHolder(
    val binding: ItemPhotoBinding,
    val height: Float?,
    val width: Float?,
    val fit: FileService.FitType,
    val listener: PhotoViewHolderListener?
) : RecyclerView.ViewHolder(binding.root), ListItemRecyclerViewAdapter.Binder<Image> {

    override fun bind(data: Image) {
        val uriString = data.uriString
        if (uriString != null) {
            binding.itemPhotoImg.loadImageFromUri(uriString)
        } else {
            // Height, width and fit are passed through unchanged from the constructor; a null
            // result here means no usable remote address.
            val imageUrl = data.fullUrlString(binding.itemPhotoImg, height, width, fit)
            if (imageUrl != null) {
                binding.itemPhotoImg.loadImageFromUrl(imageUrl)
            } else {
                binding.itemPhotoImg.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.all_resourceplaceholder))
            }
        }
        // The click listener is replaced on every bind, so a recycled cell reports the image it
        // now shows rather than an earlier one.
        binding.root.setOnClickListener {
            // With a null listener, taps do nothing.
            listener?.photoSelected(data)
        }
    }
}
