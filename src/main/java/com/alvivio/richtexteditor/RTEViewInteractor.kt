package com.alvivio.richtexteditor

class RTEViewInteractor {

    private var eventHandler: ((RTEEvent) -> Unit)? = null

    fun setEventHandler(handler: (RTEEvent) -> Unit) {
        eventHandler = handler
    }

    private var view: RichTextEditorView? = null

    fun setEditorView(view: RichTextEditorView) {
        this.view = view
    }

    /**
     * The insert runs only in the focus callback, so it happens after the editor has taken focus.
     * An encoded html is decoded in the script before the insert, as RE.setHtml decodes its contents.
     */
    fun insertHtml(html: String, encode: Boolean = false) = setFocus(true) {
        view?.evaluateScript("javascript:RE.insertHTML(${if (encode) "decodeURIComponent('${view?.encodeUrl(html)}'.replace(/\\+/g, '%20'))" else "'${escapeJsString(html)}'"});") { /* do nothing! */ }
    }

    /**
     * Call this to show as soon as the user types the char that triggers the mention
     */
    fun startMention() {
        // The second call runs in the callback of prepareInsert, so it starts only after
        // prepareInsert has returned.
        view?.evaluateScript("javascript:RE.prepareInsert()") {
            view?.evaluateScript("javascript:RE.startMention()") { /* do nothing! */ }
        }
    }

    /**
     * Call this after the user selects a mention value
     */
    fun insertMention(name: String, attributes: String) {
        view?.evaluateScript("javascript:RE.prepareInsert()") {
            view?.evaluateScript("javascript:RE.insertMention(\"${escapeJsString(name)}\", \"${escapeJsString(attributes)}\");") { /* do nothing! */ }
        }
    }

    fun setBold() {
        view?.evaluateScript("javascript:RE.setBold();") { /* do nothing! */ }
    }

    fun setItalic() {
        view?.evaluateScript("javascript:RE.setItalic()") { /* do nothing! */ }
    }

    fun setUnderline() {
        view?.evaluateScript("javascript:RE.setUnderline()") { /* do nothing! */ }
    }

    fun setStrikethrough() {
        view?.evaluateScript("javascript:RE.setStrikeThrough()") { /* do nothing! */ }
    }

    fun setUnorderedList() {
        view?.evaluateScript("javascript:RE.setUnorderedList()") { /* do nothing! */ }
    }

    fun setOrderedList() {
        view?.evaluateScript("javascript:RE.setOrderedList()") { /* do nothing! */ }
    }

    fun createLink(url: String, title: String) {
        view?.evaluateScript("javascript:RE.prepareInsert()") {
            view?.evaluateScript("javascript:RE.insertLink(\"${escapeJsString(url)}\", \"${escapeJsString(title)}\");") { /* do nothing! */ }
        }
    }

    fun getSelection(onValue: (String) -> Unit) {
        view?.evaluateScript("javascript:RE.getSelection()") { onValue(it) }
    }

    /**
     * With no argument this blurs the editor. onComplete never runs while no view is set.
     */
    fun setFocus(focused: Boolean = false, onComplete: () -> Unit = { }) {
        view?.updateSoftInput(focused)

        if (focused) {
            view?.evaluateScript("javascript:RE.focus()") { onComplete() }
        } else {
            view?.evaluateScript("javascript:RE.blurFocus()") { onComplete() }
        }
    }

    fun setHtml(html: String) {
        view?.evaluateScript("javascript:RE.setHtml('${view?.encodeUrl(html)}');") { /* do nothing! */ }
        // The raw html is stored on the view as well as the encoded copy sent to the script.
        view?.internalHtmlContent = html
    }

    fun getHtml(withHtml5Tags: Boolean = true, onValue: (String) -> Unit) {
        view?.fetchHtml { html ->
            if (withHtml5Tags) {
                // Order matters: "<br>" becomes "<br/>" before the "<li><br/></li>" rule runs, so
                // empty list items holding a line break also become "<li>&nbsp;</li>".
                val parsed = html
                    .replace(Regex("<i(?=[\\s>])"), "<em")
                    .replace("</i>", "</em>", false)
                    .replace("<br>", "<br/>", false)
                    .replace("<b ", "<strong ", false)
                    .replace("<b>", "<strong>", false)
                    .replace("</b>", "</strong>", false)
                    .replace("<strike", "<del", false)
                    .replace("</strike>", "</del>", false)
                    .replace("<li><br/></li>", "<li>&nbsp;</li>", false)
                    .replace("<li></li>", "<li>&nbsp;</li>", false)
                    .replace("<mention-started>", "", false)
                    .replace("</mention-started>", "", false)

                // Content not starting with a list or paragraph is wrapped in one paragraph, e.g.
                // "hi <em>x</em>" becomes "<p>hi <em>x</em></p>".
                onValue(
                    if (!parsed.startsWith("<ul>") && !parsed.startsWith("<ol>") && !html.startsWith("<p>")) { "<p>$parsed</p>" } else { parsed }
                )
            } else {
                onValue(html)
            }
        }
    }

    fun getHtml(onValue: (String) -> Unit) = getHtml(true, onValue)

    fun getPlainText(onValue: (String) -> Unit) {
        view?.evaluateScript("javascript:RE.getText()") { onValue(it) }
    }

    fun setPlaceholderText(placeholder: String) {
        // escape so the text stays inside the single-quoted JS string
        val escaped = placeholder.replace("\\", "\\\\").replace("'", "\\'")
        view?.evaluateScript("javascript:RE.setPlaceholder('$escaped')") { }
    }

    /**
     * Escapes both quote kinds, so the result fits the single-quoted literal in insertHtml and the
     * double-quoted ones elsewhere. U+2028 and U+2029 count as line terminators in JavaScript, so
     * they are escaped like \n. Example: it's becomes it\'s.
     */
    private fun escapeJsString(value: String): String {
        val sb = StringBuilder(value.length)
        for (c in value) {
            when (c) {
                '\\' -> sb.append("\\\\")
                '\'' -> sb.append("\\'")
                '"' -> sb.append("\\\"")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\u2028' -> sb.append("\\u2028")
                '\u2029' -> sb.append("\\u2029")
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}
