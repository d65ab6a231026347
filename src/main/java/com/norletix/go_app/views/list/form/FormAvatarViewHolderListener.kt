/*
 * Callback contract that lets a form avatar row report a tap.
 */
package com.norletix.go_app.views.list.form

interface FormAvatarViewHolderListener : BaseFormViewHolderListener {
    fun avatarTapped()
}
