/*
 * Contract for a form shown in a dialog: its action bar texts, cancel and save actions, and
 * success or failure callbacks taking either a raw response body or parsed errors.
 */
package com.norletix.go_app.views.form

import com.norletix.go_app.globals.FormError
import okhttp3.ResponseBody

interface DialogForm {
    val actionBarTitle: String?

    val actionBarSubtitle: String?

    fun cancelForm(canCancel: Boolean)

    fun formSubmissionSuccessful(dismiss: Boolean = true)

    fun formSubmissionFailed(errorBody: ResponseBody?)

    fun formSubmissionFailed(errors: List<FormError>?)

    fun cancel()

    fun save()
}
