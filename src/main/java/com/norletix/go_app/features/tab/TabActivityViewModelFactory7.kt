/*
 * Hands back the activity's default ViewModel provider factory as a no-argument function.
 */
package com.norletix.go_app.features.tab

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class TabActivityViewModelFactory7(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    /**
     * Reads the property on every call, so this class keeps no copy.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
