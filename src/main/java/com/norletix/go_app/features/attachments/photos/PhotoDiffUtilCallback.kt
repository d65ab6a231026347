package com.norletix.go_app.features.attachments.photos

import androidx.recyclerview.widget.DiffUtil
import com.norletix.go.common.model.Image

/**
 * Rows are the same photo when their ids match, so a photo whose details changed (made the
 * default image) is rebound in place.
 */
class PhotoDiffUtilCallback : DiffUtil.ItemCallback<Image>() {
    override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
        return oldItem == newItem
    }
}
