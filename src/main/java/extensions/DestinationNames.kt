/*
 * Turns navigation destinations, strings or any other object into a class-name string, giving
 * activity components a fully qualified name.
 */
package extensions

import android.content.ComponentName
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator

/**
 * Only a bare name is prefixed: package "com.app" with class "Main" gives "com.app.Main", while
 * any dotted name is kept.
 */
private fun ComponentName.fullClassName(): String = when {
    packageName.isEmpty() -> className
    className.contains("${packageName}.") -> className
    className.contains('.') -> className
    else -> "${packageName}.$className"
}

internal fun Any.destinationName(): String = when (this) {
    is FragmentNavigator.Destination -> className
    is DialogFragmentNavigator.Destination -> className
    is ActivityNavigator.Destination -> component?.fullClassName() ?: "Unknown"
    is String -> this
    else -> this::class.java.canonicalName ?: this::class.java.simpleName
}
