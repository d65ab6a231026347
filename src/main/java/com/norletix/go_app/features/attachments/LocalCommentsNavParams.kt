/*
 * Navigation arguments: an id, an asset id and type, and comments, which default to empty.
 */
package com.norletix.go_app.features.attachments

import com.norletix.go.common.model.Comment

data class LocalCommentsNavParams(
    val id: Int,
    val assetId: Int,
    val assetType: String,
    val comments: List<Comment> = emptyList(),
)
