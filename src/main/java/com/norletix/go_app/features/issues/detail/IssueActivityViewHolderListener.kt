/*
 * Callback through which an activity row reports a tapped photo thumbnail.
 */
package com.norletix.go_app.features.issues.detail

import com.norletix.go_app.models.image.Image

interface IssueActivityViewHolderListener {
    fun thumbnailClicked(photo: Image)
}
