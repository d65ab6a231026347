/*
 * Done carries a string key with an untyped value, while Save carries nothing.
 */
package com.norletix.go_app.features.settings.user_settings.presentation.user_settings

sealed class MenuState {
    data class Done(val key: String, val value: Any) : MenuState()
    object Save : MenuState()
}
