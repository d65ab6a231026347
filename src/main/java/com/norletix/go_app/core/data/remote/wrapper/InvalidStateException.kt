/*
 * Exception whose message is looked up from a string resource on each access, using the
 * application context captured at construction.
 */
package com.norletix.go_app.core.data.remote.wrapper

import android.content.Context
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R

class InvalidStateException : Exception() {

    override val message: String
        get() = context.getString(R.string.invalid_state_exception)

    val context: Context = AlviVioApplication.applicationContext()
}
