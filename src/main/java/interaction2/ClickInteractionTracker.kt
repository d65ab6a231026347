/*
 * Turns clicks on views, dialog buttons and dialog list items, adapter-view selections and
 * clickable text spans into TOUCH interaction events for the shared listener. The entry points
 * follow one order. First, return if ActivityTracking reports all enabled. Next, call markAll.
 * Then drop the event if the screen tracker is suppressed, or, for view-based calls, if the view
 * is ignored in its hierarchy. Finally, build an event and fill in its context and view paths.
 * Spinner selections made in code are skipped through a view tag that suppressNextSelection sets
 * and onItemSelected clears.
 */
package interaction2

import app.fragmentvisibility.ContextCollector
import app.fragmentvisibility.DialogClickCapturer
import app.fragmentvisibility.InteractionEventFactory
import app.fragmentvisibility.ViewTreeCollector
import app.fragmentvisibility.getClickedText
import app.lifecycle.ActivityTracking
import app.tracking.InteractionKind
import app.tracking.ScreenTracker2 as ScreenTracker
import app.config.TagKeys
import interaction.InteractionListener
import logging.Logger

import android.content.DialogInterface
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView

/**
 * Handles click interactions on views, dialogs, adapter views and clickable spans.
 */
class ClickInteractionTracker(eventHandler: InteractionListener) :
    BaseInteractionTracker(eventHandler) {

    /**
     * Reports a click on a view.
     *
     * @param view The view that was clicked
     */
    fun onViewClick(view: View?) {
        if (view == null) {
            return
        }

        // This check comes before markAll, so when it is true nothing is marked and no event is
        // built.
        if (ActivityTracking.isAllEnabled()) {
            return
        }

        ActivityTracking.markAll()

        // Ignored views and a suppressed screen still get markAll, but no event.
        if (ViewTreeCollector.isIgnoredInHierarchy(view) ||
            ScreenTracker.isSuppressed()) return

        // The factory may return null, in which case the click is dropped silently.
        val event = InteractionEventFactory.buildInteractionEvent()

        event?.run {
            secondaryPaths = ContextCollector.collectContexts()
            paths = ViewTreeCollector.collectViewNodes(view = view)
            setKind(InteractionKind.TOUCH)
            eventHandler.onInteraction(this)
        }
    }

    /**
     * Tracks clicks on a dialog.
     *
     * @param dialog The dialog that received the click.
     * @param whichButton The button from the given dialog that was clicked.
     */
    fun onDialogButtonClick(dialog: DialogInterface?, whichButton: Int) {
        if (dialog == null) {
            return
        }

        if (ActivityTracking.isAllEnabled()) {
            return
        }

        ActivityTracking.markAll()

        // Dialogs have no view hierarchy to check, so only suppression is tested.
        if (ScreenTracker.isSuppressed()) return

        // Negative values are treated as dialog buttons and non-negative values as list item
        // positions. For example, -1 goes to captureDialogClick and 2 goes to
        // captureListItemClick.
        val paths = if (whichButton < 0) {
            DialogClickCapturer.captureDialogClick(dialog, whichButton)
        } else {
            DialogClickCapturer.captureListItemClick(dialog, whichButton)
        }

        // A dialog with no capturable paths logs an error and returns, after markAll has already
        // run.
        if (paths == null) {
            Logger.error(
                "No valid view found for interaction event in dialog ($dialog) for button ID ($whichButton). Event will not be captured."
            )
            return
        }

        val event = InteractionEventFactory.buildInteractionEvent()
        event?.run {
            secondaryPaths = ContextCollector.collectContexts()
            // The this qualifier assigns the event's property from the local paths value of the
            // same name.
            this.paths = paths
            setKind(InteractionKind.TOUCH)
            eventHandler.onInteraction(this)
        }
    }

    /**
     * A null parent reads as no programmatic flag, so the call falls through to onViewClick, which
     * returns at once on a null view.
     */
    fun onItemSelected(parent: AdapterView<*>?, view: View?) {
        val programmaticChange = parent?.getTag(TagKeys.programmaticSelection) as? Boolean ?: false
        if (programmaticChange) {
            // Clearing the flag means only the first selection after suppressNextSelection is
            // skipped. That skipped selection is neither marked nor reported.
            parent?.setTag(TagKeys.programmaticSelection, false)
        } else {
            onViewClick(view)
        }
    }

    fun onSpanClicked(span: ClickableSpan?, view: View?) {
        if (view == null || span == null) {
            return
        }

        if (ActivityTracking.isAllEnabled()) {
            return
        }

        ActivityTracking.markAll()

        if (ViewTreeCollector.isIgnoredInHierarchy(view) ||
            ScreenTracker.isSuppressed()) return

        // Span text is only taken from a TextView. For other views the nodes carry no interaction
        // text.
        val clickedText: String? = if (view is TextView) {
            view.getClickedText(span)
        } else {
            null
        }

        val event = InteractionEventFactory.buildInteractionEvent()

        event?.run {
            secondaryPaths = ContextCollector.collectContexts()
            val paths = ViewTreeCollector.collectViewNodes(view = view)

            // add the text of the clicked span to the first path node
            if (paths.isNotEmpty() && clickedText != null) {
                // The node is replaced by a copy rather than changed in place. An empty list or a
                // null text leaves the paths unchanged.
                paths[0] = paths[0].copy(interactionText = clickedText)
            }

            this.paths = paths
            setKind(InteractionKind.TOUCH)
            eventHandler.onInteraction(this)
        }
    }

    /**
     * A null spinner is a no-op. On a real spinner the flag stays set until the next
     * onItemSelected for it.
     */
    fun suppressNextSelection(spinner: Spinner?) {
        spinner?.setTag(TagKeys.programmaticSelection, true)
    }
}
