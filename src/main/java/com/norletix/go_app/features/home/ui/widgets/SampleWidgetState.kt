/*
 * Holds the emoji and message shown by SampleWidget, with defaults, under the SAMPLE key.
 */
package com.norletix.go_app.features.home.ui.widgets

class SampleWidgetState(
    override val sortIndex: Int = 1,
    val emoji: String = "🍔",
    val message: String = "Good morning Alex McWidget. How can I help you today?"
) : WidgetState(key = WidgetKey.SAMPLE, sortIndex = 1)
