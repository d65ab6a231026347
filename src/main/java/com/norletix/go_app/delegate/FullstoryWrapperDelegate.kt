/*
 * Forwards FullStory calls only while remote config reports FullStory as enabled. The remote
 * config repository is looked up once at construction, so an instance created before Firebase
 * starts stays disabled for its lifetime.
 */
package com.norletix.go_app.delegate

import android.content.Context
import android.view.View
import com.norletix.go_app.AlviVioApplication
import com.norletix.go_app.di.RemoteConfigModule
import com.norletix.go_app.repositories.config.RemoteConfigRepository
import com.fullstory.FS
import com.google.firebase.FirebaseApp

class FullstoryWrapperDelegate(context: Context = AlviVioApplication.applicationContext()): FullstoryWrapper {

    // Remote config is only available once Firebase has been initialized
    private val remoteConfigRepository: RemoteConfigRepository? =
        if (FirebaseApp.getApps(context).isEmpty()) null
        else RemoteConfigModule.provideRemoteConfigRepository()

    /**
     * Checked again on every call; false when the repository is null.
     */
    override fun isFsEnabled() = remoteConfigRepository?.isFSEnabled() == true

    override fun fsAddClass(view: View, vararg classNames: String) {
        if (!isFsEnabled()) return

        // Zero names makes no call, one uses addClass, and more are passed as a list to
        // addClasses.
        when (classNames.size) {
            0 -> {}
            1 -> FS.addClass(view, classNames[0])
            else -> FS.addClasses(view, classNames.asList())
        }
    }

    override fun fsUnmask(view: View) {
        if (isFsEnabled()) FS.unmask(view)
    }

    override fun fsIdentify(uid: String?) {
        // Identifies with no user variables.
        fsIdentify(uid, emptyMap())
    }

    override fun fsIdentify(uid: String?, userVars: Map<String, Any>) {
        if (isFsEnabled()) FS.identify(uid, userVars)
    }

    override fun fsAnonymize() {
        if (isFsEnabled()) FS.anonymize()
    }
}
