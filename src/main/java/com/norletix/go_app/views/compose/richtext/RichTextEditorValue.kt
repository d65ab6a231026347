/*
 * Holds the editor's result as HTML and plain text, both null by default, alongside editor
 * settings: expand on load, toolbar state and an optional contact to insert.
 */
package com.norletix.go_app.views.compose.richtext

import com.norletix.go.common.model.MentionableContact

data class RichTextEditorValue(
    // Result value fields
    val htmlContent: String? = null,
    val plainText: String? = null,

    // Editor configuration fields
    val expandOnLoad: Boolean = false,
    val toolbarState: ToolbarState = ToolbarState(),
    val mentionToInsert: MentionableContact? = null
)
