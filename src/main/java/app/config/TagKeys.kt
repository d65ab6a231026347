package app.config

import heap.resources.R

/**
 * Keys of the view tags the autocapture reads and writes (View.setTag(key, value) needs resource
 * ids as keys).
 */
object TagKeys {
    /** A text to report for the view instead of the text it shows. */
    val textOverride: Int = R.id.heap_text_override
    /** true: the view's text (and its children's) is reported redacted. */
    val redactText: Int = R.id.heap_redact_text
    /** true: interactions in this view and its children are not reported. */
    val ignoreInteractions: Int = R.id.heap_ignore_interactions
    /** The class name of the fragment whose root this view is. */
    val fragmentClass: Int = R.id.heap_fragment_class
    /** true: the next checked change of this button was made by the app, not the user. */
    val programmaticCheck: Int = R.id.heap_programmatic_check
    /** Whether the app has set a checked-change listener on this button. */
    val hasCheckedChangeListener: Int = R.id.heap_has_checked_change_listener
    /** true while the app itself changes this radio group's selection. */
    val radioGroupProgrammaticChange: Int = R.id.heap_radio_group_programmatic_change
    /** true: the radio group's next check was made by the app. */
    val radioGroupProgrammaticCheck: Int = R.id.heap_radio_group_programmatic_check
    /** true: the spinner's next selection was made by the app. */
    val programmaticSelection: Int = R.id.heap_programmatic_selection
}
