/*
 * Maps a raw child type string to a child kind, ignoring case, with null and unknown strings
 * falling back to TEXT.
 */
package com.norletix.go_app.features.comments.richContent

enum class RichContentChildType {
    TEXT,
    LINK,
    MENTION,
    LIST_ITEM;

    companion object {
        fun fromString(string: String?): RichContentChildType {
            return when (string.orEmpty().lowercase()) {
                "link" -> LINK
                "mention" -> MENTION
                "list-item" -> LIST_ITEM
                else -> TEXT
            }
        }
    }
}
