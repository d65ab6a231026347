/*
 * Possible states of the issue detail screen's primary action button.
 */
package com.norletix.go_app.features.issues.view.details

enum class ActionButtonState {
    Resolve,
    Reopen,
    StartWatching,
    StopWatching,
    Disabled,
}
