/*
 * Callback through which photo cells report a tapped image.
 */
package com.norletix.go_app.features.attachments.photos

import com.norletix.go.common.model.Image

interface PhotoViewHolderListener {
    fun photoSelected(image: Image)
}
