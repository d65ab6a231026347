/*
 * Serializable holder for a mentioned contact's two optional image URLs.
 */
package com.norletix.go_app.models.mention_comment

import java.io.Serializable

data class DefaultImage(
    var secureFileUrl: String? = null,
    var smallSquareUrl: String? = null
) : Serializable
