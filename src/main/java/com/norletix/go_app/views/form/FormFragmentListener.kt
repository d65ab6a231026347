/*
 * Implemented by the hosting activity so forms can close themselves.
 */
package com.norletix.go_app.views.form

interface FormFragmentListener {
    fun dismissForm()
}
