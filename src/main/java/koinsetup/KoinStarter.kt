package koinsetup

import android.content.Context
import app.build.BuildType
import app.build.BuildTypeHolder
import com.norletix.fleetiomultiplatform.core.di.KoinFactory

/**
 * Starts the Koin graph of the shared modules (network clients, repositories, use cases, settings,
 * the database) for the app. The build type is recorded first, since the HTTP clients read it when
 * they are built (request logging only in debuggable builds).
 */
class KoinStarter(private val context: Context) {
    fun start(buildType: BuildType = BuildType.PRODUCTION) {
        BuildTypeHolder.currentBuildType = buildType
        KoinFactory(context.applicationContext).initKoin()
    }
}
