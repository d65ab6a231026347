/*
 * Subclasses FullStory's FS to expose restart, shutdown and the ready listener; restart and
 * shutdown stay overridable.
 */
package com.norletix.go_app.services

import com.fullstory.FS
import com.fullstory.FSOnReadyListener

open class FSWrapper: FS() {
    open fun restartFS() {
        restart()
    }

    fun setOnReadyListener(listener: FSOnReadyListener) {
        setReadyListener(listener)
    }

    open fun shutdownFS() {
        shutdown()
    }
}
