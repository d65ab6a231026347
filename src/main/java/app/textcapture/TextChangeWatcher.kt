/*
 * Turns edits to a TextView into debounced notifications. afterTextChanged schedules a message on
 * a main-looper Handler that carries the edit time and cancels any earlier pending message.
 * TextChangeCallback then passes that time to the TextInputTracker once 1000 ms pass without
 * another edit. Both paths stop early while ErrorReporter reports itself disabled, and they send
 * every failure except ThreadDeath to ErrorReporter.
 */
package app.textcapture

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.lifecycle.ActivityTracking
import app.lifecycle.TrackingKind
import app.errors.ErrorReporter
import interaction2.TextInputTracker

/**
 * An [Android TextWatcher][android.text.TextWatcher] that delivers debounced notifications of
 * changes to text controls via a [TextInputTracker].
 */
public class TextChangeWatcher(
    textView: TextView,
    textChangeCaptureHandler: TextInputTracker,
) : TextWatcher {
    public companion object

    /**
     * Bound to the main looper, so TextChangeCallback runs on the UI thread; each watcher owns its
     * own handler, so debouncing is kept separately per TextView.
     */
    private val uiHandler: Handler = Handler(
        Looper.getMainLooper(),
        TextChangeCallback(textView, textChangeCaptureHandler),
    )

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing.
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing.
    }

    override fun afterTextChanged(s: Editable?) {
        try {
            if (ErrorReporter.isDisabled()) {
                return
            }
            if (!ActivityTracking.isEnabled(TrackingKind.TEXT_CHANGE)) {
                // Debounce the text change event.
                val eventTimestamp = System.currentTimeMillis()
                // Cancelling the pending message restarts the 1000 ms window: edits at 0, 400 and
                // 900 ms leave only the 900 ms message, which fires near 1900 ms and reports the
                // 900 ms timestamp, not the delivery time.
                uiHandler.removeMessages(0)
                val msg = uiHandler.obtainMessage(0, eventTimestamp)
                uiHandler.sendMessageDelayed(msg, 1000L)
            }
        } catch (death: ThreadDeath) {
            // ThreadDeath is rethrown so thread termination is not swallowed by the catch-all
            // below.
            throw death
        } catch (t: Throwable) {
            ErrorReporter.report(t)
        }
    }

    private class TextChangeCallback(
        private val textView: TextView,
        private val captureHandler: TextInputTracker,
    ) : Handler.Callback {

        override fun handleMessage(msg: Message): Boolean {
            try {
                if (!ErrorReporter.isDisabled()) {
                    val eventTimestamp = msg.obj
                    if (eventTimestamp is Long) {
                        captureHandler.onTextChanged(textView, eventTimestamp)
                    }
                }
            } catch (death: ThreadDeath) {
                throw death
            } catch (t: Throwable) {
                ErrorReporter.report(t)
            }

            return true
        }
    }
}
