/*
 * Events a rich text editor can report: height, focus and mention changes carry a value, while the
 * remaining cases are plain signals.
 */
package com.norletix.go_app.views.compose.richtext

sealed class RichTextEditorAction {
    data class HeightChanged(
        val height: Int,
    ) : RichTextEditorAction()

    data class EditorFocused(
        val active: Boolean,
    ) : RichTextEditorAction()

    data class MentionChanged(
        val mention: String,
    ) : RichTextEditorAction()
    /**
     * Object cases hold no data, so one shared instance serves every emission.
     */
    object MentionButtonClicked : RichTextEditorAction()
    object TextChanged : RichTextEditorAction()
    object ToolbarChanged : RichTextEditorAction()
    object Save : RichTextEditorAction()
}
