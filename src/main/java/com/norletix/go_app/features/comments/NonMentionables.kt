/*
 * Treats an attachable type as non-mentionable only on an exact, case-sensitive match with one of
 * two names.
 */
package com.norletix.go_app.features.comments

object NonMentionables {
    private val nonMentionableList = listOf("Contact", "Part")

    fun isNonMentionable(attachableType: String): Boolean = nonMentionableList.contains(attachableType)
}
