/*
 * Startup step that sets up FullstoryLibrary after the Firebase and LaunchDarkly steps. It passes
 * a remote config repository only when a FirebaseApp exists.
 */
package com.norletix.go_app.initializer

import android.content.Context
import androidx.startup.Initializer
import com.norletix.go.common.featureflag.di.RemoteConfigModule
import com.norletix.go.common.fullstory.FullstoryLibrary
import com.google.firebase.FirebaseApp

internal class FullStoryLibraryInitializer : GoInitializer {

    override fun create(context: Context) {
        super.create(context)

        // This is false when FirebaseInitializer got null from initializeApp. In that case the
        // library receives null instead of a repository.
        val hasSprig = FirebaseApp.getApps(context).isNotEmpty()

        FullstoryLibrary.init(
            remoteConfigRepository = if (hasSprig) {
                RemoteConfigModule.provideRemoteConfigRepository()
            } else {
                null
            },
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>?>?> {
        return listOf(
            FirebaseInitializer::class.java,
            LaunchDarklyInitializer::class.java,
        )
    }
}
