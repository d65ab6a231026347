/*
 * Mention payload of a node: label and canWatch are required, and the contact and record fields
 * are optional.
 */
package com.norletix.go_app.models.mention_comment

import java.io.Serializable

data class RichContentData(
    var label: String,
    var contact: RichContentContact? = null,
    var canWatch: Boolean,
    var recordId: Int? = null,
    var recordType: String? = null
) : Serializable
