package app.ui.scroll

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.scrolling.ScrollState2

/** Semantics key that attaches a [ScrollState2] to a semantics node. */
object ScrollWatcherSemantics {
    /**
     * Lookups in the semantics tree find the watcher under this key.
     */
    val scrollWatcherKey = SemanticsPropertyKey<ScrollState2>("ScrollWatcher")

    /**
     * Used inside a semantics block so the node exposes its scroll watcher.
     */
    fun setScrollWatcher(semanticsReceiver: SemanticsPropertyReceiver, scrollWatcher: ScrollState2) {
        semanticsReceiver.set(scrollWatcherKey, scrollWatcher)
    }
}
