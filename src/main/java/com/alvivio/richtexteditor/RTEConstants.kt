/*
 * Holds the formatting kinds and URL scheme prefixes that the editor bridge uses. CALLBACK_SCHEME
 * matches the prefix that RE.callback in platformJavascript navigates to.
 */
package com.alvivio.richtexteditor

object RTEConstants {

    enum class Type {
        BOLD,
        ITALIC,
        SUBSCRIPT,
        SUPERSCRIPT,
        STRIKETHROUGH,
        UNDERLINE,
        H1,
        H2,
        H3,
        H4,
        H5,
        H6,
        ORDEREDLIST,
        UNORDEREDLIST,
        JUSTIFYCENTER,
        JUSTIFYFULL,
        JUSTIFYLEFT,
        JUSTIFYRIGHT
    }

    const val CALLBACK_SCHEME = "re-callback://"
    const val STATE_SCHEME = "re-state://"
    const val FOCUS_SCHEME = "re-focus://"
    const val SELECTION_SCHEME = "re-selection://"
}
