package com.norletix.go_app.too_large_tool

import android.app.Application

object TooLargeToolInit {
    /**
     * Does nothing with app. Calling it has no effect.
     */
    fun init(app: Application) {
        // Intentionally empty in this build.
    }
}
