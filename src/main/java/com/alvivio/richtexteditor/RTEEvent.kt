package com.alvivio.richtexteditor

/**
 * Editor listen events
 */
sealed class RTEEvent {
    /**
     * Link is selected
     *
     * @param title Link title
     * @param url Link URL
     */
    data class LinkSelected(val title: String, val url: String): RTEEvent()

    /**
     * The editor focus changed
     *
     * @param focused returns the editor focus state
     */
    data class FocusChanged(val focused: Boolean): RTEEvent()

    /**
     * The editor selected text
     *
     * @param text Selected text content
     */
    data class TextSelected(val text: String): RTEEvent()

    /**
     * The editor decorations changed
     *
     * @param types List of decorations
     *
     * @see RTEConstants.Type
     */
    data class DecorationsChanged(val types: List<RTEConstants.Type>): RTEEvent()

    /**
     * The editor HTML changed
     *
     * @param html HTML content
     */
    data class HTMLChanged(val html: String): RTEEvent()

    /**
     * The editor Text changed
     *
     * @param text Text content
     */
    data class PlainTextChanged(var text: String): RTEEvent()

    /**
     * The editor height changed
     *
     * @param height Editor height
     */
    data class HeightChanged(val height: Int): RTEEvent()

    /**
     * The editor is clicked
     *
     * @param data Click data
     */
    data class Clicked(val data: String): RTEEvent()

    /**
     * The editor mention text changed
     *
     * @param text Mention text
     */
    data class MentionTextChanged(val text: String): RTEEvent()

    /**
     * The editor cursor position changed
     *
     * @param x Cursor x position
     * @param y Cursor y position
     */
    data class CursorPositionChanged(val x: Double, val y: Double): RTEEvent()
}
