/*
 * Inputs that reset or set a flag by string key, change the search text, or trigger a test Action.
 */
package com.norletix.go_app.features.mobile_feature_flags

sealed class Event {
  data class Reset(val key: String) : Event()
  data class Update(val key: String, val enabled: Boolean) : Event()
  data class SearchTextChanged(val text: String) : Event()
  data class TestActionsClicked(val action: Action) : Event()
}
