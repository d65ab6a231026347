/*
 * Starts the TooLargeTool helper at app startup, with no initializers required to run first.
 */
package com.norletix.go_app.initializer

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.norletix.go_app.too_large_tool.TooLargeToolInit

class TooLargeToolInitializer : GoInitializer {

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        super.create(context)

        // The context passed in must be the Application, or this cast throws ClassCastException.
        TooLargeToolInit.init(context as Application)
    }
}
