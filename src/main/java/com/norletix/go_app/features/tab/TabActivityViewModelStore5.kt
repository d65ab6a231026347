/*
 * Resolves the activity's ViewModelStore on demand as a no-argument function.
 */
package com.norletix.go_app.features.tab

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class TabActivityViewModelStore5(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    /**
     * Read at call time, not at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
