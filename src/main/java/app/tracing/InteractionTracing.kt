package app.tracing

import app.fragmentvisibility.ViewTreeCollector

/**
 * The capture switches read when the nodes of a Compose interaction are named
 * (app.tree.toTreeNodeInfos). Both start off, so text and content descriptions are captured.
 */
object InteractionTracing {
    /** When true, the text of composables is left out of interaction nodes. */
    @Volatile
    var shouldSkipTextCapture: Boolean = false

    /** When true, content descriptions are left out: the one switch the view-tree capture reads too. */
    var skipContentDescriptionCapture: Boolean
        get() = ViewTreeCollector.skipContentDescription
        set(value) {
            ViewTreeCollector.skipContentDescription = value
        }
}
