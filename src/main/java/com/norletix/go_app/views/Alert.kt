package com.norletix.go_app.views

import com.norletix.go.common.ui.views.UiText

/**
 * The texts of an alert dialog.
 */
interface Alert {
    val title: UiText
    val message: UiText
}
