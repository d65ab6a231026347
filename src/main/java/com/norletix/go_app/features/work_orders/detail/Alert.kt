/*
 * Holds an alert's title, message, cancellable flag and button labels; by default only the
 * positive label is set, to an OK string.
 */
package com.norletix.go_app.features.work_orders.detail

import com.norletix.go.common.ui.views.UiText
import com.norletix.go_app.R

data class Alert(
    val title: UiText,
    val message: UiText,
    val isCancellable: Boolean = true,
    val positiveButton: UiText? = UiText.StringResource(R.string.ok_plain_text),
    val negativeButton: UiText? = null
)
