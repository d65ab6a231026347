/*
 * Provides the activity's ViewModelStore on demand, looking it up only when invoked.
 */
package com.norletix.go_app.features.tab

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
