package editor

import app.richedit.EditorScripts
import com.alvivio.richtexteditor.assets.editorHtml

/** The page the rich text editor controller loads: the shared editor page with EditorScripts. */
object EditorHtml {
    fun getEditorHtml(): String = editorHtml(EditorScripts.script())
}
