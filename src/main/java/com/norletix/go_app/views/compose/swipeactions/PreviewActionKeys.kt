package com.norletix.go_app.views.compose.swipeactions

/**
 * Action keys for the swipe-actions preview only.
 */
internal enum class PreviewActionKeys {
    ACTION_A,
    ACTION_B,
}
