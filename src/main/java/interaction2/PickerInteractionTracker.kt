/*
 * Reports date, time and seek bar changes as CHANGE interaction events. Date and time changes are
 * reported on every callback, after the picker's text is marked redacted. Seek bar drags are
 * reported once per gesture. onSeekBarStartTracking records the starting progress in a weak map.
 * onSeekBarStopTracking reports only when a matching entry exists, and removes that entry. Weak
 * keys let the views be garbage-collected without explicit removal.
 */
package interaction2

import app.fragmentvisibility.ContextCollector
import app.fragmentvisibility.InteractionEventFactory
import app.fragmentvisibility.ViewTreeCollector
import app.lifecycle.ActivityTracking
import app.tracking.InteractionKind
import app.tracking.ScreenTracker2 as ScreenTracker
import interaction.InteractionListener

import android.view.View
import android.widget.DatePicker
import android.widget.SeekBar
import android.widget.TimePicker

import java.util.Collections
import java.util.WeakHashMap

class PickerInteractionTracker(
    interactionEventHandler: InteractionListener
) : BaseInteractionTracker(interactionEventHandler) {

    // used to capture starting progress values
    private val seekBarProgress = WeakHashMap<SeekBar, Int>()

    private val pickerViews: MutableSet<View> = Collections.newSetFromMap(WeakHashMap())

    /**
     * Called when the date changes in a [DatePicker] widget.
     */
    fun onDateChanged(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        if (view == null) {
            return
        }

        // This is the same gate the other trackers use: when all is enabled the method returns
        // before markAll, and no event is built.
        if (ActivityTracking.isAllEnabled()) {
            return
        }

        ActivityTracking.markAll()

        if (ViewTreeCollector.isIgnoredInHierarchy(view) ||
            ScreenTracker.isSuppressed()) return

        // Redaction is marked only after the ignore and suppression checks pass, and before
        // collectViewNodes runs.
        ViewTreeCollector.markTextRedacted(view)

        val event = InteractionEventFactory.buildInteractionEvent()
        event?.run {
            secondaryPaths = ContextCollector.collectContexts()
            paths = ViewTreeCollector.collectViewNodes(view = view)
            setKind(InteractionKind.CHANGE)

            eventHandler.onInteraction(this)
        }
    }

    /**
     * Called when the time changes in a [TimePicker] widget.
     */
    fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        if (view == null) {
            return
        }

        if (ActivityTracking.isAllEnabled()) {
            return
        }

        ActivityTracking.markAll()

        if (ViewTreeCollector.isIgnoredInHierarchy(view) ||
            ScreenTracker.isSuppressed()) return

        // This follows the same order as onDateChanged: gate, markAll, filter, redact, then
        // collect the view nodes.
        ViewTreeCollector.markTextRedacted(view)

        val event = InteractionEventFactory.buildInteractionEvent()
        event?.run {
            secondaryPaths = ContextCollector.collectContexts()
            paths = ViewTreeCollector.collectViewNodes(view = view)
            setKind(InteractionKind.CHANGE)
            eventHandler.onInteraction(this)
        }
    }

    fun onSeekBarStopTracking(seekBar: SeekBar?) {
        // only stops whose start was tracked are reported
        if (seekBar == null || !seekBarProgress.containsKey(seekBar)) {
            return
        }

        // The entry is removed before the enabled and suppression checks, so a stop consumes its
        // start even when nothing is reported. A second stop without a new start returns at the
        // containsKey check.
        seekBarProgress.remove(seekBar)

        if (ActivityTracking.isAllEnabled()) {
            return
        }

        ActivityTracking.markAll()

        // There is no hierarchy check here. Seek bars ignored in their hierarchy never get a start
        // entry, so their stops return earlier.
        if (ScreenTracker.isSuppressed()) return

        val event = InteractionEventFactory.buildInteractionEvent()
        event?.run {
            secondaryPaths = ContextCollector.collectContexts()

            paths = ViewTreeCollector.collectViewNodes(view = seekBar)

            setKind(InteractionKind.CHANGE)

            eventHandler.onInteraction(this)
        }
    }

    fun onSeekBarStartTracking(seekBar: SeekBar?) {
        // Skipping ignored seek bars here is what keeps their later stop from being reported.
        if (seekBar == null || ViewTreeCollector.isIgnoredInHierarchy(seekBar)) {
            return
        }
        // Capture starting progress
        seekBarProgress[seekBar] = seekBar.progress
    }
}
