/*
 * String constants that UI tests use to find the meter entry save and cancel buttons.
 */
package com.norletix.go_app.features.meter_entries.form.util

object TestTags {
    const val SAVEBUTTON = "meter_entry.save_button"
    const val CANCELBUTTON = "meter_entry.cancel_button"
}
