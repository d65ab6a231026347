/*
 * Bundles a rich text editor action with the editor value sent alongside it.
 */
package com.norletix.go_app.views.compose.richtext

data class RichTextEditorEvent(val action: RichTextEditorAction, val value: RichTextEditorValue)
