package com.norletix.go_app.extensions

import kotlinx.coroutines.Dispatchers
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import com.norletix.go_app.di.AnalyticsServiceEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun rememberLoggingNavController(
    vararg navigators: Navigator<out NavDestination>
): NavHostController {

    return rememberNavController(*navigators).apply {

        val context = LocalContext.current

        // Keyed on context, so one listener instance survives recomposition and is rebuilt only
        // when the context changes.
        val listener = remember(context) {
            NavController.OnDestinationChangedListener { _, destination, arguments: Bundle? ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Resolved through the application's Hilt component on each event rather than
                    // injected into the composable.
                    EntryPointAccessors.fromApplication<AnalyticsServiceEntryPoint>(context)
                        .analyticsService
                        .trackNavigation(destination, arguments, true)
                }
            }
        }
        // Added once per controller and listener, not on every recomposition, and removed when
        // the caller leaves the composition.
        DisposableEffect(this, listener) {
            addOnDestinationChangedListener(listener)
            onDispose { removeOnDestinationChangedListener(listener) }
        }
    }
}

/**
 * Verifies that the current destination can perform a given navigation action.
 * If so, it performs the navigation; if not, it does nothing.
 */
fun NavController.safeNavigate(direction: NavDirections) {
    // navigate throws if the current destination lacks this action, for example after a repeated
    // tap has already left it.
    if (currentDestination?.getAction(direction.actionId) != null) {
        navigate(direction)
    }
}
