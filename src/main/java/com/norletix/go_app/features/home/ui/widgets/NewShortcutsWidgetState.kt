/*
 * A fixed singleton state that tags the shortcuts widget with WidgetKey.SHORTCUTS.
 */
package com.norletix.go_app.features.home.ui.widgets

data object NewShortcutsWidgetState : WidgetState(WidgetKey.SHORTCUTS)
