/*
 * Shows paged Image items as a grid of square cells sized from the parent's width, with
 * PhotoDiffUtilCallback deciding item changes. Each holder gets the shared listener and crop
 * fitting.
 */
package com.norletix.go_app.features.attachments.photos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import com.norletix.go.common.model.Image
import com.norletix.go_app.databinding.ItemPhotoBinding
import com.norletix.go_app.services.FileService

class PhotoAdapter(
    private val spanCount: Int,
    private val spacing: Int,
    private val listener: PhotoViewHolderListener) : PagedListAdapter<Image, PhotoViewHolder>(PhotoDiffUtilCallback()) {

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded, and those holders are left
        // unbound.
        getItem(position)?.let { image ->
            holder.bind(image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val binding = ItemPhotoBinding.inflate(LayoutInflater.from(parent.context), parent,false)
        // Integer division then spacing: a 1080 px parent with spanCount 3 and spacing 8 gives
        // 1080/3 - 8 = 352 px per side.
        binding.root.layoutParams.width = (parent.measuredWidth / spanCount) - spacing
        binding.root.layoutParams.height = (parent.measuredWidth / spanCount) - spacing

        return PhotoViewHolder(
            binding,
            null,
            null,
            FileService.FitType.CROP,
            listener
        )
    }

}
