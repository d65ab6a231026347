/*
 * Mentioned contact; the mention extensions collect its fullName and read its id, both nullable.
 */
package com.norletix.go_app.models.mention_comment

import java.io.Serializable

data class RichContentContact(
    var id: Int? = null,
    var email: String? = null,
    var fullName: String? = null,
    var defaultImage: DefaultImage? = null
) : Serializable
