/*
 * Wraps the list of state entries that the mention extensions walk to find contacts.
 */
package com.norletix.go_app.models.mention_comment

import java.io.Serializable

data class RichContent(
    var state: List<RichContentState>
) : Serializable
