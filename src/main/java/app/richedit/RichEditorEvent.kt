/*
 * Describes, as a sealed hierarchy, each kind of change the rich editor can report. A when over
 * RichEditorEvent can therefore be exhaustive without an else branch. Each subclass carries its
 * payload and defines equals, hashCode and toString over it by hand, so two events of the same
 * kind with the same payload compare equal.
 */
package app.richedit

import com.alvivio.richtexteditor.RTEConstants.Type as Decoration

sealed class RichEditorEvent {

    /**
     * Reports the editor's full HTML; equal when the strings match.
     */
    class HtmlChanged(val html: String) : RichEditorEvent() {

        override fun hashCode(): Int {
            return html.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HtmlChanged) return false

            if (html != other.html) return false

            return true
        }

        override fun toString(): String {
            return "HTMLChanged(html=$html)"
        }
    }

    /**
     * The text is private, so other code cannot read it back from the event; it shows only through
     * equality and toString.
     */
    class PlainTextChanged(private var text: String) : RichEditorEvent() {

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PlainTextChanged) return false

            if (text != other.text) return false

            return true
        }

        override fun toString(): String {
            return "PlainTextChanged(text=$text)"
        }
    }

    /**
     * Holds the text of a mention; comparison is by that text alone.
     */
    class MentionTextChanged(val text: String) : RichEditorEvent() {

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MentionTextChanged) return false

            if (text != other.text) return false

            return true
        }

        override fun toString(): String {
            return "MentionTextChanged(text=$text)"
        }
    }

    /**
     * Equal only when both title and url match. The hash mixes them as 31 * title hash + url hash,
     * so swapping the two strings usually changes it.
     */
    class LinkSelected(val title: String, val url: String) : RichEditorEvent() {

        override fun hashCode(): Int {
            return 31 * title.hashCode() + url.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LinkSelected) return false

            if (title != other.title) return false
            if (url != other.url) return false

            return true
        }

        override fun toString(): String {
            return "LinkSelected(title=$title, url=$url)"
        }
    }

    /**
     * The hash is the height itself, so HeightChanged(480) hashes to 480. The height is private
     * and shows only in equality and toString.
     */
    class HeightChanged(private val height: Int) : RichEditorEvent() {

        override fun hashCode(): Int {
            return height
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeightChanged) return false

            if (height != other.height) return false

            return true
        }

        override fun toString(): String {
            return "HeightChanged(height=$height)"
        }
    }

    /**
     * Carries the selected text; two events are equal when the strings match.
     */
    class TextSelected(val text: String) : RichEditorEvent() {

        override fun hashCode(): Int {
            return text.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TextSelected) return false

            if (text != other.text) return false

            return true
        }

        override fun toString(): String {
            return "TextSelected(text=$text)"
        }
    }

    /**
     * Hashes to 1 when focused and 0 when not, matching the two possible equality classes.
     */
    class FocusChanged(val focused: Boolean) : RichEditorEvent() {

        override fun hashCode(): Int {
            return if (focused) 1 else 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FocusChanged) return false

            return focused == other.focused
        }

        override fun toString(): String {
            return "FocusChanged(focused=$focused)"
        }
    }

    /**
     * Compares and hashes the decoration lists as whole lists, so the same types in another order
     * form a different event.
     */
    class DecorationsChanged(val types: List<Decoration>) : RichEditorEvent() {

        override fun hashCode(): Int {
            return types.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DecorationsChanged) return false

            return types == other.types
        }

        override fun toString(): String {
            return "DecorationsChanged(types=$types)"
        }
    }

}
