/*
 * Lists toolbar actions as singleton objects: inline formatting, list types, link, mention and
 * send, so handlers can match them exhaustively.
 */
package com.norletix.go_app.views.compose.richtext

sealed class ToolbarEvent {
    object Bold : ToolbarEvent()
    object Underline : ToolbarEvent()
    object Strikethrough : ToolbarEvent()
    object Italic : ToolbarEvent()
    object UnorderedList : ToolbarEvent()
    object OrderedList : ToolbarEvent()
    object Link : ToolbarEvent()
    object Mention : ToolbarEvent()
    object Send : ToolbarEvent()
}
