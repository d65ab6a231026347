/*
 * A rich content node with optional text, type, bold and italic flags, mention data, and nested
 * child nodes.
 */
package com.norletix.go_app.models.mention_comment

import java.io.Serializable

data class RichContentChild(
    var text: String? = null,
    var data: RichContentData? = null,
    var type: String? = null,
    var bold: Boolean = false,
    var italic: Boolean = false,
    var children: MutableList<RichContentChild>? = null
) : Serializable
