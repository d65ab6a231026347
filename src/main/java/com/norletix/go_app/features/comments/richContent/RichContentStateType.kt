/*
 * Maps a raw block type string to a block kind, ignoring case; null or unrecognized strings,
 * including "text", fall back to TEXT, which the state processor renders as empty.
 */
package com.norletix.go_app.features.comments.richContent

enum class RichContentStateType {

    PARAGRAPH,
    BULLETED_LIST,
    NUMBERED_LIST,
    TEXT;

    companion object {
        fun fromString(string: String?): RichContentStateType {
            return when (string.orEmpty().lowercase()) {
                "bulleted-list" -> BULLETED_LIST
                "numbered-list" -> NUMBERED_LIST
                "paragraph" -> PARAGRAPH
                else -> TEXT
            }
        }
    }
}
