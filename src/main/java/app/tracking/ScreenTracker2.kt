package app.tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * The screen the user is on: the activity resumed last (held weakly), and a screen name the app
 * may set. Interactions are suppressed while no screen is resumed (between one activity's pause
 * and the next one's resume), when a tap can belong to neither.
 */
object ScreenTracker2 : Application.ActivityLifecycleCallbacks {
    /** The screen an interaction is reported on. */
    class Screen internal constructor(private val activity: WeakReference<Activity>) {
        fun screenInfo(): ScreenInfo? = activity.get()?.let { ScreenInfo(it.javaClass.name) }
    }

    class ScreenInfo internal constructor(private val className: String) {
        fun className(): String = className
    }

    @Volatile
    private var resumed: WeakReference<Activity>? = null

    @Volatile
    private var registered: Application? = null

    /** A name the app gave the current screen, reported as the first active context. */
    @Volatile
    var screenName: String? = null

    /** Starts following the app's activities (once per application object). */
    @Synchronized
    fun register(application: Application) {
        if (registered === application) return
        application.registerActivityLifecycleCallbacks(this)
        registered = application
    }

    /** The current pageview's title: the app's screen name, else the resumed activity's class. */
    val currentPageview: String?
        get() = screenName ?: currentScreen()?.screenInfo()?.className()

    fun currentScreen(): Screen? = resumed?.takeIf { it.get() != null }?.let { Screen(it) }

    fun isSuppressed(): Boolean = resumed?.get() == null

    override fun onActivityResumed(activity: Activity) {
        resumed = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumed?.get() === activity) resumed = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
