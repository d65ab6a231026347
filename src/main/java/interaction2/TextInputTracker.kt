/*
 * Reports text edits in EditText views as CHANGE interaction events. watchTextView attaches a
 * TextChangeWatcher built with this tracker, and keeps the watched views in a weak-keyed set so
 * each view gets one watcher per tracker. onTextChanged applies the same enabled, ignore and
 * suppression checks as the other trackers before building the event.
 */
package interaction2

import app.fragmentvisibility.ContextCollector
import app.fragmentvisibility.InteractionEventFactory
import app.fragmentvisibility.ViewTreeCollector
import app.lifecycle.ActivityTracking
import app.textcapture.TextChangeWatcher
import app.tracking.InteractionKind
import app.tracking.ScreenTracker2 as ScreenTracker
import interaction.InteractionListener

import android.widget.EditText
import android.widget.TextView

import java.util.Collections
import java.util.WeakHashMap

class TextInputTracker(
    interactionEventHandler: InteractionListener
) : BaseInteractionTracker(interactionEventHandler) {

    private val textViews: MutableSet<TextView> = Collections.newSetFromMap(WeakHashMap())

    fun onTextChanged(textView: TextView, timestamp: Long) {

        if (ActivityTracking.isAllEnabled()) {
            return
        }

        ActivityTracking.markAll()

        // As elsewhere, markAll has already run when an ignored view or a suppressed screen stops
        // the event.
        if (ViewTreeCollector.isIgnoredInHierarchy(textView) ||
            ScreenTracker.isSuppressed()) return

        InteractionEventFactory.buildInteractionEvent()?.run {
            secondaryPaths = ContextCollector.collectContexts()
            paths = ViewTreeCollector.collectViewNodes(view = textView)
            setKind(InteractionKind.CHANGE)
            eventHandler.onInteraction(this)
        }
    }

    fun watchTextView(textView: TextView) {
        // Plain TextViews are skipped. The contains check stops a repeat call from attaching a
        // second watcher to the same view.
        if (textView !is EditText || textViews.contains(textView)) {
            return
        }

        // The view is recorded before the watcher is attached. The weak set drops the entry once
        // the view is collected.
        textViews.add(textView)
        textView.addTextChangedListener(TextChangeWatcher(textView, this))
    }
}
