/*
 * Callback through which PhotoViewHolder reports the Image of a tapped row.
 */
package com.norletix.go_app.features.attachments.photos.list

import com.norletix.go_app.models.image.Image

interface PhotoViewHolderListener {
    fun photoSelected(image: Image)
}
