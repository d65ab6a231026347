/*
 * Properties the editor view factory supplies to configure logging, initial content and events.
 */
package com.alvivio.richtexteditor

interface RichTextEditorViewFactoryInitializerInterface {
	val initialContent: String?
	val logListener: RTELogListener?
	val onEvent: (event: RTEEvent) -> Unit
}
