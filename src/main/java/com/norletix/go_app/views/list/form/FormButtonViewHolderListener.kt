/*
 * Callback the form button row invokes on tap, with no row data passed.
 */
package com.norletix.go_app.views.list.form

interface FormButtonViewHolderListener {
    fun onFormButtonTap()
}
