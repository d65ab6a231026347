/*
 * Yields the activity's default ViewModel factory, read from the activity on each invocation
 * rather than at construction.
 */
package com.norletix.go_app.features.tab

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ActivityDefaultFactory(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
