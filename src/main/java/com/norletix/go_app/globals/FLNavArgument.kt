/*
 * Describes one navigation argument by name and builds from it both its route placeholder and a
 * NamedNavArgument with the stored type, nullability and default.
 */
package com.norletix.go_app.globals

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument

open class FLNavArgument(
    val name: String,
    private val navType: NavType<*>? = null,
    private val nullable: Boolean = false,
    private val defaultValue: Any? = null,
) {
    val template get() = "{$name}"

    fun getNavArgument(defaultValueOverride: Any? = null): NamedNavArgument =
        navArgument(name) {
            nullable = this@FLNavArgument.nullable
            navType?.let { type = it }

            // A non-null override wins over the stored default, and when both are null no default
            // is set at all.
            if (defaultValueOverride != null) {
                defaultValue = defaultValueOverride
            } else if (this@FLNavArgument.defaultValue != null) {
                defaultValue = this@FLNavArgument.defaultValue
            }
        }
}
