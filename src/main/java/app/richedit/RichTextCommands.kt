package app.richedit

import com.alvivio.richtexteditor.RichTextEditorView
import org.json.JSONObject

/**
 * A class that provides commands and actions to interact with a rich text editor view.
 *
 * This class encapsulates various operations that can be performed on a
 * [RichTextEditorView], such as formatting text (bold, italic), managing lists,
 * inserting content (links, mentions), and handling the HTML representation
 * of the editor's content.
 */
class RichTextCommands {
    /** The rich text editor view instance these commands will operate on. */
    private var editorView: RichTextEditorView? = null

    /** Handler for events from the editor. */
    private var eventHandler: ((RichEditorEvent) -> Unit)? = null

    /**
     * Prepares the editor for insertion, then inserts a hyperlink at the current position.
     *
     * @param url The URL for the hyperlink.
     * @param title The title to display for the hyperlink.
     */
    fun insertLink(url: String, title: String) {
        // The insert script runs only inside the callback of RE.prepareInsert(), so the link lands
        // where prepareInsert left the selection. Nothing runs when no view is set.
        editorView?.apply {
            // Prepare for insert, then execute the JavaScript to insert the link.
            evaluateScript("javascript:RE.prepareInsert()") {
                // JSONObject.quote turns url and title into double-quoted, escaped JavaScript
                // string literals, so quotes or backslashes in them cannot end the script argument
                // early.
                this@RichTextCommands.editorView?.evaluateScript(
                    "javascript:RE.insertLink(${JSONObject.quote(url)}, ${JSONObject.quote(title)});"
                ) {}
            }
        }
    }

    /**
     * Retrieves the HTML content of the editor.
     * Equivalent to calling [getHtmlWithTags] with `withHtml5Tags = true`.
     *
     * @param onValue A lambda function that will be called with the HTML string.
     */
    fun getHtml(
        onValue: (html: String) -> Unit
    ) {
        // Callers of getHtml always get the HTML5 tag form.
        getHtmlWithTags(
            withHtml5Tags = true,
            onValue = onValue
        )
    }

    /**
     * Retrieves the HTML content of the editor, allowing selection of HTML tag style.
     *
     * @param withHtml5Tags If true, HTML5 semantic tags (like `<em>`, `<strong>`) are used.
     *                      Otherwise, the HTML is returned as is.
     * @param onValue A lambda function that will be called with the processed HTML string.
     */
    fun getHtmlWithTags(
        withHtml5Tags: Boolean,
        onValue: (html: String) -> Unit
    ) {
        // The result arrives asynchronously, and onValue is never called when no view is set. The
        // replacements run in order: "<br>" becomes "<br/>" before the list-item cleanup, which
        // only matches "<li><br/></li>". "<b " is replaced separately from "<b>" so bold tags with
        // attributes also convert.
        editorView?.fetchHtml { html ->
            if (withHtml5Tags) {
                // Replace typographic tags with HTML5 semantic tags if requested.
                onValue(
                    html
                        .replace("<i ", "<em ")
                        .replace("<i>", "<em>")
                        .replace("</i>", "</em>")
                        .replace("<br>", "<br/>")
                        .replace("<b ", "<strong ")
                        .replace("<b>", "<strong>")
                        .replace("</b>", "</strong>")
                        .replace("<strike", "<del")
                        .replace("</strike>", "</del>")
                        // Clean up empty list items and mentions.
                        .replace("<li><br/></li>", "<li>&nbsp;</li>")
                        .replace("<li></li>", "<li>&nbsp;</li>")
                        .replace("<mention-started>", "")
                        .replace("</mention-started>", "")
                        .let {
                            // Ensure content is wrapped in a paragraph if not already a list.
                            if (!it.startsWith("<ul>") &&
                                !it.startsWith("<ol>") &&
                                !html.startsWith("<p>")) {
                                "<p>$it</p>"
                            } else {
                                // Content starting with a list is returned unwrapped, as is
                                // fetched HTML that starts with "<p>". For example, "hi <b>x</b>"
                                // becomes "<p>hi <strong>x</strong></p>".
                                it
                            }
                        }
                )
            } else {
                // Return HTML as is.
                onValue(html)
            }
        }
    }

    /**
     * Retrieves the plain text content of the editor.
     *
     * @param onValue A lambda function that will be called with the plain text string.
     */
    fun getText(
        onValue: (text: String) -> Unit
    ) {
        // The script result is passed on unchanged. No callback fires without a view.
        editorView?.evaluateScript("javascript:RE.getText()") { onValue(it) }
    }

    /**
     * Prepares the editor for insertion, then inserts a mention at the current position.
     *
     * @param name The name to insert for the mention.
     * @param attributes The attributes of the mention.
     */
    fun insertMention(
        name: String,
        attributes: String
    ) {
        editorView?.apply {
            // As with insertLink, startMention and insertMention only run after prepareInsert has
            // completed.
            evaluateScript("javascript:RE.prepareInsert()") {
                // The name and attributes are quoted as JavaScript string literals, so their
                // content cannot break the call.
                this@RichTextCommands.editorView?.evaluateScript(
                    "javascript:RE.insertMention(${JSONObject.quote(name)}, ${JSONObject.quote(attributes)});"
                ) {}
            }
        }
    }

    /**
     * Applies bold formatting to the current selection or toggles it at the cursor.
     */
    fun setBold() {
        // The formatting commands ignore the script result. They do nothing until setEditorView
        // has been called.
        editorView?.evaluateScript("javascript:RE.setBold();") {}
    }

    /**
     * Sets the editor view these commands operate on.
     *
     * @param view The rich text editor view.
     */
    fun setEditorView(view: RichTextEditorView) {
        // This is the only place the target view is set. All commands are no-ops before this call.
        editorView = view
    }

    /**
     * Sets the handler for events from the editor.
     *
     * @param handler The event handler.
     */
    fun setEventHandler(handler: (RichEditorEvent) -> Unit) {
        eventHandler = handler
    }

    /**
     * Sets the focus to the editor or removes it.
     *
     * @param focused True to focus the editor, false to blur it.
     * @param onComplete A callback to be executed after the focus action is performed.
     */
    fun setFocus(
        focused: Boolean = false,
        onComplete: () -> Unit = {}
    ) {
        // The soft keyboard is updated right away, but onComplete runs only after the focus or
        // blur script returns, and never when no view is set.
        editorView?.updateSoftInput(focused)
        if (focused) {
            editorView?.evaluateScript("javascript:RE.focus()") { onComplete() }
        } else {
            editorView?.evaluateScript("javascript:RE.blurFocus()") { onComplete() }
        }
    }

    /**
     * Sets the HTML content of the editor.
     *
     * The provided HTML string is encoded by the editor view before being passed to JavaScript.
     *
     * @param html The HTML content to set.
     */
    fun setHtml(
        html: String
    ) {
        // The HTML goes through encodeUrl before being placed inside single quotes in the script.
        // internalHtmlContent is updated straight away, without waiting for the script to finish.
        editorView?.evaluateScript("javascript:RE.setHtml('${editorView?.encodeUrl(html)}');") {}
        // Update the internal HTML content tracking of the editor view.
        editorView?.internalHtmlContent = html
    }

    /**
     * Applies italic formatting to the current selection or toggles it at the cursor.
     */
    fun setItalic() {
        editorView?.evaluateScript("javascript:RE.setItalic()") {}
    }

    /**
     * Toggles an ordered list for the current paragraph or selection.
     */
    fun setOrderedList() {
        editorView?.evaluateScript("javascript:RE.setOrderedList()") {}
    }

    /**
     * Applies strikethrough formatting to the current selection or toggles it at the cursor.
     */
    fun setStrikeThrough() {
        editorView?.evaluateScript("javascript:RE.setStrikeThrough()") {}
    }

    /**
     * Applies underline formatting to the current selection or toggles it at the cursor.
     */
    fun setUnderline() {
        editorView?.evaluateScript("javascript:RE.setUnderline()") {}
    }

    /**
     * Toggles an unordered (bulleted) list for the current paragraph or selection.
     */
    fun setUnorderedList() {
        editorView?.evaluateScript("javascript:RE.setUnorderedList()") {}
    }

    /**
     * Prepares the editor for insertion, then starts a mention.
     */
    fun startMention() {
        editorView?.apply {
            evaluateScript("javascript:RE.prepareInsert()") {
                this@RichTextCommands.editorView?.evaluateScript("javascript:RE.startMention()") {}
            }
        }
    }
}
