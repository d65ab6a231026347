/*
 * Callback through which IssueActivityViewHolder reports a tapped photo thumbnail.
 */
package com.norletix.go_app.features.issues_old.detail

import com.norletix.go.common.model.Image

interface IssueActivityViewHolderListener {
    fun thumbnailClicked(photo: Image)
}
