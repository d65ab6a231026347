/*
 * A single shared state that only names the SHORTCUTS key.
 */
package com.norletix.go_app.features.home.ui.widgets

data object ShortcutsWidgetState : WidgetState(key = WidgetKey.SHORTCUTS)
