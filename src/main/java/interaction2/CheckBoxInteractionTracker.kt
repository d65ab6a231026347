/*
 * Reports user changes to the checked state of compound buttons, except radio buttons, as CHANGE
 * interaction events. The calls pass state through view tags. tagListenerState records whether a
 * change listener is set. onProgrammaticCheck uses that record to flag a coming code-driven
 * change. onCheckedChanged reads the flag, clears it, and only marks the view for that one change.
 * For a radio button inside a RadioGroup, onProgrammaticCheck flags the group instead, and only
 * while the group is tagged as being in a programmatic change.
 */
package interaction2

import app.config.TagKeys
import app.fragmentvisibility.ContextCollector
import app.fragmentvisibility.InteractionEventFactory
import app.fragmentvisibility.ViewTreeCollector
import app.lifecycle.ActivityTracking
import app.tracking.InteractionKind
import app.tracking.ScreenTracker2 as ScreenTracker
import interaction.InteractionListener

import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * Handles interaction for [CompoundButton]s other than [RadioButton]s.
 */
class CheckBoxInteractionTracker(
    interactionEventHandler: InteractionListener
) : BaseInteractionTracker(interactionEventHandler) {

    fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
        // Radio buttons are excluded here. The only handling they get is the group tag in
        // onProgrammaticCheck.
        if (buttonView == null || buttonView is RadioButton) {
            return
        }

        // A missing tag, or one that is not a Boolean, counts as false.
        val programmaticCheck = buttonView.getTag(TagKeys.programmaticCheck) as? Boolean ?: false

        // The flag is cleared before branching, so it suppresses at most one change. The next
        // change on this view is treated as user-driven.
        buttonView.setTag(TagKeys.programmaticCheck, false)

        if (programmaticCheck) {
            // A programmatic check only marks the view and is not reported
            ActivityTracking.markView(buttonView)
            return
        }

        // When ActivityTracking reports this view enabled, the method returns before markAll, so
        // nothing is marked and no event is built.
        if (ActivityTracking.isViewEnabled(buttonView)) {
            return
        }

        // markAll runs before the ignore and suppression checks, so marking happens even when no
        // event is sent.
        ActivityTracking.markAll()

        if (ViewTreeCollector.isIgnoredInHierarchy(buttonView) ||
            ScreenTracker.isSuppressed()) return

        // A null from the factory drops the change without reporting it.
        val interactionEvent = InteractionEventFactory.buildInteractionEvent()

        interactionEvent?.run {
            secondaryPaths = ContextCollector.collectContexts()
            paths = ViewTreeCollector.collectViewNodes(view = buttonView)
            setKind(InteractionKind.CHANGE)
            eventHandler.onInteraction(interactionEvent)
        }
    }

    /**
     * Stores true or false, with a null listener giving false. onProgrammaticCheck sets the
     * programmatic flag only when this stored value is true.
     */
    fun tagListenerState(compoundButton: CompoundButton?, listener: CompoundButton.OnCheckedChangeListener?) {
        if (compoundButton != null && compoundButton !is RadioButton) {
            compoundButton.setTag(TagKeys.hasCheckedChangeListener, listener != null)
        }
    }

    /*
     * checked: the new target checked state.
     */
    fun onProgrammaticCheck(compoundButton: CompoundButton?, checked: Boolean) {
        if (compoundButton == null) {
            return
        }

        // Radio buttons never get the per-view flag. Their parent group is flagged, and only when
        // its own programmatic-change tag is true.
        if (compoundButton is RadioButton) {
            val parent = compoundButton.parent
            if (parent is RadioGroup) {
                val inProgrammaticChange = parent.getTag(TagKeys.radioGroupProgrammaticChange) as? Boolean ?: false

                if (inProgrammaticChange) {
                    parent.setTag(TagKeys.radioGroupProgrammaticCheck, true)
                }
            }
        } else {
            // Only a real change of state sets the flag. For example, setting checked=true on a
            // box that is already checked leaves no flag. A flag set without a following
            // onCheckedChanged would stay behind and make the next user change look programmatic.
            if (compoundButton.isChecked != checked) {
                val hasListener = compoundButton.getTag(TagKeys.hasCheckedChangeListener) as? Boolean ?: false
                if (hasListener) {
                    compoundButton.setTag(TagKeys.programmaticCheck, true)
                }
            }
        }
    }
}
