/*
 * Holds the test tag strings that identify each SegmentedButton segment.
 */
package com.norletix.go_app.views.compose

public object SegmentedButtonTestTag {
    public const val SEGMENTED_BUTTON_ONE: String = "segmented_button_one"
    public const val SEGMENTED_BUTTON_TWO: String = "segmented_button_two"
}
