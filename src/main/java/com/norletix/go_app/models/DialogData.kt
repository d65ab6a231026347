/*
 * Holds an optional key plus nullable Text for a dialog's title, message and two buttons.
 */
package com.norletix.go_app.models

data class DialogData(
    val key: String?,
    val title: Text?,
    val message: Text?,
    val positiveButton: Text?,
    val negativeButton: Text?
)
