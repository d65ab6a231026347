/*
 * IOException whose message comes from a string resource via the application context; callApi
 * substitutes it for any IOException an API call throws.
 */
package com.norletix.go_app.core.data.remote.wrapper

import android.content.Context
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.R
import java.io.IOException

class NoInternetException : IOException() {

    override val message: String
        get() = context.getString(R.string.no_internet_connection)

    val context: Context = AlviVioApplication.applicationContext()
}
