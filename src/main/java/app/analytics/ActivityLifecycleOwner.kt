/*
 * Exposes a Lifecycle that moves to CREATED the first time any activity of the application is
 * created, and it stays there because no later events are sent. If the application context is not
 * an Application, no callback is registered and the lifecycle never leaves its initial state.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

internal class ActivityLifecycleOwner(context: Context) : LifecycleOwner {
    lateinit var registry: LifecycleRegistry
    private var created = false

    override val lifecycle: Lifecycle get() = registry

    init {
        val adapter = object : ActivityCallbacksAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (!created) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                    created = true
                }
            }
        }
        (context.applicationContext as Application?)?.registerActivityLifecycleCallbacks(adapter)
        registry = LifecycleRegistry(this)
    }
}
