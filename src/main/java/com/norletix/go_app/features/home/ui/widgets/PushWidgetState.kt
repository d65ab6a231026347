/*
 * Widget state holding push preferences, with key PUSH and sortIndex fixed at 1.
 */
package com.norletix.go_app.features.home.ui.widgets

import com.norletix.go.common.ui.preference.Preference

class PushWidgetState(
    val preferences: List<Preference<String>>,
) : WidgetState(key = WidgetKey.PUSH, sortIndex = 1)
