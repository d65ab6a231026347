/*
 * Callback a form row uses when the user asks to pick a profile photo.
 */
package com.norletix.go_app.views.list.form

interface FormProfilePhotoViewHolderListener {
    fun profilePhotoSelected()
}
