/*
 * Forwards each Timber log call to FullStory. It maps Android priorities to FullStory levels, with
 * unknown priorities going to OFF, and joins tag, message and any stack trace into one string.
 */
package com.norletix.go_app.timber_trees

import android.util.Log
import com.fullstory.FS
import timber.log.Timber


class FullStoryTree: Timber.Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val level = when (priority) {
            Log.VERBOSE -> FS.LogLevel.LOG
            Log.DEBUG -> FS.LogLevel.DEBUG
            Log.INFO -> FS.LogLevel.INFO
            Log.WARN -> FS.LogLevel.WARN
            Log.ERROR -> FS.LogLevel.ERROR
            else -> FS.LogLevel.OFF
        }

        val tagString = tag ?: ""
        val throwableString = t?.stackTraceToString() ?: ""
        // A null tag or throwable becomes an empty string, so the separators always appear; with
        // no tag and no throwable, "msg" is sent as " - msg - ".
        FS.log(level, "$tagString - $message - $throwableString")
    }
}
