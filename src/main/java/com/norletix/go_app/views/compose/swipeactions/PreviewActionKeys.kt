package com.norletix.go_app.views.compose.swipeactions

/**
 * Private to this file, so no other file can use these keys.
 */
private enum class PreviewActionKeys {
    ACTION_A,
    ACTION_B,
}
