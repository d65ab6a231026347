/*
 * Top-level rich content entry whose children are scanned, one level deep only, for mentions.
 */
package com.norletix.go_app.models.mention_comment

import java.io.Serializable

data class RichContentState(
    var type: String? = null,
    var children: MutableList<RichContentChild>? = null
) : Serializable
