/*
 * Chooses which Timber trees to plant. Debug gets only Timber's DebugTree. Release always gets
 * FirebaseCrashlyticsTree, and adds FullStoryTree only when the delegated isFsEnabled check
 * passes.
 */
package com.norletix.go_app.timber_trees

import android.content.Context
import com.norletix.go.common.fullstory.FullstoryWrapper
import com.norletix.go.common.fullstory.FullstoryWrapperDelegate
import timber.log.Timber

sealed class Logging {
    abstract fun getTrees(): Array<Timber.Tree>

    data object Debug : Logging() {
        override fun getTrees(): Array<Timber.Tree> {
            return arrayOf(Timber.DebugTree())
        }
    }

    class Release(val context: Context) : Logging(), FullstoryWrapper by FullstoryWrapperDelegate() {
        override fun getTrees(): Array<Timber.Tree> {
            // listOfNotNull drops the null slot, so with FullStory disabled the array holds just
            // the FirebaseCrashlyticsTree.
            return listOfNotNull(
                if (isFsEnabled()) FullStoryTree() else null,
                FirebaseCrashlyticsTree()
            ).toTypedArray()
        }
    }
}
