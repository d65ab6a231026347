/*
 * Gives instrumented app code static hooks for view, fragment and listener events, and passes each
 * event to a tracker without changing what the app itself does. Every hook first asks
 * ErrorReporter whether tracking is disabled; if it is, nothing is tracked. Otherwise the hook
 * calls ActivityTracking, FragmentEventDispatcher with the shared FragmentVisibilityTracker, or
 * one of four lazy trackers, all of which report through the one InteractionEventListener built in
 * init. Tracking errors other than ThreadDeath are reported and swallowed. The Safely wrappers
 * also make the real Android call, and its errors are logged and rethrown to the caller.
 */
package app.instrumentation

import android.content.DialogInterface
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.View
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import app.errors.ErrorReporter
import app.fragmentvisibility.FragmentEventDispatcher
import app.fragmentvisibility.FragmentVisibilityTracker
import app.fragmentvisibility.SupportFragmentInfo
import interaction.InteractionListener
import interaction2.CheckBoxInteractionTracker
import interaction2.ClickInteractionTracker
import interaction2.PickerInteractionTracker
import interaction2.TextInputTracker
import app.lifecycle.ActivityTracking
import app.lifecycle.TrackingKind
import logging.Logger
import outcome.Completed
import outcome.Failed
import outcome.Skipped
import sdk.SdkContext

/**
 * A Kotlin object, so the listener and the trackers are process-wide singletons shared by every
 * hook below.
 */
object ViewInstrumentation {
    /**
     * Has no initializer here; it is assigned in the init block at the end of the object, which
     * runs after these declarations.
     */
    private val listener: InteractionListener
    /**
     * The trackers are lazy so that they read listener only on first use, after init has assigned
     * it; an eager initializer here would run before init and find no listener yet. All four share
     * that same listener instance.
     */
    private val checkTracker: CheckBoxInteractionTracker by lazy { CheckBoxInteractionTracker(listener) }
    private val clickTracker: ClickInteractionTracker by lazy { ClickInteractionTracker(listener) }
    private val textTracker: TextInputTracker by lazy { TextInputTracker(listener) }
    private val pickerTracker: PickerInteractionTracker by lazy { PickerInteractionTracker(listener) }

    /**
     * Returns the same InteractionEventListener instance on each call, the one the trackers report
     * to.
     */
    fun getListener(): InteractionListener {
        return listener
    }

    @JvmStatic
    fun onUserInteraction() {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            // Marks every ActivityTracking kind at once, unlike the setText wrappers, which mark
            // only TEXT_CHANGE.
            ActivityTracking.markAll()
            Completed
        } catch (e: ThreadDeath) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * The isVisibleToUser flag is not forwarded; the dispatcher receives only the tracker and a
     * SupportFragmentInfo wrapping the fragment.
     */
    @JvmStatic
    fun onFragmentVisibilityChanged(fragment: Fragment?, isVisibleToUser: Boolean) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            // A null fragment is ignored without error.
            if (fragment != null) {
                // Each fragment hook passes the FragmentVisibilityTracker singleton, so all
                // fragment events update one shared tracker.
                FragmentEventDispatcher.onVisibilityHintChanged(
                    FragmentVisibilityTracker.getInstance(),
                    SupportFragmentInfo(fragment)
                )
            }
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * The hidden flag is not passed on; onHidden receives the tracker and the wrapped fragment, as
     * in the visibility hook.
     */
    @JvmStatic
    fun onFragmentHiddenChanged(fragment: Fragment?, hidden: Boolean) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            if (fragment != null) {
                FragmentEventDispatcher.onHidden(
                    FragmentVisibilityTracker.getInstance(),
                    SupportFragmentInfo(fragment)
                )
            }
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * Sends onPaused to the shared tracker; onFragmentStop uses the same dispatcher call, so pause
     * and stop reach the tracker identically.
     */
    @JvmStatic
    fun onFragmentPaused(fragment: Fragment?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            if (fragment != null) {
                FragmentEventDispatcher.onPaused(
                    FragmentVisibilityTracker.getInstance(),
                    SupportFragmentInfo(fragment)
                )
            }
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    @JvmStatic
    fun onFragmentResumed(fragment: Fragment?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            if (fragment != null) {
                // Dispatches through FragmentEventDispatcher.onViewCreated; the onResumed dispatch
                // is reached from onFragmentStart instead.
                FragmentEventDispatcher.onViewCreated(
                    FragmentVisibilityTracker.getInstance(),
                    SupportFragmentInfo(fragment)
                )
            }
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /** The fragment (or dialog fragment) has started: its visibility is checked again. */
    @JvmStatic
    fun onFragmentStart(fragment: Fragment?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            if (fragment != null) {
                FragmentEventDispatcher.onResumed(
                    FragmentVisibilityTracker.getInstance(),
                    SupportFragmentInfo(fragment)
                )
            }
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /** The fragment has stopped: its visibility is checked again, as on pause. */
    @JvmStatic
    fun onFragmentStop(fragment: Fragment?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            if (fragment != null) {
                FragmentEventDispatcher.onPaused(
                    FragmentVisibilityTracker.getInstance(),
                    SupportFragmentInfo(fragment)
                )
            }
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * Tracking runs before setText, so the TEXT_CHANGE mark is recorded even if setText then
     * throws.
     */
    @JvmStatic
    fun setTextSafely(view: TextView?, text: CharSequence?) {
        // Tracking is skipped when disabled, but the text is always set
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
            } else {
                ActivityTracking.mark(TrackingKind.TEXT_CHANGE)
                Completed
            }
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
        try {
            // A null view throws NullPointerException here, which takes the same log-and-rethrow
            // path as any error from setText itself.
            view!!.setText(text)
        } catch (t: Throwable) {
            // The message joins view and text by string concatenation, so their toString output is
            // what appears in the log, under the current SdkContext logger tag.
            Logger.log(
                "User-caused error invoking TextView.setText(CharSequence) for " +
                        "TextView (" + view + ") and CharSequence (" + text + "). Rethrowing exception. " +
                        "Check your code.", SdkContext.current().loggerTag()
            )
            // Rethrown unchanged, so the caller sees the same exception that a plain setText call
            // would raise.
            throw t
        }
    }

    /**
     * Follows the same order as setTextSafely for the string-resource overload; text is a resource
     * id, and the log prints that id as a number.
     */
    @JvmStatic
    fun setTextResourceSafely(view: TextView?, text: Int) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
            } else {
                ActivityTracking.mark(TrackingKind.TEXT_CHANGE)
                Completed
            }
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
        try {
            view!!.setText(text)
        } catch (t: Throwable) {
            Logger.log(
                "User-caused error invoking TextView.setText(Int) for " +
                        "TextView (" + view + ") and Int (" + text + "). Rethrowing exception. " +
                        "Check your code.", SdkContext.current().loggerTag()
            )
            throw t
        }
    }

    /**
     * Same order again; bufferType is passed through as given, so a null value reaches TextView
     * unchanged.
     */
    @JvmStatic
    fun setTextWithTypeSafely(view: TextView?, text: CharSequence?, bufferType: TextView.BufferType?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
            } else {
                ActivityTracking.mark(TrackingKind.TEXT_CHANGE)
                Completed
            }
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
        try {
            view!!.setText(text, bufferType)
        } catch (t: Throwable) {
            Logger.log(
                "User-caused error invoking TextView.setText(CharSequence, BufferType) for " +
                        "TextView (" + view + "), CharSequence (" + text + "), and BufferType (" +
                        bufferType + "). Rethrowing exception. " +
                        "Check your code.", SdkContext.current().loggerTag()
            )
            throw t
        }
    }

    /**
     * Registration runs the real call first; if it throws, the exception leaves the method and
     * textTracker never watches the view.
     */
    @JvmStatic
    fun addTextWatcherSafely(textView: TextView?, textWatcher: TextWatcher?) {
        try {
            textView!!.addTextChangedListener(textWatcher)
        } catch (t: Throwable) {
            Logger.log(
                "User-caused error invoking TextView.addTextChangedListener(TextWatcher) " +
                        "for TextView (" + textView + ") and TextWatcher (" + textWatcher + "). Rethrowing exception." +
                        "Check your code.", SdkContext.current().loggerTag()
            )
            throw t
        }
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            // Reached only after the watcher was added, so a view is watched only when its
            // registration succeeded.
            textTracker.watchTextView(textView)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    @JvmStatic
    fun setCheckedSafely(compoundButton: CompoundButton?, checked: Boolean) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
            } else {
                // The tracker is told the new value before isChecked is set; CompoundButton fires
                // its change listener synchronously from setChecked, so the tracker hears of the
                // programmatic change before any callback that the setter triggers.
                checkTracker.onProgrammaticCheck(compoundButton, checked)
                Completed
            }
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
        try {
            // Runs whether tracking was skipped, completed or failed, so the button state always
            // changes as the caller asked.
            compoundButton!!.isChecked = checked
        } catch (t: Throwable) {
            Logger.log(
                "User-caused error invoking CompoundButton.setChecked(Boolean) for " +
                        "CompoundButton (" + compoundButton + ") and Boolean value (" + checked + "). Rethrowing exception. " +
                        "Check your code.", SdkContext.current().loggerTag()
            )
            throw t
        }
    }

    /**
     * Real registration comes first, then tracking, as in addTextWatcherSafely; tagListenerState
     * receives the same listener object, which may be null.
     */
    @JvmStatic
    fun setCheckedListenerSafely(
        compoundButton: CompoundButton?,
        onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?
    ) {
        try {
            compoundButton!!.setOnCheckedChangeListener(onCheckedChangeListener)
        } catch (t: Throwable) {
            Logger.log(
                "User-caused error invoking CompoundButton.setOnCheckedChangeListener(" +
                        "CompoundButton.OnCheckedChangeListener) for CompoundButton (" + compoundButton + ") and " +
                        "CompoundButton.OnCheckedChangeListener " + "(" + onCheckedChangeListener + "). Rethrowing exception. " +
                        "Check your code.", SdkContext.current().loggerTag()
            )
            throw t
        }
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            checkTracker.tagListenerState(compoundButton, onCheckedChangeListener)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    @JvmStatic
    fun setSpinnerListenerSafely(
        spinner: Spinner?,
        listener: AdapterView.OnItemSelectedListener?
    ) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
            } else {
                // Called before the listener is attached, so the tracker is primed ahead of any
                // selection callback that follows; the real assignment below still happens when
                // tracking is disabled or fails.
                clickTracker.suppressNextSelection(spinner)
                Completed
            }
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
        try {
            spinner!!.onItemSelectedListener = listener
        } catch (t: Throwable) {
            Logger.log(
                "User-caused error invoking Spinner.setOnItemSelectedListener" +
                        "(OnItemSelectedListener) for Spinner (" + spinner + ") and " +
                        "OnItemSelectedListener (" + listener + "). Rethrowing exception. " +
                        "Check your code.", SdkContext.current().loggerTag()
            )
            throw t
        }
    }

    /**
     * Forwards a checked-state callback to checkTracker, the same tracker that setCheckedSafely
     * and setCheckedListenerSafely feed, so it sees both the programmatic announcements and the
     * callbacks.
     */
    @JvmStatic
    fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            checkTracker.onCheckedChanged(buttonView, isChecked)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * Item clicks go to clickTracker.onItemSelected, the tracker whose suppressNextSelection the
     * spinner wrapper calls; only the adapter view and the clicked view are passed, not position
     * or id.
     */
    @JvmStatic
    fun onItemClick(adapterView: AdapterView<*>?, view: View?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            clickTracker.onItemSelected(adapterView, view)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * Plain view clicks go straight to clickTracker.onViewClick.
     */
    @JvmStatic
    fun onViewClick(view: View?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            clickTracker.onViewClick(view)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * Activation is recorded exactly like a click through the same onViewClick call, so the
     * tracker receives no sign of which hook fired.
     */
    @JvmStatic
    fun onViewActivated(view: View?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            clickTracker.onViewClick(view)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * Passes both the span and the view it sits in, since a ClickableSpan on its own does not
     * carry its host view.
     */
    @JvmStatic
    fun onSpanClick(span: ClickableSpan?, view: View?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            clickTracker.onSpanClicked(span, view)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * whichButton is passed as given, so DialogInterface button constants such as BUTTON_POSITIVE
     * and list item indexes both reach the tracker unchanged.
     */
    @JvmStatic
    fun onDialogClick(dialog: DialogInterface?, whichButton: Int) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            clickTracker.onDialogButtonClick(dialog, whichButton)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * The start and stop of a SeekBar drag arrive as separate calls, and pickerTracker receives
     * both for the same seekBar; progress values are not forwarded.
     */
    @JvmStatic
    fun onStartTrackingTouch(seekBar: SeekBar?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            pickerTracker.onSeekBarStartTracking(seekBar)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    @JvmStatic
    fun onStopTrackingTouch(seekBar: SeekBar?) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            pickerTracker.onSeekBarStopTracking(seekBar)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * Time values are forwarded as TimePicker supplies them, with hourOfDay in the range 0 to 23.
     */
    @JvmStatic
    fun onTimeChanged(view: TimePicker?, hourOfDay: Int, minute: Int) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            pickerTracker.onTimeChanged(view, hourOfDay, minute)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * Dates are forwarded unchanged; DatePicker gives month zero-based, so January arrives as 0.
     */
    @JvmStatic
    fun onDateChanged(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        try {
            if (ErrorReporter.isDisabled()) {
                Skipped
                return
            }
            pickerTracker.onDateChanged(view, year, month, dayOfMonth)
            Completed
        } catch (e: ThreadDeath) {
            throw (e)
        } catch (e: Throwable) {
            ErrorReporter.report(e)
            Failed
        }
    }

    /**
     * Runs after every property declaration above, which is why the trackers must be lazy; it
     * creates the single listener they share.
     */
    init {
        listener = InteractionEventListener()
    }
}
